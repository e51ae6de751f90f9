/*
 * Applies the advert tutorial screen's data by keeping a bit set of pending changes, and
 * executeBindings applies only the parts whose bits are set, pushing a fixed title and the view
 * model into the included toolbar binding. Setters and change callbacks set bits under the
 * object's lock and then request a rebind. executeBindings copies and clears the bits under the
 * same lock, then works only from the copy. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are forwarded to the toolbar, so the two bindings stay in step.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;

/**
 * Sets the market title on the included toolbar and passes the view model on to it. Dirty bits:
 * 0x1 toolBar, 0x2 viewModel, 0x4 full invalidation.
 */
public class ActivityAdvertTransitionalScreenBindingImpl extends ActivityAdvertTransitionalScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which holds the toolbar include in slot 1. The proceed button has no
        // expression and is found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"application_toolbar_mvvm"},
            new int[] {1},
            new int[] {R.layout.application_toolbar_mvvm});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.proceedButton, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAdvertTransitionalScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills 3 slots: the root, the toolbar binding
        // and the proceed button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAdvertTransitionalScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the toolbar binding, which onFieldChange sees as field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar so that its changes reach onFieldChange and its bindings run
        // together with this binding's.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first pass sets both the title and the view
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Forwarding makes a full rebind here also redo the toolbar's own bindings.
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
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted. Any other id returns false, which tells the caller that
        // nothing was set.
        if (37 == variableId) {
            setViewModel((com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone re-pushes only the view model to the toolbar, not the title.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding see the change.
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
                return onChangeToolBar((com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding ToolBar, int fieldId) {
        // Only a whole-object change marks the toolbar dirty. A single-property change returns
        // false and is ignored.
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
        // Copying and clearing under the lock means a change made during this pass sets a fresh
        // bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel viewModel = mViewModel;
        // The title depends on no variable, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.toolBar.setLightTitle(getRoot().getResources().getString(R.string.tr_market_title));
        }
        // 0x6 is viewModel (0x2) or full (0x4). For example, dirty 0x2 sets only the view model,
        // while dirty 0x4 sets the title and the view model.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolBar.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings now, after its inputs were set above.
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
