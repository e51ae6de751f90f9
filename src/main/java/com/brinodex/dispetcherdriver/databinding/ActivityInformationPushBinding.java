/*
 * Binds the activity_information_push layout to typed fields, including a nested toolbar binding.
 * inflate builds the view tree and passes its root to bind, which finds each required child by id
 * in a fixed order and throws on the first one missing. The actionBar child is not stored as a raw
 * view; it is wrapped by ApplicationToolbarBinding.bind and kept as that nested object.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ActivityInformationPushBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the object that ApplicationToolbarBinding.bind returned for the child with id
     * actionBar, not the child view itself.
     */
    @NonNull
    public final ApplicationToolbarBinding actionBar;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final ImageView darkBackground;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final Button okButton;

    @NonNull
    public final WebView webView;

    private ActivityInformationPushBinding(@NonNull RelativeLayout rootView,
            @NonNull ApplicationToolbarBinding actionBar, @NonNull RelativeLayout bottomLayout,
            @NonNull ImageView darkBackground, @NonNull RelativeLayout mainLayout,
            @NonNull Button okButton, @NonNull WebView webView) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.bottomLayout = bottomLayout;
        this.darkBackground = darkBackground;
        this.mainLayout = mainLayout;
        this.okButton = okButton;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInformationPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. The inflater is given false, so the root is
     * attached once, by addView, after parent has supplied its layout params.
     */
    @NonNull
    public static ActivityInformationPushBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_information_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is actionBar, bottomLayout, darkBackground, mainLayout, okButton, webView, and
     * the first absent one is the id named in the exception.
     */
    @NonNull
    public static ActivityInformationPushBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.actionBar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so anything it raises surfaces
            // before bottomLayout and the later ids are checked.
            ApplicationToolbarBinding binding_actionBar = ApplicationToolbarBinding.bind(actionBar);

            id = R.id.bottomLayout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.darkBackground;
            ImageView darkBackground = ViewBindings.findChildViewById(rootView, id);
            if (darkBackground == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.okButton;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires rootView to be a RelativeLayout; a root of another type throws
            // ClassCastException here after all lookups have passed.
            return new ActivityInformationPushBinding((RelativeLayout) rootView, binding_actionBar,
                    bottomLayout, darkBackground, mainLayout, okButton, webView);
        }
        // For example, with webView absent every earlier lookup succeeds, id holds R.id.webView at
        // the break, and the message ends with its resource name in package:id/webView form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
