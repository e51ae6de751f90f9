// Stand-in for the app's backend (which can't be had): the driver's location.
package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

import com.google.gson.JsonObject;

/**
 * Keeps the last location the driver's device submitted.
 */
class LocationHandlers {

    static void register(BackendServer s) {
        s.route("submitLocation", true, LocationHandlers::submitLocation);
    }

    static Object submitLocation(Call c) {
        Double lat = c.num("lat"), lon = c.num("lon"), timestamp = c.num("timestamp");
        if (lat == null || lon == null || Math.abs(lat) > 90 || Math.abs(lon) > 180)
            throw new ApiError(400, BackendServer.BAD_REQUEST, "lat and lon are required");
        JsonObject location = new JsonObject();
        location.addProperty("lat", lat);
        location.addProperty("lon", lon);
        location.addProperty("timestamp", timestamp != null ? timestamp.longValue() : System.currentTimeMillis());
        c.driver.location = location;
        return obj();
    }
}
