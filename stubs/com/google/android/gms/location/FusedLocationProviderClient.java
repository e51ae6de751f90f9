// Stand-in for com.google.android.gms.location.FusedLocationProviderClient
// (play-services-location): Play services isn't on these machines, so positions come from
// Android's LocationManager (gps, then network), where runs and tests set them.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each update request is a LocationListener on LocationManager's gps and network providers.
 * Requests are keyed by their callback across all clients, as in Play services, so any client
 * can remove them.
 */
public class FusedLocationProviderClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    /** getCurrentLocation answers null when no position comes within this time. */
    private static final long CURRENT_LOCATION_TIMEOUT_MS = 30000L;

    private static final Map<LocationCallback, Updates> listeners =
            Collections.synchronizedMap(new HashMap<>());

    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    static List<String> providers(LocationManager manager) {
        List<String> present = new ArrayList<>();
        for (String provider : PROVIDERS) {
            if (manager.getAllProviders().contains(provider)) {
                present.add(provider);
            }
        }
        return present;
    }

    static boolean isAnyProviderEnabled(LocationManager manager) {
        for (String provider : providers(manager)) {
            if (manager.isProviderEnabled(provider)) {
                return true;
            }
        }
        return false;
    }

    static Location lastKnownLocation(LocationManager manager) {
        for (String provider : providers(manager)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                return location;
            }
        }
        return null;
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(lastKnownLocation(manager));
    }

    /**
     * Answers the next position reported, or null when no provider is enabled or none comes in
     * time; a cancelled token cancels the task.
     */
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        TaskCompletionSource<Location> result = new TaskCompletionSource<>(token);
        if (!isAnyProviderEnabled(manager)) {
            result.trySetResult(null);
            return result.getTask();
        }
        LocationCallback callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                result.trySetResult(locationResult.getLastLocation());
            }
        };
        requestLocationUpdates(LocationRequest.create().setPriority(priority).setNumUpdates(1), callback, Looper.getMainLooper());
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            removeLocationUpdates(callback);
            result.trySetResult(null);
        }, CURRENT_LOCATION_TIMEOUT_MS);
        return result.getTask();
    }

    /**
     * Every position LocationManager reports goes to the callback on the looper, until
     * numUpdates have been delivered; availability is reported at once and when a provider is
     * switched on or off.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Looper target = looper != null ? looper : Looper.getMainLooper();
        Updates listener = new Updates(request, callback);
        listeners.put(callback, listener);
        for (String provider : providers(manager)) {
            manager.requestLocationUpdates(provider, 0L, 0f, listener, target);
        }
        new Handler(target).post(listener::reportAvailability);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Updates listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    /**
     * One update request: hands positions to the callback until numUpdates have gone, and
     * reports availability when it changes, starting with the first report.
     */
    private final class Updates implements LocationListener {

        private final LocationRequest request;

        private final LocationCallback callback;

        private int delivered;

        private Boolean available;

        Updates(LocationRequest request, LocationCallback callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(@NonNull Location location) {
            if (listeners.get(callback) != this) {
                return;
            }
            if (++delivered >= request.numUpdates) {
                removeLocationUpdates(callback);
            }
            callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
            reportAvailability();
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
            reportAvailability();
        }

        void reportAvailability() {
            boolean now = isAnyProviderEnabled(manager);
            if (listeners.get(callback) == this && !Boolean.valueOf(now).equals(available)) {
                available = now;
                callback.onLocationAvailability(new LocationAvailability(now));
            }
        }
    }
}
