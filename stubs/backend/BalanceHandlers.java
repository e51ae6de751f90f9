// Stand-in for the app's backend (which can't be had): the balance, the receipt e-mail and commission payments.
package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendState.Driver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The driver's balance page data and receipt e-mail, what a payment is for (unpaid order
 * commissions, subscription, activation, unban, a refill) with the payment systems of the
 * driver's country, and pending payment transactions. A transaction stays pending: the payment
 * gateways are out of reach, so nothing is paid here.
 */
class BalanceHandlers {

    static void register(BackendServer s) {
        s.route("getBalance", true, BalanceHandlers::getBalance);
        s.route("editEmailMobile", true, BalanceHandlers::editEmailMobile);
        s.route("getOrderPaymentInfo", true, BalanceHandlers::getOrderPaymentInfo);
        s.route("createOrderPaymentTransaction", true, BalanceHandlers::createOrderPaymentTransaction);
    }

    /** The driver's ended trips whose commission is not paid yet. */
    static List<JsonObject> unpaidTrips(Call c) {
        List<JsonObject> unpaid = new ArrayList<>();
        for (JsonObject t : c.state.trips)
            if (t.has("subdriverId") && t.get("subdriverId").getAsLong() == c.driver.id && "end".equals(MenuHandlers.status(t))
                    && t.has("isPaid") && !t.get("isPaid").getAsBoolean()) unpaid.add(t);
        return unpaid;
    }

    /** The commission of a trip: its fracht times its rate (a fraction, as the app shows it). */
    static double commission(JsonObject trip) {
        return trip.get("fracht").getAsDouble() * trip.get("commissionRate").getAsDouble();
    }

    static Object getBalance(Call c) {
        Driver d = c.driver;
        JsonObject emailData = null;
        if (d.emailData != null) {
            emailData = d.emailData.deepCopy();
            if (emailData.has("link")) emailData.addProperty("link", c.server.url(emailData.get("link").getAsString()));
        }
        return obj("balance", d.balance,
                "currency", d.currency,
                "subscriptionDaysLeft", String.valueOf(d.subscriptionDaysLeft),
                "emailData", emailData,
                "savedCardNumber", d.savedCardNumber,
                "canSendMoney", d.balance > 0,
                "fillBalanceAmounts", c.state.config.fillBalanceAmounts,
                "needToPayOrders", !unpaidTrips(c).isEmpty(),
                "subscriptionFee", (double) d.subscriptionFee,
                "canPaySubscriptionWithBonuses", false,
                "onModeration", d.onModeration);
    }

    /** Sets the e-mail receipts go to; a text that is no e-mail address is refused. */
    static Object editEmailMobile(Call c) {
        String email = c.need("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw new ApiError(400, BackendServer.BAD_REQUEST, "not an e-mail address: " + email);
        if (c.driver.emailData == null) c.driver.emailData = new JsonObject();
        c.driver.emailData.addProperty("email", email);
        return obj();
    }

    /** The fee of a product: the unpaid commissions, the subscription or activation fee, else the asked payFee. */
    static double fee(Call c, String transactionType) {
        switch (transactionType) {
            case "order":
                return unpaidTrips(c).stream().mapToDouble(BalanceHandlers::commission).sum();
            case "subscription":
                return c.driver.subscriptionFee;
            case "activate":
                return c.driver.payFeeForActivate;
            case "unban":
            case "fillBalanceMobile":
                Double payFee = c.num("payFee");
                if (payFee == null || payFee <= 0) throw new ApiError(400, BackendServer.BAD_REQUEST, "payFee is required");
                return payFee;
            default:
                throw new ApiError(400, BackendServer.BAD_REQUEST, "unknown transactionType " + transactionType);
        }
    }

    static List<String> paymentTypes(Call c) {
        return c.state.config.paymentTypes.getOrDefault(c.driver.country, new ArrayList<>());
    }

    /** CommissionPaymentModel: the fee, the unpaid orders (for "order") and the payment systems offered. */
    static Object getOrderPaymentInfo(Call c) {
        Driver d = c.driver;
        String transactionType = c.need("transactionType");
        double fee = fee(c, transactionType);
        List<Object> orders = new ArrayList<>();
        if ("order".equals(transactionType)) {
            for (JsonObject t : unpaidTrips(c)) {
                JsonArray points = t.getAsJsonArray("waypoints");
                orders.add(obj("id", t.get("orderId").getAsLong(),
                        "tripId", t.get("tripId").getAsLong(),
                        "compositeId", t.get("orderId").getAsLong() + "|" + t.get("tripId").getAsLong() + "|" + d.id,
                        "from", city(points.get(0).getAsJsonObject()),
                        "to", city(points.get(points.size() - 1).getAsJsonObject()),
                        "name", t.get("cargoName").getAsString(),
                        "capacity", t.get("cargoWeight").getAsDouble(),
                        "completedTimestamp", t.get("endTime").getAsLong(),
                        "fracht", t.get("fracht").getAsDouble(),
                        "currency", t.get("currency").getAsString(),
                        "commission", commission(t)));
            }
        }
        List<String> types = paymentTypes(c);
        return obj("totalFee", fee,
                "bonusFee", 0.0,
                "payFee", fee,
                "type", types.isEmpty() ? null : types.get(0),
                "currency", d.currency,
                "savedCardNumber", d.savedCardNumber,
                "savedCardToken", d.savedCardToken,
                "orders", orders,
                "paymentTypes", types,
                "transactionType", transactionType,
                "gateway", c.state.config.googlePayGateway,
                "gatewayMerchantId", c.state.config.googlePayMerchantId);
    }

    static Map<String, Object> city(JsonObject point) {
        return obj("name", point.get("city").getAsString(), "country", point.get("country").getAsString(),
                "lat", point.get("lat").getAsDouble(), "lon", point.get("lon").getAsDouble(), "isRestricted", false);
    }

    /** Opens a pending transaction for the product's fee in one of the payment systems offered to the driver. */
    static Object createOrderPaymentTransaction(Call c) {
        String transactionType = c.need("transactionType");
        String type = c.need("type");
        if (!paymentTypes(c).contains(type))
            throw new ApiError(400, BackendServer.BAD_REQUEST, "payment system not offered: " + type);
        double fee = fee(c, transactionType);
        if (fee <= 0) throw new ApiError(400, BackendServer.BAD_REQUEST, "nothing to pay for " + transactionType);
        String id = UUID.randomUUID().toString().replace("-", "");
        JsonObject transaction = new JsonObject();
        transaction.addProperty("transactionId", id);
        transaction.addProperty("driverId", c.driver.id);
        transaction.addProperty("transactionType", transactionType);
        transaction.addProperty("type", type);
        transaction.addProperty("payFee", fee);
        transaction.addProperty("transactionState", "pending");
        c.state.transactions.add(transaction);
        String page = c.server.baseUrl() + "/pay/" + id;
        boolean htmlForm = type.equals("liqpay") || type.equals("modulbank");
        return obj("transactionId", id,
                "type", type,
                "AssetPaymentsKey", "",
                "paymentToken", id,
                "paymentTokenExpireDate", "",
                "htmlContent", htmlForm ? "<form method=\"post\" action=\"" + page + "\"><input type=\"hidden\" name=\"amount\" value=\""
                        + fee + "\"/><input type=\"submit\"/></form>" : null,
                "transactionState", "pending",
                "errorCode", 0,
                "responseMessage", "",
                "transactionType", transactionType,
                "email", c.driver.emailData != null ? c.driver.emailData.get("email").getAsString() : null,
                "url", type.equals("dragonpay") ? page : null);
    }
}
