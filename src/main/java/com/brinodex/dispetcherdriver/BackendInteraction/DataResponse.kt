/*
 * Generic Gson wrapper for responses whose payload sits under a "data" key.
 */
package com.brinodex.dispetcherdriver.BackendInteraction

import com.google.gson.annotations.SerializedName

class DataResponse <T> {
    @SerializedName("data")
    val data: T? = null
}
