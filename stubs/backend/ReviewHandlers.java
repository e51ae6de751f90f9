// Stand-in for the app's backend (which can't be had): reviews between drivers and customers, the app's rating,
// the fraud warnings and the paid unban's fee.
package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendState.Driver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Reviews per order in both directions: a driver reviews the customer of its ended trip (one review per trip, an
 * edit replaces it), a customer reviews the trip's driver (unseen until the driver's reviews screen marks them
 * seen). A customer's comment counts are the drivers' reviews of it; the menu forces the review of a trip just ended
 * without one. Also the driver's rating of the app, the
 * fraud and auto-ban warnings (seeing one turns the driver's fraud status into "warning_seen", the one value the
 * app tells apart) and the fee of the paid unban, which BalanceHandlers charges.
 */
class ReviewHandlers {

    static void register(BackendServer s) {
        s.route("getCommentsBySubdriverId", true, ReviewHandlers::getCommentsBySubdriverId);
        s.route("getClientCommentsById", true, ReviewHandlers::getClientCommentsById);
        s.route("makeSubdriverCommentsSeen", true, ReviewHandlers::makeSubdriverCommentsSeen);
        s.route("editCommentByOrderId", true, ReviewHandlers::editCommentByOrderId);
        s.route("editApplicationRating", true, ReviewHandlers::editApplicationRating);
        s.route("fraudWarningSeen", true, ReviewHandlers::warningSeen);
        s.route("autoBanWarningSeen", true, ReviewHandlers::warningSeen);
        s.route("getPayForUnbanFee", true, c -> obj("payFee", c.state.unbanFee));
    }

    static String customerName(JsonObject customer) {
        String key = customer.has("company") ? "company" : "name";
        return customer.has(key) ? customer.get(key).getAsString() : "";
    }

    /** A review as the reviews screen reads it: ids as the app parses them, names, text, type or rating. */
    static Map<String, Object> item(Call c, JsonObject trip, JsonObject review, long clientId, long driverId) {
        Driver d = c.state.driver(driverId);
        return obj("orderId", String.valueOf(trip.get("orderId").getAsLong()),
                "tripId", trip.get("tripId").getAsLong(),
                "subdriverId", String.valueOf(driverId),
                "clientId", String.valueOf(clientId),
                "clientName", customerName(TripHandlers.customer(c, clientId)),
                "driverFirstName", d.name != null ? d.name.split(" ")[0] : "",
                "commentType", review.has("type") ? review.get("type").getAsString() : null,
                "commentRating", review.has("rating") ? review.get("rating").getAsDouble() : null,
                "commentText", review.get("text").getAsString(),
                "commentModified", String.valueOf(review.get("modified").getAsLong()),
                "isOwner", driverId == c.driver.id,
                "isSeen", review.has("isSeen") ? review.get("isSeen").getAsBoolean() : null);
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list) {
        list.sort(Comparator.comparing((Map<String, Object> r) -> Long.valueOf((String) r.get("commentModified"))).reversed());
        return list;
    }

    /** Every driver's review of a customer: those kept apart and those on the stand-in's trips. */
    static List<Map<String, Object>> driverReviews(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject r : c.state.clientReviews)
            list.add(item(c, r, r, r.get("clientId").getAsLong(), r.get("subdriverId").getAsLong()));
        for (JsonObject t : c.state.trips)
            if (t.has("driverComment") && !t.get("driverComment").isJsonNull())
                list.add(item(c, t, t.getAsJsonObject("driverComment"), t.get("clientId").getAsLong(), t.get("subdriverId").getAsLong()));
        return newestFirst(list);
    }

    /** The customers' reviews of the driver's trips. */
    static List<JsonObject> aboutMe(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : c.state.trips) if (OrderListHandlers.own(c, t) && t.has("clientComment")) list.add(t);
        return list;
    }

    /** How many customers' reviews of the driver it has not seen yet. */
    static long unseenAboutMe(Call c) {
        return aboutMe(c).stream().filter(t -> !t.getAsJsonObject("clientComment").get("isSeen").getAsBoolean()).count();
    }

    /**
     * The driver's latest trip ended through the stand-in (it has a completedTimestamp) that still lacks the driver's
     * review of its customer, as {orderId, tripId, compositeId}, which the menu forces; null when there is none. A trip
     * without a customer or of a fictive one takes no review, so it is not forced.
     */
    static Object forcedReview(Call c) {
        JsonObject latest = null;
        for (JsonObject t : c.state.trips)
            if (OrderListHandlers.own(c, t) && "end".equals(MenuHandlers.status(t)) && t.has("completedTimestamp")
                    && (!t.has("driverComment") || t.get("driverComment").isJsonNull())
                    && t.has("clientId") && !OrderListHandlers.bool(TripHandlers.customer(c, t.get("clientId").getAsLong()), "isFictiveClient")
                    && (latest == null || t.get("completedTimestamp").getAsLong() > latest.get("completedTimestamp").getAsLong()))
                latest = t;
        if (latest == null) return null;
        long orderId = latest.get("orderId").getAsLong(), tripId = latest.get("tripId").getAsLong();
        return obj("orderId", orderId, "tripId", tripId, "compositeId", orderId + "|" + tripId + "|" + c.driver.id);
    }

    /** The customer with its comment counts: the drivers' positive and negative reviews of it. */
    static JsonObject withCounts(Call c, JsonObject customer) {
        JsonObject copy = customer.deepCopy();
        for (String type : new String[]{"positive", "negative"})
            copy.addProperty(type + "CommentsCount", driverReviews(c).stream()
                    .filter(r -> r.get("clientId").equals(customer.get("id").getAsString()) && type.equals(r.get("commentType"))).count());
        return copy;
    }

    /** The driver's reviews of customers and the customers' reviews of the driver, with its rating. */
    static Object getCommentsBySubdriverId(Call c) {
        List<Map<String, Object>> mine = new ArrayList<>(), aboutMe = new ArrayList<>();
        for (Map<String, Object> r : driverReviews(c)) if ((Boolean) r.get("isOwner")) mine.add(r);
        for (JsonObject t : aboutMe(c)) aboutMe.add(item(c, t, t.getAsJsonObject("clientComment"), t.get("clientId").getAsLong(), c.driver.id));
        return obj("rating", c.driver.rating, "result", obj("myComments", mine, "commentsAboutMe", newestFirst(aboutMe)));
    }

    /** The drivers' reviews of the customer of the given type (positive or negative). */
    static Object getClientCommentsById(Call c) {
        String clientId = String.valueOf(TripHandlers.customer(c, TripHandlers.id(c, "clientId")).get("id").getAsLong());
        String type = c.need("type");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : driverReviews(c)) if (clientId.equals(r.get("clientId")) && type.equals(r.get("commentType"))) list.add(r);
        return obj("result", list);
    }

    static Object makeSubdriverCommentsSeen(Call c) {
        for (JsonObject t : aboutMe(c)) t.getAsJsonObject("clientComment").addProperty("isSeen", true);
        return obj();
    }

    /**
     * The driver's (or its assisted driver's) review of the customer of its ended trip, made or replaced; a trip not
     * ended, not the driver's, or of a fictive customer answers code 10.
     */
    static Object editCommentByOrderId(Call c) {
        Driver d = TripHandlers.executor(c);
        JsonObject t = TripHandlers.trip(c, d, "end");
        if (TripHandlers.owner(t) == null || OrderListHandlers.bool(TripHandlers.customer(c, t.get("clientId").getAsLong()), "isFictiveClient"))
            throw TripHandlers.notFound();
        String type = c.need("type");
        if (!type.equals("positive") && !type.equals("negative"))
            throw new ApiError(400, BackendServer.BAD_REQUEST, "type must be positive or negative");
        JsonObject review = new JsonObject();
        review.addProperty("type", type);
        review.addProperty("text", c.str("text") != null ? c.str("text") : "");
        review.addProperty("modified", TripHandlers.id(c, "timestamp") * 1000);
        t.add("driverComment", review);
        return obj();
    }

    /** Keeps the driver's rating of the app (0 to 5 stars) with its text. */
    static Object editApplicationRating(Call c) {
        Double rating = c.num("rating");
        if (rating == null || rating < 0 || rating > 5) throw new ApiError(400, BackendServer.BAD_REQUEST, "rating must be 0 to 5");
        JsonObject appRating = new JsonObject();
        appRating.addProperty("rating", rating);
        appRating.addProperty("text", c.str("text") != null ? c.str("text") : "");
        appRating.addProperty("modified", System.currentTimeMillis());
        c.state.appRatings.put(c.driver.id, appRating);
        return obj();
    }

    /** The driver has read its fraud or auto-ban warning: the status stays until it is cleared or the unban is paid. */
    static Object warningSeen(Call c) {
        if (c.driver.fraudStatus != null) c.driver.fraudStatus = "warning_seen";
        return obj();
    }
}
