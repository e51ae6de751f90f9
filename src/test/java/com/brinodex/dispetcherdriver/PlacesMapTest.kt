/*
 * Drives the truck places map against TestBackend with a simulated GPS fix. The map loads places
 * for each visible window, a category button narrows both the markers and the list, and a tapped
 * place fills the bottom sheet and can draw a route. From there a place leads on to its coupon,
 * its reviews and a bug report. openMap is the shared entry point: it fixes the location, centres
 * the map, zooms out and waits for parking markers, and openFuelPlace builds on it. Results are
 * checked on screen and in backend.state() or backend.lastBody.
 */
package com.brinodex.dispetcherdriver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinodex.dispetcherdriver.CustomDrawables.CustomMarker
import com.brinodex.dispetcherdriver.Places.PlaceType
import com.brinodex.dispetcherdriver.Push.Push
import com.brinodex.dispetcherdriver.TruckMaps.CouponActivity
import com.brinodex.dispetcherdriver.TruckMaps.CouponReviewActivity
import com.brinodex.dispetcherdriver.TruckMaps.MarkerModel
import com.brinodex.dispetcherdriver.TruckMaps.PlaceBugReportActivity
import com.brinodex.dispetcherdriver.TruckMaps.PostTruckMapsFeedbackActivity
import com.brinodex.dispetcherdriver.TruckMaps.TruckMapsActivity
import com.brinodex.dispetcherdriver.TruckMaps.TruckMapsFeedbackActivity
import com.brinodex.dispetcherdriver.TruckMaps.TruckMapsUtils.WindowQueriesStructure
import com.brinodex.dispetcherdriver.feedback.FeedbackData
import com.pixplicity.sharp.SharpDrawable
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** The places map, its category filter, a place's info and route, its coupon, reviews and bug report. */
@RunWith(RobolectricTestRunner::class)
class PlacesMapTest {
    private val backend = TestBackend.restart()
    private val locationManager get() = app.getSystemService(LocationManager::class.java)

    /**
     * Runs before each test. It stores driver 1's login, grants fine location and enables GPS, so
     * the map can take the fix that openMap simulates.
     */
    @Before
    fun logIn() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the alerts' notification sound
        storeLogin(backend, 1)
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** As waitUntil, with the clock running, so that animations on the way end. */
    private fun waitRunning(done: () -> Boolean) = waitUntil {
        // Each poll advances the main looper by 50 ms, so delayed work and animations move forward
        // between checks of done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /**
     * The style of this map holds the marker sources that markers reads, one source per name whose
     * fourth underscore-separated part is the place type.
     */
    private fun map(screen: Activity) = screen.findViewById<MapView>(R.id.mapView).getMapboxMap()

    /** The ids of the places a type's markers show (the selected one included). */
    private fun markers(screen: Activity, type: String) = map(screen).getStyle()!!.sources
        .filterKeys { it.split("_").getOrNull(3) == type }.values
        .flatMap { it.features }.map { it.getStringProperty("id").toLong() }.sorted()

    /** Opens the map as the menu's tile does, at the device's position in Kyiv, and zooms out once. */
    private fun openMap(): TruckMapsActivity {
        // Built with a bare intent, as the menu's tile starts it.
        val screen = Robolectric.buildActivity(TruckMapsActivity::class.java,
            Intent(app, TruckMapsActivity::class.java)).setup().get()
        // This fix becomes the device position: the current-location button centres on it, and the
        // route test expects the route to start there.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 50.45
            longitude = 30.52
        })
        // Waits until the screen has its mapUI, which the buttons and markers below act on.
        waitUntil { screen.mapUI != null }
        // The map asks for the places of a window at most every 200 ms.
        settle(300)
        // Centres the map on the simulated fix, then waits past the query interval so that the new
        // window is asked for.
        screen.findViewById<View>(R.id.currentLocationButton).performClick()
        settle(300)
        // Zooming out widens the window so that the places around the fix fall inside it. Parking
        // markers appearing shows that the window's answer has come.
        screen.findViewById<View>(R.id.zoomOutButton).performClick()
        waitUntil { markers(screen, "parking").isNotEmpty() }
        return screen
    }

    /** Taps the first row of the places list. */
    private fun tapFirstPlace(screen: TruckMapsActivity) {
        val list = screen.findViewById<RecyclerView>(R.id.placesList)
        waitRunning { list.childCount > 0 }
        val row = list.getChildAt(0)
        // The row's left and top are relative to the RecyclerView, so this is the row's centre in
        // the list's own coordinates, where dispatchTouchEvent expects it.
        val (x, y) = row.left + row.width / 2f to row.top + row.height / 2f
        val time = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same point, 50 ms apart, go through the list's own touch
        // handling instead of performClick on the row.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // The place name appearing in the bottom sheet shows that the tap opened a place.
        waitRunning { screen.findViewById<TextView>(R.id.placeName).text.isNotEmpty() }
    }

    /** Picks the fuel category and the nearest fuel place in its list. */
    private fun openFuelPlace(): TruckMapsActivity {
        val screen = openMap()
        // Choosing fuel first makes the list's first row a fuel place.
        screen.findViewById<View>(R.id.fuel).performClick()
        tapFirstPlace(screen)
        return screen
    }

    /**
     * Waits until from has started an activity, then builds that activity with startNext.
     */
    private fun next(from: Activity): Activity {
        waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        return startNext(from)!!
    }

    @Test
    fun windowQueriesKeepTheirTypeAndDropLateAnswersAndMarkersScaleWhole() {
        val screen = Robolectric.buildActivity(TruckMapsActivity::class.java, Intent(app, TruckMapsActivity::class.java)).setup().get()
        // The bounds stay null until the map can report them. Every query below uses them as its
        // window.
        waitUntil { screen.mapUI?.getCoordinateBoundsWithZoom() != null }
        val window = screen.mapUI.getCoordinateBoundsWithZoom()!!.bounds
        val queries = WindowQueriesStructure(screen)
        queries.onZoomChange(10.0, PlaceType.PARKING) // nothing asked yet
        // Three queries of the same type and zoom. Their ids are kept so that an answer arriving
        // after the queue is dropped can be tried.
        val dropped = (1..3).map { queries.addQuery(PlaceType.PARKING, 10.0, window) }
        queries.onZoomChange(12.0, PlaceType.PARKING) // a zoom far off drops the queue
        queries.addQuery(PlaceType.PARKING, 12.0, window)
        // setQueryResponse returns false for a query from the dropped queue, so its late answer is
        // not applied.
        assertFalse(queries.setQueryResponse(dropped.last(), "[]"))
        // The 1000th query of the first type is still of that type.
        assertTrue((1..1000).map { queries.addQuery(PlaceType.FUEL, 10.0, window) }.all { it < 1000 })

        // A marker scaled by a half keeps the shape of its whole canvas.
        val marker = CustomMarker(MarkerModel(Point.fromLngLat(30.52, 50.45), 1, false, 10, 4.5, PlaceType.FUEL))
        // bitmap is the marker at full scale. Integer division makes the expected size exact, so a
        // 101 by 120 canvas at half scale must be 50 by 60.
        val whole = marker.bitmap
        val half = marker.getBitmap(0.5f)
        assertEquals(whole.width / 2 to whole.height / 2, half.width to half.height)
    }

    @Test
    fun aCategoryShowsItsPlacesInTheWindowAndAPlaceOpensWithItsRoute() {
        val screen = openMap()
        // Before any category is chosen, the window holds fuel place 1 and food place 3.
        assertEquals(listOf(1L), markers(screen, "fuel"))
        assertEquals(listOf(3L), markers(screen, "food"))

        // Choosing fuel narrows both the places list and the markers.
        screen.findViewById<View>(R.id.fuel).performClick()
        // the list and the window's markers come by separate requests; the markers of all types change at once
        waitUntil { screen.findViewById<TextView>(R.id.places_value).text == "3" && markers(screen, "parking").isEmpty() }
        // After the wait above shows the parking markers gone, fuel place 1 is still marked.
        assertEquals(listOf(1L), markers(screen, "fuel"))
        tapFirstPlace(screen)
        // The texts found are passed as the assertion's message, so a failure prints what the
        // sheet showed.
        val texts = visibleTexts(screen.findViewById(R.id.bottom_sheet))
        assertTrue(texts.toString(), texts.containsAll(listOf("Fuel station on Peremohy", "Kyiv, Peremohy Ave 12",
            "380441234567", "peremohy@fuel.example")))

        // The route from the device to the place is drawn.
        screen.findViewById<View>(R.id.wayButton).performClick()
        // The route is drawn as an annotation, not as a style source, so it is read from the
        // annotation plugin's managers.
        val annotations = screen.findViewById<MapView>(R.id.mapView).annotations
        waitUntil { annotations.managers.flatMap { it.annotations }.any { it is PolylineAnnotation } }
        // single also fails if more than one route line is drawn.
        val route = annotations.managers.flatMap { it.annotations }.filterIsInstance<PolylineAnnotation>().single().options.points
        // The route starts at the simulated device fix and ends at the place's position, 50.4545
        // and 30.512.
        assertEquals(listOf(50.45, 30.52, 50.4545, 30.512),
            listOf(route.first().latitude(), route.first().longitude(), route.last().latitude(), route.last().longitude()))
    }

    @Test
    fun theDiscountPushOpensItsPlace() {
        // The push's data carries fuel place 1's id and position, and push.intent is the intent
        // that opening it starts.
        val push = Push(JSONObject("""{"type": "discountPlacePush", "title": "Discount", "alert": "5% off fuel",
            "data": {"placeId": "1", "lat": 50.4545, "lon": 30.512}, "sound": "default"}"""))
        val screen = Robolectric.buildActivity(TruckMapsActivity::class.java, push.intent).setup().get()
        // Waits with the clock running until a place is shown, then checks that it is the one from
        // the push.
        waitRunning { screen.findViewById<TextView>(R.id.placeName).text.isNotEmpty() }
        assertEquals("Fuel station on Peremohy", screen.findViewById<TextView>(R.id.placeName).text.toString())
    }

    @Test
    fun thePlacesCouponIsShownAndItsReviewPosted() {
        val screen = openFuelPlace()
        // The coupon is a separate activity, taken with next.
        screen.findViewById<View>(R.id.getCouponButton).performClick()
        val coupon = next(screen) as CouponActivity
        // The barcode is drawn as a SharpDrawable rather than as a bitmap.
        assertTrue(coupon.findViewById<ImageView>(R.id.barcode).drawable is SharpDrawable)
        // The place's photo has come.
        waitUntil { coupon.findViewById<View>(R.id.imageProgressBar).visibility == View.GONE }
        assertEquals("Fuel station on Peremohy", coupon.findViewById<TextView>(R.id.placeName).text.toString())

        // Going back from the coupon starts the review screen instead of only closing the coupon.
        coupon.onBackPressed()
        val review = next(coupon) as CouponReviewActivity
        // The review screen's button leads to the screen where feedback on the place is posted.
        review.findViewById<View>(R.id.button).performClick()
        val post = next(review) as PostTruckMapsFeedbackActivity
        post.findViewById<EditText>(R.id.commentEditText).setText("The discount was given at the till.")
        post.findViewById<View>(R.id.postCommentButton).performClick()
        // The post screen finishes once the review is sent, so the backend state can be read after
        // that.
        waitUntil { post.isFinishing }
        // The place's reviews are stored under fuel1. single picks driver 1's own review and fails
        // if there is none or more than one.
        val mine = backend.state().placeReviews["fuel1"]!!.single { it["driverId"].asLong == 1L }
        // The test sets only the comment; the rating of 4 is what the screens send without the
        // test choosing one.
        assertEquals(listOf("4", "The discount was given at the till."), listOf(mine["rating"].asString, mine["text"].asString))
    }

    @Test
    fun thePlacesReviewsAreListedAndAMistakeReported() {
        val screen = openFuelPlace()
        screen.findViewById<View>(R.id.allReviewsLayout).performClick()
        val reviews = next(screen) as TruckMapsFeedbackActivity
        val list = reviews.findViewById<ListView>(R.id.feedbackList)
        // The list fills asynchronously, so the wait lasts until both of the place's reviews have
        // arrived.
        waitUntil { list.adapter.count == 2 }
        assertEquals(listOf("The queue at night is long.", "Clean diesel and a wide entrance for trucks."),
            (0 until 2).map { (list.adapter.getItem(it) as FeedbackData).comment })

        // The bug report is started from the map screen, which is still open under the reviews
        // list.
        screen.findViewById<View>(R.id.bugReportButton).performClick()
        val report = next(screen) as PlaceBugReportActivity
        // Sending with an empty text must make no reportPlace request. The settle gives such a
        // request time to show if one were made.
        report.findViewById<View>(R.id.postBugReportButton).performClick()
        settle(300)
        assertEquals(null, backend.lastBody("reportPlace"))
        report.findViewById<EditText>(R.id.bugEditText).setText("The station is closed for repairs.")
        report.findViewById<View>(R.id.postBugReportButton).performClick()
        // The success view appears once the report is accepted, after which the backend holds
        // exactly one report.
        waitUntil { report.findViewById<View>(R.id.succeessReport).visibility == View.VISIBLE }
        assertEquals("The station is closed for repairs.", backend.state().placeReports.single()["text"].asString)
    }
}
