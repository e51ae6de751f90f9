/*
 * Keeps one app-wide "activity" value as a float, which `ActivityManagerView` draws as a
 * battery-style bar. The value is cached in a static field and backed by the "activity" key in the
 * "MyPreferences" SharedPreferences. `setActivityValue` compares against `getActivityValue`, then
 * saves, caches and pushes the new value to whichever view is registered in
 * `visibleActivityManagerView`. That field is the shared link to the UI.
 */
package com.brinodex.dispetcherdriver.ActivityManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.brinodex.dispetcherdriver.ApplicationGlobals;

import java.util.ArrayList;

public class ActivityManager {

    private static ActivityManager instance = new ActivityManager();

    private static Float activityValue;

    public static ArrayList<String> titleOfScreensWithBar = new ArrayList<String>() {
        {
        }
    };

    public static ActivityManagerView visibleActivityManagerView = null;

    private ActivityManager() {
    }

    public static float getActivityValue() {
        // The cache stays null until a set succeeds, so until then each read goes to
        // SharedPreferences and returns 0.0 when the key is absent.
        if (activityValue != null) {
            return activityValue;
        } else {
            SharedPreferences sharedPref = ApplicationGlobals.getInstance().mContext.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
            return sharedPref.getFloat("activity", 0.0f);
        }
    }

    public static void setActivityValue(float value) {
        Log.e("ACTIVITY_BATTERY", Float.toString(getActivityValue()) + " " + Float.toString(value));
        if (value != getActivityValue()) {
            // The value is saved and cached only while a view is registered, so with no view the
            // call changes nothing.
            if (visibleActivityManagerView != null) {
                Log.e("ACTIVITY_BATTERY", Float.toString(value));
                SharedPreferences sharedPref = ApplicationGlobals.getInstance().mContext.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putFloat("activity", value);
                editor.apply();
                // The value is cached after the asynchronous `apply()`, so later reads return it
                // without touching preferences.
                activityValue = value;
                visibleActivityManagerView.updateBatteryProgress(value);
            }
        }
    }

    public static void showAdditionalInfo() {
        if (visibleActivityManagerView != null) {
            visibleActivityManagerView.openSlidingView();
        }
    }

}
