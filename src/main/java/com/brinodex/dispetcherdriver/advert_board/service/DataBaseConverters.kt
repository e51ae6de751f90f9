/*
 * Room type converters that turn advert, phone, ticker, company and trial fields into single
 * strings and back. Category lists are stored as comma-joined enum names, location type and trial
 * state as enum names, and the other lists as Gson JSON. Each reader has to accept exactly what
 * its paired writer produces, so a change to one side of a pair needs the matching change on the
 * other. Nullable location type and ticker lists are written as the literal text "null" and read
 * back as null.
 */
package com.brinodex.dispetcherdriver.advert_board.service

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.Utils.TrialState
import com.brinodex.dispetcherdriver.tile_menu.server.CompanyManagerPhone
import com.brinodex.dispetcherdriver.tile_menu.server.TickerData
import java.lang.reflect.Type

class DataBaseConverters {
    /**
     * Gson writes these constants as "phone" and "country" instead of their Kotlin names.
     */
    enum class PhoneKeys {
        @SerializedName("phone")
        PHONE,

        @SerializedName("country")
        COUNTRY
    }

    /**
     * Reads the leading-comma text written below. For example, ",A,B" splits into "", "A" and "B",
     * and the empty piece is skipped. An unknown name makes valueOf throw, and text with no names
     * gives an empty list.
     */
    @TypeConverter
    fun arrayFromString(string: String) : ArrayList<AdvertCategory>?{
        val arrayList = arrayListOf<AdvertCategory>()
        string.split(",").forEach {
            if (it.isNotEmpty()) arrayList.add(AdvertCategory.valueOf(it))
        }
        return arrayList
    }

    /**
     * Null and an empty list are both stored as "", which reads back as an empty list.
     */
    @TypeConverter
    fun stringFromArray(array: ArrayList<AdvertCategory>?) : String {
        if (array == null) return ""
        var result = ""
        array.forEach {
            result += ",$it"
        }
        return result
    }

    /**
     * The "null" check pairs with stringFromLocationType, where toString on a null receiver yields
     * the text "null".
     */
    @TypeConverter
    fun locationTypeFromString(string: String) : LocationType? =
        if (string == "null") null else LocationType.valueOf(string)

    @TypeConverter
    fun stringFromLocationType(locationType: LocationType?) : String = locationType.toString()

    @TypeConverter
    fun phoneArrayFromString(json: String) : ArrayList<Phone>{
        // The TypeToken keeps the generic ArrayList<Phone> type so Gson builds Phone elements
        // rather than untyped maps.
        val type: Type = object : TypeToken<ArrayList<Phone>>() {}.type
        return Gson().fromJson(json, type)
    }

    @TypeConverter
    fun stringFromPhoneArray(phones: ArrayList<Phone>) : String {
        val json = Gson().toJson(phones)
        return json.toString()
    }

    @TypeConverter
    fun photosFromString(string: String) : ArrayList<AdvertPhoto> {
        val listOfMyClassObject = object : TypeToken<ArrayList<AdvertPhoto>>() {}.type
        return Gson().fromJson(string, listOfMyClassObject)
    }

    @TypeConverter
    fun stringFromPhotos(array: ArrayList<AdvertPhoto>?) : String{
        return Gson().toJson(array)
    }

    @TypeConverter
    fun advertQAArrayFromString(string: String) : ArrayList<AdvertQuestion> {
        val listOfMyClassObject = object : TypeToken<ArrayList<AdvertQuestion>>() {}.type
        return Gson().fromJson(string, listOfMyClassObject)
    }

    @TypeConverter
    fun stringFromAdvertQAArray(array: ArrayList<AdvertQuestion>?) : String{
        return Gson().toJson(array)
    }

    @TypeConverter
    fun trialStateFromString(string: String) : TrialState = TrialState.valueOf(string)

    @TypeConverter
    fun stringFromTrialState(trialState: TrialState) : String = trialState.name

    @TypeConverter
    fun tickerDataArrayFromString(json: String) : ArrayList<TickerData>?{
        val type: Type = object : TypeToken<ArrayList<TickerData>>() {}.type
        // The "null" text written by stringFromTickerDataArray is caught here and becomes null
        // before Gson is called.
        return if (json == "null") null else Gson().fromJson<ArrayList<TickerData>>(json, type)
    }

    @TypeConverter
    fun stringFromTickerDataArray(tickerData: ArrayList<TickerData>?) : String{
        return if (tickerData == null) "null" else Gson().toJson(tickerData)
    }

    @TypeConverter
    fun companyManagerPhoneArrayFromString(json: String) : ArrayList<CompanyManagerPhone> {
        val result = object : TypeToken<ArrayList<CompanyManagerPhone>>() {}.type
        return Gson().fromJson(json, result)
    }

    @TypeConverter
    fun stringFromCompanyManagerPhoneArray(companyManagerPhones: ArrayList<CompanyManagerPhone>) : String{
        return Gson().toJson(companyManagerPhones)
    }
}
