/*
 * Represents one place pin on the map: a geographic point, an id and place data (ads flag,
 * discount, rating, type), plus display state for size, selection, scale and screen position.
 * Markers sort by id, and the equals overload compares them by location.
 */
package com.brinodex.dispetcherdriver.TruckMaps;

import android.graphics.PointF;

import com.mapbox.geojson.Point;
import com.brinodex.dispetcherdriver.Places.PlaceModel;
import com.brinodex.dispetcherdriver.Places.PlaceType;

public class MarkerModel implements Comparable<MarkerModel> {
    public Point location;
    /**
     * The value -1 marks markers built from a point alone.
     */
    public long id = -1;
    public long mapId;
    public long count = 1L;
    public double scaleModifier = 1;
    public boolean adsFlag;
    public int discount;
    public double rating;
    public PlaceType placeType;
    public boolean isBig = true;
    public boolean isSelected = false;
    PointF screenLocation;

    /** Constructor methods */
    public MarkerModel(long id) { this.id = id; }
    public MarkerModel(Point location, long id) {
        this.location = location;
        this.id = id;
    }

    public MarkerModel(Point location, long id, boolean adsFlag, int discount, double rating, PlaceType placeType) {
        this.location = location;
        this.id = id;
        this.adsFlag = adsFlag;
        this.discount = discount;
        this.rating = rating;
        this.placeType = placeType;
    }

    /**
     * Copies place data, screen position and selection, but not mapId or count. isBig resets to
     * true and the given scale replaces the old one.
     */
    public MarkerModel(MarkerModel model, double scaleModifier) {
        this.location = model.location;
        this.id = model.id;
        this.adsFlag = model.adsFlag;
        this.discount = model.discount;
        this.rating = model.rating;
        this.placeType = model.placeType;
        this.screenLocation = model.screenLocation;
        this.isSelected = model.isSelected;
        this.scaleModifier = scaleModifier;
    }

    void makeBig() {
        this.isBig = true;
    }
    void makeSmall() {
        this.isBig = false;
    }

    public MarkerModel(PlaceModel model) {
        // The discount is truncated to int, for example 12.7 becomes 12.
        this(model.position, model.id, model.adsFlag, (int)model.discount, model.rating, model.placeType);
    }

    public void setScreenLocation(PointF val) {
        this.screenLocation = val;
    }

    public MarkerModel(Point l) {
        this(l, -1);
    }

    @Override
    public int compareTo(MarkerModel marker2) {
        // Gives ascending order by id.
        return Long.valueOf(id).compareTo(marker2.id);
    }

    // markers are equal when they share the same location
    boolean equals(MarkerModel marker2) {
        // This overloads equals rather than overriding equals(Object), so collections such as
        // HashSet or List.contains compare markers by identity.
        return this.location.equals(marker2.location);
    }
}
