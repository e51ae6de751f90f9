/*
 * Wires the my-balance screen's layout views into the fields of its base binding and fills one
 * text view with text from a string resource. The constructor collects the inflated views into a
 * 43-slot array through mapBindings, hands the slots to the superclass, clears their tags and
 * calls invalidateAll. invalidateAll sets the single dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and applies the text. No variables
 * or observed fields feed this binding, so after the first pass the text is reapplied only after
 * another invalidateAll.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmevex.libs.OmegaCenterIconButton;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.UIUtilsKt;
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader;
import com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText;
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView;

public class ActivityMyBalanceBindingImpl extends ActivityMyBalanceBinding {

    /**
     * No layouts are registered as includes here; instead, the constructor wraps the toolbar in
     * slot 3 with ApplicationToolbarBinding.bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array built by mapBindings. Slots 0 to 2 are not listed
     * here; they hold the tagged views whose tags the constructor later clears.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so even a pass before invalidateAll would see bit 0x1.
     * invalidateAll then narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 3);
        sViewsWithIds.put(R.id.mainView, 4);
        sViewsWithIds.put(R.id.balanceHistoryLayout, 5);
        sViewsWithIds.put(R.id.textView37, 6);
        sViewsWithIds.put(R.id.arrow, 7);
        sViewsWithIds.put(R.id.commissionPercent, 8);
        sViewsWithIds.put(R.id.cardOperationsHistory, 9);
        sViewsWithIds.put(R.id.cardOperationsHistoryText, 10);
        sViewsWithIds.put(R.id.emailForReceipt, 11);
        sViewsWithIds.put(R.id.emailForReceiptText, 12);
        sViewsWithIds.put(R.id.textView13, 13);
        sViewsWithIds.put(R.id.userBalanceTextView, 14);
        sViewsWithIds.put(R.id.refillBalanceButton, 15);
        sViewsWithIds.put(R.id.sendMoneyText, 16);
        sViewsWithIds.put(R.id.savedCardLayout, 17);
        sViewsWithIds.put(R.id.savedCardTitle, 18);
        sViewsWithIds.put(R.id.savedCardTitleBold, 19);
        sViewsWithIds.put(R.id.savedCardNumber, 20);
        sViewsWithIds.put(R.id.removeSavedCardButton, 21);
        sViewsWithIds.put(R.id.addCardLayout, 22);
        sViewsWithIds.put(R.id.addCardText, 23);
        sViewsWithIds.put(R.id.imageView46, 24);
        sViewsWithIds.put(R.id.addCardButton, 25);
        sViewsWithIds.put(R.id.textView3, 26);
        sViewsWithIds.put(R.id.cardNumberEditText, 27);
        sViewsWithIds.put(R.id.saveCard, 28);
        sViewsWithIds.put(R.id.saveAssistantCardGroup, 29);
        sViewsWithIds.put(R.id.payoutCardLayout, 30);
        sViewsWithIds.put(R.id.payoutCardTitle, 31);
        sViewsWithIds.put(R.id.payoutCardNumber, 32);
        sViewsWithIds.put(R.id.removeCardButton, 33);
        sViewsWithIds.put(R.id.subscriptionExtensionLayout, 34);
        sViewsWithIds.put(R.id.daysLeftLabel, 35);
        sViewsWithIds.put(R.id.daysLeft, 36);
        sViewsWithIds.put(R.id.serviceStatus, 37);
        sViewsWithIds.put(R.id.prolongSubscriptionButton, 38);
        sViewsWithIds.put(R.id.darkBackground, 39);
        sViewsWithIds.put(R.id.payComissionLayout, 40);
        sViewsWithIds.put(R.id.loadingPanel, 41);
        sViewsWithIds.put(R.id.imageView11, 42);
    }
    // views
    private final TextView mboundView2;

    public ActivityMyBalanceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 43 is the array length: the highest slot, 42, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityMyBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Each cast follows the slot numbers in sViewsWithIds, and
        // when slot 3 is empty the toolbar binding is passed as null instead of failing.
        super(bindingComponent, root, 0
            , bindings[3] != null ? ApplicationToolbarBinding.bind((View) bindings[3]) : null
            , (OmegaCenterIconButton) bindings[25]
            , (ConstraintLayout) bindings[22]
            , (TextView) bindings[23]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[5]
            , (CustomEditText) bindings[27]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (ImageView) bindings[39]
            , (TextView) bindings[36]
            , (TextView) bindings[35]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[12]
            , (ImageView) bindings[42]
            , (ImageView) bindings[24]
            , (RelativeLayout) bindings[41]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (FrameLayout) bindings[40]
            , (ConstraintLayout) bindings[30]
            , (TextView) bindings[32]
            , (TextView) bindings[31]
            , (UnderLineClickableTextView) bindings[38]
            , (TextView) bindings[15]
            , (ImageView) bindings[33]
            , (ImageView) bindings[21]
            , (Group) bindings[29]
            , (ButtonWithPreloader) bindings[28]
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (UnderLineClickableTextView) bindings[16]
            , (TextView) bindings[37]
            , (LinearLayout) bindings[34]
            , (TextView) bindings[13]
            , (TextView) bindings[26]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            );
        // The tags that let mapBindings find these views are removed once the views are held in
        // fields.
        this.deviceLayout.setTag(null);
        this.mainLayout.setTag(null);
        // Kept private because only this class writes its text.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so a lookup from the root returns it.
        setRootTag(root);
        // Schedules the first executeBindings, which is the pass that fills mboundView2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed because 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that executeBindings uses to clear the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and reports true for any variable ID.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step matters: an invalidateAll that lands
        // afterwards sets the bit again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x1, so this pass sets the text. A later
        // pass with flags 0 skips it.
        if ((dirtyFlags & 0x1L) != 0) {

                // The string is loaded through the view's own resources and handed, together with
                // the view, to UIUtilsKt.fromHtml.
                UIUtilsKt.fromHtml(this.mboundView2, this.mboundView2.getResources().getString(R.string.activity_my_balance_virtual_dispatcher_service));
        }
    }
}
