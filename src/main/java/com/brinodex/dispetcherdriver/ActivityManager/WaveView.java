/*
 * Draws a filled shape whose top edge is a sine wave and whose other edges are the view's left,
 * bottom and right sides. Each setter stores its value and calls invalidate, so onDraw runs again.
 * onDraw rebuilds the path from scratch on every pass, using the current width, height and ratios.
 */
package com.brinodex.dispetcherdriver.ActivityManager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The activity gauge: water up to waterLevelRatio of the height whose surface is a sine wave one
 * view wide, with a height of amplitudeRatio of the view and moved sideways by waveShiftRatio of
 * its width. WaveHelper animates the three ratios by their setter names.
 */
public class WaveView extends View {

    public enum ShapeType {
        SQUARE
    }

    /**
     * Anti-aliased so that the sloped wave edge is smooth; its colour is set the same way in all
     * three constructors.
     */
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private ShapeType shapeType = ShapeType.SQUARE;
    private boolean showWave;
    private float waveShiftRatio;
    private float waterLevelRatio = 0.5f;
    private float amplitudeRatio = 0.05f;

    public WaveView(Context context) {
        super(context);
        wavePaint.setColor(Color.parseColor("#b1fd53"));
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.parseColor("#b1fd53"));
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wavePaint.setColor(Color.parseColor("#b1fd53"));
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn until showWave is set, and nothing is drawn while the view has no size.
        if (!showWave || width == 0 || height == 0) {
            return;
        }
        // Y grows downward, so a higher level gives a smaller y; with height 200, a level of 0.5
        // puts the surface at 100, and an amplitude of 0.05 swings it between 90 and 110.
        float surface = height * (1f - waterLevelRatio);
        float amplitude = height * amplitudeRatio;
        // The path field is reused across frames, so it must be emptied or every frame's wave
        // would pile up.
        wavePath.reset();
        wavePath.moveTo(0, height);
        for (int x = 0; x <= width; x++) {
            // One full period spans the width, and the shift adds a fraction of a period; with
            // shift 0.25, x = 0 gives angle pi/2, sin 1, so the curve starts at surface +
            // amplitude.
            double angle = 2 * Math.PI * ((double) x / width + waveShiftRatio);
            wavePath.lineTo(x, surface + amplitude * (float) Math.sin(angle));
        }
        // Dropping to the bottom-right corner and closing back to the starting bottom-left point
        // makes the fill cover everything below the curve.
        wavePath.lineTo(width, height);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
    }
}
