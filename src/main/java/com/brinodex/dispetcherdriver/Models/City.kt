/*
 * Serializable city record with optional coordinates and an isRestricted flag that defaults to
 * false.
 */
package com.brinodex.dispetcherdriver.Models

import java.io.Serializable

data class City(
        val name: String,
        val country: String,
        val lat: Double?,
        val lon: Double?,
        val isRestricted: Boolean = false) : Serializable
