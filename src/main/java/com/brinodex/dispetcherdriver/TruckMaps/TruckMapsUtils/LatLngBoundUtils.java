/*
 * Static helpers for comparing Mapbox bounds. The public check relies on LatLngBounds equality and
 * logs each result at error level. The private helpers average a bounds' opposite edges and sum
 * absolute latitude and longitude differences.
 */
package com.brinodex.dispetcherdriver.TruckMaps.TruckMapsUtils;

import android.util.Log;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public class LatLngBoundUtils {

    /**
     * Treats two bounds as similar only when they are equal; the blur value is not used.
     */
    public static boolean isSimilar(LatLngBounds first, LatLngBounds second, double blur){
        Log.e("WINDOW_QUERY_SIMILLAR", String.valueOf(first.equals(second)));
        return first.equals(second);
    }

    private static LatLng getCenterOfBounds(LatLngBounds bounds){
        return new LatLng((bounds.getLonEast() + bounds.getLonWest())/2,
                (bounds.getLatNorth() + bounds.getLatSouth()) / 2);
    }

    /**
     * Example: points (1, 2) and (4, 0) are 3 + 2 = 5 apart, measured in degrees.
     */
    private static double getManhattanDistance(LatLng first, LatLng second){
        return Math.abs(second.getLatitude() - first.getLatitude()) +
                Math.abs(second.getLongitude() - first.getLongitude());
    }
}
