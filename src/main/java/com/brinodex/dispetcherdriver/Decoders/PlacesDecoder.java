/*
 * Decodes a polyline-style string into map markers grouped by place type. Each record is four
 * delta-coded values: latitude, longitude, a packed info number and an id. Each value is added to
 * its own running total before the record is read. The info total is split into a seasonal flag,
 * type and sub-fields, and each marker goes into the list for its type.
 */
package com.brinodex.dispetcherdriver.Decoders;

import com.mapbox.geojson.Point;
import com.brinodex.dispetcherdriver.Places.PlaceType;
import com.brinodex.dispetcherdriver.TruckMaps.MarkerModel;

import java.util.ArrayList;
import java.util.HashMap;

public class PlacesDecoder {
    public static HashMap<String, ArrayList<MarkerModel>> decodePlacesToMarkerModelsByType(String encoded) {
        // Every place type gets an empty list first, so the caller sees all type keys even when
        // none occur and the out.get below finds a list for any valid type.
        HashMap<String, ArrayList<MarkerModel>> out = new HashMap<>();
        for (PlaceType type: PlaceType.values()) {
            out.put(type.getTextRepresentation(), new ArrayList<>());
        }
        int index = 0;
        int lat = 0;
        int lng = 0;
        int info = 0;
        int id = 0;
        // Each pass reads all four values. A string cut off mid-record makes charAt throw
        // StringIndexOutOfBoundsException.
        while (index < encoded.length()) {
            int b, shift = 0, result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 31) << shift;
                shift += 5;
            } while (b >= 32);
            lat += (result & 1) != 0 ? (~(result >> 1)) : (result >> 1);
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 31) << shift;
                shift += 5;
            } while (b >= 32);
            lng += (result & 1) != 0 ? (~(result >> 1)) : (result >> 1);
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 31) << shift;
                shift += 5;
            } while (b >= 32);
            info += (result & 1) != 0 ? (~(result >> 1)) : (result >> 1);
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 31) << shift;
                shift += 5;
            } while (b >= 32);
            id += (result & 1) != 0 ? (~(result >> 1)) : (result >> 1);
            // Coordinates were scaled by 1E5 as integers. Point.fromLngLat takes longitude first.
            Point point = Point.fromLngLat(((double) lng) / 1E5, ((double) lat) / 1E5);
            // info packs: sign = seasonal flag, last digit = place type, next two digits, then up to four more digits
            boolean isSeasonalInfo = info < 0;
            // Example: info=-1234562 gives seasonal=true, placeType=2, parentId=56 and
            // subType=1234. placeType is used as an ordinal of PlaceType.values(), so a digit past
            // the last constant throws ArrayIndexOutOfBoundsException.
            int absInfo = Math.abs(info);
            int placeType = absInfo % 10;
            int subType = absInfo / 10;
            int parentId = subType % 100;
            subType = subType / 100 % 10000;
            MarkerModel m = new MarkerModel(point, id, isSeasonalInfo, parentId, subType, PlaceType.values()[placeType]);
            ArrayList<MarkerModel> markerModelArrayList = out.get(PlaceType.values()[placeType].getTextRepresentation());
            markerModelArrayList.add(m);
        }
        return out;
    }
}
