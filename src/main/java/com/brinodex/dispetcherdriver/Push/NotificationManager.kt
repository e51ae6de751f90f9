/*
 * Builds and posts an Android system notification for a Push. The push's sound name picks one of
 * four channels, and that channel supplies the channel id, name and sound. From Android O on, the
 * channel is created again before every notify. A time-based notification id also serves as the
 * request code for both PendingIntents, so each notification keeps its own tap and dismiss
 * intents. Premium orders get the star icon in place of the application icon.
 */
package com.brinodex.dispetcherdriver.Push

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.R

object NotificationManager {

    fun showNotification(push: Push) {
        val channel  = NotificationChannelEnum.getChannelEnum(push)
        // Millis modulo Int.MAX_VALUE fits an Int and is never negative; e.g. 1700000000000 %
        // 2147483647 = 1340435223.
        val notificationId = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
        // Priority and sound set on the builder only take effect below Android O; from O on, the
        // channel's importance and sound govern.
        val builder = NotificationCompat.Builder(Application.getContext(), channel.channelId)
                .setAutoCancel(true)
                .setLargeIcon(getLargeIcon(push))
                .setSmallIcon(getSmallIcon(push))
                .setContentTitle(push.title)
                .setContentText(push.text)
                .setWhen(System.currentTimeMillis())
                .setOnlyAlertOnce(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(push.text))
                .setDeleteIntent(createOnDismissedIntent(Application.getContext(), notificationId))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(channel.soundUri)
                .setChannelId(channel.channelId)
        if (push.intent != null) {
            // The request code is the notification id, so each push gets its own PendingIntent
            // and keeps its own extras.
            builder.setContentIntent(
                PendingIntent.getActivity(ApplicationGlobals.getInstance().mContext, notificationId, push.intent!!,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    else PendingIntent.FLAG_UPDATE_CURRENT)
            )
        }
        // Channels exist only from Android O; creating one whose id is already registered does not
        // change its importance or sound, only its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = android.app.NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(channel.channelId, channel.channelName, importance)
            notificationChannel.enableLights(true)
            notificationChannel.description = channel.channelDescription
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            notificationChannel.setSound(channel.soundUri, audioAttributes)
            Application.notificationManager.createNotificationChannel(notificationChannel)
        }
        Application.notificationManager.notify(notificationId, builder.build())
    }

    /**
     * Decodes a fresh bitmap from the same drawable the small icon uses, on every notification.
     */
    private fun getLargeIcon(push: Push): Bitmap {
        val icon = if (push.isPremiumOrder) R.drawable.icon_star else R.drawable.icon_application
        return BitmapFactory.decodeResource(Application.getContext().resources, icon)
    }

    private fun getSmallIcon(push: Push): Int {
        return if (push.isPremiumOrder) R.drawable.icon_star else R.drawable.icon_application
    }

    /**
     * Fires NotificationDismissedReceiver with the notification id as an extra when the user
     * swipes the notification away; the id as request code keeps each notification's broadcast
     * separate.
     */
    private fun createOnDismissedIntent(context: Context, notificationId: Int): PendingIntent {
        val intent = Intent(context, NotificationDismissedReceiver::class.java)
        intent.putExtra("notificationId", notificationId)
        // 0 means no extra flags on devices below M, where FLAG_IMMUTABLE is unavailable.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        return PendingIntent.getBroadcast(context.applicationContext, notificationId, intent, flag)
    }

    /**
     * One channel per distinct push sound, so each sound gets its own system channel that the user
     * can configure.
     */
    enum class NotificationChannelEnum {
        DEFAULT, NEW_ORDER, VERIFIED_CLIENT, SILENT;

        val channelId: String
            get() = when (this) {
                DEFAULT -> "default_channel_id"
                NEW_ORDER -> "new_order_channel_id"
                VERIFIED_CLIENT -> "verified_client_channel_id"
                SILENT -> "silent_channel_id"
            }

        val channelName: String
            get() = when (this) {
                DEFAULT -> "General notifications"
                NEW_ORDER -> "New orders"
                VERIFIED_CLIENT -> "New order with a verified client"
                SILENT -> "Silent notifications"
            }

        /**
         * Typed Nothing?, so it can only ever be null and the channel gets no description.
         */
        val channelDescription: Nothing?
            get() = null

        /**
         * DEFAULT uses the system notification tone; the others point at raw resources bundled
         * with the app.
         */
        val soundUri: Uri
            get() = when (this) {
                DEFAULT -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                NEW_ORDER -> parseUri(R.raw.push_sound_2)
                VERIFIED_CLIENT -> parseUri(R.raw.push_sound_verified_client)
                SILENT -> parseUri(R.raw.silent)
            }

        private fun parseUri(res: Int): Uri {
            return Uri.parse("android.resource://${Application.getContext().packageName}/$res")
        }

        companion object {
            /**
             * Matches the exact sound file names; any other value, including the "default"
             * PushReceiver supplies when none is sent, falls back to DEFAULT.
             */
            fun getChannelEnum(push: Push): NotificationChannelEnum {
                return when (push.sound) {
                    "silent.wav" -> SILENT
                    "push_sound_2.wav" -> NEW_ORDER
                    "push_sound_verified_client.wav" -> VERIFIED_CLIENT
                    else -> DEFAULT
                }
            }
        }
    }
}
