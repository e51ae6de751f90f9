// Stand-in for the app's backend (which can't be had): the driver's profile, photo, card and statistics.
package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendState.Driver;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The profile screen's data built from the driver's state, and the driver's photo: set from an
 * upload token (served at /photo/&lt;token&gt;.jpg) or removed. The driver card sent by SMS, and
 * statistics from the trips, each dated by its start day: the orders offered to the driver (its
 * own trips and the open orders its active transports carry) per day of a month, and the drivers'
 * top by the kilometres of their ended trips in a month.
 */
class ProfileHandlers {

    static void register(BackendServer s) {
        s.route("getProfileData", true, ProfileHandlers::getProfileData);
        s.route("editDriverPhoto", true, ProfileHandlers::editDriverPhoto);
        s.route("deleteDriverPhoto", true, ProfileHandlers::deleteDriverPhoto);
        s.route("sendCardSms", true, ProfileHandlers::sendCardSms);
        s.route("getOrdersPushStatisticsMonth", true, ProfileHandlers::getOrdersPushStatisticsMonth);
        s.route("getDriversTop", true, ProfileHandlers::getDriversTop);
    }

    /** How many drivers the top lists. */
    static final int TOP_SIZE = 10;

    static YearMonth monthOf(JsonObject trip) {
        return YearMonth.from(Instant.ofEpochMilli(trip.get("startTime").getAsLong()).atZone(ZoneId.systemDefault()));
    }

    /** Whether the trip was offered to the caller: its own, or open and carried by one of its active transports. */
    static boolean offered(Call c, JsonObject trip) {
        return OrderListHandlers.own(c, trip) || "search".equals(MenuHandlers.status(trip))
                && c.driver.transports.stream().anyMatch(t -> t.isActive && OrderListHandlers.matches(c, trip, t));
    }

    /** The trips of the month that pass the test. */
    static long countInMonth(Call c, YearMonth month, Predicate<JsonObject> test) {
        return c.state.trips.stream().filter(t -> monthOf(t).equals(month) && test.test(t)).count();
    }

    static Object getProfileData(Call c) {
        Driver d = c.driver;
        return obj("referralBonus", c.state.config.referralBonus,
                "userName", d.name != null ? d.name : "",
                "onModeration", d.onModeration,
                "isOnline", d.isOnline,
                "hasOrdersOnExecution", MenuHandlers.countTrips(c, t -> MenuHandlers.EXECUTING.contains(MenuHandlers.status(t))) > 0,
                "assistedDriversCount", AssistantHandlers.ofAssistant(c, true).size(),
                "assistantInvitesCount", AssistantHandlers.ofAssistant(c, false).size(),
                "assistantFeatureAvailable", c.state.config.countriesAssistingPossible.contains(d.country),
                "coinAvailable", d.coinBalance != null,
                "coinBalance", d.coinBalance != null ? d.coinBalance : "0",
                "coinToCurrency", c.state.config.coinToCurrency,
                "reviewsBubble", ReviewHandlers.unseenAboutMe(c),
                "rating", d.rating,
                "showDriversTop", d.registerStep == 3,
                "tripStatisticsPushCount", countInMonth(c, YearMonth.now(), t -> offered(c, t)),
                "tripStatisticsEndCount", countInMonth(c, YearMonth.now(), t -> OrderListHandlers.own(c, t) && "end".equals(MenuHandlers.status(t))),
                "driverPhoto", d.photo != null ? c.server.baseUrl() + "/photo/" + d.photo + ".jpg" : null);
    }

    static Object editDriverPhoto(Call c) {
        String token = c.need("token");
        if (!c.state.photos.containsKey(token)) throw new ApiError(400, BackendServer.BAD_REQUEST, "no uploaded photo " + token);
        c.driver.photo = token;
        return obj();
    }

    static Object deleteDriverPhoto(Call c) {
        c.driver.photo = null;
        return obj();
    }

    /** Records the driver's card as sent by SMS to the phone (digits, an optional leading '+'). */
    static Object sendCardSms(Call c) {
        String phone = c.need("phone");
        if (!phone.matches("\\+?\\d{7,15}")) throw new ApiError(400, BackendServer.INVALID_PHONE, "invalid phone " + phone);
        JsonObject sms = new JsonObject();
        sms.addProperty("driverId", c.driver.id);
        sms.addProperty("phone", phone.replace("+", ""));
        sms.addProperty("timestamp", System.currentTimeMillis());
        c.state.cardSms.add(sms);
        System.out.println("backend stand-in: SMS to +" + sms.get("phone").getAsString() + ": card of driver " + c.driver.id);
        return obj();
    }

    /** The offers per day of the current or previous month; the current month's days to come are -1. */
    static Object getOrdersPushStatisticsMonth(Call c) {
        String period = c.need("period");
        if (!period.equals("current") && !period.equals("previous"))
            throw new ApiError(400, BackendServer.BAD_REQUEST, "period must be current or previous");
        LocalDate today = LocalDate.now();
        YearMonth month = period.equals("current") ? YearMonth.from(today) : YearMonth.from(today).minusMonths(1);
        int[] counts = new int[month.lengthOfMonth()];
        for (JsonObject trip : c.state.trips)
            if (monthOf(trip).equals(month) && offered(c, trip))
                counts[Instant.ofEpochMilli(trip.get("startTime").getAsLong()).atZone(ZoneId.systemDefault()).getDayOfMonth() - 1]++;
        List<Integer> days = new ArrayList<>();
        for (int i = 0; i < counts.length; i++) days.add(month.atDay(i + 1).isAfter(today) ? -1 : counts[i]);
        return days;
    }

    /** The drivers with the most kilometres of ended trips this month, or last month while this one has none. */
    static Object getDriversTop(Call c) {
        boolean current = true;
        Map<Long, Double> metres = distances(c, YearMonth.now());
        if (metres.isEmpty()) {
            current = false;
            metres = distances(c, YearMonth.now().minusMonths(1));
        }
        List<Map.Entry<Long, Double>> ranked = new ArrayList<>(metres.entrySet());
        ranked.sort(Map.Entry.<Long, Double>comparingByValue(Comparator.reverseOrder()));
        List<Object> list = new ArrayList<>();
        int position = -1;
        for (Map.Entry<Long, Double> e : ranked.subList(0, Math.min(TOP_SIZE, ranked.size()))) {
            Driver d = c.state.driver(e.getKey());
            if (d.id == c.driver.id) position = list.size();
            list.add(obj("id", d.id, "name", d.name != null ? d.name : "", "distance", (int) (e.getValue() / 1000), "isIAM", d.id == c.driver.id));
        }
        return obj("list", list, "isCurrentMonth", current, "position", position);
    }

    /** The metres of each driver's ended trips in the month. */
    static Map<Long, Double> distances(Call c, YearMonth month) {
        Map<Long, Double> metres = new LinkedHashMap<>();
        for (JsonObject trip : c.state.trips)
            if (trip.has("subdriverId") && "end".equals(MenuHandlers.status(trip)) && monthOf(trip).equals(month))
                metres.merge(trip.get("subdriverId").getAsLong(), trip.get("routeLength").getAsDouble(), Double::sum);
        return metres;
    }
}
