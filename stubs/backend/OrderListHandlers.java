// Stand-in for the app's backend (which can't be had): order filters and the driver's order lists.
package backend;

import static backend.BackendServer.BAD_REQUEST;
import static backend.BackendServer.NOT_FOUND;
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
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The order filter of each transport (read, saved, transport activated) and the lists of
 * getDriverOrders built from the trips: the open orders the driver's active filters let through
 * (push), the driver's own trips by status, and the return offers from a trip's unloading city.
 */
class OrderListHandlers {
    /** How long a push offer stays open. */
    static final long PUSH_DELAY_MS = 180_000;
    static final List<String> ARCHIVE = Arrays.asList("end", "canceled");
    static final List<String> LOADS = Arrays.asList("all", "partialLoad", "withoutPartialLoad");

    static void register(BackendServer s) {
        s.route("getOrdersFilter", true, OrderListHandlers::getOrdersFilter);
        s.route("saveOrdersFilter", true, OrderListHandlers::saveOrdersFilter);
        s.route("setTransportActive", true, OrderListHandlers::setTransportActive);
        s.route("getDriverOrders", true, OrderListHandlers::getDriverOrders);
    }

    /** The filter a transport has until one is saved: from anywhere near, to anywhere, all loads. */
    static JsonObject defaultFilter() {
        JsonObject f = new JsonObject();
        f.add("from", location("current_position"));
        f.add("to", location("anywhere"));
        f.addProperty("filterPartialLoad", "all");
        return f;
    }

    static JsonObject location(String type) {
        JsonObject l = new JsonObject();
        l.addProperty("radius", 200000.0);
        l.add("states", new JsonArray());
        l.addProperty("type", type);
        return l;
    }

    static JsonObject filterOf(Transport t) {
        return t.filter != null ? t.filter : defaultFilter();
    }

    /** The driver's transports, each with its filter and that filter's default. */
    static Object getOrdersFilter(Call c) {
        List<Object> list = new ArrayList<>();
        for (Transport t : c.driver.transports) {
            JsonObject filter = filterOf(t).deepCopy();
            filter.add("defaultFilter", defaultFilter());
            list.add(obj("transportId", t.transportId, "transportType", t.transportType, "licensePlate", t.licensePlate,
                    "mark", t.mark, "capacity", t.capacity, "isActive", t.isActive, "isCurrent", t.isCurrent,
                    "filter", filter));
        }
        return list;
    }

    /** The transport of the call's transportId, owned by asSubdriverId when given, else by the caller. */
    static Transport transport(Call c) {
        Double subdriverId = c.num("asSubdriverId");
        Driver owner = subdriverId == null ? c.driver : c.state.driver(subdriverId.longValue());
        Double id = c.num("transportId");
        if (owner != null && id != null)
            for (Transport t : owner.transports) if (t.transportId == id.longValue()) return t;
        throw new ApiError(404, NOT_FOUND, "no such transport: " + id);
    }

    /** Replaces the transport's filter (its defaultFilter is the server's, so it is dropped). */
    static Object saveOrdersFilter(Call c) {
        Transport t = transport(c);
        JsonElement filter = c.body.get("filter");
        if (filter == null || !filter.isJsonObject()) throw new ApiError(400, BAD_REQUEST, "filter is required");
        JsonObject f = filter.getAsJsonObject().deepCopy();
        f.remove("defaultFilter");
        if (!LOADS.contains(str(f, "filterPartialLoad")))
            throw new ApiError(400, BAD_REQUEST, "filterPartialLoad must be one of " + LOADS);
        t.filter = f;
        return obj();
    }

    static Object setTransportActive(Call c) {
        transport(c).isActive = c.bool("isActive");
        return obj();
    }

    /** The list named by status, as the driver's trip previews, earliest start first. */
    static Object getDriverOrders(Call c) {
        String status = c.need("status");
        Predicate<JsonObject> test;
        switch (status) {
            case "push":
                test = t -> "search".equals(MenuHandlers.status(t)) && !TripHandlers.has(t, "rejectedBy", c.driver.id)
                        && c.driver.transports.stream()
                        .anyMatch(transport -> transport.isActive && matches(c, t, transport));
                break;
            case "todayOrders":
                test = t -> own(c, t) && MenuHandlers.TODAY.contains(MenuHandlers.status(t));
                break;
            case "todayOrdersAssistant":
                // an assistant's: its drivers' trips; a driver's with an assistant: its own, as the assistant left them
                test = t -> t.has("subdriverId") && (Long.valueOf(c.driver.id).equals(c.state.assistantId(c.state.driver(t.get("subdriverId").getAsLong())))
                        || own(c, t) && c.state.assistantId(c.driver) != null)
                        && MenuHandlers.TODAY.contains(MenuHandlers.status(t));
                break;
            case "executing":
                // "in work": accepted trips, which the execution screen starts, and the ones on their way
                test = t -> own(c, t) && ("waiting".equals(MenuHandlers.status(t)) || MenuHandlers.EXECUTING.contains(MenuHandlers.status(t)));
                break;
            case "archive":
                test = t -> own(c, t) && ARCHIVE.contains(MenuHandlers.status(t));
                break;
            case "reverse":
                JsonObject from = c.state.trips.stream().filter(t -> same(t, "orderId", c.num("orderId"))
                        && same(t, "tripId", c.num("tripId"))).findFirst()
                        .orElseThrow(() -> new ApiError(404, NOT_FOUND, "no such trip"));
                String city = str(last(from), "city");
                test = t -> t != from && "search".equals(MenuHandlers.status(t)) && city.equals(str(first(t), "city"));
                break;
            default:
                throw new ApiError(400, BAD_REQUEST, "unknown status: " + status);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject trip : c.state.trips) {
            if (!test.test(trip)) continue;
            JsonObject preview = MenuHandlers.preview(c, trip);
            if (status.equals("todayOrdersAssistant"))
                preview.addProperty("assistantOrderStatus", TripHandlers.assistantOrderStatus(trip));
            if (status.equals("push")) {
                preview.addProperty("orderPushDelay", PUSH_DELAY_MS);
                preview.addProperty("endTimestamp", System.currentTimeMillis() + PUSH_DELAY_MS);
            }
            list.add(preview);
        }
        list.sort(Comparator.comparingLong(t -> t.get("startTime").getAsLong()));
        return list;
    }

    static boolean own(Call c, JsonObject trip) {
        return trip.has("subdriverId") && trip.get("subdriverId").getAsLong() == c.driver.id;
    }

    static boolean same(JsonObject trip, String field, Double value) {
        return value != null && trip.get(field).getAsLong() == value.longValue();
    }

    /** Whether the transport carries the open order and its filter lets it through (fracht per km; routeLength in m). */
    static boolean matches(Call c, JsonObject trip, Transport t) {
        JsonObject f = filterOf(t);
        double weight = trip.get("cargoWeight").getAsDouble();
        if (bool(f, "turnOffPushes") || t.capacity > 0 && weight > t.capacity) return false;
        if (num(f, "mass") != null && weight > num(f, "mass")) return false;
        if (num(f, "fracht") != null && trip.get("fracht").getAsDouble() * 1000 / trip.get("routeLength").getAsDouble() < num(f, "fracht"))
            return false;
        long start = trip.get("startTime").getAsLong();
        if (num(f, "startTime") != null && start < num(f, "startTime")) return false;
        if (num(f, "endTime") != null && start > num(f, "endTime")) return false;
        boolean partial = trip.has("isPartialLoad") && trip.get("isPartialLoad").getAsBoolean();
        if ("partialLoad".equals(str(f, "filterPartialLoad")) && !partial) return false;
        if ("withoutPartialLoad".equals(str(f, "filterPartialLoad")) && partial) return false;
        return near(c, f.getAsJsonObject("from"), first(trip)) && near(c, f.getAsJsonObject("to"), last(trip));
    }

    /**
     * Whether the waypoint lies in the filter's place: its country, its country's chosen regions (by the
     * city dictionary), within the radius of its city, or within the radius of the driver's last location.
     */
    static boolean near(Call c, JsonObject place, JsonObject waypoint) {
        String type = place == null ? "anywhere" : String.valueOf(str(place, "type"));
        switch (type) {
            case "country":
                return waypoint.get("country").getAsString().equals(str(place, "country"));
            case "region":
                JsonArray states = place.has("states") && place.get("states").isJsonArray()
                        ? place.getAsJsonArray("states") : new JsonArray();
                String region = CityHandlers.regionOf(c.state, waypoint.get("city").getAsString(),
                        waypoint.get("country").getAsString());
                return waypoint.get("country").getAsString().equals(str(place, "country"))
                        && (states.size() == 0 || region != null && states.contains(new JsonPrimitive(region)));
            case "current_position":
                JsonObject at = c.driver.location;
                return at == null || distance(at.get("lat").getAsDouble(), at.get("lon").getAsDouble(),
                        waypoint.get("lat").getAsDouble(), waypoint.get("lon").getAsDouble()) <= num(place, "radius");
            case "city":
                if (num(place, "lat") == null || num(place, "lon") == null)
                    return waypoint.get("city").getAsString().equals(str(place, "cityName"));
                return distance(num(place, "lat"), num(place, "lon"), waypoint.get("lat").getAsDouble(),
                        waypoint.get("lon").getAsDouble()) <= num(place, "radius");
            default:
                return true;
        }
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a));
    }

    static JsonObject first(JsonObject trip) {
        return trip.getAsJsonArray("waypoints").get(0).getAsJsonObject();
    }

    static JsonObject last(JsonObject trip) {
        JsonArray points = trip.getAsJsonArray("waypoints");
        return points.get(points.size() - 1).getAsJsonObject();
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Double num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsDouble();
    }

    static boolean bool(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
