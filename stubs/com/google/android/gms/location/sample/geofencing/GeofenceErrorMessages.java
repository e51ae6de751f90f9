// Stand-in for GeofenceErrorMessages from Google's geofencing sample (not a library; absent from the sources).
package com.google.android.gms.location.sample.geofencing;

import android.content.Context;

/**
 * The text for a geofencing error code (GeofenceStatusCodes).
 */
public final class GeofenceErrorMessages {
    private GeofenceErrorMessages() {
    }

    public static String getErrorString(Context context, int errorCode) {
        switch (errorCode) {
            case 1000: // GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE
                return "Geofencing is not available now (location may be off)";
            case 1001: // GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES
                return "The app has registered too many geofences";
            case 1002: // GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS
                return "Too many pending intents were given to addGeofences()";
            default:
                return "Unknown geofencing error: " + errorCode;
        }
    }
}
