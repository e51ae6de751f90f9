/*
 * Describes an activity launch: the target class plus optional extras, request code and intent
 * flags.
 */
package com.brinodex.dispetcherdriver.tile_menu.server

import android.os.Bundle

data class StartActivityData(
    val clazz: Class<*>,
    val extras: Bundle? = null,
    val requestCode: Int? = null,
    val flags: Int = 0
)
