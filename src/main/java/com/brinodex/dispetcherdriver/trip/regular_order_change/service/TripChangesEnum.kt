/*
 * Lists the trip fields that a regular-order change can touch. Gson maps each JSON name given in
 * SerializedName to a constant, and each constant carries a string resource for its label.
 */
package com.brinodex.dispetcherdriver.trip.regular_order_change.service

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.brinodex.dispetcherdriver.R

/**
 * labelRes holds a string resource id, so callers resolve the text through Resources rather than
 * storing it here.
 */
enum class TripChangesEnum(@StringRes val labelRes: Int) {
    /**
     * The SerializedName value, not the constant name, must match the JSON key. Gson reads a key
     * with no match as null in the list.
     */
    @SerializedName("waypoints")
    WAYPOINTS(R.string.regular_change_route),

    @SerializedName("cargoDescription")
    CARGO_DESCRIPTION(R.string.regular_change_cargo),

    @SerializedName("boxing")
    BOXING(R.string.regular_change_boxing),

    @SerializedName("loadingTypes")
    LOADING_TYPES(R.string.regular_change_loadingTypes),

    @SerializedName("cargoDimensions")
    CARGO_DIMENSIONS(R.string.regular_change_cargoDimensions),

    @SerializedName("paymentFracht")
    PAYMENT_FRACHT(R.string.regular_change_fracht),

    @SerializedName("paymentMethod")
    PAYMENT_METHOD(R.string.regular_change_paymentType),

    @SerializedName("cargoVolume")
    CARGO_VOLUME(R.string.regular_change_cargoVolume),

    @SerializedName("permissions")
    PERMISSIONS(R.string.regular_change_permissions),

    @SerializedName("conditions")
    CONDITIONS(R.string.regular_change_conditions),

    @SerializedName("expeditor")
    EXPEDITOR(R.string.regular_change_expeditor),

    @SerializedName("note")
    NOTE(R.string.regular_change_note),

    @SerializedName("orderRegularity")
    ORDER_REGULARITY(R.string.regular_change_orderRegularity),

    @SerializedName("isDirectClient")
    IS_DIRECT_CLIENT(R.string.regular_change_directClient)
}
