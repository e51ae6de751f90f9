/*
 * Entry point for incoming pushes. It rebuilds the payload into a Push, drops silent types and,
 * for a logged-in user, stores a new order as a trip. It then offers the push to subscribed
 * observers and posts a system notification unless an observer returned true, the type is
 * on-screen only, or it is a new order while logged out. The observer list is guarded by this
 * object's monitor and copied before dispatch. Any parse failure is logged and the push is
 * dropped.
 */
package com.brinodex.dispetcherdriver.Push

import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.brinodex.dispetcherdriver.BuildConfig
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.trip.model.TripListType
import com.brinodex.dispetcherdriver.trip.model.TripPreview
import com.brinodex.dispetcherdriver.trip.service.tripDaoWrite
import org.json.JSONObject
import timber.log.Timber

object PushReceiver {
    private val TAG = PushReceiver::class.java.simpleName

    /**
     * The host (and port) a client push's ___HOST_NAME___ stands for: the backend's, as
     * BuildConfig.BACKEND_URL sets it.
     */
    var hostName: String = java.net.URI(BuildConfig.BACKEND_URL).authority
    var debugHostName = hostName

    //arraylist of observers
    internal var pushObservers: ArrayList<IPushObserver>? = null
    /**
     * Empty, so no push is dropped as silent unless the array is reassigned.
     */
    internal var silentPush = arrayOf<String>()
    /**
     * Types never shown as system notifications; they reach only the observers.
     */
    internal var onlyOnScreenPush = arrayOf("offerDelivered", "offerSeen", "orderMessageDelivered", "orderMessageSeen")

    fun onPushReceive(title: String, text: String, data: String?, pushId: String) {
        // A push without a data payload is ignored without logging.
        data ?: return
        try {
            val dataJSON = JSONObject(data)
            Log.e(TAG, "Push received: $dataJSON")

            val jsonObject = JSONObject()
            jsonObject.put("title", title)
            jsonObject.put("alert", text)
            // An absent sound becomes "default", which NotificationChannelEnum maps to the DEFAULT
            // channel.
            jsonObject.put("sound", dataJSON.optString("sound", "default"))

            // getJSONObject and getString below throw when "data" or "type" is missing, and the
            // outer catch then drops the push.
            val dataInJSONObject = dataJSON.getJSONObject("data")
            dataInJSONObject.put("title", title) // put title into data
            jsonObject.put("data", dataInJSONObject)


            jsonObject.put("type", dataJSON.getString("type"))
            jsonObject.put("pushId", pushId)

            val push = Push(jsonObject)
            var isSilent = false
            for (silentPush in silentPush) {
                // push.type!! throws when Push could not resolve the type; the outer catch drops
                // the push.
                if (push.type!!.textRepresentation == silentPush) {
                    isSilent = true
                    break
                }
            }
            if (isSilent) {
                return
            }
            if(push.type == Push.Type.NEW_ORDER && UserInfo.isLoggedIn()){
                // Trip parsing has its own catch, so a malformed order is only logged and still
                // goes on to observers and the notification.
                try {
                    val trip = Gson().fromJson(push.infoFromServer.toString(), TripPreview::class.java)
                    trip.tripListTypeEnum = TripListType.Push
                    // On the main thread the Async save is used; off it, savePushTrip is called
                    // directly.
                    if(Looper.myLooper() == Looper.getMainLooper()) {
                        tripDaoWrite().savePushTripAsync(trip)
                    } else {
                        tripDaoWrite().savePushTrip(trip)
                    }
                    Timber.tag("PUSH").d("RECIEVED")
                } catch (e : Exception) {
                    e.processError()
                    Timber.tag("PARSE_PUSH_ORDER").e(e)
                }
            }
            var notificationProceed = false
            // Copied under the lock, so observers may subscribe or unsubscribe during their
            // callbacks without breaking the loop.
            val observers = synchronized(this) { pushObservers?.toList() }
            if (observers != null) {
                // Every observer is called, even after one has already returned true.
                for (pushObserver in observers) {
                    val proceeding = pushObserver.pushReceived(push)
                    if (proceeding)
                        notificationProceed = true
                }
            }

            if (!notificationProceed) {
                for (pushString in onlyOnScreenPush) {
                    if (push.type!!.textRepresentation == pushString) {
                        return
                    }
                }
                //Проверка на разлогин
                if (push.type == Push.Type.NEW_ORDER && !UserInfo.isLoggedIn()) return
                NotificationManager.showNotification(push)

            }
        } catch (e: Exception) {
            // Only the message is logged; the stack trace is lost.
            Timber.tag(TAG).e("Push exception: %s", e.message)
        }
    }

    @Synchronized
    fun subscribeObserver(pushObserver: IPushObserver) {
        // The list is created lazily on the first subscription.
        if (pushObservers == null) {
            pushObservers = ArrayList()
        }
        pushObservers!!.add(pushObserver)
    }

    @Synchronized
    fun unsubscribeObserver(pushObserver: IPushObserver) {
        // Throws if no observer was ever subscribed, because the list is still null.
        pushObservers!!.remove(pushObserver)
    }


    /**
     * The same membership test onPushReceive applies inline with its loop.
     */
    fun isSilentPush(type: Push.Type): Boolean {
        return silentPush.toList().contains(type.textRepresentation)
    }

    fun isOnlyOnScreenPush(type: Push.Type): Boolean {
        return onlyOnScreenPush.toList().contains(type.textRepresentation)
    }


}
