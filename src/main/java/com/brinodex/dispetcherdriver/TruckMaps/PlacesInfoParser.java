/*
 * Turns a raw place-detail map into a Bundle for display. routeLength is always set, with -1 when
 * absent, and then the name, address and phone keys are copied as strings. The instance is a
 * single shared object created when the class loads.
 */
package com.brinodex.dispetcherdriver.TruckMaps;

import android.os.Bundle;
import android.util.Log;

import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.Places.PlaceType;
import com.brinodex.dispetcherdriver.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PlacesInfoParser {
    private static PlacesInfoParser singletonInstance = new PlacesInfoParser();
    private static List<String> mainKeys = Arrays.asList("name", "address", "phone");
    private static List<String> gasStationKeys = Arrays.asList("opening_hours", "website", "payment");
    private static List<String> parkingKeys = Arrays.asList("opening_hours", "fee", "supervised");
    private static List<String> cafeKeys = Arrays.asList("opening_hours", "website", "internet_access", "takeaway");
    private static List<String> repairKeys = Arrays.asList("opening_hours", "website", "service", "services");

    public static PlacesInfoParser getInstance() {
        return singletonInstance;
    }

    public Bundle parseData(Map data, PlaceType placeType) {
        Log.e("KEYS", "DATA " + data.keySet().toString());
        Bundle placeInfo = new Bundle();

        // The value must be an Integer when present, because it is cast directly.
        if (data.get("routeLength") == null)
            placeInfo.putInt("routeLength", -1);
        else
            placeInfo.putInt("routeLength", (Integer) data.get("routeLength"));

        getDataForKeysList(data, mainKeys, placeInfo);

        return placeInfo;
    }

    /**
     * Each key present in the source is copied as a String, except payment, which is skipped. Only
     * a missing first key gets a placeholder; for example, with mainKeys a missing name gets the
     * no-data text, while a missing phone adds nothing.
     */
    private void getDataForKeysList(Map source, List<String> keysToBeAdded, Bundle harvester) {
        Log.d("KEY", "SOURCE " + source);
        for (int i = 0; i < keysToBeAdded.size(); i ++) {
            String key = keysToBeAdded.get(i);
            Log.d("KEY", "CURRENT KEY " + key);
            if (source.containsKey(key)) {
                Log.d("KEY", "SOURCE CONTAINS THIS KEY " + key);
                if (!key.equals("payment"))
                    harvester.putString(key, (String) source.get(key));
            } else {
                Log.d("KEY", "SOURCE DOES NOT CONTAINS THIS KEY");
                // if the crucial key is missing (= first key), we put the string with appropriate message
                if (key.equals(keysToBeAdded.get(0)))
                    harvester.putString(key, ApplicationGlobals.getInstance().mContext.getResources().getString(R.string.nearest_places_string_no_data));
            }
        }
    }
}
