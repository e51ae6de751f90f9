/*
 * Decodes a places response off the main thread, then updates the map on the main thread.
 * doInBackground turns strings[0] into marker lists keyed by each place type's text form.
 * onPostExecute adds a symbol layer per type except ALL, then a selected-marker layer per type,
 * stores the result as visiblePlaces and, when a push asks for it, opens that place's details.
 */
package com.brinodex.dispetcherdriver.TruckMaps.TruckMapsUtils;

import android.os.AsyncTask;

import com.brinodex.dispetcherdriver.Decoders.PlacesDecoder;
import com.brinodex.dispetcherdriver.Places.PlaceType;
import com.brinodex.dispetcherdriver.TruckMaps.MarkerModel;
import com.brinodex.dispetcherdriver.TruckMaps.TruckMapsActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class DecodePlacesTask extends AsyncTask<String, Void, HashMap<String, ArrayList<MarkerModel>>> {

    /**
     * A weak reference, so a task that finishes late does not keep a closed activity in memory.
     */
    private WeakReference<TruckMapsActivity> activityReference;
    PlaceType decodingPlaceType;

    DecodePlacesTask(TruckMapsActivity context, PlaceType placeType) {
        activityReference  = new WeakReference<>(context);
        this.decodingPlaceType = placeType;
    }

    @Override
    protected HashMap<String, ArrayList<MarkerModel>> doInBackground(String... strings) {
        return PlacesDecoder.decodePlacesToMarkerModelsByType(strings[0]);
    }

    @Override
    protected void onPostExecute(HashMap<String, ArrayList<MarkerModel>> result) {
        TruckMapsActivity activity = activityReference.get();
        // The activity may already be gone by the time decoding ends; nothing is drawn then.
        if(activity==null) return;
        for(PlaceType pl : PlaceType.values()){
            if(pl != PlaceType.ALL){
                // A type missing from the result gets a null marker list.
                activity.getMapUI().getStyle(style -> activity.symbolLayersManager.addSymbolLayer(style, pl, result.get(pl.getTextRepresentation())));
            }
        }

        for(PlaceType pl : PlaceType.values()){
            if(pl != PlaceType.ALL){
                // Queued after all data layers, so selected markers are requested on top of them.
                activity.getMapUI().getStyle(style -> activity.symbolLayersManager.addSymbolLayerForSelectedMarkers(style, pl.getTextRepresentation()));
            }
        }

        // Stored before the push check, so placeFromPushDetails can read the new places.
        activity.visiblePlaces = result;

        if(activity.needShowPlaceFromPush())
            activity.placeFromPushDetails();
    }
}
