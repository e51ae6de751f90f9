/*
 * Implements the subdriver cell binding: it maps the layout into fifteen view slots, keeps three
 * variables, and redraws views lazily based on a bit set of dirty flags. Each setter stores its
 * value, sets one bit (0x1 item, 0x2 presenter, 0x4 driver) and requests a rebind; invalidateAll
 * sets 0x8, meaning everything. executeBindings snapshots and clears the bits. It then derives
 * texts, icons, alpha and visibility from the item and presenter, writing only the views whose
 * inputs changed. A click on the root is relayed through mCallback41 to _internalCallbackOnClick,
 * which opens the filter screen via the presenter when presenter, driver and item are all set.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinodex.dispetcherdriver.R;

public class FragmentSubdriverCellEntryBindingImpl extends FragmentSubdriverCellEntryBinding implements com.brinodex.dispetcherdriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // leftSpace, rightSpace and dash are located by id into slots 12, 13 and 14. The other
        // slots, 0 to 11, belong to the views whose tags the constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftSpace, 12);
        sViewsWithIds.put(R.id.rightSpace, 13);
        sViewsWithIds.put(R.id.dash, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public FragmentSubdriverCellEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, so indices 0 through 14 are valid. This matches
        // the highest slot, 14, listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSubdriverCellEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable objects are tracked; that is why
        // onFieldChange can always return false. Each bindings index below must match the slot the
        // view was mapped to, for example dash at 14 and truckTitle at 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Space) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Space) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that were set during mapping, leaving each view's tag free for other
        // code.
        this.activeIndicator.setTag(null);
        this.filterFirstCity.setTag(null);
        this.filterFirstCityImage.setTag(null);
        this.filterSecondCity.setTag(null);
        this.filterSecondCityImage.setTag(null);
        this.inactiveIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.plusSign.setTag(null);
        this.trailerDimensions.setTag(null);
        this.truckDimensions.setTag(null);
        this.truckLicense.setTag(null);
        this.truckTitle.setTag(null);
        // Attaches this binding to the root view so that later lookups of the binding from that
        // view find this instance.
        setRootTag(root);
        // listeners
        mCallback41 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 1);
        // Forces the first rebind to cover every view and to attach the click listener, since both
        // depend on the 0x8 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any earlier bits rather than adding to them. That
                // causes no loss, because 0x8 is part of every mask that executeBindings tests, so
                // all views are refreshed anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged in the corresponding setters. An
        // unknown id leaves everything untouched and returns false. A value of the wrong type
        // throws a ClassCastException at the cast.
        if (22 == variableId) {
            setItem((com.brinodex.dispetcherdriver.filter_kt.service.Transport) variable);
        }
        else if (31 == variableId) {
            setPresenter((com.brinodex.dispetcherdriver.DriversAnotherPresenter) variable);
        }
        else if (15 == variableId) {
            setDriver((com.brinodex.dispetcherdriver.filter_kt.service.FilterOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.brinodex.dispetcherdriver.filter_kt.service.Transport Item) {
        // The field is assigned before the dirty bit is set, so a rebind triggered by that bit
        // always reads the new value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.brinodex.dispetcherdriver.DriversAnotherPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setDriver(@Nullable com.brinodex.dispetcherdriver.filter_kt.service.FilterOwner Driver) {
        this.mDriver = Driver;
        synchronized(this) {
            // Bit 0x4 appears in none of the masks in executeBindings. A driver change therefore
            // makes hasPendingBindings true and requests a rebind, yet updates no view; the driver
            // is only read when the root is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered there are no observed objects to react to, so there is
        // never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a setter running during binding sets
        // fresh bits for the next pass, instead of having them wiped when this pass finishes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brinodex.dispetcherdriver.filter_kt.service.Transport item = mItem;
        com.brinodex.dispetcherdriver.DriversAnotherPresenter presenter = mPresenter;
        float itemAlpha = 0f;
        java.lang.String transportLicensePlate = null;
        java.lang.String fromLocationString = null;
        java.lang.String toLocationString = null;
        int fromImage = 0;
        int toImage = 0;
        int activeVisibility = 0;
        int inactiveVisibility = 0;
        java.lang.String presenterTrailerDimensions = null;
        java.lang.String presenterVehicleDetails = null;
        java.lang.String presenterVehicleDimensions = null;
        java.lang.String trailerDimensionsText = null;
        int trailerDimensionsVisibility = 0;

        // 0xb combines item (0x1), presenter (0x2) and invalidate-all (0x8). The presenter-derived
        // values take the item as an argument, so they must be recomputed when either one changes.
        if ((dirtyFlags & 0xbL) != 0) {
            // 0x9 limits the item-only values to item changes or a full invalidation. A
            // presenter-only change skips them.
            if ((dirtyFlags & 0x9L) != 0) {
                com.brinodex.dispetcherdriver.filter_kt.service.Filter filter = null;
                boolean isActive = false;
                com.brinodex.dispetcherdriver.filter_kt.service.FilterLocation from = null;
                com.brinodex.dispetcherdriver.filter_kt.service.FilterLocation to = null;

                // With a null item every default stays in place: plate and filter are null and
                // isActive is false. The row therefore shows as inactive, and null locations are
                // passed to the extension functions below.
                if (item != null) {
                    // read item.licensePlate
                    transportLicensePlate = item.getLicensePlate();
                    // read item.filter
                    filter = item.getFilter();
                    // read item.isActive
                    isActive = item.isActive();
                }
                if (isActive) {
                        dirtyFlags |= 0x20L | 0x80L | 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L;
                }
                if (filter != null) {
                    // read item.filter.from
                    from = filter.getFrom();
                    // read item.filter.to
                    to = filter.getTo();
                }
                // read item.isActive ? 1f : 0.4f
                itemAlpha = isActive ? 1f : 0.4f;
                // read item.isActive ? View.VISIBLE : View.GONE
                activeVisibility = isActive ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.isActive ? View.GONE : View.VISIBLE
                inactiveVisibility = isActive ? android.view.View.GONE : android.view.View.VISIBLE;
                fromImage = com.brinodex.dispetcherdriver.filter_kt.service.ExtensionsKt.getImageResourceIdForLocation(from);
                fromLocationString = com.brinodex.dispetcherdriver.filter_kt.service.ExtensionsKt.getTextRepresentationForLocation(from);
                toImage = com.brinodex.dispetcherdriver.filter_kt.service.ExtensionsKt.getImageResourceIdForLocation(to);
                toLocationString = com.brinodex.dispetcherdriver.filter_kt.service.ExtensionsKt.getTextRepresentationForLocation(to);
            }
            // If the presenter is null, all three presenter texts stay null and
            // showTrailerDimensions stays false. In that case the trailer line and plus sign end
            // up GONE.
            boolean showTrailerDimensions = false;
            if (presenter != null) {
                // read presenter.trailerDimensions(item)
                presenterTrailerDimensions = presenter.trailerDimensions(item);
                // read presenter.needToShowTrailerDimensions(item)
                showTrailerDimensions = presenter.needToShowTrailerDimensions(item);
                // read presenter.vehicleDetails(item)
                presenterVehicleDetails = presenter.vehicleDetails(item);
                // read presenter.vehicleDimensions(item)
                presenterVehicleDimensions = presenter.vehicleDimensions(item);
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (showTrailerDimensions) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read @string/trailer_prefix_subdriver_logist + " " + presenter.trailerDimensions(item)
            trailerDimensionsText = this.trailerDimensions.getResources().getString(R.string.trailer_prefix_subdriver_logist) + " " + presenterTrailerDimensions;
            // read presenter.needToShowTrailerDimensions(item) ? View.VISIBLE : View.GONE
            trailerDimensionsVisibility = showTrailerDimensions ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Writes the item-derived values only under the same 0x9 condition in which they were
        // computed. Outside it, the locals still hold their defaults and must not reach the views.
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                this.activeIndicator.setAlpha(itemAlpha);
                this.plusSign.setAlpha(itemAlpha);
                this.trailerDimensions.setAlpha(itemAlpha);
                this.truckDimensions.setAlpha(itemAlpha);
                this.truckLicense.setAlpha(itemAlpha);
                this.truckTitle.setAlpha(itemAlpha);
            }
            this.activeIndicator.setVisibility(activeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterFirstCity, fromLocationString);
            com.brinodex.dispetcherdriver.UIUtilsKt.setImageViewResource(this.filterFirstCityImage, fromImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterSecondCity, toLocationString);
            com.brinodex.dispetcherdriver.UIUtilsKt.setImageViewResource(this.filterSecondCityImage, toImage);
            this.inactiveIndicator.setVisibility(inactiveVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.truckLicense, transportLicensePlate);
        }
        // The click listener depends on no variable. It is attached only when a full invalidation
        // has set 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // plusSign shares the trailer text's visibility, so the plus never appears without
            // trailer dimensions after it.
            this.plusSign.setVisibility(trailerDimensionsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trailerDimensions, trailerDimensionsText);
            this.trailerDimensions.setVisibility(trailerDimensionsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.truckDimensions, presenterVehicleDimensions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.truckTitle, presenterVehicleDetails);
        }
    }

    /**
     * The three fields are copied into locals once, so a setter running concurrently cannot change
     * a value between its null check and its use. sourceId is not consulted because mCallback41 is
     * the only callback. If presenter and driver are set but item is null, the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.brinodex.dispetcherdriver.DriversAnotherPresenter presenter = mPresenter;
        // item
        com.brinodex.dispetcherdriver.filter_kt.service.Transport item = mItem;
        // presenter != null && driver != null
        boolean presenterAndDriverNotNull = false;
        // driver
        com.brinodex.dispetcherdriver.filter_kt.service.FilterOwner driver = mDriver;
        // driver != null
        boolean driverJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        driverJavaLangObjectNull = (driver) != (null);
        presenterAndDriverNotNull = (presenterJavaLangObjectNull) && (driverJavaLangObjectNull);
        if (presenterAndDriverNotNull) {

            java.lang.String driverName = null;
            boolean itemJavaLangObjectNull = false;
            // item != null
            itemJavaLangObjectNull = (item) != (null);
            // driver.id
            long driverId = driver.getId();
            // driver.name
            driverName = driver.getName();
            if (itemJavaLangObjectNull) {

                int itemTransportId = item.getTransportId();

                // Passes the root's context, the driver's id and name, the driver itself, and the
                // item's transport id. The presenter receives everything it needs in this one
                // call.
                presenter.toFilterActivity(getRoot().getContext(), driverId, driverName, driver, itemTransportId);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
