package com.brinodex.dispetcherdriver

import android.Manifest
import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import br.com.sapereaude.maskedEditText.MaskedEditText
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * On a phone of 360 x 740 dp, from the app's start by touch: onboarding, the phone and its code, the menu and
 * each of its tiles. Every control and text shown on each screen has a size, lies on the screen (or in content
 * that scrolls or slides in) and is the first a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    private fun frames() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }

    /**
     * Waits, moving the clock on: with native graphics a drawn window holds back the main looper's plain
     * messages until its next frame.
     */
    private fun waitFor(done: () -> Boolean) = waitUntil(step = Duration.ofMillis(20), done = done)

    private fun View.screenRect() = IntArray(2).also { getLocationOnScreen(it) }
        .let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    private fun View.ancestors() = generateSequence(parent as? View) { it.parent as? View }

    /** In content that scrolls, pages or slides in, where lying past the screen's edge is its place. */
    private fun View.moves() = ancestors().any {
        it is ScrollView || it is NestedScrollView || it is HorizontalScrollView || it is RecyclerView ||
            it is AbsListView || it is ViewPager ||
            ((it.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is BottomSheetBehavior<*>)
    }

    /** The shown clickable view that a touch at (x, y) reaches: the last drawn there. */
    private fun touched(view: View, x: Int, y: Int): View? {
        if (!view.isShown || !view.screenRect().contains(x, y)) return null
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) touched(view.getChildAt(i), x, y)?.let { return it }
        return view.takeIf { it.isClickable }
    }

    /** The shown controls and texts of [screen] that are 0 px, off the screen or under another control, once it has loaded (its preloader covers it till then). */
    private fun misplaced(screen: Activity): List<String> {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            val faults = misplacedNow(screen)
            if (faults.isEmpty() || System.currentTimeMillis() > end) return faults
        }
    }

    private fun misplacedNow(screen: Activity): List<String> {
        frames()
        val root = screen.window.decorView
        val bounds = root.screenRect()
        val faults = mutableListOf<String>()
        fun check(view: View) {
            if (!view.isShown) return
            if (view.isClickable || view is TextView && view.text.isNotBlank()) {
                val rect = view.screenRect()
                val name = (if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)) +
                    ((view as? TextView)?.text?.let { " '$it'" } ?: "")
                when {
                    rect.isEmpty -> faults += "$name is 0 px"
                    view.moves() -> Unit
                    !bounds.contains(rect) -> faults += "$name lies off the screen at $rect"
                    view.isClickable -> touched(root, rect.centerX(), rect.centerY())!!.let { hit ->
                        if (hit !== view && hit !in view.ancestors() && view !in hit.ancestors()) faults += "$name is under ${hit.javaClass.simpleName}"
                    }
                }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) check(view.getChildAt(i))
        }
        check(root)
        return faults.map { "${screen.javaClass.simpleName}: $it" }
    }

    /** Touches [id] at its centre: the control the touch reaches there is clicked; returns the screen it opens. */
    private fun tap(screen: Activity, id: Int): Activity? {
        val rect = screen.findViewById<View>(id).screenRect()
        val hit = touched(screen.window.decorView, rect.centerX(), rect.centerY())
        assertEquals(screen.resources.getResourceEntryName(id), hit?.let { screen.resources.getResourceEntryName(it.id) })
        hit!!.performClick()
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        return startNext(screen)
    }

    @Test
    fun everyScreenFromTheStartFitsAPhoneAndAnswersTouch() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val backend = TestBackend.restart()
        // a person lets the menu's screens use the location when they ask
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val faults = mutableListOf<String>()

        ShadowChoreographer.setPaused(true) // the menu's marquee runs only as the clock goes on
        val onboarding = launchApp()
        faults += misplaced(onboarding)
        val auth = tap(onboarding, R.id.continueButton)!!
        waitFor { auth.findViewById<TextView>(R.id.countryName).text.isNotEmpty() }
        faults += misplaced(auth)
        auth.findViewById<MaskedEditText>(R.id.loginInput).setText("501112233") // seed driver 1
        val confirm = tap(auth, R.id.loginButton)!!
        faults += misplaced(confirm)
        val cells = confirm.findViewById<LinearLayout>(R.id.codeLinearLayout)
        backend.lastCode("380501112233").forEachIndexed { i, digit -> (cells.getChildAt(i) as EditText).setText("$digit") }
        val menu = tap(confirm, R.id.confirmButton)!!
        waitFor { !menu.findViewById<View>(R.id.tileMenuBlockingPreloader).isShown }
        faults += misplaced(menu)

        listOf(R.id.tileMenuCellDaily, R.id.tileMenuCellInWork, R.id.tileMenuCellFilter, R.id.tileMenuCellProfile,
            R.id.tileMenuCellCalculate, R.id.tileMenuCellAdvert, R.id.tileMenuCellMaps, R.id.tileMenuCellExtraIncome,
            R.id.tileMenuCellMarket).forEach { tile ->
            var screen = tap(menu, tile)!!
            if (tile == R.id.tileMenuCellFilter) screen = startNext(screen.also { waitFor { it.isFinishing } })!! // restarts with the loaded filters
            faults += misplaced(screen)
            screen.finish()
        }
        assertEquals("", faults.joinToString("\n"))
    }
}
