/*
 * Sends the driver app's backend calls as JSON POST requests, each on its own AsyncTask, and
 * delivers the parsed reply Map to the caller's Handler. The endpoint methods build a JSON body
 * and pass it to makeRequest. makeRequest wraps the caller's handler: it caches replies of
 * selected methods, serves a cached reply when the connection fails, and on error code 22 starts a
 * token refresh that replays the request. The singleton's authorizationToken, cookieString and
 * refreshToken fields are shared by every CallToServer task. They are filled from UserInfo when
 * null and replaced by refreshes and login replies. isTokenRefreshing keeps a second refresh from
 * starting while one is running.
 */
package com.brinodex.dispetcherdriver.BackendInteraction;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mapbox.geojson.Point;
import com.brinodex.dispetcherdriver.ActivityManager.ActivityManager;
import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.BuildConfig;
import com.brinodex.dispetcherdriver.Utils.UserInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single instance is created eagerly and reached through getInstance, so every request and every
 * CallToServer task reads and writes the same token and flag fields.
 */
public class ServerRequestManager {
/*
    ServerRequestManager - синглтон, через который доступен токен авторизации
    отовсюду; данный класс отвечает за отправку запросов на сервер; запросы выполняются
    через AsyncTask-и в фоне, отдельно от основного потока.
 */
    private static ServerRequestManager ourInstance = new ServerRequestManager();

    /**
     * The backend is at BuildConfig.BACKEND_URL. Each method name is appended to this base path.
     */
    private final String server_url = BuildConfig.BACKEND_URL + "/call/driver/";

    /**
     * Sent as the sessionidcors header on each non-login request. It is filled from UserInfo when
     * null, replaced by a refresh or by the session id of a login reply, and set to null by
     * invalidateLoginData.
     */
    public String authorizationToken;
    /**
     * The Cookie header value in the form "sessionId=<token>". It is rebuilt from the new token
     * after a refresh and taken whole from Set-Cookie after a login.
     */
    public String cookieString;
    /**
     * Filled from UserInfo on the first non-login request; the refresh call reads the refresh
     * token from UserInfo itself.
     */
    public String refreshToken;

    /**
     * True from the start of a refresh until its reply arrives. While it is set, further code-22
     * failures are passed to their handlers instead of being replayed.
     */
    private boolean isTokenRefreshing = false;
    /**
     * One flag shared by all requests. It is set when a cached reply is being delivered, so the
     * success path does not store that reply again, and it is cleared after the next success.
     */
    private boolean dontCacheNextResponse = false;

    /**
     * Matched against the last segment of the request URL, so only replies to these two endpoints
     * go to RequestCache.
     */
    private String[] methodsToCache = new String[]{
            "getOrderById",
            "getDriverOrders"
    };

    public static ServerRequestManager getInstance() {
        return ourInstance;
    }

    /**
     * refreshToken is kept. Because setupURLConnection fills null fields from UserInfo, the next
     * request sends whatever UserInfo holds at that time.
     */
    public void invalidateLoginData() {
        authorizationToken = null;
        cookieString = null;
    }


    /*
        Обновление токена; после успешного обновления исходный запрос (sourceMetodURL, data)
     повторяется с исходным обработчиком sourceMethodHandler
     */
    void refreshCurrentToken(final URL sourceMetodURL, final Handler sourceMethodHandler, final JSONObject data, final boolean fromInsecureRequestManager) {

        try {
            // The callback is built before the refresh request is sent. It decides what happens to
            // the original request once the refresh reply comes back.
            CompletionHandler completionHandler = new CompletionHandler(new RequestCallback() {
                @Override
                public void completionHandlerSucceeded(final Message msg) {

                    // msg.obj is the Map parsed from the refresh reply; its "data" entry holds
                    // both new tokens.
                    Map headers = (Map) msg.obj;

                    Log.d("TAG", "REFRESH TOKEN SUCCEEDED");

                    Map tokenData = (Map) headers.get("data");
                    String newTokenString = (String) tokenData.get("token");
                    String newInsecureTokenString = (String) tokenData.get("insecureToken");

                    Log.d("TAG", "NEW TOKEN SET " + (newTokenString != null));

                    // The new tokens go to UserInfo, to both authorize-data singletons and to this
                    // manager, so later requests and later reads from UserInfo all see the same
                    // values.
                    UserInfo.INSTANCE.setAuthorizationToken(newTokenString);
                    UserInfo.INSTANCE.setInsecureAuthorizationToken(newInsecureTokenString);

                    SecureAuthorizeData.getInstance().secureSessionId = newTokenString;
                    InsecureAuthorizeData.getInstance().insecureSessionId = newInsecureTokenString;

                    authorizationToken = newTokenString;
                    cookieString = "sessionId=" + authorizationToken;

                    // The flag is cleared before the replay, so a code 22 on a later request can
                    // start a new refresh.
                    isTokenRefreshing = false;

                    // The secure replay is a bare CallToServer tied to the caller's handler. Its
                    // reply reaches the caller directly and skips makeRequest's caching, cache
                    // fallback and refresh handling. The replayed body still holds the versionCode
                    // and deviceToken added by the first call.
                    if (fromInsecureRequestManager)
                        InsecureServerRequestManager.getInstance().makeRequest(sourceMetodURL, sourceMethodHandler, data);
                    else
                        new CallToServer(sourceMetodURL, sourceMethodHandler, "POST").execute(data);
                }

                @Override
                public void completionHandlerFailed(final Message msg, int errorCode) {

                    Log.d("TAG", "REFRESH TOKEN FAILED WITH CODE " + errorCode);

                    // When a refresh fails, the flag is cleared and the account is logged out; the
                    // handler of the original request gets no message on this path.
                    isTokenRefreshing = false;
                    //Выходим из текущего аккаунта
                    ApplicationGlobals.getInstance().logoutFromCurrentAccount();
                }

                @Override
                public void completionHandlerWarning(final Message msg, int warningCode) {
                    // A warning on the refresh reply is handled like a success, so the tokens in
                    // it are still stored.
                    completionHandlerSucceeded(msg);
                }

            });

            Log.d("TAG", "*****************************");
            Log.d("TAG", "REFRESH TOKEN CALLED");
            Log.d("TAG", "*****************************");
            URL methodURL = new URL(server_url + "refreshToken");

            JSONObject refreshTokenData = new JSONObject();
            // The body carries the current and refresh tokens read from UserInfo, with isMobile
            // sent as the string "true".
            refreshTokenData.put("token", UserInfo.INSTANCE.getAuthorizationToken());
            refreshTokenData.put("refreshToken", UserInfo.INSTANCE.getRefreshToken());
            refreshTokenData.put("isMobile", "true");

            // The refresh is sent through CallToServer rather than makeRequest, so an error on the
            // refresh reply cannot start a nested refresh.
            new CallToServer(methodURL, completionHandler, "POST").execute(refreshTokenData);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

    }

    /*
        доступ к авторизационному токену происходит напрямую из синглтона,
        а соответсвенно ему не нужно получать токен как данные из отработчка запроса
     */
    public void makeRequest(final URL url, final Handler completionHandler, final JSONObject data) {

        // Each call gets its own wrapper, which captures url, data and the caller's handler for
        // the success and failure branches.
        CompletionHandler completionHandlerObj = new CompletionHandler(new RequestCallback() {
            @Override
            public void completionHandlerSucceeded(final Message msg) {

                // A Message is bound to the Handler that obtained it, so the reply is copied into
                // one obtained from the caller's handler before it is sent.
                Message storeMessage = completionHandler.obtainMessage();
                storeMessage.copyFrom(msg);

                // The method name is the last path segment, e.g. ".../call/driver/getOrderById"
                // split on "/" ends with "getOrderById".
                String[] comps = url.toString().split("/");
                String methodName = comps[comps.length - 1];

                //Если ответ взят из кеша, то повторно кешировать его не нужно
                if((!dontCacheNextResponse)&&Arrays.asList(methodsToCache).contains(methodName))
                    RequestCache.addToCache(methodName, storeMessage, data);

                if (((Map) msg.obj).get("activity") != null) {
                    // Gson parses JSON numbers in a Map as Double, so the value is unboxed to
                    // double before it is narrowed to float.
                    float value = (float) ((double) ((Map) msg.obj).get("activity"));
                    ActivityManager.setActivityValue(value);
                }

                // Cleared after every success, whether the reply came from the network or from the
                // cache.
                dontCacheNextResponse = false;
                completionHandler.sendMessage(storeMessage);
            }

            @Override
            public void completionHandlerFailed(final Message msg, int errorCode) {

                Log.d("TAG", "ERROR CODE " + String.valueOf(errorCode));

                //Если произошла какая-то ошибка "на проводе" - проверяем, может из кеша получиться добыть
                if(errorCode == 0) {
                    String[] comps = url.toString().split("/");
                    String methodName = comps[comps.length - 1];
                    if(Arrays.asList(methodsToCache).contains(methodName)) {

                        // The lookup uses the same method name and request body as the one used
                        // when storing.
                        Message responseFromCache = RequestCache.getFromCache(methodName, data);

                        if(responseFromCache.obj != null) {

                            // Set before the success path runs, so the cached reply is not written
                            // back to the cache.
                            dontCacheNextResponse = true;

                            ((Map)responseFromCache.obj).put("__fromCache", true);

                            // The cached reply goes through the normal success path, so its
                            // activity value is applied and the flag is reset.
                            completionHandlerSucceeded(responseFromCache);
                            // Returning here keeps the original error from also reaching the
                            // caller.
                            return;
                        }
                    }
                }

                // Code 22 starts a token refresh, which replays this request on success. If a
                // refresh is already running, this request is not replayed and its handler gets the
                // error message.
                if (errorCode == 22) {
                    Log.d("TAG", "NEED TO REFRESH TOKEN");

                    Log.d("TAG", "AUTHORIZATION TOKEN SET " + (UserInfo.INSTANCE.getAuthorizationToken() != null));
                    Log.d("TAG", "REFRESH TOKEN SET " + (UserInfo.INSTANCE.getRefreshToken() != null));
                    Log.d("TAG", "\n");

                    // Only the first code-22 failure starts a refresh and is replayed later; the
                    // flag is set right after the refresh is launched.
                    if(!isTokenRefreshing) {
                        refreshCurrentToken(url, completionHandler, data, false);
                        isTokenRefreshing = true;
                    } else {
                        Message storeMessage = completionHandler.obtainMessage();
                        storeMessage.copyFrom(msg);
                        completionHandler.sendMessage(storeMessage);
                    }
                } else {

                    // Any error other than 0 or 22, and a code 0 with no cached reply, reaches the
                    // caller unchanged.
                    Message storeMessage = completionHandler.obtainMessage();
                    storeMessage.copyFrom(msg);
                    completionHandler.sendMessage(storeMessage);
                }
            }

            @Override
            public void completionHandlerWarning(final Message msg, int warningCode) {
                // Warnings take the success path, including caching and the activity update.
                completionHandlerSucceeded(msg);
            }
        });


        try {
            // The caller's JSONObject is changed in place. A failure here is only logged, and the
            // request is still sent.
            data.put("versionCode", 123);
            data.put("deviceToken", ApplicationGlobals.getAndroidId());
        } catch (Exception e) {
            Log.d("TAG", "VERSION CODE EXEPTION" + e.toString());
            e.printStackTrace();
        }

        if (data != null) {
            Log.d("REQUEST", "" + data.toString());
        }

        // execute runs doInBackground on a worker thread; the reply comes back through
        // completionHandlerObj.
        new CallToServer(url, completionHandlerObj, "POST").execute(data);
    }

    /*
       Запрос, который можно отменить: возвращается запущенный CallToServer.
       Нужен на экранах, где в рамках одного экрана отправляются разные запросы.
      */
    public CallToServer makeCancelableRequest(final URL url, final Handler completionHandler, final JSONObject data) {

        // Unlike makeRequest, there is no caching, no cache fallback and no activity update, and
        // versionCode and deviceToken are not added.
        CompletionHandler completionHandlerObj = new CompletionHandler(new RequestCallback() {
            @Override
            public void completionHandlerSucceeded(final Message msg) {

                Message storeMessage = completionHandler.obtainMessage();
                storeMessage.copyFrom(msg);
                completionHandler.sendMessage(storeMessage);
            }

            @Override
            public void completionHandlerFailed(final Message msg, int errorCode) {

                if (errorCode == 22) {

                    // Refresh handling matches makeRequest: one refresh at a time, and the replay
                    // goes to the caller's handler.
                    if(!isTokenRefreshing) {
                        refreshCurrentToken(url, completionHandler, data, false);
                        isTokenRefreshing = true;
                    } else {
                        Message storeMessage = completionHandler.obtainMessage();
                        storeMessage.copyFrom(msg);
                        completionHandler.sendMessage(storeMessage);
                    }
                } else {
                    Message storeMessage = completionHandler.obtainMessage();
                    storeMessage.copyFrom(msg);
                    completionHandler.sendMessage(storeMessage);
                }
            }

            @Override
            public void completionHandlerWarning(final Message msg, int warningCode) {
                completionHandlerSucceeded(msg);
            }
        });

        CallToServer callToServer = new CallToServer(url, completionHandlerObj,"POST");

        // The task is started before it is returned. If the caller cancels it, AsyncTask calls
        // onCancelled instead of onPostExecute, so the caller's handler gets no message from it.
        callToServer.execute(data);

        Log.d("REQUEST_" + url.toString(), "" + data.toString());

        return callToServer;
    }


    /*  Редактирование комментария к месту
          */
    public void editCommentByPlaceId(Handler completionHandler, HashMap commentData) {

        try {
            JSONObject data = new JSONObject();

            URL url = new URL(server_url + "editCommentByPlaceId");

            // Every key is cast to String and copied as is. A JSONException from put stops the
            // method before anything is sent.
            for (Object prop : commentData.keySet())
                data.put((String) prop, commentData.get(prop));

            this.makeRequest(url, completionHandler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /*
                API ключ Stripe платежных систем
     */
    public void getStripeApiKey(Handler completionHandler) {

        try {
            // The body starts empty; makeRequest adds versionCode and deviceToken before sending.
            URL url = new URL(server_url + "getStripePublishableKey");
            JSONObject data = new JSONObject();

            makeRequest(url, completionHandler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

    }


    //  Изменение рейтинга приложения
    public void editApplicationRating(String ratingText, float ratingStars, Handler completionHandler) {
        try {
            URL url = new URL(server_url + "editApplicationRating");
            JSONObject data = new JSONObject();
            data.put("text", ratingText);
            // The float is stored as a JSON number.
            data.put("rating", ratingStars);

            makeRequest(url, completionHandler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /*
            метод для получения комментов о клиенте
     */
    public void getClientCommentsByIdWithType(String orderId, String clientId, String type, Handler completionHandler) {

        try {
            // The endpoint name differs from the method name; the type string is passed through as
            // given.
            URL url = new URL(server_url + "getClientCommentsById");

            Log.d("REQ MANAGER", "ORDER ID " + orderId);
            Log.d("REQ MANAGER", "CLIENT ID " + clientId);
            Log.d("REQ MANAGER", "TYPE ID " + type);

            JSONObject data = new JSONObject();
            data.put("orderId", orderId);
            data.put("clientId", clientId);
            data.put("type", type);

            this.makeRequest(url, completionHandler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /*
                      postCommentById - редактирование комментария происходит не по идентификатору
                      самого комментария, а по id-шнику заказа, к которому прицеплен комментарий
                     */
    public void postCommentById(String orderId, String tripId, Long asSubdriverId, String text, String type, Handler completionHandler) {

        try {
            URL url = new URL(server_url + "editCommentByOrderId");

            // Seconds since the epoch, sent as a string, e.g. 12345678 ms / 1000 gives "12345".
            String currentTs = Long.valueOf(System.currentTimeMillis() / 1000).toString();

            JSONObject data = new JSONObject();
            data.put("orderId", orderId);
            data.put("tripId", tripId);
            data.put("text", text);
            data.put("type", type);
            // Putting a null Long removes the key in org.json, so the field is left out rather
            // than sent as null.
            data.put("asSubdriverId", asSubdriverId);
            data.put("timestamp", currentTs);

            this.makeRequest(url, completionHandler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public void getCustomerBalance(Handler completionHandler) {

        try {
            // The endpoint is getBalance, under the same driver base path.
            URL url = new URL(server_url + "getBalance");
            JSONObject data = new JSONObject();

            makeRequest(url, completionHandler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /* fakeCancelOrderById - отмена заказа orderId с указанием причины
      */
    public void fakeCancelOrderById(String orderId, String statusString, Long subdriverId, Handler completionHandler) {

        try {
            URL url = new URL(server_url + "fakeCancelOrderById");
            JSONObject data = new JSONObject();
            data.put("orderId", orderId);
            data.put("reason", statusString);
            // Unlike postCommentById, a missing subdriver is sent as an explicit JSON null through
            // JSONObject.NULL.
            data.put("asSubdriverId", subdriverId != null ? (long) subdriverId : JSONObject.NULL);

            makeRequest(url, completionHandler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void getCommentsBySubdriverId(Handler subdriverSuccessHandler) {

        try {
            // The body is empty apart from what makeRequest adds; the caller's handler receives
            // the reply.
            URL url = new URL(server_url + "getCommentsBySubdriverId");
            JSONObject data = new JSONObject();

            makeRequest(url, subdriverSuccessHandler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

    }

    public void makeSubdriverCommentsSeen(Handler completionHandler) {

        try {
            // Sends only the fields makeRequest adds.
            URL url = new URL(server_url + "makeSubdriverCommentsSeen");
            JSONObject data = new JSONObject();

            makeRequest(url, completionHandler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

    }


    /*
                    Отправка статуса загрузки по заказу (forceActionByOrderId)
     */
    public void sendWaypointLoadStatus(String orderId, Handler completionHandler) {

        try {
            URL url = new URL(server_url + "forceActionByOrderId");
            // составление JSON-объекта, который будет передан серверу
            JSONObject data = new JSONObject();
            // The body carries only the order id; the endpoint is forceActionByOrderId.
            data.put("orderId", orderId);

            this.makeRequest(url, completionHandler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /*
        logout - выйти из аккаунта
     */
    public void logout(Handler completionHandler) {

        try {
            URL url = new URL(server_url + "logout");
            JSONObject data = new JSONObject();

            // Only the server call is made here; the local token fields and UserInfo are not
            // cleared by this method.
            makeRequest(url, completionHandler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /*  getClientCommentsCountByOrderId - получение количества коментариев по заказу
    *****************************************************************************/
    public void getClientCommentsCountByOrderId(String orderId, Handler completionHandler) {

        try {
            URL url = new URL(server_url + "getClientCommentsCountByOrderId");

            JSONObject data = new JSONObject();
            // The order id is the only argument.
            data.put("orderId", orderId);

            this.makeRequest(url, completionHandler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /*
           Запрос бегущей строки на языке устройства
     */
    public void getTickerText(Handler completionHandler) {

        try {
            URL url = new URL(server_url + "getTickerText");
            JSONObject data = new JSONObject();
            // The device's ISO 639 language code, such as "en" or "ru", picks the text language.
            data.put("language", Locale.getDefault().getLanguage());

            makeRequest(url, completionHandler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /*  Метод серверной части, предназначеный для получения города
        по переданным широте и долготе
    */
    public void searchCityByLocation(Point driverLocation, Handler completionHandler) {
        try {
            URL url = new URL(server_url + "searchCityByLocation");
            JSONObject data = new JSONObject();
            // Both coordinates are sent as JSON numbers taken from the Mapbox Point.
            data.put("lat", driverLocation.latitude());
            data.put("lon", driverLocation.longitude());

            this.makeRequest(url, completionHandler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /*  Получение купона для места placeId
    */
    public void requestCouponCode(int placeId, Handler completionHandler) {

        try {
            URL url = new URL(server_url + "getPlaceCoupon");
            JSONObject data = new JSONObject();
            // The place id is sent as an int.
            data.put("placeId", placeId);

            this.makeRequest(url, completionHandler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /*    Редактирование загруженных драйвером документов
    */
    public void editDocument(String token, String containerName, String fileName, String docId, Handler completionHandler) {

        try {
            URL url = new URL(server_url + "editDocument");
            JSONObject data = new JSONObject();

            data.put("token", token);
            data.put("container", containerName);


            // The filename key is left out when no file name is given; docId is sent under "type".
            if(fileName != null)
                data.put("filename", fileName);

            data.put("type", docId);

            this.makeRequest(url, completionHandler, data);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /*
    Получение документов, которые ещё осталось загрузить
    */
    public void getLeftLoadDocuments(Handler completionHandler) {
        try {
            // Sends only the fields makeRequest adds.
            URL url = new URL(server_url + "getLeftLoadDocuments");
            JSONObject data = new JSONObject();
            this.makeRequest(url, completionHandler, data);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public void getFuelPrices(Handler completionHandler) {
        try {
            // Sends only the fields makeRequest adds.
            URL url = new URL(server_url + "getFuelPrices");
            JSONObject data = new JSONObject();
            this.makeRequest(url, completionHandler, data);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Input is the request body and the result is the parsed reply Map, which is delivered through
     * complitionHandler. Like any AsyncTask, an instance can be executed only once.
     */
    public class CallToServer extends AsyncTask<JSONObject, Void, Map> {

    /*
        CallToServer - вызов сервера, т.е. отправка запроса на сервер. Для входа в аккаунт
        (isLoginMethod) кука сессии не отправляется, а берётся из заголовка Set-Cookie ответа;
        для обычного запроса отправляются кука сессии и токен авторизации.
     */
        boolean isLoginMethod;

        /**
         * Opened in setupURLConnection and disconnected in doInBackground's finally block.
         */
        HttpURLConnection urlConnection;
        URL methodURL;
        Handler complitionHandler;
        /**
         * Obtained in the constructor, so it is bound to complitionHandler; it is filled with the
         * result and sent once.
         */
        Message complitionMessage;
        String requestMethodString;

        /**
         * Passing true skips the session headers and stores the cookie and id from the reply.
         */
        public CallToServer(URL serverMethodURL, Handler handler, String requestMethod, boolean isLoginMethodFlag) {
            complitionHandler = handler;
            complitionMessage = handler.obtainMessage();
            requestMethodString = requestMethod;
            methodURL = serverMethodURL;
            isLoginMethod = isLoginMethodFlag;
        }

        /**
         * The common form, used by every call in this class.
         */
        public CallToServer(URL serverMethodURL, Handler handler, String requestMethod) {
            complitionHandler = handler;
            complitionMessage = handler.obtainMessage();
            requestMethodString = requestMethod;
            methodURL = serverMethodURL;
            isLoginMethod = false;
        }

        /**
         * Called at the start of doInBackground, so it runs on the worker thread.
         */
        private void setupURLConnection() throws IOException {

            /* setupURLConnection() все параметры обозначает для одной url сессии
             */
            urlConnection = (HttpURLConnection) methodURL.openConnection();

            urlConnection.setReadTimeout(10000); // 10000 миллисекунд == 10 секунд
            // Connecting may take up to 15 seconds, and each read up to 10; a timeout throws and
            // becomes a code "0" error.
            urlConnection.setConnectTimeout(15000);

            urlConnection.setRequestMethod(requestMethodString);
            urlConnection.setRequestProperty("Content-Type", "application/json");

            Log.d("BUG SEARCH", "SETUP URL CONNECTION");


            /* Не вход в аккаунт, то есть в стандартном режиме - устанавливаем
             куку сессии и токен авторизации
                 */

            if (!isLoginMethod) {

                Log.d("BUG SEARCH", "*****************************************");
                Log.d("BUG SEARCH", "IS NOT LOGIN METHOD");
                Log.d("BUG SEARCH", "COOKIE STRING SET " + (cookieString != null));
                Log.d("BUG SEARCH", "AUTH TOKEN SET " + (authorizationToken != null));
                Log.d("BUG SEARCH", "REFR TOKEN SET " + (refreshToken != null));

                /* Если значения ещё не заданы, берём их из UserInfo
                */
                if (cookieString == null) {
                    cookieString = "sessionId=" + UserInfo.INSTANCE.getAuthorizationToken();
                }

                // These fields belong to the outer singleton, so the first non-login request
                // stores the UserInfo values for all later requests until a refresh, a login or
                // invalidateLoginData replaces them.
                if (authorizationToken == null)
                    authorizationToken = UserInfo.INSTANCE.getAuthorizationToken();

                if (refreshToken == null)
                    refreshToken = UserInfo.INSTANCE.getRefreshToken();

                Log.d("BUG SEARCH", "------------------------------------------------");
                Log.d("BUG SEARCH", "COOKIE STRING AFTER SET " + (cookieString != null));
                Log.d("BUG SEARCH", "AUTH TOKEN AFTER SET " + (authorizationToken != null));
                Log.d("BUG SEARCH", "REFR TOKEN AFTER SET " + (refreshToken != null));
                Log.d("BUG SEARCH", "*****************************************");

                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible ) ");
                urlConnection.setRequestProperty("Accept", "*/*");
                // The token travels twice: inside the cookie and in the sessionidcors header.
                urlConnection.setRequestProperty("Cookie", cookieString);

                urlConnection.setRequestProperty("sessionidcors", authorizationToken);
            }

            urlConnection.setDoInput(true);
            // Output must be enabled before the body is written to the connection.
            urlConnection.setDoOutput(true);
        }

/*
        принимает параметр типа JSONObject и возвращает разобранный ответ сервера типа Map
*/
        @Override
        protected Map doInBackground(JSONObject... dataJSON) {
            Map result = null;
            JSONObject data = dataJSON[0];

            try {
                setupURLConnection();

                // A null body sends no content; the reply is still read.
                if (dataJSON[0] != null) {

                    OutputStream outputStream = urlConnection.getOutputStream();
                    // The body is written as UTF-8. Closing the writer ends the request body
                    // before the response code is read.
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "utf-8"));
                    writer.write(data.toString());
                    writer.close();
                    outputStream.close();
                }

                BufferedReader responseBuffer;
                StringBuilder responseBuilder = new StringBuilder();

                /*
                    Если сервер вернул 200 код, то читаем основной поток ответа,
                    иначе - поток ошибки
                */
                if (urlConnection.getResponseCode() == 200)
                    responseBuffer = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "utf-8"));
                else
                    responseBuffer = new BufferedReader(new InputStreamReader(urlConnection.getErrorStream(), "utf-8"));

                String responseChunk;

                // readLine strips line breaks, so each line is appended with "\n" again; this has
                // no effect on JSON parsing.
                while ((responseChunk = responseBuffer.readLine()) != null)
                    responseBuilder.append(responseChunk + "\n");

                responseBuffer.close();

                // Gson returns null for an empty body. An empty 200 reply then becomes an empty
                // Map, and an empty error reply becomes a code "0" error. A body that is not JSON
                // throws and is caught below.
                result = parseJSONString(responseBuilder.toString());
                if (result == null) {
                    result = urlConnection.getResponseCode() == 200 ? new HashMap<String, Object>() : createErrorForCode("0");
                }

                if (isLoginMethod) {
                    /* При входе в аккаунт кука сессии приходит в заголовке Set-Cookie;
                    её и id сессии сохраняем для дальнейших запросов
                     */
                    Map<String, List<String>> responseHeaders = urlConnection.getHeaderFields();

                    if (responseHeaders.containsKey("Set-Cookie")) {
                        // Only the first Set-Cookie value is used. It is stored in the singleton
                        // and also added to the result, so the caller receives the cookie and id
                        // as well.
                        String cookie = responseHeaders.get("Set-Cookie").get(0);

                        Log.d("TAG", "COOKIE RECEIVED");

                        String id = parseCookieForId(cookie);
                        ((Map)result).put("cookie", cookie);
                        ((Map)result).put("id", id);

                        cookieString = cookie;
                        authorizationToken = id;
                    }
                }
            } catch (Exception e) {
                // A result set before the exception is kept, e.g. a parsed login reply whose
                // header handling fails.
                if (result == null) {
                    result = createErrorForCode("0");
                    Log.d("TAG", "CHECKPOINT 1 EXCEPTION  " + e.toString());
                }
            } finally {
                if (urlConnection != null) {
                    // Runs on every path, including errors, so each connection is released after
                    // one call.
                    urlConnection.disconnect();
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(Map result) {
            // Runs on the main thread after doInBackground returns, so the result is posted from
            // there.
            super.onPostExecute(result);

            try {

/*
                Результат запроса кладётся в obj сообщения complitionMessage
                и отправляется обработчику complitionHandler
 */
                complitionMessage.obj = result;
                // The result can be a parsed reply, an empty Map or a code "0" error; it is never
                // null when doInBackground returns normally.
                complitionHandler.sendMessage(complitionMessage);

            } catch (Exception e) {
            }
        }

        private Map parseJSONString(String adaptableJSONString) {

            // Nested JSON objects become Maps and numbers become Doubles, which the casts in
            // makeRequest and refreshCurrentToken rely on.
            Gson gsonBuilder = new GsonBuilder().create();

            return gsonBuilder.fromJson(adaptableJSONString, Map.class);
        }

        private String parseCookieForId(String cookie) {

            String sessionId = null;

            /*
            Cookie - набор строк, разделяемых точкой с запятой
             */
            String[] cookieComps = cookie.split(";");

            for (int idx = 0; idx < cookieComps.length; idx++) {
                String value = cookieComps[idx];
                /* если компонента Cookie содержит sessionId,
                то возвращаем её значение, убрав sessionId=
                 */
                if (value.contains("sessionId")) {
                    // E.g. "sessionId=abc; Path=/" splits into "sessionId=abc" and " Path=/", and
                    // the first part yields "abc". If no part matches, null is returned.
                    sessionId = value.replace("sessionId=", "");
                    break;
                }
            }
            return sessionId;
        }


        /*
                    Формирует map ошибки с переданным кодом
                 */
        private Map<String, Object> createErrorForCode(String errorType) {
            // createErrorForCode("0") gives {err: "err", code: "0", data: null}, the form used for
            // transport failures; the code is stored as a string.
            Map<String, Object> result;
            result = new HashMap<>();
            result.put("err", "err");
            result.put("code", errorType);
            result.put("data", null);

            return result;
        }

    }
}
