/*
 * Shorthand factory for a WeakRef delegate, usable as var x by weak(obj).
 */
@file:JvmName("WeakRefKt")

package com.brinodex.dispetcherdriver

fun <T> weak(obj: T? = null) = WeakRef(obj)
