/*
 * Declares Realm get and set accessors for a driver comment's type, text and modified value.
 */
package io.realm;

public interface com_brinodex_dispetcherdriver_trip_model_DriverCommentRealmProxyInterface {
    public String realmGet$type();
    public String realmGet$text();
    public long realmGet$modified();
    public void realmSet$type(String value);
    public void realmSet$text(String value);
    public void realmSet$modified(long value);
}
