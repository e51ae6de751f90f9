package com.brinodex.dispetcherdriver.Push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brinodex.dispetcherdriver.Application

/**
 * Receives the delete intent of a push notification, which carries the notification's id, and
 * takes that notification away.
 */
class NotificationDismissedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Application.notificationManager.cancel(intent.getIntExtra("notificationId", 0))
    }
}
