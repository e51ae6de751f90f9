/*
 * Concrete binding for the advert board layout. It maps views into five slots, and the included
 * toolbar gets a child binding of its own. Changes are tracked as bits in mDirtyFlags: 0x1 for the
 * toolbar, 0x2 for the view model and 0x4 for a full invalidate. Setters and invalidateAll set
 * bits and request a rebind. executeBindings takes and clears the bits under the lock, then pushes
 * the title and view model into the toolbar. Lifecycle owner and pending-bindings checks are
 * forwarded to the toolbar binding too.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel;

public class ActivityAdvertBoardBindingImpl extends ActivityAdvertBoardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root and 1 the app bar, which contains the toolbar include in slot
        // 2. Slots 3 and 4 hold the views with ids mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"application_toolbar_mvvm"}, new int[]{2}, new int[]{R.layout.application_toolbar_mvvm});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.public_advert_list, 3);
        sViewsWithIds.put(R.id.postAdvertFab, 4);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final AppBarLayout mboundView1;

    /**
     * Starts with all bits set. invalidateAll in the constructor then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityAdvertBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityAdvertBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the toolbar binding, which is field 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (FloatingActionButton) bindings[4]
                , (FrameLayout) bindings[3]
                , (ApplicationToolbarMvvmBinding) bindings[2]
        );
        mboundView0 = (CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (AppBarLayout) bindings[1];
        mboundView1.setTag(null);
        // Registers the toolbar as a child binding so its changes report back through
        // onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any pending bits are replaced by the full-refresh bit
            // alone.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the toolbar counts.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is accepted; any other id leaves state untouched and returns false.
        if (37 == variableId) {
            setViewModel((BaseAndroidViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseAndroidViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks only the view-model bit, so the next executeBindings passes the new model on
            // but does not reset the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ApplicationToolbarMvvmBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ApplicationToolbarMvvmBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks the toolbar dirty. Other field ids are reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a bit set during the bind is kept for
        // the next pass, not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BaseAndroidViewModel viewModel = mViewModel;

        // 0x4 comes only from invalidateAll, so the title string is applied once per full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbar.setLightTitle(getRoot().getResources().getString(R.string.tr_market_title));
        }
        // 0x6 covers the view-model and full-refresh bits. For example, after setViewModel the
        // flags are 0x2, and 0x2 & 0x6 is non-zero, so the toolbar gets the model. A toolbar-only
        // change (0x1) does neither.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        // Runs any pending bindings in the toolbar now rather than waiting for its own frame
        // callback.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
    flag mapping end*/
}
