/*
 * OkHttp interceptor that times each call and reports it to the log service. It reports the
 * request body as input and the response JSON as output or error. The report is sent
 * fire-and-forget on the IO scheduler. The original response is returned unchanged, so callers
 * still read its body.
 */
package com.brinodex.dispetcherdriver.BackendInteraction

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.processError
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The name is the last segment after '/', query included: "…/api/orders?id=5" gives
        // "orders?id=5", and a trailing slash gives "".
        val name = request.url.toString().split('/').last()
        val startTime = System.currentTimeMillis()
        // Elapsed milliseconds cover only chain.proceed, not the JSON parsing below.
        val response = chain.proceed(request)
        val endTime = System.currentTimeMillis()
        val (output, error) = process(response)
        val executionTime = endTime - startTime
        // An empty driverId becomes a null userId instead of being parsed.
        val userId = UserInfo.driverId.takeIf { it.isNotEmpty() }?.toLong()
        // The log request is subscribed without waiting, and its failures go to processError
        // instead of affecting this response.
        APIUtils.getLogService()
            .logMethod(
                hashMapOf(
                "name" to name,
                "executionTime" to executionTime,
                "userId" to userId,
                "input" to getInput(request),
                "output" to output,
                "error" to error,
                "deviceToken" to ApplicationGlobals.getAndroidId()))
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = Throwable::processError)
        return response
    }

    private fun getInput(request: Request): JsonElement {
        return try {
            // Copies the request body into a fresh buffer. A body-less or blank request is treated
            // as "{}", and any failure yields an empty JSON object.
            val raw = Buffer().apply {
                request.body?.writeTo(this)
            }.readUtf8().ifBlank { "{}" }
            JsonParser().parse(raw)
        } catch (e: Throwable) {
            JsonObject()
        }
    }

    private fun process(response: Response): Pair<JsonElement?, JsonElement?> {
        return try {
            // peekBody reads a copy, leaving the real body unconsumed for the caller.
            val parsed = JsonParser().parse(response.peekBody(Long.MAX_VALUE).string().ifBlank { "{}" })
            val json: JsonElement? = if (parsed.isJsonObject) parsed else null
            // For {"err":"x"}, output is null and error is "x". For a non-object such as an array,
            // error is null and the array becomes output.
            val error = json?.asJsonObject?.get("err")?.takeUnless { it.isJsonNull }
            // The body is reported as output only when it carries no "err" field
            return Pair(if (error == null) parsed else null, error)
        } catch (e: JsonParseException) {
            // Unparseable bodies are logged as an empty output object with no error.
            Pair(JsonObject(), null)
        }
    }
}
