/*
 * Sends driver calls to the backend as JSON POST requests and returns each parsed reply to the
 * caller's Handler. Each public method builds a URL from server_url plus a call name and a JSON
 * body, then calls makeRequest. makeRequest adds cookie, device and version fields, wraps the
 * caller's Handler in a CompletionHandler and starts a CallToServer task. CallToServer does the
 * HTTP exchange on a pool thread, turns the body into a Map and posts it to that
 * CompletionHandler, whose callbacks forward a copy to the caller's Handler. Calls listed in
 * methodsToCache go through RequestCache, with dontCacheNextResponse as state shared across all
 * requests.
 */
package com.brinodex.dispetcherdriver.BackendInteraction;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mapbox.geojson.Point;
import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.BuildConfig;
import com.brinodex.dispetcherdriver.Places.PlaceType;
import com.brinodex.dispetcherdriver.Utils.UserInfo;
import com.brinodex.dispetcherdriver.maps.PointWithCountry;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsecureServerRequestManager {

    // Singleton
    private static InsecureServerRequestManager ourInstance = new InsecureServerRequestManager();

    public static InsecureServerRequestManager getInstance() {
        return ourInstance;
    }

    /**
     * Each call URL is this prefix plus a call name, and makeRequest reads the call name back as
     * the text after the last '/', so a name must not contain '/'.
     */
    private final String server_url = BuildConfig.BACKEND_URL + "/call/driver/";

    // This methods will be available in case when user is offline (will return cached result)
    String[] methodsToCache = {};

    // This methods will use insecure session token instead of regular session token
    String[] methodWithInsecureToken = {"getCommissionRates", "toggleEULA", "reportPlace", "getCounters", "getPlaceById",
            "getTodayOrderPushes", "getCommentsByPlaceId", "getShareMessage", "getReferralBonus"};

    /**
     * Shared by every request through the singleton. It is set after a failed cached call was
     * answered from storage, so the next successful response is not written to the cache, and it
     * is cleared after each success.
     */
    boolean dontCacheNextResponse = false;

    /**
     * Changes data in place before sending. The success and failure callbacks later hash this same
     * object, so cache keys include the added cookies, deviceToken, versionCode and isMobile
     * fields.
     */
    void makeRequest(final URL url, final Handler completionHandler, final JSONObject data){

        // For example, a URL ending in /call/driver/getCounters gives the call name getCounters.
        String[] urlString = url.toString().split("/");
        final String methodName = urlString[urlString.length-1];
        // Wraps the caller's Handler so that the cache step can run before the reply reaches it.
        // CallToServer posts to this wrapper, not to the caller's Handler.
        CompletionHandler completionHandler1 = new CompletionHandler(new RequestCallback() {
            @Override
            public void completionHandlerSucceeded(Message completionMessage) {
                // The reply is copied into a Message from the caller's Handler, because a Message
                // already delivered cannot be enqueued again and completionMessage was delivered
                // to the wrapper.
                Message message = completionHandler.obtainMessage();
                message.copyFrom(completionMessage);

                // Storing and re-reading happen only for names in methodsToCache, and are skipped
                // once after a failure that was served from the cache.
                if(!dontCacheNextResponse && Arrays.asList(methodsToCache).contains(methodName)) {
                    RequestCache.addToCache(methodName, message, data);
                    // Read back from storage so the caller gets the same {data, err} shape whether
                    // the reply came from the network or from the cache.
                    message = RequestCache.getFromCache(methodName, data);
                }

                dontCacheNextResponse = false;
                completionHandler.sendMessage(message);
            }

            @Override
            public void completionHandlerFailed(Message completionMessage, int code) {
                Log.d("TAG", "ERROR CODE " + code);
                // Only failures with code 0 fall back to cached data; other codes go straight to
                // the caller.
                if(code == 0){
                    String[] urlString = url.toString().split("/");
                    String methodName = urlString[urlString.length-1];
                    if(Arrays.asList(methodsToCache).contains(methodName)) {
                        Message message = RequestCache.getFromCache(methodName, data);
                        if (message.obj != null) {
                            // completionHandlerSucceeded runs while the flag is still false, so it
                            // writes the cached data back and clears the flag; setting the flag
                            // afterwards makes the next successful response skip caching.
                            completionHandlerSucceeded(message);

                            dontCacheNextResponse = true;
                            return;
                        }
                    }
                }

                // No cached answer was used, so the failure message is forwarded unchanged.
                Message message = completionHandler.obtainMessage();
                message.copyFrom(completionMessage);
                completionHandler.sendMessage(message);
            }

            @Override
            public void completionHandlerWarning(Message completionMessage, int code) {
                // Warnings are delivered exactly like successes, including the cache step.
                completionHandlerSucceeded(completionMessage);
            }
        });

        try {
            // A cookie is attached only when an insecure token exists and the call is not
            // getMapMarkers, so getMapMarkers never carries it.
            if(UserInfo.INSTANCE.getInsecureAuthorizationToken().contentEquals("") || methodName.contentEquals("getMapMarkers")) {
                // With no insecure token but a regular token, a call from methodWithInsecureToken
                // first asks ServerRequestManager to refresh the token. The request below still
                // goes out without a cookie in every case.
                if(Arrays.asList(methodWithInsecureToken).contains(methodName) &&
                        UserInfo.INSTANCE.getInsecureAuthorizationToken().contentEquals("") &&
                        !UserInfo.INSTANCE.getAuthorizationToken().contentEquals("")){
                    ServerRequestManager.getInstance().refreshCurrentToken(url, completionHandler, data, true);
                }
            } else {
                JSONObject cookies = new JSONObject();
                cookies.put("insecureSessionId", UserInfo.INSTANCE.getInsecureAuthorizationToken());
                // The token travels inside the JSON body under cookies.insecureSessionId;
                // setupURLConnection sets no HTTP Cookie header.
                data.put("cookies", cookies);
            }

            // These fields are added to every request, with or without a cookie. versionCode is
            // the same fixed 123 that SecureAuthorizeData uses.
            data.put("deviceToken", ApplicationGlobals.getAndroidId());
            data.put("versionCode", 123);
            data.put("isMobile", true);
        } catch (Exception e){
            // A JSONException here leaves data partly filled, but the request below is still sent.
            Log.d("TAG", "VERSION CODE EXEPTION" + e);
            e.printStackTrace();
        }

        Log.d("REQUEST_" + methodName, data.toString());

        // Calls in methodWithInsecureToken make CallToServer read the Set-Cookie reply header and
        // add cookie and id entries to the result map.
        boolean insecureTokenMethod = Arrays.asList(methodWithInsecureToken).contains(methodName);
        CallToServer callToServer = new CallToServer(url, completionHandler1, "POST", insecureTokenMethod);
        callToServer.run(data);
    }

    /**
     * The calls that take no arguments send an empty object, which makeRequest fills with its
     * common fields.
     */
    public void getShareMessage(Handler handler){
        try {
            URL url = new URL(server_url + "getShareMessage");
            JSONObject data = new JSONObject();

            makeRequest(url, handler, data);

        } catch (MalformedURLException e) {
            // A malformed URL is only logged, and the handler then never receives a message.
            e.printStackTrace();
        }
    }

    public void getReferralBonus(Handler handler){
        try {
            URL url = new URL(server_url + "getReferralBonus");
            JSONObject data = new JSONObject();

            makeRequest(url, handler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }


    public void toggleEULA(Handler handler){
        try {
            URL url = new URL(server_url + "toggleEULA");
            JSONObject data = new JSONObject();

            makeRequest(url, handler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public void getCounters( Handler handler){
        try {
            URL url = new URL(server_url + "getCounters");

            // getRawOffset is the zone's standard offset from UTC in milliseconds, without
            // daylight saving; for example, UTC+3 sends 10800000.
            JSONObject data = new JSONObject().put("timezone", Calendar.getInstance().getTimeZone().getRawOffset());

            makeRequest(url, handler, data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Takes a CompletionHandler, which makeRequest accepts as a Handler and wraps in another
     * CompletionHandler, so the reply passes through two callback layers.
     */
    public void startExecutingOrder( int orderId, CompletionHandler completionHandler){
        try {
            URL url = new URL(server_url + "startExecutingOrder");

            JSONObject data = new JSONObject().put("orderId", orderId);

            makeRequest(url, completionHandler, data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getCommissionRates(Handler handler){
        try {
            URL url = new URL(server_url + "getCommissionRates");
            JSONObject data = new JSONObject();

            makeRequest(url, handler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
    public void searchCityByLocation(Point point, Handler handler){
        try {
            URL url = new URL(server_url + "searchCityByLocation");
            JSONObject data = new JSONObject();

            // Coordinates go out as separate lat and lon numbers, the same shape that getPlaceById
            // and getAndCountPlacesByFilter use.
            data.put("lat", point.latitude());
            data.put("lon", point.longitude());

            makeRequest(url, handler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getAgreementTexts(Handler handler){
        try {
            URL url = new URL(server_url + "getAgreementTexts");
            JSONObject data = new JSONObject();

            // Language is the device locale's language code, such as "en", so the reply can change
            // with the device setting.
            data.put("language", Locale.getDefault().getLanguage());

            makeRequest(url, handler, data);

        } catch (MalformedURLException | JSONException e) {
            e.printStackTrace();
        }
    }

    public void getManagersPhones(Handler handler){
        try {
            URL url = new URL(server_url + "getManagersPhones");
            JSONObject data = new JSONObject();

            makeRequest(url, handler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }



    public void autocompleteCity(String enteredText, String countryCode, Handler handler){
        try {
            URL url = new URL(server_url + "autocompleteCity");
            JSONObject data = new JSONObject();

            // enteredText is sent exactly as typed, with no trimming or length check here.
            data.put("city", enteredText);
            data.put("country", countryCode);
            data.put("language", Locale.getDefault().getLanguage());

            makeRequest(url, handler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getCountryStates(String countryCode, Handler handler){
        try {
            URL url = new URL(server_url + "getCountryStates");
            JSONObject data = new JSONObject();

            data.put("country", countryCode);
            data.put("language", Locale.getDefault().getLanguage());

            makeRequest(url, handler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Waypoints keep the list's order, and an empty list sends an empty array. multiway is always
     * true.
     */
    public void getWay(ArrayList<PointWithCountry> points, Handler handler){
        try {
            URL url = new URL(server_url + "getWay");

            JSONArray waypoints = new JSONArray();
            for (PointWithCountry point : points){
                JSONObject waypoint = new JSONObject();

                waypoint.put("lat", point.getLat());
                waypoint.put("lon", point.getLon());
                waypoint.put("country", point.getCountry());

                waypoints.put(waypoint);
            }
            JSONObject data = new JSONObject().put("waypoints", waypoints).put("multiway", true);

            Log.e("JSON BUNDLE", "TEST " + data.toString());
            makeRequest(url, handler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getCommentsByPlaceId(PlaceType type, int placeId, Handler handler){
        try {
            URL url = new URL(server_url + "getCommentsByPlaceId");
            JSONObject data = new JSONObject();

            // type is sent in the text form from getTextRepresentation.
            data.put("type", type.getTextRepresentation());
            data.put("placeId", placeId);

            makeRequest(url, handler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * data comes from the caller and is changed by makeRequest, which adds deviceToken,
     * versionCode and isMobile. This call never gets the insecure cookie.
     */
    public void getMapMarkers(JSONObject data, Handler handler){
        try {
            URL url = new URL(server_url + "getMapMarkers");

            makeRequest(url, handler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public void getTodayOrderPushes(Handler handler){
        try {
            URL url = new URL(server_url + "getTodayOrderPushes");
            JSONObject data = new JSONObject();

            makeRequest(url, handler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public void getPlaceById(Point userLocation, long placeId, Handler handler){
        try {
            URL url = new URL(server_url + "getPlaceById");
            JSONObject data = new JSONObject();
            JSONObject userLocationData = new JSONObject();

            if(userLocation == null) {
                // With org.json, putting a null value removes the key, so a null userLocation
                // sends no location field at all.
                data.put("location", null);
            } else {
                userLocationData.put("lat", userLocation.latitude());
                userLocationData.put("lon", userLocation.longitude());

                data.put("location", userLocationData);
            }

            data.put("placeId", placeId);

            makeRequest(url, handler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Filter values are put as they are, and the keys must be Strings because of the cast in the
     * loop below.
     */
    public void getAndCountPlacesByFilter(Point userLocation, Point searchLocation, HashMap filters, Handler handler){
        try {
            URL url = new URL(server_url + "getAndCountPlacesByFilter");
            JSONObject data = new JSONObject();
            JSONObject userLocationData = new JSONObject();

            if(userLocation != null) {
                userLocationData.put("lat", userLocation.latitude());
                userLocationData.put("lon", userLocation.longitude());
                data.put("location", userLocationData);
            }

            if(searchLocation != null) {
                // A fresh object is needed here, because reusing userLocationData would change the
                // location already stored in data.
                userLocationData = new JSONObject();
                userLocationData.put("lat", searchLocation.latitude());
                userLocationData.put("lon", searchLocation.longitude());
                data.put("searchLocation", userLocationData);
            }

            // With no filters the method returns before makeRequest, so the handler gets no reply
            // even though the locations were prepared.
            if(filters == null || filters.isEmpty()) {
                return;
            }

            for (String filterName: (Set<String>) filters.keySet()){
                data.put(filterName, filters.get(filterName));
            }

            makeRequest(url, handler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * reason is sent as the text field. reportPlace is in methodWithInsecureToken, so it may first
     * trigger a token refresh.
     */
    public void reportPlace(PlaceType placeType, int placeId, String reason, CompletionHandler completionHandler){
        try {
            JSONObject data = new JSONObject();
            URL url = new URL(server_url + "reportPlace");

            data.put("placeId", placeId);
            data.put("type", placeType.getTextRepresentation());
            data.put("text", reason);

            makeRequest(url, completionHandler, data);

        } catch (MalformedURLException|JSONException e) {
            e.printStackTrace();
        }
    }

    public void getOrdersFilter(CompletionHandler completionHandler){
        try {
            JSONObject data = new JSONObject();
            data.put("language", Locale.getDefault().getLanguage());
            URL url = new URL(server_url + "getOrdersFilter");

            makeRequest(url, completionHandler, data);

        } catch (MalformedURLException | JSONException e) {
            e.printStackTrace();
        }
    }

    public void setIsOnline(boolean isOnline, CompletionHandler completionHandler) {
        try {
            URL url = new URL(server_url + "setIsOnline");
            JSONObject data = new JSONObject().put("isOnline", isOnline);


            makeRequest(url, completionHandler, data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each instance performs one HTTP exchange and posts the resulting Map to the Handler given at
     * construction. An AsyncTask can run only once, so makeRequest creates a new instance for each
     * request.
     */
    public class CallToServer extends AsyncTask<JSONObject, Void, Map> {
        HttpURLConnection urlConnection;
        Handler complitionHandler;
        Message complitionMessage;
        String requestMethodString;
        URL methodURL;

        boolean withInsecureToken;

        public CallToServer(URL url, Handler handler, String requestMethod, boolean _withInsecureToken) {
            super();
            this.complitionHandler = handler;
            // The reply Message is taken from the handler here, so onPostExecute only has to fill
            // obj and send it.
            this.complitionMessage = handler.obtainMessage();
            this.requestMethodString = requestMethod;
            this.methodURL = url;
            this.withInsecureToken = _withInsecureToken;
        }

        public void run(JSONObject... data){
            // From API 11 the task runs on the thread pool, so requests run in parallel instead of
            // one by one on the default serial executor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
            } else {
                execute(data);
            }
        }

        private void setupURLConnection() throws IOException {
            urlConnection = (HttpURLConnection) this.methodURL.openConnection();

            // A read that waits more than 10 s or a connect that takes more than 15 s throws an
            // IOException, which doInBackground turns into an error with code "0".
            urlConnection.setReadTimeout(10000 /* milliseconds */);
            urlConnection.setConnectTimeout(15000 /* milliseconds */);
            urlConnection.setRequestMethod(this.requestMethodString);
            urlConnection.setRequestProperty("Content-Type", "application/json");

            Log.d("BUG SEARCH", "SETUP URL CONNECTION");

            urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible ) ");
            urlConnection.setRequestProperty("Accept", "*/*");
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
        }

        @Override
        protected Map doInBackground(JSONObject... data) {

            // Only the first argument is used; run passes the request body here.
            JSONObject jsonParam = data[0];

            Map<String, Object> dataResponse = null;

            try {
                setupURLConnection();

                // A null body sends no payload. Otherwise the JSON text is written as UTF-8.
                if (data[0] != null) {
                    OutputStream os = urlConnection.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(
                            new OutputStreamWriter(os, "utf-8"));
                    writer.write(jsonParam.toString());
                    writer.close();
                    os.close();
                }

                BufferedReader in = null;
                StringBuilder sb = new StringBuilder();
                String line = null;

                // For any status other than 200, the body comes from the error stream, which can
                // be null; sb then stays empty.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // read data
                    in = new BufferedReader(
                            new InputStreamReader(urlConnection.getInputStream(), "utf-8"));
                } else {
                    InputStream errorStream = urlConnection.getErrorStream();
                    if (errorStream != null) {
                        // read data
                        in = new BufferedReader(
                                new InputStreamReader(errorStream, "utf-8"));
                    }
                }

                if (in != null) {
                    while ((line = in.readLine()) != null) {
                        sb.append(line).append('\n');
                    }
                    in.close();
                }

                dataResponse = parseJSONString(sb.toString());
                // Gson yields null for an empty body. A 200 then becomes an empty map and any
                // other status an error map; for example, a 500 with no body gives {err:"err",
                // code:"0", data:null}.
                if (dataResponse == null) {
                    dataResponse = urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK ? new HashMap<String, Object>() : createErrorForCode("0");
                }

                if (withInsecureToken) {
                    Map<String, List<String>> headersResponse = urlConnection.getHeaderFields();
                    // Only the first Set-Cookie value is used, and id is null when that value has
                    // no sessionId part.
                    if (headersResponse.containsKey("Set-Cookie")) {
                        String cookie = headersResponse.get("Set-Cookie").get(0);
                        Log.d("TAG", "COOKIE " + cookie);
                        String parselId = parseCookieForId(cookie);

                        dataResponse.put("cookie", cookie);
                        dataResponse.put("id", parselId);
                    }
                }

            } catch (IOException e) {
                // Keeps any reply already parsed; otherwise it reports code "0".
                if (dataResponse == null) {
                    dataResponse = createErrorForCode("0");
                    Log.d("TAG", "CHECKPOINT 1 EXCEPTION  " + e.toString());
                }
            } finally {
                if (urlConnection != null) {
                    // The connection is dropped after every request, whether it succeeded or not.
                    urlConnection.disconnect();
                }
            }

            return dataResponse;
        }

        @Override
        protected void onPostExecute(Map result) {
            super.onPostExecute(result);

            // Runs on the main thread. An exception while sending is swallowed, so that reply then
            // reaches no one.
            try {
                complitionMessage.obj = result;
                complitionHandler.sendMessage(complitionMessage);
            } catch (Exception e) {

            }
        }

        /**
         * For raw Map.class, Gson builds a LinkedTreeMap with JSON numbers as Double. A body that
         * is not a JSON object is logged and an empty map is returned, so it is treated as an
         * empty reply whatever the status.
         */
        private Map parseJSONString(String jsonString) {

            Gson gson = new GsonBuilder().create();

            Map<String, Object> parsedJSON = new HashMap<>();

            try {
                parsedJSON = gson.fromJson(jsonString, Map.class);
            } catch (Exception e) {
                Log.e("WRONG_SERVER_DATA", jsonString);
            }

            return parsedJSON;
        }

        /**
         * For example, "sessionId=abc; Path=/" gives "abc". Only the first segment containing
         * sessionId is used, and null is returned when no segment does.
         */
        private String parseCookieForId(String cookie) {

            String id = null;

            String[] parsed = cookie.split(";");
            for (String p : parsed) {
                if (p.contains("sessionId")) {
                    id = p;
                    id = id.replace("sessionId=", "");
                    break;
                }
            }

            return id;
        }

        /**
         * Uses the same keys as a server error reply: err, code as a string, and data set to null.
         */
        private Map<String, Object> createErrorForCode(String code) {
            Map<String, Object> errorMap = new HashMap<>();
            errorMap.put("err", "err");
            errorMap.put("code", code);
            errorMap.put("data", null);
            return errorMap;
        }

    }

}
