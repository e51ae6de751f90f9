// Stand-in for com.google.android.gms.location.LocationResult (play-services-location).
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/**
 * The positions delivered in one update, oldest first.
 */
public final class LocationResult {

    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
