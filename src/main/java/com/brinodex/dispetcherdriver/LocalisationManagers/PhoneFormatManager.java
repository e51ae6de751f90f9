/*
 * Formats phone digit strings for display. It first tries the country's own masks through the
 * decoro mask library, where each '#' stands for one digit. If none fits, it falls back to a
 * built-in table of masks chosen by digit count.
 */
package com.brinodex.dispetcherdriver.LocalisationManagers;

import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.UnderScoreSymbolsSlotsParser;

import java.util.ArrayList;
import java.util.Arrays;

import ru.tinkoff.decoro.Mask;
import ru.tinkoff.decoro.MaskImpl;

public class PhoneFormatManager {
    private static ArrayList<String> phoneMasks = new ArrayList<>(Arrays.asList(
            "#", "##", "###", "## ##", "## ###", "## ## ##", "## ## ###", "## ## ## ##", "## ## ## ###",
            "## ## ## ## ##", "## ## ## ## ###", "## ## ## ## ## ##", "## ## ## ## ## ###", "## ## ## ## ## ## ##", "### ## ## ## ## ## ##"
    ));

    /**
     * phonenumber must start with the country code. The n digits after the code pick mask n-1, so
     * code '44' with '441234567890' gives '44 12 34 56 78 90'. Having more than 15 digits after
     * the code, or none, throws, and so does a number shorter than the code.
     */
    public static String defaultFormatNumberByCountry(String phonenumber, Country country) {
        StringBuilder result = new StringBuilder("");
        int aUnderSymb = 0, countryCodeLength = country.phoneCode.length();
        result.append(phonenumber.substring(0, countryCodeLength));
        result.append(" ");
        String mask = phoneMasks.get(phonenumber.length() - country.phoneCode.length() - 1);
        for (int i = 0; countryCodeLength + aUnderSymb < phonenumber.length();) {
            if (mask.charAt(i) == '#') {
                result.append(phonenumber.charAt(countryCodeLength + aUnderSymb));
                aUnderSymb++;
            } else {
                result.append(" ");
            }
            i = i + 1;
        }
        return result.toString();
    }

    public static String formatNumberByAlpha2(String phonenumber, String alpha2) {
        return formatNumberByCountry(phonenumber, ApplicationGlobals.getInstance().findCountryByAlpha2(alpha2));

    }

    public static String formatNumberByCountry(String phonenumber, Country country) {
        for(String mask : country.phoneMasks){
            // Counts the '#' characters in the mask. The first mask whose count equals the length
            // of the whole string is used.
            if(mask.split("#", -1).length - 1 == phonenumber.length()){
                UnderScoreSymbolsSlotsParser slotsParser = new UnderScoreSymbolsSlotsParser();
                // Each '#' becomes '_' for the slot parser. A terminated mask accepts no
                // characters past its last slot.
                Mask mask1 = MaskImpl.createTerminated(slotsParser.parseSlots(mask.replace('#', '_')));
                mask1.insertFront(phonenumber);
                return mask1.toString();
            }
        }
        return defaultFormatNumberByCountry(phonenumber, country);
    }
}
