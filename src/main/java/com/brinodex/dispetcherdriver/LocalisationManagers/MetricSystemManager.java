/*
 * Chooses between metric and US customary units by checking whether the user's country alpha2 is
 * in a short list. It turns metric inputs (metres, tons, litres, degrees Celsius, cubic metres)
 * into converted numbers or into display strings built from string resources. Every method calls
 * notMetricSystem, so results follow the current user's country at call time and nothing is
 * cached.
 */
package com.brinodex.dispetcherdriver.LocalisationManagers;

import android.content.Context;

import com.brinodex.dispetcherdriver.Application;
import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.Utils.UserInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class MetricSystemManager {
    public static final double METERS_IN_MILE = 1609.344;
    public static final double MILES_IN_METER = 0.000621371;
    public static final double METERS_IN_KM = 1000;
    public static final double FOOTS_IN_METER = 3.28084;
    public static final double LBS_IN_TON = 2204.62;
    public static final double GALLONS_IN_LITRE = 0.2641720473766327;
    public static final double LITRES_IN_GALLON = 3.785409927368164;
    public static final double CUBIC_FOOT_IN_CUBIC_METER = 35.3147;

    /**
     * Alpha-2 codes of countries treated as non-metric. A code outside this list, or null, means
     * metric.
     */
    static ArrayList<String> nonMetricsSystemCountries = new ArrayList<>(Arrays.asList("US", "MM", "LR"));


    /**
     * In miles, a value above 1 is rounded to a whole number, so 3000 m (1.86 mi) shows 2, and
     * smaller values go unrounded to R.string.mi. In metric, anything under 1000 m uses
     * R.string.less_km, and larger values are truncated, so 2500 m shows 2 km.
     */
    public static String getValidDistanceString(double meters) {
        Context c = ApplicationGlobals.getInstance().mContext;
        String res;
        if (notMetricSystem()) {
            Double miles = (meters * MetricSystemManager.MILES_IN_METER);
            res = miles > 1 ? c.getString(R.string.mi_d, (int) Math.round(miles)) : c.getString(R.string.mi, miles);
        } else {
            res = meters < METERS_IN_KM ? c.getString(R.string.less_km) : c.getString(R.string.km, (int) (meters / METERS_IN_KM));
        }
        return res;
    }

    /**
     * wt is in tons. The non-metric branch rounds to whole pounds, so 2 tons gives 4409. The
     * metric branch shows tons from 1 upward and kilograms below that, so 0.5 shows 500 with the
     * kg label, with at most two decimals.
     */
    public static String getValidWeightString(double wt) {
        Context c = ApplicationGlobals.getInstance().mContext;
        String res;
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        if (notMetricSystem()) {
            res = c.getString(R.string.lbs, Math.round(wt * MetricSystemManager.LBS_IN_TON));
        } else {
            res = c.getString(wt >= 1 ? R.string.tons_label : R.string.kg);
            wt = wt >= 1 ? wt : wt * 1000;
            res = new DecimalFormat("#.##").format(wt) + " " + res;
        }
        return res;
    }

    public static String getValidDimensionsString(double meterVal) {
        Context c = ApplicationGlobals.getInstance().mContext;
        String res;
        if (notMetricSystem()) {
            // Feet are truncated while metres are rounded up: 2.1 m gives 6 ft but 3 m.
            res = c.getString(R.string.ft, (int) (MetricSystemManager.FOOTS_IN_METER * meterVal));
        } else {
            res = c.getString(R.string.m, (int)Math.ceil((meterVal)));
        }
        return res;
    }

    public static String getValidFloatDimensionsString(double meterVal) {
        Context c = ApplicationGlobals.getInstance().mContext;
        String res;
        if (notMetricSystem()) {
            res = ApplicationGlobals.formatFloatSuppressTrailingZeros((MetricSystemManager.FOOTS_IN_METER * meterVal)) + c.getString(R.string.ft_label);
        } else {
            res = ApplicationGlobals.formatFloatSuppressTrailingZeros(meterVal) + c.getString(R.string.m_label);
        }
        return res;
    }

    public static String getValidTemperatureString(double c) {
        Context ctx = ApplicationGlobals.getInstance().mContext;
        String res;
        if (notMetricSystem()) {
            // Celsius to Fahrenheit, rounded to a whole degree: 20 gives 68.
            res = ctx.getString(R.string.fahrenheits, (int) Math.round((c * 9d / 5d + 32)));
        } else {
            res = ctx.getString(R.string.celsius, (int) Math.round(c));
        }
        return res;
    }

    public static String getValidVolumeString(double meters) {
        Context c = ApplicationGlobals.getInstance().mContext;
        String res;
        if (notMetricSystem()) {
            // The inner int cast truncates before ceil runs, so 2 m³ (70.63 ft³) shows 70. In
            // metric the value is rounded up, so 2.1 m³ shows 3.
            res = c.getString(R.string.ft_3, (int) Math.ceil((int) (meters * CUBIC_FOOT_IN_CUBIC_METER)));
        } else {
            res = c.getString(R.string.m_3, (int) Math.ceil(meters));
        }
        return res;
    }
    public static double getValidDistanceFromMeters(double meters) {
        return notMetricSystem() ? meters / METERS_IN_MILE : meters / METERS_IN_KM;
    }
    /**
     * For non-metric countries this returns miles, using MILES_IN_METER. The result differs
     * slightly from getValidDistanceFromMeters, which divides by METERS_IN_MILE.
     */
    public static double getValidDistanceInKm(double meters) {
        return notMetricSystem() ? meters * MetricSystemManager.MILES_IN_METER : meters / METERS_IN_KM;
    }

    public static double getValidVolumeFromLitres(double volume) {
        return notMetricSystem() ? volume * GALLONS_IN_LITRE : volume;
    }

    public static double getValidWeight(double weight) {
        // Rounds to whole pounds for non-metric countries and returns tons unchanged otherwise.
        return notMetricSystem() ? Math.round((weight * LBS_IN_TON)) : weight;
    }

    public static double getValidFuelConsumption(int fuebUsagePerHundredMiles) {
        // converts litres per 100 km into miles per US gallon
        return notMetricSystem() ? (235.214583 / fuebUsagePerHundredMiles) : fuebUsagePerHundredMiles;

    }

    /**
     * Both branches compare the stored alpha2 with the list. The logged-in check only decides
     * which method does the comparison.
     */
    public static boolean notMetricSystem() {
        if (UserInfo.INSTANCE.isLoggedIn()) {
            return nonMetricsSystemCountries.contains(UserInfo.INSTANCE.getCountryAlpha2());
        }
        return probablyNotMetricSystem();
    }

    public static boolean probablyNotMetricSystem() {
        return nonMetricsSystemCountries.contains(UserInfo.INSTANCE.getCountryAlpha2());
    }

    public static String getValidDistanceLabel() {
        return notMetricSystem() ? Application.getContext().getString(R.string.miles_label) : Application.getContext().getString(R.string.km_label);
    }

    public static String getValidDistanceLabelShort() {
        return notMetricSystem() ? Application.getContext().getString(R.string.miles_label_short) : Application.getContext().getString(R.string.km_label_short);
    }

    public static String getValidWeightLabelShort() {
        return notMetricSystem() ? Application.getContext().getString(R.string.lbs_label) : Application.getContext().getString(R.string.tons_label);
    }

    public static String getValidWeightLabelLong() {
        return notMetricSystem() ? Application.getContext().getString(R.string.lbs_label) : Application.getContext().getString(R.string.tons_full);
    }

    public static String getValidVolumeLabel() {
        return notMetricSystem() ? Application.getContext().getString(R.string.gal) : Application.getContext().getString(R.string.l);
    }

    public static double getMetersFromMiles(double miles) {
        return miles / MILES_IN_METER;
    }
    public static double getMilesFromMeters(double meters) {
        return meters * MILES_IN_METER;
    }
}
