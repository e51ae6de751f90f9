// Stand-in for the app's backend (which can't be had): the market statistics.
package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendState.Transport;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Market statistics from the order history: for a transport type and the orders a truck of the
 * asked weight can carry, the number of orders or their average fracht per kilometre in each of
 * the last 30 days (period 1) or the last 1–12 whole months (oldest first), and their mean.
 */
class StatisticsHandlers {
    private static final List<Integer> PERIODS = Arrays.asList(1, 3, 6, 12);

    static void register(BackendServer s) {
        s.route("getOrderStatisticsInfo", true, StatisticsHandlers::getOrderStatisticsInfo);
        s.route("getOrderStatistics", true, StatisticsHandlers::getOrderStatistics);
    }

    static Object getOrderStatisticsInfo(Call c) {
        List<Object> transports = new ArrayList<>();
        for (Transport t : c.driver.transports)
            transports.add(obj("capacity", t.capacity, "mark", t.mark, "licensePlate", t.licensePlate,
                    "transportId", t.transportId, "transportType", t.transportType, "width", 0.0, "height", 0.0, "length", 0.0));
        return obj("transports", transports, "weights", c.state.config.statisticsWeights);
    }

    static Object getOrderStatistics(Call c) {
        Double period = c.num("period");
        if (period == null || !PERIODS.contains(period.intValue()))
            throw new ApiError(400, BackendServer.BAD_REQUEST, "period must be 1, 3, 6 or 12");
        Double weight = c.num("weight");
        if (weight == null) throw new ApiError(400, BackendServer.BAD_REQUEST, "weight is required");
        String transportType = c.need("transportType");
        boolean count = "count".equals(c.need("type"));
        int buckets = period.intValue() == 1 ? 30 : period.intValue();
        LocalDate today = LocalDate.now();
        double[] orders = new double[buckets];
        double[] rates = new double[buckets];
        double rateSum = 0;
        int rated = 0;
        for (JsonObject o : c.state.orderHistory) {
            if (!transportType.equals(o.get("transportType").getAsString()) || o.get("cargoWeight").getAsDouble() > weight) continue;
            int daysAgo = o.get("daysAgo").getAsInt();
            LocalDate day = today.minusDays(daysAgo);
            int ago = buckets == 30 ? daysAgo : (today.getYear() - day.getYear()) * 12 + today.getMonthValue() - day.getMonthValue();
            if (ago < 1 || ago > buckets) continue;
            double rate = o.get("fracht").getAsDouble() / (o.get("routeLength").getAsDouble() / 1000);
            orders[buckets - ago]++;
            rates[buckets - ago] += rate;
            rateSum += rate;
            rated++;
        }
        List<Double> stat = new ArrayList<>();
        double total = 0;
        for (int i = 0; i < buckets; i++) {
            stat.add(count ? orders[i] : orders[i] == 0 ? 0 : rates[i] / orders[i]);
            total += orders[i];
        }
        double mid = count ? total / buckets : rated == 0 ? 0 : rateSum / rated;
        return obj("mid", mid, "stat", stat);
    }
}
