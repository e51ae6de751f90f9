// Stand-in for com.mapbox.bindgen.Expected (Mapbox common, not served here): a value or an error.
package com.mapbox.bindgen;

/**
 * The result of an asynchronous map call: either an error or a value.
 */
public final class Expected<E, V> {
    private final E error;
    private final V value;

    public Expected(E error, V value) {
        this.error = error;
        this.value = value;
    }

    public V getValue() {
        return value;
    }

    public E getError() {
        return error;
    }
}
