/*
 * Backs the screen for posting or editing an advert: it loads an editable advert through
 * AdvertRepository and keeps a local photo list that the layout mirrors. setPhoto, clearPhoto and
 * setPhotos change the private photos list, which photosLiveData exposes as the same object.
 * saveAdvert needs the advert loaded, copies the photos into it, then posts or edits, reporting
 * through finishEvent and requestErrorEvent.
 */
package com.brinodex.dispetcherdriver.advert_board.viewmodel

import android.app.Application
import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.brinodex.dispetcherdriver.call
import com.brinodex.dispetcherdriver.Filter.FilterLocation
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.advert_board.service.AdvertEditable
import com.brinodex.dispetcherdriver.advert_board.service.AdvertRepository
import com.brinodex.dispetcherdriver.advert_board.service.Location
import com.brinodex.dispetcherdriver.advert_board.service.PhotoAction
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent

import io.reactivex.rxkotlin.addTo

class PostAdvertViewModel(application: Application, extras: Bundle?) : BaseAndroidViewModel(application, extras) {
    private val repository = AdvertRepository.getInstance()

    val requestErrorEvent = MutableLiveData<Int>()
    val finishEvent = SingleLiveEvent<Int>()
    /**
     * Null only when extras is null, since Bundle.getLong gives 0 for a missing key; saveAdvert
     * posts when advertId is null.
     */
    val advert: LiveData<AdvertEditable> = repository.getEditableAdvert(extras?.getLong("advertId"))


    /**
     * isNewPhoto decides in clearPhoto whether a photo is dropped from the list or kept and marked
     * REMOVE.
     */
    data class ViewModelAdvertPhoto(var photoSrc: Any? = null,
                                    var token: String? = null,
                                    var previousPhotoSrc: Any? = null,
                                    var action: PhotoAction = PhotoAction.EDIT,
                                    val isNewPhoto: Boolean = true)

    val photosLiveData: LiveData<ArrayList<ViewModelAdvertPhoto>> = MutableLiveData()
    /**
     * photosLiveData holds this same list object, so in-place changes show through it once
     * observers are notified.
     */
    private val photos = ArrayList<ViewModelAdvertPhoto>()

    var uploading = false

    fun setPhotos(newPhotos: ArrayList<ViewModelAdvertPhoto>) {
        photos.clear()
        photos.addAll(newPhotos)
        (photosLiveData as MutableLiveData).value = photos
    }

    fun setPhoto(inLayoutPosition: Int, token: String?, photoSrc: Any?) {
        // Photos marked as removed are hidden in the layout, so skip them to find the real index
        var layoutPosition = inLayoutPosition
        var fakeIndex = 0
        // With photos [REMOVE, B, C] and position 1: index 0 is REMOVE so the target becomes 2,
        // index 1 is B, and the loop stops at index 2, C, the second visible photo.
        while (fakeIndex < layoutPosition || (fakeIndex < photos.size && photos[fakeIndex].action == PhotoAction.REMOVE)) {
            val photo = photos[fakeIndex]
            if (photo.action == PhotoAction.REMOVE) layoutPosition++
            fakeIndex++
        }
        // Reaching the end means the position is just past the last visible photo, so a new photo
        // is appended.
        if (fakeIndex < photos.size) {
            photos[fakeIndex].apply {
                this.photoSrc = photoSrc
                previousPhotoSrc = photoSrc
                this.token = token
                action = PhotoAction.EDIT
            }
        } else
            photos.add(ViewModelAdvertPhoto(photoSrc = photoSrc, token = token, previousPhotoSrc = photoSrc))
        (photosLiveData as MutableLiveData).call()
    }

    val chooseCityEvent = SingleLiveEvent<Any>()

    /**
     * The currency picker is shown only when the user's country offers more than one market
     * currency.
     */
    private val canChooseCurrency = UserInfo.country.availableTRMarketCurrencies.size > 1
    val chooseCurrencyVisibility = if (canChooseCurrency) View.VISIBLE else View.INVISIBLE
    val currency = Transformations.map(advert) { advert ->
        Pair(advert.currency, canChooseCurrency)
    }

    fun chooseCity() {
        chooseCityEvent.call()
    }

    val startImageLoad: SingleLiveEvent<Pair<Int, ArrayList<ViewModelAdvertPhoto>>> = SingleLiveEvent()

    fun startImageLoad(photoIndex:Int){
        // Each entry is a data-class copy, so the receiver can change fields without touching this
        // list, though photoSrc objects are shared.
        val copy = ArrayList<ViewModelAdvertPhoto>(photos.size)
        (0 until photos.size).forEach {
            copy.add(photos[it].copy())
        }
        startImageLoad.value = Pair(photoIndex, copy)
    }

    fun saveAdvert() {
        // Throws if the advert has not loaded yet.
        val editableAdvert = advert.value!!
        if (editableAdvert.advertId == null) {
            // A new advert sends only photo tokens.
            val result = editableAdvert.apply { photos = ArrayList(this@PostAdvertViewModel.photos.map { AdvertEditable.AdvertEditPhoto(token = it.token) }) }
            val disposable = repository.postAdvert(result, finishEvent, requestErrorEvent)
            disposable?.addTo(compositeDisposable)
        } else {
            // An existing advert also sends each photo's action, so removals go with the request.
            convertPhotosForEdit(editableAdvert)
            val disposable = repository.editAdvert(editableAdvert, finishEvent, requestErrorEvent)
            disposable?.addTo(compositeDisposable)
        }
    }

    private fun convertPhotosForEdit(advert: AdvertEditable) {
        advert.photos = ArrayList(photos.map { AdvertEditable.AdvertEditPhoto(it.action, it.token) })
    }

    fun setCity(location: FilterLocation) {
        val city = location.cityName
        val country = location.country
        // Changes the advert in place without reassigning the value, so advert observers are not
        // notified.
        advert.value?.location = Location(country = country, city = city, lat = location.lat, lon = location.lon)
    }

    fun clearPhoto(number: Int) {
        if (uploading) return
        // Existing photos stay as REMOVE so the edit request can carry them; new photos are simply
        // dropped.
        if (photos[number].isNewPhoto) photos.removeAt(number)
        else photos[number].action = PhotoAction.REMOVE
        (photosLiveData as MutableLiveData).call()
    }

    fun setCurrency(currency: String) {
        val advert = (advert as MutableLiveData)
        advert.value?.currency = currency
        // Reassigning the same object notifies observers, which also re-emits the currency pair.
        advert.value = advert.value
    }
}
