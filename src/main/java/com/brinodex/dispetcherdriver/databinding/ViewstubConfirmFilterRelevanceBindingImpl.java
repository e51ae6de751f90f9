/*
 * Binds a layout whose root is a ConstraintLayout holding a hint text, two underlined clickable
 * buttons and an included from-to filter layout. It forwards two variables, a Transport filter
 * value and a FilterViewModel, into that included binding. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings then takes and clears the bits under a lock,
 * pushes only the changed values to the include and runs the include's own pending work.
 * invalidateAll, the lifecycle owner and the pending check are passed on to the include as well.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView;
import com.brinodex.dispetcherdriver.filter_kt.service.Transport;
import com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel;

public class ViewstubConfirmFilterRelevanceBindingImpl extends ViewstubConfirmFilterRelevanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots, 0 to 4, one per bound view; slot 1 is the included from_to_content_filter
        // layout, placed inside the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"from_to_content_filter"},
            new int[] {1},
            new int[] {R.layout.from_to_content_filter});
        // Views that carry ids but no expressions, mapped to the slots the constructor reads: hint
        // 2, change button 3, confirm button 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterConfirmationHint, 2);
        sViewsWithIds.put(R.id.filterConfirmationConfirmButton, 4);
        sViewsWithIds.put(R.id.filterConfirmationChangeButton, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewstubConfirmFilterRelevanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewstubConfirmFilterRelevanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the include, handled in
        // onFieldChange. The casts follow the slot table above.
        super(bindingComponent, root, 1
            , (UnderLineClickableTextView) bindings[3]
            , (UnderLineClickableTextView) bindings[4]
            , (TextView) bindings[2]
            , (FromToContentFilterBinding) bindings[1]
            );
        setContainedBinding(this.fromToId);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with flag 3 only; both masks in executeBindings contain 0x8,
                // so the next pass pushes both variables, e.g. 0x8 & 0xa = 0x8.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty flags, so it needs its own invalidate.
        fromToId.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fromToId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 17 or 37 leaves variableSet false, telling the caller the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 17: filterData, 37: viewModel
        if (17 == variableId) {
            setFilterData((Transport) variable);
        }
        else if (37 == variableId) {
            setViewModel((FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterData(@Nullable Transport FilterData) {
        this.mFilterData = FilterData;
        synchronized(this) {
            // Bit 0x2 is picked up by mask 0xa in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        // Only schedules a pass; the value reaches the include in executeBindings.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the include observes with the same owner.
        fromToId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is fromToId, the only observed field; every other id returns false.
            case 0 :
                return onChangeFromToId((FromToContentFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFromToId(FromToContentFilterBinding FromToId, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            // Bit 0x1 is in neither mask in executeBindings, so a pass it triggers only runs
            // executeBindingsOn on the include.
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
        // Snapshot and reset under the lock, so a setter called during the pass sets a fresh bit
        // for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Transport filterData = mFilterData;
        FilterViewModel viewModel = mViewModel;
        // 0xa is filterData (0x2) or invalidate-all (0x8). After only setFilterData the flags are
        // 0x2: 0x2 & 0xa is nonzero, so filterData is pushed, while 0x2 & 0xc is zero, so the view
        // model is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            this.fromToId.setFilterData(filterData);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.fromToId.setViewModel(viewModel);
        }
        // Runs the include's pending bindings now, after the new values were set on it.
        executeBindingsOn(fromToId);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fromToId
        flag 1 (0x2L): filterData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
