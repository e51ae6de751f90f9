package com.brinodex.dispetcherdriver;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.brinodex.dispetcherdriver.Utils.UserInfo;

import io.realm.Realm;
import timber.log.Timber;

/**
 * The app's process start. Keeps the application context, the notification manager and the fused
 * location client for static callers, and sets up what the rest of the code takes as given:
 * Realm, Timber, migrated user data and a global context for pushes that arrive before any screen.
 * It also gives WorkManager its configuration, so that WorkManager starts on its first use.
 */
public class Application extends android.app.Application implements Configuration.Provider {

    public static Context context;
    public static NotificationManager notificationManager;
    private static FusedLocationProviderClient mFusedLocationClient;

    public static Context getContext() {
        return context;
    }

    public static FusedLocationProviderClient getMFusedLocationClient() {
        return mFusedLocationClient;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Timber.plant(new Timber.DebugTree());
        Realm.init(this);
        UserInfo.migrateFromOldUserInfoIfNeeded();
        // Activities replace it with themselves on resume.
        ApplicationGlobals.getInstance().setCurrentContext(this);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
