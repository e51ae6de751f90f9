/*
 * Gives typed access to the timer_view layout, whose root is a FloatingPushTimer holding a
 * ClockTimerTextView and a CircleProgressBar. inflate builds the tree and passes it to bind, which
 * resolves the text view, casts the root, then resolves the progress bar. timerLayout and getRoot
 * return the same FloatingPushTimer.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.ClockTimerTextView;
import com.brinodex.dispetcherdriver.trip.list.view.FloatingPushTimer;

public final class TimerViewBinding implements ViewBinding {
    private final FloatingPushTimer rootView;

    public final ClockTimerTextView timerClockTextView;

    /**
     * Same object as rootView; bind passes the one cast root for both.
     */
    public final FloatingPushTimer timerLayout;

    public final CircleProgressBar timerProgressBar;

    private TimerViewBinding(FloatingPushTimer rootView, ClockTimerTextView timerClockTextView,
            FloatingPushTimer timerLayout, CircleProgressBar timerProgressBar) {
        this.rootView = rootView;
        this.timerClockTextView = timerClockTextView;
        this.timerLayout = timerLayout;
        this.timerProgressBar = timerProgressBar;
    }

    @Override
    public FloatingPushTimer getRoot() {
        return rootView;
    }

    public static TimerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TimerViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is added to parent only below, when attachToParent is true.
        View root = inflater.inflate(R.layout.timer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TimerViewBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.timer_clock_text_view;
            ClockTimerTextView timerClockTextView = ViewBindings.findChildViewById(rootView, id);
            if (timerClockTextView == null) {
                break missingId;
            }

            // The cast sits between the two lookups and leaves id unchanged; a root of another
            // type throws ClassCastException before the progress bar is searched for.
            FloatingPushTimer timerLayout = (FloatingPushTimer) rootView;

            // If the clock text is present but the progress bar is not, id holds
            // R.id.timer_progress_bar when the block breaks, and the message names it.
            id = R.id.timer_progress_bar;
            CircleProgressBar timerProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (timerProgressBar == null) {
                break missingId;
            }

            return new TimerViewBinding(timerLayout, timerClockTextView, timerLayout,
                    timerProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
