/*
 * Binds a commission-payment cell to three variables: a presenter, a moderation flag and a payment
 * model. It turns them into texts, visibilities and click handlers. Each setter stores its value,
 * sets a dirty bit under synchronized(this) and requests a rebind. executeBindings takes a
 * snapshot of the bits, clears them, derives every display value and writes only to views whose
 * inputs changed. Bit 0x8, set by invalidateAll from the constructor, forces a full pass and
 * attaches the four click listeners. Those listeners reach the presenter through
 * _internalCallbackOnClick, keyed by a source id.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;

public class CellPayOrdersComissionBindingImpl extends CellPayOrdersComissionBinding implements com.brinodex.dispetcherdriver.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 16 to 29 of the array mapBindings returns; the private constructor
     * reads those slots back by the same indices.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sliderShapeModeration, 16);
        sViewsWithIds.put(R.id.moderationText, 17);
        sViewsWithIds.put(R.id.moderationImage, 18);
        sViewsWithIds.put(R.id.moderationHeader, 19);
        sViewsWithIds.put(R.id.moderationBody, 20);
        sViewsWithIds.put(R.id.sliderShape, 21);
        sViewsWithIds.put(R.id.creditCardImage, 22);
        sViewsWithIds.put(R.id.textBold, 23);
        sViewsWithIds.put(R.id.textLight, 24);
        sViewsWithIds.put(R.id.paymentInfoLayout, 25);
        sViewsWithIds.put(R.id.totalTitle, 26);
        sViewsWithIds.put(R.id.bonusTitle, 27);
        sViewsWithIds.put(R.id.totalAndBonusValueBarrier, 28);
        sViewsWithIds.put(R.id.bigTotalTitle, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public CellPayOrdersComissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 30 covers indices 0 to 29, the highest slot read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private CellPayOrdersComissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            );
        // Tags are cleared on exactly the views held at indices 0 to 15, the ones this class
        // writes to; the id-mapped views at 16 to 29 are not touched.
        this.bigTotalValue.setTag(null);
        this.bonusValue.setTag(null);
        this.cardNumberTextView.setTag(null);
        this.deleteSavedCardImageButton.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.moderationCallOperator.setTag(null);
        this.payCommissionButton.setTag(null);
        this.payWithCardTextView.setTag(null);
        this.paymentSlidingLayout.setTag(null);
        this.startPayButton.setTag(null);
        this.totalValue.setTag(null);
        this.withBonus.setTag(null);
        this.withoutBonus.setTag(null);
        // Associates the root view with this binding instance.
        setRootTag(root);
        // listeners
        mCallback62 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 3);
        mCallback63 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 4);
        mCallback60 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 1);
        mCallback61 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 2);
        // Must run after the listeners are created, because the first pass triggered by bit 0x8
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 falls inside every mask executeBindings tests (0xa,
                // 0xc, 0xe and 0x8; for example 0x8 & 0xc = 0x8), so this single bit drives every
                // branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0x1 to 0x8 are ever stored here; the higher bits live in the local copy
            // inside executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 31, 27 and 26 are the variable ids for presenter, onModeration and model. Any other id
        // returns false so the caller knows the variable is not used by this layout. A value of
        // the wrong type throws ClassCastException at the cast.
        if (31 == variableId) {
            setPresenter((com.brinodex.dispetcherdriver.PayCommissionPresenter) variable);
        }
        else if (27 == variableId) {
            setOnModeration((java.lang.Boolean) variable);
        }
        else if (26 == variableId) {
            setModel((com.brinodex.dispetcherdriver.pay_commission.CommissionPaymentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.brinodex.dispetcherdriver.PayCommissionPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings contains 0x1, so a new presenter changes no view; clicks
            // read mPresenter at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setOnModeration(@Nullable java.lang.Boolean OnModeration) {
        this.mOnModeration = OnModeration;
        synchronized(this) {
            // 0x2 falls in masks 0xa and 0xe, so a new flag refreshes mboundView1 and the
            // moderation panel mboundView3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.brinodex.dispetcherdriver.pay_commission.CommissionPaymentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 falls in masks 0xc and 0xe, so a new model refreshes all fee texts and card
            // views plus mboundView3.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: changes made inside an existing model are not observed, so setModel must
        // be called again to refresh the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean onModeration = mOnModeration;
        com.brinodex.dispetcherdriver.pay_commission.CommissionPaymentModel model = mModel;
        boolean onModerationUnboxed = false;
        int onModerationVisibility = 0;
        boolean modelNotNull = false;
        boolean modelIsNull = false;
        com.brinodex.dispetcherdriver.pay_commission.PaymentType modelType = null;
        java.lang.String modelCurrency = null;
        double modelPayFee = 0.0;
        double modelTotalFee = 0.0;
        double modelBonusFee = 0.0;
        java.lang.String modelSavedCardNumber = null;
        boolean modelTypeBonus = false;
        boolean modelTypeNotBonus = false;
        java.lang.String currencyFormatted = null;
        boolean savedCardNumberNotNull = false;
        boolean bonusFeePositive = false;
        int savedCardNumberLength = 0;
        java.lang.String savedCardNumberLastDigits = null;
        java.lang.String payFeeText = null;
        java.lang.String totalFeeText = null;
        java.lang.String bonusFeeText = null;
        java.lang.String cardNumberText = null;
        java.lang.String payButtonText = null;
        int modelNotNullVisibility = 0;
        int bonusFeeVisibility = 0;
        int noBonusFeeVisibility = 0;
        boolean showSavedCard = false;
        int savedCardVisibility = 0;
        boolean bonusFeeLessThanTotal = false;
        boolean showPartialBonus = false;
        int partialBonusVisibility = 0;
        boolean notOnModeration = false;
        boolean showModerationPanel = false;
        int moderationPanelVisibility = 0;

        // Runs for a new moderation flag or a full pass (0x2 or 0x8).
        if ((dirtyFlags & 0xaL) != 0) {
                    // read safeUnbox(onModeration)
                    onModerationUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(onModeration);
                if((dirtyFlags & 0xaL) != 0) {
                    if(onModerationUnboxed) {
                            // Bits 0x10 and above are set only in the local copy to record which
                            // side of each condition was taken; of them, only 0x80 and 0x200000
                            // are read later.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read safeUnbox(onModeration) ? View.VISIBLE : View.GONE
                    onModerationVisibility = ((onModerationUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                // With a null model the locals keep their defaults: fees 0.0, and a null type,
                // currency and card number.
                if (model != null) {
                    // read model.getType()
                    modelType = model.getType();
                    // read model.getCurrency()
                    modelCurrency = model.getCurrency();
                    // read model.getPayFee()
                    modelPayFee = model.getPayFee();
                    // read model.getTotalFee()
                    modelTotalFee = model.getTotalFee();
                    // read model.getSavedCardNumber()
                    modelSavedCardNumber = model.getSavedCardNumber();
                    // read model.getBonusFee()
                    modelBonusFee = model.getBonusFee();
                }
                    // read model != null
                    modelNotNull = (model) != (null);
                if((dirtyFlags & 0xcL) != 0) {
                    if(modelNotNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read model.getType().equals(PaymentType.Bonus)
                    modelTypeBonus = ((modelType != null) ? (modelType.equals(com.brinodex.dispetcherdriver.pay_commission.PaymentType.Bonus)) : false);
                    // read ApplicationGlobals.formatCurrency(model.getCurrency())
                    currencyFormatted = com.brinodex.dispetcherdriver.ApplicationGlobals.formatCurrency(modelCurrency);
                    // read model.getSavedCardNumber() != null
                    savedCardNumberNotNull = (modelSavedCardNumber) != (null);
                    // read model.getBonusFee() > 0.0
                    bonusFeePositive = (modelBonusFee) > (0.0);
                    // read (model != null) ? View.VISIBLE : View.GONE
                    modelNotNullVisibility = ((modelNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0xcL) != 0) {
                    if(savedCardNumberNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(bonusFeePositive) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(bonusFeePositive) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read model.getSavedCardNumber().length()
                    savedCardNumberLength = ((modelSavedCardNumber != null) ? (modelSavedCardNumber.length()) : 0);
                    // read !model.getType().equals(PaymentType.Bonus)
                    modelTypeNotBonus = !modelTypeBonus;
                    // read model.getBonusFee() > 0.0 ? View.GONE : View.VISIBLE
                    noBonusFeeVisibility = ((bonusFeePositive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read model.getBonusFee() > 0.0 ? View.VISIBLE : View.GONE
                    bonusFeeVisibility = ((bonusFeePositive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0xcL) != 0) {
                    if(modelTypeNotBonus) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read !model.getType().equals(PaymentType.Bonus) ? @string/pay : @string/pay_bonus
                    payButtonText = payCommissionButton.getResources().getString(((modelTypeNotBonus) ? (R.string.pay) : (R.string.pay_bonus)));
                // Keeps the last four characters, so "4111222233334444" gives "4444". A number
                // shorter than four characters makes the start index negative, and substring then
                // throws StringIndexOutOfBoundsException.
                if (modelSavedCardNumber != null) {
                    // read model.getSavedCardNumber().substring(model.getSavedCardNumber().length() - 4)
                    savedCardNumberLastDigits = modelSavedCardNumber.substring((savedCardNumberLength) - (4));
                }
                    // read Math.round(model.getPayFee()) + " " + currency
                    payFeeText = (java.lang.Long.toString(java.lang.Math.round(modelPayFee))) + (" ") + (currencyFormatted);
                    // read "**** **** **** " + last four digits
                    cardNumberText = ("**** **** **** ") + (savedCardNumberLastDigits);
                    // read " " + Math.round(model.getTotalFee()) + " " + currency
                    totalFeeText = (" ") + (java.lang.Long.toString(java.lang.Math.round(modelTotalFee))) + (" ") + (currencyFormatted);
                    // read " " + Math.round(model.getBonusFee()) + " " + currency
                    bonusFeeText = (" ") + (java.lang.Long.toString(java.lang.Math.round(modelBonusFee))) + (" ") + (currencyFormatted);
            }
                // read model == null
                modelIsNull = (model) == (null);
            // Bit 0x200000 marks a null model and later triggers the moderation flag read that the
            // moderation panel needs.
            if((dirtyFlags & 0xeL) != 0) {
                if(modelIsNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // read model.getBonusFee() > 0.0 && model.getBonusFee() < model.getTotalFee()
        bonusFeeLessThanTotal = ((dirtyFlags & 0x80L) != 0) && ((modelBonusFee) < (modelTotalFee));
        if ((dirtyFlags & 0xcL) != 0) {
                // read model.getSavedCardNumber() != null ? !model.getType().equals(PaymentType.Bonus) : false
                showSavedCard = ((savedCardNumberNotNull) ? (modelTypeNotBonus) : false);
            if((dirtyFlags & 0xcL) != 0) {
                if(showSavedCard) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read showSavedCard ? View.VISIBLE : View.GONE
                savedCardVisibility = ((showSavedCard) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Needed because a model-only change (0x4 & 0xa = 0) skips the first unbox, yet the panel
        // condition below still needs the flag whenever the model is null.
        if ((dirtyFlags & 0x200000L) != 0) {
                // read safeUnbox(onModeration)
                onModerationUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(onModeration);
            if((dirtyFlags & 0xaL) != 0) {
                if(onModerationUnboxed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read !safeUnbox(onModeration)
                notOnModeration = !onModerationUnboxed;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // read model.getBonusFee() > 0.0 ? model.getBonusFee() < model.getTotalFee() : false
                showPartialBonus = ((bonusFeePositive) ? (bonusFeeLessThanTotal) : false);
            if((dirtyFlags & 0xcL) != 0) {
                if(showPartialBonus) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read showPartialBonus ? View.VISIBLE : View.GONE
                partialBonusVisibility = ((showPartialBonus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // read model == null ? !safeUnbox(onModeration) : false
                showModerationPanel = ((modelIsNull) ? (notOnModeration) : false);
            if((dirtyFlags & 0xeL) != 0) {
                if(showModerationPanel) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // read showModerationPanel ? View.VISIBLE : View.GONE
                moderationPanelVisibility = ((showModerationPanel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every model-derived view is written together whenever the model changed or a full pass
        // runs.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bigTotalValue, payFeeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bonusValue, bonusFeeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberTextView, cardNumberText);
            this.cardNumberTextView.setVisibility(savedCardVisibility);
            this.deleteSavedCardImageButton.setVisibility(savedCardVisibility);
            this.mboundView11.setVisibility(partialBonusVisibility);
            com.brinodex.dispetcherdriver.UIUtilsKt.spanBoldEnding(this.mboundView11, this.mboundView11.getResources().getString(R.string.pay_fee), payFeeText);
            // The block mboundView5 is shown only when a model is present.
            this.mboundView5.setVisibility(modelNotNullVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payCommissionButton, payButtonText);
            this.payWithCardTextView.setVisibility(savedCardVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalValue, totalFeeText);
            // totalValue and withBonus follow a positive bonus fee, and withoutBonus takes the
            // opposite value, so exactly one of the two groups is visible.
            this.totalValue.setVisibility(bonusFeeVisibility);
            this.withBonus.setVisibility(bonusFeeVisibility);
            this.withoutBonus.setVisibility(noBonusFeeVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only when bit 0x8 is set, which is once per invalidateAll rather than on
            // every rebind.
            this.deleteSavedCardImageButton.setOnClickListener(mCallback62);
            this.moderationCallOperator.setOnClickListener(mCallback60);
            this.payCommissionButton.setOnClickListener(mCallback63);
            this.startPayButton.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // mboundView1 is visible only while the unboxed flag is true.
            this.mboundView1.setVisibility(onModerationVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView3.setVisibility(moderationPanelVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.brinodex.dispetcherdriver.PayCommissionPresenter presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.clearSavedPaymentCard(getRoot().getContext());
                }
                break;
            }
            case 4: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // model
                com.brinodex.dispetcherdriver.pay_commission.CommissionPaymentModel model = mModel;
                // presenter
                com.brinodex.dispetcherdriver.PayCommissionPresenter presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.startPaymentSystemSelection(getRoot().getContext(), model);
                }
                break;
            }
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.brinodex.dispetcherdriver.PayCommissionPresenter presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.callOperator(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.brinodex.dispetcherdriver.PayCommissionPresenter presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.startCommissionPay(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
