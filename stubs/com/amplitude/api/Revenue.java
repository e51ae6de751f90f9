// Stand-in for com.amplitude.api.Revenue (Amplitude Android SDK): a revenue record built by the
// app and kept by AmplitudeClient.
package com.amplitude.api;

import org.json.JSONObject;

/**
 * The revenue type, price and event properties of one purchase.
 */
public class Revenue {

    private String revenueType;

    private double price;

    private JSONObject eventProperties;

    public Revenue setRevenueType(String revenueType) {
        this.revenueType = revenueType;
        return this;
    }

    public Revenue setPrice(double price) {
        this.price = price;
        return this;
    }

    public Revenue setEventProperties(JSONObject eventProperties) {
        this.eventProperties = eventProperties;
        return this;
    }

    public String getRevenueType() {
        return revenueType;
    }

    public double getPrice() {
        return price;
    }

    public JSONObject getEventProperties() {
        return eventProperties;
    }
}
