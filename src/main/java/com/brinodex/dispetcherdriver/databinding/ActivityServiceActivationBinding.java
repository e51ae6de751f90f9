/*
 * Declares the abstract data binding base for the service activation screen. It holds final
 * references to the toolbar binding and the screen's views, plus four bindable variables whose
 * setters are left abstract for a generated subclass. The getters return the stored fields. The
 * static inflate and bind helpers go through ViewDataBinding with either the default binding
 * component or one passed in, always for the activity_service_activation layout.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView;

public abstract class ActivityServiceActivationBinding extends ViewDataBinding {
    @NonNull
    public final ApplicationToolbarBinding actionBar;
    @NonNull
    public final LinearLayout card;
    @NonNull
    public final TextView header;
    @NonNull
    public final UnderLineClickableTextView payWithBalance;
    @NonNull
    public final LinearLayout payWithBonusesLayout;
    @NonNull
    public final TextView payWithMoneyButton;
    @NonNull
    public final TextView yourBalance;
    /**
     * The bindable variables are nullable wrapper types and hold null until a subclass setter
     * stores a value.
     */
    @Bindable
    protected Integer mSubscriptionFee;
    @Bindable
    protected String mCurrency;
    @Bindable
    protected String mBalance;
    @Bindable
    protected Boolean mCanPaySubscriptionWithBonuses;

    protected ActivityServiceActivationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ApplicationToolbarBinding actionBar, LinearLayout card,
            TextView header, UnderLineClickableTextView payWithBalance,
            LinearLayout payWithBonusesLayout, TextView payWithMoneyButton, TextView yourBalance) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.card = card;
        this.header = header;
        this.payWithBalance = payWithBalance;
        this.payWithBonusesLayout = payWithBonusesLayout;
        this.payWithMoneyButton = payWithMoneyButton;
        this.yourBalance = yourBalance;
    }

    /**
     * Implemented by the generated subclass; the matching getter only returns whatever that
     * implementation stored in mSubscriptionFee.
     */
    public abstract void setSubscriptionFee(@Nullable Integer subscriptionFee);

    @Nullable
    public Integer getSubscriptionFee() {
        return mSubscriptionFee;
    }

    public abstract void setCurrency(@Nullable String currency);

    @Nullable
    public String getCurrency() {
        return mCurrency;
    }

    public abstract void setBalance(@Nullable String balance);

    @Nullable
    public String getBalance() {
        return mBalance;
    }

    public abstract void setCanPaySubscriptionWithBonuses(
            @Nullable Boolean canPaySubscriptionWithBonuses);

    @Nullable
    public Boolean getCanPaySubscriptionWithBonuses() {
        return mCanPaySubscriptionWithBonuses;
    }

    @NonNull
    public static ActivityServiceActivationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityServiceActivationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout and returns the binding created for it, taking
        // the component as a plain Object.
        return ViewDataBinding.<ActivityServiceActivationBinding>inflateInternal(inflater, R.layout.activity_service_activation, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityServiceActivationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityServiceActivationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Behaves like the attaching form, but with no parent and no attachment.
        return ViewDataBinding.<ActivityServiceActivationBinding>inflateInternal(inflater, R.layout.activity_service_activation, null, false, component);
    }

    public static ActivityServiceActivationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityServiceActivationBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes view is the root of an activity_service_activation layout. The layout
        // id passed here selects which binding class is built.
        return (ActivityServiceActivationBinding)bind(component, view, R.layout.activity_service_activation);
    }
}
