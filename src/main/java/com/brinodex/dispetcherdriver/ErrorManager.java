/*
 * Reads error and warning information from a response map through one shared instance. An entry
 * counts as an error or warning when its "err" or "warning" value is non-null. The parse methods
 * turn the code into an int via Double, so both "404" and "404.0" give 404.
 */
package com.brinodex.dispetcherdriver;

import android.util.Log;

import java.util.Map;

public class ErrorManager {
    private static ErrorManager ourInstance = new ErrorManager();

    public static ErrorManager getInstance() {
        return ourInstance;
    }

    public boolean isErrorHandled(Map requestResult) {
        Log.d("TAG", "ERR " + requestResult.get("err"));
        return requestResult.get("err") != null;
    }

    public boolean isWarningHandled(Map requestResult) {
        Log.d("TAG", "WARNING " + requestResult.get("warning"));
        return requestResult.get("warning") != null;
    }

    public int parseError(Map requestResult) {
        Log.d("TAG", "parseError RES " + requestResult);
        Double errorCode;
        try {
            // Three cases: no err gives 0; a String err reads the top-level "code", which must be
            // a String; otherwise err is taken as a Map and its "code" is converted with toString.
            // For example, {"err":{"code":401}} gives "401", then 401. Any cast, missing-code or
            // number-format exception yields 0.
            errorCode = Double.valueOf(requestResult.get("err") == null ? "0" : requestResult.get("err").getClass().equals(String.class) ? (String)requestResult.get("code") : ((Map)requestResult.get("err")).get("code").toString());
        } catch (Exception e) {
            errorCode = 0.0;
        }
        Log.d("TAG", "ChecCK 1");

        // intValue truncates, so a code of 3.9 becomes 3.
        return errorCode.intValue();
    }

    public int parseWarning(Map requestResult) {
        Log.d("TAG", "parseError RES " + requestResult);
        // Uses the same rules as parseError on "warning", but nothing catches parse exceptions
        // here, so a missing or non-numeric code throws to the caller.
        Double errorCode = Double.valueOf(requestResult.get("warning") == null ? "0" : requestResult.get("warning").getClass().equals(String.class) ? (String)requestResult.get("code") : ((Map)requestResult.get("warning")).get("code").toString());
        Log.d("TAG", "ChecCK 1");

        int errCode;
        try {
            errCode = errorCode.intValue();
        } catch (Exception e) {
            errCode = 0;
        }

        return errCode;
    }
}
