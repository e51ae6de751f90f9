/*
 * Turns a MainMenuData snapshot into UI decisions for the tile menu. These are a status icon and
 * label, the list of notice cards to show, the bottom sheet state, and whether a review is forced.
 * Several checks mix server fields with locally stored UserInfo flags, so results depend on both.
 */
package com.brinodex.dispetcherdriver.tile_menu.viewmodel

import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.LocalisationManagers.DateFormatManager
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.Utils.ViewStubData
import com.brinodex.dispetcherdriver.Utils.ViewStubType
import com.brinodex.dispetcherdriver.tile_menu.server.BottomSheetState
import com.brinodex.dispetcherdriver.tile_menu.server.MainMenuData
import com.brinodex.dispetcherdriver.tile_menu.server.RegistrationStep
import java.util.Calendar
import java.util.Date

/**
 * Returns the pair (drawable, string). Moderation wins over everything else. Green needs the
 * account to be online and activated, with no subscription due. All other cases give red.
 */
fun MainMenuData.statusRes(): Pair<Int, Int> {
    val status: Int
    val statusRes = if (onModeration) {
        status = R.string.status_on_moderation
        R.drawable.tile_menu_status_orange
    } else if (isOnline && isActivated && !needToPaySubscription) {
        status = R.string.status_orders_on
        R.drawable.tile_menu_status_green
    } else {
        status = R.string.status_orders_off
        R.drawable.tile_menu_status_red
    }
    return statusRes to status
}

/**
 * Each card is added independently when its own condition holds. Its position comes only from the
 * final sort, not from the order in which cards are added.
 */
fun MainMenuData.getViewStubDataList(): List<ViewStubData> {
    val dataList = mutableListOf<ViewStubData>()
    if (registerStepEnum == RegistrationStep.PHONE_NAME_TRANSPORT)
        dataList += ViewStubData(ViewStubType.PARTIAL_REGISTRATION)

    // The maintenance timeout is treated as epoch milliseconds. A card is added only if that
    // moment is still in the future.
    maintenanceTimeout?.also {
        Calendar.getInstance().also { calendar ->
            calendar.time = Date(it)
            if (calendar.after(Calendar.getInstance())) {
                // This is midnight at the start of tomorrow, not today.
                val dateToday = Calendar.getInstance().also {
                    it.add(Calendar.DAY_OF_MONTH, 1)
                    it[Calendar.HOUR_OF_DAY] = 0
                    it[Calendar.MINUTE] = 0
                    it[Calendar.SECOND] = 0
                    it[Calendar.MILLISECOND] = 0
                }
                // A timeout before tomorrow's midnight shows only the time, for example tonight at
                // 23:00. Any later timeout, such as tomorrow at 01:00, shows a date without the
                // year.
                val finishDate = if (dateToday.after(calendar)) {
                    DateFormatManager.formatDate(it, "time")
                } else {
                    DateFormatManager.formatDate(it, "longDateWithoutYear").let { date ->
                        val separator = date.substring(date.length - 1)
                        if (separator == ".") date.substring(0, date.length - 1) else date
                    }
                }
                dataList += ViewStubData(
                    ViewStubType.TECHNICAL_WORKS, hashMapOf("maintenanceTimeout" to finishDate)
                )
            }
        }
    }
    if (showPartnerChangeNotification)
        dataList += ViewStubData(ViewStubType.PARTNER_CHANGE)
    // The subscription card is hidden while a forced review is pending and for accounts registered
    // only by phone.
    if (needToPaySubscription && forceLeaveReviewForOrder == null && registerStepEnum != RegistrationStep.ONLY_PHONE)
        dataList += ViewStubData(
            ViewStubType.SUBSCRIPTION,
            hashMapOf(
                "subscriptionFee" to subscriptionFee,
                "balance" to balance,
                "canPaySubscriptionWithBonuses" to canPaySubscriptionWithBonuses
            )
        )
    // The activation card is only for fully registered accounts.
    if (!isActivated && forceLeaveReviewForOrder == null && registerStepEnum == RegistrationStep.REGISTERED)
        dataList += ViewStubData(
            ViewStubType.ACTIVATION,
            hashMapOf(
                "payFeeForActivate" to payFeeForActivate,
                "currency" to ApplicationGlobals.formatCurrency(UserInfo.currency)
            )
        )
    // This compares the raw step number, not registerStepEnum.
    if (!isOnline && !onModeration && registerStep == 3)
        dataList += ViewStubData(ViewStubType.OFF_LINE)
    // Either the server flag or the local flag triggers this card. It is never shown to
    // assistants.
    if ((confirmFilterRelevance || UserInfo.filterRequiresConfirmation) && !UserInfo.isAssistant())
        dataList += ViewStubData(ViewStubType.CONFIRM_FILTER_RELEVANCE)

    // The order comes from ViewStubData's natural ordering.
    return dataList.sorted()
}

fun MainMenuData.bottomSheetState(): BottomSheetState =
    when {
        // The moderation sheet wins over payment for orders, but only until its message has been
        // seen.
        onModeration && !UserInfo.moderationMessageSeen -> BottomSheetState.ON_MODERATION
        needToPayOrders -> BottomSheetState.NEED_TO_PAY_FOR_ORDERS
        else -> BottomSheetState.EMPTY
    }

fun MainMenuData.showForceReview(): Boolean {
    // This uses the locally stored online flag, not this data's isOnline.
    return UserInfo.isOnline && forceLeaveReviewForOrder != null
}
