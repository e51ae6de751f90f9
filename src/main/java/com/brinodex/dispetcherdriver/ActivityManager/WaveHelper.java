/*
 * Drives a `WaveView` with three ObjectAnimators played together: a looping horizontal shift, a
 * one-time rise of the water level to half height, and an amplitude that swells and shrinks
 * without end. ObjectAnimator sets each property by name through its setter, so `WaveView` must
 * expose setters for `waveShiftRatio`, `waterLevelRatio` and `amplitudeRatio`. The constructor
 * sets the square shape and builds the set; `start` shows the wave and runs the set, and `cancel`
 * ends it.
 */
package com.brinodex.dispetcherdriver.ActivityManager;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class WaveHelper {

    private WaveView mWaveView;
    private AnimatorSet mAnimatorSet;

    public WaveHelper(WaveView waveView) {
        mWaveView = waveView;
        mWaveView.setShapeType(WaveView.ShapeType.SQUARE);
        initAnimation();
    }

    public void start() {
        // Showing the wave before starting makes it visible from the first animated frame.
        mWaveView.setShowWave(true);
        if (mAnimatorSet != null) {
            mAnimatorSet.start();
        }
    }

    private void initAnimation() {
        List<Animator> animators = new ArrayList<>();

        // horizontal animation.
        // wave waves infinitely.
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(
                mWaveView, "waveShiftRatio", 0f, 1f);
        // With infinite restarts and linear timing, the wave shifts at a steady speed, covering
        // one full shift every 4.5 seconds.
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(4500);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animators.add(waveShiftAnim);

        // vertical animation.
        // water level increases from 0 to half the height.
        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(
                mWaveView, "waterLevelRatio", 0f, 0.5f);
        waterLevelAnim.setDuration(500);
        waterLevelAnim.setInterpolator(new DecelerateInterpolator());
        animators.add(waterLevelAnim);

        // amplitude animation.
        // wave grows big then grows small, repeatedly
        ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(
                mWaveView, "amplitudeRatio", 0.0001f, 0.05f);
        amplitudeAnim.setRepeatCount(ValueAnimator.INFINITE);
        // In reverse mode the amplitude climbs from 0.0001 to 0.05 over 7 s, then falls back over
        // the next 7 s.
        amplitudeAnim.setRepeatMode(ValueAnimator.REVERSE);
        amplitudeAnim.setDuration(7000);
        amplitudeAnim.setInterpolator(new LinearInterpolator());
        animators.add(amplitudeAnim);

        mAnimatorSet = new AnimatorSet();
        // Two of the animators repeat forever, so the set never finishes by itself; only `cancel`
        // stops it.
        mAnimatorSet.playTogether(animators);
    }

    public void cancel() {
        if (mAnimatorSet != null) {
            // `end()` stops the set and jumps its animators to their end values instead of leaving
            // them at their current values.
            mAnimatorSet.end();
        }
    }
}
