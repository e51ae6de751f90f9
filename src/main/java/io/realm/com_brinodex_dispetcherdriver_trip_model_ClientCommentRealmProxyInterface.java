/*
 * Declares the paired get and set accessors through which Realm reads and writes a client
 * comment's rating, text, seen flag and modified value.
 */
package io.realm;

public interface com_brinodex_dispetcherdriver_trip_model_ClientCommentRealmProxyInterface {
    public int realmGet$rating();
    public String realmGet$text();
    public boolean realmGet$isSeen();
    public long realmGet$modified();
    public void realmSet$rating(int value);
    public void realmSet$text(String value);
    public void realmSet$isSeen(boolean value);
    public void realmSet$modified(long value);
}
