/*
 * Trial status values; Gson maps each one from the lowercase string given in its SerializedName
 * annotation.
 */
package com.brinodex.dispetcherdriver.Utils

import com.google.gson.annotations.SerializedName

enum class TrialState {
    @SerializedName("available")
    AVAILABLE,

    @SerializedName("not_available")
    NOT_AVAILABLE,

    @SerializedName("active")
    ACTIVE,

    @SerializedName("expired")
    EXPIRED,

    @SerializedName("paid")
    PAID
}
