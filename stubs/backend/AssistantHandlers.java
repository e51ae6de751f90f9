// Stand-in for the app's backend (which can't be had): drivers' assistants and the drivers they assist.
package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendState.Assisting;
import backend.BackendState.Driver;
import backend.BackendState.Transport;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A driver invites an assistant by phone; the account with that phone sees the driver among its
 * assisted drivers, pending until it approves, and either side may end the relation. The driver
 * reads its assistant (no id while pending); the assistant reads its drivers with their transports.
 */
class AssistantHandlers {

    static void register(BackendServer s) {
        s.route("getAssistant", true, AssistantHandlers::getAssistant);
        s.route("inviteAssistant", true, AssistantHandlers::inviteAssistant);
        s.route("cancelAssistant", true, AssistantHandlers::cancelAssistant);
        s.route("getAssistedList", true, AssistantHandlers::getAssistedList);
        s.route("approveAssisting", true, AssistantHandlers::approveAssisting);
        s.route("cancelAssisting", true, AssistantHandlers::cancelAssisting);
    }

    /** The caller's own assistant relation, or null. */
    static Assisting ofDriver(Call c) {
        for (Assisting a : c.state.assisting) if (a.driverId == c.driver.id) return a;
        return null;
    }

    /** The relations in which the caller is the assistant, approved or pending. */
    static List<Assisting> ofAssistant(Call c, boolean approved) {
        List<Assisting> list = new ArrayList<>();
        for (Assisting a : c.state.assisting)
            if (a.phone.equals(c.driver.phone) && a.isApproved == approved) list.add(a);
        return list;
    }

    /** The assistant as AssistantModel: no id or name while pending; null data when there is none. */
    static Object getAssistant(Call c) {
        Assisting a = ofDriver(c);
        if (a == null) return null;
        Driver assistant = a.isApproved ? c.state.driverByPhone(a.phone) : null;
        return obj("id", assistant != null ? assistant.id : null,
                "name", assistant != null ? assistant.name : null,
                "phone", obj("phone", a.phone, "phoneCountry", a.phoneCountry),
                "online", assistant != null && assistant.isOnline);
    }

    /** Invites the phone (digits with the country's code) as the caller's assistant, replacing an earlier one. */
    static Object inviteAssistant(Call c) {
        String phone = c.need("phone");
        String country = c.need("phoneCountry");
        if (!c.state.config.countriesAssistingPossible.contains(country) || !c.state.countries.containsKey(country))
            throw new ApiError(400, BackendServer.BAD_REQUEST, "no assistants in " + country);
        if (!phone.matches("\\d+") || !phone.startsWith(c.state.countries.get(country).phoneCode) || phone.equals(c.driver.phone))
            throw new ApiError(400, BackendServer.INVALID_PHONE, "invalid phone " + phone);
        c.state.assisting.remove(ofDriver(c));
        Assisting a = new Assisting();
        a.driverId = c.driver.id;
        a.phone = phone;
        a.phoneCountry = country;
        c.state.assisting.add(a);
        return obj();
    }

    static Object cancelAssistant(Call c) {
        if (!c.state.assisting.remove(ofDriver(c))) throw new ApiError(404, BackendServer.NOT_FOUND, "no assistant");
        return obj();
    }

    /** The drivers who invited the caller, as FilterOwner, with their transports and filters. */
    static Object getAssistedList(Call c) {
        List<Object> list = new ArrayList<>();
        for (boolean approved : new boolean[]{true, false}) {
            for (Assisting a : ofAssistant(c, approved)) {
                Driver d = c.state.driver(a.driverId);
                List<Object> transports = new ArrayList<>();
                for (Transport t : d.transports) {
                    JsonObject filter = OrderListHandlers.filterOf(t).deepCopy();
                    filter.add("defaultFilter", OrderListHandlers.defaultFilter());
                    transports.add(obj("transportId", t.transportId, "transportType", t.transportType,
                            "licensePlate", t.licensePlate, "mark", t.mark, "capacity", t.capacity,
                            "isActive", t.isActive, "isCurrent", t.isCurrent, "dimensions", t.dimensions, "filter", filter));
                }
                Map<String, Object> location = d.location == null ? null
                        : obj("lat", d.location.get("lat").getAsDouble(), "lon", d.location.get("lon").getAsDouble());
                list.add(obj("id", d.id, "name", d.name != null ? d.name : "",
                        "phone", obj("phone", d.phone, "phoneCountry", d.phoneCountry),
                        "online", d.isOnline, "isApproved", a.isApproved, "location", location, "transports", transports));
            }
        }
        return list;
    }

    /** The caller's relation with the driver subdriverId. */
    static Assisting assisted(Call c) {
        Double id = c.num("subdriverId");
        for (Assisting a : c.state.assisting)
            if (id != null && a.driverId == id.longValue() && a.phone.equals(c.driver.phone)) return a;
        throw new ApiError(404, BackendServer.NOT_FOUND, "not assisting driver " + id);
    }

    static Object approveAssisting(Call c) {
        assisted(c).isApproved = true;
        return obj();
    }

    static Object cancelAssisting(Call c) {
        c.state.assisting.remove(assisted(c));
        return obj();
    }
}
