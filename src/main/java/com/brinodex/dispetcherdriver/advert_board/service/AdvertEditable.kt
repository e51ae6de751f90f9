/*
 * Mutable form model for creating or editing an advert. Gson reads and writes the private backing
 * fields through their SerializedName keys. Data binding reads the public Bindable properties,
 * whose setters write the backing field and then notify. The empty constructor starts a new
 * advert, while fill loads an existing Advert into the form.
 */
package com.brinodex.dispetcherdriver.advert_board.service

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.google.gson.annotations.SerializedName
import com.brinodex.dispetcherdriver.Utils.UserInfo

class AdvertEditable(
    @SerializedName("advertId")
    private var _advertId: Long?,
    @SerializedName("title")
    private var _title: String,
    @SerializedName("content")
    private var _content: String,
    @SerializedName("price")
    private var _price: Double?,
    @SerializedName("location")
    private var _location: Location?,
    @SerializedName("categories")
    private var _categories: ArrayList<AdvertCategory>,
    @SerializedName("photo")
    private var _photo: ArrayList<AdvertEditPhoto>,
    @SerializedName("currency")
    private var _currency: String
): BaseObservable() {

    /**
     * A new advert has a null id and empty text, and takes its currency from UserInfo.
     */
    constructor(): this(null, "", "", null, null, arrayListOf(), arrayListOf(), UserInfo.currency)

    /**
     * Describes one photo in the edit form together with the action it carries. src is typed Any,
     * and fill puts the existing photo's full value there.
     */
    data class AdvertEditPhoto(
        var action: PhotoAction? = null,
        var token: String? = null,
        var src: Any? = null,
        var photoCreated: Long? = null
    )

    fun fill(advertF: Advert) {
        advertId = advertF.advertId
        title = advertF.title
        content = advertF.content
        price = advertF.price
        location = advertF.location
        // The category list is assigned by reference and is shared with advertF, while photos get
        // a new list.
        categories = advertF.categories
        // Every existing photo becomes a KEEP entry with a null token and keeps its creation time.
        photos = ArrayList(advertF.photo.map {
            AdvertEditPhoto(PhotoAction.KEEP, null, it.full, it.photoCreated)
        })
        currency = advertF.currency
    }

    @get:Bindable
    var advertId: Long?
        get() = _advertId
        set(value) {
            // Each setter stores the value first and then notifies binding with a property id, so
            // bound views read the new value.
            _advertId = value
            notifyPropertyChanged(35)
        }

    @get:Bindable
    var title: String
        get() = _title
        set(value) {
            _title = value
            notifyPropertyChanged(35)
        }

    @get:Bindable
    var content: String
        get() = _content
        set(value) {
            _content = value
            notifyPropertyChanged(13)
        }

    @get:Bindable
    var price: Double?
        get() = _price
        set(value) {
            _price = value
            notifyPropertyChanged(32)
        }

    @get:Bindable
    var location: Location?
        get() = _location
        set(value) {
            _location = value
            notifyPropertyChanged(24)
        }

    @get:Bindable
    var categories: ArrayList<AdvertCategory>
        get() = _categories
        set(value) {
            _categories = value
            notifyPropertyChanged(10)
        }

    @get:Bindable
    var photos: ArrayList<AdvertEditPhoto>
        get() = _photo
        set(value) {
            _photo = value
            notifyPropertyChanged(30)
        }

    @get:Bindable
    var currency: String
        get() = _currency
        set(value) {
            _currency = value
            notifyPropertyChanged(14)
        }

}
