/*
 * Gives typed access to the timer_view_without_padding layout: a RelativeLayout root with a
 * ClockTimerTextView and a CircleProgressBar. inflate builds the tree and passes it to bind, which
 * resolves the text view, casts the root, then resolves the progress bar. timerLayout and getRoot
 * return the same RelativeLayout.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.ClockTimerTextView;

public final class TimerViewWithoutPaddingBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ClockTimerTextView timerClockTextView;

    /**
     * Same object as rootView; it comes from the root cast in bind rather than from an id lookup.
     */
    public final RelativeLayout timerLayout;

    public final CircleProgressBar timerProgressBar;

    private TimerViewWithoutPaddingBinding(RelativeLayout rootView,
            ClockTimerTextView timerClockTextView, RelativeLayout timerLayout,
            CircleProgressBar timerProgressBar) {
        this.rootView = rootView;
        this.timerClockTextView = timerClockTextView;
        this.timerLayout = timerLayout;
        this.timerProgressBar = timerProgressBar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static TimerViewWithoutPaddingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TimerViewWithoutPaddingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching; the explicit addView below is the only attachment, done when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.timer_view_without_padding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TimerViewWithoutPaddingBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.timer_clock_text_view;
            ClockTimerTextView timerClockTextView = ViewBindings.findChildViewById(rootView, id);
            if (timerClockTextView == null) {
                break missingId;
            }

            // This cast does not touch id, so a failure here is a ClassCastException, not the
            // missing-view exception.
            RelativeLayout timerLayout = (RelativeLayout) rootView;

            id = R.id.timer_progress_bar;
            CircleProgressBar timerProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (timerProgressBar == null) {
                break missingId;
            }

            // The root is cast a second time for rootView; both casts give the same object.
            return new TimerViewWithoutPaddingBinding((RelativeLayout) rootView,
                    timerClockTextView, timerLayout, timerProgressBar);
        }
        // Only a break reaches here, so id names the text view or the progress bar, whichever
        // lookup came back null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
