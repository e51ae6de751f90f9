/*
 * Holds one viewport request for places: its id, type, zoom, bounds and start time, plus the
 * server response attached later through setResponse. WindowQueriesStructure queues these per
 * place type and compares their bounds and start times before it accepts a response.
 */
package com.brinodex.dispetcherdriver.TruckMaps.TruckMapsUtils;

import com.mapbox.maps.CoordinateBounds;
import com.brinodex.dispetcherdriver.Places.PlaceType;

public class WindowQuery {
    int id;
    PlaceType placeType;
    double zoom;
    public CoordinateBounds coordinateBounds;
    /**
     * Null until setResponse is called.
     */
    String response;
    /**
     * Milliseconds, taken from System.currentTimeMillis when the query is added.
     */
    public long startTimesTamp;


    public WindowQuery(int id, PlaceType placeType, double zoom, CoordinateBounds coordinateBounds, long startTimesTamp) {
        this.id = id;
        this.placeType = placeType;
        this.zoom = zoom;
        this.coordinateBounds = coordinateBounds;

        this.startTimesTamp = startTimesTamp;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
