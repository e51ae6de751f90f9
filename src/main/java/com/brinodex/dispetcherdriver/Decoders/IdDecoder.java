/*
 * Decodes a string of zigzag-signed, delta-coded integers into a list of running totals. Each
 * value uses five bits per character with 63 added, as in the encoded polyline format.
 */
package com.brinodex.dispetcherdriver.Decoders;

import java.util.ArrayList;

public class IdDecoder {
    public static ArrayList<Integer> decodeToIdsArray(String encoded) {
        ArrayList<Integer> ids = new ArrayList<>();
        int index = 0, len = encoded.length();
        int lat = 0;
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // Odd raw values are negative. '@' gives b=1, so dlat=~0=-1, and 'A' gives b=2, so
            // dlat=1. Each delta is added to the previous id.
            int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dlat;
            ids.add(lat);

        }
        return ids;
    }
}
