/*
 * Declares Realm get and set accessors for one courier bill line: name, price, amount, amount type
 * and discount.
 */
package io.realm;

public interface com_brinodex_dispetcherdriver_trip_model_CourierPositionRealmProxyInterface {
    public String realmGet$name();
    public double realmGet$price();
    /**
     * Amount and discount are boxed Double and so may be null, unlike the primitive price.
     */
    public Double realmGet$amount();
    public String realmGet$amountType();
    public Double realmGet$discount();
    public void realmSet$name(String value);
    public void realmSet$price(double value);
    public void realmSet$amount(Double value);
    public void realmSet$amountType(String value);
    public void realmSet$discount(Double value);
}
