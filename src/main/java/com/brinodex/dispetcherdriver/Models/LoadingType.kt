package com.brinodex.dispetcherdriver.Models

import android.content.Context
import com.brinodex.dispetcherdriver.getResourceString
import java.util.Locale

enum class LoadingType {

    TOP,
    SIDE,
    BACK,
    WITHOUT_GATES,
    UN_RACK,
    UN_CROSSBAR,
    UN_TILT,
    LOADINGLIFT;


    // The lowercased value name is used as the string resource name
    fun stringRepresentation(context: Context): String {
        // Renaming a constant changes the looked-up resource, e.g. UN_RACK needs resource un_rack.
        val path = this.toString().toLowerCase(Locale.ROOT)
        return context.getResourceString(path)
    }
}
