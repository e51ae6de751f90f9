/*
 * Lets the user pick a search radius with a seek bar and returns it, in meters, together with
 * filterId. Seek bar progress p stands for 25 + p kilometers, or 25 + p miles when
 * MetricSystemManager.notMetricSystem() is true. The miles case caps progress at 275, which gives
 * 25 to 300 miles. In onCreate the incoming radius is mapped back to a progress value, and each
 * change made by the user recomputes meters and shows the ready button.
 */
package com.brinodex.dispetcherdriver.Filter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.Animations
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.R

import kotlinx.android.synthetic.main.activity_filter_change_radius.*

class FilterChangeRadiusActivity : AbstractBaseActivity() {
    // Passed to setResult as the result code, so the caller must compare resultCode with 666.
    private val CHANGE_RADIUS_REQUEST_CODE = 666

    // Overridden by the "defaultRadius" extra and used when no "radius" extra is given.
    var DEFAULT_RADIUS = 200000
    private var filterId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_change_radius)
        ApplicationGlobals.getInstance().setupToolbar(findViewById(R.id.actionBar), false, resources.getString(R.string.deadhead_radius))
        filterId = intent.getIntExtra("filterId", -1)
        DEFAULT_RADIUS = intent.getIntExtra("defaultRadius", DEFAULT_RADIUS)
        // Text for the case where setProgress below leaves the progress unchanged and so fires no
        // change callback.
        radiusValue.text = MetricSystemManager.getValidDistanceString((intent.getIntExtra("radius", DEFAULT_RADIUS) * 1.0))
        if (MetricSystemManager.notMetricSystem()) {
            radiusSeekBar.setMax(275)
        }
        radiusSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                // Example: progress 25 in metric gives (25 + 25) * 1000 = 50000 meters.
                val radius =
                        if (MetricSystemManager.notMetricSystem()) Math.round(MetricSystemManager.getMetersFromMiles(25 + radiusSeekBar.progress * 1.0)).toInt() else (25 + radiusSeekBar.progress) * 1000
                radiusValue.text = MetricSystemManager.getValidDistanceString((radius * 1.0))
                // Only changes made by the user reveal the ready button, so the initial
                // setProgress does not.
                if (b) showReadyButton()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Example: 200000 meters in metric becomes 200 km and sets progress 175; the miles value
        // is truncated by toInt.
        val radius = if (MetricSystemManager.notMetricSystem()) MetricSystemManager.getMilesFromMeters((intent.getIntExtra("radius", DEFAULT_RADIUS) * 1.0)).toInt() else intent.getIntExtra("radius", DEFAULT_RADIUS) / 1000
        radiusSeekBar.setProgress(radius - 25)
    }

    private fun endActivityWithResult(radius: Int) {
        val intent = Intent()
        intent.putExtra("radius", radius)
        intent.putExtra("filterId", filterId)
        setResult(CHANGE_RADIUS_REQUEST_CODE, intent)
        onBackPressed()
    }

    fun showReadyButton() {
        // Rebinding on every user change makes the click send the latest radius.
        val radius = if (MetricSystemManager.notMetricSystem()) Math.round(MetricSystemManager.getMetersFromMiles((25 + radiusSeekBar.progress * 1.0))).toInt() else (25 + radiusSeekBar.progress) * 1000
        readyButton.setOnClickListener(View.OnClickListener { endActivityWithResult(radius) })
        Animations.alphaAppear(readyButton, 300)
    }
}
