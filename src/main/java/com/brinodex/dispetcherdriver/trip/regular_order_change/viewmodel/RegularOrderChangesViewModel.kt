/*
 * Loads the diff between an order's old and new trips and exposes it as loading, error and data
 * streams. The ids come from the extras Bundle. The liveData builder emits Loading and then the
 * network result. The three public getters derive their views from that single source.
 */
package com.brinodex.dispetcherdriver.trip.regular_order_change.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.Utils.service_utils.Resource
import com.brinodex.dispetcherdriver.Utils.service_utils.Resource.Companion.mapError
import com.brinodex.dispetcherdriver.Utils.service_utils.Resource.Companion.mapResource
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.trip.regular_order_change.service.RegularOrderChanges
import com.brinodex.dispetcherdriver.trip.regular_order_change.service.RegularOrderChangesIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegularOrderChangesViewModel(
    application: Application, extras: Bundle
) : BaseAndroidViewModel(application, extras) {

    /**
     * The cast throws if the extra is absent or of another type, so the screen must be opened with
     * a RegularOrderChangesIds under this key.
     */
    private val ids = extras.getSerializable("REGULAR_ORDER_CHANGES_EXTRAS") as RegularOrderChangesIds

    /**
     * The block starts when first observed. Loading is emitted first, so isLoading reads true
     * until the request returns.
     */
    private val resource = liveData {
        emit(Resource.Loading())
        emit(getTripsDiff())
    }

    private suspend fun getTripsDiff(): Resource<RegularOrderChanges> = withContext(Dispatchers.IO) {
        try {
            val response = APIUtils.getAPIService().getTripsDiff(ids)
            // A null data field throws here and is caught below, becoming an Error like any
            // network failure.
            val data = response.data!!
            Resource.Success(data)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    /**
     * Each getter call builds a new mapped LiveData, so read it once per observer.
     */
    val isLoading: LiveData<Boolean> get() = resource.map { it is Resource.Loading }
    val error get() = resource.mapError()
    val changes get() = resource.mapResource()
}
