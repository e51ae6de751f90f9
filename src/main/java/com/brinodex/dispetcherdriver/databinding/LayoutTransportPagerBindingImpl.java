/*
 * Keeps the transport pager's root LinearLayout alpha in step with the view model's
 * transportOpacity LiveData. setViewModel and the LiveData change callback only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, re-reads the LiveData from the current view model, re-registers it as local field
 * 0, and applies its value as alpha. Both sides synchronize on this, so a bit set by a callback is
 * not lost while a rebind is clearing the flags.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;

public class LayoutTransportPagerBindingImpl extends LayoutTransportPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two child view ids to slots 1 and 2 of the bindings array; slot 0 is the root,
        // which gives the count of 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transportName, 1);
        sViewsWithIds.put(R.id.transportLicense, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutTransportPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutTransportPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the transportOpacity LiveData; slot 2 is the license
        // view and slot 1 the name view, matching the id map above.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the mapping step read from the root layout, after which setRootTag marks
        // the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings so alpha is applied even before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough: executeBindings tests the whole 0x7 mask, so any set
                // bit rebinds everything.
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
        // 37 is the only variable id this layout accepts; any other id leaves state untouched and
        // returns false.
        if (37 == variableId) {
            setViewModel((com.brinodex.dispetcherdriver.market_statistics.MarketStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brinodex.dispetcherdriver.market_statistics.MarketStatisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next rebind read transportOpacity from the new model and move the
            // LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the transportOpacity LiveData registered in executeBindings.
                return onChangeViewModelTransportOpacity((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTransportOpacity(androidx.lifecycle.LiveData<java.lang.Float> ViewModelTransportOpacity, int fieldId) {
        // fieldId 0 means the observed value itself changed; any other id is ignored and reports
        // no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes arriving after this set fresh bits and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brinodex.dispetcherdriver.market_statistics.MarketStatisticsViewModel viewModel = mViewModel;
        float viewModelTransportOpacityGetValue = 0.0f;
        androidx.lifecycle.LiveData<java.lang.Float> viewModelTransportOpacity = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.transportOpacity
                    viewModelTransportOpacity = viewModel.getTransportOpacity();
                }
                // Passing null when the model or its LiveData is missing drops the earlier
                // observer, so a replaced model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelTransportOpacity);


                // A null LiveData keeps the 0.0f default, and safeUnbox turns a null Float into 0,
                // so either case makes the root fully transparent; a value of 0.6 gives alpha 0.6.
                if (viewModelTransportOpacity != null) {
                    // read viewModel.transportOpacity.getValue()
                    viewModelTransportOpacityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTransportOpacity.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // View.setAlpha exists only from API 11, hence the build check.
            if (getBuildSdkInt() >= 11) {
                this.mboundView0.setAlpha(viewModelTransportOpacityGetValue);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.transportOpacity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
