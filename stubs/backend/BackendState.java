// Stand-in for the app's backend (which can't be had): its in-memory state.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The backend stand-in's state. Gson fills the seeded part (config, countries, drivers, trips)
 * from backend/seed.json; the transient part (sessions, codes, photos, devices) starts empty.
 * Every access holds this object's monitor (BackendServer locks it around each call).
 */
public class BackendState {

    /** The server's settings, from the seed's "config". */
    public static class Config {
        public String defaultCountry = "UA";
        public String defaultConfirmationType = "sms";
        public int numberOfCodeDigits = 4;
        public int secondsForCall = 60;
        public long sessionTtlSeconds = 86400;
        public String callerNumberPrefix = "38044000";
        public String registerType = "fast";
        public List<String> countriesAssistingPossible = new ArrayList<>();
        public int demoOrdersShown = 3;
        public boolean showPlacesAndDiscounts;
        public boolean showOrdersStatistics;
        public boolean isPaymentBeforeRegistration;
        public Long maintenanceTimeout;
        /** Web page links; a value starting with "/" is served relative to the server's base URL. */
        public Map<String, String> links = new LinkedHashMap<>();
        /** Ticker texts ({text, link?}) per language; "en" is the fallback. */
        public Map<String, List<JsonObject>> ticker = new HashMap<>();
        /** Agreement (EULA) HTML per language; "en" is the fallback. */
        public Map<String, String> agreements = new HashMap<>();
        /** Fuel prices per litre by currency, then fuel type (diesel, lpg, gasoline). */
        public Map<String, Map<String, Double>> fuelPrices = new HashMap<>();
        /** Freight tariff per tonne and kilometre by transport type; "default" for the others. */
        public Map<String, Double> tariffs = new HashMap<>();
        /** The weight steps (tonnes) the market statistics offer. */
        public List<Integer> statisticsWeights = new ArrayList<>();
        public double referralBonus;
        /** The invitation text a driver shares; %s is the driver's registration link. */
        public String shareMessage = "%s";
        /** The payment systems offered per country, by their wire names (AssetPayments, stripe, liqpay, ibox, transfer, gpay, …). */
        public Map<String, List<String>> paymentTypes = new HashMap<>();
        /** Card numbers enrolled in 3-D Secure: the card processor asks for the 3-D Secure check before charging one. */
        public List<String> enrolled3dsCards = new ArrayList<>();
        /** The preset amounts of a balance refill. */
        public List<Double> fillBalanceAmounts = new ArrayList<>();
        public String googlePayGateway;
        public String googlePayMerchantId;
        /** The days a paid subscription adds. */
        public int subscriptionDays = 30;
        /** What one coin is worth in the driver's currency. */
        public double coinToCurrency;
        public String stripePublishableKey = "";
        /** Where a transfer to card goes: {card, phone, startTime, endTime} (minutes of the day). */
        public JsonObject transferToCard;
        /** Fuel stations that sponsor the route's fuel, by currency: [{name, fuelType, fuelPrice, link}]. */
        public Map<String, List<JsonObject>> fuelSponsors = new HashMap<>();
    }

    /** A country's phone code, currency and call-centre phones. */
    public static class Country {
        public String phoneCode;
        public String currency;
        public List<String> callCenterPhones = new ArrayList<>();
    }

    /** A driver's account. */
    public static class Driver {
        public long id;
        public String phone;
        public String phoneCountry;
        public String country;
        public String currency;
        public String name;
        public String driverType = "driver";
        public String paymentModel = "order";
        public boolean isCourier;
        public int registerStep = 1;
        public boolean isEulaAccepted;
        /** Bit mask of the documents left to upload (bit 0 licence … bit 8 trailer passport 2). */
        public long leftLoadDocuments;
        public boolean onModeration;
        public boolean isActivated = true;
        public boolean isOnline;
        public boolean isBanned;
        public String fraudStatus;
        public boolean needToPaySubscription;
        public boolean confirmFilterRelevance;
        public boolean canPostOrders;
        public boolean hasAssistant;
        public boolean hasAssistedSubdrivers;
        public String trial = "not_available";
        public double balance;
        public long subscriptionFee;
        public long payFeeForActivate;
        public String companyName;
        /** Company managers' phones: [{name, phones:[{phone, phoneCountry}]}]. */
        public List<JsonObject> companyManagerPhones = new ArrayList<>();
        public List<Transport> transports = new ArrayList<>();
        public List<Document> documents = new ArrayList<>();
        public long lastPing;
        public double rating;
        /** The upload token of the driver's photo, or null. */
        public String photo;
        /** The last submitted location {lat, lon, timestamp}, or null. */
        public JsonObject location;
        public boolean referralBonusViewSeen;
        /** The adverts the driver marked as favourite. */
        public List<Long> favouriteAdverts = new ArrayList<>();
        /** Where receipts go: {email, password?, link?}, or null. */
        public JsonObject emailData;
        public String savedCardNumber;
        public String savedCardToken;
        public int subscriptionDaysLeft;
        /** The coin wallet's balance (decimal text), or null when the driver has no wallet. */
        public String coinBalance;
        /** The card an assistant is paid out to, or null. */
        public String savedAssistantCardNumber;
        /** Whether the menu tells the driver of the partner change (the app closes it on its own). */
        public boolean showPartnerChangeNotification;
    }

    /** A driver's transport. */
    public static class Transport {
        public long transportId;
        public String transportType;
        public String mark = "";
        public String licensePlate = "";
        public double capacity;
        public List<String> loadingTypes = new ArrayList<>();
        public boolean isActive;
        public boolean isCurrent;
        /** The order filter last saved for the transport (no defaultFilter), or null for the default one. */
        public JsonObject filter;
        /** The body's {length, width, height} in metres, or null when unknown. */
        public JsonObject dimensions;
        /** The fuel consumption (l/100 km) and fuel type the driver set for the transport, or null. */
        public Double fuelConsumption;
        public String fuelType;
    }

    /** An uploaded document: its file name, document type and the upload token of its photo. */
    public static class Document {
        public String filename;
        public String type;
        public String token;
    }

    /** A driver's assistant, invited by phone: the account with that phone assists once it approves. */
    public static class Assisting {
        public long driverId;
        public String phone;
        public String phoneCountry;
        public boolean isApproved;
    }

    /** A login on one device: its tokens and expiry. */
    public static class Session {
        public long driverId;
        public String deviceToken;
        public String token;
        public String insecureToken;
        public String refreshToken;
        public long expiresAt;
    }

    /** A confirmation code sent to a phone, and whether its call was answered. */
    public static class Confirmation {
        public String phone;
        public String type;
        public String code;
        public boolean callAnswered;
    }

    public Config config = new Config();
    public Map<String, Country> countries = new LinkedHashMap<>();
    public List<Driver> drivers = new ArrayList<>();
    /**
     * Trips in TripPreview form with their details' fields; "subdriverId" names the driver a trip belongs to,
     * "clientId" its customer; TripHandlers adds the drivers who let an offer go ("rejectedBy") or called about it
     * ("pendingFor"), and an edited regular trip names its new version ("replacedBy").
     */
    public List<JsonObject> trips = new ArrayList<>();
    /**
     * Customers {id, name?, company?, isAnonymous, country, phone?, additionalPhones?, positiveCommentsCount,
     * negativeCommentsCount, isFictiveClient}; a trip names its customer by "clientId".
     */
    public List<JsonObject> customers = new ArrayList<>();
    /** The customer's answer to an order relevance check {status, phones} by "orderId|driverId". */
    public final transient Map<String, JsonObject> relevanceChecks = new HashMap<>();
    /** Orders carried on the market in the past {transportType, cargoWeight, fracht, routeLength (m), daysAgo}. */
    public List<JsonObject> orderHistory = new ArrayList<>();

    /** Sessions by token and by insecure token. */
    public final transient Map<String, Session> sessions = new HashMap<>();
    public final transient Map<String, Confirmation> confirmations = new HashMap<>();
    public final transient Map<String, String> confirmationTypes = new HashMap<>();
    /** The last driver logged in on each device. */
    public final transient Map<String, Long> deviceDrivers = new HashMap<>();
    /** Uploaded and served photos by key (an upload token). */
    public final transient Map<String, byte[]> photos = new HashMap<>();
    public final transient Map<String, JsonObject> devices = new HashMap<>();
    public final transient List<String> openedPushes = new ArrayList<>();
    public final transient List<JsonObject> callLog = new ArrayList<>();
    /** Sessions of the drivers' fictive clients {clientId, driverId, language} by token (extra income). */
    public final transient Map<String, JsonObject> clientSessions = new HashMap<>();
    /** Geofence transitions the drivers' devices reported {driverId, orderId, tripId, status, timestamp}. */
    public final transient List<JsonObject> geofenceTriggers = new ArrayList<>();
    /** Geofence notifications the drivers opened, in the same form. */
    public final transient List<JsonObject> geofencePushesOpened = new ArrayList<>();
    /**
     * Adverts {advertId, ownerId, ownerSince, title, content, photo:[photo keys], price?, currency, modified,
     * location, views, categories, isModerationRejected, isBusiness, questions:[{questionId, ownerId, text,
     * created, answers:[{answerId, ownerId, text, created}]}]}.
     */
    public List<JsonObject> adverts = new ArrayList<>();
    /** Reports of adverts {advertId, reasons, message, driverId}. */
    public final transient List<JsonObject> advertReports = new ArrayList<>();
    /** Drivers' reviews of advert owners {authorId, ownerId, rating, text, created, isSeen}, one per author and owner. */
    public List<JsonObject> advertOwnerReviews = new ArrayList<>();
    /** Calls to advert owners made from the app {advertId, driverId}. */
    public final transient List<Object> advertCalls = new ArrayList<>();
    /** Drivers' reviews of places {driverId, rating, text, created} by place type and id, e.g. "parking12". */
    public Map<String, List<JsonObject>> placeReviews = new HashMap<>();
    /**
     * Places on the map {placeId, type (fuel, parking, food, repair, disassemble), name, lat, lon, address?,
     * discount, hasPhoto, seasonal?, additionalInfo{phones?, email?, website?, workingHours?}}.
     */
    public List<JsonObject> mapPlaces = new ArrayList<>();
    /** Reports of places {placeId, type, text, driverId}. */
    public final transient List<JsonObject> placeReports = new ArrayList<>();
    /** Coupon codes given by place id and driver id, e.g. "3|1". */
    public final transient Map<String, String> placeCoupons = new HashMap<>();
    /**
     * Payment transactions {transactionId, driverId, transactionType, type, payFee, transactionState
     * ("pending" until settled, then "Approved"), trips (the order commissions it pays), reportedState?}.
     */
    public final transient List<JsonObject> transactions = new ArrayList<>();
    /** The city and region dictionary of the location chooser, from the seed's "places". */
    public Places places = new Places();

    /** Each country's regions by alpha-2 code, and cities {name, country, region, lat, lon, isRestricted?}. */
    public static class Places {
        public Map<String, List<String>> regions = new LinkedHashMap<>();
        public List<JsonObject> cities = new ArrayList<>();
    }
    /** Drivers' assistants, invited or approved. */
    public List<Assisting> assisting = new ArrayList<>();
    /** Driver cards sent by SMS {driverId, phone, timestamp}. */
    public final transient List<JsonObject> cardSms = new ArrayList<>();
    /**
     * Drivers' reviews of customers on orders of which the stand-in keeps no trip {clientId, orderId, tripId, subdriverId,
     * type, text, modified}. A review on a kept trip is the trip's "driverComment" {type, text, modified}, and the
     * customer's review of the trip's driver its "clientComment" {rating, text, modified, isSeen}.
     */
    public List<JsonObject> clientReviews = new ArrayList<>();
    /** Each driver's rating of the app {rating, text, modified}. */
    public final transient Map<Long, JsonObject> appRatings = new HashMap<>();
    /** The fee of a paid unban. */
    public long unbanFee;
    private final transient Random random = new Random();

    /** Turns the seed's relative trip times ("startOffsetHours") into timestamps. */
    void init() {
        long now = System.currentTimeMillis();
        for (JsonObject trip : trips) {
            JsonElement offset = trip.remove("startOffsetHours");
            if (offset != null) {
                long start = now + (long) (offset.getAsDouble() * 3600_000L);
                trip.addProperty("startTime", start);
                trip.addProperty("endTime", start + 86400_000L);
            }
        }
    }

    public Driver driver(long id) {
        for (Driver d : drivers) if (d.id == id) return d;
        return null;
    }

    /** The id of the driver's approved assistant, or null. */
    public Long assistantId(Driver d) {
        for (Assisting a : assisting)
            if (a.driverId == d.id && a.isApproved && driverByPhone(a.phone) != null) return driverByPhone(a.phone).id;
        return null;
    }

    public Driver driverByPhone(String phone) {
        for (Driver d : drivers) if (phone.equals(d.phone)) return d;
        return null;
    }

    public Country country(String alpha2) {
        Country c = alpha2 == null ? null : countries.get(alpha2);
        return c != null ? c : countries.get(config.defaultCountry);
    }

    /** The country whose phone code begins the phone, or null. */
    public String countryOfPhone(String phone) {
        for (Map.Entry<String, Country> e : countries.entrySet())
            if (phone != null && phone.startsWith(e.getValue().phoneCode)) return e.getKey();
        return null;
    }

    Driver addDriver(String phone, String phoneCountry) {
        Driver d = new Driver();
        for (Driver other : drivers) d.id = Math.max(d.id, other.id);
        d.id++;
        d.phone = phone;
        d.phoneCountry = phoneCountry != null ? phoneCountry : countryOfPhone(phone);
        d.country = d.phoneCountry != null ? d.phoneCountry : config.defaultCountry;
        d.currency = country(d.country).currency;
        drivers.add(d);
        return d;
    }

    Transport addTransport(Driver d) {
        Transport t = new Transport();
        for (Driver other : drivers)
            for (Transport o : other.transports) t.transportId = Math.max(t.transportId, o.transportId);
        t.transportId++;
        t.isActive = true;
        t.isCurrent = d.transports.isEmpty();
        d.transports.add(t);
        return t;
    }

    Confirmation newConfirmation(String phone, String type) {
        Confirmation c = new Confirmation();
        c.phone = phone;
        c.type = type;
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < config.numberOfCodeDigits; i++) code.append(random.nextInt(10));
        c.code = code.toString();
        confirmations.put(phone, c);
        notifyAll();
        return c;
    }

    Session openSession(Driver d, String deviceToken) {
        for (Session old : new ArrayList<>(sessions.values()))
            if (old.driverId == d.id && deviceToken != null && deviceToken.equals(old.deviceToken)) closeSession(old);
        Session s = new Session();
        s.driverId = d.id;
        s.deviceToken = deviceToken;
        s.refreshToken = newToken();
        renew(s);
        if (deviceToken != null) deviceDrivers.put(deviceToken, d.id);
        return s;
    }

    /** Gives the session new tokens and a new expiry; the refresh token stays. */
    void renew(Session s) {
        sessions.remove(s.token);
        sessions.remove(s.insecureToken);
        s.token = newToken();
        s.insecureToken = newToken();
        s.expiresAt = System.currentTimeMillis() + config.sessionTtlSeconds * 1000;
        sessions.put(s.token, s);
        sessions.put(s.insecureToken, s);
    }

    void closeSession(Session s) {
        sessions.remove(s.token);
        sessions.remove(s.insecureToken);
    }

    Session sessionByRefreshToken(String refreshToken) {
        for (Session s : sessions.values()) if (s.refreshToken.equals(refreshToken)) return s;
        return null;
    }

    private String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
