/*
 * Decodes an encoded polyline string into Mapbox points. Each point is two zigzag-encoded
 * variable-length values, a latitude delta and then a longitude delta, added to running totals
 * counted in units of 1e-5 degrees.
 */
package com.brinodex.dispetcherdriver.Decoders

import com.mapbox.geojson.Point

object WayDecoder {
    fun decodeWayToGeopointsArray(encoded: String): List<Point> {
        val poly = ArrayList<Point>()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0

        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                b = encoded[index++].toInt() - 63
                // Each char minus 63 carries 5 data bits, and 0x20 marks that more chunks follow;
                // chunks are least significant first, e.g. chunks 1 then 2 give 1 + (2 shl 5) =
                // 65.
                result = result or (b and 0x1F shl shift)
                shift += 5
            } while (b >= 0x20)
            // An odd value means negative, e.g. 3 gives (1).inv() = -2 while 4 gives 2.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lat += dlat

            shift = 0
            result = 0
            do {
                b = encoded[index++].toInt() - 63
                result = result or (b and 0x1F shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng

            poly.add(Point.fromLngLat(lng / 1E5, lat / 1E5))
        }
        return poly
    }
}
