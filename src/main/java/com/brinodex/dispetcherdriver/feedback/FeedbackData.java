/*
 * Holds one feedback comment for display in a list row. FeedbackActivity builds items with the
 * nine-argument constructor, where a rating of -1 means none. The map constructor reads a
 * different set of keys and leaves type, trip ids, editability, seen state and client id at their
 * defaults.
 */
package com.brinodex.dispetcherdriver.feedback;

import com.google.gson.internal.LinkedTreeMap;
import com.brinodex.dispetcherdriver.trip.service.TripIdentification;

public class FeedbackData {
    private String name;
    private String time;
    private String type;
    private TripIdentification connectedIds;
    private double rating;
    private boolean editable;
    private boolean isSeen;
    private String clientId;
    private String comment;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getComment() {
        return comment;
    }

    public String getType() {
        return type;
    }

    public TripIdentification getConnectedIds() {
        return connectedIds;
    }

    public double getRating() {
        return rating;
    }

    public boolean getEditable() {
        return editable;
    }

    public String getClientId() {
        return clientId;
    }

    public boolean isSeen() {
        return isSeen;
    }

    /**
     * Set only by the map constructor, and false when the key is missing.
     */
    public boolean isBelongsToUser;

    public FeedbackData() {
    }

    public FeedbackData(String name, String time, String comment, String type, float rating, TripIdentification connectedIds, boolean editable, boolean isSeen, String clientId) {
        this.name = name;
        this.time = time;
        this.comment = comment;
        this.type = type;
        this.rating = rating;
        this.connectedIds = connectedIds;
        this.editable = editable;
        this.isSeen = isSeen;
        this.clientId = clientId;
    }

    public FeedbackData(LinkedTreeMap rawData) {
        name = (String) rawData.get("name");
        time = rawData.get("lastModified").toString();
        // Unboxing cast, so the map must contain rating as a Double or construction throws.
        rating = (double) rawData.get("rating");
        comment = (String) rawData.get("text");
        isBelongsToUser = (rawData.get("isBelongsToUser") != null) && (boolean) rawData.get("isBelongsToUser");
    }

}
