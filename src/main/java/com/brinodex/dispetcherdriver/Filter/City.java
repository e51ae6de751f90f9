/*
 * Holds one city from a server response: name, country code, coordinates and a restriction flag.
 * Identity is defined by coordinates alone.
 */
package com.brinodex.dispetcherdriver.Filter;

import com.google.gson.internal.LinkedTreeMap;
import com.mapbox.geojson.Point;

public class City {
    String name, countryAlpha2;
    Point point;
    boolean isRestricted;

    /**
     * The casts require "lon" and "lat" to be Double and "isRestricted" to be Boolean. A missing
     * key throws a NullPointerException, and a different type throws a ClassCastException.
     */
    City(LinkedTreeMap cityMap) {
        this.name = cityMap.get("name").toString();
        this.countryAlpha2 = cityMap.get("country").toString();
        this.point = Point.fromLngLat((double) cityMap.get("lon"), (double) cityMap.get("lat"));
        this.isRestricted = (boolean) cityMap.get("isRestricted");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        City city = (City) o;
        // Name and country are ignored, so two entries at the same point are equal and hash alike.
        return point.equals(city.point);
    }

    @Override
    public int hashCode() {
        return point.hashCode();
    }
}
