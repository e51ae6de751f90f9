/*
 * Declares Realm get and set accessors for an expeditor's name and Phone record.
 */
package io.realm;

import com.brinodex.dispetcherdriver.Models.Phone;

public interface com_brinodex_dispetcherdriver_trip_model_ExpeditorRealmProxyInterface {
    public String realmGet$name();
    public Phone realmGet$phone();
    public void realmSet$name(String value);
    public void realmSet$phone(Phone value);
}
