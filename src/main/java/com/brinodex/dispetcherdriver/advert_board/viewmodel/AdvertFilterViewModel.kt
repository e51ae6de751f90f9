/*
 * Holds the editing state of an advert filter screen: a chosen category list, a location, and the
 * count of adverts that match them. Each location change, and each non-null setFilter, calls
 * updateNumberOfFilteredAds. That method rebuilds advertFilter from categories and the current
 * location and asks the repository for a count. Rebuilding advertFilter runs its observer, which
 * posts whether the location equals the device-derived default. The count subscription is kept in
 * compositeDisposable, and a failure becomes an error code on requestErrorEvent.
 */
package com.brinodex.dispetcherdriver.advert_board.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.advert_board.service.AdvertCategory
import com.brinodex.dispetcherdriver.advert_board.service.AdvertFilter
import com.brinodex.dispetcherdriver.advert_board.service.AdvertRepository
import com.brinodex.dispetcherdriver.advert_board.service.Location
import com.brinodex.dispetcherdriver.advert_board.service.LocationType
import com.brinodex.dispetcherdriver.geolocation.GeolocationService
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent

import kotlin.properties.Delegates

class AdvertFilterViewModel(
        app: Application,
        args: Bundle?
): BaseAndroidViewModel(app, args) {

    private val repository = AdvertRepository.getInstance()

    val requestErrorEvent = MutableLiveData<Int>()

    /**
     * Every assignment, including null, posts to filterLocationIsDefault; a null filter or one
     * without a location posts false, because defaultLocation is never null.
     */
    var advertFilter: AdvertFilter? by Delegates.observable<AdvertFilter?>(null) { property, oldValue, newValue ->
        defaultLocation.let{
            filterLocationIsDefault.postValue(newValue?.location == it)
        }
    }
    val filterLocationIsDefault = SingleLiveEvent<Boolean>()

    var categories = ArrayList<AdvertCategory>()

    private val defaultLocation: Location
    init {
        // The coordinates come from the last known location and stay null when none is known; the
        // country code comes from UserInfo.
        val location = GeolocationService.getLastLocation()
        defaultLocation = Location(
            UserInfo.countryAlpha2,
            null,
            location?.latitude(),
            location?.longitude(),
            LocationType.COUNTRY
        )
    }
    private val locationData = MutableLiveData<Location>(defaultLocation)
    val getLocationData: LiveData<Location>
        get() = locationData

    private val _numberOfFilteredAds = MutableLiveData<Long>(0)
    val numberOfFilteredAds: LiveData<Long>
        get() = _numberOfFilteredAds

    fun setFilter(advertFilter: AdvertFilter?) {
        this.advertFilter = advertFilter
        advertFilter?.let {
            categories = advertFilter.categories

            val location = advertFilter.location
            // A filter without a location keeps the location already shown instead of resetting it
            // to the default.
            if(location != null) {
                locationData.value = location
            }

            updateNumberOfFilteredAds()
        }
    }

    fun clearFilter() {
        categories = ArrayList()
        clearLocation()
    }

    fun updateLocation(location: Location) {
        locationData.value = location
        updateNumberOfFilteredAds()
    }

    /**
     * Set value of [_numberOfFilteredAds]
     */
    fun updateNumberOfFilteredAds() {
        // Assigning the property, rather than changing the old filter, triggers its observer, so
        // filterLocationIsDefault follows every recount.
        advertFilter = AdvertFilter(categories, locationData.value)
        compositeDisposable.add(
                repository.countAdvertList(advertFilter).subscribe(
                        {
                            _numberOfFilteredAds.postValue(it.count)
                        },
                        {
                            requestErrorEvent.value = it.processError()
                        }
                )
        )
    }

    fun clearLocation() {
        locationData.value = defaultLocation
        updateNumberOfFilteredAds()
    }
}
