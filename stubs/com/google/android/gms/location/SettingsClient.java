// Stand-in for com.google.android.gms.location.SettingsClient (play-services-location): checks
// the location settings on Android's LocationManager.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Passes when a gps or network provider is enabled. Otherwise fails with a
 * ResolvableApiException whose resolution opens the system location settings, or with an
 * ApiException (SETTINGS_CHANGE_UNAVAILABLE) when the device has neither provider.
 */
public class SettingsClient {

    private static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (FusedLocationProviderClient.isAnyProviderEnabled(manager)) {
            return Tasks.forResult(new LocationSettingsResponse());
        }
        if (FusedLocationProviderClient.providers(manager).isEmpty()) {
            return Tasks.forException(new ApiException(new Status(SETTINGS_CHANGE_UNAVAILABLE, "No location provider")));
        }
        PendingIntent resolution = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(
                new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", resolution)));
    }
}
