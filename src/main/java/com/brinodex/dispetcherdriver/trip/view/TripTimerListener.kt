package com.brinodex.dispetcherdriver.trip.view

/**
 * Invoked once per timer run, when remaining time drops below expiringInterval.
 */
interface TripTimerListener {

    /**
     * Колбэк, вызываемый по истечении определённого периода до конца работы таймера.
     */
    fun onExpire()
}
