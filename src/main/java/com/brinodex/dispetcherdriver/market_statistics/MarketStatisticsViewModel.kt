/*
 * Drives a market statistics screen. When observed, it loads order statistics info, converts it
 * into a transport list with weights, and makes the first transport the current one. The current
 * transport, statistics type and period feed a mediator. Whenever any of them changes, the
 * mediator requests order statistics on an IO coroutine and cancels the previous request. Results
 * feed the mid value and series LiveData, and failures are posted to errorEvent as processed ints.
 * Editing type or capacity by hand marks the transport as not selected, which dims its opacity.
 */
package com.brinodex.dispetcherdriver.market_statistics

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.Utils.service_utils.Outcome
import com.brinodex.dispetcherdriver.filter_kt.service.TransportType
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent
import com.brinodex.dispetcherdriver.processError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MarketStatisticsViewModel(application: Application, extras: Bundle?) :
    BaseAndroidViewModel(application, extras) {

    val repo = MarketStatisticsRepository()
    override val errorEvent: SingleLiveEvent<Int> = SingleLiveEvent()

    private val transport: MutableLiveData<Transport> = MutableLiveData()
    private val isTransportSelected: MutableLiveData<Boolean> = MutableLiveData(true)
    val statisticsType = MutableLiveData(StatisticsType.AVERAGE)
    val period: MutableLiveData<Period> = MutableLiveData(Period.YEAR)

    /**
     * The builder runs when first observed. A failed load only sets errorEvent and emits nothing,
     * so the maps built on it never produce a value.
     */
    private val orderStatisticsData = liveData {
        when (val outcome = repo.getOrderStatisticsInfo()) {
            is Outcome.Success<OrderStatisticsInfo> -> emit(outcome.value)
            is Outcome.Error -> errorEvent.value = outcome.cause.processError()
            else -> {}
        }
    }

    private val transportsAndWeights: LiveData<Pair<ArrayList<Transport>, ArrayList<Int>>> =
        Transformations.map(orderStatisticsData) {
            val tempList = ArrayList(it.transports.map { transport ->
                Transport.convert(
                    transport,
                    it.weights
                )
            })
            // Side effect: a copy of the first converted entry becomes the current transport,
            // which starts the first statistics request through the mediator. An empty list leaves
            // the transport null, so no request is made.
            tempList.firstOrNull()?.let { first -> transport.value = first.copy() }
            return@map Pair(ArrayList(tempList), it.weights)
        }

    fun getTransportsAndWeights(): LiveData<Pair<ArrayList<Transport>, ArrayList<Int>>> {
        return transportsAndWeights
    }

    private val transportOpacity: LiveData<Float> =
        Transformations.map(isTransportSelected) {
            // Full opacity for a transport picked from the list, dimmed after its type or capacity
            // was edited by hand.
            if (it) 1.0f else 0.23f
        }

    fun getTransportOpacity(): LiveData<Float> {
        return transportOpacity
    }

    private val transportType: LiveData<String> =
        Transformations.map(transport) { it.transportType.representation() }

    fun getTransportType(): LiveData<String> {
        return transportType
    }

    private val weightFormat: LiveData<String> = liveData {
        emit(MetricSystemManager.getValidWeightLabelLong())
    }

    fun getWeightFormat(): LiveData<String> {
        return weightFormat
    }

    private val capacity: LiveData<Int> = Transformations.map(transport) { it.capacity }

    fun getCapacity(): LiveData<Int> {
        return capacity
    }

    /**
     * Copying keeps later edits through setTransportType or setCapacity from changing the list
     * item itself.
     */
    fun selectTransport(transport: Transport) {
        isTransportSelected.value = true
        this.transport.value = transport.copy()
    }

    fun setTransportType(transportType: TransportType) {
        isTransportSelected.value = false
        // Mutates the current object in place and reassigns it so observers fire again. It does
        // nothing while no transport is set.
        this.transport.value = this.transport.value?.apply {
            this.transportType = transportType
        }
    }

    fun setCapacity(capacity: Int) {
        isTransportSelected.value = false
        this.transport.value = this.transport.value?.apply {
            this.capacity = capacity
        }
    }

    fun setStatisticsType(type: StatisticsType) {
        statisticsType.value = type
    }

    fun setPeriod(period: Period) {
        this.period.value = period
    }

    private val orderStatistics: MediatorLiveData<OrderStatistics> = MediatorLiveData<OrderStatistics>().also {
        // Holds the last launched job so that a newer combination of inputs can cancel the stale
        // call.
        var request: Job? = null
        val observer = Observer<Any?> { _ ->
            val transport = transport.value
            val type = statisticsType.value
            val month = period.value?.month
            // Requests only when all three inputs are present. For example, changing the period
            // before the info load sets a transport triggers nothing.
            if (transport != null && type != null && month != null) {
                val input = OrderStatisticsInput(
                    period = month,
                    transportType = transport.transportType,
                    weight = transport.capacity,
                    type = type
                )
                request?.cancel()
                // Runs on IO, so results must be posted rather than set.
                request = viewModelScope.launch(Dispatchers.IO) {
                    when (val stat = repo.getOrderStatistics(input)) {
                        is Outcome.Success -> if (isActive) it.postValue(stat.value)
                        is Outcome.Error -> if (isActive) errorEvent.postValue(stat.cause.processError())
                        else -> {}
                    }
                }
            }
        }
        // A change in any of the three sources re-runs the same observer.
        it.addSource(transport, observer)
        it.addSource(statisticsType, observer)
        it.addSource(period, observer)
    }

    private val midValue: LiveData<Pair<StatisticsType, Double>> =
        Transformations.map(orderStatistics) { Pair(statisticsType.value!!, it.mid) }

    fun getMidValue(): LiveData<Pair<StatisticsType, Double>> {
        return midValue
    }

    private val stats: LiveData<Triple<ArrayList<Double>, StatisticsType?, Period?>> =
        Transformations.map(orderStatistics) {
            // Bundles the series with the current type and period so the consumer can label it.
            Triple(it.stat, statisticsType.value, period.value)
        }

    fun getStats(): LiveData<Triple<ArrayList<Double>, StatisticsType?, Period?>> {
        return stats
    }
}
