/*
 * A property delegate that calls the given callback after an assignment, but only when the new
 * value is not equal to the old one.
 */
package com.brinodex.dispetcherdriver.Utils

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

open class AfterChange<T>(initialValue: T, val afterChange: () -> Unit) :
    ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        if (newValue != oldValue) afterChange()
    }
}
