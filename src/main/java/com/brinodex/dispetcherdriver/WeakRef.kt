/*
 * A property delegate that holds its value only through a weak reference, so a read may return
 * null once the object has been garbage collected.
 */
package com.brinodex.dispetcherdriver

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WeakRef<T>(obj: T? = null) : ReadWriteProperty<Any?, T?> {

    private var wref: WeakReference<T?>? = if (obj == null) null else WeakReference(obj)

    override fun getValue(thisRef: Any?, property: KProperty<*>) = wref?.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        wref = if (value == null) null else WeakReference(value)
    }

}
