// Stand-in for com.google.android.gms.location.LocationServices (play-services-location): Play
// services isn't on these machines, so its clients hand on to Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

/**
 * Makes the location, settings and geofencing clients.
 */
public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient(context);
    }
}
