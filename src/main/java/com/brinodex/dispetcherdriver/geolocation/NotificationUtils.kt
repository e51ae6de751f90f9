/*
 * Builds the notifications for the location foreground service: one saying the service is working,
 * one for disabled location settings and one for denied permission. They share one channel and one
 * notification ID, so showing any of them replaces whichever is currently displayed. Each has a
 * tap action: open the tile menu, open system location settings, or open this app's details page.
 * All three are built once at construction. On Android O and later the channel is created only
 * when initialNotification is read, so that getter must be used before any show method.
 */
package com.brinodex.dispetcherdriver.geolocation

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity

import timber.log.Timber

class NotificationUtils(context: Context) {

    companion object {
        /**
         * Every show method posts under this one ID, so at most one of the three notifications is
         * visible at a time.
         */
        const val NOTIFICATION_ID = 45123
        private const val CHANNEL_ID = "2342"
        private const val CHANNEL_NAME = "location foreground service"
    }

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * FLAG_IMMUTABLE exists only from API 23. Android 12 and later require an explicit mutability
     * flag, so 0 is used only on older versions.
     */
    private val flag: Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
    /**
     * All PendingIntents use request code 0, but their Intents differ in target and action, so
     * they do not overwrite each other.
     */
    private val openAppIntent =
        PendingIntent.getActivity(
            context,
            0,
            Intent(context, TileMenuActivity::class.java),
            flag
        )
    /**
     * Opens this app's details page in system settings, for the permission-denied notification.
     */
    private val openSettingsIntent =
        PendingIntent.getActivity(
            context, 0,
            Intent().apply {
                action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", context.packageName, null)
            },
            flag
        )

    /**
     * Opens the system location settings, for the settings-disabled notification.
     */
    private val openLocationSettingsIntent =
        PendingIntent.getActivity(
            context, 0,
            Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            flag
        )

    /**
     * PRIORITY_MIN applies only below Android O; from O onward the channel's IMPORTANCE_LOW
     * governs. FOREGROUND_SERVICE_IMMEDIATE asks the system to show it without the display delay
     * newer versions may apply to foreground service notifications.
     */
    private val serviceIsWorkingNotification: Notification =
        NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setSmallIcon(R.drawable.icon_application)
            setContentTitle(context.getString(R.string.location_service_is_working_notification_title))
            setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    context.getString(
                        R.string.location_service_is_working_notification_content
                    )
                )
            )
            setPriority(NotificationCompat.PRIORITY_MIN)
            setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            setContentIntent(openAppIntent)
        }.build()

    private val settingsDisabledNotification =
        NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setSmallIcon(R.drawable.icon_application)
            setContentTitle(context.getString(R.string.location_settings_disabled_notification_title))
            setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    context.getString(
                        R.string.location_settings_disabled_notification_content
                    )
                )
            )
            setPriority(NotificationCompat.PRIORITY_MIN)
            setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            setContentIntent(openLocationSettingsIntent)
        }.build()

    private val permissionDeniedNotification: Notification =
        NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setSmallIcon(R.drawable.icon_application)
            setContentTitle(context.getString(R.string.location_permission_denied_notification_title))
            setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    context.getString(
                        R.string.location_permission_denied_notification_content
                    )
                )
            )
            setPriority(NotificationCompat.PRIORITY_MIN)
            setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            setContentIntent(openSettingsIntent)
        }.build()

    /**
     * Creates or refreshes the channel on every read. Creating a channel with an existing ID does
     * not duplicate it, and the importance the user has chosen is kept.
     */
    val initialNotification: Notification
        get() {
            createOrUpdateChannel()
            return serviceIsWorkingNotification
        }

    /**
     * Replaces the current notification under the shared ID; tapping it opens location settings.
     */
    fun showSettingsDisabledNotification() {
        notificationManager.notify(NOTIFICATION_ID, settingsDisabledNotification)
        Timber.d("settingsDisabledNotification is shown")
    }

    /**
     * Replaces the current notification; tapping it opens the app details page where location
     * permission can be granted.
     */
    fun showPermissionDeniedNotification() {
        notificationManager.notify(NOTIFICATION_ID, permissionDeniedNotification)
        Timber.d("permissionDeniedNotification is shown")
    }

    /**
     * Restores the working notification, for example after settings or permission become available
     * again.
     */
    fun showServiceIsWorkingNotification() {
        notificationManager.notify(NOTIFICATION_ID, serviceIsWorkingNotification)
        Timber.d("serviceIsWorkingNotification is shown")
    }

    /**
     * Below Android O channels do not exist, and the channel ID given to the builders is ignored.
     */
    private fun createOrUpdateChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
    }


}
