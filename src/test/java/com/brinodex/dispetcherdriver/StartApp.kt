package com.brinodex.dispetcherdriver

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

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
        val screen = launchApp()
        settle()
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
