/*
 * Lets the user edit an advert filter (location and categories) and hands the finished filter back
 * to the calling screen. onCreate binds the layout to AdvertFilterViewModel and seeds it from the
 * "advertFilter" extra. It then wires the location dialog, category tags and buttons. Location
 * picks flow either straight into viewModel.updateLocation or through FilterChooser and
 * onActivityResult. The view model's getLocationData observer mirrors each accepted location into
 * filterLocation, which goToLocationChooser sends to the chooser as the starting value.
 */
package com.brinodex.dispetcherdriver.advert_board.view

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.android.flexbox.FlexboxLayout
import com.brinodex.dispetcherdriver.AlertDialogManager
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.categoryToString
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.Filter.FilterChooser
import com.brinodex.dispetcherdriver.Filter.FilterLocation
import com.brinodex.dispetcherdriver.Filter.FilterLocationCountry
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.advert_board.service.AdvertCategory
import com.brinodex.dispetcherdriver.advert_board.service.AdvertFilter
import com.brinodex.dispetcherdriver.advert_board.service.Location
import com.brinodex.dispetcherdriver.advert_board.service.LocationType
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertFilterViewModel
import com.brinodex.dispetcherdriver.geolocation.GeolocationService
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity

class AdvertFilterActivity : BaseMvvmActivity<AdvertFilterViewModel>() {

    companion object {
        /**
         * Passed to setResult as the result code by both the results button and the clear button.
         * A caller tells them apart only by whether the returned Intent is present.
         */
        const val ADVERT_FILTER_RESULT_CODE = 2853
    }


    /**
     * Assigned only inside the getLocationData observer. It holds the current location in the
     * FilterLocationCountry shape that FilterChooser receives.
     */
    lateinit var filterLocation : FilterLocation

    /**
     * Built lazily on the first tap of locationLayout, then reused. It offers current location,
     * city or country as the location source.
     */
    private val chooseLocationDialog: AlertDialog by lazy {
        val dialogBuilder = android.app.AlertDialog.Builder(this)
        val inflater = layoutInflater

        val dialogView = inflater.inflate(R.layout.advert_filter_choose_from, null)
        dialogBuilder.setView(dialogView)

        val alertDialog = dialogBuilder.create()

        // The current-location row depends on ACCESS_FINE_LOCATION being granted at the moment the
        // dialog is first built. Because the dialog is lazy, a later change in permission does not
        // update the row.
        dialogView.findViewById<View>(R.id.currentLocation).showIf(ApplicationGlobals.getInstance().isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION))
        dialogView.findViewById<View>(R.id.currentLocation).setOnClickListener {
            // With no last known fix the click does nothing and the dialog stays open. Current
            // location keeps a null city, while chooser results get "" in updateLocation.
            val lastLocation = GeolocationService.getLastLocation() ?: return@setOnClickListener
            viewModel.updateLocation(
                Location(UserInfo.countryAlpha2, null, lastLocation.latitude(),
                    lastLocation.longitude(), LocationType.CURRENT_LOCATION))
            alertDialog.dismiss()
        }

        dialogView.findViewById<View>(R.id.selectCity).setOnClickListener {
            goToLocationChooser(FilterChooser.CHOOSE_CITY_REQUEST, FilterLocation.Type.CITY)
            alertDialog.dismiss()
        }

        dialogView.findViewById<TextView>(R.id.selectCountry).setOnClickListener {
            goToLocationChooser(FilterChooser.CHOOSE_COUNTRY_REQUEST, FilterLocation.Type.COUNTRY)
            alertDialog.dismiss()
        }

        val displayMetrics = DisplayMetrics()
        val display = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        display.defaultDisplay.getMetrics(displayMetrics)
        val lp = android.view.WindowManager.LayoutParams()
        lp.copyFrom(alertDialog.window?.attributes?: null)
        display.defaultDisplay.getMetrics(displayMetrics)
        // The dialog is sized to 80% of the screen width, e.g. 1080 px wide gives (1080 *
        // 0.8f).toInt() = 864 px.
        lp.width = (displayMetrics.widthPixels * 0.8f).toInt()
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        alertDialog.window?.attributes = lp
        alertDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var binding =
            DataBindingUtil.setContentView<com.brinodex.dispetcherdriver.databinding.ActivityAdvertFilterBinding>(this, R.layout.activity_advert_filter)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel


        // The filter is used twice: it seeds the view model and it pre-checks the category tags
        // below. Without it, only the filtered-ads count is refreshed.
        val filter: AdvertFilter? = (intent?.extras?.getSerializable("advertFilter") as? AdvertFilter)
        if (filter != null)
            viewModel.setFilter(filter)
        else
            viewModel.updateNumberOfFilteredAds()


        binding.locationLayout.setOnClickListener {
            chooseLocationDialog.show()
        }
        binding.resultsButton.setOnClickListener {
            // Returns the view model's current advertFilter under the same "advertFilter" key this
            // screen reads on start.
            setResult(ADVERT_FILTER_RESULT_CODE, Intent().putExtra("advertFilter", viewModel.advertFilter))
            finish()
        }

        viewModel.getLocationData.observe(this, Observer { location ->
            val filterLocationCountry = FilterLocationCountry(location.country)
            filterLocationCountry.cityName = location.city
            filterLocationCountry.lat = location.lat
            filterLocationCountry.lon = location.lon
            // Converts the service LocationType into the string form FilterLocation uses.
            // CURRENT_LOCATION maps to CURRENT_POSITION, and a null type stays null.
            filterLocationCountry.type = when (location.type) {
                LocationType.COUNTRY -> FilterLocation.Type.COUNTRY.stringRepresentationType
                LocationType.CITY -> FilterLocation.Type.CITY.stringRepresentationType
                LocationType.CURRENT_LOCATION -> FilterLocation.Type.CURRENT_POSITION.stringRepresentationType
                null -> null
            }
            filterLocation = filterLocationCountry
        })

        val checkboxContainer: FlexboxLayout = findViewById(R.id.category_tags)
        // One checkable tag is inflated per AdvertCategory value, in enum order.
        for (entry in AdvertCategory.values()) {
            val checkBox = LayoutInflater.from(this).inflate(R.layout.checkable_tag,
                checkboxContainer, false) as CheckBox
            checkBox.text = categoryToString(entry)
            if (filter != null && filter.categories.contains(entry)) {
                // The checked state is set before the listener is attached, so pre-checking does
                // not rewrite viewModel.categories or trigger a recount.
                checkBox.isChecked = true
            }
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // A new list is built and assigned instead of changing the existing one, so
                    // viewModel.categories goes through its setter. The contains checks stop
                    // duplicates and removals of absent entries.
                    if (!viewModel.categories.contains(entry)) {
                        val mutableList = ArrayList(viewModel.categories)
                        mutableList.add(entry)
                        viewModel.categories = mutableList
                    }
                } else {
                    if (viewModel.categories.contains(entry)) {
                        val mutableList = ArrayList(viewModel.categories)
                        mutableList.remove(entry)
                        viewModel.categories = mutableList
                    }
                }
                checkBox.typeface = if (isChecked) Typeface.DEFAULT_BOLD else Typeface.SANS_SERIF
                viewModel.updateNumberOfFilteredAds()
            }
            checkboxContainer.addView(checkBox)
        }

        binding.clearFilter.setOnClickListener {
            // Sends the result code with no data Intent, so the caller gets null data.
            setResult(ADVERT_FILTER_RESULT_CODE)
            finish()
        }

        // The clearLocation icon is hidden while the location is the default and shown otherwise.
        viewModel.filterLocationIsDefault.observe(this, Observer { locationIsDefault ->
            findViewById<ImageView>(R.id.clearLocation)
                .visibility = if (locationIsDefault) View.GONE else View.VISIBLE
        })

        viewModel.requestErrorEvent.observe(this, Observer {
            AlertDialogManager.getInstance().showAlertForErrorCode(this, it) { }
        })
    }

    /**
     * Relies on filterLocation already being set by the getLocationData observer. "withoutRadius"
     * is passed as true to the chooser.
     */
    private fun goToLocationChooser(requestCode: Int, chooserType: FilterLocation.Type) {
        val intent = Intent(this, FilterChooser::class.java)
        intent.putExtra("chooserType", chooserType)
        intent.putExtra("location", filterLocation)
        intent.putExtra("withoutRadius", true)
        startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.slide_up_in, R.anim.do_nothing)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only city and country chooser results with data are handled; anything else, including a
        // cancelled pick with no data, is ignored.
        if ((requestCode == FilterChooser.CHOOSE_CITY_REQUEST || requestCode == FilterChooser.CHOOSE_COUNTRY_REQUEST) && data != null) {
            val location = data?.extras?.get("location")

            // The request code picks the type: CHOOSE_CITY_REQUEST gives CITY and every other
            // handled code gives COUNTRY.
            updateLocation(location as FilterLocationCountry,
                if (requestCode == FilterChooser.CHOOSE_CITY_REQUEST) LocationType.CITY else LocationType.COUNTRY)
        }
    }

    private fun updateLocation(filterLocation: FilterLocationCountry, type: LocationType) {
        // A missing city name becomes "", so a country pick reaches the view model with an empty
        // city.
        viewModel.updateLocation(Location(filterLocation.country, filterLocation.cityName?: "",
            filterLocation.lat, filterLocation.lon, type))

    }
}
