/*
 * Checks that both Retrofit services from APIUtils put their session into the request body's
 * cookies object and that each call appears in the backend's call log. getAPIService() carries the
 * secure session id and getAPIService(false) the insecure one. The same endpoint is called through
 * each service, and the newest body is read after each call. A final check calls
 * SessionInterceptor directly for a request that has no body.
 */
package com.brinodex.dispetcherdriver

import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.BackendInteraction.SessionInterceptor
import com.brinodex.dispetcherdriver.Utils.UserInfo
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Retrofit clients post to BuildConfig.BACKEND_URL with their session in the body and log each
 * call (token refresh: SessionTest; an error code's alert: ScreensTest, AdvertScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
class BackendClientTest {

    @Test
    fun bothClientsPutTheirSessionIntoTheBodyAndLogTheCall() {
        val backend = TestBackend.restart()
        storeLogin(backend, 1)
        // A local function, so each call re-reads the newest referralBonusViewSeen body rather
        // than the first one.
        fun cookies() = backend.lastBody("referralBonusViewSeen").getAsJsonObject("cookies")

        APIUtils.getAPIService().referralBonusViewSeen().blockingAwait()
        assertEquals(UserInfo.authorizationToken, cookies().get("secureSessionId").asString)
        // Besides the session, the cookies carry the app's versionCode, 123 here.
        assertEquals(123, cookies().get("versionCode").asInt)
        assertTrue(backend.state().driver(1).referralBonusViewSeen)

        APIUtils.getAPIService(false).referralBonusViewSeen().blockingAwait()
        assertEquals(UserInfo.insecureAuthorizationToken, cookies().get("insecureSessionId").asString)
        // Log entries are written after the responses, so this polls until both calls to this
        // endpoint are counted.
        waitUntil { synchronized(backend.state()) { backend.state().callLog.count { it.get("name").asString == "referralBonusViewSeen" } == 2 } }
        // The last entry is the insecure call; it records the user id as a string and the full
        // input, including the cookies.
        val logged = synchronized(backend.state()) { backend.state().callLog.last() }
        assertEquals("1", logged.get("userId").asString)
        assertTrue(logged.getAsJsonObject("input").has("cookies"))

        // A request without a body gets one with the session.
        val bodyless = SessionInterceptor.addSessionToRequest("getConfig", null, true)!!
        // The body is written into an okio Buffer and read as UTF-8 text to confirm the secure
        // token was added.
        assertTrue(Buffer().also { bodyless.writeTo(it) }.readUtf8().contains(UserInfo.authorizationToken))
    }
}
