/*
 * Robolectric tests of the fuel-and-tariff calculator and of the route screen it opens, run
 * against a freshly restarted test backend with driver 1 logged in and fine location granted.
 * calculatorToOdesa builds the calculator, feeds it a simulated GPS fix near Kyiv and hands back a
 * city result for Odesa as the destination. routeScreen then waits for the calculator or trip
 * details screen to start the route activity and for a polyline to be drawn. The tests read map
 * annotations, camera state, view texts and the backend's stored state.
 */
package com.brinodex.dispetcherdriver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.brinodex.dispetcherdriver.Filter.FilterChooser
import com.brinodex.dispetcherdriver.Filter.FilterLocationCity
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view.CalculateFuelAndTariffActivity
import com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.view.RouteOnMapActivity
import com.brinodex.dispetcherdriver.trip.details.view.TripDetailsActivity
import com.brinodex.dispetcherdriver.trip.service.TripIdentification
import com.google.android.material.tabs.TabLayout
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import kotlin.math.abs

/**
 * The calculator routes from the device's position to a chosen city, and the route screen
 * draws that route on the map; a trip's route takes the fuel consumption set on it.
 */
@RunWith(RobolectricTestRunner::class)
class MapScreenTest {
    /**
     * Restarted per test object; JUnit builds a new object for each test method, so every test
     * starts on fresh backend state.
     */
    private val backend = TestBackend.restart()
    /**
     * A getter, so the service is fetched from app at each use rather than once when the test
     * object is built.
     */
    private val locationManager get() = app.getSystemService(LocationManager::class.java)

    @Before
    fun logIn() {
        // Each screen below opens as driver 1.
        storeLogin(backend, 1)
        // Granted together with the enabled GPS provider so the calculator can receive the
        // position simulated later.
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** Opens the calculator as the menu tile does, at a position near Kyiv, with Odesa as the destination. */
    private fun calculatorToOdesa(): CalculateFuelAndTariffActivity {
        // setup() runs the activity through create, start and resume.
        val screen = Robolectric.buildActivity(CalculateFuelAndTariffActivity::class.java,
            Intent(app, CalculateFuelAndTariffActivity::class.java)).setup().get()
        // The fix is simulated only after setup, once the screen is running.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 50.45
            longitude = 30.52
        })
        // A non-empty transport chooser text is the sign that the screen has loaded its data.
        waitUntil { screen.findViewById<TextView>(R.id.transportChooserTextView).text.isNotEmpty() }
        (screen.findViewById<ViewGroup>(R.id.transitionalPoints).getChildAt(1)).performClick()
        // Clicking the second row of the points list must start the city chooser for a result with
        // CHOOSE_CITY_REQUEST.
        val chooser = shadowOf(screen).nextStartedActivityForResult
        assertEquals(FilterChooser.CHOOSE_CITY_REQUEST, chooser.requestCode)
        // Cleared so that routeScreen later sees only the route activity the calculator starts.
        shadowOf(screen).clearNextStartedActivities()
        // Hands back result code 1 with Odesa; Point.fromLngLat takes longitude first, so 30.72 is
        // the longitude and 46.48 the latitude.
        shadowOf(screen).receiveResult(chooser.intent, 1,
            Intent().putExtra("location", FilterLocationCity("UA", "Odesa", Point.fromLngLat(30.72, 46.48))))
        return screen
    }

    /**
     * Works for any screen that starts the route activity, such as the calculator or trip details.
     */
    private fun routeScreen(from: Activity): RouteOnMapActivity {
        waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        // The cast fails the test if the started activity is not the route screen.
        val screen = startNext(from) as RouteOnMapActivity
        // The route is drawn asynchronously, so the screen counts as ready only once a polyline
        // exists.
        waitUntil { polylines(screen).isNotEmpty() }
        return screen
    }

    private fun mapView(screen: Activity) = screen.findViewById<MapView>(R.id.mapView)

    /**
     * Collects polylines across every annotation manager of the map.
     */
    private fun polylines(screen: Activity) = mapView(screen).annotations.managers
        .flatMap { it.annotations }.filterIsInstance<PolylineAnnotation>()

    private fun markers(screen: Activity) = mapView(screen).annotations.managers
        .flatMap { it.annotations }.filterIsInstance<PointAnnotation>()

    /**
     * Coordinates are compared to within 1e-4 degrees.
     */
    private fun near(expected: Double, actual: Double) = assertEquals(expected, actual, 1e-4)

    @Test
    fun fuelRouteFromHereToOdesaIsDrawnAndFramed() {
        val calculator = calculatorToOdesa()
        calculator.findViewById<EditText>(R.id.enterFuelConsumption).setText("30")
        calculator.findViewById<android.view.View>(R.id.calculateFuelOrTariff).performClick()
        val screen = routeScreen(calculator)

        val map = mapView(screen).getMapboxMap()
        // The route screen must load this map style.
        assertEquals("mapbox://styles/mapbox/outdoors-v11", map.getStyle()!!.styleURI)
        // single() fails the test unless exactly one polyline is drawn.
        val route = polylines(screen).single().options.points
        near(50.45, route.first().latitude()); near(30.52, route.first().longitude())
        near(46.48, route.last().latitude()); near(30.72, route.last().longitude())
        val ends = markers(screen).map { it.geometry }
        // Markers are checked in order: the start marker first, then the end marker, each placed
        // on a route end.
        assertEquals(listOf(route.first(), route.last()), ends)
        // The camera frames the route: its centre lies between the two cities.
        val center = map.cameraState.center
        // 30.62 is the mean of the two longitudes, 30.52 and 30.72.
        assertTrue(center.latitude() in 46.48..50.45 && abs(center.longitude() - 30.62) < 0.5)
        val zoom = map.cameraState.zoom
        screen.findViewById<android.view.View>(R.id.zoomInButton).performClick()
        // One click on the zoom-in button raises the camera zoom by exactly 1.
        assertEquals(zoom + 1, map.cameraState.zoom, 1e-9)
        // 441.7 km at 30 l/100 km: 132.51 l of diesel at 52.9 a litre.
        assertEquals("7,009.61 UAH / 132.51 L", screen.findViewById<TextView>(R.id.calculationValue).text.toString())
        // A station sells diesel for less: its link opens in the browser.
        screen.findViewById<android.view.View>(R.id.sponsorButton).performClick()
        // The sponsor link must point to the backend's place page.
        assertEquals(backend.baseUrl() + "/places/1/", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun withoutConsumptionOnlyTheRouteIsAsked() {
        val calculator = calculatorToOdesa()
        // No consumption is typed here, so only the route is requested.
        calculator.findViewById<android.view.View>(R.id.calculateFuelOrTariff).performClick()
        val screen = routeScreen(calculator)
        assertEquals(screen.getString(R.string.button_route_details),
            screen.findViewById<TextView>(R.id.simpleToolbarCenterText).text.toString())
        // Without a consumption value there is no price, so the result field stays hidden.
        assertFalse(screen.findViewById<android.view.View>(R.id.calculationValue).isShown)
        // Only the start and end markers are drawn.
        assertEquals(2, markers(screen).size)
    }

    @Test
    fun tariffTabPricesTheRouteForTheChosenTransport() {
        val calculator = calculatorToOdesa()
        // The tab at index 1 switches the calculator to the tariff.
        calculator.findViewById<TabLayout>(R.id.fuelAndTariffTabLayout).getTabAt(1)!!.select()
        calculator.findViewById<android.view.View>(R.id.calculateFuelOrTariff).performClick()
        val screen = routeScreen(calculator)
        // 20 t board at 1.5 a tonne-kilometre.
        val value = screen.findViewById<TextView>(R.id.calculationValue).text.toString()
        // The value is passed as the failure message, so a failing run shows the whole text.
        assertTrue(value, value.startsWith("≈ 13,250.69") && value.contains("(30.00 UAH/"))
    }

    @Test
    fun aDestinationIsNeededBeforeAnyRequest() {
        // The alert plays the notification sound first, and shows only when there is one.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // No position is simulated and no destination is chosen before the click.
        val calculator = Robolectric.buildActivity(CalculateFuelAndTariffActivity::class.java,
            Intent(app, CalculateFuelAndTariffActivity::class.java)).setup().get()
        waitUntil { calculator.findViewById<TextView>(R.id.transportChooserTextView).text.isNotEmpty() }
        calculator.findViewById<android.view.View>(R.id.calculateFuelOrTariff).performClick()
        // Leaves time for the sound and then the dialog.
        settle(300)
        val alert = visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(alert.toString(), calculator.getString(R.string.alert_calculate_null_title) in alert)
        // No screen may start without a destination.
        assertEquals(null, shadowOf(calculator).peekNextStartedActivity())
    }

    @Test
    fun aTripsRouteIsRecomputedWithTheConsumptionSetOnIt() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // TripDetailsActivity.newIntent builds the intent from a TripIdentification.
        val details = Robolectric.buildActivity(TripDetailsActivity::class.java,
            TripDetailsActivity.newIntent(app, TripIdentification(105, 1, 1))).setup().get()
        // Waits for the trip's route length as the sign that the trip has loaded.
        waitUntil { details.findViewById<TextView>(R.id.routeLength).text.isNotEmpty() }
        details.findViewById<android.view.View>(R.id.calculateFuel).performClick()
        val screen = routeScreen(details)
        val value = screen.findViewById<TextView>(R.id.calculationValue)
        // Before any consumption is set, no price is shown.
        assertFalse(value.isShown)

        // Vinnytsia to Kyiv is 200.0 km: 60.01 l of diesel at 52.9 a litre at 30 l/100 km, then at 25.
        for ((button, consumption, expected) in listOf(Triple(R.id.setConsumptionButton, "30", "3,174.37 UAH / 60.01 L"),
                Triple(R.id.editConsumptionButton, "25", "2,645.31 UAH / 50.01 L"))) {
            // The first pass sets a consumption of 30 and the second edits it to 25; each waits
            // for its own price text.
            screen.findViewById<android.view.View>(button).performClick()
            val alert = ShadowDialog.getLatestDialog()
            alert.findViewById<EditText>(R.id.fuelConsumptionValue).setText(consumption)
            alert.findViewById<android.view.View>(R.id.fuelConsumptionApply).performClick()
            waitUntil { value.isShown && value.text.toString() == expected }
        }
        // The backend must end up holding the last applied value, 25, on driver 1's first
        // transport.
        waitUntil { backend.state().driver(1).transports[0].fuelConsumption == 25.0 }
    }
}
