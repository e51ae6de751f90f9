/*
 * Holds a location filter as a serializable set of public fields: country, coordinates, radius,
 * states, a type string and a city name. Subclasses preset the fields that each kind of filter
 * uses. The type is kept as a string and parsed into the Type enum on demand through getType,
 * which matches ignoring case and yields null for unknown text. Equality and hashing cover all
 * seven fields but use the parsed type rather than the raw string, so "City" and "city" count as
 * the same.
 */
package com.brinodex.dispetcherdriver.Filter;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class FilterLocation implements Serializable {

    public String country;
    public Double lat;
    public Double lon;
    /**
     * Field initializers run before constructor bodies, so every instance starts at DEFAULT_RADIUS
     * unless a subclass or the copy constructor overwrites it.
     */
    public Integer radius = DEFAULT_RADIUS;
    public List<String> states;
    public String type;
    public String cityName;

    public static int DEFAULT_RADIUS = 200000;

    /**
     * Copies field by field; the states list is shared by reference, so changes to it show in both
     * objects.
     */
    public FilterLocation(FilterLocation other) {
        this.country = other.country;
        this.lat = other.lat;
        this.lon = other.lon;
        this.radius = other.radius;
        this.states = other.states;
        this.type = other.type;
        this.cityName = other.cityName;
    }

    protected FilterLocation(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o == null)
            return false;

        FilterLocation other = (FilterLocation) o;
        return (equalsObject(country, other.country)
            && equalsObject(lat, other.lat)
            && equalsObject(lon, other.lon)
            && equalsObject(radius, other.radius)
            && equalsObject(states, other.states)
            && equalsObject(getType(), other.getType())
            && equalsObject(cityName, other.cityName)
        );
    }

    @Override
    public int hashCode() {
        return Objects.hash(country, lat, lon, radius, states, getType(), cityName);
    }

    public Type getType() {
        return Type.fromString(type);
    }

    /**
     * Two nulls compare equal; a null and a non-null never do.
     */
    private boolean equalsObject(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    public enum Type {
        ANYWHERE("anywhere"),
        COUNTRY("country"),
        REGION("region"),
        CITY("city"),
        CURRENT_POSITION("current_position");

        private String stringRepresentationType;

        Type(String stringRepresentationType) {
            this.stringRepresentationType = stringRepresentationType;
        }

        public String getStringRepresentationType() {
            return this.stringRepresentationType;
        }

        /**
         * Returns the first constant whose string matches ignoring case, or null when none does,
         * including for a null argument.
         */
        @Nullable
        public static Type fromString(String s) {
            for (Type type: Type.values()) {
                if (type.stringRepresentationType.equalsIgnoreCase(s)) {
                    return type;
                }
            }

            return null;
        }
    }
}
