/*
 * Base view model that keeps the launch extras and exposes one-shot events for its activity to
 * observe: back presses, error codes, custom exceptions and requests to start other activities.
 * String and colour lookups use the Application context.
 */
package com.brinodex.dispetcherdriver.mvvm

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import com.brinodex.dispetcherdriver.CustomException
import com.brinodex.dispetcherdriver.tile_menu.viewmodel.StartActivityData
import io.reactivex.disposables.CompositeDisposable

open class BaseAndroidViewModel(application: Application, val extras: Bundle?) : AndroidViewModel(application) {

    val backButtonEvent = SingleLiveEvent<Any>()
    open val errorEvent = SingleLiveEvent<Int>()
    val customErrorEvent = SingleLiveEvent<CustomException>()
    protected val compositeDisposable = CompositeDisposable()

    fun backButtonClick() {
        backButtonEvent.call()
    }

    protected fun getString(res: Int): String {
        return getApplication<Application>().getString(res)
    }

    protected fun getColor(res: Int): Int {
        return ContextCompat.getColor(getApplication<Application>(), res)
    }

    /**
     * The lambda gets the observing activity's Context only when the event is delivered, so the
     * view model builds an Intent without holding one.
     */
    val startActivityByIntent = SingleLiveEvent<(Context) -> Intent>()
    val startActivityByData = SingleLiveEvent<StartActivityData>()

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
