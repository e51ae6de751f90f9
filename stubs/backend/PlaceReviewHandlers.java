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
 * posting again replaces it. A place's reviews are listed newest first with their authors' names;
 * a driver's report of a wrong place is kept.
 */
class PlaceReviewHandlers {

    static void register(BackendServer s) {
        s.route("editCommentByPlaceId", true, PlaceReviewHandlers::editCommentByPlaceId);
        s.route("getCommentsByPlaceId", true, PlaceReviewHandlers::getCommentsByPlaceId);
        s.route("reportPlace", true, PlaceReviewHandlers::reportPlace);
    }

    /** The reviews of the seeded place. */
    static List<JsonObject> reviews(Call c, JsonObject place) {
        return c.state.placeReviews.getOrDefault(PlaceHandlers.type(place) + PlaceHandlers.id(place), new ArrayList<>());
    }

    /** A review as the app reads it: author's name, time, rating, text and whether it is the caller's. */
    static Object comment(Call c, JsonObject review) {
        BackendState.Driver author = c.state.driver(review.get("driverId").getAsLong());
        return obj("name", author == null ? null : author.name, "lastModified", review.get("created").getAsLong(),
                "rating", review.get("rating").getAsDouble(), "text", review.get("text").getAsString(),
                "isBelongsToUser", author == c.driver);
    }

    /** The place's reviews, newest first. */
    static Object getCommentsByPlaceId(Call c) {
        JsonObject place = place(c);
        List<JsonObject> reviews = new ArrayList<>(reviews(c, place));
        reviews.sort((a, b) -> Long.compare(b.get("created").getAsLong(), a.get("created").getAsLong()));
        List<Object> list = new ArrayList<>();
        for (JsonObject review : reviews) list.add(comment(c, review));
        return list;
    }

    static Object reportPlace(Call c) {
        JsonObject place = place(c);
        JsonObject report = new JsonObject();
        report.addProperty("placeId", PlaceHandlers.id(place));
        report.addProperty("type", PlaceHandlers.type(place));
        report.addProperty("text", c.need("text"));
        report.addProperty("driverId", c.driver.id);
        c.state.placeReports.add(report);
        return obj();
    }

    /** The seeded place of the body's placeId, which must be of the body's type. */
    private static JsonObject place(Call c) {
        Double placeId = c.num("placeId");
        if (placeId == null) throw new ApiError(400, BackendServer.BAD_REQUEST, "placeId is required");
        JsonObject place = PlaceHandlers.place(c, placeId.longValue());
        if (!PlaceHandlers.type(place).equals(c.need("type")))
            throw new ApiError(404, BackendServer.NOT_FOUND, "no such place: " + c.str("type") + placeId.longValue());
        return place;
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
