/*
 * Keeps process-wide location state and the location actions the app needs. It builds dialogs that
 * send the user to system settings when GPS or the location permission is off, and it caches the
 * last known point. setLastLocation writes that point to a static field and to the "MyPreferences"
 * SharedPreferences; getLastLocation fills the field from those preferences the first time it is
 * read. Location fixes come from the fused location client held by Application, and results always
 * arrive asynchronously through callbacks. Periodic background work is scheduled and cancelled
 * through WorkManager under the shared tag and unique name "location_worker".
 */
package com.brinodex.dispetcherdriver.geolocation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnSuccessListener;
import com.mapbox.geojson.Point;
import com.brinodex.dispetcherdriver.Application;
import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.CustomAlertDialog;
import com.brinodex.dispetcherdriver.R;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public class GeolocationService {

    public static boolean gpsRunning = false;
    public static final String TAG = "GEOLOCATION_SERVICE";

    public static boolean firstOrderLocation = false;

    /**
     * Cached last point in (longitude, latitude) order, as Point.fromLngLat expects. It stays null
     * until setLastLocation runs or getLastLocation finds a stored value.
     */
    public static Point lastLocationPoint;

    public static boolean geolocationPermissionGranted = false;

    /**
     * Checks only ACCESS_FINE_LOCATION through ApplicationGlobals, so a coarse-only grant returns
     * false. Java allows this method to share its name with the static field above because fields
     * and methods live in separate namespaces.
     */
    public static boolean geolocationPermissionGranted() {

        ApplicationGlobals globals = ApplicationGlobals.getInstance();
        return globals.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The dialog is shown before it is returned, and it cannot be cancelled, so only the settings
     * button closes it. The returned reference lets the caller dismiss it if GPS comes back on.
     */
    public static CustomAlertDialog getGPSDisabledAlert(final Context context) {

        Timber.tag(TAG).d("GPS DISABLED ALERT CREATED!");

        CustomAlertDialog alertDialog = new CustomAlertDialog(context, null);

        alertDialog.getAlertOkButton().setOnClickListener(
                (view) -> {
                    // The settings activity starts first and the dialog is then dismissed.
                    context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    alertDialog.dismissAlertDialog();
                }
        );

        alertDialog.setAlertTitleTextViewText(context.getString(R.string.alert_invalid_geolocation_title));
        alertDialog.setAlertMessageTextViewText(context.getString(R.string.alert_gps_disabled_body));
        alertDialog.setOkButtonText(context.getString(R.string.alert_button_settings));
        alertDialog.alertDialog.setCancelable(false);

        alertDialog.showAlertDialog();
        return alertDialog;
    }

    /**
     * Unlike getGPSDisabledAlert, this method does not show the dialog, so the caller must call
     * showAlertDialog on the result.
     */
    public static CustomAlertDialog getLocationPermissionDisabledAlert(final Context context) {
        Timber.tag(TAG).d("PERMISSION DISABLED ALERT CREATED!");

        CustomAlertDialog alertDialog = new CustomAlertDialog(context, null);

        alertDialog.getAlertOkButton().setOnClickListener(
                (view) -> {
                    GeolocationService.openSettings(context, alertDialog);
                }
        );

        alertDialog.setAlertTitleTextViewText(context.getString(R.string.attention_alert_title));
        alertDialog.setAlertMessageTextViewText(context.getString(R.string.alert_gps_no_permission));
        alertDialog.setOkButtonText(context.getString(R.string.alert_button_settings));
        alertDialog.alertDialog.setCancelable(false);

        return alertDialog;
    }

    public static void openSettings(Context context, CustomAlertDialog alertDialog) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:<this app's package name>" URI so the app-details screen opens for
        // this app, where its permissions can be changed.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);

        alertDialog.dismissAlertDialog();
    }

    /**
     * location must be non-null. The coordinates are stored as floats. Near 37°, float spacing is
     * 2^-18 ≈ 3.8e-6 degrees, about 0.4 m, so a point restored after a restart can differ slightly
     * from the original.
     */
    public static void setLastLocation(Location location)
    {
        lastLocationPoint = Point.fromLngLat(location.getLongitude(), location.getLatitude());
        Context context = ApplicationGlobals.getInstance().mContext;

        final SharedPreferences.Editor editor = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit();

        editor.putFloat("lastLocationLat", (float)location.getLatitude());
        editor.putFloat("lastLocationLon", (float)location.getLongitude());

        // commit writes synchronously and blocks the calling thread until the write finishes. Its
        // boolean result is ignored.
        editor.commit();
    }

    @Nullable
    public static Point getLastLocation() {
        // The field is read from preferences only while it is null, so later calls return the
        // cached point without any disk access.
        if (lastLocationPoint == null) {
            Context context = ApplicationGlobals.getInstance().mContext;

            final SharedPreferences preferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
            // -1 marks a missing latitude. The longitude default of 0 is never used, because only
            // lat is checked.
            float lat = preferences.getFloat("lastLocationLat", -1f);
            float lon = preferences.getFloat("lastLocationLon", 0f);
            // A stored latitude of exactly -1.0 is indistinguishable from no saved location, so it
            // yields null.
            if (lat == -1f) {
                lastLocationPoint = null;
            }
            else {
                lastLocationPoint = Point.fromLngLat(lon, lat);
            }
        }
        return lastLocationPoint;
    }

    public static void startGeolocationJob(Context context) {
        WorkManager workManager = WorkManager.getInstance(context);

        // 15 minutes is the smallest repeat interval WorkManager accepts for periodic work.
        PeriodicWorkRequest request
                = new PeriodicWorkRequest.Builder(LocationWork.class, 15, TimeUnit.MINUTES)
                .addTag("location_worker")
                .build();

        // With KEEP, an already enqueued "location_worker" stays and this request is dropped.
        // Repeated calls therefore do not reset the schedule.
        workManager.enqueueUniquePeriodicWork("location_worker", ExistingPeriodicWorkPolicy.KEEP, request);
    }

    public static void cancelGeolocation(Context context) {
        WorkManager workManager = WorkManager.getInstance(context);
        // Cancels by the tag added in startGeolocationJob.
        workManager.cancelAllWorkByTag("location_worker");

        // Preferences are reached through the ApplicationGlobals context rather than the context
        // parameter.
        Context localContext = ApplicationGlobals.getInstance().mContext;

        final SharedPreferences.Editor editor = localContext.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit();
        editor.putInt("geolocationJob", -1);

        editor.commit();

    }

    /**
     * Fills the cache asynchronously and returns nothing, so callers read getLastLocation
     * afterwards. If the client is null, nothing happens.
     */
    @SuppressLint("MissingPermission")
    public static void requestLastLocation() {
        FusedLocationProviderClient mFusedLocationClient = Application.getMFusedLocationClient();
        if (mFusedLocationClient != null) {
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // Got last known location. In some rare situations this can be null.
                            if (location != null) {
                                // When a recent fix is cached by the provider, it is stored
                                // directly.
                                GeolocationService.setLastLocation(location);
                            }
                            else {
                                FusedLocationProviderClient mFusedLocationClient = Application.getMFusedLocationClient();
                                // The provider had no cached fix, so a fresh one is requested, but
                                // only while fine location is granted.
                                if (mFusedLocationClient != null
                                && ActivityCompat.checkSelfPermission(Application.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                                    // setNumUpdates(1) makes this a one-shot request. The result
                                    // is delivered on the main thread and saved through
                                    // setLastLocation.
                                    mFusedLocationClient.requestLocationUpdates(
                                            LocationRequest.create()
                                                    .setNumUpdates(1),
                                            new LocationCallback() {
                                                @Override
                                                public void onLocationResult(@NonNull LocationResult locationResult) {
                                                    super.onLocationResult(locationResult);
                                                    GeolocationService.setLastLocation(locationResult.getLastLocation());
                                                }
                                            },
                                            Looper.getMainLooper()
                                    );
                                }
                            }
                        }
                    });
        }
    }
    /**
     * Requests a fresh high-accuracy fix. The callback receives null when the provider returns no
     * location. It is not invoked at all if the client is null or the task fails.
     */
    public static void requestCurrentLocation(Function1<Point, Unit> callback) {
        FusedLocationProviderClient mFusedLocationClient = Application.getMFusedLocationClient();
        if (mFusedLocationClient != null) {
            // The cancellation token source is created inline and never kept, so the request
            // cannot be cancelled from here.
            mFusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, new CancellationTokenSource().getToken())
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            Point lastLocation = null;
                            if (location != null) {
                                 lastLocation = Point.fromLngLat(location.getLongitude(), location.getLatitude());
                            }
                            callback.invoke(lastLocation);
                        }
                    });
        }
    }

    /**
     * Starts high-accuracy updates at a 60 s interval and a 5 s fastest interval. The callback
     * unregisters itself on its first non-null result, so at most one delivered result is handled.
     */
    public static void requestServerLocation() {
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(60000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationCallback mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A null result leaves the updates registered until a non-null one arrives.
                if (locationResult == null) {
                    return;
                }
                if (Application.getMFusedLocationClient() != null) {
                    Application.getMFusedLocationClient().removeLocationUpdates(this);
                }
            }
        };

        // Returns early only when both fine and coarse location are denied, so either grant is
        // enough to continue.
        if (ActivityCompat.checkSelfPermission(Application.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(Application.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.getFusedLocationProviderClient(Application.getContext())
                .requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
    }
}
