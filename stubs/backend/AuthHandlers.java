// Stand-in for the app's backend (which can't be had): logging in by phone, tokens, devices.
package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendState.Confirmation;
import backend.BackendState.Driver;
import backend.BackendState.Session;

import java.util.Arrays;
import java.util.List;

/**
 * Login by phone (country, confirmation code by SMS, call or caller number, fast registration,
 * login), token refresh and logout, and the device calls (registerDevice, pushOpened, androidPing,
 * logMethod).
 */
class AuthHandlers {
    private static final List<String> TYPES = Arrays.asList("sms", "call", "token", "caller_number");

    static void register(BackendServer s) {
        s.route("getCountry", false, AuthHandlers::getCountry);
        s.route("loginPhoneConfirmation", false, AuthHandlers::loginPhoneConfirmation);
        s.route("startLoginByCallerNumber", false, AuthHandlers::startLoginByCallerNumber);
        s.route("checkLoginPhoneConfirmation", false, AuthHandlers::checkLoginPhoneConfirmation);
        s.route("registerFast", false, AuthHandlers::registerFast);
        s.route("login", false, AuthHandlers::login);
        s.route("refreshToken", false, AuthHandlers::refreshToken);
        s.route("logout", true, AuthHandlers::logout);
        s.route("registerDevice", false, AuthHandlers::registerDevice);
        s.route("pushOpened", false, AuthHandlers::pushOpened);
        s.route("androidPing", false, AuthHandlers::androidPing);
        s.route("logMethod", false, AuthHandlers::logMethod);
    }

    /** The logged-in driver's country, else that of the device's last driver, else the default. */
    static Object getCountry(Call c) {
        String country = c.str("country");
        if (country == null && c.driver != null) country = c.driver.country;
        Long last = c.state.deviceDrivers.get(c.deviceToken());
        if (country == null && last != null) country = c.state.driver(last).country;
        return obj("country", country != null ? country : c.state.config.defaultCountry);
    }

    /** The phone in the body, digits only; a phone that can't be one fails with code 2. */
    static String phone(Call c) {
        String phone = c.need("phone").replaceAll("\\D", "");
        if (phone.length() < 7 || phone.length() > 15) throw new ApiError(400, BackendServer.INVALID_PHONE, "invalid phone");
        return phone;
    }

    static Object loginPhoneConfirmation(Call c) {
        BackendState st = c.state;
        String phone = phone(c);
        String type = c.str("confirmationType");
        if (type == null) type = st.confirmationTypes.getOrDefault(phone, st.config.defaultConfirmationType);
        if (!TYPES.contains(type)) throw new ApiError(400, BackendServer.BAD_REQUEST, "unknown confirmationType " + type);
        Confirmation conf = st.newConfirmation(phone, type);
        // Nothing is sent to the phone here: the SMS code or the call prompt is only printed to
        // standard output, where the app's real backend would deliver it by SMS or by a phone
        // call.
        if (type.equals("sms")) System.out.println("SMS to " + phone + ": " + conf.code);
        if (type.equals("call")) System.out.println("CALL to " + phone + ": press 1 to log in");
        long openTrips = st.trips.stream().filter(t -> "search".equals(t.get("status").getAsString())).count();
        return obj("type", type,
                "needRegistration", st.driverByPhone(phone) == null,
                "code", type.equals("token") ? conf.code : null,
                "numberOfOrders", openTrips,
                "secondsForCall", st.config.secondsForCall,
                "numberOfCodeDigits", st.config.numberOfCodeDigits);
    }

    /** Calls the phone from a number whose last digits are the code. */
    static Object startLoginByCallerNumber(Call c) {
        String phone = phone(c);
        Confirmation conf = c.state.confirmations.get(phone);
        if (conf == null || !conf.type.equals("caller_number")) conf = c.state.newConfirmation(phone, "caller_number");
        // No call is placed either: the caller number, whose last digits are the code, is only
        // printed to standard output, unlike the real backend, which rings the phone from that
        // number.
        System.out.println("CALL from +" + c.state.config.callerNumberPrefix + conf.code + " to " + phone);
        return obj();
    }

    /** Waits until the confirmation call is answered (or a while longer than the app waits); then its code. */
    static Object checkLoginPhoneConfirmation(Call c) throws InterruptedException {
        BackendState st = c.state;
        String phone = phone(c);
        Confirmation conf = st.confirmations.get(phone);
        if (conf == null) throw new ApiError(400, BackendServer.INVALID_PHONE, "no confirmation for this phone");
        long end = System.currentTimeMillis() + (st.config.secondsForCall + 5) * 1000L;
        while (!conf.callAnswered && conf == st.confirmations.get(phone) && System.currentTimeMillis() < end)
            st.wait(Math.max(1, end - System.currentTimeMillis()));
        return obj("code", conf.callAnswered && conf == st.confirmations.get(phone) ? conf.code : null);
    }

    private static void checkCode(Call c, String phone, String code) {
        Confirmation conf = c.state.confirmations.get(phone);
        if (conf == null || !conf.code.equals(code)) throw new ApiError(400, BackendServer.WRONG_CODE, "wrong confirmation code");
    }

    /** A new phone with its right code becomes a new driver at registration step 1. */
    static Object registerFast(Call c) {
        String phone = phone(c);
        checkCode(c, phone, c.need("code"));
        if (c.state.driverByPhone(phone) == null) c.state.addDriver(phone, c.str("phoneCountry"));
        return obj("registerType", c.state.config.registerType);
    }

    static Object login(Call c) {
        String phone = phone(c);
        Driver d = c.state.driverByPhone(phone);
        if (d == null) throw new ApiError(400, BackendServer.INVALID_PHONE, "phone is not registered");
        checkCode(c, phone, c.need("password"));
        c.state.confirmations.remove(phone);
        Session s = c.state.openSession(d, c.deviceToken());
        return obj("token", s.token,
                "refreshToken", s.refreshToken,
                "driverId", String.valueOf(d.id),
                "isEulaAccepted", d.isEulaAccepted,
                "insecureToken", s.insecureToken,
                "country", d.country,
                "phone", d.phone,
                "paymentModel", d.paymentModel,
                "driverType", d.driverType,
                "countriesAssistingPossible", c.state.config.countriesAssistingPossible,
                "leftLoadDocuments", d.leftLoadDocuments,
                "isCourier", d.isCourier);
    }

    /** A live refresh token gets its session new tokens; any other fails (not with 401, so no refresh loop). */
    static Object refreshToken(Call c) {
        String refreshToken = c.str("refreshToken");
        Session s = refreshToken == null ? null : c.state.sessionByRefreshToken(refreshToken);
        if (s == null) throw new ApiError(403, BackendServer.BAD_REFRESH_TOKEN, "refresh token is not valid");
        c.state.renew(s);
        return obj("token", s.token, "insecureToken", s.insecureToken);
    }

    static Object logout(Call c) {
        c.state.closeSession(c.session);
        return obj();
    }

    static Object registerDevice(Call c) {
        c.state.devices.put(c.need("deviceID"), c.body);
        return obj();
    }

    static Object pushOpened(Call c) {
        c.state.openedPushes.add(c.need("pushId"));
        return obj();
    }

    static Object androidPing(Call c) {
        long now = System.currentTimeMillis();
        if (c.driver != null) c.driver.lastPing = now;
        return obj("time", now);
    }

    static Object logMethod(Call c) {
        c.state.callLog.add(c.body);
        return obj();
    }
}
