/*
 * Room table row holding one snapshot of the driver's main-menu state: account flags, balance,
 * fees, counters, links, phones and pending trip actions. Nested groups are flattened into
 * prefixed columns, and the registration step is stored as an Int and turned into an enum only
 * when read.
 */
package com.brinodex.dispetcherdriver.tile_menu.server

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.Utils.TrialState
import com.brinodex.dispetcherdriver.trip.service.TripIdentification

import java.util.ArrayList

/**
 * Each embedded prefix keeps the nested fields' column names distinct. A nullable embedded value
 * comes back null when all its columns are null. Booleans are stored as 0 or 1, so the column
 * defaults "1" and "0" mean true and false. The list fields need Room type converters to be
 * stored.
 */
@Entity
data class MainMenuData(
    @PrimaryKey val primaryKey: Long,
    val confirmFilterRelevance: Boolean,
    val onModeration: Boolean,
    val isOnline: Boolean,
    val hasAssistedSubdrivers: Boolean,
    val hasAssistant: Boolean,
    val needToPayOrders: Boolean,
    val needToUpdateGeofence: Boolean,
    val needToPaySubscription: Boolean,
    val canPaySubscriptionWithBonuses: Boolean,
    val balance: Double,
    val registerStep: Int,
    @ColumnInfo(defaultValue = "1") val showPlacesAndDiscounts: Boolean,
    val showOrdersStatistics: Boolean,
    @Embedded(prefix = "force_review_order_") val forceLeaveReviewForOrder: ForceLeaveReviewForOrderIds?,
    val canPostOrders: Boolean,
    val isBanned: Boolean,
    val fraudStatus: String?,
    val isActivated: Boolean,
    val trial: TrialState,
    val subscriptionFee: Long,
    val payFeeForActivate: Long,
    @Embedded(prefix = "counter_") val counters: MainMenuCounters,
    val needRateApp: Boolean,
    val showPartnerChangeNotification: Boolean,
    val maintenanceTimeout: Long?,
    @Embedded(prefix = "link_") val links: WebViewLinks,
    val newTickerTexts: ArrayList<TickerData>?,
    @Embedded(prefix = "trip_ids_") val pendingTripActionAfterCall: TripIdentification?,
    val callCenterPhones: ArrayList<Phone>,
    val companyManagerPhones: ArrayList<CompanyManagerPhone>,
    val companyName: String?,
    @ColumnInfo(defaultValue = "0") val isCourier: Boolean,
    val isPaymentBeforeRegistration: Boolean,
    val phone: String,
    @ColumnInfo(defaultValue = "0") val hasOrdersOnExecution: Boolean
) {
    // Has no backing field, so Room does not store it as a column. Each read scans every
    // RegistrationStep for one whose representationNum equals registerStep; for example, 3 gives
    // the entry numbered 3. If no entry matches, every read throws IllegalStateException.
    val registerStepEnum: RegistrationStep
        get() = RegistrationStep.values().find { it.representationNum == registerStep }
            ?: throw IllegalStateException("registerStep $registerStep is illegal in registerStep field")
}
