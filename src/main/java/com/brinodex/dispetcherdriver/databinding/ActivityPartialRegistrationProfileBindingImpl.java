/*
 * Shows a partly registered driver's profile: the view model's phone appears in phoneValue, and
 * its id, a fixed title and the view model itself are forwarded to the toolbar binding. Setters
 * and change callbacks set dirty bits under the object's lock and then request a rebind.
 * executeBindings copies and clears those bits, re-reads and re-registers a LiveData only when its
 * own bits are set, and then updates only the views that depend on those bits. The toolbar and the
 * progress overlay are contained bindings, so invalidation, pending checks, the lifecycle owner
 * and each binding pass are forwarded to both.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.BR;
import com.brinodex.dispetcherdriver.R;

/**
 * Shows viewModel.phone in phoneValue and viewModel.id in the toolbar, observing both LiveData.
 * Dirty bits: 0x1 viewModel.phone, 0x2 toolBar, 0x4 viewModel.id, 0x8 blockingProgressbarLayout,
 * 0x10 viewModel, 0x20 full invalidation.
 */
public class ActivityPartialRegistrationProfileBindingImpl extends ActivityPartialRegistrationProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; it holds the toolbar include in slot 2 and the progress overlay in
        // slot 3. The registration form (a view-binding include) and the two buttons have no
        // expressions and are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The arrays are parallel: the name, slot and layout id of each include sit at the same
        // index.
        sIncludes.setIncludes(0, 
            new String[] {"application_toolbar_mvvm", "layout_blocking_progress_bar"},
            new int[] {2, 3},
            new int[] {R.layout.application_toolbar_mvvm, R.layout.layout_blocking_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fillDataRootView, 4);
        sViewsWithIds.put(R.id.callOperatorButton, 5);
        sViewsWithIds.put(R.id.logOutButton, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPartialRegistrationProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: root 0, phoneValue 1, toolbar 2, overlay 3, form 4, and the
        // two buttons 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPartialRegistrationProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: 0 viewModel.phone, 1 toolBar, 2 viewModel.id, 3 the overlay.
        super(bindingComponent, root, 4
            , (com.brinodex.dispetcherdriver.databinding.LayoutBlockingProgressBarBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (bindings[4] != null) ? com.brinodex.dispetcherdriver.databinding.LayoutPartialRegistrationBinding.bind((View) bindings[4]) : null
            , (com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that mapBindings used to locate this view.
        this.phoneValue.setTag(null);
        // Registering both includes routes their changes to onFieldChange and ties their binding
        // passes to this one.
        setContainedBinding(this.toolBar);
        setContainedBinding(this.blockingProgressbarLayout);
        setRootTag(root);
        // Sets the full bit 0x20, so the first pass reads both LiveData, sets the title and pushes
        // the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Both includes are invalidated too, so a full rebind here also redoes their own bindings.
        toolBar.invalidateAll();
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
        if (toolBar.hasPendingBindings()) {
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
        // Only this id is accepted. Any other id returns false, which tells the caller that
        // nothing was set.
        if (37 == variableId) {
            setViewModel((com.brinodex.dispetcherdriver.partial_registration.PartialRegistrationProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brinodex.dispetcherdriver.partial_registration.PartialRegistrationProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 makes the next pass re-read both LiveData from the new view model and re-push
            // it to the toolbar.
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding see the change.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Data binding needs a lifecycle owner to observe LiveData, so the owner is given to both
        // includes as well.
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
        blockingProgressbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 2 are the LiveData registered in executeBindings. Ids 1 and 3 are the
        // contained toolbar and overlay.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolBar((com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding) object, fieldId);
            case 2 :
                return onChangeViewModelId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBlockingProgressbarLayout((com.brinodex.dispetcherdriver.databinding.LayoutBlockingProgressBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // A whole-object change marks the phone dirty. Any other field id returns false and is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBar(com.brinodex.dispetcherdriver.databinding.ApplicationToolbarMvvmBinding ToolBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlockingProgressbarLayout(com.brinodex.dispetcherdriver.databinding.LayoutBlockingProgressBarBinding BlockingProgressbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, so a null view model or a null LiveData leaves phoneValue's
        // text and the toolbar id null.
        java.lang.String viewModelPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelIdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelId = null;
        com.brinodex.dispetcherdriver.partial_registration.PartialRegistrationProfileViewModel viewModel = mViewModel;

        // 0x35 is either LiveData, the view model or a full invalidation.
        if ((dirtyFlags & 0x35L) != 0) {


            // 0x31 is phone (0x1), viewModel (0x10) or full (0x20). For example, a phone update
            // alone (0x1) re-reads only the phone and skips the id branch.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Observes the new LiveData in slot 0 and drops the old one.
                    updateLiveDataRegistration(0, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
            }
            // 0x34 is id (0x4), viewModel or full. A phone-only change skips this branch and
            // leaves the id registration as it was.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.id
                        viewModelId = viewModel.getId();
                    }
                    // Same as slot 0, for the id LiveData in slot 2.
                    updateLiveDataRegistration(2, viewModelId);


                    if (viewModelId != null) {
                        // read viewModel.id.getValue()
                        viewModelIdGetValue = viewModelId.getValue();
                    }
            }
        }
        // Uses the 0x31 mask from above, so a change to the id alone does not rewrite the phone
        // text.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneValue, viewModelPhoneGetValue);
        }
        // The title depends on no input, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.toolBar.setCenterTitle(getRoot().getResources().getString(R.string.my_profile));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.toolBar.setId(viewModelIdGetValue);
        }
        // 0x30: the toolbar's view model changes only with a new view model or a full
        // invalidation, not with LiveData updates.
        if ((dirtyFlags & 0x30L) != 0) {

            this.toolBar.setViewModel(viewModel);
        }
        // Runs after the inputs above were set, so the toolbar and the overlay bind with fresh
        // values in the same pass.
        executeBindingsOn(toolBar);
        executeBindingsOn(blockingProgressbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): toolBar
        flag 2 (0x4L): viewModel.id
        flag 3 (0x8L): blockingProgressbarLayout
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
