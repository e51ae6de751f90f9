/*
 * Keeps the data part of call responses in the private SharedPreferences file cachedRequests and
 * later rebuilds a {data, err} reply from it. addToCache and getFromCache both find the entry
 * through hashRequest of the call name and request body, so a lookup hits only when the body
 * string matches the one stored.
 */
package com.brinodex.dispetcherdriver.BackendInteraction;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.brinodex.dispetcherdriver.ApplicationGlobals;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestCache {

    static final String cacheSectionName = "cachedRequests";
    private static final String delimiter = "!#!#!#";

    /**
     * The key is the decimal String.hashCode of the name plus the body, and it may be negative. A
     * null body hashes the name alone, and two requests with equal hashes share one entry.
     */
    static String hashRequest(String methodName, JSONObject params){
        String hashString = methodName + (params==null ? "" : params.toString());

        Integer hashInt = hashString.hashCode();

        return hashInt.toString();
    }

    /**
     * Expects message.obj to be a Gson LinkedTreeMap with a data key. Anything else throws, the
     * exception is only logged and the cache is left unchanged.
     */
    static void addToCache(String methodName, Message message, JSONObject data){

        try {
            Context context = ApplicationGlobals.getInstance().mContext.getApplicationContext();
            SharedPreferences sharedPref = context.getSharedPreferences(cacheSectionName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();

            JSONObject responseJSON = new JSONObject((LinkedTreeMap<?,?>) message.obj);

            String key = hashRequest(methodName, data);


            Gson gson = new Gson();
            JSONObject realData = responseJSON;

            String strRowObj;

            if (realData.getClass().toString().equals("class org.json.JSONObject")){
                strRowObj = realData.get("data").toString();
            } else {
                strRowObj = gson.toJson((LinkedTreeMap<?,?>) realData.get("data"));
            }

            editor.putString(key, strRowObj);
            // commit writes synchronously, so the value is stored before the callback continues.
            editor.commit();
        } catch (Exception e){
            Log.e("tag", e.getMessage());
        }

    }

    static Message getFromCache(String methodName, JSONObject data){

        String key = hashRequest(methodName, data);

        Context context = ApplicationGlobals.getInstance().mContext.getApplicationContext();
        SharedPreferences sharedPref = context.getSharedPreferences(cacheSectionName, Context.MODE_PRIVATE);

        Message message = new Message();

        // A missing key reads as "", which Gson turns into null, and that gives the error reply
        // with code 0.
        String rowJsonString = sharedPref.getString(key, "");

        Gson gson = new Gson();
        Type type = new TypeToken<Object>(){}.getType();
        Object jsonObject = gson.fromJson(rowJsonString, type);

        Map<String, Object> data_ = new HashMap<>();
        if (jsonObject != null){
            // A stored map that has its own non-null data key is unwrapped one level. Any other
            // value, such as a list or a number, becomes data as it is.
            Map<String, Object> jsonObject_ = jsonObject instanceof Map ? (Map<String, Object>) jsonObject : new HashMap<String, Object>();
            if (jsonObject_.get("data") == null) {
                data_.put("data", jsonObject);
            } else {
                data_.put("data", jsonObject_.get("data"));
            }

            data_.put("err", null);
        } else {
            try {
                data_.put("data", null);
                JSONObject errObject = new JSONObject();
                errObject.put("code", 0);
                errObject.put("message", "No internet!");
                data_.put("err", errObject);
            } catch (Exception e){

            }

        }

        message.obj = data_;

        return message;
    }

}
