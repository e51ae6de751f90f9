/*
 * Shortcuts that create a write DAO and a read DAO bound to the receiving Realm.
 */
@file:JvmName("TripDaoKt")

package com.brinodex.dispetcherdriver.trip.service

import io.realm.Realm

fun tripDaoWrite() = TripDaoWrite()

fun Realm.tripDaoRead() = TripDaoRead(this)
