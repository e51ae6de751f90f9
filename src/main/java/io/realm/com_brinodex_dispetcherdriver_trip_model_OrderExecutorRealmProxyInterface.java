/*
 * Declares Realm get and set accessors for an order executor, combining personal data with the
 * transport: type, mark, capacity, loading types, fuel and license.
 */
package io.realm;

import com.brinodex.dispetcherdriver.LatLon;
import com.brinodex.dispetcherdriver.Models.Phone;

public interface com_brinodex_dispetcherdriver_trip_model_OrderExecutorRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$name();
    public boolean realmGet$needToShowTransport();
    public String realmGet$transportType();
    public String realmGet$mark();
    /**
     * Location is a linked LatLon object, read and written as a whole through this pair.
     */
    public LatLon realmGet$location();
    public double realmGet$capacity();
    /**
     * Loading types are a RealmList of plain strings, not linked records.
     */
    public RealmList<String> realmGet$transportLoadingTypes();
    public long realmGet$transportId();
    public String realmGet$fuelType();
    /**
     * Fuel consumption is a boxed Double and so may be null, unlike the primitive capacity.
     */
    public Double realmGet$fuelConsumption();
    public String realmGet$license();
    public Phone realmGet$phone();
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$needToShowTransport(boolean value);
    public void realmSet$transportType(String value);
    public void realmSet$mark(String value);
    public void realmSet$location(LatLon value);
    public void realmSet$capacity(double value);
    public void realmSet$transportLoadingTypes(RealmList<String> value);
    public void realmSet$transportId(long value);
    public void realmSet$fuelType(String value);
    public void realmSet$fuelConsumption(Double value);
    public void realmSet$license(String value);
    public void realmSet$phone(Phone value);
}
