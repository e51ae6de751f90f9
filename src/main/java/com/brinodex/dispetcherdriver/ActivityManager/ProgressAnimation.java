/*
 * Animates a view's width from a start value to a target value given to `setParams`, so
 * `setParams` must run before each start. On every frame it also repaints the view with a radial
 * gradient. The gradient runs from the previous frame's colour through white to a colour taken
 * from the current width as a share of `ActivityManagerView.activityBarWidth`. When the animation
 * ends, the view is left at 0.75 alpha.
 */
package com.brinodex.dispetcherdriver.ActivityManager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ProgressAnimation extends Animation {
    private View view;
    private int deltaWidth;
    private int startWidth;
    int previousColor;

    Animation.AnimationListener animationListener;

    public ProgressAnimation(Context context, View v) {
        super();
        this.view = v;

        this.setAnimationListener(animationListener = new AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setAlpha(0.75f);
            }
        });
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The width is interpolated linearly: with start 540 and delta -270, halfway through (t =
        // 0.5) gives 405.
        view.getLayoutParams().width = (int) (startWidth + (deltaWidth * interpolatedTime));

        // The fraction is the current width over the bar width, for example 405/1080 = 0.375,
        // which gives a hue of about 46.5°.
        int currentColor = ActivityManagerView.getActivityColor((startWidth + (deltaWidth * interpolatedTime)) / ActivityManagerView.activityBarWidth, 1.0f);
        GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{
                previousColor, Color.rgb(255, 255, 255), currentColor
        });
        grad.setGradientType(GradientDrawable.RADIAL_GRADIENT);                                       // радиальный градиент
        // The radius tracks the current width and grows by up to 4 more pixels over the run.
        grad.setGradientRadius(startWidth + (deltaWidth * interpolatedTime) + 4 * interpolatedTime);
        grad.setGradientCenter(0.0f + 6 * interpolatedTime, 0.45f);
        view.setBackground(grad);
        // This frame's colour is remembered as the starting colour of the next frame's gradient.
        previousColor = currentColor;

        // Changing `width` on the params alone does not resize the view; `requestLayout` makes the
        // new width take effect.
        view.requestLayout();
    }

    public void setParams(int startWidth, int newWidth) {
        // The first frame starts from the shared static colour of the last view built, not from
        // the colour that matches the current width.
        previousColor = ActivityManagerView.activityColor;
        this.startWidth = startWidth;
        this.deltaWidth = newWidth - startWidth;
    }

    @Override
    public void setDuration(long durationMillis) {
        super.setDuration(durationMillis);
    }

    @Override
    public boolean willChangeBounds() {
        // Returning true tells the framework that this animation changes the view's layout bounds.
        return true;
    }
}
