/*
 * Pairs a trip before and after a regular-order change with the list of fields that differ.
 */
package com.brinodex.dispetcherdriver.trip.regular_order_change.service

import com.brinodex.dispetcherdriver.trip.model.Trip

data class RegularOrderChanges(
        val old: Trip,
        val new: Trip,
        val diffs: List<TripChangesEnum>
)
