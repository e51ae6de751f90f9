/*
 * Defines the read/write contract for one stored waypoint of a trip. Each field is a
 * realmGet$/realmSet$ pair over address text, coordinates, nullable departure and arrival times, a
 * type string and two linked objects. The full trip interface reaches these waypoints through its
 * waypoints list.
 */
package io.realm;

import com.brinodex.dispetcherdriver.Models.Phone;
import com.brinodex.dispetcherdriver.trip.model.CourierBill;

public interface com_brinodex_dispetcherdriver_trip_model_WaypointRealmProxyInterface {
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$customerName();
    public void realmSet$customerName(String value);
    /**
     * Links to a separate Phone object rather than storing the number as a string field.
     */
    public Phone realmGet$customerPhone();
    public void realmSet$customerPhone(Phone value);
    /**
     * The lat and lon coordinates are primitive doubles, so they can never be null. The date
     * fields below are nullable Longs.
     */
    public double realmGet$lat();
    public void realmSet$lat(double value);
    public double realmGet$lon();
    public void realmSet$lon(double value);
    public Long realmGet$departureDate();
    public void realmSet$departureDate(Long value);
    public Long realmGet$arrivalDate();
    public void realmSet$arrivalDate(Long value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * Links this waypoint to a CourierBill object held as a reference.
     */
    public CourierBill realmGet$bill();
    public void realmSet$bill(CourierBill value);
}
