/*
 * Implements the mvvm toolbar binding: it locates the layout's views once, copies five string
 * values into text views, and wires the action button to the view model. Each setter stores its
 * value, sets one bit in mDirtyFlags, notifies property listeners and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bit, or the full-rebind bit, is set. A click on the action button goes through mCallback1
 * to _internalCallbackOnClick, which reads the view model at the moment of the click.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ApplicationToolbarMvvmBindingImpl extends ApplicationToolbarMvvmBinding implements com.brinodex.dispetcherdriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 12 of the bindings array filled by mapBindings; the casts in
        // the private constructor depend on this slot numbering.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298307, 7);
        sViewsWithIds.put(2131298308, 8);
        sViewsWithIds.put(2131296377, 9);
        sViewsWithIds.put(2131298273, 10);
        sViewsWithIds.put(2131298285, 11);
        sViewsWithIds.put(2131297200, 12);
    }
    @NonNull
    private final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    private final android.widget.TextView lightTitleTextView;
    /**
     * Created once in the constructor with source id 1 and attached to actionButton only on a full
     * rebind.
     */
    private final android.view.View.OnClickListener mCallback1;
    // one bit per variable, 0x40 marks a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ApplicationToolbarMvvmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each view the private constructor
        // reads from indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ApplicationToolbarMvvmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared once mapBindings has used them to locate the views.
        this.actionButton.setTag(null);
        this.centerLightTitleTextView.setTag(null);
        this.centerTitleTextView.setTag(null);
        this.idValue.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[0];
        this.toolbar.setTag(null);
        this.lightTitleTextView = (android.widget.TextView) bindings[5];
        this.lightTitleTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with only the full-rebind bit, so the first
        // executeBindings sets every text and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because the full-rebind bit already selects every
                // view in executeBindings and the individual bits add nothing.
                mDirtyFlags = 0x40L;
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
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged. An
        // unknown id leaves everything untouched and returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (23 == variableId) {
            setLightTitle((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setCenterTitle((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setCenterLightTitle((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setId((java.lang.String) variable);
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
    public void setLightTitle(@Nullable java.lang.String LightTitle) {
        this.mLightTitle = LightTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setCenterTitle(@Nullable java.lang.String CenterTitle) {
        this.mCenterTitle = CenterTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setCenterLightTitle(@Nullable java.lang.String CenterLightTitle) {
        this.mCenterLightTitle = CenterLightTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setId(@Nullable java.lang.String Id) {
        this.mId = Id;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because this binding observes no fields (local field count 0), so there is
        // never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a setter called while views are being
        // updated sets a fresh bit and causes another pass, rather than having its change lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lightTitle = mLightTitle;
        java.lang.String centerTitle = mCenterTitle;
        java.lang.String title = mTitle;
        java.lang.String centerLightTitle = mCenterLightTitle;
        java.lang.String id = mId;
        com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel viewModel = mViewModel;

        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
        // Each mask is one variable's bit ORed with the full-rebind bit. For example, after
        // setCenterLightTitle alone, dirtyFlags is 0x08, 0x08 & 0x48 is nonzero, and every other
        // test fails, so only centerLightTitleTextView is updated.
        if ((dirtyFlags & 0x48L) != 0) {
            // The light and center titles pass through UIUtilsKt.fromHtml, while idValue and
            // titleTextView get plain text through TextViewBindingAdapter.setText.
            com.brinodex.dispetcherdriver.UIUtilsKt.fromHtml(this.centerLightTitleTextView, centerLightTitle);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            com.brinodex.dispetcherdriver.UIUtilsKt.fromHtml(this.centerTitleTextView, centerTitle);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idValue, id);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            com.brinodex.dispetcherdriver.UIUtilsKt.fromHtml(this.lightTitleTextView, lightTitle);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, title);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel viewModel = mViewModel;

        // With a null view model the click does nothing; sourceId is not checked because
        // mCallback1 is the only callback this listener receives.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.backButtonClick();
        }
    }
}
