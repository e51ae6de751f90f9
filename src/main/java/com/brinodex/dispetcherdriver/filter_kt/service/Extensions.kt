/*
 * Turns a filter location into display text and a drawable resource id, with one pair of
 * properties for the Java-side location class read through getType() and another pair for the
 * nullable FilterLocation read through locationType. Country, region and city cases look the
 * country up by its alpha-2 code in ApplicationGlobals. A null FilterLocation and the
 * current-position type both map to the current-geoposition string and icon.
 */
package com.brinodex.dispetcherdriver.filter_kt.service

import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Filter.FilterLocation.Type

/**
 * A region with exactly one state shows that state, and any other state count falls back to the
 * country name. Types matched by no branch show the current-geoposition text.
 */
val com.brinodex.dispetcherdriver.Filter.FilterLocation.textRepresentationForLocation: String get() {
    val context = Application.getContext()
    return when (getType()) {
        Type.COUNTRY -> {
            ApplicationGlobals.getInstance().findCountryByAlpha2(country).name
        }
        Type.REGION -> when {
            states.size == 1 -> states[0]
            else -> ApplicationGlobals.getInstance().findCountryByAlpha2(country).name
        }
        Type.CITY -> {
            cityName
        }
        Type.CURRENT_POSITION -> context.getString(R.string.current_geoposition)
        Type.ANYWHERE -> context.getString(R.string.anywhere)
        else -> context.getString(R.string.current_geoposition)
    }
}

/**
 * Null comes first, so the !! on this below cannot fail. A region with two states shows its
 * country name. For a one-state region or a city, the inner !! throws if the state or cityName is
 * null.
 */
val FilterLocation?.textRepresentationForLocation: String get() {
    return when (this?.locationType) {
        null -> Application.getContext().getString(R.string.current_geoposition)
        FilterLocation.FilterLocationType.Anywhere -> Application.getContext().getString(R.string.anywhere)
        FilterLocation.FilterLocationType.Country -> {
            ApplicationGlobals.getInstance().findCountryByAlpha2(this!!.country).name
        }
        FilterLocation.FilterLocationType.Region -> when {
            this!!.states.size == 1 -> this!!.states.first()!!
            else -> ApplicationGlobals.getInstance().findCountryByAlpha2(this!!.country).name
        }
        FilterLocation.FilterLocationType.City -> this!!.cityName!!
        FilterLocation.FilterLocationType.Current_position -> Application.getContext().getString(R.string.current_geoposition)
    }
}

/**
 * Starts from the current-location icon. Only country, region and city (which all use their
 * country's image) and anywhere (the flag) replace it.
 */
val com.brinodex.dispetcherdriver.Filter.FilterLocation.imageResourceIdForLocation: Int get() {
    var result = R.drawable.curent_location
    when (getType()) {
        Type.COUNTRY, Type.REGION, Type.CITY -> {
            result = ApplicationGlobals.getInstance().findCountryByAlpha2(country).correspondingImageId
        }
        Type.ANYWHERE -> {
            result = R.drawable.flag
        }
        else -> {}
    }
    return result
}

/**
 * Null and current position both give the current-location icon.
 */
val FilterLocation?.imageResourceIdForLocation: Int get() {
    return when (this?.locationType) {
        null -> R.drawable.curent_location
        FilterLocation.FilterLocationType.Anywhere -> R.drawable.flag
        FilterLocation.FilterLocationType.Country, FilterLocation.FilterLocationType.Region,
                FilterLocation.FilterLocationType.City -> {
            ApplicationGlobals.getInstance().findCountryByAlpha2(this!!.country).correspondingImageId
        }
        FilterLocation.FilterLocationType.Current_position -> R.drawable.curent_location
    }
}
