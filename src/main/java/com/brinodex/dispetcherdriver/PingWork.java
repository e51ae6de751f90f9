/*
 * Background WorkManager job that sends one ping request to the backend and holds its worker
 * thread until that request answers. doWork enqueues the asynchronous call, then blocks on a
 * one-count latch that either Retrofit callback releases. The same latch is published in the
 * static locationWait field, so reportFinished can also release it from outside. The job reports
 * success whether the ping succeeded, failed or the wait was interrupted.
 */
package com.brinodex.dispetcherdriver;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils;

import java.util.concurrent.CountDownLatch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PingWork extends Worker {

    /**
     * Holds the latch of the most recent doWork run. It is static, so it is shared by all
     * instances, and it stays null until the first run.
     */
    static CountDownLatch locationWait;
    HandlerThread handlerThread;
    Looper looper;

    public static final String TAG = "ping_worker";

    public PingWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d(TAG, "doWork: Started to work");

        // Started here and quit in cleanUp; nothing in doWork posts to its looper.
        handlerThread = new HandlerThread("MyHandlerThread34");
        handlerThread.start();
        looper = handlerThread.getLooper();

        // A count of one means the first countDown releases await; any later countDown calls do
        // nothing.
        final CountDownLatch pingWait = new CountDownLatch(1);
        locationWait = pingWait;


        APIUtils.INSTANCE.getAPIService(false).ping().enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    Log.i(TAG, "ping submitted to API." + response.body().toString());
                }
                Log.d(TAG, "doWork: pingWait down by one");
                pingWait.countDown();
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e(TAG, "Unable to submit ping to API.");
                Log.d(TAG, "doWork: pingWait down by one");
                pingWait.countDown();
            }
        });




        try {
            // Waits with no timeout, so the worker thread stays blocked until a callback or
            // reportFinished counts down.
            pingWait.await();
            Log.d(TAG, "doWork: Countdown released");
        } catch (InterruptedException e) {
            Log.d(TAG, "doWork: CountdownLatch interrupted");
            e.printStackTrace();
        }

        cleanUp();
        return Result.success();
    }

    /**
     * Releases whichever latch the latest doWork published; it does nothing before the first run.
     */
    static void reportFinished() {
        if (locationWait != null) {
            Log.d(TAG, "doWork: pingWait down by one");
            locationWait.countDown();
        }
    }

    private void cleanUp(){
        Log.d(TAG, "Work is done");
        handlerThread.quit();
        looper.quit();
        handlerThread.quit();
    }
}
