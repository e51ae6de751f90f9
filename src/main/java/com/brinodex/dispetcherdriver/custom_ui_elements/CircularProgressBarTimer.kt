/*
 * Shows a countdown inside an inflated circular layout, driving a progress bar and
 * seconds/hundredths text from a CountDownTimer that ticks every 10 ms. Each start() call cancels
 * any running timer, replaces the tick/finish callbacks and starts a new countdown. With
 * continueAfterStop, the same timer restarts after each finish, and the display keeps counting
 * past zero as a minus-signed elapsed time instead of going back to the full duration.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.show
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

class CircularProgressBarTimer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var waitingTimeInMillis: Long = 60000
    private var timer: CountDownTimer? = null
    /**
     * Assigned in start() before the timer exists, so the timer callbacks never read it
     * uninitialised.
     */
    private lateinit var onTickListener: OnTickListener

    init {
        FrameLayout.inflate(context, R.layout.layout_circular_progressbar_timer, this)
    }

    fun start( waitingTimeInMillis: Long,
               continueAfterStop: Boolean,
               onTick: (Long) -> Unit,
               onFinish: () -> Unit) {
        this.waitingTimeInMillis = waitingTimeInMillis

        onTickListener = object : OnTickListener {
            override fun tick(millisLeft: Long) {
                onTick(millisLeft)
            }

            override fun finish() {
                onFinish()
            }
        }

        timer?.cancel()
        timer = object : CountDownTimer(waitingTimeInMillis, 10) {
            // Counts finished runs, so later runs can be shown as time past the first deadline.
            var loopNumber = 0
            override fun onFinish() {
                loopNumber++
                updateTimerText(0)
                onTickListener.finish()
                if (continueAfterStop) {
                    this.start()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // With 60000 ms and one finished run, 59000 ms left becomes -1000 and is shown as
                // minus 01.00; the raw value still goes to onTick.
                updateTimerText(millisUntilFinished - waitingTimeInMillis * loopNumber)
                onTickListener.tick(millisUntilFinished)
            }
        }
        timer?.start()
    }

    fun stop() {
        timer?.cancel()
    }

    private fun updateTimerText(millisecondsAbsolute: Long) {
        var milliseconds = millisecondsAbsolute
        // Time past the end of the first run (when the timer keeps restarting) is negative and shown with a minus sign
        if (milliseconds < 0) {
            findViewById<TextView>(R.id.circularTimerMinus).show()
            milliseconds = milliseconds.absoluteValue
            findViewById<ProgressBar>(R.id.circularTimerProgressBar)?.progress = 0
        } else {
            findViewById<TextView>(R.id.circularTimerMinus).hide()
            // For example, 30000 of 60000 ms gives progress 500.
            findViewById<ProgressBar>(R.id.circularTimerProgressBar)?.progress = (milliseconds.toDouble() / waitingTimeInMillis * 1000).roundToInt()
        }

        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds)
        // Hundredths of a second: 1234 ms gives 123 % 100 = 23.
        val millisecondsModulo =
            (milliseconds / 10 % 100)

        findViewById<TextView>(R.id.circularTimerSeconds)?.text = String.format("%02d", seconds)
        findViewById<TextView>(R.id.circularTimerMilliseconds)?.text =
            String.format("%02d", millisecondsModulo)
    }
}
