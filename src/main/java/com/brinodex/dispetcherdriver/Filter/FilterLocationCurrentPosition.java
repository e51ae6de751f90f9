/*
 * A current-position filter that carries only a radius, DEFAULT_RADIUS when none is given.
 */
package com.brinodex.dispetcherdriver.Filter;

public class FilterLocationCurrentPosition extends FilterLocation {

    public FilterLocationCurrentPosition(int radius) {
        super(Type.CURRENT_POSITION.getStringRepresentationType());
        this.radius = radius;
    }

    public FilterLocationCurrentPosition() {
        super(Type.CURRENT_POSITION.getStringRepresentationType());
        this.radius = DEFAULT_RADIUS;
    }

    /**
     * Matches another filter when the type strings are equal exactly, case included, and the radii
     * are equal; coordinates and country are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FilterLocation) {
            FilterLocation other = (FilterLocation) obj;
            return (
                this.type.contentEquals(other.type)
                    && this.radius.equals(other.radius)
            );
        }

        return false;
    }
}
