/*
 * Turns a push notification JSON payload into a Push object: it reads the type, optional display
 * fields, the "data" object, the sound and orderId, and then the Intent for the screen that
 * handles that type. The init block reads infoFromServer before it calls
 * getIntentToActivityByType, because that method and its helper addFieldsToIntent read keys from
 * that object. getIntentToActivityByType writes to the intent property as it runs and returns the
 * same Intent. The init block then adds a task flag and the push id extra. A JSONException stops
 * the rest of the parse, and fields not yet read keep their defaults.
 */
package com.brinodex.dispetcherdriver.Push

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.google.gson.Gson
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.BuildConfig
import com.brinodex.dispetcherdriver.DriversAnotherActivity
import com.brinodex.dispetcherdriver.EditProfileActivity
import com.brinodex.dispetcherdriver.ExtraIncome.ExtraIncomeActivity
import com.brinodex.dispetcherdriver.InformativePushActivity
import com.brinodex.dispetcherdriver.MyBalanceActivity
import com.brinodex.dispetcherdriver.TruckMaps.TruckMapsActivity
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.advert_board.view.AdvertFeedbackListActivity
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertFeedbackListViewModel
import com.brinodex.dispetcherdriver.my_profile.view.MyProfileActivity
import com.brinodex.dispetcherdriver.service_activation.ServiceActivationActivity
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity
import com.brinodex.dispetcherdriver.trip.details.view.TripDetailsActivity
import com.brinodex.dispetcherdriver.trip.execution.view.TripExecutionActivity
import com.brinodex.dispetcherdriver.trip.list.view.MyTripsActivity
import com.brinodex.dispetcherdriver.trip.model.TripPreview
import com.brinodex.dispetcherdriver.trip.regular_order_change.service.RegularOrderChangesIds
import com.brinodex.dispetcherdriver.trip.regular_order_change.view.RegularOrderChangesActivity
import com.brinodex.dispetcherdriver.trip.service.TripIdentification
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class Push(json: JSONObject) {

    /**
     * Each constant's textRepresentation is the string expected in the payload's "type" field.
     */
    enum class Type(
        val textRepresentation: String
    ) {
        NEW_ORDER("newOrder"),
        ASSIGN_ORDER("assignOrder"),
        INFORMATIVE("informative"),

        OFFER_DELIVERED("offerDelivered"),
        OFFER_SEEN("offerSeen"),

        ORDER_MESSAGE_DELIVERED("orderMessageDelivered"),
        ORDER_MESSAGE_SEEN("orderMessageSeen"),

        UPDATED_OFFER("updatedOffer"),

        COMPANY_CANCEL_ORDER("companyCancelOrder"),

        NEW_ASSISTANT("newAssistant"),
        ASSISTANT_CANCEL_ASSISTING("assistantCancelAssisting"),
        DRIVER_CANCEL_ASSISTING("driverCancelAssisting"),

        ASSISTANT_ASSIGNED_ORDER("assistantAssignedOrder"),
        ASSISTANT_CANCELED_ORDER("assistantCanceledOrder"),
        DRIVER_CANCELED_ORDER("driverCanceledOrder"),
        ASSISTING_APPROVED("assistingApproved"),
        ORDER_DELIVERED("orderDelivered"),

        DRIVER_PAID_ORDER_COMMISSION("driverPaidOrderCommission"),
        DRIVER_APPROVED_ASSIGNED_ORDER("driverApprovedAssignedOrder"),

        RESTORE_ORDER_SEARCH("restoreOrderSearch"),

        DISCOUNT_PLACE_PUSH("discountPlacePush"),

        HOLD_ORDER_EXPIRES("holdOrderExpires"),
        HOLD_ORDER_EXPIRED("holdOrderExpired"),

        CLIENT_PUSH("clientPush"),
        TEST_PUSH("testPush"),

        GEOFENCE_TRIGGERED("geofenceTriggered"),
        SENT_MONEY("sentMoney"),
        HOLD_ORDERS_NOTIFY("holdOrdersNotify"),
        HOLD_ORDER_NOTIFY("holdOrderNotify"),

        SUBSCRIPTION_EXPIRING("subscriptionExpiring"),
        SUBSCRIPTION_EXPIRED("subscriptionExpired"),

        NEW_ADVERT_QUESTION("newAdvertQuestion"),
        NEW_ADVERT_ANSWER("newAdvertAnswer"),

        HELD_ORDER_ACCEPTED_BY_ANOTHER_DRIVER("heldOrderAcceptedByAnotherDriver"),

        IBOX_ORDER_PAID_EXTENDED("iboxOrderPaidExtended"),
        IBOX_ORDER_PAID_ACTIVATED("iboxOrderPaidActivated"),
        IBOX_ORDER_PAID("iboxOrderPaid"),
        IBOX_EXTENDED("iboxExtended"),
        IBOX_ACTIVATED("iboxActivated"),
        IBOX_NOT_ACTIVATED("iboxNotActivated"),

        TRANSFER_ORDER_PAID_EXTENDED("transferOrderPaidExtended"),
        TRANSFER_ORDER_PAID_ACTIVATED("transferOrderPaidActivated"),
        TRANSFER_ORDER_PAID("transferOrderPaid"),
        TRANSFER_EXTENDED("transferExtended"),
        TRANSFER_ACTIVATED("transferActivated"),
        TRANSFER_NOT_ACTIVATED("transferNotActivated"),

        EDIT_REGULAR_ORDER("editRegularOrder"),

        DEMO_ORDERS_RELOADED("demoOrdersReloaded");

        companion object {
            @JvmStatic
            fun fromString(type: String): Type? {
                for (candidate in values()) {
                    if (candidate.textRepresentation.equals(type, ignoreCase = true)) {
                        return candidate
                    }
                }
                return null
            }
        }
    }

    /**
     * Null when the payload's type string matches no constant.
     */
    var type: Type? = null
    /**
     * Holds the payload's "data" object. It is null until init reaches the "data" read, and both
     * isPremiumOrder and getIntentToActivityByType dereference it with !!.
     */
    var infoFromServer: JSONObject? = null
    /**
     * Set from "pushId" only for types that are not on-screen only; stays null when that key is
     * absent.
     */
    var id: String? = null

    var title: String? = null
    var text: String? = null

    /**
     * Ends as -1 when "data" has no orderId; stays 0 if parsing failed before that point.
     */
    var orderId = 0

    /**
     * Assigned by getIntentToActivityByType during init; null only if init stopped before that
     * call.
     */
    var intent: Intent? = null

    /**
     * Replaced by the payload's "sound" value once parsing reaches it.
     */
    var sound = "default"

    /**
     * False when the key is absent or when getBoolean cannot read its value as a boolean, since
     * that JSONException is caught here.
     */
    val isPremiumOrder: Boolean
        get() {
            return try {
                if (infoFromServer!!.has("isPremiumOrder")) {
                    infoFromServer!!.getBoolean("isPremiumOrder")
                } else false
            } catch (e: JSONException) {
                Log.e(TAG, e.message.toString())
                false
            }
        }

    init {
        try {
            // A payload without "type" throws here, so every field keeps its default and no intent
            // is built.
            val typestr = json.getString("type")
            type = Type.fromString(typestr)

            // For these types "title" and "alert" are required: if either is missing, getString
            // throws and the rest of init is skipped.
            if (!PushReceiver.isOnlyOnScreenPush(type!!)) {
                // title, alert and pushId are only read for pushes that are not on-screen only
                title = json.getString("title")
                // alert is the message text
                text = json.getString("alert")

                // pushId is optional
                try {
                    // The inner catch keeps a missing pushId from aborting the outer parse.
                    id = json.getString("pushId")
                } catch (e: JSONException) {
                }
            }
            // "data" and "sound" are required for every type, and they must be read before the
            // intent is built.
            infoFromServer = json.getJSONObject("data")
            sound = json.getString("sound")

            // -1 marks a push without an order, for example {"data":{}} gives -1 while
            // {"data":{"orderId":42}} gives 42.
            orderId =
                if (infoFromServer!!.has("orderId")) infoFromServer!!.getInt("orderId") else -1

            // Runs only after infoFromServer is set, because most branches deserialize or read
            // keys from it.
            val intent = getIntentToActivityByType(type)
            if (intent != null) {
                // NEW_TASK lets the intent be started from a non-activity context, as Android
                // requires outside an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (id != null) {
                    // The push id goes under PUSH_ID_EXTRA only when the payload supplied one.
                    intent.putExtra(PUSH_ID_EXTRA, id)
                }
                this.intent = intent
            }
        } catch (e: JSONException) {
            Log.e(TAG, e.message.toString())
        }
    }

    /**
     * Each branch replaces the default intent or adds extras to it. Types with no branch, such as
     * OFFER_SEEN or TEST_PUSH, return the default. A JSONException inside a branch is logged, and
     * the method returns whatever intent was assigned last, often the tile menu one.
     */
    fun getIntentToActivityByType(type: Type?): Intent? {
        // types without a dedicated screen open the tile menu
        intent = Intent(ApplicationGlobals.getInstance().mContext, TileMenuActivity::class.java)
        try {
            when (type) {
                // Gson maps the whole data object to TripPreview, and its tripIdentification tells
                // the details screen which trip to show. The extra asks that screen to refresh the
                // push trip list.
                Type.NEW_ORDER -> intent = TripDetailsActivity.newIntent(
                    ApplicationGlobals.getInstance().mContext,
                    Gson().fromJson(
                        infoFromServer.toString(),
                        TripPreview::class.java
                    ).tripIdentification
                ).putExtra("updatePushTripsList", true)
                // Both the assignment and the company cancellation open the trip execution screen
                // for the identified trip.
                Type.ASSIGN_ORDER, Type.COMPANY_CANCEL_ORDER -> intent =
                    TripExecutionActivity.newIntent(
                        ApplicationGlobals.getInstance().mContext,
                        Gson().fromJson(
                            infoFromServer.toString(),
                            TripPreview::class.java
                        ).tripIdentification
                    )
                Type.RESTORE_ORDER_SEARCH -> intent = TripDetailsActivity.newIntent(
                    ApplicationGlobals.getInstance().mContext,
                    Gson().fromJson(
                        infoFromServer.toString(),
                        TripPreview::class.java
                    ).tripIdentification
                )
                // Of html, title and url, only the keys present in data are copied as extras.
                Type.INFORMATIVE -> {
                    intent = (Intent(
                        ApplicationGlobals.getInstance().mContext,
                        InformativePushActivity::class.java
                    ))
                    addFieldsToIntent(intent, arrayOf("html", "title", "url"))
                }
                // Keeps the tile menu intent and only adds the orderId extra.
                Type.UPDATED_OFFER -> addFieldsToIntent(intent, arrayOf("orderId"))
                Type.NEW_ASSISTANT, Type.DRIVER_CANCEL_ASSISTING -> intent =
                    (Intent(
                        ApplicationGlobals.getInstance().mContext,
                        DriversAnotherActivity::class.java
                    ))
                Type.SENT_MONEY -> {
                    intent = (Intent(
                        ApplicationGlobals.getInstance().mContext,
                        EditProfileActivity::class.java
                    ))
                    // Makes the profile screen open on balance history.
                    intent!!.putExtra("balanceHistory", true)
                }
                Type.ASSISTING_APPROVED, Type.ASSISTANT_CANCEL_ASSISTING -> intent =
                    (Intent(
                        ApplicationGlobals.getInstance().mContext,
                        MyProfileActivity::class.java
                    ))
                // Every assistant, delivery, commission and hold-expiry event listed here opens
                // trip execution for the trip in the data object.
                Type.ASSISTANT_ASSIGNED_ORDER, Type.ASSISTANT_CANCELED_ORDER, Type.DRIVER_CANCELED_ORDER, Type.ORDER_DELIVERED, Type.DRIVER_PAID_ORDER_COMMISSION, Type.DRIVER_APPROVED_ASSIGNED_ORDER, Type.HOLD_ORDER_EXPIRES, Type.HOLD_ORDER_EXPIRED -> intent =
                    TripExecutionActivity.newIntent(
                        ApplicationGlobals.getInstance().mContext,
                        Gson()
                            .fromJson(infoFromServer.toString(), TripPreview::class.java)
                            .tripIdentification
                    )
                Type.DISCOUNT_PLACE_PUSH -> {
                    intent = Intent(
                        ApplicationGlobals.getInstance().mContext,
                        TruckMapsActivity::class.java
                    )
                    // Passes the place id and its coordinates to the map, when data contains them.
                    addFieldsToIntent(intent, arrayOf("placeId", "lat", "lon"))
                }
                Type.GEOFENCE_TRIGGERED -> {
                    // Built from raw keys instead of TripPreview. A missing orderId or tripId
                    // makes getLong throw, and the push then keeps the tile menu intent.
                    val tripIdentification = TripIdentification(
                        infoFromServer!!.getLong("orderId"),
                        infoFromServer!!.getLong("tripId"),
                        UserInfo.driverId.toLong()
                    )
                    intent = TripExecutionActivity.newIntent(
                        ApplicationGlobals.getInstance().mContext,
                        tripIdentification
                    )
                    // The flag and the copied status let the execution screen know it was opened
                    // by a geofence event.
                    intent!!.putExtra("fromGeofencePush", true)
                    addFieldsToIntent(intent, arrayOf("status"))
                }
                Type.HOLD_ORDER_NOTIFY -> intent = TripDetailsActivity.newIntent(
                    ApplicationGlobals.getInstance().mContext,
                    Gson().fromJson(
                        infoFromServer.toString(),
                        TripPreview::class.java
                    ).tripIdentification
                )
                // Both events open the trip list instead of a single trip.
                Type.HOLD_ORDERS_NOTIFY, Type.HELD_ORDER_ACCEPTED_BY_ANOTHER_DRIVER -> intent = Intent(
                    ApplicationGlobals.getInstance().mContext,
                    MyTripsActivity::class.java
                )
                Type.CLIENT_PUSH -> {
                    val linkStr = infoFromServer!!.getString("link")
                    val link = Uri.parse(
                        linkStr.replace(
                            "___HOST_NAME___",
                            if (BuildConfig.DEBUG_MODE) PushReceiver.debugHostName else PushReceiver.hostName
                        )
                    )
                    intent = Intent(
                        ApplicationGlobals.getInstance().mContext,
                        ExtraIncomeActivity::class.java
                    )
                    intent!!.putExtra("link", link.toString())
                }
                Type.SUBSCRIPTION_EXPIRING, Type.SUBSCRIPTION_EXPIRED -> {
                    intent = Intent(
                        ApplicationGlobals.getInstance().mContext,
                        ServiceActivationActivity::class.java
                    )
                    // Copies whichever subscription and balance values the data object has, so the
                    // activation screen can show what is owed.
                    addFieldsToIntent(
                        intent,
                        arrayOf("subscriptionFee", "balance", "currency", "canPaySubscriptionWithBonuses")
                    )
                }
                Type.NEW_ADVERT_QUESTION, Type.NEW_ADVERT_ANSWER -> {
                    intent = Intent(
                        ApplicationGlobals.getInstance().mContext,
                        AdvertFeedbackListActivity::class.java
                    )
                    // Opens the feedback list on its question-and-answer kind; advertId,
                    // questionId and answerId pick the thread when present.
                    intent!!.putExtra(
                        "feedbackType",
                        AdvertFeedbackListViewModel.FeedbackType.QA
                    )
                    // SINGLE_TOP reuses this activity if it is already on top instead of stacking
                    // a second copy.
                    intent!!.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFieldsToIntent(intent, arrayOf("advertId", "questionId", "answerId"))
                }
                Type.IBOX_ORDER_PAID_EXTENDED,
                Type.IBOX_ORDER_PAID_ACTIVATED,
                Type.IBOX_ORDER_PAID,
                Type.IBOX_EXTENDED,
                Type.IBOX_ACTIVATED,
                Type.IBOX_NOT_ACTIVATED,

                Type.TRANSFER_ORDER_PAID_EXTENDED,
                Type.TRANSFER_ORDER_PAID_ACTIVATED,
                Type.TRANSFER_ORDER_PAID,
                Type.TRANSFER_EXTENDED,
                Type.TRANSFER_ACTIVATED,
                Type.TRANSFER_NOT_ACTIVATED
                -> {
                    // All these iBox and transfer payment results open the balance screen without
                    // extras.
                    intent = Intent(
                        ApplicationGlobals.getInstance().mContext,
                        MyBalanceActivity::class.java
                    )
                }
                Type.EDIT_REGULAR_ORDER -> {
                    // Gson maps the data object to RegularOrderChangesIds, which the changes
                    // screen uses to find the edited order.
                    intent = RegularOrderChangesActivity.newInstance(
                        ApplicationGlobals.getInstance().mContext,
                        Gson().fromJson(infoFromServer.toString(), RegularOrderChangesIds::class.java)
                    )
                }
                else -> {}
            }
        } catch (e: JSONException) {
            Log.e(TAG, e.message.toString())
        }
        // Returns the same object that is stored in the intent property.
        return intent
    }

    /**
     * Adds to the given intent, and returns it, each listed key that data contains, cast to
     * Serializable. Strings, numbers and booleans pass the cast, but a nested object, array or
     * JSON null fails it. The broad catch then logs the error, and the keys after it are not
     * copied.
     */
    private fun addFieldsToIntent(intent: Intent?, fields: Array<String>): Intent? {
        try {
            for (field in fields) {
                if (infoFromServer!!.has(field)) {
                    intent!!.putExtra(field, infoFromServer!![field] as Serializable)
                }
            }
        } catch (e: java.lang.Exception) {
            Log.e(TAG, e.message.toString())
        }
        return intent
    }

    companion object {
        /**
         * Log tag for every parse error logged here.
         */
        private const val TAG = "PUSH"

        @JvmField
        val PUSH_ID_EXTRA = "PUSH_ID_EXTRA"
    }
}
