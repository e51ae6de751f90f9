/*
 * Uploads a single location (lat, lon and timestamp taken from the worker's input data) to the
 * backend. Because the Retrofit call is asynchronous and doWork must return a result, doWork
 * blocks on a CountDownLatch until the call finishes. The latch is also released immediately when
 * the user is offline, or from outside through reportFinished. Every run ends by stopping the
 * worker's HandlerThread and returning success.
 */
package com.brinodex.dispetcherdriver.geolocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils;
import com.brinodex.dispetcherdriver.Utils.UserInfo;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("RestrictedApi")
public class LocationUploadWork extends Worker {
    public static final String TAG = "location_worker_upload";

    public static final String LOCATION_LAT = "lat";
    public static final String LOCATION_LONG = "lon";
    public static final String LOCATION_TIME = "timestamp";

    HandlerThread handlerThread;
    Looper looper;
    /**
     * Static, so it holds the latch of the most recently started run across all instances.
     */
    static CountDownLatch locationWait;



    public LocationUploadWork(@NonNull @NotNull Context appContext, @NonNull @NotNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @NotNull
    @Override
    public Result doWork() {
        Log.d(TAG, "doWork: Started to work");
        // Missing inputs default to 0, so a run without data uploads (0, 0) with timestamp 0.
        double lon = getInputData().getDouble(LOCATION_LONG, 0);
        double lat = getInputData().getDouble(LOCATION_LAT, 0);
        long timestamp = getInputData().getLong(LOCATION_TIME, 0);

        handlerThread = new HandlerThread("MyHandlerThread1");
        handlerThread.start();
        looper = handlerThread.getLooper();

        HashMap<String, Object> params = new HashMap<>();
        params.put(LOCATION_LAT, lat);
        params.put(LOCATION_LONG, lon);
        params.put(LOCATION_TIME, timestamp);

        // Created before the request so a fast callback cannot miss it
        final CountDownLatch latch = new CountDownLatch(1);
        // Publishing the latch lets reportFinished release it. A later run overwrites this
        // reference.
        locationWait = latch;

        if (UserInfo.INSTANCE.isOnline()) {
            APIUtils.INSTANCE.getAPIService(true).submitLocation(params)
                    .enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(@NotNull Call<Object> call, @NotNull Response<Object> response) {
                            if (response.isSuccessful()) {
                                Log.i(TAG, "LOCATION SENT!");
                            }
                            // The latch is counted down for both successful and error HTTP
                            // responses, so any reply releases the wait.
                            latch.countDown();
                        }

                        @Override
                        public void onFailure(@NotNull Call<Object> call, @NotNull Throwable t) {
                            Log.e(TAG, "Unable to submit ping to API.");
                            latch.countDown();

                        }
                    });
        } else {
            // When the user is offline, no request is sent and the latch is released at once, so
            // await returns immediately.
            latch.countDown();
        }
        try {
            // Blocks the worker's background thread with no timeout. It returns only after a
            // callback, the offline branch or reportFinished counts down.
            latch.await();
            Log.d(TAG, "doWork: Countdown released");
        } catch (InterruptedException e) {
            Log.d(TAG, "doWork: CountdownLatch interrupted");
            e.printStackTrace();
        }

        cleanUp();
        // Success is returned whatever the upload outcome was, so WorkManager never retries this
        // run.
        return Result.success();
    }

    /**
     * Counting down a latch that is already at zero has no effect, so calling this after the
     * callback is harmless.
     */
    static void reportFinished() {
        if (locationWait != null) {
            Log.d(TAG, "doWork: locationSend down by one");
            locationWait.countDown();
        }
    }

    private void cleanUp() {
        Log.d(TAG, "Work is done");
        handlerThread.quit();
        looper.quit();
        handlerThread.quit();
    }


}
