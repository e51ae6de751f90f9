/*
 * Reports a map zoom change together with the currently shown place type.
 */
package com.brinodex.dispetcherdriver.TruckMaps.TruckMapsUtils;

import com.brinodex.dispetcherdriver.Places.PlaceType;

interface OnZoomChangeListener {
    void onZoomChange(double zoom, PlaceType currentPlaceType);
}
