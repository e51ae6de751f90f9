/*
 * Pushes the advertsLeft number into the load-more TextView through the setAddMoreButtonText
 * binding adapter. setAdvertsLeft stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the bits under the object lock and, if any is set, unboxes
 * the number and calls the adapter. No observable fields are registered, so changes reach the view
 * only through the setter or invalidateAll.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LoadMoreButtonBindingImpl extends LoadMoreButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No child ids are mapped because the only view, the TextView, is the root itself at slot
        // 0.
        sViewsWithIds = null;
    }

    public LoadMoreButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LoadMoreButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange below always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.loadMoreButton.setTag(null);
        setRootTag(root);
        // Runs the adapter once at startup, with 0 while advertsLeft is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 4 is the only variable id accepted; other ids return false without touching state.
        if (4 == variableId) {
            setAdvertsLeft((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdvertsLeft(@Nullable java.lang.Integer AdvertsLeft) {
        this.mAdvertsLeft = AdvertsLeft;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set after this clear, for example by a concurrent setter, stay for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer advertsLeft = mAdvertsLeft;
        int advertsLeftI = 0;

        // Mask 0x3 covers both the variable bit and the invalidateAll bit; safeUnbox maps null to
        // 0, so null and 0 both reach the adapter as 0, while 12 passes as 12.
        if ((dirtyFlags & 0x3L) != 0) {



                // read com.brinodex.dispetcherdriver.databinding.LoadMoreButtonBindingImpl.getAdvertsLeft()
                advertsLeftI = androidx.databinding.ViewDataBinding.safeUnbox(advertsLeft);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.brinodex.dispetcherdriver.advert_board.service.BindingAdaptersKt.setAddMoreButtonText(this.loadMoreButton, advertsLeftI);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advertsLeft
        flag 1 (0x2L): null
    flag mapping end*/
}
