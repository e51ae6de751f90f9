/*
 * Declares Realm get and set accessors for an order's loading conditions: belts, wood floor, solid
 * side and temperature.
 */
package io.realm;

public interface com_brinodex_dispetcherdriver_trip_model_OrderConditionRealmProxyInterface {
    /**
     * Belts and temperature are boxed and may be null, while the two boolean flags cannot be.
     */
    public Long realmGet$belts();
    public boolean realmGet$woodFloor();
    public boolean realmGet$solidSide();
    public Double realmGet$temperature();
    public void realmSet$belts(Long value);
    public void realmSet$woodFloor(boolean value);
    public void realmSet$solidSide(boolean value);
    public void realmSet$temperature(Double value);
}
