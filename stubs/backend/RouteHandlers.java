// Stand-in for the app's backend (which can't be had): the fuel and tariff calculator's routes.
package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendState.Driver;
import backend.BackendState.Transport;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The driver's transports and fuel prices for the calculator, and routes between waypoints: each
 * leg a great-circle line sent as an encoded polyline (1e5), its length in metres, and from it
 * the fuel (volume = length / 100 km · consumption, price = volume · the fuel's price in the
 * driver's currency, with the cheapest sponsor station that sells the fuel for less) or the
 * tariff (length in km · capacity · the transport type's rate). The fuel consumption a driver sets
 * is kept with the transport.
 */
class RouteHandlers {
    /** Points per leg drawn along the great circle. */
    private static final int LEG_STEPS = 16;
    private static final List<String> FUELS = Arrays.asList("diesel", "lpg", "gasoline");

    static void register(BackendServer s) {
        s.route("getTransportListForWayCalculation", true, RouteHandlers::getTransportList);
        s.route("getFuelPrices", true, RouteHandlers::getFuelPrices);
        s.route("calculateWayFuel", true, RouteHandlers::calculateWayFuel);
        s.route("calculateWayPrice", true, RouteHandlers::calculateWayPrice);
        s.route("setFuelConsumption", true, RouteHandlers::setFuelConsumption);
        s.route("getWay", true, RouteHandlers::getWay);
    }

    static Object getTransportList(Call c) {
        List<Object> list = new ArrayList<>();
        for (Transport t : c.driver.transports)
            list.add(obj("transportId", t.transportId, "transportType", t.transportType, "licensePlate", t.licensePlate,
                    "mark", t.mark, "capacity", t.capacity, "isActive", t.isActive, "isCurrent", t.isCurrent));
        return list;
    }

    static Map<String, Double> prices(Driver d, BackendState st) {
        return st.config.fuelPrices.getOrDefault(d.currency, new HashMap<>());
    }

    static Object getFuelPrices(Call c) {
        Map<String, Double> prices = prices(c.driver, c.state);
        return obj("diesel", prices.get("diesel"), "lpg", prices.get("lpg"), "gasoline", prices.get("gasoline"),
                "currency", c.driver.currency);
    }

    /** The route alone (calculateWay), or with its fuel when fuelType and fuelConsumption are given. */
    static Object calculateWayFuel(Call c) {
        Map<String, Object> route = route(c);
        String fuelType = c.str("fuelType");
        Double consumption = c.num("fuelConsumption");
        if (fuelType == null || consumption == null) return route;
        if (!FUELS.contains(fuelType))
            throw new ApiError(400, BackendServer.BAD_REQUEST, "unknown fuelType " + fuelType);
        double volume = (double) route.get("routeLength") / 100_000 * consumption;
        Double price = prices(c.driver, c.state).get(fuelType);
        route.put("fuelVolume", volume);
        route.put("fuelPrice", price == null ? null : volume * price);
        route.put("fuelType", fuelType);
        JsonObject sponsor = null;
        for (JsonObject o : c.state.config.fuelSponsors.getOrDefault(c.driver.currency, new ArrayList<>()))
            if (fuelType.equals(o.get("fuelType").getAsString()) && (price == null || o.get("fuelPrice").getAsDouble() < price)
                    && (sponsor == null || o.get("fuelPrice").getAsDouble() < sponsor.get("fuelPrice").getAsDouble()))
                sponsor = o;
        if (sponsor != null)
            route.put("sponsor", obj("name", sponsor.get("name").getAsString(), "fuelPrice", sponsor.get("fuelPrice").getAsDouble(),
                    "link", c.server.url(sponsor.get("link").getAsString())));
        return route;
    }

    /** Keeps the consumption (l/100 km) and fuel type for the transport of transportId (and asSubdriverId). */
    static Object setFuelConsumption(Call c) {
        Double consumption = c.num("fuelConsumption");
        String fuelType = c.need("fuelType");
        if (consumption == null || consumption <= 0)
            throw new ApiError(400, BackendServer.BAD_REQUEST, "fuelConsumption must be positive");
        if (!FUELS.contains(fuelType)) throw new ApiError(400, BackendServer.BAD_REQUEST, "unknown fuelType " + fuelType);
        Transport t = OrderListHandlers.transport(c);
        t.fuelConsumption = consumption;
        t.fuelType = fuelType;
        return obj();
    }

    /** The route through the waypoints, one path per leg (multiway). */
    static Object getWay(Call c) {
        List<Object> paths = new ArrayList<>();
        for (Object leg : (List<?>) route(c).get("way")) paths.add(obj("way", leg));
        return obj("paths", paths);
    }

    static Object calculateWayPrice(Call c) {
        Map<String, Object> route = route(c);
        Double capacity = c.num("capacity");
        if (capacity == null) throw new ApiError(400, BackendServer.BAD_REQUEST, "capacity is required");
        Map<String, Double> tariffs = c.state.config.tariffs;
        double rate = tariffs.getOrDefault(c.need("transportType"), tariffs.getOrDefault("default", 0.0));
        route.put("wayPrice", (double) route.get("routeLength") / 1000 * capacity * rate);
        return route;
    }

    /** {way: one polyline per leg, routeLength: metres} for the body's waypoints (at least two). */
    static Map<String, Object> route(Call c) {
        JsonElement e = c.body.get("waypoints");
        JsonArray points = e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        if (points.size() < 2) throw new ApiError(400, BackendServer.BAD_REQUEST, "at least two waypoints are required");
        List<String> way = new ArrayList<>();
        double length = 0;
        for (int i = 1; i < points.size(); i++) {
            double[] a = latLon(points.get(i - 1)), b = latLon(points.get(i));
            length += distance(a, b);
            way.add(encodeLeg(a, b));
        }
        return obj("way", way, "routeLength", length);
    }

    private static double[] latLon(JsonElement point) {
        JsonObject p = point.getAsJsonObject();
        if (!p.has("lat") || !p.has("lon") || p.get("lat").isJsonNull() || p.get("lon").isJsonNull())
            throw new ApiError(400, BackendServer.BAD_REQUEST, "a waypoint has no lat/lon");
        return new double[]{p.get("lat").getAsDouble(), p.get("lon").getAsDouble()};
    }

    /** Great-circle distance in metres. */
    static double distance(double[] a, double[] b) {
        double la1 = Math.toRadians(a[0]), la2 = Math.toRadians(b[0]);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(b[1] - a[1]) / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** The leg's points along the great circle, as an encoded polyline (lat, lon deltas at 1e5). */
    private static String encodeLeg(double[] a, double[] b) {
        StringBuilder out = new StringBuilder();
        double la1 = Math.toRadians(a[0]), lo1 = Math.toRadians(a[1]), la2 = Math.toRadians(b[0]), lo2 = Math.toRadians(b[1]);
        double d = distance(a, b) / 6_371_000;
        long lastLat = 0, lastLon = 0;
        for (int i = 0; i <= LEG_STEPS; i++) {
            double lat = a[0], lon = a[1];
            if (d > 0 && i > 0) {
                double f = (double) i / LEG_STEPS, x = Math.sin((1 - f) * d) / Math.sin(d), y = Math.sin(f * d) / Math.sin(d);
                double px = x * Math.cos(la1) * Math.cos(lo1) + y * Math.cos(la2) * Math.cos(lo2);
                double py = x * Math.cos(la1) * Math.sin(lo1) + y * Math.cos(la2) * Math.sin(lo2);
                double pz = x * Math.sin(la1) + y * Math.sin(la2);
                lat = Math.toDegrees(Math.atan2(pz, Math.hypot(px, py)));
                lon = Math.toDegrees(Math.atan2(py, px));
            }
            long latE5 = Math.round(lat * 1e5), lonE5 = Math.round(lon * 1e5);
            encode(latE5 - lastLat, out);
            encode(lonE5 - lastLon, out);
            lastLat = latE5;
            lastLon = lonE5;
        }
        return out.toString();
    }

    static void encode(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
