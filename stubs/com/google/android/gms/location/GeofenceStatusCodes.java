// Stand-in for com.google.android.gms.location.GeofenceStatusCodes (play-services-location).
package com.google.android.gms.location;

/**
 * Geofencing error codes.
 */
public final class GeofenceStatusCodes {

    /** Location is off: geofences can't be added, and those added are dropped. */
    public static final int GEOFENCE_NOT_AVAILABLE = 1000;

    private GeofenceStatusCodes() {
    }
}
