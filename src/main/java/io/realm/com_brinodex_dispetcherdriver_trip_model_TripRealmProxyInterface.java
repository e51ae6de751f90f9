/*
 * Defines the read/write contract for one full stored trip record in Realm. Each persisted field
 * is read through a realmGet$ method and written through the realmSet$ method that follows it. The
 * record links several other model objects, including the customer, expeditor, manager, subdriver,
 * conditions, order and pallets, and holds lists of waypoints and strings. Each waypoint element
 * has its own accessor contract, declared in the waypoint interface.
 */
package io.realm;

import com.brinodex.dispetcherdriver.trip.model.Customer;
import com.brinodex.dispetcherdriver.trip.model.Expeditor;
import com.brinodex.dispetcherdriver.trip.model.Order;
import com.brinodex.dispetcherdriver.trip.model.OrderCondition;
import com.brinodex.dispetcherdriver.trip.model.OrderExecutor;
import com.brinodex.dispetcherdriver.trip.model.Pallets;
import com.brinodex.dispetcherdriver.trip.model.TripManager;
import com.brinodex.dispetcherdriver.trip.model.Waypoint;

public interface com_brinodex_dispetcherdriver_trip_model_TripRealmProxyInterface {
    public String realmGet$compositeId();
    public void realmSet$compositeId(String value);
    public long realmGet$tripId();
    public void realmSet$tripId(long value);
    /**
     * Links to a separate Customer object. Reading or replacing the customer goes through this
     * pair, not through a copied scalar.
     */
    public Customer realmGet$customer();
    public void realmSet$customer(Customer value);
    /**
     * Each Waypoint in this list exposes its own realmGet$/realmSet$ pairs for address,
     * coordinates, dates, type and bill.
     */
    public RealmList<Waypoint> realmGet$waypoints();
    public void realmSet$waypoints(RealmList<Waypoint> value);
    public double realmGet$cargoWeight();
    public void realmSet$cargoWeight(double value);
    public Expeditor realmGet$expeditor();
    public void realmSet$expeditor(Expeditor value);
    public long realmGet$orderId();
    public void realmSet$orderId(long value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public double realmGet$commissionRate();
    public void realmSet$commissionRate(double value);
    public boolean realmGet$isPartialLoad();
    public void realmSet$isPartialLoad(boolean value);
    public String realmGet$paymentType();
    public void realmSet$paymentType(String value);
    public String realmGet$measureUnit();
    public void realmSet$measureUnit(String value);
    public double realmGet$distance();
    public void realmSet$distance(double value);
    public long realmGet$startTime();
    public void realmSet$startTime(long value);
    public boolean realmGet$isDirectClient();
    public void realmSet$isDirectClient(boolean value);
    public TripManager realmGet$manager();
    public void realmSet$manager(TripManager value);
    public String realmGet$cargoName();
    public void realmSet$cargoName(String value);
    /**
     * This interface declares endTime as a primitive long, so it cannot be null. The preview
     * interface declares the same name as a nullable Long.
     */
    public long realmGet$endTime();
    public void realmSet$endTime(long value);
    public OrderExecutor realmGet$subdriver();
    public void realmSet$subdriver(OrderExecutor value);
    public boolean realmGet$executionInProcess();
    public void realmSet$executionInProcess(boolean value);
    public double realmGet$fracht();
    public void realmSet$fracht(double value);
    public double realmGet$frachtChange();
    public void realmSet$frachtChange(double value);
    /**
     * Only holdOrderEndTimestamp is boxed among the three hold-order fields, so only it can be
     * null. holdOrderExpired and holdOrderExpires are primitive longs.
     */
    public Long realmGet$holdOrderEndTimestamp();
    public void realmSet$holdOrderEndTimestamp(Long value);
    public long realmGet$holdOrderExpired();
    public void realmSet$holdOrderExpired(long value);
    public long realmGet$holdOrderExpires();
    public void realmSet$holdOrderExpires(long value);
    /**
     * Boxed Long, so the getter may return null. Callers must check before unboxing.
     */
    public Long realmGet$nextArrivalTimestamp();
    public void realmSet$nextArrivalTimestamp(Long value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public long realmGet$routeLength();
    public void realmSet$routeLength(long value);
    public OrderCondition realmGet$conditions();
    public void realmSet$conditions(OrderCondition value);
    public boolean realmGet$isFrachtOffer();
    public void realmSet$isFrachtOffer(boolean value);
    public Order realmGet$order();
    public void realmSet$order(Order value);
    public boolean realmGet$isSeen();
    public void realmSet$isSeen(boolean value);
    public boolean realmGet$pendingTripActionAfterCall();
    public void realmSet$pendingTripActionAfterCall(boolean value);
    public String realmGet$assistantComment();
    public void realmSet$assistantComment(String value);
    /**
     * isPaid is a three-state Boolean here, as it is in the preview interface: true, false or
     * null.
     */
    public Boolean realmGet$isPaid();
    public void realmSet$isPaid(Boolean value);
    public boolean realmGet$isVerifiedClient();
    public void realmSet$isVerifiedClient(boolean value);
    /**
     * A list of plain strings, not linked objects. It is paired with the separate
     * loadingTypesAllRequire boolean declared just below.
     */
    public RealmList<String> realmGet$loadingTypes();
    public void realmSet$loadingTypes(RealmList<String> value);
    public boolean realmGet$loadingTypesAllRequire();
    public void realmSet$loadingTypesAllRequire(boolean value);
    public boolean realmGet$isCompanyContract();
    public void realmSet$isCompanyContract(boolean value);
    /**
     * The cargo volume, width, height and length are all boxed Double. Any of them may be null
     * independently of the others, unlike the primitive cargoWeight.
     */
    public Double realmGet$cargoVolume();
    public void realmSet$cargoVolume(Double value);
    public Double realmGet$cargoWidth();
    public void realmSet$cargoWidth(Double value);
    public Double realmGet$cargoHeight();
    public void realmSet$cargoHeight(Double value);
    public Double realmGet$cargoLength();
    public void realmSet$cargoLength(Double value);
    public String realmGet$boxing();
    public void realmSet$boxing(String value);
    /**
     * Links to a single Pallets object, held as a reference rather than a scalar.
     */
    public Pallets realmGet$pallets();
    public void realmSet$pallets(Pallets value);
    public Long realmGet$departureDate();
    public void realmSet$departureDate(Long value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public String realmGet$paymentInfo();
    public void realmSet$paymentInfo(String value);
    /**
     * A second list of strings on the trip, kept separate from loadingTypes.
     */
    public RealmList<String> realmGet$permissions();
    public void realmSet$permissions(RealmList<String> value);
    public boolean realmGet$isPostedByDriver();
    public void realmSet$isPostedByDriver(boolean value);
    /**
     * Boxed Integer, so the getter can return null, not only a number.
     */
    public Integer realmGet$pointNumber();
    public void realmSet$pointNumber(Integer value);
    public String realmGet$paymentMoment();
    public void realmSet$paymentMoment(String value);
}
