/*
 * Holds an order relevance state together with its phone list.
 */
package com.brinodex.dispetcherdriver.trip.details.view

import com.brinodex.dispetcherdriver.Models.Phone

class OrderRelevanceResponse(
    val status: OrderRelevanceState,
    val phones: ArrayList<Phone>
)
