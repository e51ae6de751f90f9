/*
 * Carries the main menu's counters and bubble values; a secondary no-argument constructor, which
 * Room ignores, fills every field with a random 0 or 1.
 */
package com.brinodex.dispetcherdriver.tile_menu.server

import androidx.room.Ignore
import kotlin.random.Random

data class MainMenuCounters(
    val ordersInWorkBubble: Long,
    val ordersInWork: Long,
    val assistantInvitesCount: Long,
    val postOrdersBubble: Long,
    val advertsBubble: Long,
    val reviewsBubble: Long,
    val dailyOrders: Long,
    val dailyOrdersBubble: Long,
) {
    @Ignore
    constructor() : this(
        Random.nextLong(2),
        Random.nextLong(2),
        Random.nextLong(2),
        Random.nextLong(2),
        Random.nextLong(2),
        Random.nextLong(2),
        Random.nextLong(2),
        Random.nextLong(2),
    )
}
