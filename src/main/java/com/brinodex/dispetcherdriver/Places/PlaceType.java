/*
 * Lists the place categories, each paired with a lowercase text key used for lookup and display.
 * fromString matches that key ignoring case and returns null for any unknown text.
 */
package com.brinodex.dispetcherdriver.Places;

public enum PlaceType {
    FUEL("fuel"), PARKING("parking"), FOOD("food"), REPAIR("repair"), DISASSEMBLE("disassemble"), ALL("all");

    private String placeType;

    PlaceType(String placeType) {
        this.placeType = placeType;
    }

    static public PlaceType fromString(String type) {
        for (PlaceType pt : PlaceType.values()) {
            if (pt.placeType.equalsIgnoreCase(type)) return pt;
        }

        return null;
    }

    public String getTextRepresentation() {
        return placeType;
    }
}
