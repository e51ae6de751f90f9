/*
 * Declares Realm get and set accessors for a trip type string paired with its RealmList of
 * TripPreview records.
 */
package io.realm;

import com.brinodex.dispetcherdriver.trip.model.TripPreview;

public interface com_brinodex_dispetcherdriver_trip_model_OrderedTripListHolderRealmProxyInterface {
    public RealmList<TripPreview> realmGet$tripList();
    public String realmGet$tripType();
    public void realmSet$tripList(RealmList<TripPreview> value);
    public void realmSet$tripType(String value);
}
