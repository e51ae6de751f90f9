/*
 * Implements the statistics warning binding by deriving every visibility, the header text and the
 * call button's background from two model flags: blocked and can-pay-for-unban. Setting the
 * warning model raises bit 0x2 and invalidateAll sets bit 0x8; either one matches mask 0xa and
 * reapplies all model-driven views. A single click listener on mboundView1 is attached during the
 * invalidation pass. That listener calls back into _internalCallbackOnClick, which reads the
 * warning presenter at click time and calls logout on it if it is set.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;

public class ActivityStatisticsWarningBindingImpl extends ActivityStatisticsWarningBinding implements com.brinodex.dispetcherdriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 9 receives the included statistics layout, wrapped in the constructor, and slot 10
        // receives the fraud image; neither is driven by any expression.
        sViewsWithIds.put(2131297630, 9);
        sViewsWithIds.put(R.id.fraudImage, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public ActivityStatisticsWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10: 0 to 8 come from binding tags, and 9 and 10 come
        // from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityStatisticsWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field views come from slots 7, 8, 2, 3, 5, 10, 0 and 4; if slot 9 is empty, a null
        // statistics binding is passed up.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (bindings[9] != null) ? com.brinodex.dispetcherdriver.databinding.OrdersStatisticsLayoutBinding.bind((View) bindings[9]) : null
            , (android.widget.Button) bindings[4]
            );
        // Clearing the binding tags once the array is built leaves the views with no tag.
        this.callOperatorTransparentButton.setTag(null);
        this.fraudAcceptationButton.setTag(null);
        this.fraudBlockHeader.setTag(null);
        this.fraudBlockMessage.setTag(null);
        this.fraudCallButton.setTag(null);
        this.fraudLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.unblockButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 1);
        // The click listener was created just above with source id 1; invalidateAll must run after
        // it exists, because the first pass attaches it to mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Ids 18, 38 and 39 route to the three setters; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    @Override
    public void setFraudPresenter(@Nullable com.brinodex.dispetcherdriver.FraudWarningPresenter FraudPresenter) {
        this.mFraudPresenter = FraudPresenter;
    }
    @Override
    public void setWarningModel(@Nullable com.brinodex.dispetcherdriver.WarningModel WarningModel) {
        this.mWarningModel = WarningModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setWarningPresenter(@Nullable com.brinodex.dispetcherdriver.WarningPresenter WarningPresenter) {
        this.mWarningPresenter = WarningPresenter;
        synchronized(this) {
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
        synchronized(this) {
            // The snapshot and reset are done together under the lock, so a model set during the
            // pass raises its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brinodex.dispetcherdriver.WarningModel warningModel = mWarningModel;
        boolean warningModelIsBlocked = false;
        boolean warningModelCanPayForUnban = false;
        boolean notBlocked = false;
        int blockedVisibility = 0;
        int notBlockedVisibility = 0;
        int canPayVisibility = 0;
        int cannotPayVisibility = 0;
        int unblockButtonVisibility = 0;
        int fraudAcceptationButtonVisibility = 0;
        java.lang.String fraudBlockHeaderText = null;
        Drawable fraudCallButtonBackground = null;

        // Mask 0xa is warningModel (0x2) or invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
                // A null model leaves both flags false, which is treated as not blocked and unable
                // to pay.
                if (warningModel != null) {
                    warningModelIsBlocked = warningModel.isBlocked();
                    warningModelCanPayForUnban = warningModel.getCanPayForUnban();
                }
            // The bits added here and below go only into the local copy and record which branch
            // was taken; of these, only 0x40, raised below for a blocked model, is tested later.
            if ((dirtyFlags & 0xaL) != 0) {
                if(warningModelIsBlocked) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if(warningModelCanPayForUnban) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if(warningModelCanPayForUnban) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

                // For a blocked model, mboundView1 and fraudCallButton show and fraudBlockMessage
                // is gone; an unblocked model gets the reverse.
                blockedVisibility = warningModelIsBlocked ? View.VISIBLE : View.GONE;
                notBlocked = !warningModelIsBlocked;
                notBlockedVisibility = warningModelIsBlocked ? View.GONE : View.VISIBLE;
                // Header text comes from the root's context: the block header when blocked,
                // otherwise the general warning header.
                fraudBlockHeaderText = ((warningModelIsBlocked) ? (getRoot().getContext().getString(R.string.statistics_warning_block_header)) : (getRoot().getContext().getString(R.string.statistics_warning_header)));
                // When the driver cannot pay, the call button gets the green filled selector; when
                // they can pay, null is passed as the background instead.
                fraudCallButtonBackground = warningModelCanPayForUnban ? null : AppCompatResources.getDrawable(fraudCallButton.getContext(), R.drawable.selector_green_filled_button);
                // mboundView6 and callOperatorTransparentButton take opposite visibilities based
                // on whether the driver can pay.
                cannotPayVisibility = warningModelCanPayForUnban ? View.GONE : View.VISIBLE;
                canPayVisibility = warningModelCanPayForUnban ? View.VISIBLE : View.GONE;
            // Bit 0x40 marks a blocked model, and it decides the acceptation button's visibility
            // below.
            if ((dirtyFlags & 0xaL) != 0) {
                if(notBlocked) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
                // The unblock button is visible only when the model is both blocked and able to
                // pay: blocked with pay gives VISIBLE, while not blocked with pay gives GONE.
                boolean blockedAndCanPay = warningModelIsBlocked ? warningModelCanPayForUnban : false;
                if(blockedAndCanPay) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                unblockButtonVisibility = blockedAndCanPay ? View.VISIBLE : View.GONE;
        }
        // the acceptation button is only hidden for a blocked model
        if ((dirtyFlags & 0x40L) != 0) {
                // For example, blocked with pay gives GONE, and blocked without pay gives
                // INVISIBLE, which still takes up layout space.
                fraudAcceptationButtonVisibility = warningModelCanPayForUnban ? View.GONE : View.INVISIBLE;
        }
        // An unblocked model overrides the value above with VISIBLE. With mask 0xa clear, VISIBLE
        // is also chosen here but is never applied, because the block below requires 0xa.
        if ((dirtyFlags & 0xaL) == 0 || notBlocked) {
                fraudAcceptationButtonVisibility = View.VISIBLE;
        }

        // Every model-driven view is applied together, so no view is left in a state from an
        // earlier model.
        if ((dirtyFlags & 0xaL) != 0) {
            this.callOperatorTransparentButton.setVisibility(canPayVisibility);
            this.fraudAcceptationButton.setVisibility(fraudAcceptationButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fraudBlockHeader, fraudBlockHeaderText);
            this.fraudBlockMessage.setVisibility(notBlockedVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fraudCallButton, fraudCallButtonBackground);
            this.fraudCallButton.setVisibility(blockedVisibility);
            this.mboundView1.setVisibility(blockedVisibility);
            this.mboundView6.setVisibility(cannotPayVisibility);
            this.unblockButton.setVisibility(unblockButtonVisibility);
        }
        // The listener is attached only during an invalidation pass; model changes do not reattach
        // it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback24);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // warningPresenter != null
        boolean warningPresenterJavaLangObjectNull = false;
        // warningPresenter
        com.brinodex.dispetcherdriver.WarningPresenter warningPresenter = mWarningPresenter;

        // sourceId is not checked, because mCallback24 is the only callback; a null presenter
        // makes the click do nothing.
        warningPresenterJavaLangObjectNull = (warningPresenter) != (null);
        if (warningPresenterJavaLangObjectNull) {
            warningPresenter.logout();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): warningModel
        flag 2 (0x4L): warningPresenter
        flag 3 (0x8L): null
        flag 6 (0x40L): warningModel.isBlocked()
        flag 7 (0x80L): !warningModel.isBlocked()
    flag mapping end*/
}
