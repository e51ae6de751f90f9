/*
 * Turns the raw city maps from a server response into City objects. A null input list gives an
 * empty result instead of failing.
 */
package com.brinodex.dispetcherdriver.Filter;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

public class CityModel {
    public static ArrayList<City> getCitiesFromServerData(ArrayList<LinkedTreeMap> cities) {
        ArrayList<City> result = new ArrayList<>();
        if (cities != null)
            for (LinkedTreeMap obj: cities) {
                result.add(new City(obj));
            }
        return result;
    }
}
