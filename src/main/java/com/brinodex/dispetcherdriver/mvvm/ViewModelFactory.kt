/*
 * Builds BaseAndroidViewModel subclasses by calling their first declared constructor with the
 * Application and the extras, and rejects any other class.
 */
package com.brinodex.dispetcherdriver.mvvm

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.full.isSubclassOf

class ViewModelFactory(private val application: Application, private val extras: Bundle?) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.kotlin.isSubclassOf(BaseAndroidViewModel::class)) {
            // Only constructors[0] is tried, so each subclass should declare a single constructor
            // taking (Application, Bundle?).
            return modelClass.constructors[0].newInstance(application, extras) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
