/*
 * Stores optional height, width and length in a Realm object and renders the set values as one
 * localized line. Each value is passed through MetricSystemManager before it is placed into its
 * string resource.
 */
package com.brinodex.dispetcherdriver.Models

import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.R
import io.realm.RealmObject

open class Dimensions(
        var height: Double? = null,
        var width: Double? = null,
        var length: Double? = null) : RealmObject()

fun Dimensions.stringRepresentation(): String {
    val validlength = length?.let { MetricSystemManager.getValidFloatDimensionsString(it) }
    val validWidth = width?.let { MetricSystemManager.getValidFloatDimensionsString(it) }
    val validHeight = height?.let { MetricSystemManager.getValidFloatDimensionsString(it) }

    /**
     * Null dimensions are dropped. If only length and height are set, the result is their two
     * strings joined by four spaces. If all are null, the result is an empty string. The order is
     * fixed: length, width, height.
     */
    val first =
            sequenceOf(Pair(R.string.length_substitution, validlength),
                    Pair(R.string.width_substitution, validWidth),
                    Pair(R.string.height_substitution, validHeight))
                    .filter { it.second != null }
                    .map { Application.getContext().getString(it.first, it.second) }
                    .joinToString("    ")

    return first
}
