// Stand-in for com.amplitude.api.AmplitudeClient (Amplitude Android SDK): events, the user id and
// revenues are kept in memory, where tests read them, instead of being uploaded.
package com.amplitude.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records each event as {"event_type", "event_properties", "user_id"} and each revenue as given.
 */
public class AmplitudeClient {

    public final List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());

    public final List<Revenue> revenues = Collections.synchronizedList(new ArrayList<>());

    private volatile String userId;

    public void logEvent(String eventType) {
        logEvent(eventType, null);
    }

    public void logEvent(String eventType, JSONObject eventProperties) {
        try {
            events.add(new JSONObject()
                    .put("event_type", eventType)
                    .put("event_properties", eventProperties == null ? new JSONObject() : eventProperties)
                    .put("user_id", userId == null ? JSONObject.NULL : userId));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void logRevenueV2(Revenue revenue) {
        revenues.add(revenue);
    }
}
