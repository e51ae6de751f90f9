// Stand-in for the app's backend (which can't be had): the main menu and what it shows.
package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.Call;
import backend.BackendState.Driver;
import backend.BackendState.Transport;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The main menu's data built from the driver's state, the call-centre phones, going online or
 * offline, and the demo orders the menu's banners show.
 */
class MenuHandlers {
    static final List<String> TODAY = Arrays.asList("waiting", "holded", "waiting_for_company_approvement",
            "waiting_for_assistant_approvement", "waiting_for_driver_approvement");
    static final List<String> EXECUTING = Arrays.asList("on the way", "arrived for loading", "arrived for unloading");

    static void register(BackendServer s) {
        s.route("getMainMenuData", true, MenuHandlers::getMainMenuData);
        s.route("getCallCenterNumber", false, MenuHandlers::getCallCenterNumber);
        s.route("setIsOnline", true, MenuHandlers::setIsOnline);
        s.route("getDemoOrdersRegister", true, MenuHandlers::getDemoOrders);
        s.route("getDemoOrdersPayment", true, MenuHandlers::getDemoOrders);
    }

    static String status(JsonObject trip) {
        return trip.get("status").getAsString();
    }

    /** The number of the driver's trips that pass the test. */
    static long countTrips(Call c, Predicate<JsonObject> test) {
        return c.state.trips.stream()
                .filter(t -> t.has("subdriverId") && t.get("subdriverId").getAsLong() == c.driver.id)
                .filter(test).count();
    }

    static boolean unseen(JsonObject trip) {
        return !trip.has("isSeen") || !trip.get("isSeen").getAsBoolean();
    }

    static Object getMainMenuData(Call c) {
        Driver d = c.driver;
        BackendState.Config cfg = c.state.config;
        long inWork = countTrips(c, t -> EXECUTING.contains(status(t)));
        Map<String, Object> counters = obj(
                "ordersInWorkBubble", countTrips(c, t -> EXECUTING.contains(status(t)) && unseen(t)),
                "ordersInWork", inWork,
                "assistantInvitesCount", AssistantHandlers.ofAssistant(c, false).size(),
                "postOrdersBubble", 0,
                "advertsBubble", ((Map<?, ?>) AdvertHandlers.getAdvertCounters(c)).get("qaBubble"),
                "reviewsBubble", ReviewHandlers.unseenAboutMe(c),
                "dailyOrders", countTrips(c, t -> TODAY.contains(status(t))),
                "dailyOrdersBubble", countTrips(c, t -> TODAY.contains(status(t)) && unseen(t)));
        Map<String, String> links = new LinkedHashMap<>();
        cfg.links.forEach((k, v) -> links.put(k, c.server.url(v)));
        List<Object> ticker = new ArrayList<>();
        for (JsonObject t : cfg.ticker.getOrDefault(String.valueOf(c.str("language")), cfg.ticker.get("en")))
            ticker.add(obj("text", t.get("text").getAsString(), "link", t.has("link") ? c.server.url(t.get("link").getAsString()) : null));
        long unpaid = countTrips(c, t -> "end".equals(status(t)) && t.has("isPaid") && !t.get("isPaid").getAsBoolean());
        // Asked once: the app keeps asking (UserInfo.filterRequiresConfirmation) until the driver confirms.
        boolean confirmFilterRelevance = d.confirmFilterRelevance;
        d.confirmFilterRelevance = false;
        return obj("primaryKey", d.id,
                "confirmFilterRelevance", confirmFilterRelevance,
                "onModeration", d.onModeration,
                "isOnline", d.isOnline,
                "hasAssistedSubdrivers", d.hasAssistedSubdrivers,
                "hasAssistant", d.hasAssistant,
                "needToPayOrders", unpaid > 0,
                "needToUpdateGeofence", false,
                "needToPaySubscription", d.needToPaySubscription,
                "canPaySubscriptionWithBonuses", BalanceHandlers.canPaySubscriptionWithBonuses(d),
                "balance", d.balance,
                "registerStep", d.registerStep,
                "showPlacesAndDiscounts", cfg.showPlacesAndDiscounts,
                "showOrdersStatistics", cfg.showOrdersStatistics,
                "forceLeaveReviewForOrder", ReviewHandlers.forcedReview(c),
                "canPostOrders", d.canPostOrders,
                "isBanned", d.isBanned,
                "fraudStatus", d.fraudStatus,
                "isActivated", d.isActivated,
                "trial", d.trial,
                "subscriptionFee", d.subscriptionFee,
                "payFeeForActivate", d.payFeeForActivate,
                "counters", counters,
                "needRateApp", false,
                "showPartnerChangeNotification", d.showPartnerChangeNotification,
                "maintenanceTimeout", cfg.maintenanceTimeout,
                "links", links,
                "newTickerTexts", ticker,
                "callCenterPhones", phones(c, d.country),
                "companyManagerPhones", d.companyManagerPhones,
                "companyName", d.companyName,
                "isCourier", d.isCourier,
                "isPaymentBeforeRegistration", cfg.isPaymentBeforeRegistration,
                "phone", d.phone,
                "hasOrdersOnExecution", inWork > 0);
    }

    /** The call-centre phones ({phone, phoneCountry}) of a country. */
    static List<Object> phones(Call c, String country) {
        BackendState.Country found = c.state.country(country);
        String alpha2 = c.state.countries.containsKey(country) ? country : c.state.config.defaultCountry;
        List<Object> phones = new ArrayList<>();
        for (String phone : found.callCenterPhones) phones.add(obj("phone", phone, "phoneCountry", alpha2));
        return phones;
    }

    /** The phones for the asked country, else the phone's country, else the driver's. */
    static Object getCallCenterNumber(Call c) {
        String country = c.str("country");
        if (country == null && c.str("phone") != null) country = c.state.countryOfPhone(c.str("phone").replaceAll("\\D", ""));
        if (country == null && c.driver != null) country = c.driver.country;
        return phones(c, country);
    }

    static Object setIsOnline(Call c) {
        c.driver.isOnline = c.bool("isOnline");
        return obj("isOnline", c.driver.isOnline);
    }

    /** The first open orders as the driver's trip previews, and how many more are open. */
    static Object getDemoOrders(Call c) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject t : c.state.trips) if ("search".equals(status(t))) open.add(t);
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject trip : open.subList(0, Math.min(open.size(), c.state.config.demoOrdersShown)))
            shown.add(preview(c, trip));
        return obj("orders", shown, "leftOrdersCount", open.size() - shown.size());
    }

    /** The trip as a TripPreview: its compositeId and executor (the driver it belongs to, else the caller). */
    static JsonObject preview(Call c, JsonObject trip) {
        Driver d = trip.has("subdriverId") ? c.state.driver(trip.get("subdriverId").getAsLong()) : c.driver;
        JsonObject p = trip.deepCopy();
        p.remove("subdriverId");
        p.addProperty("compositeId", trip.get("orderId").getAsLong() + "|" + trip.get("tripId").getAsLong() + "|" + d.id);
        p.add("subdriver", c.server.gson.toJsonTree(executor(d, d.transports.isEmpty() ? new Transport() : d.transports.get(0))));
        return p;
    }

    /** A trip's executor: the driver with the transport [t] it carries the trip with. */
    static Map<String, Object> executor(Driver d, Transport t) {
        return obj("id", d.id,
                "name", d.name != null ? d.name : "",
                "mark", t.mark,
                "license", t.licensePlate,
                "capacity", t.capacity,
                "transportType", t.transportType != null ? t.transportType : "board",
                "transportId", t.transportId,
                "needToShowTransport", !d.transports.isEmpty(),
                "fuelConsumption", t.fuelConsumption, "fuelType", t.fuelType);
    }
}
