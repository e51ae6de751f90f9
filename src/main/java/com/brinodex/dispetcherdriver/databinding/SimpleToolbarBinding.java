/*
 * Gives typed access to the simple_toolbar layout: its root FrameLayout, back-button ImageView and
 * center TextView. Both inflate overloads build the view tree and pass it to bind, which is also
 * the entry point for an existing tree. The constructor is private, so an instance exists only
 * after bind has found every required child.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class SimpleToolbarBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView simpleToolbarBackButton;

    public final TextView simpleToolbarCenterText;

    private SimpleToolbarBinding(FrameLayout rootView, ImageView simpleToolbarBackButton,
            TextView simpleToolbarCenterText) {
        this.rootView = rootView;
        this.simpleToolbarBackButton = simpleToolbarBackButton;
        this.simpleToolbarCenterText = simpleToolbarCenterText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SimpleToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimpleToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and then adding the view by hand keeps the layout
        // params built from parent; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.simple_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SimpleToolbarBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // The first null lookup breaks out with id still set to that view. For example, a found
        // back button but an absent center text reports simple_toolbar_center_text.
        missingId: {
            id = R.id.simple_toolbar_back_button;
            ImageView simpleToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
            if (simpleToolbarBackButton == null) {
                break missingId;
            }

            id = R.id.simple_toolbar_center_text;
            TextView simpleToolbarCenterText = ViewBindings.findChildViewById(rootView, id);
            if (simpleToolbarCenterText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new SimpleToolbarBinding((FrameLayout) rootView, simpleToolbarBackButton,
                    simpleToolbarCenterText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
