/*
 * Binds one driver cell: it puts the driver's name and formatted phone into two text views and
 * sends four button taps to the presenter. Each setter stores its value, sets a bit in mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later takes a snapshot of the bits,
 * clears them and updates only the views whose bits are set. Every click callback carries a source
 * id, and _internalCallbackOnClick switches on that id. It reads mPresenter and mDriver at tap
 * time, so a tap always uses the latest values set, even before a rebind has run.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinodex.dispetcherdriver.R;

public class CellDriverAnotherNotApprovedBindingImpl extends CellDriverAnotherNotApprovedBinding implements com.brinodex.dispetcherdriver.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are listed with their slot in the
        // bindings array, 6 to 9. mapBindings puts them after the tagged views, which fill slots 0
        // to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView52, 6);
        sViewsWithIds.put(R.id.textView68, 7);
        sViewsWithIds.put(R.id.imageView532, 8);
        sViewsWithIds.put(R.id.textView69, 9);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Each callback is created once in the constructor and keeps its source id for the object's
     * whole life. That is why listeners only need attaching on a full invalidation.
     */
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback44;

    public CellDriverAnotherNotApprovedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array and matches the highest slot index, 9, plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellDriverAnotherNotApprovedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is also why
        // onFieldChange always returns false. The slot order must match the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find each bound view, so the views carry no
        // leftover tag after mapping.
        this.approveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.imageView51.setTag(null);
        this.name2.setTag(null);
        this.notApproved.setTag(null);
        this.phone2.setTag(null);
        // Links the root view to this binding so that later lookups on that view return this
        // object.
        this.setRootTag(root);
        // listeners
        mCallback47 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 4);
        mCallback45 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 3);
        mCallback44 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind, which attaches listeners and fills the text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the value to exactly 0x4 rather than ORing, and that one bit is enough. Both text
        // blocks test mask 0x6, which includes 0x4, so a full invalidation refreshes the texts as
        // well as the listeners.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (31 == variableId) {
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

    /**
     * Sets bit 0x1, which no block in executeBindings tests, so a new presenter redraws nothing.
     * It takes effect on the next tap because the click handlers read mPresenter directly.
     */
    public void setPresenter(@Nullable com.brinodex.dispetcherdriver.DriversAnotherPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x2 lies inside mask 0x6, so the next rebind refreshes the name and phone texts but not
     * the listeners. For example, flags 0x2 give 0x2 & 0x6 = 2, which runs the text block, and 0x2
     * & 0x4 = 0, which skips the listeners.
     */
    public void setDriver(@Nullable com.brinodex.dispetcherdriver.filter_kt.service.FilterOwner Driver) {
        this.mDriver = Driver;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and resets them in one locked step. A setter that runs during this pass
        // then sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brinodex.dispetcherdriver.DriversAnotherPresenter Presenter = mPresenter;
        java.lang.String driverFormattedPhone = null;
        java.lang.String driverName = null;
        com.brinodex.dispetcherdriver.Models.Phone driverPhone = null;
        com.brinodex.dispetcherdriver.filter_kt.service.FilterOwner driver = mDriver;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null driver leaves name and phone null, which clears both text views rather
                // than keeping the old text.
                if (driver != null) {
                    // read driver.name
                    driverName = driver.getName();
                    // read driver.phone
                    driverPhone = driver.getPhone();
                }


                // A driver with no phone object leaves the phone text null, so the phone view
                // shows empty.
                if (driverPhone != null) {
                    // read driver.phone.getFormattedPhone(false)
                    driverFormattedPhone = driverPhone.getFormattedPhone(false);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.approveButton.setOnClickListener(mCallback45);
            this.cancelButton.setOnClickListener(mCallback44);
            this.imageView51.setOnClickListener(mCallback47);
            this.phone2.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name2, driverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone2, driverFormattedPhone);
        }
    }
    /**
     * Called through the generated OnClickListener with the source id it was built with. An id
     * with no case does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // cancelButton. Only the presenter is checked, so cancelAssisting can receive a null
            // driver.
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // driver
                com.brinodex.dispetcherdriver.filter_kt.service.FilterOwner driver = mDriver;
                // presenter
                com.brinodex.dispetcherdriver.DriversAnotherPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.cancelAssisting(driver);
                }
                break;
            }
            // approveButton. As in case 1, only the presenter is checked, so approveAssisting can
            // receive a null driver.
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // driver
                com.brinodex.dispetcherdriver.filter_kt.service.FilterOwner driver = mDriver;
                // presenter
                com.brinodex.dispetcherdriver.DriversAnotherPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.approveAssisting(driver);
                }
                break;
            }
            // phone2 tap. The call goes out only when the presenter, the driver and the driver's
            // phone object are all non-null; otherwise the tap is silently ignored.
            case 3: {
                // localize variables for thread safety
                // presenter
                com.brinodex.dispetcherdriver.DriversAnotherPresenter presenter = mPresenter;
                // driver
                com.brinodex.dispetcherdriver.filter_kt.service.FilterOwner driver = mDriver;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null_1
                boolean presenterJavaLangObjectNull_1 = false;
                // driver.phone
                com.brinodex.dispetcherdriver.Models.Phone driverPhone = null;
                // driver != null
                boolean driverJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                driverJavaLangObjectNull = (driver) != (null);
                if (presenterJavaLangObjectNull) {


                    if (driverJavaLangObjectNull) {



                        // read presenter != null_1
                        presenterJavaLangObjectNull_1 = (presenter) != (null);
                        // read driver.phone
                        driverPhone = driver.getPhone();

                        if (presenterJavaLangObjectNull_1) {



                            if (driverPhone != null) {
                                // read driver.phone.getPhone()
                                presenter.call(driverPhone.getPhone());
                            }
                        }
                    }
                }
                break;
            }
            // imageView51 tap, which takes the same path as case 3 and dials the same number.
            case 4: {
                // localize variables for thread safety
                // presenter
                com.brinodex.dispetcherdriver.DriversAnotherPresenter presenter = mPresenter;
                // driver
                com.brinodex.dispetcherdriver.filter_kt.service.FilterOwner driver = mDriver;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null_1
                boolean presenterJavaLangObjectNull_1 = false;
                // driver.phone
                com.brinodex.dispetcherdriver.Models.Phone driverPhone = null;
                // driver != null
                boolean driverJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                driverJavaLangObjectNull = (driver) != (null);
                if (presenterJavaLangObjectNull) {


                    if (driverJavaLangObjectNull) {



                        // read presenter != null_1
                        presenterJavaLangObjectNull_1 = (presenter) != (null);
                        // read driver.phone
                        driverPhone = driver.getPhone();

                        if (presenterJavaLangObjectNull_1) {



                            if (driverPhone != null) {
                                // read driver.phone.getPhone()
                                presenter.call(driverPhone.getPhone());
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x4 before any
     * bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): driver
        flag 2 (0x4L): null
    flag mapping end*/
}
