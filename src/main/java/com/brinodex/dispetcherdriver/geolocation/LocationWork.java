package com.brinodex.dispetcherdriver.geolocation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.mapbox.geojson.Point;

/**
 * The periodic "location_worker": refreshes the last known location and hands the latest point
 * to LocationUploadWork, which sends it when the driver is online. Nothing is sent while no point
 * is known yet.
 */
public class LocationWork extends Worker {

    public LocationWork(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The refreshed fix lands in the cache asynchronously, so this run sends the cached point.
        GeolocationService.requestLastLocation();
        Point point = GeolocationService.getLastLocation();
        if (point != null) {
            Data data = new Data.Builder()
                    .putDouble(LocationUploadWork.LOCATION_LAT, point.latitude())
                    .putDouble(LocationUploadWork.LOCATION_LONG, point.longitude())
                    .putLong(LocationUploadWork.LOCATION_TIME, System.currentTimeMillis())
                    .build();
            WorkManager.getInstance(getApplicationContext()).enqueue(
                    new OneTimeWorkRequest.Builder(LocationUploadWork.class).setInputData(data).build());
        }
        return Result.success();
    }
}
