/*
 * Advert categories, each mapped by Gson from a lowercase JSON name. The first sixteen constants
 * cover goods and services, and the rest are truck brands.
 */
package com.brinodex.dispetcherdriver.advert_board.service

import com.google.gson.annotations.SerializedName

/**
 * Advert holds a list of these, so one advert can carry a goods category and a brand, for example
 * TRUCKS and VOLVO.
 */
enum class AdvertCategory {
    @SerializedName("trucks")
    TRUCKS,
    @SerializedName("trailers")
    TRAILERS,
    @SerializedName("semitrailers")
    SEMITRAILERS,
    @SerializedName("spares")
    SPARES,
    @SerializedName("fuel")
    FUEL,
    @SerializedName("consumables")
    CONSUMABLES,
    @SerializedName("tires")
    TIRES,
    @SerializedName("disks")
    DISKS,
    @SerializedName("wheels")
    WHEELS,
    @SerializedName("chassis")
    CHASSIS,
    @SerializedName("engines")
    ENGINES,
    @SerializedName("electronics")
    ELECTRONICS,
    @SerializedName("accessories")
    ACCESSORIES,
    @SerializedName("services")
    SERVICES,
    @SerializedName("repairs")
    REPAIRS,
    @SerializedName("other")
    OTHER,
    // brands
    @SerializedName("daf")
    DAF,
    @SerializedName("man")
    MAN,
    @SerializedName("mercedes")
    MERCEDES,
    @SerializedName("renault")
    RENAULT,
    @SerializedName("volvo")
    VOLVO,
    @SerializedName("iveco")
    IVECO,
    @SerializedName("scania")
    SCANIA,
    @SerializedName("maz")
    MAZ,
    @SerializedName("kamaz")
    KAMAZ,
    /**
     * Gson turns a JSON name not listed here into null rather than a constant.
     */
    @SerializedName("gazelle")
    GAZELLE
}
