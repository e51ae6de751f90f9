/*
 * Lists the reasons an advert can be reported; Gson writes and reads each constant under the
 * lower-case name given in its annotation.
 */
package com.brinodex.dispetcherdriver.advert_board.viewmodel

import com.google.gson.annotations.SerializedName

enum class AdvertReport {
    @SerializedName("poor_quality")
    POOR_QUALITY,
    @SerializedName("wrong_category")
    WRONG_CATEGORY,
    @SerializedName("prohibited")
    PROHIBITED,
    @SerializedName("irrelevant")
    IRRELEVANT,
    @SerializedName("fraud")
    FRAUD
}
