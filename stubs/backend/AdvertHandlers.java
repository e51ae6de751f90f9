// Stand-in for the app's backend (which can't be had): the advert board.
package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendState.Driver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The advert board as one driver sees it: the public list (filtered by categories and location),
 * the counters, the driver's cached lists, an advert's details, posting and editing, favourites,
 * questions and answers, reports, and reviews of advert owners.
 * Seeded adverts name their owner and each question's and answer's author by driver id; the
 * replies give the viewer's flags (isOwn, isFavourite) and authors' names.
 */
class AdvertHandlers {

    static void register(BackendServer s) {
        s.route("getAdvertList", true, AdvertHandlers::getAdvertList);
        s.route("getAdvertCounters", true, AdvertHandlers::getAdvertCounters);
        s.route("getAdvertById", true, AdvertHandlers::getAdvertById);
        s.route("reportAdvert", true, AdvertHandlers::reportAdvert);
        s.route("postAdvertQuestion", true, AdvertHandlers::postAdvertQuestion);
        s.route("countAdvertList", true, c -> obj("count", publicList(c).size()));
        s.route("getAdvertCache", true, AdvertHandlers::getAdvertCache);
        s.route("postAdvert", true, AdvertHandlers::postAdvert);
        s.route("editAdvert", true, AdvertHandlers::editAdvert);
        s.route("deleteAdvert", true, AdvertHandlers::deleteAdvert);
        s.route("setAdvertFavourite", true, AdvertHandlers::setAdvertFavourite);
        s.route("removeAllFavouriteAdverts", true, AdvertHandlers::removeAllFavouriteAdverts);
        s.route("callToAdvertOwner", true, AdvertHandlers::callToAdvertOwner);
        s.route("postAdvertAnswer", true, AdvertHandlers::postAdvertAnswer);
        s.route("deleteAdvertQuestion", true, AdvertHandlers::deleteAdvertQuestion);
        s.route("deleteAdvertAnswer", true, AdvertHandlers::deleteAdvertAnswer);
        s.route("getAdvertOwnerReviews", true, AdvertHandlers::getAdvertOwnerReviews);
        s.route("editAdvertOwnerReview", true, AdvertHandlers::editAdvertOwnerReview);
        s.route("deleteAdvertOwnerReview", true, AdvertHandlers::deleteAdvertOwnerReview);
    }

    static long owner(JsonObject advert) {
        return advert.get("ownerId").getAsLong();
    }

    static JsonObject advert(Call c, String idField) {
        Double id = c.num(idField);
        for (JsonObject a : c.state.adverts) if (id != null && a.get("advertId").getAsLong() == id.longValue()) return a;
        throw new ApiError(404, BackendServer.NOT_FOUND, "no such advert");
    }

    static Object getAdvertList(Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonObject a : publicList(c)) list.add(shortForm(c, a));
        return obj("list", list, "count", list.size());
    }

    /** The public list: adverts not rejected by moderation, with any of the categories, in the location. */
    static List<JsonObject> publicList(Call c) {
        List<String> categories = c.strings("categories");
        JsonElement location = c.body.get("location");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : c.state.adverts) {
            if (a.get("isModerationRejected").getAsBoolean() && owner(a) != c.driver.id) continue;
            if (!categories.isEmpty() && !hasAny(a.getAsJsonArray("categories"), categories)) continue;
            if (location != null && location.isJsonObject() && !inLocation(a.get("location"), location.getAsJsonObject())) continue;
            list.add(a);
        }
        return list;
    }

    static boolean hasAny(JsonArray values, List<String> wanted) {
        for (JsonElement v : values) if (wanted.contains(v.getAsString())) return true;
        return false;
    }

    /**
     * In the wanted country and, for a "city" location, its city; for "current_location", within the
     * app's default filter radius (200 km) of its point.
     */
    static boolean inLocation(JsonElement advertLocation, JsonObject wanted) {
        JsonObject at = advertLocation != null && advertLocation.isJsonObject() ? advertLocation.getAsJsonObject() : new JsonObject();
        String type = text(wanted, "type");
        if (text(wanted, "country") != null && !text(wanted, "country").equals(text(at, "country"))) return false;
        if ("city".equals(type) && !String.valueOf(text(wanted, "city")).equals(text(at, "city"))) return false;
        if ("current_location".equals(type) && wanted.has("lat") && wanted.has("lon")) {
            if (!at.has("lat") || !at.has("lon")) return false;
            double lat1 = Math.toRadians(wanted.get("lat").getAsDouble()), lat2 = Math.toRadians(at.get("lat").getAsDouble());
            double dLon = Math.toRadians(at.get("lon").getAsDouble() - wanted.get("lon").getAsDouble());
            double cos = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon);
            return 6371.0 * Math.acos(Math.min(1, cos)) <= 200;
        }
        return true;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** own: the driver's adverts; qa: adverts with the driver's questions or questions to the driver; qaBubble: unanswered questions to the driver. */
    static Object getAdvertCounters(Call c) {
        long own = 0, qa = 0, bubble = 0;
        for (JsonObject a : c.state.adverts) {
            boolean mine = owner(a) == c.driver.id;
            if (mine) own++;
            boolean involved = false;
            for (JsonElement q : a.getAsJsonArray("questions")) {
                JsonObject question = q.getAsJsonObject();
                if (mine || question.get("ownerId").getAsLong() == c.driver.id) involved = true;
                if (mine && question.getAsJsonArray("answers").size() == 0) bubble++;
            }
            if (involved) qa++;
        }
        return obj("own", own, "qa", qa, "qaBubble", bubble);
    }

    static Object getAdvertById(Call c) {
        JsonObject a = advert(c, "advertId");
        a.addProperty("views", a.get("views").getAsLong() + (owner(a) == c.driver.id ? 0 : 1));
        return fullForm(c, a);
    }

    /** The advert as Advert for the viewing driver: AdvertShort with its location, views and owner. */
    static Map<String, Object> fullForm(Call c, JsonObject a) {
        Map<String, Object> full = shortForm(c, a);
        full.put("location", a.get("location"));
        full.put("views", a.get("views").getAsLong());
        full.put("order", 0);
        Map<String, Object> owner = ownerInfo(c, owner(a));
        owner.put("created", a.get("ownerSince").getAsLong());
        JsonObject own = review(c.state, c.driver.id, owner(a));
        if (own != null) owner.put("ownComment", obj("rating", own.get("rating").getAsDouble(),
                "text", own.get("text").getAsString(), "created", own.get("created").getAsLong()));
        full.put("owner", owner);
        return full;
    }

    /** A driver as AdvertOwner (without ownComment); created is the ownerSince of the driver's adverts (0 without any). */
    static Map<String, Object> ownerInfo(Call c, long driverId) {
        Driver owner = c.state.driver(driverId);
        long since = 0;
        for (JsonObject a : c.state.adverts) if (owner(a) == driverId) since = a.get("ownerSince").getAsLong();
        return obj("userId", owner.id, "name", owner.name, "created", since,
                "phones", List.of(obj("phone", owner.phone, "phoneCountry", owner.phoneCountry)), "rating", owner.rating,
                "photo", owner.photo != null ? c.server.baseUrl() + "/photo/" + owner.photo + ".jpg" : null);
    }

    /** A report needs one or more reasons; the driver's own adverts can't be reported. */
    static Object reportAdvert(Call c) {
        JsonObject a = advert(c, "advertId");
        if (c.strings("reasons").isEmpty()) throw new ApiError(400, BackendServer.BAD_REQUEST, "reasons are required");
        if (owner(a) == c.driver.id) throw new ApiError(400, BackendServer.BAD_REQUEST, "own advert");
        JsonObject report = c.body.deepCopy();
        report.remove("cookies");
        report.addProperty("driverId", c.driver.id);
        c.state.advertReports.add(report);
        return obj();
    }

    static Object postAdvertQuestion(Call c) {
        JsonObject a = advert(c, "advertId");
        String text = c.need("text").trim();
        if (text.isEmpty()) throw new ApiError(400, BackendServer.BAD_REQUEST, "text is required");
        long id = 0;
        for (JsonObject other : c.state.adverts)
            for (JsonElement q : other.getAsJsonArray("questions")) id = Math.max(id, q.getAsJsonObject().get("questionId").getAsLong());
        JsonObject question = new JsonObject();
        question.addProperty("questionId", id + 1);
        question.addProperty("ownerId", c.driver.id);
        question.addProperty("text", text);
        question.addProperty("created", System.currentTimeMillis());
        question.add("answers", new JsonArray());
        a.getAsJsonArray("questions").add(question);
        return obj();
    }

    /** The advert as AdvertShort for the viewing driver. */
    static Map<String, Object> shortForm(Call c, JsonObject a) {
        long id = a.get("advertId").getAsLong();
        List<Object> photos = new ArrayList<>();
        for (JsonElement p : a.getAsJsonArray("photo")) {
            String url = c.server.baseUrl() + "/photo/" + p.getAsString() + ".jpg";
            photos.add(obj("full", url, "preview", url, "photoCreated", a.get("modified").getAsLong()));
        }
        List<Object> questions = new ArrayList<>();
        for (JsonElement q : a.getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject();
            long qid = question.get("questionId").getAsLong();
            List<Object> answers = new ArrayList<>();
            for (JsonElement an : question.getAsJsonArray("answers")) {
                JsonObject answer = an.getAsJsonObject();
                answers.add(obj("questionId", qid, "answerId", answer.get("answerId").getAsLong(),
                        "created", answer.get("created").getAsLong(), "text", answer.get("text").getAsString(),
                        "owner", c.state.driver(answer.get("ownerId").getAsLong()).name,
                        "isOwn", answer.get("ownerId").getAsLong() == c.driver.id, "isAnswer", true));
            }
            questions.add(obj("questionId", qid, "created", question.get("created").getAsLong(),
                    "text", question.get("text").getAsString(), "owner", c.state.driver(question.get("ownerId").getAsLong()).name,
                    "isOwn", question.get("ownerId").getAsLong() == c.driver.id, "isAnswer", false, "answers", answers));
        }
        return obj("advertId", id,
                "title", a.get("title").getAsString(),
                "content", a.get("content").getAsString(),
                "photo", photos,
                "isFavourite", c.driver.favouriteAdverts.contains(id),
                "price", a.has("price") ? a.get("price").getAsDouble() : null,
                "currency", a.get("currency").getAsString(),
                "modified", a.get("modified").getAsLong(),
                "isOwn", owner(a) == c.driver.id,
                "categories", a.get("categories"),
                "isModerationRejected", a.get("isModerationRejected").getAsBoolean(),
                "isBusiness", a.get("isBusiness").getAsBoolean(),
                "questions", questions,
                "bubble", bubble(c, a));
    }

    /** The questions to the viewing owner that have no answer yet (0 on others' adverts). */
    static long bubble(Call c, JsonObject a) {
        long unanswered = 0;
        if (owner(a) == c.driver.id)
            for (JsonElement q : a.getAsJsonArray("questions")) if (q.getAsJsonObject().getAsJsonArray("answers").size() == 0) unanswered++;
        return unanswered;
    }

    /**
     * The driver's cached lists in full: "own" adverts, "favourite" ones, and "questions" (adverts
     * the driver asked on, and own adverts with questions). Every element is sent whole.
     */
    static Object getAdvertCache(Call c) {
        String type = c.need("type");
        List<Object> list = new ArrayList<>();
        for (JsonObject a : c.state.adverts) {
            boolean mine = owner(a) == c.driver.id, asked = false;
            for (JsonElement q : a.getAsJsonArray("questions")) asked |= q.getAsJsonObject().get("ownerId").getAsLong() == c.driver.id;
            boolean in;
            switch (type) {
                case "own": in = mine; break;
                case "favourite": in = c.driver.favouriteAdverts.contains(a.get("advertId").getAsLong()); break;
                case "questions": in = asked || mine && a.getAsJsonArray("questions").size() > 0; break;
                default: throw new ApiError(400, BackendServer.BAD_REQUEST, "unknown type " + type);
            }
            if (in) list.add(fullForm(c, a));
        }
        return list;
    }

    /** A new advert of the driver: title, content and categories are required; photos come from upload tokens. */
    static Object postAdvert(Call c) {
        long id = 0;
        for (JsonObject a : c.state.adverts) id = Math.max(id, a.get("advertId").getAsLong());
        JsonObject a = new JsonObject();
        a.addProperty("advertId", id + 1);
        a.addProperty("ownerId", c.driver.id);
        a.addProperty("ownerSince", System.currentTimeMillis());
        for (JsonObject other : c.state.adverts) if (owner(other) == c.driver.id) a.add("ownerSince", other.get("ownerSince"));
        a.addProperty("views", 0);
        a.addProperty("isModerationRejected", false);
        a.addProperty("isBusiness", false);
        a.add("questions", new JsonArray());
        fill(c, a);
        JsonArray photos = new JsonArray();
        for (JsonElement e : photoEntries(c)) {
            String token = uploaded(c, e);
            if (token != null) photos.add(token);
        }
        a.add("photo", photos);
        c.state.adverts.add(a);
        return obj("advertId", id + 1);
    }

    /**
     * The owner's changes. Photo entries go in the order of the advert's photos: "keep" and "remove"
     * act on the photo at their place, "edit" puts its uploaded photo there (or adds it past the end).
     */
    static Object editAdvert(Call c) {
        JsonObject a = ownAdvert(c);
        JsonArray old = a.getAsJsonArray("photo"), photos = new JsonArray();
        fill(c, a);
        int i = 0;
        for (JsonElement e : photoEntries(c)) {
            String action = text(e.getAsJsonObject(), "action"), token = uploaded(c, e);
            if ("keep".equals(action) && i < old.size()) photos.add(old.get(i));
            else if ("edit".equals(action) && token != null) photos.add(token);
            i++;
        }
        a.add("photo", photos);
        return obj();
    }

    /** Sets the advert's text fields, price, currency, categories and location from the body. */
    static void fill(Call c, JsonObject a) {
        if (c.str("title") == null || c.str("title").trim().isEmpty() || c.str("content") == null || c.str("content").trim().isEmpty()
                || c.strings("categories").isEmpty()) throw new ApiError(400, BackendServer.BAD_REQUEST, "title, content and categories are required");
        for (String key : new String[]{"title", "content", "price", "currency", "categories", "location"}) {
            JsonElement v = c.body.get(key);
            if (v == null || v.isJsonNull()) a.remove(key);
            else a.add(key, v);
        }
        if (!a.has("currency")) a.addProperty("currency", c.driver.currency);
        a.addProperty("modified", System.currentTimeMillis());
    }

    static JsonArray photoEntries(Call c) {
        JsonElement entries = c.body.get("photo");
        return entries != null && entries.isJsonArray() ? entries.getAsJsonArray() : new JsonArray();
    }

    /** The upload token of a photo entry, or null; a token that names no upload is refused. */
    static String uploaded(Call c, JsonElement entry) {
        String token = text(entry.getAsJsonObject(), "token");
        if (token != null && !c.state.photos.containsKey(token)) throw new ApiError(400, BackendServer.BAD_REQUEST, "no uploaded photo " + token);
        return token;
    }

    static JsonObject ownAdvert(Call c) {
        JsonObject a = advert(c, "advertId");
        if (owner(a) != c.driver.id) throw new ApiError(403, BackendServer.BAD_REQUEST, "not the owner");
        return a;
    }

    static Object deleteAdvert(Call c) {
        JsonObject a = ownAdvert(c);
        c.state.adverts.remove(a);
        for (Driver d : c.state.drivers) d.favouriteAdverts.remove(a.get("advertId").getAsLong());
        return obj();
    }

    static Object setAdvertFavourite(Call c) {
        long id = advert(c, "advertId").get("advertId").getAsLong();
        c.driver.favouriteAdverts.remove(id);
        if (c.bool("isFavourite")) c.driver.favouriteAdverts.add(id);
        return obj();
    }

    static Object removeAllFavouriteAdverts(Call c) {
        c.driver.favouriteAdverts.clear();
        return obj();
    }

    static Object callToAdvertOwner(Call c) {
        c.state.advertCalls.add(obj("advertId", advert(c, "advertId").get("advertId").getAsLong(), "driverId", c.driver.id));
        return obj();
    }

    /** The question with the id in the body's field, as [advert, question]. */
    static JsonObject[] question(Call c, String idField) {
        Double id = c.num(idField);
        for (JsonObject a : c.state.adverts)
            for (JsonElement q : a.getAsJsonArray("questions"))
                if (id != null && q.getAsJsonObject().get("questionId").getAsLong() == id.longValue()) return new JsonObject[]{a, q.getAsJsonObject()};
        throw new ApiError(404, BackendServer.NOT_FOUND, "no such question");
    }

    /** Only the advert's owner answers its questions. */
    static Object postAdvertAnswer(Call c) {
        JsonObject[] found = question(c, "questionId");
        if (owner(found[0]) != c.driver.id) throw new ApiError(403, BackendServer.BAD_REQUEST, "not the owner");
        String text = c.need("text").trim();
        if (text.isEmpty()) throw new ApiError(400, BackendServer.BAD_REQUEST, "text is required");
        long id = 0;
        for (JsonObject a : c.state.adverts)
            for (JsonElement q : a.getAsJsonArray("questions"))
                for (JsonElement an : q.getAsJsonObject().getAsJsonArray("answers")) id = Math.max(id, an.getAsJsonObject().get("answerId").getAsLong());
        JsonObject answer = new JsonObject();
        answer.addProperty("answerId", id + 1);
        answer.addProperty("ownerId", c.driver.id);
        answer.addProperty("text", text);
        answer.addProperty("created", System.currentTimeMillis());
        found[1].getAsJsonArray("answers").add(answer);
        return obj();
    }

    /** The question's author or the advert's owner deletes a question, with its answers. */
    static Object deleteAdvertQuestion(Call c) {
        JsonObject[] found = question(c, "questionId");
        if (owner(found[0]) != c.driver.id && found[1].get("ownerId").getAsLong() != c.driver.id)
            throw new ApiError(403, BackendServer.BAD_REQUEST, "not the author");
        found[0].getAsJsonArray("questions").remove(found[1]);
        return obj();
    }

    /** Only an answer's author deletes it. */
    static Object deleteAdvertAnswer(Call c) {
        Double id = c.num("answerId");
        for (JsonObject a : c.state.adverts)
            for (JsonElement q : a.getAsJsonArray("questions"))
                for (JsonElement an : q.getAsJsonObject().getAsJsonArray("answers")) {
                    if (id == null || an.getAsJsonObject().get("answerId").getAsLong() != id.longValue()) continue;
                    if (an.getAsJsonObject().get("ownerId").getAsLong() != c.driver.id) throw new ApiError(403, BackendServer.BAD_REQUEST, "not the author");
                    q.getAsJsonObject().getAsJsonArray("answers").remove(an);
                    return obj();
                }
        throw new ApiError(404, BackendServer.NOT_FOUND, "no such answer");
    }

    /** The driver's review of the owner, or null. */
    static JsonObject review(BackendState state, long authorId, long ownerId) {
        for (JsonObject r : state.advertOwnerReviews)
            if (r.get("authorId").getAsLong() == authorId && r.get("ownerId").getAsLong() == ownerId) return r;
        return null;
    }

    /**
     * "received": reviews of the driver (now seen); "posted": the driver's reviews; "byId": reviews of
     * advertOwnerId. userInfo is the reviewed owner on the driver's own reviews, else the author.
     */
    static Object getAdvertOwnerReviews(Call c) {
        String type = c.need("type");
        Double ownerId = c.num("advertOwnerId");
        List<Object> list = new ArrayList<>();
        for (JsonObject r : c.state.advertOwnerReviews) {
            long author = r.get("authorId").getAsLong(), owner = r.get("ownerId").getAsLong();
            boolean in;
            switch (type) {
                case "received": in = owner == c.driver.id; break;
                case "posted": in = author == c.driver.id; break;
                case "byId": in = ownerId != null && owner == ownerId.longValue(); break;
                default: throw new ApiError(400, BackendServer.BAD_REQUEST, "unknown type " + type);
            }
            if (!in) continue;
            boolean own = author == c.driver.id;
            list.add(obj("rating", r.get("rating").getAsDouble(), "text", r.get("text").getAsString(),
                    "created", r.get("created").getAsLong(), "isSeen", r.get("isSeen").getAsBoolean(), "isOwn", own,
                    "userInfo", ownerInfo(c, own ? owner : author)));
            if ("received".equals(type)) r.addProperty("isSeen", true);
        }
        return list;
    }

    /** Writes the driver's one review of an owner (a rating from 1 to 5); nobody reviews themselves. */
    static Object editAdvertOwnerReview(Call c) {
        Double ownerId = c.num("advertOwnerId"), rating = c.num("rating");
        if (ownerId == null || c.state.driver(ownerId.longValue()) == null) throw new ApiError(404, BackendServer.NOT_FOUND, "no such owner");
        if (ownerId.longValue() == c.driver.id) throw new ApiError(400, BackendServer.BAD_REQUEST, "own review");
        if (rating == null || rating < 1 || rating > 5) throw new ApiError(400, BackendServer.BAD_REQUEST, "rating must be 1 to 5");
        JsonObject r = review(c.state, c.driver.id, ownerId.longValue());
        if (r == null) {
            r = new JsonObject();
            r.addProperty("authorId", c.driver.id);
            r.addProperty("ownerId", ownerId.longValue());
            c.state.advertOwnerReviews.add(r);
        }
        r.addProperty("rating", rating);
        r.addProperty("text", c.str("text") == null ? "" : c.str("text"));
        r.addProperty("created", System.currentTimeMillis());
        r.addProperty("isSeen", false);
        return obj();
    }

    static Object deleteAdvertOwnerReview(Call c) {
        Double ownerId = c.num("advertOwnerId");
        JsonObject r = ownerId == null ? null : review(c.state, c.driver.id, ownerId.longValue());
        if (r == null) throw new ApiError(404, BackendServer.NOT_FOUND, "no such review");
        c.state.advertOwnerReviews.remove(r);
        return obj();
    }
}
