/*
 * Draws a thin full-width bar: a dark background strip with a coloured indicator strip on top. The
 * indicator's width is the screen width times a fraction, and its hue runs from red toward green
 * as that fraction grows. An optional handle image can sit below the right end of the bar.
 * `updateBatteryProgress` animates the indicator to a new fraction through `ProgressAnimation`.
 * The static bar width, height and colour are shared by every instance and are also read by that
 * animation, so the most recently built instance sets them for all.
 */
package com.brinodex.dispetcherdriver.ActivityManager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.R;

public class ActivityManagerView extends RelativeLayout {

    final private int backgroundColor = Color.parseColor("#5a5963");

    Context context;

    /**
     * The width is the screen width in pixels; `ProgressAnimation` divides by it to turn a pixel
     * width back into a fraction.
     */
    public static int activityBarWidth;
    public static int activityBarHeight;
    public static int activityColor;

    public boolean withSlidingPanel;
    public boolean withButton;

    LinearLayout activityPercentLayout;
    ImageView imageButton;

    ProgressAnimation progressAnimation;

    WaveHelper mWaveHelper;
    WaveView waveView;

    /**
     * This constructor builds no children and leaves `activityPercentLayout` and
     * `progressAnimation` null, so `updateBatteryProgress` needs one of the other constructors.
     */
    public ActivityManagerView(Context context) {
        super(context);
        this.context = context;
    }

    public ActivityManagerView(Context context, double activityPercentage) {
        super(context);
        this.context = context;

        activityColor = getActivityColor(activityPercentage);
        // The bar height is 6 dp converted to pixels, for example 18 px at density 3.
        activityBarHeight = Math.round(ApplicationGlobals.getInstance().getDensity() * 6.0f);
        activityBarWidth = getActivityBarWidth();

        initializeActivityManager(activityPercentage);
    }

    /**
     * The flags are stored before `initializeActivityManager` runs because it reads them; the
     * two-argument constructor leaves both false.
     */
    public ActivityManagerView(Context context, double activityPercentage, boolean withSlidingPanel, boolean withButton) {
        super(context);
        this.context = context;

        activityColor = getActivityColor(activityPercentage);
        this.withSlidingPanel = withSlidingPanel;
        this.withButton = withButton;
        activityBarHeight = Math.round(ApplicationGlobals.getInstance().getDensity() * 6.0f);
        activityBarWidth = getActivityBarWidth();

        initializeActivityManager(activityPercentage);
    }

    private void initializeActivityManager(double activityPercentage) {
        //для батарейки

        this.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        final LinearLayout activityLayout = new LinearLayout(context);
        LinearLayout.LayoutParams activityLinearLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                activityBarHeight
        );
        activityLayout.setLayoutParams(activityLinearLayoutParams);
        activityLayout.setOrientation(LinearLayout.HORIZONTAL);
        activityLayout.setGravity(Gravity.START);
        activityLayout.setBackgroundColor(backgroundColor);

        activityPercentLayout = new LinearLayout(context);
        activityPercentLayout.setId(View.generateViewId());

        // The indicator width is the bar width times the fraction, for example 1080 px × 0.5 = 540
        // px.
        LinearLayout.LayoutParams indicatorLinearLayoutParams = new LinearLayout.LayoutParams(
                (int) Math.round((double) activityBarWidth * activityPercentage),
                activityBarHeight
        );
        activityPercentLayout.setLayoutParams(indicatorLinearLayoutParams);
        activityPercentLayout.setBackgroundColor(activityColor);

        progressAnimation = new ProgressAnimation(context, activityPercentLayout);
        progressAnimation.setDuration(1000);

        // The background strip is added first so the indicator is drawn over it; with no layout
        // rules, both sit at the top-left.
        ActivityManagerView.this.addView(activityLayout);
        ActivityManagerView.this.addView(activityPercentLayout);

        //если есть выезжающая панель
        if (withSlidingPanel) {
            LayoutParams paramsSlidePanel = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            paramsSlidePanel.addRule(RelativeLayout.BELOW, activityPercentLayout.getId());
        }

        //если есть кнопка
        if (withButton) {
            imageButton = new ImageView(context);
            imageButton.setBackgroundResource(R.drawable.battery_handle);

            LayoutParams linParamsImage = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // The handle's left margin is the bar width minus 52 dp and its top margin is the bar
            // height, which places it just under the bar near the right edge. For example, at
            // density 3 and width 1080 the margins are left 924, top 18 and right 39.
            linParamsImage.setMargins(
                    Math.round(activityBarWidth - ApplicationGlobals.getInstance().getDensity() * 52),
                    activityBarHeight,
                    Math.round(ApplicationGlobals.getInstance().getDensity() * 13),
                    0
            );
            imageButton.setLayoutParams(linParamsImage);
            ActivityManagerView.this.addView(imageButton);

            imageButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    public void openSlidingView() {
    }

    /**
     * The hue is the fraction times 124 degrees: 0 gives red (0°), 0.5 gives 62° and 1 gives green
     * (124°). Saturation is fixed at 0.95 and brightness at 0.75.
     */
    public static int getActivityColor(double activityPercentage) {
        return Color.HSVToColor(new float[]{(float) activityPercentage * 124, 0.95f, 0.75f});
    }

    /**
     * This variant uses full saturation and takes the brightness from the caller;
     * `ProgressAnimation` calls it with 1.0.
     */
    public static int getActivityColor(double activityPercentage, float lightness) {
        return Color.HSVToColor(new float[]{(float) activityPercentage * 124, 1.0f, lightness});
    }

    /**
     * The context must be an Activity or the cast throws. Real metrics give the full physical
     * display width, including any system bars.
     */
    private int getActivityBarWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return Math.round(metrics.widthPixels);
    }

    public void updateBatteryProgress(final double newProgress) {
        // `addView` turned the indicator's LinearLayout params into RelativeLayout params, so this
        // cast matches. Starting from the current width means a call made mid-animation continues
        // from where the bar is now.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activityPercentLayout.getLayoutParams();
        progressAnimation.setParams(params.width, (int) Math.round(newProgress * activityBarWidth));
        activityPercentLayout.startAnimation(progressAnimation);
    }
}
