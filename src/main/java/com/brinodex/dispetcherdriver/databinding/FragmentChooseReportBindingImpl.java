/*
 * Wires the report screen's views to AdvertDetailsViewModel. setViewModel sets a dirty bit and
 * asks for a rebind. executeBindings then copies viewModel.message into the EditText, and on a
 * full pass it attaches five click listeners and a text watcher. Clicks come back through the
 * generated OnClickListener as source ids 1 to 5. Typed text flows back through
 * reportMessageandroidTextAttrChanged into viewModel.setMessage. message is read with a plain
 * getter rather than observed, so a new value set in the view model appears only after
 * setViewModel or invalidateAll.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;

/**
 * Each reason check box passes itself and its AdvertReport to viewModel.addReportReason, and the
 * message field is bound both ways to viewModel.message. The send button has no expression; its
 * click is left to the fragment. Dirty bits: 0x1 viewModel, 0x2 full invalidation.
 */
public class FragmentChooseReportBindingImpl extends FragmentChooseReportBinding implements com.brinodex.dispetcherdriver.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included through <include>.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The send button has no expression, so it is found by id and stored in slot 7. Slots 1 to
        // 6 are the tagged views.
        sViewsWithIds.put(R.id.report_button, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    // Inverse Binding Event Handlers
    private InverseBindingListener reportMessageandroidTextAttrChanged = new InverseBindingListener() {
        // Writes the typed text to viewModel.message; with no view model the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.message
            //         is viewModel.setMessage((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(reportMessage);
            // localize variables for thread safety
            // viewModel
            com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setMessage(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentChooseReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 the root, 1 to 5 the check boxes, 6 the message field, 7 the send button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChooseReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the field order of the base class, not the slot order. For example,
        // fraudCheckBox is slot 5 and poorQualityCheckBox is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.CheckBox) bindings[2]
            );
        // Clears the layout tags that mapBindings used to locate these views. The button has none,
        // because it was found by id.
        this.fraudCheckBox.setTag(null);
        this.irrelevantCheckBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.poorQualityCheckBox.setTag(null);
        this.prohibitedCheckBox.setTag(null);
        this.reportMessage.setTag(null);
        this.wrongCategoryCheckBox.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find it from the view.
        setRootTag(root);
        // listeners
        mCallback70 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 1);
        mCallback71 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 2);
        mCallback72 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 3);
        mCallback73 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 4);
        mCallback74 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 5);
        // Replaces the all-ones start value with the full-invalidation bit, so the first pass
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x2 lies inside the 0x3 mask, so a full pass
                // also re-reads the message.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due. The flags are 0 again after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 37, the view model, belongs to this layout. Any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 37 changed.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This stays null while there is no view model, so the field is then given null.
        java.lang.String viewModelMessage = null;
        com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel viewModel = mViewModel;

        // Mask 0x3 is viewModel (0x1) plus full (0x2). After setViewModel alone the flags are 0x1:
        // the message is re-read, and because 0x1 & 0x2 is 0 the listeners are not attached again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
        }
        // Listeners and the text watcher are attached once, on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.poorQualityCheckBox.setOnClickListener(mCallback70);
            this.wrongCategoryCheckBox.setOnClickListener(mCallback71);
            this.prohibitedCheckBox.setOnClickListener(mCallback72);
            this.irrelevantCheckBox.setOnClickListener(mCallback73);
            this.fraudCheckBox.setOnClickListener(mCallback74);
            // The before, on and after callbacks are null. Only the inverse listener runs, after
            // each edit, and it pushes the text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reportMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reportMessageandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips the write when the field already holds the same text, so rebinding
            // after typing does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportMessage, viewModelMessage);
        }
    }
    // callback impls
    /**
     * Source ids 1 to 5 are the check boxes for POOR_QUALITY, WRONG_CATEGORY, PROHIBITED,
     * IRRELEVANT and FRAUD, in that order.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id outside 1 to 5 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Before a view model is set, a click is ignored and no reason is recorded.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // callbackArg_0 is the clicked check box, so the view model receives the view
                    // together with the reason.
                    viewModel.addReportReason(callbackArg_0, com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertReport.POOR_QUALITY);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.addReportReason(callbackArg_0, com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertReport.WRONG_CATEGORY);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.addReportReason(callbackArg_0, com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertReport.PROHIBITED);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.addReportReason(callbackArg_0, com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertReport.IRRELEVANT);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The fraud check box follows the same pattern as the other four, differing
                    // only in the AdvertReport it passes.
                    viewModel.addReportReason(callbackArg_0, com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertReport.FRAUD);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
