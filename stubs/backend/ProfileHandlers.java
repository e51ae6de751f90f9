// Stand-in for the app's backend (which can't be had): the driver's profile and photo.
package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendState.Driver;

/**
 * The profile screen's data built from the driver's state, and the driver's photo: set from an
 * upload token (served at /photo/&lt;token&gt;.jpg) or removed.
 */
class ProfileHandlers {

    static void register(BackendServer s) {
        s.route("getProfileData", true, ProfileHandlers::getProfileData);
        s.route("editDriverPhoto", true, ProfileHandlers::editDriverPhoto);
        s.route("deleteDriverPhoto", true, ProfileHandlers::deleteDriverPhoto);
    }

    static Object getProfileData(Call c) {
        Driver d = c.driver;
        return obj("referralBonus", c.state.config.referralBonus,
                "userName", d.name != null ? d.name : "",
                "onModeration", d.onModeration,
                "isOnline", d.isOnline,
                "hasOrdersOnExecution", MenuHandlers.countTrips(c, t -> MenuHandlers.EXECUTING.contains(MenuHandlers.status(t))) > 0,
                "assistedDriversCount", 0,
                "assistantInvitesCount", 0,
                "assistantFeatureAvailable", c.state.config.countriesAssistingPossible.contains(d.country),
                "coinAvailable", d.coinBalance != null,
                "coinBalance", d.coinBalance != null ? d.coinBalance : "0",
                "coinToCurrency", c.state.config.coinToCurrency,
                "reviewsBubble", 0,
                "rating", d.rating,
                "showDriversTop", d.registerStep == 3,
                "tripStatisticsPushCount", MenuHandlers.countTrips(c, t -> true),
                "tripStatisticsEndCount", MenuHandlers.countTrips(c, t -> "end".equals(MenuHandlers.status(t))),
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
}
