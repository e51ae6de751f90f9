// Stand-in for the app's backend (which can't be had): the balance, the receipt e-mail and commission payments;
// also for the AssetPayments card processor (/api/payment/sale and /token), a billing service these machines lack.
package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendState.Driver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The driver's balance page data and receipt e-mail, what a payment is for (unpaid order
 * commissions, subscription, activation, unban, a refill) with the payment systems of the
 * driver's country, pending payment transactions, saved cards, and money or coins sent to another
 * driver. A transaction stays pending: the payment gateways are out of reach, so nothing is paid
 * here unless a test settles it ({@link BackendServer#settleTransaction}). The balance is also the
 * driver's bonuses: a "bonus" payment settles at once from it. The card processor answers a
 * pending transaction as declined, or with the 3-D Secure form for a card the seed lists as enrolled.
 * The gateways' pages (ModulBank, LiqPay, 3-D Secure, a transaction's own page) are plain pages that pay nothing.
 */
class BalanceHandlers {
    /** Error codes: 39 is the app's "check the number" for a phone of no driver. */
    static final int UNKNOWN_RECIPIENT = 39, NOT_ENOUGH_FUNDS = 40;
    /** The payment pages the app opens on the backend host: ModulBank's, LiqPay's and the card's 3-D Secure form. */
    static final List<String> PAYMENT_PAGES = Arrays.asList("/driver-app-registration/modul-bank/pay",
            "/driver-app-registration/liqpay/pay", "/driver-app-registration/AssetPayments/3dshtml");

    static void register(BackendServer s) {
        s.route("getBalance", true, BalanceHandlers::getBalance);
        s.route("editEmailMobile", true, BalanceHandlers::editEmailMobile);
        s.route("getOrderPaymentInfo", true, BalanceHandlers::getOrderPaymentInfo);
        s.route("createOrderPaymentTransaction", true, BalanceHandlers::createOrderPaymentTransaction);
        s.route("payOrderTransaction", true, BalanceHandlers::payOrderTransaction);
        s.route("savePaymentCardNumber", true, BalanceHandlers::savePaymentCardNumber);
        s.route("clearSavedPaymentCard", true, BalanceHandlers::clearSavedPaymentCard);
        s.route("saveAssistantPaymentCard", true, BalanceHandlers::saveAssistantPaymentCard);
        s.route("clearAssistantPaymentCard", true, BalanceHandlers::clearAssistantPaymentCard);
        s.route("getTransferToCardInfo", true, c -> c.state.config.transferToCard);
        s.route("getStripePublishableKey", true, c -> c.state.config.stripePublishableKey);
        s.route("checkDriverSendMoney", true, BalanceHandlers::checkDriverSendMoney);
        s.route("sendMoney", true, BalanceHandlers::sendMoney);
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
                "savedAssistantCardNumber", d.savedAssistantCardNumber,
                "savedCardNumber", d.savedCardNumber,
                "canSendMoney", d.balance > 0,
                "fillBalanceAmounts", c.state.config.fillBalanceAmounts,
                "needToPayOrders", !unpaidTrips(c).isEmpty(),
                "subscriptionFee", (double) d.subscriptionFee,
                "canPaySubscriptionWithBonuses", canPaySubscriptionWithBonuses(d),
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

    /** The fee of a product: the unpaid commissions, the subscription, activation or unban fee, else the asked payFee. */
    static double fee(Call c, String transactionType) {
        switch (transactionType) {
            case "order":
                return unpaidTrips(c).stream().mapToDouble(BalanceHandlers::commission).sum();
            case "subscription":
                return c.driver.subscriptionFee;
            case "activate":
                return c.driver.payFeeForActivate;
            case "unban":
                return c.state.unbanFee;
            case "fillBalanceMobile":
                Double payFee = c.num("payFee");
                if (payFee == null || payFee <= 0) throw new ApiError(400, BackendServer.BAD_REQUEST, "payFee is required");
                return payFee;
            default:
                throw new ApiError(400, BackendServer.BAD_REQUEST, "unknown transactionType " + transactionType);
        }
    }

    /** Whether the balance (the driver's bonuses) covers the subscription. */
    static boolean canPaySubscriptionWithBonuses(Driver d) {
        return d.subscriptionFee > 0 && d.balance >= d.subscriptionFee;
    }

    /** The country's payment systems, and "bonus" last when the balance covers the fee of anything but a refill. */
    static List<String> paymentTypes(Call c, String transactionType, double fee) {
        List<String> types = new ArrayList<>(c.state.config.paymentTypes.getOrDefault(c.driver.country, new ArrayList<>()));
        if (!"fillBalanceMobile".equals(transactionType) && fee > 0 && c.driver.balance >= fee) types.add("bonus");
        return types;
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
        List<String> types = paymentTypes(c, transactionType, fee);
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

    /**
     * Opens a pending transaction for the product's fee in one of the payment systems offered to
     * the driver; a "bonus" one is paid from the balance at once.
     */
    static Object createOrderPaymentTransaction(Call c) {
        String transactionType = c.need("transactionType");
        String type = c.need("type");
        double fee = fee(c, transactionType);
        if (!paymentTypes(c, transactionType, fee).contains(type))
            throw new ApiError(400, BackendServer.BAD_REQUEST, "payment system not offered: " + type);
        if (fee <= 0) throw new ApiError(400, BackendServer.BAD_REQUEST, "nothing to pay for " + transactionType);
        String id = UUID.randomUUID().toString().replace("-", "");
        JsonObject transaction = new JsonObject();
        transaction.addProperty("transactionId", id);
        transaction.addProperty("driverId", c.driver.id);
        transaction.addProperty("transactionType", transactionType);
        transaction.addProperty("type", type);
        transaction.addProperty("payFee", fee);
        transaction.addProperty("transactionState", "pending");
        JsonArray trips = new JsonArray();
        if ("order".equals(transactionType))
            for (JsonObject t : unpaidTrips(c)) trips.add(t.get("orderId").getAsLong() + "|" + t.get("tripId").getAsLong());
        transaction.add("trips", trips);
        c.state.transactions.add(transaction);
        if (type.equals("bonus")) {
            c.driver.balance -= fee;
            settle(c.state, transaction);
        }
        String page = c.server.baseUrl() + "/pay/" + id;
        boolean htmlForm = type.equals("liqpay") || type.equals("modulbank");
        return obj("transactionId", id,
                "type", type,
                "signature", type.equals("AssetPayments") && c.driver.savedCardToken != null ? signature(transaction) : null,
                "AssetPaymentsKey", "",
                "paymentToken", id,
                "paymentTokenExpireDate", "",
                "htmlContent", htmlForm ? "<form method=\"post\" action=\"" + page + "\"><input type=\"hidden\" name=\"amount\" value=\""
                        + fee + "\"/><input type=\"submit\"/></form>" : null,
                "transactionState", transaction.get("transactionState").getAsString(),
                "errorCode", 0,
                "responseMessage", "",
                "transactionType", transactionType,
                "email", c.driver.emailData != null ? c.driver.emailData.get("email").getAsString() : null,
                "url", type.equals("dragonpay") ? page : null);
    }

    /** The signature that lets the card processor charge the driver's saved card for this transaction. */
    static String signature(JsonObject transaction) {
        return Integer.toHexString((transaction.get("transactionId").getAsString() + transaction.get("driverId")).hashCode());
    }

    /** Whether the path (a trailing slash aside) is a payment page or the page /pay/&lt;id&gt; of a transaction. */
    static boolean isPaymentPage(BackendState state, String path) {
        String page = path.replaceAll("/$", "");
        if (!page.startsWith("/pay/")) return PAYMENT_PAGES.contains(page);
        for (JsonObject t : state.transactions) if (page.equals("/pay/" + t.get("transactionId").getAsString())) return true;
        return false;
    }

    /** Marks the transaction paid and gives the driver what it paid for. */
    static void settle(BackendState state, JsonObject transaction) {
        if ("Approved".equals(transaction.get("transactionState").getAsString())) return;
        transaction.addProperty("transactionState", "Approved");
        Driver d = state.driver(transaction.get("driverId").getAsLong());
        switch (transaction.get("transactionType").getAsString()) {
            case "order":
                for (JsonObject t : state.trips)
                    for (JsonElement paid : transaction.getAsJsonArray("trips"))
                        if (paid.getAsString().equals(t.get("orderId").getAsLong() + "|" + t.get("tripId").getAsLong())
                                && t.has("subdriverId") && t.get("subdriverId").getAsLong() == d.id)
                            t.addProperty("isPaid", true);
                break;
            case "subscription":
                d.needToPaySubscription = false;
                d.subscriptionDaysLeft = Math.max(d.subscriptionDaysLeft, 0) + state.config.subscriptionDays;
                break;
            case "activate":
                d.isActivated = true;
                break;
            case "unban":
                d.isBanned = false;
                d.fraudStatus = null;
                break;
            case "fillBalanceMobile":
                d.balance += transaction.get("payFee").getAsDouble();
                break;
        }
    }

    static JsonObject transaction(BackendState state, String id) {
        for (JsonObject t : state.transactions) if (t.get("transactionId").getAsString().equals(id)) return t;
        throw new ApiError(404, BackendServer.NOT_FOUND, "no such transaction: " + id);
    }

    /** The app reports how a payment ended; the report is kept, and only a settled transaction is paid. */
    static Object payOrderTransaction(Call c) {
        JsonObject t = transaction(c.state, c.need("transactionId"));
        if (t.get("driverId").getAsLong() != c.driver.id) throw new ApiError(404, BackendServer.NOT_FOUND, "no such transaction");
        t.addProperty("reportedState", c.str("transactionState") != null ? c.str("transactionState") : "reported");
        return obj("type", t.get("type").getAsString(), "transactionType", t.get("transactionType").getAsString(),
                "payFee", t.get("payFee").getAsDouble(), "currency", c.driver.currency);
    }

    /**
     * The card processor's sale (a card) or token (the saved card) payment of a transaction: declined
     * while the transaction is pending, approved with a card token once it is settled. A pending sale
     * with a card enrolled in 3-D Secure gets the form of the 3-D Secure check, which posts to the
     * transaction's page.
     */
    static Object cardPayment(BackendState state, String kind, JsonObject body) {
        JsonElement id = body.get("TransactionId");
        if (id == null) throw new ApiError(400, BackendServer.BAD_REQUEST, "TransactionId is required");
        JsonObject t = transaction(state, id.getAsString());
        Driver d = state.driver(t.get("driverId").getAsLong());
        String expires = "";
        if (kind.equals("token")) {
            if (d.savedCardToken == null || !d.savedCardToken.equals(str(body, "CardToken")) || !signature(t).equals(str(body, "Signature")))
                throw new ApiError(400, BackendServer.BAD_REQUEST, "no such saved card or a wrong signature");
        } else {
            expires = str(body, "ExpiredMonth") + "/" + str(body, "ExpiredYear");
        }
        boolean paid = "Approved".equals(t.get("transactionState").getAsString());
        String card = str(body, "CardNumber");
        boolean check3ds = kind.equals("sale") && !paid && state.config.enrolled3dsCards.contains(card);
        return obj("transactionId", t.get("transactionId").getAsString(),
                "type", "AssetPayments",
                "AssetPaymentsKey", "",
                "paymentToken", paid && kind.equals("sale") ? "card" + t.get("transactionId").getAsString() : "",
                "paymentTokenExpireDate", paid ? expires : "",
                "htmlIframeForm", check3ds ? "<form method=\"post\" action=\"/pay/" + t.get("transactionId").getAsString()
                        + "\"><p>**** " + card.substring(card.length() - 4) + "</p><input type=\"submit\"/></form>" : null,
                "transactionState", paid ? "Approved" : check3ds ? "Pending" : "Declined",
                "errorCode", paid ? 0 : 1,
                "responseMessage", paid ? "Approved" : check3ds ? "3-D Secure check" : "Not paid",
                "transactionType", t.get("transactionType").getAsString());
    }

    private static String str(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Keeps the card a payment was made with (its last digits and token) to pay with later. */
    static Object savePaymentCardNumber(Call c) {
        c.driver.savedCardNumber = c.need("cardNumber");
        c.driver.savedCardToken = c.need("paymentToken");
        return obj();
    }

    static Object clearSavedPaymentCard(Call c) {
        c.driver.savedCardNumber = null;
        c.driver.savedCardToken = null;
        return obj();
    }

    static Object saveAssistantPaymentCard(Call c) {
        String card = c.need("cardNumber");
        if (!card.matches("\\d{16}")) throw new ApiError(400, BackendServer.BAD_REQUEST, "not a card number: " + card);
        c.driver.savedAssistantCardNumber = card;
        return obj();
    }

    static Object clearAssistantPaymentCard(Call c) {
        c.driver.savedAssistantCardNumber = null;
        return obj();
    }

    /** The driver who would receive money (or coins, into their wallet) sent to the phone. */
    static Driver recipient(Call c) {
        Driver to = c.state.driverByPhone(c.need("phone").replaceAll("\\D", ""));
        if (to == null || to == c.driver || (c.bool("isCoin") && to.coinBalance == null))
            throw new ApiError(404, UNKNOWN_RECIPIENT, "no driver to send to at " + c.str("phone"));
        return to;
    }

    static Object checkDriverSendMoney(Call c) {
        Driver to = recipient(c);
        return obj("name", to.name != null ? to.name : "");
    }

    /** Moves the amount from the driver's balance (or coin wallet) to the recipient's. */
    static Object sendMoney(Call c) {
        Driver to = recipient(c);
        BigDecimal amount = new BigDecimal(c.need("amount"));
        if (amount.signum() <= 0) throw new ApiError(400, BackendServer.BAD_REQUEST, "amount must be positive");
        if (c.bool("isCoin")) {
            BigDecimal have = new BigDecimal(c.driver.coinBalance == null ? "0" : c.driver.coinBalance);
            if (have.compareTo(amount) < 0) throw new ApiError(400, NOT_ENOUGH_FUNDS, "not enough coins");
            c.driver.coinBalance = have.subtract(amount).toPlainString();
            to.coinBalance = new BigDecimal(to.coinBalance).add(amount).toPlainString();
            return obj("coinBalance", c.driver.coinBalance);
        }
        if (c.driver.balance < amount.doubleValue()) throw new ApiError(400, NOT_ENOUGH_FUNDS, "not enough money");
        c.driver.balance -= amount.doubleValue();
        to.balance += amount.doubleValue();
        return obj("balance", c.driver.balance);
    }
}
