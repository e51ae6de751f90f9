// Stand-in for the app's backend (which can't be had): the places map, its markers, places and coupons.
package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The seeded places: markers inside a map window (each place as four polyline-encoded deltas:
 * lat·1e5, lon·1e5, info = ±(discount·10 + type index), id; negative info for a seasonal place),
 * the nearest places of a type with their count, one place with its rating and last review, and a
 * driver's coupon for a place with a discount (its code drawn as an SVG barcode).
 * A place with a photo is served as a plain image in the type's colour at every size the app asks.
 */
class PlaceHandlers {
    /** The place types in the app's order (PlaceType ordinals); "all" is the last. */
    static final List<String> TYPES = Arrays.asList("fuel", "parking", "food", "repair", "disassemble", "all");
    private static final Color[] COLORS = {new Color(0xAB, 0xCC, 0x5B), new Color(0xCC, 0x8A, 0x5B),
            new Color(0xCC, 0x5B, 0x6A), new Color(0x6E, 0xCC, 0x5B), new Color(0x8E, 0x5B, 0xCC)};

    static void register(BackendServer s) {
        s.route("getMapMarkers", false, PlaceHandlers::getMapMarkers);
        s.route("getAndCountPlacesByFilter", true, PlaceHandlers::getAndCountPlacesByFilter);
        s.route("getPlaceById", true, PlaceHandlers::getPlaceById);
        s.route("getPlaceCoupon", true, PlaceHandlers::getPlaceCoupon);
    }

    static long id(JsonObject place) {
        return place.get("placeId").getAsLong();
    }

    static String type(JsonObject place) {
        return place.get("type").getAsString();
    }

    static double[] latLon(JsonObject o) {
        return new double[]{o.get("lat").getAsDouble(), o.get("lon").getAsDouble()};
    }

    static JsonObject place(Call c, long placeId) {
        for (JsonObject place : c.state.mapPlaces) if (id(place) == placeId) return place;
        throw new ApiError(404, BackendServer.NOT_FOUND, "no such place: " + placeId);
    }

    /** The places of the type ordinal (5: all) inside the window, encoded as the app decodes them. */
    static Object getMapMarkers(Call c) {
        Double type = c.num("type");
        if (type == null || type < 0 || type >= TYPES.size())
            throw new ApiError(400, BackendServer.BAD_REQUEST, "type must be a place type ordinal");
        double south = need(c, "latSouth"), north = need(c, "latNorth"), west = need(c, "lonWest"), east = need(c, "lonEast");
        StringBuilder out = new StringBuilder();
        long[] last = new long[4];
        for (JsonObject place : c.state.mapPlaces) {
            int index = TYPES.indexOf(type(place));
            double[] p = latLon(place);
            if (type.intValue() != TYPES.size() - 1 && index != type.intValue()) continue;
            if (p[0] < south || p[0] > north || p[1] < west || p[1] > east) continue;
            long info = Math.round(number(place, "discount")) * 10 + index;
            if (place.has("seasonal") && place.get("seasonal").getAsBoolean()) info = -info;
            long[] record = {Math.round(p[0] * 1e5), Math.round(p[1] * 1e5), info, id(place)};
            for (int i = 0; i < 4; i++) {
                RouteHandlers.encode(record[i] - last[i], out);
                last[i] = record[i];
            }
        }
        return obj("id", c.num("id"), "places", out.toString());
    }

    private static double need(Call c, String name) {
        Double v = c.num(name);
        if (v == null) throw new ApiError(400, BackendServer.BAD_REQUEST, name + " is required");
        return v;
    }

    /** The nearest places of the type (or all) to the search location (else the driver's), at most limit. */
    static Object getAndCountPlacesByFilter(Call c) {
        String type = c.need("type");
        if (!TYPES.contains(type)) throw new ApiError(400, BackendServer.BAD_REQUEST, "unknown place type " + type);
        double[] from = location(c, "searchLocation");
        if (from == null) from = location(c, "location");
        double[] center = from;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject place : c.state.mapPlaces) if (type.equals("all") || type.equals(type(place))) found.add(place);
        if (center != null) found.sort(Comparator.comparingDouble(p -> RouteHandlers.distance(center, latLon(p))));
        Double limit = c.num("limit");
        List<Object> result = new ArrayList<>();
        for (JsonObject place : found.subList(0, limit == null ? found.size() : Math.min(found.size(), limit.intValue())))
            result.add(reply(c, place, location(c, "location")));
        return obj("result", result, "count", found.size());
    }

    static Object getPlaceById(Call c) {
        Double placeId = c.num("placeId");
        if (placeId == null) throw new ApiError(400, BackendServer.BAD_REQUEST, "placeId is required");
        return reply(c, place(c, placeId.longValue()), location(c, "location"));
    }

    /** The place as the app reads it: placeId as a string, its distance from the driver, rating and last review. */
    static Map<String, Object> reply(Call c, JsonObject place, double[] driverAt) {
        List<JsonObject> reviews = PlaceReviewHandlers.reviews(c, place);
        double rating = reviews.stream().mapToDouble(r -> r.get("rating").getAsDouble()).average().orElse(0);
        JsonObject last = reviews.stream().max(Comparator.comparingLong(r -> r.get("created").getAsLong())).orElse(null);
        return obj("placeId", String.valueOf(id(place)), "name", place.get("name").getAsString(), "type", type(place),
                "lat", latLon(place)[0], "lon", latLon(place)[1],
                "address", place.has("address") ? place.get("address").getAsString() : null,
                "distance", driverAt == null ? null : RouteHandlers.distance(driverAt, latLon(place)),
                "rating", rating, "discount", number(place, "discount"),
                "hasPhoto", place.has("hasPhoto") && place.get("hasPhoto").getAsBoolean(),
                "hasUserFeedback", reviews.stream().anyMatch(r -> r.get("driverId").getAsLong() == c.driver.id),
                "lastComment", last == null ? null : PlaceReviewHandlers.comment(c, last),
                "additionalInfo", place.has("additionalInfo") ? place.get("additionalInfo") : new JsonObject());
    }

    private static double[] location(Call c, String name) {
        JsonElement e = c.body.get(name);
        return e != null && e.isJsonObject() && e.getAsJsonObject().has("lat") ? latLon(e.getAsJsonObject()) : null;
    }

    private static double number(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsDouble() : 0;
    }

    /** The driver's coupon for a place with a discount: the same code each time, as a barcode. */
    static Object getPlaceCoupon(Call c) {
        Double placeId = c.num("placeId");
        if (placeId == null) throw new ApiError(400, BackendServer.BAD_REQUEST, "placeId is required");
        JsonObject place = place(c, placeId.longValue());
        if (Math.round(number(place, "discount")) < 1)
            throw new ApiError(400, BackendServer.BAD_REQUEST, "the place gives no discount");
        String code = c.state.placeCoupons.computeIfAbsent(id(place) + "|" + c.driver.id,
                k -> String.format("%04d%04d%04d", id(place), c.driver.id, c.state.placeCoupons.size() + 1));
        return obj("barcode", barcode(code));
    }

    /** An SVG of the code: four bars per digit, a wide bar for each 1 bit and a thin one for each 0. */
    static String barcode(String code) {
        StringBuilder bars = new StringBuilder();
        int x = 4;
        for (char digit : code.toCharArray()) {
            for (int bit = 3; bit >= 0; bit--) {
                int width = ((digit - '0') >> bit & 1) == 1 ? 3 : 1;
                bars.append("<rect x=\"").append(x).append("\" y=\"0\" width=\"").append(width).append("\" height=\"40\" fill=\"#000000\"/>");
                x += width + 2;
            }
        }
        return "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 " + (x + 4) + " 40\">" + bars + "</svg>";
    }

    /** The photo of key "place&lt;id&gt;/about_&lt;size&gt;" or ".../list_&lt;size&gt;" of a place that has one, else null. */
    static byte[] photo(BackendState state, String key) {
        Matcher m = Pattern.compile("place(\\d+)/(about|list)_(1|1\\.5|2|3)").matcher(key);
        if (!m.matches()) return null;
        for (JsonObject place : state.mapPlaces)
            if (id(place) == Long.parseLong(m.group(1)) && place.has("hasPhoto") && place.get("hasPhoto").getAsBoolean())
                return image(COLORS[TYPES.indexOf(type(place))]);
        return null;
    }

    private static byte[] image(Color color) {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
