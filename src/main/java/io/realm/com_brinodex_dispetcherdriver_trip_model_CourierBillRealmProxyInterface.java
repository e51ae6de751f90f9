/*
 * Declares Realm get and set accessors for a courier bill, which holds a RealmList of
 * CourierPosition records together with price, discount and payment type.
 */
package io.realm;

import com.brinodex.dispetcherdriver.trip.model.CourierPosition;

public interface com_brinodex_dispetcherdriver_trip_model_CourierBillRealmProxyInterface {
    public RealmList<CourierPosition> realmGet$positions();
    public double realmGet$price();
    public double realmGet$discount();
    public String realmGet$paymentType();
    public void realmSet$positions(RealmList<CourierPosition> value);
    public void realmSet$price(double value);
    public void realmSet$discount(double value);
    public void realmSet$paymentType(String value);
}
