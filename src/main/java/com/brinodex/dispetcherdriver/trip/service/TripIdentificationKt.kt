/*
 * Defines the trip_ids key, exposed to Java through the TripIdentificationKt class.
 */
@file:JvmName("TripIdentificationKt")

package com.brinodex.dispetcherdriver.trip.service

const val TripIdsFlag = "trip_ids"
