package com.brinodex.dispetcherdriver;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

/**
 * Short view animations: fading a view in or out, and sliding a background or text colour from
 * one colour to another.
 */
public final class Animations {

    private Animations() { }

    /**
     * Makes the view visible and fades it in from transparent.
     */
    public static void alphaAppear(View view, int duration) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).setListener(null);
    }

    /**
     * Fades the view out, then makes it invisible and runs endAction, if any.
     */
    public static void alphaDisappear(final View view, int duration, final Runnable endAction) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.animate().setListener(null);
                view.setVisibility(View.INVISIBLE);
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
    }

    public static void animateViewBackground(final View view, int fromColor, int toColor, int duration) {
        ValueAnimator animator = ValueAnimator.ofArgb(fromColor, toColor);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> view.setBackgroundColor((int) a.getAnimatedValue()));
        animator.start();
    }

    /**
     * Runs endAction, if any, once the text has reached toColor.
     */
    public static void animateTextColor(final TextView textView, int fromColor, int toColor, int duration, final Runnable endAction) {
        ValueAnimator animator = ValueAnimator.ofArgb(fromColor, toColor);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> textView.setTextColor((int) a.getAnimatedValue()));
        if (endAction != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    endAction.run();
                }
            });
        }
        animator.start();
    }
}
