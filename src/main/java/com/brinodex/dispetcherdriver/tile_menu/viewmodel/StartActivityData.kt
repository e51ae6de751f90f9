/*
 * Describes an activity launch: the target class, optional extras and request code, and flags that
 * default to 0.
 */
package com.brinodex.dispetcherdriver.tile_menu.viewmodel

import android.os.Bundle

data class StartActivityData(
    val clazz: Class<*>,
    val extras: Bundle? = null,
    val requestCode: Int? = null,
    val flags: Int = 0
)
