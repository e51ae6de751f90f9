// Stand-in for the app's backend (which can't be had): the city and region dictionary of the location chooser.
package backend;

import static backend.BackendServer.obj;

import backend.BackendServer.Call;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * City autocomplete within a country and a country's regions (states), from the seed's "places".
 */
class CityHandlers {
    /** The most cities one autocomplete answer lists. */
    static final int MAX_CITIES = 20;

    static void register(BackendServer s) {
        s.route("autocompleteCity", true, CityHandlers::autocompleteCity);
        s.route("getCountryStates", true, CityHandlers::getCountryStates);
    }

    /** The country's cities (any country's when none is given) whose name or one of its words starts with the text. */
    static Object autocompleteCity(Call c) {
        String text = c.str("city") == null ? "" : c.str("city").trim().toLowerCase(Locale.ROOT);
        String country = c.str("country");
        List<Object> list = new ArrayList<>();
        c.state.places.cities.stream()
                .filter(city -> country == null || country.equals(city.get("country").getAsString()))
                .filter(city -> {
                    String name = city.get("name").getAsString().toLowerCase(Locale.ROOT);
                    return name.startsWith(text) || name.contains(" " + text);
                })
                .sorted(Comparator.comparing(city -> city.get("name").getAsString()))
                .limit(MAX_CITIES)
                .forEach(city -> list.add(obj("name", city.get("name").getAsString(),
                        "country", city.get("country").getAsString(), "lat", city.get("lat").getAsDouble(),
                        "lon", city.get("lon").getAsDouble(), "isRestricted", city.has("isRestricted")
                                && city.get("isRestricted").getAsBoolean(), "county", region(city))));
        return list;
    }

    /** The country's regions; a country the dictionary does not know has none. */
    static Object getCountryStates(Call c) {
        return c.state.places.regions.getOrDefault(c.need("country"), new ArrayList<>());
    }

    static String region(JsonObject city) {
        return city.has("region") ? city.get("region").getAsString() : null;
    }

    /** The region of the dictionary's city of that name in that country, or null. */
    static String regionOf(BackendState state, String cityName, String country) {
        for (JsonObject city : state.places.cities)
            if (city.get("name").getAsString().equals(cityName) && city.get("country").getAsString().equals(country))
                return region(city);
        return null;
    }
}
