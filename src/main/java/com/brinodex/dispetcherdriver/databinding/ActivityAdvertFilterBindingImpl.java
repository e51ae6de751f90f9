/*
 * Connects AdvertFilterViewModel to the filter layout by tracking dirty bits. Setters and LiveData
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags under a lock and re-reads only the affected LiveData. It re-registers observers
 * in slots 0 and 2, then pushes the values into the views and the included toolbar. Clicks on the
 * clear-location icon go through mCallback17 to _internalCallbackOnClick, which calls
 * clearLocation on the current model. The constructor ends with invalidateAll, whose setup bit
 * 0x10 installs the click listener and the toolbar title.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinodex.dispetcherdriver.R;

public class ActivityAdvertFilterBindingImpl extends ActivityAdvertFilterBinding implements com.brinodex.dispetcherdriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve binding slots in total. Root slot 0 holds an include of
        // application_toolbar_mvvm, which fills slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"application_toolbar_mvvm"},
            new int[] {7},
            new int[] {R.layout.application_toolbar_mvvm});
        // Maps the ids of views that have an id but no bound expression to their slots. Slot 6 is
        // later wrapped as a TagFlexibleLayoutBinding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.category_tags, 6);
        sViewsWithIds.put(R.id.location_layout, 8);
        sViewsWithIds.put(R.id.location_label, 9);
        sViewsWithIds.put(R.id.results_button, 10);
        sViewsWithIds.put(R.id.clear_filter, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * A single listener instance is reused on every bind. Its id 1 is passed back as sourceId when
     * it fires.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ActivityAdvertFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAdvertFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 covers slot 0 (numberOfFilteredAds), slot 1 (toolbar) and
        // slot 2 (location data), which onFieldChange handles. Slot 6 is wrapped by
        // TagFlexibleLayoutBinding.bind only when mapBindings found a view there; otherwise
        // categoryTags receives null.
        super(bindingComponent, root, 3
            , (bindings[6] != null) ? com.brinodex.dispetcherdriver.databinding.TagFlexibleLayoutBinding.bind((android.view.View) bindings[6]) : null
            , (com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[10]
            , (com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding) bindings[7]
            );
        // Views that carry bound expressions have their tags reset to null once they are mapped.
        this.clearLocation.setTag(null);
        this.flagImage.setTag(null);
        this.locationValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Registers the toolbar as a child binding, so its pending state and lifecycle follow this
        // binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Created before invalidateAll, so the listener already exists when the first
        // executeBindings installs it.
        mCallback17 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. 0x10 is part of every mask in executeBindings
                // (0x1d, 0x19, 0x1c, 0x10, 0x18), so a full invalidation refreshes every binding.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when any local bit is set, or else when the included toolbar
            // still has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the viewModel variable id, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id is rejected by returning false.
        if (37 == variableId) {
            setViewModel((com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in masks 0x19, 0x1c and 0x18. A new model therefore re-reads both
            // LiveData values and is also handed to the toolbar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that changed. Each handler sets its dirty bit only when fieldId
        // is 0; returning true lets the base class request a rebind, while false ignores the
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNumberOfFilteredAds((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding) object, fieldId);
            case 2 :
                return onChangeViewModelGetLocationData((androidx.lifecycle.LiveData<com.brinodex.dispetcherdriver.advert_board.service.Location>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNumberOfFilteredAds(androidx.lifecycle.LiveData<java.lang.Long> ViewModelNumberOfFilteredAds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in none of the masks tested by executeBindings. A toolbar change
                    // therefore marks this binding pending but updates no view here.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetLocationData(androidx.lifecycle.LiveData<com.brinodex.dispetcherdriver.advert_board.service.Location> ViewModelGetLocationData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brinodex.dispetcherdriver.advert_board.service.Location viewModelGetLocationDataGetValue = null;
        java.lang.String viewModelNumberOfFilteredAdsText = null;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelNumberOfFilteredAds = null;
        androidx.lifecycle.LiveData<com.brinodex.dispetcherdriver.advert_board.service.Location> viewModelGetLocationData = null;
        java.lang.Long viewModelNumberOfFilteredAdsGetValue = null;
        com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertFilterViewModel viewModel = mViewModel;

        // 0x1d combines count (0x1), location (0x4), model (0x8) and setup (0x10). The toolbar bit
        // 0x2 is left out.
        if ((dirtyFlags & 0x1dL) != 0) {


                // For example, a count change alone sets 0x1. This block runs, while the location
                // block (0x1c) and its view updates further down are skipped.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.numberOfFilteredAds
                        viewModelNumberOfFilteredAds = viewModel.getNumberOfFilteredAds();
                    }
                    // Runs even when the LiveData is null, so slot 0 is re-pointed to the current
                    // source or cleared when there is no model.
                    updateLiveDataRegistration(0, viewModelNumberOfFilteredAds);
                    if (viewModelNumberOfFilteredAds != null) {
                        // read viewModel.numberOfFilteredAds.getValue()
                        viewModelNumberOfFilteredAdsGetValue = viewModelNumberOfFilteredAds.getValue();
                    }
                    // format mboundView5's R.string.tr_market_filter_adverts_count with the count
                    viewModelNumberOfFilteredAdsText = java.lang.String.format(mboundView5.getResources().getString(R.string.tr_market_filter_adverts_count), viewModelNumberOfFilteredAdsGetValue);
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getLocationData
                        viewModelGetLocationData = viewModel.getGetLocationData();
                    }
                    // Slot 2 observes the location LiveData. Its changes set 0x4 through
                    // onChangeViewModelGetLocationData.
                    updateLiveDataRegistration(2, viewModelGetLocationData);
                    if (viewModelGetLocationData != null) {
                        // read viewModel.getLocationData.getValue()
                        viewModelGetLocationDataGetValue = viewModelGetLocationData.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on the setup pass, because the callback reads mViewModel at click
            // time instead of capturing it.
            this.clearLocation.setOnClickListener(mCallback17);
            this.toolbar.setCenterTitle(getRoot().getResources().getString(R.string.filter));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both helpers receive the location value. It is null when there is no model, no
            // LiveData, or no value yet.
            com.brinodex.dispetcherdriver.UIUtilsKt.setImageViewResource(this.flagImage, viewModelGetLocationDataGetValue);
            com.brinodex.dispetcherdriver.UIUtilsKt.setCurrentLocationText(this.locationValue, viewModelGetLocationDataGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.brinodex.dispetcherdriver.UIUtilsKt.fromHtml(this.mboundView5, viewModelNumberOfFilteredAdsText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The toolbar gets the same model on setup or whenever the model changes.
            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings after its variables have been set in this pass.
        executeBindingsOn(toolbar);
    }
    /**
     * sourceId is not checked; mCallback17 with id 1 is the only callback created here.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertFilterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no model bound does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.clearLocation();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.numberOfFilteredAds
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.getLocationData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
