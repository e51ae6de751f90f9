// Stand-in for the app's backend (which can't be had): drivers' reviews of places on the map.
package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A driver's review of a place (a star rating from 1 to 5 and a text), one per driver and place:
 * posting again replaces it.
 */
class PlaceReviewHandlers {

    static void register(BackendServer s) {
        s.route("editCommentByPlaceId", true, PlaceReviewHandlers::editCommentByPlaceId);
    }

    static Object editCommentByPlaceId(Call c) {
        String place = c.need("type") + c.need("placeId");
        Double rating = c.num("rating");
        if (rating == null || rating < 1 || rating > 5) throw new ApiError(400, BackendServer.BAD_REQUEST, "rating must be 1 to 5");
        List<JsonObject> reviews = c.state.placeReviews.computeIfAbsent(place, k -> new ArrayList<>());
        reviews.removeIf(r -> r.get("driverId").getAsLong() == c.driver.id);
        JsonObject review = new JsonObject();
        review.addProperty("driverId", c.driver.id);
        review.addProperty("rating", rating.intValue());
        review.addProperty("text", c.str("text") != null ? c.str("text") : "");
        review.addProperty("created", System.currentTimeMillis());
        reviews.add(review);
        return obj();
    }
}
