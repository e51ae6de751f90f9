/*
 * Concrete filter screen binding that the data binding library instantiates for the
 * activity_filter_kt layout. The constructor maps views into an eight-slot array, registers the
 * two included bindings as children, and marks everything dirty. Changes arrive through
 * setViewModel, or from the includes through onFieldChange. Each change sets a bit in mDirtyFlags
 * and schedules a rebind. executeBindings later reads and clears those bits under the object's
 * lock, pushes the title, view model and visibility values to the views, and then runs the child
 * bindings.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brinodex.dispetcherdriver.BR;
import com.brinodex.dispetcherdriver.R;

public class ActivityFilterKtBindingImpl extends ActivityFilterKtBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots in all. The root in slot 0 includes the toolbar and blocking
        // progress bar layouts, which land in slots 3 and 4 of the bindings array.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"application_toolbar_mvvm", "layout_blocking_progress_bar"},
            new int[] {3, 4},
            new int[] {R.layout.application_toolbar_mvvm, R.layout.layout_blocking_progress_bar});
        // Views found by id go into slots 5 to 7. Slots 0 to 2 are in neither table and hold the
        // root and the two containers whose visibility is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterPager, 5);
        sViewsWithIds.put(R.id.arrowLeft, 6);
        sViewsWithIds.put(R.id.arrowRight, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ActivityFilterKtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFilterKtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: index 0 is blockingProgressbarLayout and index
        // 1 is actionBar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.brinodex.dispetcherdriver.databinding.LayoutBlockingProgressBarBinding) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag used to find the view during mapping is cleared once the view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.actionBar);
        setContainedBinding(this.blockingProgressbarLayout);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones starting value of
        // mDirtyFlags with 0x8, the full-refresh bit, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set. Because the 0xc mask in executeBindings includes it, a full
                // invalidation rebinds the title and all view model values even when no view model
                // was ever set.
                mDirtyFlags = 0x8L;
        }
        actionBar.invalidateAll();
        blockingProgressbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, since executeBindings runs them as part of
        // this pass.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (blockingProgressbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the same id this class passes to notifyPropertyChanged for the view model. Any
        // other id leaves everything untouched and returns false.
        if (37 == variableId) {
            setViewModel((com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass reread the view model values. The title text is not
            // recomputed, because that needs bit 0x8.
            mDirtyFlags |= 0x4L;
        }
        // Listeners are told about the new view model before the rebind is scheduled. Setting the
        // same object again still marks it dirty.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        blockingProgressbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order given to the base constructor, and unknown ids report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBlockingProgressbarLayout((com.brinodex.dispetcherdriver.databinding.LayoutBlockingProgressBarBinding) object, fieldId);
            case 1 :
                return onChangeActionBar((com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBlockingProgressbarLayout(com.brinodex.dispetcherdriver.databinding.LayoutBlockingProgressBarBinding BlockingProgressbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
        // leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionBar(com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding ActionBar, int fieldId) {
        // Same rule for the toolbar include, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and resets them under the lock. Flags that setViewModel
        // sets while binding runs then survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String actionBarCenterTitleGetResourcesStringFilter = null;
        boolean viewModelNeedToUpdateFilters = false;
        com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel viewModel = mViewModel;
        int viewModelFiltersAmount = 0;
        boolean viewModelFiltersAmountGt1 = false;

        // 0xc covers the view model bit 0x4 and the full-refresh bit 0x8. With a null view model
        // the locals keep false and 0, so the comparison gives false. A filtersAmount of 2 gives
        // true, while 1 or 0 gives false.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.needToUpdateFilters
                    viewModelNeedToUpdateFilters = viewModel.getNeedToUpdateFilters();
                    // read viewModel.filtersAmount
                    viewModelFiltersAmount = viewModel.getFiltersAmount();
                }


                // read viewModel.filtersAmount > 1
                viewModelFiltersAmountGt1 = (viewModelFiltersAmount) > (1);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // The title string is loaded from resources only on a full refresh, not every time
                // the view model changes.
                actionBarCenterTitleGetResourcesStringFilter = getRoot().getResources().getString(R.string.filter);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionBar.setCenterTitle(actionBarCenterTitleGetResourcesStringFilter);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The toolbar include receives the same view model object; its own views are updated
            // when executeBindingsOn runs below.
            this.actionBar.setViewModel(viewModel);
            // The blocking overlay follows needToUpdateFilters. Both containers share the
            // filtersAmount > 1 result, so they always receive the same value.
            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.blockingProgressbarLayout.getRoot(), viewModelNeedToUpdateFilters);
            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.mboundView1, viewModelFiltersAmountGt1);
            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.mboundView2, viewModelFiltersAmountGt1);
        }
        // Includes run after this binding has pushed its values, so the toolbar sees the title and
        // view model set above within the same pass.
        executeBindingsOn(actionBar);
        executeBindingsOn(blockingProgressbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blockingProgressbarLayout
        flag 1 (0x2L): actionBar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
