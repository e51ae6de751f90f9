// Stand-in for the app's backend (which can't be had): extra income's client sessions and the geofences of
// the trips a driver executes.
package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.Call;
import backend.BackendState.Driver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * getFictiveClientSession opens a session of the driver's fictive client (made on first use), under which
 * the extra-income page posts orders. getGeofenceOrders gives one geofence per trip the driver executes,
 * around the point it is bound for or at; geofenceTriggered and geofencePushOpened record what the device
 * reports of them.
 */
class PushHandlers {
    /** The radius of a trip point's geofence, in metres. */
    static final double GEOFENCE_RADIUS = 500;

    static void register(BackendServer s) {
        s.route("getFictiveClientSession", true, PushHandlers::getFictiveClientSession);
        s.route("getGeofenceOrders", true, PushHandlers::getGeofenceOrders);
        s.route("geofenceTriggered", true, c -> report(c, c.state.geofenceTriggers));
        s.route("geofencePushOpened", true, c -> report(c, c.state.geofencePushesOpened));
    }

    static Object getFictiveClientSession(Call c) {
        Driver d = c.driver;
        JsonObject client = null;
        long lastId = 0;
        for (JsonObject customer : c.state.customers) {
            lastId = Math.max(lastId, customer.get("id").getAsLong());
            if (customer.has("driverId") && customer.get("driverId").getAsLong() == d.id) client = customer;
        }
        if (client == null) {
            client = new JsonObject();
            client.addProperty("id", lastId + 1);
            client.addProperty("name", d.name);
            client.addProperty("isAnonymous", false);
            client.addProperty("country", d.country);
            JsonObject phone = new JsonObject();
            phone.addProperty("phone", d.phone);
            phone.addProperty("phoneCountry", d.phoneCountry);
            client.add("phone", phone);
            client.addProperty("positiveCommentsCount", 0);
            client.addProperty("negativeCommentsCount", 0);
            client.addProperty("isFictiveClient", true);
            client.addProperty("driverId", d.id);
            c.state.customers.add(client);
        }
        JsonObject session = new JsonObject();
        String token = UUID.randomUUID().toString().replace("-", "");
        session.addProperty("clientId", client.get("id").getAsLong());
        session.addProperty("driverId", d.id);
        session.addProperty("language", c.str("x-request-lang"));
        c.state.clientSessions.put(token, session);
        return obj("token", token);
    }

    static Object getGeofenceOrders(Call c) {
        List<Object> fences = new ArrayList<>();
        for (JsonObject t : c.state.trips) {
            String status = MenuHandlers.status(t);
            if (!Long.valueOf(c.driver.id).equals(TripHandlers.owner(t)) || !MenuHandlers.EXECUTING.contains(status)) continue;
            JsonArray points = t.getAsJsonArray("waypoints");
            int number = t.has("pointNumber") ? t.get("pointNumber").getAsInt() : 1;
            JsonObject point = points.get(number - 1).getAsJsonObject();
            String fence;
            if ("on the way".equals(status)) fence = "arriving_for_" + point.get("type").getAsString();
            else if ("arrived for loading".equals(status)) fence = "end_loading";
            else fence = number < points.size() ? "end_unloading" : "end_order";
            long orderId = t.get("orderId").getAsLong(), tripId = t.get("tripId").getAsLong();
            fences.add(obj("compositeId", orderId + "|" + tripId + "|" + c.driver.id, "orderId", orderId,
                    "tripId", tripId, "lat", point.get("lat").getAsDouble(), "lon", point.get("lon").getAsDouble(),
                    "radius", GEOFENCE_RADIUS, "status", fence));
        }
        return fences;
    }

    /** Records a report about one of the driver's trips {driverId, orderId, tripId, status, timestamp}. */
    static Object report(Call c, List<JsonObject> into) {
        JsonObject t = TripHandlers.trip(c, c.driver);
        if (!Long.valueOf(c.driver.id).equals(TripHandlers.owner(t))) throw TripHandlers.notFound();
        JsonObject report = new JsonObject();
        report.addProperty("driverId", c.driver.id);
        report.addProperty("orderId", t.get("orderId").getAsLong());
        report.addProperty("tripId", t.get("tripId").getAsLong());
        report.addProperty("status", c.need("status"));
        report.addProperty("timestamp", System.currentTimeMillis());
        into.add(report);
        return obj();
    }
}
