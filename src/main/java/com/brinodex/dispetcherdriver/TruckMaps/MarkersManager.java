/*
 * Keeps a marker list for each place type, keyed by the type's text key. Every type except ALL
 * starts with an empty list, so getMarkersByType(ALL) returns null until a list is set for it.
 */
package com.brinodex.dispetcherdriver.TruckMaps;

import com.brinodex.dispetcherdriver.Places.PlaceType;

import java.util.ArrayList;
import java.util.HashMap;

public class MarkersManager {
    private HashMap<String, ArrayList<MarkerModel>> allMarkerModels = new HashMap<>(); // place type to array of markers mapping

    /** Init method */
    public MarkersManager() {
        for (PlaceType placeType : PlaceType.values()) {
            if (placeType != PlaceType.ALL)
                allMarkerModels.put(placeType.getTextRepresentation(), new ArrayList<MarkerModel>());
        }
    }

    public ArrayList<MarkerModel> getMarkersByType(PlaceType type) {
        return allMarkerModels.get(type.getTextRepresentation());
    }
    /**
     * Replaces the stored list with the caller's own list instance, so later changes to it show
     * here.
     */
    public void setMarkerModelsByType(PlaceType type, final ArrayList<MarkerModel> models) {
        allMarkerModels.put(type.getTextRepresentation(), models);
    }
}
