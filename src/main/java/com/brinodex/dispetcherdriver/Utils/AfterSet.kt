/*
 * A property delegate that calls the given callback after every assignment, even when the assigned
 * value equals the old one.
 */
package com.brinodex.dispetcherdriver.Utils

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

open class AfterSet<T>(initialValue: T, val afterSet: () -> Unit) :
    ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        afterSet()
    }
}
