package com.brinodex.dispetcherdriver.trip.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.util.Locale

@RealmClass(embedded = true)
open class CourierBill(
    var positions: RealmList<CourierPosition> = RealmList(),
    var price: Double = 0.0,
    var paymentType: String = "",
    var discount: Double = 0.0
) : RealmObject() {
    /**
     * Uppercased in English. Any string matching no PaymentType constant makes valueOf
     * throw IllegalArgumentException.
     */
    val paymentTypeEnum: PaymentType get() = PaymentType.valueOf(paymentType.uppercase(Locale.ENGLISH))
}
