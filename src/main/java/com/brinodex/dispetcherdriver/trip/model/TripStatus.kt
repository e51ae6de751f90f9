/*
 * Gives the trip statuses and converts them to and from their raw strings. Gson maps the same
 * strings through SerializedName, and the two companion functions repeat that mapping by hand, so
 * a new status must be added in all three places. toRawString and toTripStatusEnum are inverses
 * for every constant.
 */
package com.brinodex.dispetcherdriver.trip.model

import com.google.gson.annotations.SerializedName

enum class TripStatus{
    @SerializedName("search") SEARCH,
    @SerializedName("waiting") WAITING,
    @SerializedName("on the way") ON_THE_WAY,
    @SerializedName("arrived for loading") ARRIVED_FOR_LOADING,
    @SerializedName("arrived for unloading") ARRIVED_FOR_UNLOADING,
    @SerializedName("holded") HOLDED,
    @SerializedName("end") END,
    @SerializedName("canceled") CANCELED,
    @SerializedName("waiting_for_company_approvement") WAITING_FOR_COMPANY_APPROVEMENT,
    @SerializedName("waiting_for_assistant_approvement") WAITING_FOR_ASSISTANT_APPROVEMENT,
    @SerializedName("waiting_for_driver_approvement") WAITING_FOR_DRIVER_APPROVEMENT,
    /**
     * The serialized string ends with a space, and toRawString emits the same spaced string.
     */
    @SerializedName("takenByAnotherDriver ") TAKEN_BY_ANOTHER_DRIVER;

    companion object{
        /**
         * The when has no else branch, so adding a constant without a case here stops compilation.
         */
        fun toRawString(tripStatus: TripStatus): String{
            return when(tripStatus){
                TripStatus.SEARCH -> "search"
                TripStatus.WAITING -> "waiting"
                TripStatus.ON_THE_WAY -> "on the way"
                TripStatus.ARRIVED_FOR_LOADING -> "arrived for loading"
                TripStatus.ARRIVED_FOR_UNLOADING -> "arrived for unloading"
                TripStatus.HOLDED -> "holded"
                TripStatus.END -> "end"
                TripStatus.CANCELED -> "canceled"
                TripStatus.WAITING_FOR_COMPANY_APPROVEMENT -> "waiting_for_company_approvement"
                TripStatus.WAITING_FOR_ASSISTANT_APPROVEMENT -> "waiting_for_assistant_approvement"
                TripStatus.WAITING_FOR_DRIVER_APPROVEMENT -> "waiting_for_driver_approvement"
                TripStatus.TAKEN_BY_ANOTHER_DRIVER -> "takenByAnotherDriver "
            }
        }
        /**
         * Matching is exact and case-sensitive; "takenByAnotherDriver" is accepted with or without
         * the trailing space, and any other string, including an empty one, throws
         * IllegalStateException.
         */
        fun toTripStatusEnum(str: String): TripStatus{
            return when(str){
                "search" -> TripStatus.SEARCH
                "waiting" -> TripStatus.WAITING
                "on the way" -> TripStatus.ON_THE_WAY
                "arrived for loading" -> TripStatus.ARRIVED_FOR_LOADING
                "arrived for unloading" -> TripStatus.ARRIVED_FOR_UNLOADING
                "holded" -> TripStatus.HOLDED
                "end" -> TripStatus.END
                "canceled" -> TripStatus.CANCELED
                "waiting_for_company_approvement" -> TripStatus.WAITING_FOR_COMPANY_APPROVEMENT
                "waiting_for_assistant_approvement" -> TripStatus.WAITING_FOR_ASSISTANT_APPROVEMENT
                "waiting_for_driver_approvement" -> TripStatus.WAITING_FOR_DRIVER_APPROVEMENT
                "takenByAnotherDriver", "takenByAnotherDriver " -> TripStatus.TAKEN_BY_ANOTHER_DRIVER
                else -> throw IllegalStateException("invalid status: $str")
            }
        }
    }
}
