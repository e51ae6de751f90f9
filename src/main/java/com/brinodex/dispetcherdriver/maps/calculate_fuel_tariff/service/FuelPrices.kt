/*
 * Holds per-fuel prices that Gson maps from the diesel, lpg and gasoline keys, each possibly null,
 * plus a currency; the class is Java-serializable.
 */
package com.brinodex.dispetcherdriver.maps.calculate_fuel_tariff.service

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FuelPrices(
  @SerializedName(value = "diesel")
  val dieselPrice: Double?,
  @SerializedName(value = "lpg")
  val lpgPrice: Double?,
  @SerializedName(value = "gasoline")
  val gasolinePrice: Double?,
  val currency: String
) : Serializable
