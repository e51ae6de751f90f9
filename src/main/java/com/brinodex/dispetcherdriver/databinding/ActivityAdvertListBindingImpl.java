/*
 * Passes title, center title and view model to the toolbar included at the root of the advert list
 * layout. Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings
 * takes a snapshot of the bits and calls only the toolbar setters whose bit, or the setup bit 0x8,
 * is present, then runs the toolbar's own bindings. No LiveData is observed, so onFieldChange
 * returns false and the local field count is zero.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinodex.dispetcherdriver.R;

public class ActivityAdvertListBindingImpl extends ActivityAdvertListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, 1 the included toolbar and 2 the advert_list
        // frame.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"application_toolbar_mvvm"},
            new int[] {1},
            new int[] {R.layout.application_toolbar_mvvm});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.advert_list, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * The toolbar include belongs to root slot 0. Being private, it is reached only through the
     * three variables.
     */
    @NonNull
    private final com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding mboundView0;

    public ActivityAdvertListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAdvertListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because nothing here calls updateLiveDataRegistration.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding) bindings[1];
        // Makes the toolbar a child binding, so hasPendingBindings and setLifecycleOwner reach it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask (0xa, 0x9, 0xc), so the first bind pushes all three
                // variables to the toolbar.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 12, 35 and 37 match those the three setters pass to notifyPropertyChanged. Unknown
        // ids return false.
        if (12 == variableId) {
            setCenterTitle((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (37 == variableId) {
            setViewModel((com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCenterTitle(@Nullable java.lang.String CenterTitle) {
        this.mCenterTitle = CenterTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind from field changes, since no observable slot is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a setter called during binding
            // schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String centerTitle = mCenterTitle;
        com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel viewModel = mViewModel;
        java.lang.String title = mTitle;


        // 0xa is the title bit 0x2 plus the setup bit 0x8. For example, calling setTitle alone
        // leaves 0x2 set, so only the toolbar's title is updated while center title and model are
        // left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView0.setTitle(title);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setCenterTitle(centerTitle);
        }
        // 0xc is the model bit 0x4 plus setup. The toolbar receives the same BaseAndroidViewModel
        // instance.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setViewModel(viewModel);
        }
        // The toolbar's bindings run after its setters, so it applies the new values in the same
        // pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): centerTitle
        flag 1 (0x2L): title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
