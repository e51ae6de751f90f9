/*
 * Declares Realm get and set accessors for a customer record: id, name, company, country,
 * anonymity and fictive-client flags, comment counts, and phones.
 */
package io.realm;

import com.brinodex.dispetcherdriver.Models.Phone;

public interface com_brinodex_dispetcherdriver_trip_model_CustomerRealmProxyInterface {
    public String realmGet$company();
    public long realmGet$id();
    public String realmGet$name();
    public String realmGet$country();
    public Phone realmGet$phone();
    public boolean realmGet$isAnonymous();
    /**
     * Both comment counts are primitive longs, so a stored customer has a number here rather than
     * null.
     */
    public long realmGet$positiveCommentsCount();
    public long realmGet$negativeCommentsCount();
    /**
     * Additional phones are held in a RealmList apart from the single main Phone returned by
     * realmGet$phone.
     */
    public RealmList<Phone> realmGet$additionalPhones();
    public boolean realmGet$isFictiveClient();
    public void realmSet$company(String value);
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$country(String value);
    public void realmSet$phone(Phone value);
    public void realmSet$isAnonymous(boolean value);
    public void realmSet$positiveCommentsCount(long value);
    public void realmSet$negativeCommentsCount(long value);
    public void realmSet$additionalPhones(RealmList<Phone> value);
    public void realmSet$isFictiveClient(boolean value);
}
