/*
 * Binds the activity_invite_assistant layout, whose root is a LinearLayout, to six typed child
 * fields. Both inflate overloads go through bind, which fetches buttonBack, choseCountrySpinner,
 * inviteAssistantButton, loginInput, textView50 and textView52 in that order. It returns a binding
 * only when all six were found. A missing child ends bind with a NullPointerException naming the
 * first absent id, so a layout change that drops or renames one of these views fails at bind time
 * rather than at first use.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader;
import com.brinodex.dispetcherdriver.custom_ui_elements.CountrySpinner;

/**
 * Fields are public final and set once by the private constructor, which only bind calls.
 */
public final class ActivityInviteAssistantBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView buttonBack;

    /**
     * bind assigns the found view to this CountrySpinner type, so a view of another class under
     * this id fails there with ClassCastException.
     */
    @NonNull
    public final CountrySpinner choseCountrySpinner;

    @NonNull
    public final ButtonWithPreloader inviteAssistantButton;

    @NonNull
    public final EditText loginInput;

    @NonNull
    public final TextView textView50;

    @NonNull
    public final TextView textView52;

    private ActivityInviteAssistantBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView buttonBack, @NonNull CountrySpinner choseCountrySpinner,
            @NonNull ButtonWithPreloader inviteAssistantButton, @NonNull EditText loginInput,
            @NonNull TextView textView50, @NonNull TextView textView52) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.choseCountrySpinner = choseCountrySpinner;
        this.inviteAssistantButton = inviteAssistantButton;
        this.loginInput = loginInput;
        this.textView50 = textView50;
        this.textView52 = textView52;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteAssistantBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteAssistantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching is left to addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_invite_assistant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteAssistantBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The id variable is overwritten before every lookup, so at any break it names exactly the
        // lookup that returned null.
        missingId: {
            id = R.id.buttonBack;
            ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }

            id = R.id.choseCountrySpinner;
            CountrySpinner choseCountrySpinner = ViewBindings.findChildViewById(rootView, id);
            if (choseCountrySpinner == null) {
                break missingId;
            }

            id = R.id.inviteAssistantButton;
            ButtonWithPreloader inviteAssistantButton = ViewBindings.findChildViewById(rootView, id);
            if (inviteAssistantButton == null) {
                break missingId;
            }

            id = R.id.loginInput;
            EditText loginInput = ViewBindings.findChildViewById(rootView, id);
            if (loginInput == null) {
                break missingId;
            }

            id = R.id.textView50;
            TextView textView50 = ViewBindings.findChildViewById(rootView, id);
            if (textView50 == null) {
                break missingId;
            }

            id = R.id.textView52;
            TextView textView52 = ViewBindings.findChildViewById(rootView, id);
            if (textView52 == null) {
                break missingId;
            }

            // Casting to LinearLayout assumes the root of the bound tree is one; otherwise this
            // throws ClassCastException even though every child was found.
            return new ActivityInviteAssistantBinding((LinearLayout) rootView, buttonBack,
                    choseCountrySpinner, inviteAssistantButton, loginInput, textView50, textView52);
        }
        // getResourceName yields the qualified name, for example package:id/loginInput when
        // loginInput was the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
