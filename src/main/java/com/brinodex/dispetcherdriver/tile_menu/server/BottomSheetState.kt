/*
 * Enumerates bottom sheet states: empty, under moderation, or needing payment for orders.
 */
package com.brinodex.dispetcherdriver.tile_menu.server

enum class BottomSheetState {
    EMPTY,
    ON_MODERATION,
    NEED_TO_PAY_FOR_ORDERS,
}
