/*
 * Seven effects are loaded into one SoundPool, which allows up to six concurrent streams, and are
 * then played by name. One-shot sounds play once at full volume. Ticking loops at 0.4 volume until
 * stopTicking, and tickingEnabled with tickingSoundStreamId keeps a repeated start from opening
 * another stream. Order-gone sounds are throttled per order id over 5 seconds, and they play only
 * while the global context is a resumed activity.
 */
package com.brinodex.dispetcherdriver

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

class SoundManager {

    var soundPool: SoundPool
    /**
     * Sample ids returned by load, which play takes as its first argument.
     */
    var tickingSound: Int = 0
    var orderInnerPushSound: Int = 0
    var orderInnerBestPushSound: Int = 0
    var orderInnerGoOutSound: Int = 0
    var notDialed: Int = 0
    var upToDateConfirmed: Int = 0
    var upToDateNotConfirmed: Int = 0

    /**
     * Stream id of the looping tick, or 0 when no loop is playing; stopTicking stops it.
     */
    var tickingSoundStreamId: Int = 0
    var tickingEnabled: Boolean = false

    /**
     * Maps an order id to the millis when it was last recorded. It is declared read-only but holds
     * a mutable map, which playSound casts and writes.
     */
    var recentlyGoneOrders: Map<String, Long> = mutableMapOf<String, Long>()

    init {
        // API 21 and later build the pool with sonification attributes, while older devices use
        // the legacy constructor on the music stream.
        soundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION) // SoundPool is for sonifications
                    .build()

            SoundPool.Builder()
                    .setMaxStreams(6) // Maximum number of streams that can play simultaneously
                    .setAudioAttributes(audioAttributes) // Set audio attributes
                    .build()
        } else {
            SoundPool(6, AudioManager.STREAM_MUSIC, 0)
        }
        val context = ApplicationGlobals.getInstance().mContext
        tickingSound = soundPool.load(context, R.raw.ticking, 1)
        orderInnerPushSound = soundPool.load(context, R.raw.inner_order_push_sound, 1)
        orderInnerBestPushSound = soundPool.load(context, R.raw.push_sound_best_orders, 1)
        orderInnerGoOutSound = soundPool.load(context, R.raw.whoop, 1)
        notDialed = soundPool.load(context, R.raw.not_dialed, 1)
        upToDateConfirmed = soundPool.load(context, R.raw.up_to_date_confirmed, 1)
        upToDateNotConfirmed = soundPool.load(context, R.raw.up_to_date_not_confirmed, 1)

        soundPool.setOnLoadCompleteListener { _, _, _ ->
        }
    }

    /**
     * Unknown names do nothing. orderId is read only for orderGone, where it must be non-null.
     */
    fun playSound(name: String, orderId: String?) {
        when (name) {
            "newOrder" -> {
                    soundPool.play(orderInnerPushSound, 1f, 1f,
                            0, 0, 1f)
            }
            "bestNewOrder" -> {
                soundPool.play(orderInnerBestPushSound, 1f, 1f,
                        0, 0, 1f)
            }
            "orderGone" -> {
                // Stale entries are pruned first, so an id recorded over 5 seconds ago plays
                // again.
                cleanOldOrderGonePlaysRecords()
                Log.w("GONE_SOUND: ", recentlyGoneOrders.toString() + " " + orderId + " " + System.currentTimeMillis().toString())
                if (!recentlyGoneOrders.containsKey(orderId)) {
                    val context = ApplicationGlobals.getInstance().mContext
                    // When the activity is not resumed, the id is still recorded, so a background
                    // event also mutes a repeat within 5 seconds.
                    if ((context as? AppCompatActivity)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {

                        soundPool.play(orderInnerGoOutSound, 1f, 1f,
                                0, 0, 1f)
                    }
                    val orders = recentlyGoneOrders as MutableMap<String, Long>
                    orders[orderId!!] = System.currentTimeMillis()
                }
            }
        }
    }

    fun cleanOldOrderGonePlaysRecords() {
        val newRecentlyGoneOrders: MutableMap<String, Long> = mutableMapOf<String, Long>()
        for (item in recentlyGoneOrders) {
            // At now = 20000, an entry at 15500 is kept and one at 14000 is dropped.
            if (item.value > System.currentTimeMillis() - 5000) {
                newRecentlyGoneOrders[item.key] = item.value
            }
        }
        // The map is replaced by a fresh mutable one rather than edited in place.
        recentlyGoneOrders = newRecentlyGoneOrders
    }

    fun playNewOrderSound() {
        playSound("newOrder", null)
    }

    fun playBestNewOrderSound() {
        playSound("bestNewOrder", null)
    }

    fun playOrderGoneSound(orderId: String) {
        playSound("orderGone", orderId)
    }

    /**
     * A repeated call while ticking is enabled returns at once, so only one loop stream exists.
     */
    fun startTicking() {
        if (tickingEnabled) {
            return
        }
        tickingEnabled = true
        // The sound starts when the posted runnable runs on the calling thread's looper, unless
        // ticking was stopped or is already playing by then.
        Handler().postDelayed({
            if (tickingEnabled && tickingSoundStreamId == 0) {
                // A loop count of -1 repeats until stopped, and the returned id is kept for
                // stopTicking.
                tickingSoundStreamId = soundPool.play(tickingSound, 0.4f, 0.4f,
                        0, -1, 1f)
            }
        }, 0 )
    }

    fun stopTicking() {
        if (tickingEnabled) {
            // The stream id is also cleared, so a later startTicking can play the loop again.
            soundPool.stop(tickingSoundStreamId)
            tickingSoundStreamId = 0
            tickingEnabled = false
        }
    }

    fun playOrderRelevanceSound(sound: String) {
        // Unknown names map to null and play nothing.
        val soundId = when(sound) {
            "notDialed" -> notDialed
            "upToDateConfirmed" -> upToDateConfirmed
            "upToDateNotConfirmed" -> upToDateNotConfirmed
            else -> null
        }

        if (soundId != null) {
            soundPool.play(soundId, 1f, 1f,
                    0, 0, 1f)
        }
    }
}
