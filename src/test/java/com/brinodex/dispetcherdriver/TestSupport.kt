package com.brinodex.dispetcherdriver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.brinodex.dispetcherdriver.BackendInteraction.RetrofitClient
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.room.AppDatabase
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.time.Duration

/**
 * The backend stand-in on one loopback port for the whole test JVM (the app's clients read
 * BuildConfig.BACKEND_URL once), restarted with its seed state for each test.
 */
object TestBackend {
    private val port = ServerSocket(0).use { it.localPort }
    var server: BackendServer? = null

    fun restart(): BackendServer {
        BuildConfig.BACKEND_URL = "http://127.0.0.1:$port"
        server?.let {
            it.stop()
            // The last test's calls end on the closed port: retried on the next stand-in, their old
            // session's 401 and failed refresh would log the next test's driver out.
            val clients = with(RetrofitClient) { listOf(secureClient, insecureClient, refreshToken, pushClient, logClient) }
                .map { client -> (client.callFactory() as OkHttpClient).dispatcher }
            val end = System.currentTimeMillis() + 2_000
            while (clients.any { client -> client.runningCallsCount() > 0 } && System.currentTimeMillis() < end) Thread.sleep(10)
        }
        return BackendServer(port).start().also { server = it }
    }
}

/** Empties the ticker and the menu cached in Room: with texts the menu's marquee runs for ever and the main looper never goes idle. */
fun BackendServer.quietMenu() {
    state().config.ticker["en"] = mutableListOf()
    runBlocking { AppDatabase.getInstance().mainMenuDao().clear() }
}

/** Makes seed driver [id] a company driver with one manager, Mykola Hrytsenko, and his phone. */
fun BackendServer.companyDriverWithManager(id: Int) {
    state().driver(id.toLong()).apply {
        driverType = "companyDriver"
        companyManagerPhones.add(JsonParser.parseString(
            """{"name": "Mykola Hrytsenko", "phones": [{"phone": "380441112233", "phoneCountry": "UA"}]}""").asJsonObject)
    }
}

val app: Context get() = ApplicationProvider.getApplicationContext()

/**
 * Runs the main looper until [done] holds, while background requests reach the backend stand-in; a [step]
 * moves the clock on at each turn, for frames and delayed messages.
 */
fun waitUntil(timeoutMs: Long = 10_000, step: Duration = Duration.ZERO, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** Runs the main looper for [ms] while the screen's requests come back. */
fun settle(ms: Long = 2_000) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Stores a login as ConfirmPhoneViewModel does after a successful login of a seed driver. */
fun storeLogin(backend: BackendServer, driverId: Long) {
    val driver = backend.state().drivers.first { it.id == driverId }
    val session = backend.openSession(driverId, "")
    UserInfo.authorizationToken = session.token
    UserInfo.insecureAuthorizationToken = session.insecureToken
    UserInfo.refreshToken = session.refreshToken
    UserInfo.driverId = driverId.toString()
    UserInfo.phone = driver.phone
    UserInfo.countryAlpha2 = driver.country
    UserInfo.paymentModel = driver.paymentModel
    UserInfo.driverType = driver.driverType
    UserInfo.countriesAssistingPossible = backend.state().config.countriesAssistingPossible.toSet()
    app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit()
        .putBoolean("isEulaAccepted", driver.isEulaAccepted)
        .putInt("upload_documents_stage", driver.leftLoadDocuments.toInt())
        .apply()
}

/** Starts the launcher activity as Android does and returns the screen it routes to, set up. */
fun launchApp(): Activity {
    val launcher = Robolectric.buildActivity(ActivityLauncher::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
    return startNext(launcher)!!
}

/** Builds and sets up the activity [from] started last, as Android would. */
fun startNext(from: Activity): Activity? {
    val intent = shadowOf(from).nextStartedActivity ?: return null
    val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** The texts a person sees on the screen, top to bottom. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
    else -> emptyList()
}
