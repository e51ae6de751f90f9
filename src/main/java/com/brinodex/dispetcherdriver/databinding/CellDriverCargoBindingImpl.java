/*
 * Implements the cargo driver cell binding. It shows the driver's name and formatted phone, a
 * vehicle-details text and three areas whose visibility depends on the presenter's subdriver check
 * and the driver's needToShowTransport. Setters set dirty bits and request a rebind.
 * executeBindings reads the flags under lock and recomputes only the views those bits affect. Taps
 * on the phone text and on the phone icon both go through _internalCallbackOnClick and dial the
 * driver's phone through the presenter.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CellDriverCargoBindingImpl extends CellDriverCargoBinding implements com.brinodex.dispetcherdriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are listed here because every view in this layout is bound and tagged, which
        // fills all 7 slots.
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback19;
    /**
     * mCallback18, source id 1, goes on phone2; mCallback19, source id 2, goes on phoneIcon.
     */
    private final android.view.View.OnClickListener mCallback18;

    public CellDriverCargoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, one for each view passed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellDriverCargoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Removes the binding tags that mapBindings used to find these views.
        this.assisted.setTag(null);
        this.forVehicleLabel.setTag(null);
        this.forVehicleText.setTag(null);
        this.logistLayout.setTag(null);
        this.name2.setTag(null);
        this.phone2.setTag(null);
        this.phoneIcon.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback19 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind with flag 0x4, which also falls under masks 0x7 and 0x6, so
        // every view is set on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4; masks 0x7 and 0x6 both include it, so a full pass
                // refreshes everything.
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
        // Same id mapping as the setters: 31 is the presenter, 15 is the driver, and anything else
        // returns false.
        if (31 == variableId) {
            setPresenter((com.brinodex.dispetcherdriver.DriversAnotherPresenter) variable);
        }
        else if (15 == variableId) {
            setDriver((com.brinodex.dispetcherdriver.DriverAnotherModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 falls under mask 0x7 only. A new presenter therefore recomputes the vehicle details
     * and the two subdriver-driven visibilities, but not the name or phone.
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
     * Bit 0x2 falls under both 0x7 and 0x6, so a new driver refreshes every driver-dependent view.
     */
    public void setDriver(@Nullable com.brinodex.dispetcherdriver.DriverAnotherModel Driver) {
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
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it together under the lock keeps a setter call made
        // during the pass from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brinodex.dispetcherdriver.DriversAnotherPresenter Presenter = mPresenter;
        long driverId = 0L;
        java.lang.String presenterVehicleDetails = null;
        boolean driverNeedToShowTransport = false;
        java.lang.String driverFormattedPhone = null;
        java.lang.String driverName = null;
        boolean presenterIsSubdriver = false;
        com.brinodex.dispetcherdriver.DriverAnotherModel driver = mDriver;
        com.brinodex.dispetcherdriver.Models.Phone driverPhone = null;
        int driverNeedToShowTransportViewGONEViewVISIBLE = 0;
        int presenterIsSubdriverDriverNeedToShowTransportViewVISIBLEViewGONE = 0;
        int presenterIsSubdriverViewGONEViewVISIBLE = 0;

        // Mask 0x7 covers presenter, driver and full invalidation. This block computes the values
        // that depend on both the presenter and the driver.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null driver, driverId stays 0 and needToShowTransport stays false, and
                // those defaults are passed on to the presenter below.
                if (driver != null) {
                    // read driver.id
                    driverId = driver.getId();
                    // read driver.needToShowTransport
                    driverNeedToShowTransport = driver.getNeedToShowTransport();
                }


                // Without a presenter, vehicleDetails stays null and presenterIsSubdriver stays
                // false, so both areas end up visible.
                if (Presenter != null) {
                    // read presenter != null ? presenter.vehicleDetails(driver) : null
                    presenterVehicleDetails = Presenter.vehicleDetails(driver);
                    // read presenter != null ? presenter.isSubdriver(driver.id) : false
                    presenterIsSubdriver = Presenter.isSubdriver(driverId);
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (presenterIsSubdriver) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x400L;
                    }
                }


                // read presenter != null ? presenter.isSubdriver(driver.id) : false ? View.GONE : View.VISIBLE
                presenterIsSubdriverViewGONEViewVISIBLE = ((presenterIsSubdriver) ? (8) : (0));
                // read !presenter.isSubdriver(driver.id) || driver.needToShowTransport ? View.VISIBLE : View.GONE
                presenterIsSubdriverDriverNeedToShowTransportViewVISIBLEViewGONE = ((!presenterIsSubdriver || driverNeedToShowTransport) ? (0) : (8));
        }

            // Safe to use driverNeedToShowTransport here because every bit in 0x6 is also in 0x7,
            // so the block above has already read it.
            if ((dirtyFlags & 0x6L) != 0) {

                        // read driver.needToShowTransport ? View.VISIBLE : View.GONE
                        driverNeedToShowTransportViewGONEViewVISIBLE = ((driverNeedToShowTransport) ? (0) : (8));
            }

        // The text and visibility set here depend on the presenter, which is why this uses 0x7 and
        // not 0x6.
        if ((dirtyFlags & 0x7L) != 0) {

            this.assisted.setVisibility(presenterIsSubdriverDriverNeedToShowTransportViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forVehicleText, presenterVehicleDetails);
            this.logistLayout.setVisibility(presenterIsSubdriverViewGONEViewVISIBLE);
        }
        // Listeners are final, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.phone2.setOnClickListener(mCallback18);
            this.phoneIcon.setOnClickListener(mCallback19);
        }
        // Name and phone depend on the driver alone, so a presenter-only change (flags 0x1, and
        // 0x1 & 0x6 = 0) leaves them untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.forVehicleLabel.setVisibility(driverNeedToShowTransportViewGONEViewVISIBLE);
            this.forVehicleText.setVisibility(driverNeedToShowTransportViewGONEViewVISIBLE);
                // The name and phone are read here, apart from the first driver read above; a null
                // driver clears both text views.
                if (driver != null) {
                    // read driver.name
                    driverName = driver.getName();
                    // read driver.phone
                    driverPhone = driver.getPhone();
                }


                if (driverPhone != null) {
                    // read driver.phone.getFormattedPhone(false)
                    driverFormattedPhone = driverPhone.getFormattedPhone(false);
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name2, driverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone2, driverFormattedPhone);
        }
    }
    /**
     * Both source ids run the same dial logic; any other id is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // phone2 tap. The call is made only when the presenter, the driver and its phone
            // object are all non-null.
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // driver
                com.brinodex.dispetcherdriver.DriverAnotherModel driver = mDriver;
                // driver != null
                boolean driverJavaLangObjectNull = false;
                // driver.phone
                com.brinodex.dispetcherdriver.Models.Phone driverPhone = null;
                // presenter
                com.brinodex.dispetcherdriver.DriversAnotherPresenter presenter = mPresenter;
                // presenter != null_1
                boolean presenterJavaLangObjectNull_1 = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                driverJavaLangObjectNull = (driver) != (null);
                if (presenterJavaLangObjectNull) {


                    if (driverJavaLangObjectNull) {



                        // read driver.phone
                        driverPhone = driver.getPhone();
                        // read presenter != null_1
                        presenterJavaLangObjectNull_1 = (presenter) != (null);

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
            // phoneIcon tap, which works the same way as case 1.
            case 2: {
                // localize variables for thread safety
                // presenter
                com.brinodex.dispetcherdriver.DriversAnotherPresenter presenter = mPresenter;
                // driver
                com.brinodex.dispetcherdriver.DriverAnotherModel driver = mDriver;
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
     * All ones until the constructor's invalidateAll sets it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): driver
        flag 2 (0x4L): null
    flag mapping end*/
}
