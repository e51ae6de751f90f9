/*
 * Pairs a banner type with optional data. Sorting follows only the declaration order of the type.
 */
package com.brinodex.dispetcherdriver.Utils

data class ViewStubData(val viewStubType: ViewStubType, val data: Map<String, Any?>? = null) :
    Comparable<ViewStubData> {
    override fun compareTo(other: ViewStubData): Int =
        viewStubType.compareTo(other.viewStubType)
}
