/*
 * Binds the owner-review screen: a coordinator root, a floating add-review button, the reviews
 * list and an included toolbar binding. Changes are recorded as dirty bits under the object's
 * lock. executeBindings applies them, clears them and then runs the toolbar's own bindings.
 * Setting the view model requests a rebind that hands it to the toolbar. The button's click goes
 * through a callback object with source id 1 into _internalCallbackOnClick. Lifecycle owner and
 * invalidation are forwarded to the toolbar, so both bindings refresh together.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;

/**
 * Passes the view model on to the included toolbar, and sends a click on the add-review button to
 * viewModel.postReview(). Dirty bits: 0x1 toolBar, 0x2 viewModel, 0x4 full invalidation.
 */
public class ActivityAdvertOwnerReviewBindingImpl extends ActivityAdvertOwnerReviewBinding implements com.brinodex.dispetcherdriver.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are built once per class in the static block and passed to mapBindings, which
     * fills the four-slot bindings array from the inflated root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which holds the toolbar include in slot 2. Slot 1 is the button and
        // slot 3 the list, found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"application_toolbar_mvvm"},
            new int[] {2},
            new int[] {R.layout.application_toolbar_mvvm});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reviewsRecyclerView, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public ActivityAdvertOwnerReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 4 objects; the private constructor then
        // takes typed entries from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAdvertOwnerReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the toolbar, tracked as local field
        // id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding) bindings[2]
            );
        this.addReviewFab.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // listeners
        mCallback66 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 1);
        // Starts with a full invalidation, so the first executeBindings attaches the click
        // listener and passes the view model, null at first, to the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full invalidation replaces any smaller set of
                // pending bits.
                mDirtyFlags = 0x4L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts too, since executeBindings also runs the toolbar's
        // bindings.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the viewModel variable's id. Any other id is reported as not set by returning
        // false; nothing is thrown.
        if (37 == variableId) {
            setViewModel((com.brinodex.dispetcherdriver.advert_board.review.viewmodel.AdvertOwnerReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brinodex.dispetcherdriver.advert_board.review.viewmodel.AdvertOwnerReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told of the change under the same id 37 that setVariable
        // accepts.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only the toolbar is observed; a change reported for any other local field asks
                // for no rebind.
                return onChangeToolBar((com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding ToolBar, int fieldId) {
        // Only a whole-object change of the toolbar marks bit 0x1; single-property changes return
        // false.
        if (fieldId == com.brinodex.dispetcherdriver.BR._all) {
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
            // Flags are copied and reset under the lock, so a change arriving while bindings run
            // lands in a fresh set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brinodex.dispetcherdriver.advert_board.review.viewmodel.AdvertOwnerReviewViewModel viewModel = mViewModel;
        // The listener is attached once, on a full invalidation. It reads mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addReviewFab.setOnClickListener(mCallback66);
        }
        // Mask 0x6 covers both a new view model and a full invalidation. For example, after
        // setViewModel alone dirtyFlags is 0x2, so only this branch runs and the click listener is
        // left as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolBar.setViewModel(viewModel);
        }
        // Runs after the toolbar has received the view model, so its bindings see the current
        // value.
        executeBindingsOn(toolBar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.brinodex.dispetcherdriver.advert_board.review.viewmodel.AdvertOwnerReviewViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.postReview();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
