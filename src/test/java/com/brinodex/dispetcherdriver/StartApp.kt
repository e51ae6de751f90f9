package com.brinodex.dispetcherdriver

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * The README's start command: the backend stand-in on loopback, then the Application and the
 * launcher intent under Robolectric; prints the screen reached and saves it as a PNG.
 * -Dstart.driver=<seed driver id> starts with that driver's login stored.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val backend = TestBackend.restart()
        println("Backend stand-in: ${backend.baseUrl()}")
        System.getProperty("start.driver")?.let { storeLogin(backend, it.toLong()) }
        // Frames run as the clock moves on: the menu's ticker marquee never lets the looper go idle.
        ShadowChoreographer.setPaused(true)
        val screen = launchApp()
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        val root = screen.window.decorView.rootView
        println("Screen: ${screen.javaClass.name}")
        visibleTexts(root).forEach { println("  $it") }
        val png = File("target/start-screen.png").apply { parentFile.mkdirs() }
        Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            .also { root.draw(Canvas(it)) }
            .compress(Bitmap.CompressFormat.PNG, 100, png.outputStream())
        println("Saved ${png.absolutePath}")
    }
}
