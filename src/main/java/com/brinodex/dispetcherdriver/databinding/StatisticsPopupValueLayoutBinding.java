/*
 * Gives typed access to the statistics_popup_value_layout layout: a ConstraintLayout root holding
 * one TextView with id value. inflate builds the tree and passes it to bind, and only bind calls
 * the private constructor, so an instance always holds a found value view.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class StatisticsPopupValueLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView value;

    private StatisticsPopupValueLayoutBinding(ConstraintLayout rootView, TextView value) {
        this.rootView = rootView;
        this.value = value;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static StatisticsPopupValueLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StatisticsPopupValueLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view joins parent only through the explicit addView below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.statistics_popup_value_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StatisticsPopupValueLayoutBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // A null result here leaves id as R.id.value, so the thrown message names that
            // resource.
            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new StatisticsPopupValueLayoutBinding((ConstraintLayout) rootView, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
