// Stand-in for com.mapbox.bindgen.Value (Mapbox common, not served here): a style property value.
package com.mapbox.bindgen;

/**
 * A value handed to the style: a string (e.g. GeoJSON text) or a number, kept as given.
 */
public final class Value {
    private final Object contents;

    public Value(String value) {
        contents = value;
    }

    public Value(double value) {
        contents = value;
    }

    public static Value valueOf(double value) {
        return new Value(value);
    }

    public Object getContents() {
        return contents;
    }

    @Override
    public String toString() {
        return String.valueOf(contents);
    }
}
