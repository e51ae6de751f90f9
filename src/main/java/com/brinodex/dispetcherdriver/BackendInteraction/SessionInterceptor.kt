/*
 * Rewrites each outgoing OkHttp request whose content type is not form-urlencoded so that its JSON
 * body carries a "cookies" object built from stored authorization data. The companion's
 * addSessionToRequest reads the body as UTF-8 text and parses it as a JSON object, starting an
 * empty one when there is no text. It serializes either the SecureAuthorizeData or the
 * InsecureAuthorizeData instance with Moshi and returns a new body with the same content type.
 * TokenAuthenticator calls the same function to rebuild a request after refreshing tokens.
 */
package com.brinodex.dispetcherdriver.BackendInteraction

import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException

class SessionInterceptor(internal var secureSession: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestName = request.url.toString().split("/").last()



        // A request with no body also enters this branch, because the null content type becomes
        // the text "null"; it is rebuilt as a POST whose body holds only the cookies object.
        return if (!request.body?.contentType().toString().contains("form-urlencoded")) {
            val requestWithSessionInfo =
                addSessionToRequest(requestName, request.body, secureSession)
            // When addSessionToRequest returns null, for example because the body is not a JSON
            // object, the original request is sent unchanged.
            val finalRequest = requestWithSessionInfo?.let {
                request.newBuilder().post(it).build()
            } ?: request
            return chain.proceed(finalRequest)
        } else {
            chain.proceed(request)
        }

    }


    companion object {
        /**
         * Writes the body into an okio Buffer and reads it back as UTF-8. A null body gives an
         * empty string. On IOException the returned text is not JSON, so the parse in
         * addSessionToRequest fails and that function returns null.
         */
        private fun bodyToString(request: RequestBody?): String {
            return try {
                val buffer = Buffer()
                if (request != null)
                    request.writeTo(buffer)
                else return ""
                buffer.readUtf8()
            } catch (e: IOException) {
                "did not work"
            }

        }

        fun addSessionToRequest(
            requestName: String,
            requestBody: RequestBody?,
            secureSession: Boolean
        ): RequestBody? {

            val body = bodyToString(requestBody)

            return try {
                // An empty body becomes {}, so the result is {"cookies":{...}}.
                val json = if (body.isEmpty()) JSONObject() else JSONObject(body)
                val moshi: Moshi = Moshi.Builder().build()

                // Moshi produces a JSON string, which is parsed again into a JSONObject so it
                // nests as an object rather than as a quoted string.
                val cookies =
                    if (secureSession) JSONObject(
                        moshi.adapter<SecureAuthorizeData>(SecureAuthorizeData::class.java)
                            .toJson(SecureAuthorizeData.getInstance())
                    ) else JSONObject(
                        moshi.adapter<InsecureAuthorizeData>(
                            InsecureAuthorizeData::class.java
                        ).toJson(InsecureAuthorizeData.getInstance())
                    )
                // put replaces any "cookies" key already in the body, so adding the session twice
                // leaves one copy.
                json.put("cookies", cookies)

                Timber.tag("REQUST").e(requestName)

                // Keeps the original content type, which is null when the original body was null.
                RequestBody.create(requestBody?.contentType(), json.toString())
            } catch (e: JSONException) {
                // A body that is not a JSON object ends up here, and the caller falls back to the
                // unmodified request.
                e.printStackTrace()
                null
            }

        }
    }


}
