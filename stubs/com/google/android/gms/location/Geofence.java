// Stand-in for com.google.android.gms.location.Geofence (play-services-location): a circular
// region watched by GeofencingClient.
package com.google.android.gms.location;

import java.io.Serializable;

/**
 * A circle with the transitions to report; it travels in a GeofencingEvent's intent.
 */
public final class Geofence implements Serializable {

    public static final int GEOFENCE_TRANSITION_ENTER = 1;

    public static final int GEOFENCE_TRANSITION_EXIT = 2;

    public static final int GEOFENCE_TRANSITION_DWELL = 4;

    final String requestId;

    final double latitude;

    final double longitude;

    final float radius;

    /** Milliseconds from registration, or negative for never. */
    final long expirationDuration;

    final int transitionTypes;

    final int loiteringDelay;

    private Geofence(Builder builder) {
        requestId = builder.requestId;
        latitude = builder.latitude;
        longitude = builder.longitude;
        radius = builder.radius;
        expirationDuration = builder.expirationDuration;
        transitionTypes = builder.transitionTypes;
        loiteringDelay = builder.loiteringDelay;
    }

    public String getRequestId() {
        return requestId;
    }

    public static final class Builder {

        private String requestId;

        private double latitude;

        private double longitude;

        private float radius;

        private long expirationDuration = -1L;

        private int transitionTypes;

        private int loiteringDelay;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        public Builder setExpirationDuration(long durationMillis) {
            expirationDuration = durationMillis;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        public Builder setLoiteringDelay(int loiteringDelayMs) {
            loiteringDelay = loiteringDelayMs;
            return this;
        }

        /**
         * Nothing is checked here, while Play services' builder throws when the request id, region
         * or transition types are not set.
         */
        public Geofence build() {
            return new Geofence(this);
        }
    }
}
