/*
 * Declares an empty package-private class that has no members.
 */
package com.brinodex.dispetcherdriver.TruckMaps.TruckMapsUtils;

class PulseMarkerViewAdapter {
}
