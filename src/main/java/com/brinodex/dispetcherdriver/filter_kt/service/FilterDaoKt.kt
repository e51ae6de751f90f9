/*
 * Lets any Realm create a FilterDao bound to itself through realm.filterDao().
 */
@file:JvmName("FilterDaoKt")

package com.brinodex.dispetcherdriver.filter_kt.service

import io.realm.Realm

fun Realm.filterDao() = FilterDao(this)
