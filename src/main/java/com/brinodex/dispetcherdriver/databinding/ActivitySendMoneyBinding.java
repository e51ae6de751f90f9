/*
 * Holds typed references to the views of the send-money layout through a plain view binding, with
 * no variables or rebinding. inflate creates the view tree and hands it to bind. bind looks up
 * each required child by id in a fixed order, and either returns a fully populated binding or
 * throws an exception naming the first missing id. The root ConstraintLayout serves both as the
 * result of getRoot and as the content field. The toolbar is wrapped in its own
 * ApplicationToolbarBinding rather than exposed as a view.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader;
import com.brinodex.dispetcherdriver.custom_ui_elements.CountrySpinner;
import com.brinodex.dispetcherdriver.custom_ui_elements.GradientTextView;

public final class ActivitySendMoneyBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. The same object is also published as content.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the binding for the included toolbar layout, not the toolbar view itself.
     */
    @NonNull
    public final ApplicationToolbarBinding actionBar;
    @NonNull
    public final TextView approxBalanceWorth;
    @NonNull
    public final TextView approxInputWorth;
    @NonNull
    public final TextView balanceLabel;
    @NonNull
    public final GradientTextView balanceValue;
    @NonNull
    public final EditText cashValue;
    @NonNull
    public final CountrySpinner chooseCountrySpinner;
    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * Same instance as rootView, because bind casts the root rather than looking it up.
     */
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextView enterNumberLabel;
    @NonNull
    public final TextView inputLabel;
    @NonNull
    public final TextView noTransferCommissionLabel;
    @NonNull
    public final TextView phoneCode;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final ButtonWithPreloader transferButton;
    @NonNull
    public final TextView transferFundsHint;
    @NonNull
    public final ImageView transferFundsImage;

    /**
     * Private so that instances come only from bind, which passes a view for every argument only
     * after all lookups have succeeded.
     */
    private ActivitySendMoneyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ApplicationToolbarBinding actionBar, @NonNull TextView approxBalanceWorth,
            @NonNull TextView approxInputWorth, @NonNull TextView balanceLabel,
            @NonNull GradientTextView balanceValue, @NonNull EditText cashValue,
            @NonNull CountrySpinner chooseCountrySpinner, @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout content, @NonNull TextView enterNumberLabel,
            @NonNull TextView inputLabel, @NonNull TextView noTransferCommissionLabel,
            @NonNull TextView phoneCode, @NonNull EditText phoneInput,
            @NonNull ButtonWithPreloader transferButton, @NonNull TextView transferFundsHint,
            @NonNull ImageView transferFundsImage) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.approxBalanceWorth = approxBalanceWorth;
        this.approxInputWorth = approxInputWorth;
        this.balanceLabel = balanceLabel;
        this.balanceValue = balanceValue;
        this.cashValue = cashValue;
        this.chooseCountrySpinner = chooseCountrySpinner;
        this.constraintLayout = constraintLayout;
        this.content = content;
        this.enterNumberLabel = enterNumberLabel;
        this.inputLabel = inputLabel;
        this.noTransferCommissionLabel = noTransferCommissionLabel;
        this.phoneCode = phoneCode;
        this.phoneInput = phoneInput;
        this.transferButton = transferButton;
        this.transferFundsHint = transferFundsHint;
        this.transferFundsImage = transferFundsImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySendMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters from XML are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySendMoneyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the result is the layout's own root and not
        // the parent. The view is added manually only when asked. Passing attachToParent true with
        // a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_send_money, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySendMoneyBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported
        int id;
        // The labelled block sends every failed lookup to a single error path. A successful bind
        // returns from the innermost branch, so reaching the end of the block means some view was
        // missing.
        missingId: {
            id = R.id.actionBar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar != null) {
                // The toolbar's own binding is created as soon as its view is found, before the
                // remaining lookups run.
                ApplicationToolbarBinding binding_actionBar = ApplicationToolbarBinding.bind(actionBar);
                id = R.id.approx_balance_worth;
                TextView approxBalanceWorth = ViewBindings.findChildViewById(rootView, id);
                if (approxBalanceWorth != null) {
                    id = R.id.approx_input_worth;
                    TextView approxInputWorth = ViewBindings.findChildViewById(rootView, id);
                    if (approxInputWorth != null) {
                        id = R.id.balanceLabel;
                        TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
                        if (balanceLabel != null) {
                            id = R.id.balanceValue;
                            GradientTextView balanceValue = ViewBindings.findChildViewById(rootView, id);
                            if (balanceValue != null) {
                                // Lookups run in this fixed order. If both cash_value and
                                // phone_input are missing, the error names cash_value because it
                                // is checked first.
                                id = R.id.cash_value;
                                EditText cashValue = ViewBindings.findChildViewById(rootView, id);
                                if (cashValue != null) {
                                    id = R.id.chooseCountrySpinner;
                                    CountrySpinner chooseCountrySpinner = ViewBindings.findChildViewById(rootView, id);
                                    if (chooseCountrySpinner != null) {
                                        id = R.id.constraintLayout;
                                        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (constraintLayout != null) {
                                            // No lookup happens here: content is the root itself.
                                            // The root must be a ConstraintLayout, otherwise this
                                            // cast throws a ClassCastException.
                                            ConstraintLayout content = (ConstraintLayout) rootView;

                                            id = R.id.enterNumberLabel;
                                            TextView enterNumberLabel = ViewBindings.findChildViewById(rootView, id);
                                            if (enterNumberLabel != null) {
                                                id = R.id.inputLabel;
                                                TextView inputLabel = ViewBindings.findChildViewById(rootView, id);
                                                if (inputLabel != null) {
                                                    id = R.id.noTransferCommissionLabel;
                                                    TextView noTransferCommissionLabel = ViewBindings.findChildViewById(rootView, id);
                                                    if (noTransferCommissionLabel != null) {
                                                        id = R.id.phone_code;
                                                        TextView phoneCode = ViewBindings.findChildViewById(rootView, id);
                                                        if (phoneCode != null) {
                                                            id = R.id.phone_input;
                                                            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
                                                            if (phoneInput != null) {
                                                                id = R.id.transferButton;
                                                                ButtonWithPreloader transferButton = ViewBindings.findChildViewById(rootView, id);
                                                                if (transferButton != null) {
                                                                    id = R.id.transferFundsHint;
                                                                    TextView transferFundsHint = ViewBindings.findChildViewById(rootView, id);
                                                                    if (transferFundsHint != null) {
                                                                        id = R.id.transferFundsImage;
                                                                        ImageView transferFundsImage = ViewBindings.findChildViewById(rootView, id);
                                                                        if (transferFundsImage != null) {
                                                                            // Reached only after all sixteen id lookups have
                                                                            // returned non-null views.
                                                                            return new ActivitySendMoneyBinding((ConstraintLayout) rootView, binding_actionBar,
                                                                                    approxBalanceWorth, approxInputWorth, balanceLabel, balanceValue, cashValue,
                                                                                    chooseCountrySpinner, constraintLayout, content, enterNumberLabel, inputLabel,
                                                                                    noTransferCommissionLabel, phoneCode, phoneInput, transferButton, transferFundsHint,
                                                                                    transferFundsImage);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returned null, with id still holding the id of that failed
            // lookup.
            break missingId;
        }
        // getResourceName returns the full package:type/name form, so the message identifies
        // exactly which view is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
