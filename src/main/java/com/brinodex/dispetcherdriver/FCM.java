/*
 * Schedules the background job built by MyFirebaseJobService.createJob through a
 * FirebaseJobDispatcher that uses the Google Play driver; mustSchedule throws if the job cannot be
 * scheduled.
 */
package com.brinodex.dispetcherdriver;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;

public class FCM {

    static final String TAG = "ParseFCM";

    public static void register(Context context) {

        FirebaseJobDispatcher dispatcher =
                new FirebaseJobDispatcher(new GooglePlayDriver(context.getApplicationContext()));

        Job myJob = MyFirebaseJobService.createJob(dispatcher);

        // Schedule the Job with the dispatcher
        dispatcher.mustSchedule(myJob);
    }
}
