/*
 * Binds the service activation layout to four values: balance, subscription fee, currency and
 * whether bonuses can pay. Each setter stores its value, sets one dirty bit under a lock and
 * requests a rebind. executeBindings then snapshots and clears the bits and updates only the views
 * whose inputs changed. Bit 0x10 is set by invalidateAll and is part of every mask tested in
 * executeBindings, so it forces every view to be recomputed, including the two fixed HTML texts
 * that no variable drives.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;

public class ActivityServiceActivationBindingImpl extends ActivityServiceActivationBinding  {

    /**
     * With no included layouts declared here, the toolbar in slot 6 is wrapped by hand in the
     * constructor through ApplicationToolbarBinding.bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views get slots in the bindings array but have no expressions. Slot 6 becomes the
        // included toolbar, and slots 7 and 8 are the card and payWithMoneyButton views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 6);
        sViewsWithIds.put(R.id.card, 7);
        sViewsWithIds.put(R.id.payWithMoneyButton, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * mapBindings walks the inflated tree into a 9-entry array (indices 0 to 8): slots 0 to 5 come
     * from the views' binding tags, and 6 to 8 come from the id table above.
     */
    public ActivityServiceActivationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityServiceActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle; if slot 6 is empty, the toolbar binding passed up
        // is null.
        super(bindingComponent, root, 0
            , (bindings[6] != null) ? com.brinodex.dispetcherdriver.databinding.ApplicationToolbarBinding.bind((View) bindings[6]) : null
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // The binding tags have served their purpose once mapBindings has filled the array, so
        // they are cleared from each bound view.
        this.header.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.payWithBalance.setTag(null);
        this.payWithBonusesLayout.setTag(null);
        this.yourBalance.setTag(null);
        setRootTag(root);
        // This must run after every view field is assigned, because it schedules executeBindings,
        // and that method touches all of them.
        invalidateAll();
    }

    /**
     * This assigns rather than ORs, so any pending variable bits are replaced by 0x10; because
     * every mask in executeBindings contains 0x10, the next pass still recomputes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
     * Maps numeric variable ids to the typed setters, using the same ids those setters pass to
     * notifyPropertyChanged; an unknown id returns false, and a value of the wrong type fails the
     * cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setBalance((String) variable);
        }
        else if (34 == variableId) {
            setSubscriptionFee((Integer) variable);
        }
        else if (14 == variableId) {
            setCurrency((String) variable);
        }
        else if (7 == variableId) {
            setCanPaySubscriptionWithBonuses((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the bit is raised, so the scheduled pass reads the new value. The
     * bits are 0x1 for balance, 0x2 for fee, 0x4 for currency and 0x8 for the bonuses flag.
     */
    public void setBalance(@Nullable String Balance) {
        this.mBalance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches mask 0x16, so only the card description is reformatted.
     */
    public void setSubscriptionFee(@Nullable Integer SubscriptionFee) {
        this.mSubscriptionFee = SubscriptionFee;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Currency appears in both formatted strings, so bit 0x4 matches both 0x16 and 0x15.
     */
    public void setCurrency(@Nullable String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x8 matches only mask 0x18, so only the bonus payment row is updated.
     */
    public void setCanPaySubscriptionWithBonuses(@Nullable Boolean CanPaySubscriptionWithBonuses) {
        this.mCanPaySubscriptionWithBonuses = CanPaySubscriptionWithBonuses;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * This always returns false, because the constructor registered zero local fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing inside the lock means a setter that runs during this pass raises
        // its bit again, and that change is picked up by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String balance = mBalance;
        java.lang.Integer subscriptionFee = mSubscriptionFee;
        java.lang.String currency = mCurrency;
        boolean canPaySubscriptionWithBonuses = false;
        java.lang.Boolean canPaySubscriptionWithBonuses1 = mCanPaySubscriptionWithBonuses;
        java.lang.String yourBalanceText = null;
        java.lang.String cardDescriptionText = null;

        // 0x17 covers balance, fee, currency and invalidation; the bonuses bit is handled
        // separately below.
        if (((dirtyFlags & 0x17L) != 0)) {
            // For example, after setCurrency only, dirtyFlags is 0x4, so both this test (0x16) and
            // the balance test (0x15) pass, while 0x18 does not.
            if (((dirtyFlags & 0x16L) != 0)) {
                // The fee and the currency fill the resource's format arguments in that order.
                cardDescriptionText = String.format(this.mboundView2.getResources().getString(R.string.paid_activation_screen_card_description_android), subscriptionFee, currency);
            }
            if (((dirtyFlags & 0x15L) != 0)) {
                yourBalanceText = String.format(this.yourBalance.getResources().getString(R.string.paid_activation_screen_balance_description), balance, currency);
            }
        }
        // A pass triggered only by balance (0x1) skips this, leaving the local default false
        // unused.
        if (((dirtyFlags & 0x18L) != 0)) {
                // safeUnbox turns a null Boolean into false.
                canPaySubscriptionWithBonuses = androidx.databinding.ViewDataBinding.safeUnbox(canPaySubscriptionWithBonuses1);
        }

        // Only a full invalidation sets these texts, because no variable feeds them.
        if ((dirtyFlags & 0x10L) != 0) {
            com.brinodex.dispetcherdriver.UIUtilsKt.fromHtml(this.header, this.header.getResources().getString(R.string.paid_activation_screen_description));
            com.brinodex.dispetcherdriver.UIUtilsKt.fromHtml(this.payWithBalance, this.payWithBalance.getResources().getString(R.string.paid_activation_screen_balance_button_title));
        }
        // The formatted text is written only under the same mask used to compute it, so a null
        // cardDescriptionText is never applied when only other bits changed.
        if ((dirtyFlags & 0x16L) != 0) {
            com.brinodex.dispetcherdriver.UIUtilsKt.fromHtml(this.mboundView2, cardDescriptionText);
        }
        // The bonus payment row's visibility follows the unboxed flag; a null flag is passed as
        // false.
        if ((dirtyFlags & 0x18L) != 0) {
            com.brinodex.dispetcherdriver.UIUtilsKt.setVisibility(this.payWithBonusesLayout, androidx.databinding.ViewDataBinding.safeUnbox(canPaySubscriptionWithBonuses));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            com.brinodex.dispetcherdriver.UIUtilsKt.fromHtml(this.yourBalance, yourBalanceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): balance
        flag 1 (0x2L): subscriptionFee
        flag 2 (0x4L): currency
        flag 3 (0x8L): canPaySubscriptionWithBonuses
        flag 4 (0x10L): null
    flag mapping end*/
}
