/*
 * Adds a pair-based overload for logging Amplitude events.
 */
package com.brinodex.dispetcherdriver.amplitude

import com.amplitude.api.AmplitudeClient
import com.google.gson.Gson
import org.json.JSONObject

fun AmplitudeClient.logEvent(event: String, vararg properties: Pair<Any, Any?>) {
    // Pairs go through a map, so a repeated key keeps its last value.
    this.logEvent(event, JSONObject(Gson().toJson(mapOf(*properties))))
}
