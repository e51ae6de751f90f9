/*
 * A city filter holding a country code, a city name and the coordinates taken from a point, with
 * the given radius or else DEFAULT_RADIUS.
 */
package com.brinodex.dispetcherdriver.Filter;

import com.mapbox.geojson.Point;

public class FilterLocationCity extends FilterLocation {

    public FilterLocationCity(String countryAlpha2, String cityName, Point location) {
        this(countryAlpha2, cityName, location, DEFAULT_RADIUS);
    }

    public FilterLocationCity(String countryAlpha2, String cityName, Point location, int radius) {
        super(Type.CITY.getStringRepresentationType());

        // The coordinates are read out of the point here, so a null point throws.
        this.lat = location.latitude();
        this.lon = location.longitude();
        this.country = countryAlpha2;
        this.radius = radius;
        this.cityName = cityName;
    }
}
