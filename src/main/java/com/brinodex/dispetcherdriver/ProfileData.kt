/*
 * Immutable snapshot of driver profile values; as a data class it gets generated equals, hashCode,
 * copy and componentN, so snapshots holding equal values compare equal.
 */
package com.brinodex.dispetcherdriver

data class ProfileData(
    val referralBonus: Double,
    val userName: String,
    val onModeration: Boolean,
    val isOnline: Boolean,
    val hasOrdersOnExecution: Boolean,
    val assistedDriversCount: Long,
    val assistantInvitesCount: Long,
    val assistantFeatureAvailable: Boolean,
    val coinAvailable: Boolean,
    val coinBalance: String,
    val coinToCurrency: Double,
    val reviewsBubble: Long,
    val rating: Double,
    val showDriversTop: Boolean,
    val tripStatisticsPushCount: Long,
    val tripStatisticsEndCount: Long,
    val driverPhoto: String?
)
