/*
 * Defines the read/write contract for one stored trip preview record in Realm. Each persisted
 * field has a realmGet$ reader and a realmSet$ writer, so the object's state is read and changed
 * through these calls rather than through plain Java fields. The fields include primitives,
 * nullable boxed values, strings, one link to another model object and two lists. Every caller
 * that holds the same record shares that state through these pairs.
 */
package io.realm;

import com.brinodex.dispetcherdriver.trip.list.model.OrderExecutorShort;
import com.brinodex.dispetcherdriver.trip.list.model.WaypointPreview;

public interface com_brinodex_dispetcherdriver_trip_model_TripPreviewRealmProxyInterface {
    /**
     * The reader for isSeen is declared here, but its writer comes after status further down. Both
     * still act on the same boolean field.
     */
    public boolean realmGet$isSeen();
    public String realmGet$compositeId();
    public void realmSet$compositeId(String value);
    public long realmGet$tripId();
    public void realmSet$tripId(long value);
    public String realmGet$cargoName();
    public void realmSet$cargoName(String value);
    public double realmGet$cargoWeight();
    public void realmSet$cargoWeight(double value);
    public long realmGet$orderId();
    public void realmSet$orderId(long value);
    public String realmGet$tripType();
    public void realmSet$tripType(String value);
    public double realmGet$commissionRate();
    public void realmSet$commissionRate(double value);
    public double realmGet$distance();
    public void realmSet$distance(double value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public void realmSet$isSeen(boolean value);
    public boolean realmGet$isPostedByDriver();
    public void realmSet$isPostedByDriver(boolean value);
    public long realmGet$startTime();
    public void realmSet$startTime(long value);
    /**
     * This field holds a link to another model object, an OrderExecutorShort, rather than a scalar
     * value. The full trip interface uses a different type, OrderExecutor, for its subdriver
     * field.
     */
    public OrderExecutorShort realmGet$subdriver();
    public void realmSet$subdriver(OrderExecutorShort value);
    public boolean realmGet$isRegular();
    public void realmSet$isRegular(boolean value);
    public boolean realmGet$isCourier();
    public void realmSet$isCourier(boolean value);
    public long realmGet$routeLength();
    public void realmSet$routeLength(long value);
    public String realmGet$paymentType();
    public void realmSet$paymentType(String value);
    public String realmGet$measureUnit();
    public void realmSet$measureUnit(String value);
    /**
     * The boxed Long here can return null, which the primitive long fields such as tripId and
     * startTime cannot. Callers that unbox it must check for null first.
     */
    public Long realmGet$orderPushDelay();
    public void realmSet$orderPushDelay(Long value);
    public double realmGet$fracht();
    public void realmSet$fracht(double value);
    public double realmGet$frachtChange();
    public void realmSet$frachtChange(double value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    /**
     * Because isPaid is a boxed Boolean, it has three possible states: true, false and null. A
     * null value is not the same as false.
     */
    public Boolean realmGet$isPaid();
    public void realmSet$isPaid(Boolean value);
    public Long realmGet$endTime();
    public void realmSet$endTime(Long value);
    public String realmGet$assistantOrderStatus();
    public void realmSet$assistantOrderStatus(String value);
    public Long realmGet$actionTimestamp();
    public void realmSet$actionTimestamp(Long value);
    /**
     * Returns a Realm list of WaypointPreview objects. Each element is a separate model object,
     * not a scalar value.
     */
    public RealmList<WaypointPreview> realmGet$waypoints();
    public void realmSet$waypoints(RealmList<WaypointPreview> value);
    public boolean realmGet$isFrachtOffer();
    public void realmSet$isFrachtOffer(boolean value);
    public boolean realmGet$isVerifiedClient();
    public void realmSet$isVerifiedClient(boolean value);
    public boolean realmGet$isPartialLoad();
    public void realmSet$isPartialLoad(boolean value);
    public Long realmGet$endTimestamp();
    public void realmSet$endTimestamp(Long value);
    /**
     * A list of plain Integer values rather than linked objects, so its elements have no accessors
     * of their own.
     */
    public RealmList<Integer> realmGet$regularityDays();
    public void realmSet$regularityDays(RealmList<Integer> value);
    public boolean realmGet$isCompanyContract();
    public void realmSet$isCompanyContract(boolean value);
}
