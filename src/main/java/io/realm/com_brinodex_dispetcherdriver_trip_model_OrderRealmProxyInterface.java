/*
 * Declares Realm get and set accessors for an order's schedule and comments: trips left,
 * regularity, start and end time, courier flag, and client and driver comments.
 */
package io.realm;

import com.brinodex.dispetcherdriver.trip.model.ClientComment;
import com.brinodex.dispetcherdriver.trip.model.DriverComment;

public interface com_brinodex_dispetcherdriver_trip_model_OrderRealmProxyInterface {
    /**
     * Trips left and end time are boxed Long and may be null, while startTime is a primitive long.
     */
    public Long realmGet$availableTripsLeft();
    public boolean realmGet$isRegular();
    /**
     * Regularity days are stored as a RealmList of Integer values.
     */
    public RealmList<Integer> realmGet$regularityDays();
    public Long realmGet$endTime();
    public long realmGet$startTime();
    public ClientComment realmGet$clientComment();
    public boolean realmGet$isCourier();
    public DriverComment realmGet$driverComment();
    public void realmSet$availableTripsLeft(Long value);
    public void realmSet$isRegular(boolean value);
    public void realmSet$regularityDays(RealmList<Integer> value);
    public void realmSet$endTime(Long value);
    public void realmSet$startTime(long value);
    public void realmSet$clientComment(ClientComment value);
    public void realmSet$isCourier(boolean value);
    public void realmSet$driverComment(DriverComment value);
}
