// Stand-in for the app's backend (which can't be had): inviting drivers for a referral bonus.
package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.Call;

/**
 * The bonus a driver earns for each driver who joins by the invitation, the invitation text to
 * share (the seed's shareMessage with the driver's own registration link), and whether the driver
 * has seen the offer.
 */
class ReferralHandlers {

    static void register(BackendServer s) {
        s.route("getReferralBonus", true, ReferralHandlers::getReferralBonus);
        s.route("getShareMessage", true, ReferralHandlers::getShareMessage);
        s.route("referralBonusViewSeen", true, ReferralHandlers::referralBonusViewSeen);
    }

    static Object getReferralBonus(Call c) {
        return obj("bonus", c.state.config.referralBonus, "currency", c.driver.currency);
    }

    static Object getShareMessage(Call c) {
        String link = c.server.url(c.state.config.links.get("fullRegister")) + "?referrer=" + c.driver.id;
        return obj("message", String.format(c.state.config.shareMessage, link));
    }

    static Object referralBonusViewSeen(Call c) {
        c.driver.referralBonusViewSeen = true;
        return obj();
    }
}
