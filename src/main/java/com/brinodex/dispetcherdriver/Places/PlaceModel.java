/*
 * Builds a place record from a Gson-parsed JSON map and converts it to and from a map marker. The
 * map constructor reads name, type, lon and lat without null checks, so those keys must be
 * present. It treats the other keys as optional and falls back to 0, false, null or an empty map.
 * Numbers are read as Double, which is how Gson stores JSON numbers in a LinkedTreeMap.
 */
package com.brinodex.dispetcherdriver.Places;

import android.util.Log;

import com.google.gson.internal.LinkedTreeMap;
import com.mapbox.geojson.Point;
import com.brinodex.dispetcherdriver.TruckMaps.MarkerModel;
import com.brinodex.dispetcherdriver.feedback.FeedbackData;

public class PlaceModel {
    public PlaceType placeType;
    public Point position;
    public LinkedTreeMap additionalInfo;
    public String name;
    public String address;
    public double distance;
    public double rating;
    public boolean hasPhoto;
    public double discount;
    public boolean adsFlag;
    public boolean userFeedbackExists;
    public FeedbackData lastFeedback;
    public int id;

    /**
     * When info is null, every field keeps its Java default (null, 0 or false).
     */
    public PlaceModel(LinkedTreeMap info) {
        if (info != null) {
            Log.d("Place_INFO", info.toString());

            // Save main info
            name = info.get("name").toString();
            placeType = PlaceType.fromString(info.get("type").toString());
            Double double_lon = (Double) info.get("lon");
            Double double_lat = (Double) info.get("lat");
            position = Point.fromLngLat(double_lon, double_lat);
            address = info.get("address") != null ? info.get("address").toString() : null;
            distance = info.get("distance") == null ? 0 : (Double) info.get("distance");
            rating = info.get("rating") == null ? 0 : (Double) info.get("rating");
            try {
                // The discount value may be any object whose text parses as a double, for example
                // "15" gives 15.0. A value that fails to parse gives 0 instead of throwing.
                discount = info.get("discount") == null ? 0 : Double.valueOf(info.get("discount").toString());
            } catch (Exception e) {
                discount = 0;
            }
            hasPhoto = info.get("hasPhoto") == null ? false : (Boolean) info.get("hasPhoto");
            userFeedbackExists = info.get("hasUserFeedback") == null ? false : (Boolean) info.get("hasUserFeedback");
            // The place id arrives as a string and is parsed to an int, for example "42" gives 42.
            id = info.get("placeId") == null ? 0 : Integer.parseInt((String) info.get("placeId"));
            lastFeedback = info.get("lastComment") == null ? null : new FeedbackData((LinkedTreeMap) info.get("lastComment"));

            // A missing additionalInfo key gives an empty map, so places built from JSON never
            // hold null here.
            additionalInfo = info.get("additionalInfo") == null ? new LinkedTreeMap() : (LinkedTreeMap) info.get("additionalInfo");
        }
    }

    /**
     * Only position, id and type go into the marker; rating, discount and the ads flag stay at the
     * marker's defaults.
     */
    public MarkerModel constructMarkerModel() {
        MarkerModel model = new MarkerModel(this.position, this.id);
        model.placeType = this.placeType;
        return model;
    }

    /**
     * Builds a partial place: name, address, feedback data and the photo flag stay unset, and the
     * long marker id is narrowed to int.
     */
    public PlaceModel(MarkerModel model) {
        this.placeType = model.placeType;
        this.id = (int)model.id;
        this.position = model.location;
        this.rating = model.rating;
        this.discount = model.discount;
        this.additionalInfo = null;
    }
}
