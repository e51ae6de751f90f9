// Stand-in for com.google.android.gms.location.GeofencingEvent (play-services-location): reads
// back the extras that GeofencingClient puts into the geofence PendingIntent.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * A geofence transition, or an error (GeofenceStatusCodes) when hasError().
 */
public final class GeofencingEvent {

    static final String EXTRA_ERROR = "com.google.android.gms.location.EXTRA_ERROR_CODE";

    static final String EXTRA_TRANSITION = "com.google.android.gms.location.EXTRA_TRANSITION";

    static final String EXTRA_GEOFENCES = "com.google.android.gms.location.EXTRA_GEOFENCES";

    static final String EXTRA_LOCATION = "com.google.android.gms.location.EXTRA_LOCATION";

    private final Intent intent;

    private GeofencingEvent(Intent intent) {
        this.intent = intent;
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        return new GeofencingEvent(intent);
    }

    public boolean hasError() {
        return getErrorCode() != -1;
    }

    public int getErrorCode() {
        return intent.getIntExtra(EXTRA_ERROR, -1);
    }

    public int getGeofenceTransition() {
        return intent.getIntExtra(EXTRA_TRANSITION, -1);
    }

    @SuppressWarnings("unchecked")
    public List<Geofence> getTriggeringGeofences() {
        List<Geofence> geofences = (List<Geofence>) intent.getSerializableExtra(EXTRA_GEOFENCES);
        return geofences == null ? new ArrayList<>() : geofences;
    }

    public Location getTriggeringLocation() {
        return intent.getParcelableExtra(EXTRA_LOCATION);
    }
}
