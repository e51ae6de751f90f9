/*
 * Possible outcomes of an order relevance check.
 */
package com.brinodex.dispetcherdriver.trip.details.view

enum class OrderRelevanceState { FAILED, NOT_CONFIRMED, CONFIRMED, BUSY }
