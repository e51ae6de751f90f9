// Stand-in for the app's backend (which can't be had): a trip in full and the actions on it.
package backend;

import static backend.BackendServer.BAD_REQUEST;
import static backend.BackendServer.obj;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendState.Driver;
import backend.BackendState.Transport;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A trip as its executor sees it (getTripById), a regular order's schedule and changes, the
 * customer and its phones, and the rules a trip's status moves by: an open trip (status search)
 * is approved, held or declined by a driver, a held one accepted, the driver's own trip cancelled
 * (the order opens again, the driver keeps a canceled copy), assigned by the driver's assistant,
 * approved and run point by point to the end. A trip taken by another driver, or not known,
 * answers code 10.
 */
class TripHandlers {
    static final int ORDER_NOT_FOUND = 10;
    /** How long a hold lasts, and after how much of it the hold may be renewed. */
    static final long HOLD_MS = 1_800_000, HOLD_RENEWABLE_AFTER_MS = 1_500_000;
    static final List<String> APPROVEMENTS = Arrays.asList("waiting_for_company_approvement",
            "waiting_for_driver_approvement");
    /** The fields a regular order's edit may change (getTripsDiff), with the trip fields each compares. */
    static final Map<String, List<String>> DIFFS = new LinkedHashMap<>();

    static {
        DIFFS.put("waypoints", Arrays.asList("waypoints"));
        DIFFS.put("cargoDescription", Arrays.asList("cargoName", "cargoWeight"));
        DIFFS.put("boxing", Arrays.asList("boxing"));
        DIFFS.put("loadingTypes", Arrays.asList("loadingTypes", "loadingTypesAllRequire"));
        DIFFS.put("cargoDimensions", Arrays.asList("cargoLength", "cargoWidth", "cargoHeight"));
        DIFFS.put("paymentFracht", Arrays.asList("fracht"));
        DIFFS.put("paymentMethod", Arrays.asList("paymentType", "paymentMoment"));
        DIFFS.put("cargoVolume", Arrays.asList("cargoVolume"));
        DIFFS.put("permissions", Arrays.asList("permissions"));
        DIFFS.put("conditions", Arrays.asList("conditions", "pallets"));
        DIFFS.put("expeditor", Arrays.asList("expeditor"));
        DIFFS.put("note", Arrays.asList("note"));
        DIFFS.put("orderRegularity", Arrays.asList("regularityDays"));
        DIFFS.put("isDirectClient", Arrays.asList("isDirectClient"));
    }

    static void register(BackendServer s) {
        s.route("getTripById", true, TripHandlers::getTripById);
        s.route("getTripsSchedule", true, TripHandlers::getTripsSchedule);
        s.route("getTripsDiff", true, TripHandlers::getTripsDiff);
        s.route("getClientById", true, TripHandlers::getClientById);
        s.route("getClientPhoneNumbers", true, TripHandlers::getClientPhoneNumbers);
        s.route("pendingForChooseAction", true, TripHandlers::pendingForChooseAction);
        s.route("fastApproveOrderById", true, TripHandlers::fastApproveOrderById);
        s.route("holdOrderById", true, TripHandlers::holdOrderById);
        s.route("acceptHoldOrderById", true, TripHandlers::acceptHoldOrderById);
        s.route("fakeCancelOrderById", true, TripHandlers::fakeCancelOrderById);
        s.route("rejectOrderPush", true, TripHandlers::rejectOrderPush);
        s.route("cancelOrderById", true, TripHandlers::cancelOrderById);
        s.route("assignOrderToDriver", true, TripHandlers::assignOrderToDriver);
        s.route("forceActionByOrderId", true, TripHandlers::forceActionByOrderId);
        s.route("checkOrderRelevance", true, TripHandlers::checkOrderRelevance);
        s.route("clearCheckOrderRelevance", true, TripHandlers::clearCheckOrderRelevance);
    }

    static ApiError notFound() {
        return new ApiError(404, ORDER_NOT_FOUND, "the trip is taken or unknown");
    }

    /** The driver the call acts for: asSubdriverId (the caller or a driver it assists), else the caller. */
    static Driver executor(Call c) {
        Double id = c.num("asSubdriverId");
        Driver d = id == null ? c.driver : c.state.driver(id.longValue());
        if (d == null || d != c.driver && !Long.valueOf(c.driver.id).equals(c.state.assistantId(d))) throw notFound();
        return d;
    }

    static long id(Call c, String name) {
        Double v = c.num(name);
        if (v == null) throw new ApiError(400, BAD_REQUEST, name + " is required");
        return v.longValue();
    }

    static Long owner(JsonObject trip) {
        return trip.has("subdriverId") ? trip.get("subdriverId").getAsLong() : null;
    }

    static boolean has(JsonObject trip, String list, long driverId) {
        JsonArray ids = trip.getAsJsonArray(list);
        if (ids != null) for (JsonElement e : ids) if (e.getAsLong() == driverId) return true;
        return false;
    }

    static void add(JsonObject trip, String list, long driverId) {
        if (!trip.has(list)) trip.add(list, new JsonArray());
        if (!has(trip, list, driverId)) trip.getAsJsonArray(list).add(driverId);
    }

    /** The trip (orderId, tripId) as the driver sees it: its own copy, else the open trip it has not declined. */
    static JsonObject trip(Call c, Driver d, long orderId, long tripId) {
        JsonObject open = null;
        for (JsonObject t : c.state.trips) {
            if (t.get("orderId").getAsLong() != orderId || t.get("tripId").getAsLong() != tripId) continue;
            if (Long.valueOf(d.id).equals(owner(t))) return t;
            if (owner(t) == null && "search".equals(MenuHandlers.status(t)) && !has(t, "rejectedBy", d.id)) open = t;
        }
        if (open == null) throw notFound();
        return open;
    }

    static JsonObject trip(Call c, Driver d) {
        return trip(c, d, id(c, "orderId"), id(c, "tripId"));
    }

    /** The trip in the status given, else code 10 (taken by another driver, or moved on). */
    static JsonObject trip(Call c, Driver d, String... statuses) {
        JsonObject t = trip(c, d);
        if (!Arrays.asList(statuses).contains(MenuHandlers.status(t))) throw notFound();
        return t;
    }

    static void setStatus(JsonObject trip, String status) {
        trip.addProperty("status", status);
        trip.addProperty("actionTimestamp", System.currentTimeMillis());
        trip.addProperty("isSeen", false);
    }

    /** The driver's transport of the call (transportId), else its current one, else its first. */
    static Transport transport(Driver d, Long transportId) {
        for (Transport t : d.transports) if (transportId != null && t.transportId == transportId) return t;
        for (Transport t : d.transports) if (t.isCurrent) return t;
        return d.transports.isEmpty() ? new Transport() : d.transports.get(0);
    }

    static JsonObject customer(Call c, long clientId) {
        for (JsonObject customer : c.state.customers) if (customer.get("id").getAsLong() == clientId) return customer;
        throw new ApiError(404, BackendServer.NOT_FOUND, "no such customer: " + clientId);
    }

    static List<JsonObject> orderTrips(Call c, long orderId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : c.state.trips) if (t.get("orderId").getAsLong() == orderId && !t.has("replacedBy")) list.add(t);
        return list;
    }

    /** The trip in full for the driver: the preview fields, the details' defaults, executor, order, customer. */
    static JsonObject full(Call c, JsonObject t, Driver d, Long transportId) {
        JsonObject p = MenuHandlers.preview(c, t);
        p.addProperty("compositeId", t.get("orderId").getAsLong() + "|" + t.get("tripId").getAsLong() + "|" + d.id);
        JsonObject conditions = new JsonObject();
        conditions.addProperty("solidSide", false);
        conditions.addProperty("woodFloor", false);
        Map<String, JsonElement> defaults = new LinkedHashMap<>();
        defaults.put("loadingTypes", new JsonArray());
        defaults.put("permissions", new JsonArray());
        defaults.put("conditions", conditions);
        defaults.put("boxing", c.server.gson.toJsonTree("no_boxing"));
        defaults.put("paymentMoment", c.server.gson.toJsonTree("at_unloading"));
        defaults.put("note", c.server.gson.toJsonTree(""));
        defaults.forEach((k, v) -> {
            if (!p.has(k)) p.add(k, v);
        });
        p.addProperty("holdOrderExpired", HOLD_MS);
        p.addProperty("holdOrderExpires", HOLD_RENEWABLE_AFTER_MS);
        p.addProperty("pendingTripActionAfterCall", has(t, "pendingFor", d.id));
        Transport tr = transport(d, t.has("transportId") ? Long.valueOf(t.get("transportId").getAsLong()) : transportId);
        JsonObject first = OrderListHandlers.first(t);
        JsonObject at = d.location != null ? d.location : first;
        p.addProperty("distance", OrderListHandlers.distance(at.get("lat").getAsDouble(), at.get("lon").getAsDouble(),
                first.get("lat").getAsDouble(), first.get("lon").getAsDouble()));
        Map<String, Object> executor = MenuHandlers.executor(d, tr);
        executor.put("phone", obj("phone", d.phone, "phoneCountry", d.phoneCountry));
        executor.put("location", obj("lat", at.get("lat").getAsDouble(), "lon", at.get("lon").getAsDouble()));
        executor.put("transportLoadingTypes", tr.loadingTypes);
        p.add("subdriver", c.server.gson.toJsonTree(executor));
        List<JsonObject> order = orderTrips(c, t.get("orderId").getAsLong());
        boolean regular = OrderListHandlers.bool(t, "isRegular");
        p.add("order", c.server.gson.toJsonTree(obj(
                "startTime", order.stream().mapToLong(o -> o.get("startTime").getAsLong()).min().getAsLong(),
                "endTime", order.stream().mapToLong(o -> o.get("endTime").getAsLong()).max().getAsLong(),
                "regularityDays", t.has("regularityDays") ? t.get("regularityDays") : new JsonArray(),
                "isRegular", regular,
                "isCourier", OrderListHandlers.bool(t, "isCourier"),
                "driverComment", t.get("driverComment"),
                "clientComment", t.get("clientComment"),
                "availableTripsLeft", regular ? order.stream().filter(o -> "search".equals(MenuHandlers.status(o))).count() : null)));
        p.add("customer", ReviewHandlers.withCounts(c, customer(c, t.get("clientId").getAsLong())));
        if ("companyDriver".equals(d.driverType) && !d.companyManagerPhones.isEmpty()) {
            JsonObject manager = d.companyManagerPhones.get(0);
            p.add("manager", c.server.gson.toJsonTree(obj("firstName", manager.get("name").getAsString(), "lastName", "",
                    "phone", manager.getAsJsonArray("phones").get(0))));
        }
        return p;
    }

    /** The data of the newOrder push the backend sends a driver for an open trip: {type, data: TripPreview, sound}. */
    static String newOrderPush(BackendServer s, long driverId, long orderId, long tripId) {
        Call c = new Call(s, new JsonObject());
        c.driver = s.state.driver(driverId);
        JsonObject preview = MenuHandlers.preview(c, trip(c, c.driver, orderId, tripId));
        preview.addProperty("orderPushDelay", OrderListHandlers.PUSH_DELAY_MS);
        preview.addProperty("endTimestamp", System.currentTimeMillis() + OrderListHandlers.PUSH_DELAY_MS);
        JsonObject push = new JsonObject();
        push.addProperty("type", "newOrder");
        push.add("data", preview);
        push.addProperty("sound", "default");
        return push.toString();
    }

    /** How the assistant left an assisted driver's trip: still before it (viewed), sent on to the driver, or cancelled. */
    static String assistantOrderStatus(JsonObject trip) {
        switch (MenuHandlers.status(trip)) {
            case "waiting_for_assistant_approvement":
                return "viewed";
            case "canceled":
                return "canceled";
            default:
                return "accepted";
        }
    }

    static Object getTripById(Call c) {
        Driver d = executor(c);
        Double transportId = c.num("transportId");
        return full(c, trip(c, d), d, transportId == null ? null : transportId.longValue());
    }

    /** The order's trips starting in the month (0-based) and year, each with its status for the driver. */
    static Object getTripsSchedule(Call c) {
        Driver d = executor(c);
        int month = (int) id(c, "month"), year = (int) id(c, "year");
        List<Object> list = new ArrayList<>();
        for (JsonObject t : orderTrips(c, id(c, "orderId"))) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(t.get("startTime").getAsLong());
            if (day.get(Calendar.MONTH) != month || day.get(Calendar.YEAR) != year) continue;
            Long owner = owner(t);
            if (owner != null && owner != d.id && "canceled".equals(MenuHandlers.status(t))) continue;
            String status = owner != null && owner != d.id ? "CANCELED" : scheduleStatus(MenuHandlers.status(t));
            list.add(obj("tripId", t.get("tripId").getAsLong(), "startTime", t.get("startTime").getAsLong(), "status", status,
                    "firstPoint", OrderListHandlers.first(t).get("city").getAsString(),
                    "lastPoint", OrderListHandlers.last(t).get("city").getAsString(),
                    "actionTimestamp", t.has("actionTimestamp") ? t.get("actionTimestamp").getAsLong() : t.get("startTime").getAsLong(),
                    "date", obj("day", day.get(Calendar.DAY_OF_MONTH), "month", month, "year", year)));
        }
        return list;
    }

    static String scheduleStatus(String status) {
        switch (status) {
            case "search":
                return "SEARCH";
            case "end":
                return "END";
            case "canceled":
                return "CANCELED";
            default:
                return MenuHandlers.EXECUTING.contains(status) ? "ON_THE_WAY" : "ACCEPTED";
        }
    }

    /** An edited regular trip before and after (the old one names the new in "replacedBy"), and what changed. */
    static Object getTripsDiff(Call c) {
        long orderId = id(c, "orderId"), oldId = id(c, "oldTripId"), newId = id(c, "newTripId");
        JsonObject old = null;
        for (JsonObject t : c.state.trips)
            if (t.get("orderId").getAsLong() == orderId && t.get("tripId").getAsLong() == oldId && t.has("replacedBy")) old = t;
        if (old == null || old.get("replacedBy").getAsLong() != newId) throw notFound();
        JsonObject before = full(c, old, c.driver, null), after = full(c, trip(c, c.driver, orderId, newId), c.driver, null);
        List<String> diffs = new ArrayList<>();
        DIFFS.forEach((diff, fields) -> {
            for (String f : fields)
                if (!String.valueOf(before.get(f)).equals(String.valueOf(after.get(f)))) {
                    diffs.add(diff);
                    return;
                }
        });
        return obj("old", before, "new", after, "diffs", diffs);
    }

    static Object getClientById(Call c) {
        return ReviewHandlers.withCounts(c, customer(c, id(c, "clientId")));
    }

    /** The customer's phones, for a trip the driver may take or has taken. */
    static Object getClientPhoneNumbers(Call c) {
        JsonObject t = trip(c, executor(c));
        JsonObject customer = customer(c, t.get("clientId").getAsLong());
        if (customer.get("id").getAsLong() != id(c, "clientId")) throw notFound();
        List<JsonElement> phones = new ArrayList<>();
        if (customer.has("phone")) phones.add(customer.get("phone"));
        if (customer.has("additionalPhones")) customer.getAsJsonArray("additionalPhones").forEach(phones::add);
        return phones;
    }

    /** The driver called the customer: the trip waits for its choice until an action is taken. */
    static Object pendingForChooseAction(Call c) {
        Driver d = executor(c);
        add(trip(c, d, "search", "holded"), "pendingFor", d.id);
        return obj();
    }

    static void actionTaken(JsonObject trip, Driver d) {
        JsonArray pending = trip.getAsJsonArray("pendingFor");
        if (pending != null) pending.remove(new JsonPrimitive(d.id));
    }

    /** Takes the open trip for the driver with the transport: waiting, or waiting for its assistant or company. */
    static void take(Call c, JsonObject t, Driver d, String status) {
        actionTaken(t, d);
        t.addProperty("subdriverId", d.id);
        Double transportId = c.num("transportId");
        t.addProperty("transportId", transport(d, transportId == null ? null : transportId.longValue()).transportId);
        setStatus(t, status);
    }

    static void driverFracht(Call c, JsonObject t) {
        Double fracht = c.num("driverFracht");
        if (fracht == null) return;
        t.addProperty("fracht", fracht);
        t.addProperty("isFrachtOffer", false);
    }

    static Object fastApproveOrderById(Call c) {
        Driver d = executor(c);
        JsonObject t = trip(c, d, "search");
        take(c, t, d, c.state.assistantId(d) != null && d == c.driver ? "waiting_for_assistant_approvement"
                : "companyDriver".equals(d.driverType) ? "waiting_for_company_approvement" : "waiting");
        driverFracht(c, t);
        return obj();
    }

    static Object holdOrderById(Call c) {
        Driver d = executor(c);
        JsonObject t = trip(c, d, "search", "holded");
        take(c, t, d, "holded");
        t.addProperty("holdOrderEndTimestamp", System.currentTimeMillis() + HOLD_MS);
        return obj();
    }

    /** A held trip becomes the driver's; once the hold is over the trip is open again (code 10). */
    static Object acceptHoldOrderById(Call c) {
        Driver d = executor(c);
        JsonObject t = trip(c, d, "holded");
        if (t.get("holdOrderEndTimestamp").getAsLong() < System.currentTimeMillis()) {
            reopen(t);
            throw notFound();
        }
        actionTaken(t, d);
        setStatus(t, "waiting");
        t.remove("holdOrderEndTimestamp");
        driverFracht(c, t);
        return obj();
    }

    /** Leaves the trip open for other drivers, without the driver who let it go. */
    static void reopen(JsonObject t) {
        add(t, "rejectedBy", owner(t));
        for (String f : Arrays.asList("subdriverId", "transportId", "holdOrderEndTimestamp", "pendingFor")) t.remove(f);
        setStatus(t, "search");
    }

    /** Declines an offer or a held trip with a reason: it leaves the driver's lists and stays open for others. */
    static Object fakeCancelOrderById(Call c) {
        Driver d = executor(c);
        JsonObject t = trip(c, d, "search", "holded");
        t.addProperty("declineReason", c.need("reason"));
        if (owner(t) != null) reopen(t);
        else add(t, "rejectedBy", d.id);
        actionTaken(t, d);
        return obj();
    }

    static Object rejectOrderPush(Call c) {
        Driver d = executor(c);
        add(trip(c, d, "search"), "rejectedBy", d.id);
        return obj();
    }

    /** The driver gives its trip up: the order is open again, the driver keeps a canceled copy in its archive. */
    static Object cancelOrderById(Call c) {
        Driver d = executor(c);
        JsonObject t = trip(c, d);
        String status = MenuHandlers.status(t);
        if (owner(t) == null || Arrays.asList("search", "end", "canceled").contains(status) || OrderListHandlers.bool(t, "executionInProcess"))
            throw notFound();
        JsonObject copy = t.deepCopy();
        setStatus(copy, "canceled");
        copy.addProperty("cancelReason", c.need("reason"));
        c.state.trips.add(copy);
        reopen(t);
        return obj();
    }

    /** The assistant sends a trip waiting for its approval to the driver, with its fracht, comment and arrival day. */
    static Object assignOrderToDriver(Call c) {
        long orderId = id(c, "orderId"), tripId = id(c, "tripId");
        for (JsonObject t : c.state.trips) {
            Long owner = owner(t);
            Driver d = owner == null ? null : c.state.driver(owner);
            if (t.get("orderId").getAsLong() != orderId || t.get("tripId").getAsLong() != tripId || d == null
                    || !Long.valueOf(c.driver.id).equals(c.state.assistantId(d))
                    || !"waiting_for_assistant_approvement".equals(MenuHandlers.status(t))) continue;
            setStatus(t, "waiting_for_driver_approvement");
            Double fracht = c.num("assistantFracht");
            if (fracht != null) t.addProperty("frachtChange", fracht - t.get("fracht").getAsDouble());
            t.addProperty("assistantComment", c.str("assistantComment"));
            Double arrival = c.num("driverArrivalTimestamp");
            if (arrival != null) t.addProperty("driverArrivalTimestamp", arrival.longValue());
            return obj();
        }
        throw notFound();
    }

    /**
     * The next step of the driver's trip: an approval makes it waiting; waiting starts it at point 1; on the way it
     * arrives for loading or unloading at its point; after loading, or unloading short of the last point, it goes on
     * to the next point; unloading at the last point ends it (its commission is then due).
     */
    static Object forceActionByOrderId(Call c) {
        JsonObject t = trip(c, c.driver);
        if (owner(t) == null) throw notFound();
        JsonArray points = t.getAsJsonArray("waypoints");
        int point = t.has("pointNumber") ? t.get("pointNumber").getAsInt() : 1;
        long now = System.currentTimeMillis();
        String status = MenuHandlers.status(t);
        Object nextTrip = null;
        if (APPROVEMENTS.contains(status)) {
            setStatus(t, "waiting");
        } else if ("waiting".equals(status)) {
            point = 1;
            setStatus(t, "on the way");
            t.addProperty("departureDate", now);
            t.addProperty("executionInProcess", true);
        } else if ("on the way".equals(status)) {
            JsonObject at = points.get(point - 1).getAsJsonObject();
            at.addProperty("arrivalDate", now);
            setStatus(t, "loading".equals(at.get("type").getAsString()) ? "arrived for loading" : "arrived for unloading");
        } else if ("arrived for loading".equals(status) || "arrived for unloading".equals(status) && point < points.size()) {
            points.get(point - 1).getAsJsonObject().addProperty("departureDate", now);
            point++;
            setStatus(t, "on the way");
        } else if ("arrived for unloading".equals(status)) {
            points.get(point - 1).getAsJsonObject().addProperty("departureDate", now);
            setStatus(t, "end");
            t.addProperty("executionInProcess", false);
            t.addProperty("completedTimestamp", now);
            if (t.get("commissionRate").getAsDouble() > 0) t.addProperty("isPaid", false);
            nextTrip = nextTrip(c, t);
        } else {
            throw notFound();
        }
        t.addProperty("pointNumber", point);
        return obj("status", MenuHandlers.status(t), "waypointNumber", point, "nextTrip", nextTrip);
    }

    /** The order's next open regular trip after this one, with its day (0 = Monday) and month (0-based). */
    static Object nextTrip(Call c, JsonObject ended) {
        if (!OrderListHandlers.bool(ended, "isRegular")) return null;
        JsonObject next = null;
        for (JsonObject t : orderTrips(c, ended.get("orderId").getAsLong()))
            if ("search".equals(MenuHandlers.status(t)) && t.get("startTime").getAsLong() > ended.get("startTime").getAsLong()
                    && (next == null || t.get("startTime").getAsLong() < next.get("startTime").getAsLong())) next = t;
        if (next == null) return null;
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(next.get("startTime").getAsLong());
        return obj("orderId", next.get("orderId").getAsLong(), "tripId", next.get("tripId").getAsLong(), "subdriverId", c.driver.id,
                "dayOfWeek", (day.get(Calendar.DAY_OF_WEEK) + 5) % 7, "dayOfMonth", day.get(Calendar.DAY_OF_MONTH),
                "month", day.get(Calendar.MONTH));
    }

    /**
     * The customer's answer whether the order is still wanted, kept per order and driver until cleared: CONFIRMED
     * while the order has an open trip, else NOT_CONFIRMED; with the customer's phones.
     */
    static Object checkOrderRelevance(Call c) {
        Driver d = executor(c);
        long orderId = id(c, "orderId");
        return c.state.relevanceChecks.computeIfAbsent(orderId + "|" + d.id, key -> {
            List<JsonObject> order = orderTrips(c, orderId);
            if (order.isEmpty()) throw notFound();
            boolean open = order.stream().anyMatch(t -> "search".equals(MenuHandlers.status(t)));
            JsonObject customer = customer(c, order.get(0).get("clientId").getAsLong());
            JsonArray phones = new JsonArray();
            if (customer.has("phone")) phones.add(customer.get("phone"));
            JsonObject check = new JsonObject();
            check.addProperty("status", open ? "CONFIRMED" : "NOT_CONFIRMED");
            check.add("phones", phones);
            return check;
        });
    }

    static Object clearCheckOrderRelevance(Call c) {
        c.state.relevanceChecks.remove(id(c, "orderId") + "|" + executor(c).id);
        return obj();
    }
}
