/*
 * Listener for received pushes; PushReceiver skips the system notification when any listener
 * returns true.
 */
package com.brinodex.dispetcherdriver.Push

interface IPushObserver {
    fun pushReceived(push: Push?): Boolean
}
