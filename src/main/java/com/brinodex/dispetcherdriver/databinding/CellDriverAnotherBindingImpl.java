/*
 * Binds a driver cell. It copies a FilterOwner's name, formatted phone, online label and indicator
 * onto the views, feeds the view model's transport list into trucksPager, and routes seven click
 * targets either to the presenter or to paging. Each setter ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose mask overlaps them. The single observable slot, index 0, tracks viewModel.items, so
 * list edits set bit 0x1 and re-run the pager adapter. Clicks arrive through listeners carrying
 * ids 1 to 7, and _internalCallbackOnClick reads presenter and driver fresh at click time.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.generated.callback.OnClickListener;

public class CellDriverAnotherBindingImpl extends CellDriverAnotherBinding implements com.brinodex.dispetcherdriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by resource ID and placed at the given
        // indices: assisted at 12, trucksPagerContainer at 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.assisted, 12);
        sViewsWithIds.put(R.id.trucksPagerContainer, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener forwards to _internalCallbackOnClick with its own id: mCallback10 to 1 for
     * phone, 11 to 2 for leftArrow, 12 to 3 for rightArrow, 13 to 4 for deleteIcon, 14 to 5 for
     * pinIcon, 15 to 6 for filterIcon, 16 to 7 for imageView49.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback10;

    public CellDriverAnotherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 14 slots, indices 0 to 13, which the
        // private constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CellDriverAnotherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable slot count; slot 0 is later given viewModel.items in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // Views located through their binding tag have that tag cleared once captured. assisted
        // and trucksPagerContainer were found by ID and are left alone.
        this.deleteIcon.setTag(null);
        this.filterIcon.setTag(null);
        this.imageView49.setTag(null);
        this.isOnline.setTag(null);
        this.leftArrow.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.onlineIndicator.setTag(null);
        this.phone.setTag(null);
        this.pinIcon.setTag(null);
        this.rightArrow.setTag(null);
        this.trucksPager.setTag(null);
        // Links the root view to this binding so DataBindingUtil can find the binding again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 6);
        mCallback11 = new OnClickListener(this, 2);
        mCallback16 = new OnClickListener(this, 7);
        mCallback12 = new OnClickListener(this, 3);
        mCallback13 = new OnClickListener(this, 4);
        mCallback14 = new OnClickListener(this, 5);
        mCallback10 = new OnClickListener(this, 1);
        // Sets the full-refresh bit before any variable is set, so the first pass attaches every
        // click listener and fills the views from whatever variables exist by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all-views bit. It replaces any earlier bits instead of being OR-ed
                // in, because every mask in executeBindings (0x14, 0x19, 0x10) already includes
                // 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means bits from a setter, a list change or invalidateAll have not
            // yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a numeric variable id to its setter: 31 is the presenter, 15 the driver and 37 the
        // view model. Any other id returns false and stores nothing. A wrongly typed object throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (31 == variableId) {
            setPresenter((com.brinodex.dispetcherdriver.DriversAnotherPresenter) variable);
        }
        else if (15 == variableId) {
            setDriver((com.brinodex.dispetcherdriver.filter_kt.service.FilterOwner) variable);
        }
        else if (37 == variableId) {
            setViewModel((com.brinodex.dispetcherdriver.DriverAnotherPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.brinodex.dispetcherdriver.DriversAnotherPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in none of the executeBindings masks. The presenter is read only inside
            // click handling, so setting it changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setDriver(@Nullable com.brinodex.dispetcherdriver.filter_kt.service.FilterOwner Driver) {
        this.mDriver = Driver;
        synchronized(this) {
            // Bit 0x4 falls in mask 0x14. A new driver therefore refreshes the name, phone, online
            // label, indicator and arrow visibility, but not the pager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.brinodex.dispetcherdriver.DriverAnotherPagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls in mask 0x19. A new view model therefore re-reads items, item binding
            // and adapter, and re-registers slot 0.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, and it holds viewModel.items. Returning true tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<com.brinodex.dispetcherdriver.filter_kt.service.Transport>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.brinodex.dispetcherdriver.filter_kt.service.Transport> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock. A setter running during this pass then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brinodex.dispetcherdriver.DriversAnotherPresenter presenter = mPresenter;
        com.brinodex.dispetcherdriver.filter_kt.service.FilterOwner driver = mDriver;
        com.brinodex.dispetcherdriver.DriverAnotherPagerViewModel viewModel = mViewModel;

        boolean driverOnline = false;
        java.lang.String driverName = null;
        java.lang.String driverIsOnlineAndroidStringOnline = null;
        java.util.ArrayList<com.brinodex.dispetcherdriver.filter_kt.service.Transport> driverTransports = null;
        android.graphics.drawable.Drawable onlineIndicatorAndroidDrawableCircleOnlineOnlineIndicatorAndroidDrawableCircleOffline = null;
        java.lang.String driverPhoneFormattedPhone = null;
        com.brinodex.dispetcherdriver.Models.Phone driverPhone = null;
        int driverTransportsSize = 0;
        boolean driverTransportsSizeGreaterThanOne = false;
        int driverTransportsSizeGreaterThanOneViewVISIBLEViewGONE = 0;

        // Example: after setDriver alone the bits are 0x4. 0x4 & 0x14 is nonzero, so this block
        // runs. 0x4 & 0x19 and 0x4 & 0x10 are zero, so the pager adapter and listeners stay as
        // they were.
        if ((dirtyFlags & 0x14L) != 0) {



                // With a null driver the defaults stay: online is false and name, transports and
                // phone are null. The cell then shows the offline string and drawable, empty name
                // and phone, and hidden arrows.
                if (driver != null) {
                    // read driver.online
                    driverOnline = driver.getOnline();
                    // read driver.name
                    driverName = driver.getName();
                    // read driver.transports
                    driverTransports = driver.getTransports();
                    // read driver.phone
                    driverPhone = driver.getPhone();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(driverOnline) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read driver.online ? @string/online : @string/offline
                driverIsOnlineAndroidStringOnline = driverOnline ? isOnline.getResources().getString(R.string.online) : isOnline.getResources().getString(R.string.offline);
                // read driver.online ? @drawable/circle_online : @drawable/circle_offline
                onlineIndicatorAndroidDrawableCircleOnlineOnlineIndicatorAndroidDrawableCircleOffline = driverOnline ? androidx.appcompat.content.res.AppCompatResources.getDrawable(onlineIndicator.getContext(), R.drawable.circle_online) : androidx.appcompat.content.res.AppCompatResources.getDrawable(onlineIndicator.getContext(), R.drawable.circle_offline);
                // read driver.transports.size()
                driverTransportsSize = driverTransports != null ? driverTransports.size() : 0;
                // read driver.phone.getFormattedPhone(false)
                driverPhoneFormattedPhone = driverPhone != null ? driverPhone.getFormattedPhone(false) : null;


                // read driver.transports.size() > 1
                driverTransportsSizeGreaterThanOne = driverTransportsSize > 1;
            if((dirtyFlags & 0x14L) != 0) {
                if(driverTransportsSizeGreaterThanOne) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read driver.transports.size() > 1 ? View.VISIBLE : View.GONE
            driverTransportsSizeGreaterThanOneViewVISIBLEViewGONE = driverTransportsSizeGreaterThanOne ? View.VISIBLE : View.GONE;
        }

        // These defaults stay null when viewModel is null, so the pager is given null items, item
        // binding and adapter.
        androidx.databinding.ObservableList<com.brinodex.dispetcherdriver.filter_kt.service.Transport> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.brinodex.dispetcherdriver.filter_kt.service.Transport> viewModelItemBinding = null;
        com.brinodex.dispetcherdriver.DriverLogistTransportCircularBindingViewPagerAdapter viewModelAdapter = null;

        // 0x19 combines a list change (0x1), a new view model (0x8) and a full refresh (0x10).
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.getItemBinding();
                // read viewModel.adapter
                viewModelAdapter = viewModel.getAdapter();
            }
            // Re-points observable slot 0 at the current list, so edits to a list the view model
            // has since replaced no longer mark 0x1.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.trucksPager, viewModelItemBinding, viewModelItems, viewModelAdapter, null);
        }
        // The listeners depend only on this binding, not on any variable, so they are attached
        // only when a full refresh runs.
        if ((dirtyFlags & 0x10L) != 0) {

            this.deleteIcon.setOnClickListener(mCallback13);
            this.filterIcon.setOnClickListener(mCallback15);
            this.imageView49.setOnClickListener(mCallback16);
            this.leftArrow.setOnClickListener(mCallback11);
            this.phone.setOnClickListener(mCallback10);
            this.pinIcon.setOnClickListener(mCallback14);
            this.rightArrow.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isOnline, driverIsOnlineAndroidStringOnline);
            // Both arrows share one value. With 3 transports, size > 1 gives VISIBLE. With 1 or 0
            // transports, or a null list, both are GONE.
            this.leftArrow.setVisibility(driverTransportsSizeGreaterThanOneViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, driverName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.onlineIndicator, onlineIndicatorAndroidDrawableCircleOnlineOnlineIndicatorAndroidDrawableCircleOffline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, driverPhoneFormattedPhone);
            this.rightArrow.setVisibility(driverTransportsSizeGreaterThanOneViewVISIBLEViewGONE);
        }
    }
    /**
     * Dispatches a click by listener id. Presenter and driver are read at click time, so later
     * setter calls take effect without waiting for a rebind.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // driver != null
        boolean driverJavaLangObjectNull = false;
        // driver
        com.brinodex.dispetcherdriver.filter_kt.service.FilterOwner driver = null;
        // driver.name
        java.lang.String driverName = null;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.brinodex.dispetcherdriver.DriversAnotherPresenter presenter = null;
        // driver.phone
        com.brinodex.dispetcherdriver.Models.Phone driverPhone = null;
        // driver.phone != null
        boolean driverPhoneJavaLangObjectNull = false;
        // driver.id
        long driverId = 0;

        switch(sourceId) {
            // Phone text click: calls only when presenter, driver and driver.phone are all
            // non-null. It passes getPhone() rather than the formatted string shown in the view.
            case 1: {
                // presenter
                presenter = mPresenter;
                // driver
                driver = mDriver;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // driver != null
                driverJavaLangObjectNull = (driver) != (null);
                if (presenterJavaLangObjectNull && driverJavaLangObjectNull) {



                    // driver.phone
                    driverPhone = driver.getPhone();

                    // driver.phone != null
                    driverPhoneJavaLangObjectNull = (driverPhone) != (null);
                    if (driverPhoneJavaLangObjectNull) {


                        // presenter.call(driver.phone.phone)
                        presenter.call(driverPhone.getPhone());
                    }
                }
                break;
            }
            // Left arrow steps the pager back one page; from page 2 it requests page 1.
            case 2: {
                // trucksPager != null
                if (this.trucksPager != null) {


                    // trucksPager.currentItem = trucksPager.currentItem - 1
                    this.trucksPager.setCurrentItem(this.trucksPager.getCurrentItem() - 1);
                }
                break;
            }
            // Right arrow steps the pager forward one page; from page 1 it requests page 2.
            case 3: {
                // trucksPager != null
                if (this.trucksPager != null) {


                    // trucksPager.currentItem = trucksPager.currentItem + 1
                    this.trucksPager.setCurrentItem(this.trucksPager.getCurrentItem() + 1);
                }
                break;
            }
            // Delete icon: only the presenter is checked, so cancelAssisting receives the driver
            // even when that driver is null.
            case 4: {
                // presenter
                presenter = mPresenter;
                // driver
                driver = mDriver;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // presenter.cancelAssisting(driver)
                    presenter.cancelAssisting(driver);
                }
                break;
            }
            // Pin icon: follows the same rule as case 4, passing the root view's context along
            // with the possibly null driver.
            case 5: {
                // presenter
                presenter = mPresenter;
                // driver
                driver = mDriver;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // presenter.toLogistDriverOnMapActivity(context, driver)
                    presenter.toLogistDriverOnMapActivity(getRoot().getContext(), driver);
                }
                break;
            }
            // Filter icon: needs both presenter and driver, then passes the driver's id and name
            // separately along with the driver itself.
            case 6: {
                // presenter
                presenter = mPresenter;
                // driver
                driver = mDriver;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // driver != null
                driverJavaLangObjectNull = (driver) != (null);
                if (presenterJavaLangObjectNull && driverJavaLangObjectNull) {

                    // driver.id
                    driverId = driver.getId();
                    // driver.name
                    driverName = driver.getName();



                    // presenter.toFilterActivity(context, id, name, driver)
                    presenter.toFilterActivity(getRoot().getContext(), driverId, driverName, driver);
                }
                break;
            }
            // imageView49 repeats case 1: the same null checks and the same presenter.call with
            // the driver's phone.
            case 7: {
                // presenter
                presenter = mPresenter;
                // driver
                driver = mDriver;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // driver != null
                driverJavaLangObjectNull = (driver) != (null);
                if (presenterJavaLangObjectNull && driverJavaLangObjectNull) {



                    // driver.phone
                    driverPhone = driver.getPhone();

                    // driver.phone != null
                    driverPhoneJavaLangObjectNull = (driverPhone) != (null);
                    if (driverPhoneJavaLangObjectNull) {


                        // presenter.call(driver.phone.phone)
                        presenter.call(driverPhone.getPhone());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
