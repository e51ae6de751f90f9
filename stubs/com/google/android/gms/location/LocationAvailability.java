// Stand-in for com.google.android.gms.location.LocationAvailability (play-services-location).
package com.google.android.gms.location;

/**
 * Whether positions can currently be had: true when a location provider is enabled.
 */
public final class LocationAvailability {

    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
