package com.brinodex.dispetcherdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.generated.callback.OnClickListener;

/**
 * Pending work is kept as bits in mDirtyFlags and applied in executeBindings. 0x2 means the model
 * changed, 0x4 the presenter changed and 0x8 a full rebind.
 */
public class ActivityFraudWarningBindingImpl extends ActivityFraudWarningBinding implements com.brinodex.dispetcherdriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have no binding expressions to fixed slots 8 to 10; views with
        // expressions are found through layout tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fraudImage, 8);
        sViewsWithIds.put(R.id.fraudHeader, 9);
        sViewsWithIds.put(R.id.fraudReason, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback4;

    public ActivityFraudWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: slots 0 to 10, with slot 0 holding the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityFraudWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags used to locate these views so the tag field is free for other use.
        this.fraudAcceptationButton.setTag(null);
        this.fraudBlockHeader.setTag(null);
        this.fraudBlockMessage.setTag(null);
        this.fraudCallButton.setTag(null);
        this.fraudLayout.setTag(null);
        this.fraudMessage.setTag(null);
        this.fraudRecallMessage.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings applies every value and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x8 falls inside both masks, 0xa and 0x8, so every
                // block runs anyway.
                mDirtyFlags = 0x8L;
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
        // IDs 18, 38 and 39 select the three variables; any other ID returns false so the caller
        // knows nothing was applied.
        if (18 == variableId) {
            setFraudPresenter((com.brinodex.dispetcherdriver.FraudWarningPresenter) variable);
        }
        else if (38 == variableId) {
            setWarningModel((com.brinodex.dispetcherdriver.WarningModel) variable);
        }
        else if (39 == variableId) {
            setWarningPresenter((com.brinodex.dispetcherdriver.WarningPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFraudPresenter(@Nullable com.brinodex.dispetcherdriver.FraudWarningPresenter FraudPresenter) {
        this.mFraudPresenter = FraudPresenter;
    }

    public void setWarningModel(@Nullable com.brinodex.dispetcherdriver.WarningModel WarningModel) {
        this.mWarningModel = WarningModel;
        synchronized(this) {
            // Bit 0x2 selects the model-driven block in executeBindings through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public void setWarningPresenter(@Nullable com.brinodex.dispetcherdriver.WarningPresenter WarningPresenter) {
        this.mWarningPresenter = WarningPresenter;
        synchronized(this) {
            // The click callback reads mWarningPresenter at click time, so a new presenter takes
            // effect without rebinding views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setter running during this pass queues
        // a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied into locals so the whole pass works with one model even if a setter runs
        // meanwhile.
        com.brinodex.dispetcherdriver.WarningModel warningModel = mWarningModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxBooleanWarningModelIsBloc = false;
        java.lang.String warningModelName = null;
        com.brinodex.dispetcherdriver.WarningPresenter warningPresenter = mWarningPresenter;
        int warningModelIsBlockedTextViewVISIBLEInvisibl = 0;
        int androidxDatabindingViewDataBindingSafeUnboxBooleanWarningModelIsBloc2 = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBooleanWarningModelIsBlocWarningMes = null;

        if ((dirtyFlags & 0xaL) != 0) {



                // With a null model, blocked stays false and name stays null, so the non-blocked
                // state is shown.
                if (warningModel != null) {
                    // read warningModel.blocked
                    androidxDatabindingViewDataBindingSafeUnboxBooleanWarningModelIsBloc = warningModel.isBlocked();
                    // read warningModel.name
                    warningModelName = warningModel.getName();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxBooleanWarningModelIsBloc) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                    // read warningModel.blocked ? View.GONE : View.VISIBLE
                    warningModelIsBlockedTextViewVISIBLEInvisibl = ((androidxDatabindingViewDataBindingSafeUnboxBooleanWarningModelIsBloc) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read warningModel.blocked ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxBooleanWarningModelIsBloc2 = ((androidxDatabindingViewDataBindingSafeUnboxBooleanWarningModelIsBloc) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read getRoot().getContext()
                androidxDatabindingViewDataBindingSafeUnboxBooleanWarningModelIsBlocWarningMes = getRoot().getContext().getString(R.string.fraud_warning_message_light_1);
                // Builds "<light_1>, <name>! <light_2>". A null name is concatenated as the text
                // "null".
                androidxDatabindingViewDataBindingSafeUnboxBooleanWarningModelIsBlocWarningMes = androidxDatabindingViewDataBindingSafeUnboxBooleanWarningModelIsBlocWarningMes + ", " + warningModelName;
                // read getRoot().getContext().getString(R.string.fraud_warning_message_light_2)
                androidxDatabindingViewDataBindingSafeUnboxBooleanWarningModelIsBlocWarningMes = androidxDatabindingViewDataBindingSafeUnboxBooleanWarningModelIsBlocWarningMes + "! " + getRoot().getContext().getString(R.string.fraud_warning_message_light_2);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // When blocked, the acceptance button and recall message are hidden and the block
            // header, block message, call button and mboundView1 are shown; when not blocked, the
            // reverse.
            this.fraudAcceptationButton.setVisibility(warningModelIsBlockedTextViewVISIBLEInvisibl);
            this.fraudBlockHeader.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBooleanWarningModelIsBloc2);
            this.fraudBlockMessage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBooleanWarningModelIsBloc2);
            this.fraudCallButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBooleanWarningModelIsBloc2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fraudMessage, androidxDatabindingViewDataBindingSafeUnboxBooleanWarningModelIsBlocWarningMes);
            this.fraudRecallMessage.setVisibility(warningModelIsBlockedTextViewVISIBLEInvisibl);
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBooleanWarningModelIsBloc2);
        }
        // The listener is attached only on a full rebind, because mCallback4 never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // warningPresenter != null
        boolean warningPresenterJavaLangObjectNull = false;
        // warningPresenter
        com.brinodex.dispetcherdriver.WarningPresenter warningPresenter = mWarningPresenter;


        // Clicks made while no presenter is set do nothing.
        warningPresenterJavaLangObjectNull = (warningPresenter) != (null);
        if (warningPresenterJavaLangObjectNull) {



            warningPresenter.logout();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
