/*
 * Lists transport permits and documents. stringRepresentation looks up a localized label whose
 * resource key is the constant name exactly as declared, such as ADR_1 or sanitary_book.
 */
package com.brinodex.dispetcherdriver.trip.model

import android.content.Context

import com.brinodex.dispetcherdriver.getResourceString

enum class Permissions {
    CMR,
    TIR,
    T1,
    T2,
    ADR_1,
    ADR_2,
    ADR_3,
    ADR_4,
    ADR_5,
    ADR_6,
    ADR_7,
    ADR_8,
    ADR_9,
    sanitary_passport,
    sanitary_book,
    customs_certificate,
    customs_control,
    EKMT;

    fun stringRepresentation(context: Context) = context.getResourceString(this.toString())
}
