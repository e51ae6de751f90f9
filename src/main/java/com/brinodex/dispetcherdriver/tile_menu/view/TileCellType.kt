/*
 * Lists the ten menu tiles and maps each one to a label string, an icon drawable and an analytics
 * event name. TileMenuCell picks a constant by its ordinal from a layout attribute, so reordering
 * the constants changes which tile each layout shows.
 */
package com.brinodex.dispetcherdriver.tile_menu.view

import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.UserInfo

enum class TileCellType {
    DAILY, IN_WORK, FILTER, PROFILE,
    ADVERT, CALCULATE, CALL_CENTER, MAPS,
    EXTRA_INCOME, MARKET;

    /**
     * The first four constants are top tiles. Every other type is a bottom tile, which
     * TileMenuCell restyles in onFinishInflate.
     */
    fun isBottomTile() = when(this) {
        DAILY, IN_WORK, FILTER, PROFILE -> false
        else -> true
    }

    fun getStringResource() = when(this) {
        DAILY -> R.string.daily_orders_menu
        IN_WORK -> R.string.orders_in_work
        FILTER -> R.string.filter
        PROFILE -> R.string.my_profile
        ADVERT -> R.string.tr_market_main_screen
        // UserInfo is read on every call, so these two labels follow the user's current type.
        CALCULATE -> if (UserInfo.isCourier) { R.string.calculate_distance_activity_title } else { R.string.calculate_distance_menu_tile }
        CALL_CENTER -> if (UserInfo.isCompanyDriver()) { R.string.call_manager_tile_title } else { R.string.call_to_operator }
        MAPS -> R.string.places
        EXTRA_INCOME -> R.string.posting_order
        MARKET -> R.string.market_information
    }

    /**
     * The checks run in order. When both counters are positive, every type gets the empty bubble
     * frame. A center count alone gives the plain empty frame. Only after that does the type
     * choose its own icon. For example, centerCounter 4 with bubbleCounter 0 yields
     * selector_tile_empty even for MAPS, and centerCounter 0 with bubbleCounter 2 on PROFILE
     * yields selector_tile_my_profile_bubble.
     */
    fun getDrawableResource(centerCounter: Long, bubbleCounter: Long) = if (centerCounter > 0 && bubbleCounter > 0) {
        R.drawable.selector_tile_empty_bubble
    } else if (centerCounter > 0) {
        R.drawable.selector_tile_empty
    } else if (bubbleCounter > 0) {
        when(this) {
            DAILY, IN_WORK -> { R.drawable.selector_tile_empty_bubble }
            FILTER -> { R.drawable.selector_tile_filter }
            PROFILE -> { R.drawable.selector_tile_my_profile_bubble }
            ADVERT -> { R.drawable.selector_tile_advert_bubble }
            CALCULATE -> { R.drawable.selector_tile_way }
            CALL_CENTER -> { R.drawable.selector_tile_call }
            MAPS -> { R.drawable.selector_tile_map }
            EXTRA_INCOME -> { R.drawable.selector_tile_salary_bubble }
            MARKET -> { R.drawable.selector_tile_market_info }
        }
    } else {
        when(this) {
            DAILY -> { R.drawable.selector_tile_daily }
            IN_WORK -> { R.drawable.selector_tile_in_work }
            FILTER -> { R.drawable.selector_tile_filter }
            PROFILE -> { R.drawable.selector_tile_my_profile }
            ADVERT -> { R.drawable.selector_tile_advert }
            CALCULATE -> { R.drawable.selector_tile_way }
            CALL_CENTER -> { R.drawable.selector_tile_call }
            MAPS -> { R.drawable.selector_tile_map }
            EXTRA_INCOME -> { R.drawable.selector_tile_salary }
            MARKET -> { R.drawable.selector_tile_market_info }
        }
    }

    /**
     * TileMenuCell logs this name to Amplitude when the tile is clicked.
     */
    fun amplitudeEventName() = when(this) {
        DAILY -> "DailyOrdersOpen"
        IN_WORK -> "OrdersInWorkOpen"
        FILTER -> "FilterOpen"
        PROFILE -> "ProfileOpen"
        ADVERT -> "TRMarketOpen"
        CALCULATE -> "FuelCalculationOpen"
        CALL_CENTER -> "PhoneListOpen"
        MAPS -> "MapsOpen"
        EXTRA_INCOME -> "PostOrderOpen"
        MARKET -> "MarketStatisticsOpen"
    }

}
