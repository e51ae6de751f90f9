/*
 * Connects the payment-method selection screen's views to a CommissionPaymentModel and a
 * SelectPaymentSystemPresenter through the data binding framework. The constructor finds the views
 * through mapBindings, builds six click callbacks and calls invalidateAll, which sets the
 * full-rebind bit and schedules executeBindings. The two variable setters record dirty bits under
 * the object lock. executeBindings takes a snapshot of those bits, clears them, and rewrites only
 * the views that each set bit covers. Clicks go through the generated OnClickListener into
 * _internalCallbackOnClick, which reads the current model and presenter at click time and hands
 * them to the presenter. The included progress-bar binding is invalidated, rebound and given the
 * lifecycle owner along with this one.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.UIUtilsKt;

public class ActivitySelectPaymentSystemBindingImpl extends ActivitySelectPaymentSystemBinding implements com.brinodex.dispetcherdriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout exposes 43 slots, one for each view. Slot 0, the root, contains the blocking
        // progress bar layout as an include, and that include's binding lands in slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(0, 
            new String[] {"layout_blocking_progress_bar"},
            new int[] {10},
            new int[] {R.layout.layout_blocking_progress_bar});
        // Maps view ids to binding slots for views that are found by id rather than by binding
        // tag. Slots 1 to 8 are absent because those views carry binding tags, and slot 10 is the
        // include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 9);
        sViewsWithIds.put(R.id.cardImage, 11);
        sViewsWithIds.put(R.id.cardTitle, 12);
        sViewsWithIds.put(R.id.cardCommission, 13);
        sViewsWithIds.put(R.id.cardArrow, 14);
        sViewsWithIds.put(R.id.yourSavedCardLabel, 15);
        sViewsWithIds.put(2131297889, 16);
        sViewsWithIds.put(R.id.cardDivider, 17);
        sViewsWithIds.put(R.id.extraCardSpace, 18);
        sViewsWithIds.put(2131296538, 19);
        sViewsWithIds.put(R.id.googlePayImage, 20);
        sViewsWithIds.put(R.id.googlePayTitle, 21);
        sViewsWithIds.put(R.id.googlePayCommission, 22);
        sViewsWithIds.put(R.id.googlePayArrow, 23);
        sViewsWithIds.put(R.id.googlePayBottomSpace, 24);
        sViewsWithIds.put(2131297118, 25);
        sViewsWithIds.put(R.id.iboxImage, 26);
        sViewsWithIds.put(2131297182, 27);
        sViewsWithIds.put(R.id.iboxCommission, 28);
        sViewsWithIds.put(R.id.iboxArrow, 29);
        sViewsWithIds.put(R.id.iboxBottomSpace, 30);
        sViewsWithIds.put(2131297178, 31);
        sViewsWithIds.put(R.id.privatImage, 32);
        sViewsWithIds.put(R.id.privatTitle, 33);
        sViewsWithIds.put(R.id.privatCommission, 34);
        sViewsWithIds.put(R.id.privatArrow, 35);
        sViewsWithIds.put(R.id.privatBottomSpace, 36);
        sViewsWithIds.put(2131297760, 37);
        sViewsWithIds.put(R.id.transferImage, 38);
        sViewsWithIds.put(R.id.transferCommission, 39);
        sViewsWithIds.put(R.id.transferArrow, 40);
        sViewsWithIds.put(R.id.transferBottomSpace, 41);
        sViewsWithIds.put(2131298328, 42);
    }
    
    /**
     * Bit 0x1 means the model changed, 0x2 the presenter, and 0x4 a full rebind. The flags start
     * with every bit set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.brinodex.dispetcherdriver.databinding.LayoutBlockingProgressBarBinding mboundView01;
    /**
     * Each callback wraps this binding with a source id from 1 to 6, which
     * _internalCallbackOnClick switches on. The field names do not follow id order: mCallback59
     * carries id 6 and is attached to transferSelector, while mCallback54 carries id 1 and goes to
     * cardSelector.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    
    public ActivitySelectPaymentSystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 43 slots from the inflated view tree before delegating. Each slot ends up
        // holding a view, the include's binding, or null when the layout lacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivitySelectPaymentSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because this binding observes no observable properties. The
        // toolbar is bound only when slot 9 was found, and actionBar is left null otherwise.
        super(bindingComponent, root, 0
            , (bindings[9] != null) ? com.brinodex.dispetcherdriver.databinding.ApplicationToolbarBinding.bind((android.view.View) bindings[9]) : null
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Space) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.Space) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.Space) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (android.widget.ImageView) bindings[26]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.Space) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[37]
            , (android.widget.ImageView) bindings[32]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.Space) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (androidx.constraintlayout.widget.Group) bindings[42]
            , (android.widget.ImageView) bindings[38]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (com.brinodex.dispetcherdriver.CardTextView) bindings[2]
            );
        // Clears the tags that mapBindings relied on to find these tagged views. The root gets its
        // own tag separately from setRootTag.
        this.cardSelector.setTag(null);
        this.deleteSavedCard.setTag(null);
        this.googlePaySelector.setTag(null);
        this.iboxSelector.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.brinodex.dispetcherdriver.databinding.LayoutBlockingProgressBarBinding) bindings[10];
        // Registers the include as a child, so its pending state and its rebinding are driven
        // through this binding.
        setContainedBinding(this.mboundView01);
        this.privatSelector.setTag(null);
        this.transferSelector.setTag(null);
        this.transferTitle.setTag(null);
        this.yourSavedCardNumber.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 6);
        mCallback55 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 2);
        mCallback56 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 3);
        mCallback57 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 4);
        mCallback58 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 5);
        mCallback54 = new com.brinodex.dispetcherdriver.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the listeners, sets the
        // transfer title and fills in the saved card number.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing into them, because bit 0x4 alone
                // satisfies both masks executeBindings tests (0x5 and 0x4).
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so a full rebind here also refreshes its views.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has dirty bits or the include still has its own
            // pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the two below leaves this binding untouched and returns false, which
        // tells the caller the variable was not accepted.
        boolean variableSet = true;
        // 26: model, 31: presenter
        if (26 == variableId) {
            setModel((com.brinodex.dispetcherdriver.pay_commission.CommissionPaymentModel) variable);
        }
        else if (31 == variableId) {
            setPresenter((com.brinodex.dispetcherdriver.pay_commission.SelectPaymentSystemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.brinodex.dispetcherdriver.pay_commission.CommissionPaymentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only bit 0x1 is set. On the next pass the saved card number is refreshed (0x1 & 0x5
            // is non-zero), but listeners are not reattached (0x1 & 0x4 is zero).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.brinodex.dispetcherdriver.pay_commission.SelectPaymentSystemPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 falls outside both masks that executeBindings tests, so a presenter change
            // rewrites no view. Clicks still use the new presenter because each callback reads
            // mPresenter when it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included progress bar binding observes the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
        // binding then sets bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brinodex.dispetcherdriver.pay_commission.CommissionPaymentModel model = mModel;
        com.brinodex.dispetcherdriver.pay_commission.SelectPaymentSystemPresenter presenter = mPresenter;
        java.lang.String modelSavedCardNumber = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model, modelSavedCardNumber stays null, which clears the saved card
                // text.
                if (model != null) {
                    // read model.savedCardNumber
                    modelSavedCardNumber = model.getSavedCardNumber();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listeners and the HTML-formatted transfer title depend on no variable, so they
            // are applied only on a full rebind.
            this.cardSelector.setOnClickListener(mCallback54);
            this.deleteSavedCard.setOnClickListener(mCallback55);
            this.googlePaySelector.setOnClickListener(mCallback56);
            this.iboxSelector.setOnClickListener(mCallback57);
            this.privatSelector.setOnClickListener(mCallback58);
            this.transferSelector.setOnClickListener(mCallback59);
            UIUtilsKt.fromHtml(this.transferTitle, transferTitle.getResources().getString(R.string.payment_action_view_transfer_title));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs for a model change or a full rebind, writing the value read above, which may be
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yourSavedCardNumber, modelSavedCardNumber);
        }
        // Runs the include's own pending bindings after this binding's views have been updated.
        executeBindingsOn(mboundView01);
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases match the callback source ids. A null presenter turns any click into a no-op. A
        // null model is passed on unchanged in cases 1, 2, 3 and 5. Cases 4 and 6 pass only the
        // root view's context, and case 2 passes no context.
        switch(sourceId) {
            case 1: {
                // model
                com.brinodex.dispetcherdriver.pay_commission.CommissionPaymentModel model1 = mModel;
                // presenter
                com.brinodex.dispetcherdriver.pay_commission.SelectPaymentSystemPresenter presenter1 = mPresenter;

                if (presenter1 != null) {


                    presenter1.startCommissionPayWithCard(getRoot().getContext(), model1);
                }
                break;
            }
            case 2: {
                // model
                com.brinodex.dispetcherdriver.pay_commission.CommissionPaymentModel model2 = mModel;
                // presenter
                com.brinodex.dispetcherdriver.pay_commission.SelectPaymentSystemPresenter presenter2 = mPresenter;

                if (presenter2 != null) {


                    presenter2.clearSavedPaymentCard(model2);
                }
                break;
            }
            case 3: {
                // model
                com.brinodex.dispetcherdriver.pay_commission.CommissionPaymentModel model3 = mModel;
                // presenter
                com.brinodex.dispetcherdriver.pay_commission.SelectPaymentSystemPresenter presenter3 = mPresenter;

                if (presenter3 != null) {


                    presenter3.requestGooglePayTransactionModel(getRoot().getContext(), model3);
                }
                break;
            }
            case 4: {
                // presenter
                com.brinodex.dispetcherdriver.pay_commission.SelectPaymentSystemPresenter presenter4 = mPresenter;

                if (presenter4 != null) {


                    presenter4.startCommissionPayWithIBox(getRoot().getContext());
                }
                break;
            }
            case 5: {
                // model
                com.brinodex.dispetcherdriver.pay_commission.CommissionPaymentModel model4 = mModel;
                // presenter
                com.brinodex.dispetcherdriver.pay_commission.SelectPaymentSystemPresenter presenter5 = mPresenter;

                if (presenter5 != null) {


                    presenter5.startCommissionPayWithPrivat(getRoot().getContext(), model4);
                }
                break;
            }
            case 6: {
                // presenter
                com.brinodex.dispetcherdriver.pay_commission.SelectPaymentSystemPresenter presenter6 = mPresenter;

                if (presenter6 != null) {


                    presenter6.startCommissionPayWithTransfer(getRoot().getContext());
                }
                break;
            }
        }
    }
}
