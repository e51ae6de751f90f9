// Stand-in for com.google.android.gms.location.GeofencingClient (play-services-location): Play
// services isn't on these machines, so geofences are watched on the positions Android's
// LocationManager reports, where runs and tests set them.
package com.google.android.gms.location;

import android.app.ActivityThread;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Geofences are shared by all clients, as in Play services. A position that enters or leaves
 * one (or stays inside for its loitering delay) sends its PendingIntent with the extras that
 * GeofencingEvent.fromIntent reads. When every provider is switched off, the geofences are
 * dropped and their PendingIntents get GEOFENCE_NOT_AVAILABLE.
 */
public class GeofencingClient {

    private static final List<Watched> watched = new CopyOnWriteArrayList<>();

    /** The LocationManager watched; a new one (a new Robolectric test) drops the old geofences. */
    private static LocationManager trackedManager;

    private final Context context;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Play services serves the device, not one client's context: positions are those of the running
     * application's LocationManager, also for a client made in an earlier Robolectric test.
     */
    private Context device() {
        Context current = ActivityThread.currentApplication();
        return current != null ? current : context;
    }

    /**
     * Any number of geofences is accepted here, while Play services fails with
     * GEOFENCE_TOO_MANY_GEOFENCES beyond 100 per app; a request id already watched is replaced, as
     * in Play services.
     */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        Context context = device();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!FusedLocationProviderClient.isAnyProviderEnabled(manager)) {
            return Tasks.forException(new ApiException(new Status(GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE)));
        }
        track(context, manager);
        Location last = FusedLocationProviderClient.lastKnownLocation(manager);
        for (Geofence geofence : request.geofences) {
            remove(geofence.requestId);
            Watched fence = new Watched(geofence, request.initialTrigger, pendingIntent);
            watched.add(fence);
            if (last != null) {
                fence.update(context, last);
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Play services can also remove every geofence tied to a PendingIntent; this stub removes only
     * by request id.
     */
    public Task<Void> removeGeofences(List<String> requestIds) {
        for (String id : requestIds) {
            remove(id);
        }
        return Tasks.forResult(null);
    }

    private static void remove(String requestId) {
        for (Watched fence : watched) {
            if (fence.geofence.requestId.equals(requestId)) {
                watched.remove(fence);
                fence.handler.removeCallbacks(fence.dwell);
            }
        }
    }

    private static synchronized void track(Context context, LocationManager manager) {
        if (trackedManager == manager) {
            return;
        }
        trackedManager = manager;
        watched.clear();
        LocationListener tracker = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                for (Watched fence : watched) {
                    // Expiry is checked only when a position arrives, so an expired geofence stays
                    // listed until then; Play services drops it once its duration ends.
                    if (SystemClock.elapsedRealtime() > fence.expiresAt) {
                        remove(fence.geofence.requestId);
                    } else {
                        fence.update(context, location);
                    }
                }
            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {
                if (FusedLocationProviderClient.isAnyProviderEnabled(manager)) {
                    return;
                }
                List<PendingIntent> notified = new ArrayList<>();
                for (Watched fence : watched) {
                    remove(fence.geofence.requestId);
                    if (!notified.contains(fence.pendingIntent)) {
                        notified.add(fence.pendingIntent);
                        send(context, fence.pendingIntent, new Intent()
                                .putExtra(GeofencingEvent.EXTRA_ERROR, GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE));
                    }
                }
            }
        };
        for (String provider : FusedLocationProviderClient.providers(manager)) {
            manager.requestLocationUpdates(provider, 0L, 0f, tracker, Looper.getMainLooper());
        }
    }

    private static void send(Context context, PendingIntent pendingIntent, Intent extras) {
        try {
            pendingIntent.send(context, 0, extras);
        } catch (PendingIntent.CanceledException e) {
            for (Watched fence : watched) {
                if (fence.pendingIntent.equals(pendingIntent)) {
                    remove(fence.geofence.requestId);
                }
            }
        }
    }

    /**
     * One geofence with what is known of the device's place: inside is null until the first
     * position, which triggers the request's initial transitions.
     */
    private static final class Watched {

        final Geofence geofence;

        final int initialTrigger;

        final PendingIntent pendingIntent;

        final long expiresAt;

        Boolean inside;

        final Handler handler = new Handler(Looper.getMainLooper());

        Runnable dwell;

        Watched(Geofence geofence, int initialTrigger, PendingIntent pendingIntent) {
            this.geofence = geofence;
            this.initialTrigger = initialTrigger;
            this.pendingIntent = pendingIntent;
            expiresAt = geofence.expirationDuration < 0 ? Long.MAX_VALUE
                    : SystemClock.elapsedRealtime() + geofence.expirationDuration;
        }

        void update(Context context, Location location) {
            float[] distance = new float[1];
            Location.distanceBetween(geofence.latitude, geofence.longitude,
                    location.getLatitude(), location.getLongitude(), distance);
            boolean nowInside = distance[0] <= geofence.radius;
            Boolean wasInside = inside;
            inside = nowInside;
            if (wasInside == null) {
                if (nowInside && (initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                    fire(context, Geofence.GEOFENCE_TRANSITION_ENTER, location);
                }
                if (nowInside && (initialTrigger & GeofencingRequest.INITIAL_TRIGGER_DWELL) != 0) {
                    startDwell(context, location);
                }
                if (!nowInside && (initialTrigger & GeofencingRequest.INITIAL_TRIGGER_EXIT) != 0) {
                    fire(context, Geofence.GEOFENCE_TRANSITION_EXIT, location);
                }
            } else if (nowInside && !wasInside) {
                fire(context, Geofence.GEOFENCE_TRANSITION_ENTER, location);
                startDwell(context, location);
            } else if (!nowInside && wasInside) {
                handler.removeCallbacks(dwell);
                fire(context, Geofence.GEOFENCE_TRANSITION_EXIT, location);
            }
        }

        private void startDwell(Context context, Location location) {
            handler.removeCallbacks(dwell);
            dwell = () -> {
                if (Boolean.TRUE.equals(inside) && watched.contains(this)) {
                    fire(context, Geofence.GEOFENCE_TRANSITION_DWELL, location);
                }
            };
            handler.postDelayed(dwell, geofence.loiteringDelay);
        }

        private void fire(Context context, int transition, Location location) {
            if ((geofence.transitionTypes & transition) == 0) {
                return;
            }
            send(context, pendingIntent, new Intent()
                    .putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
                    .putExtra(GeofencingEvent.EXTRA_GEOFENCES, new ArrayList<>(Collections.singletonList(geofence)))
                    .putExtra(GeofencingEvent.EXTRA_LOCATION, location));
        }
    }
}
