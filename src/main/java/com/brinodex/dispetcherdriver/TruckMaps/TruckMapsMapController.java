/*
 * Frames a route on the truck-maps screen while leaving room for the activity's bottom sheet. It
 * turns the sheet's peek height into an offset and hands it to the inherited camera fit.
 */
package com.brinodex.dispetcherdriver.TruckMaps;

import android.graphics.Point;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.maps.MapController;

import java.util.ArrayList;

public class TruckMapsMapController extends MapController {

    public TruckMapsMapController(TruckMapsActivity parent) {
        super(parent);
    }

    public void centerOnRoute(ArrayList<LatLng> routeCoordinates) {
        Point displaySize = new Point();
        mapsActivity.getWindowManager().getDefaultDisplay().getSize(displaySize);
        // keep the route clear of the collapsed bottom sheet
        int offset = (int) (((TruckMapsActivity) mapsActivity).truckMapsActivityUI.bottomSheet.getPeekHeight() / ApplicationGlobals.getInstance().getDensity()) + 70;
        // Example: a peek height of 301 at density 2 gives 150.5, which the cast truncates to 150,
        // and adding 70 gives an offset of 220.
        centerCameraOnRoute(routeCoordinates, offset);
    }
}
