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
 * the counters, an advert's details with its questions and answers, reports and questions.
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
    }

    static long owner(JsonObject advert) {
        return advert.get("ownerId").getAsLong();
    }

    static JsonObject advert(Call c, String idField) {
        Double id = c.num(idField);
        for (JsonObject a : c.state.adverts) if (id != null && a.get("advertId").getAsLong() == id.longValue()) return a;
        throw new ApiError(404, BackendServer.NOT_FOUND, "no such advert");
    }

    /** The public list: adverts not rejected by moderation, with any of the categories, in the location's country (and city). */
    static Object getAdvertList(Call c) {
        List<String> categories = c.strings("categories");
        JsonElement location = c.body.get("location");
        List<Object> list = new ArrayList<>();
        for (JsonObject a : c.state.adverts) {
            if (a.get("isModerationRejected").getAsBoolean() && owner(a) != c.driver.id) continue;
            if (!categories.isEmpty() && !hasAny(a.getAsJsonArray("categories"), categories)) continue;
            if (location != null && location.isJsonObject() && !inLocation(a.getAsJsonObject("location"), location.getAsJsonObject())) continue;
            list.add(shortForm(c, a));
        }
        return obj("list", list, "count", list.size());
    }

    static boolean hasAny(JsonArray values, List<String> wanted) {
        for (JsonElement v : values) if (wanted.contains(v.getAsString())) return true;
        return false;
    }

    static boolean inLocation(JsonObject at, JsonObject wanted) {
        for (String key : new String[]{"country", "city"}) {
            JsonElement w = wanted.get(key);
            if (w != null && !w.isJsonNull() && !w.getAsString().equals(at.has(key) ? at.get(key).getAsString() : null)) return false;
        }
        return true;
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
        Map<String, Object> full = shortForm(c, a);
        Driver owner = c.state.driver(owner(a));
        full.put("location", a.get("location"));
        full.put("views", a.get("views").getAsLong());
        full.put("order", 0);
        full.put("owner", obj("userId", owner.id, "name", owner.name, "created", a.get("ownerSince").getAsLong(),
                "phones", List.of(obj("phone", owner.phone, "phoneCountry", owner.phoneCountry)), "rating", owner.rating,
                "photo", owner.photo != null ? c.server.baseUrl() + "/photo/" + owner.photo + ".jpg" : null));
        return full;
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
                "questions", questions);
    }
}
