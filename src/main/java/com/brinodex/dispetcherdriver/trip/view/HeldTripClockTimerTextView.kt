/*
 * Shows a clock countdown and, once the remaining time drops below a set interval, calls a
 * listener's onExpire a single time. setTimer stores the interval, the expired flag and the
 * listener, then starts the countdown. The tick handler set up in init compares each
 * remaining-millis value with the interval and sets the flag. setTimer must run before the first
 * tick, because timerListener is lateinit.
 */
package com.brinodex.dispetcherdriver.trip.view

import android.content.Context
import android.util.AttributeSet

import com.brinodex.dispetcherdriver.custom_ui_elements.ClockTimerTextView

class HeldTripClockTimerTextView(context: Context, attrs: AttributeSet) :
        ClockTimerTextView(context, attrs) {

    private lateinit var timerListener: TripTimerListener
    private var holdOrderExpiresInterval: Long = 0
    /**
     * Passing true to setTimer keeps onExpire from firing for that countdown, and the flag then
     * stays true.
     */
    var timerExpires: Boolean = false
        private set

    init {
        setOnTickListener(
                {millisUntilFinished ->
                    // если время для удержания рейса задержано и колбэк об удержании ещё не был вызван,
                    // то вызываем колбэк, иначе ничего не делаем
                    if (millisUntilFinished < holdOrderExpiresInterval && !timerExpires) {
                        timerExpires = true
                        timerListener.onExpire()
                    } },
                { })
    }

    fun setTimer(endTime: Long,
                 expiringInterval: Long,
                 timerListener: TripTimerListener,
                 timerExpires: Boolean) {

        holdOrderExpiresInterval = expiringInterval
        this.timerExpires = timerExpires
        this.timerListener = timerListener
        startWithEndTime(endTime)
    }
}
