/*
 * Connects the activity_ibox layout to typed references for its views. Either inflate overload
 * builds the view tree from R.layout.activity_ibox and hands its root to bind. bind looks up each
 * required child by id, stops at the first one that is absent, and otherwise passes them all to
 * the private constructor. The result keeps the root and every child in final fields, so callers
 * show getRoot() and then use the fields directly with no further lookups. A missing view makes
 * bind throw rather than return a partly filled object.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader;

/**
 * Holds one reference per required view. Instances come only from bind, since the constructor is
 * private, and no field is reassigned after construction.
 */
public final class ActivityIboxBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot so the ViewBinding
     * contract returns the same object that bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actionButton;

    @NonNull
    public final ImageView divider1;

    @NonNull
    public final ImageView divider2;

    @NonNull
    public final TextView headerFirst;

    @NonNull
    public final TextView headerSecond;

    @NonNull
    public final ImageView iboxTerminal;

    @NonNull
    public final ButtonWithPreloader openMapButton;

    /**
     * The eight Space fields space1 through space8 are bound like any other view, so removing any
     * of them from the layout makes bind fail.
     */
    @NonNull
    public final Space space1;

    @NonNull
    public final Space space2;

    @NonNull
    public final Space space3;

    @NonNull
    public final Space space4;

    @NonNull
    public final Space space5;

    @NonNull
    public final Space space6;

    @NonNull
    public final Space space7;

    @NonNull
    public final Space space8;

    @NonNull
    public final TextView step1Text;

    @NonNull
    public final TextView step2Text;

    private ActivityIboxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionButton,
            @NonNull ImageView divider1, @NonNull ImageView divider2, @NonNull TextView headerFirst,
            @NonNull TextView headerSecond, @NonNull ImageView iboxTerminal,
            @NonNull ButtonWithPreloader openMapButton, @NonNull Space space1, @NonNull Space space2,
            @NonNull Space space3, @NonNull Space space4, @NonNull Space space5, @NonNull Space space6,
            @NonNull Space space7, @NonNull Space space8, @NonNull TextView step1Text,
            @NonNull TextView step2Text) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.headerFirst = headerFirst;
        this.headerSecond = headerSecond;
        this.iboxTerminal = iboxTerminal;
        this.openMapButton = openMapButton;
        this.space1 = space1;
        this.space2 = space2;
        this.space3 = space3;
        this.space4 = space4;
        this.space5 = space5;
        this.space6 = space6;
        this.space7 = space7;
        this.space8 = space8;
        this.step1Text = step1Text;
        this.step2Text = step2Text;
    }

    /**
     * Returns ConstraintLayout rather than View, narrowing the interface's return type so callers
     * need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent, so no container supplies layout params and nothing
     * is attached.
     */
    @NonNull
    public static ActivityIboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is then called on it.
     */
    @NonNull
    public static ActivityIboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching, so the parent only supplies layout
        // params here and the single attach happens in the explicit addView below.
        View root = inflater.inflate(R.layout.activity_ibox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a view is missing the exception is thrown while root
        // is already a child of parent.
        return bind(root);
    }

    /**
     * Looks up 17 children in a fixed order, from actionButton through step2Text. If several are
     * missing, only the first in that order is reported; for example, divider1 is reported before
     * headerFirst.
     */
    @NonNull
    public static ActivityIboxBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Breaking out of this labeled block skips the return and lands on the exception code with
        // id still set to the lookup that failed. The label and the later String share the name
        // missingId, which Java allows because labels have their own namespace.
        missingId: {
            id = R.id.actionButton;
            ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.divider1;
            ImageView divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            ImageView divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.headerFirst;
            TextView headerFirst = ViewBindings.findChildViewById(rootView, id);
            if (headerFirst == null) {
                break missingId;
            }

            id = R.id.headerSecond;
            TextView headerSecond = ViewBindings.findChildViewById(rootView, id);
            if (headerSecond == null) {
                break missingId;
            }

            id = R.id.iboxTerminal;
            ImageView iboxTerminal = ViewBindings.findChildViewById(rootView, id);
            if (iboxTerminal == null) {
                break missingId;
            }

            id = R.id.openMapButton;
            ButtonWithPreloader openMapButton = ViewBindings.findChildViewById(rootView, id);
            if (openMapButton == null) {
                break missingId;
            }

            id = R.id.space1;
            Space space1 = ViewBindings.findChildViewById(rootView, id);
            if (space1 == null) {
                break missingId;
            }

            id = R.id.space2;
            Space space2 = ViewBindings.findChildViewById(rootView, id);
            if (space2 == null) {
                break missingId;
            }

            id = R.id.space3;
            Space space3 = ViewBindings.findChildViewById(rootView, id);
            if (space3 == null) {
                break missingId;
            }

            id = R.id.space4;
            Space space4 = ViewBindings.findChildViewById(rootView, id);
            if (space4 == null) {
                break missingId;
            }

            id = R.id.space5;
            Space space5 = ViewBindings.findChildViewById(rootView, id);
            if (space5 == null) {
                break missingId;
            }

            id = R.id.space6;
            Space space6 = ViewBindings.findChildViewById(rootView, id);
            if (space6 == null) {
                break missingId;
            }

            id = R.id.space7;
            Space space7 = ViewBindings.findChildViewById(rootView, id);
            if (space7 == null) {
                break missingId;
            }

            id = R.id.space8;
            Space space8 = ViewBindings.findChildViewById(rootView, id);
            if (space8 == null) {
                break missingId;
            }

            id = R.id.step1Text;
            TextView step1Text = ViewBindings.findChildViewById(rootView, id);
            if (step1Text == null) {
                break missingId;
            }

            id = R.id.step2Text;
            TextView step2Text = ViewBindings.findChildViewById(rootView, id);
            if (step2Text == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast requires the view passed to bind
            // to be a ConstraintLayout; otherwise a ClassCastException is thrown here instead of
            // the missing-view error.
            return new ActivityIboxBinding((ConstraintLayout) rootView, actionButton, divider1,
                    divider2, headerFirst, headerSecond, iboxTerminal, openMapButton, space1, space2,
                    space3, space4, space5, space6, space7, space8, step1Text, step2Text);
        }
        // Turns the failing id into its full resource name, for example package:id/divider1 when
        // divider1 was the first absent view, so the message names the view rather than a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
