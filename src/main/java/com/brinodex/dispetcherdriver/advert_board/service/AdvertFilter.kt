/*
 * Holds the chosen categories and an optional location, and is Serializable so it can travel
 * through Java serialization.
 */
package com.brinodex.dispetcherdriver.advert_board.service

import java.io.Serializable

data class AdvertFilter(
    val categories: ArrayList<AdvertCategory>,
    val location: Location?
): Serializable
