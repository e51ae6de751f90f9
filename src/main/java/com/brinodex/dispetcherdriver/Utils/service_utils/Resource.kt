package com.brinodex.dispetcherdriver.Utils.service_utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * The state of data being loaded: Loading and Error may still carry the last known value.
 */
sealed class Resource<T>(open val value: T?) {

    class Loading<T>(value: T? = null) : Resource<T>(value)

    class Success<T>(override val value: T) : Resource<T>(value)

    class Error<T>(val cause: Throwable, value: T? = null) : Resource<T>(value)

    companion object {

        /**
         * Passes on every value the resource carries, whatever its state; states without one are
         * skipped.
         */
        @JvmName("mapResourceOf")
        fun <T> mapResource(source: LiveData<Resource<T>>): LiveData<T> = MediatorLiveData<T>().apply {
            addSource(source) { resource -> resource?.value?.let { value = it } }
        }

        fun <T> LiveData<Resource<T>>.mapResource(): LiveData<T> = mapResource(this)

        /**
         * The cause of each Error the resource goes through.
         */
        fun <T> LiveData<Resource<T>>.mapError(): LiveData<Throwable> = MediatorLiveData<Throwable>().apply {
            addSource(this@mapError) { resource -> if (resource is Error) value = resource.cause }
        }
    }
}
