package com.brinodex.dispetcherdriver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online: TYPE_NOT_CONNECTED, or a non-zero status while a network is
 * connected.
 */
public class NetworkUtil {

    public static final int TYPE_NOT_CONNECTED = 0;
    private static final int TYPE_CONNECTED = 1;

    public static int getConnectivityStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? TYPE_CONNECTED : TYPE_NOT_CONNECTED;
    }
}
