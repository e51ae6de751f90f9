/*
 * Holds one editable transport filter per transport as MutableLiveData and lets screens read and
 * change them through derived LiveData. The transports come from a FilterRepository built over a
 * Realm instance, which is picked by whether the extras carry a subdriver id. Edits change the
 * filter object in place and then put the same object back into its LiveData so observers fire.
 * Each filter's changed flag is checked against the repository's initial filter, and a mediator
 * turns those flags into one id that blocks pager scrolling. Saving and activation go through Rx
 * calls and Realm, with one-shot UI actions sent as SingleLiveEvent and the Realm closed in
 * onCleared.
 */
package com.brinodex.dispetcherdriver.filter_kt.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.amplitude.api.Amplitude
import com.brinodex.dispetcherdriver.AlertDialogManager
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader
import com.brinodex.dispetcherdriver.filter_kt.service.Filter
import com.brinodex.dispetcherdriver.filter_kt.service.FilterLocation
import com.brinodex.dispetcherdriver.filter_kt.service.FilterRepository
import com.brinodex.dispetcherdriver.filter_kt.service.Transport
import com.brinodex.dispetcherdriver.filter_kt.service.TransportType
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.realm.RealmDatabase

import io.reactivex.rxkotlin.addTo
import io.realm.Realm

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

class FilterViewModel(application: Application, extras: Bundle?): BaseAndroidViewModel(application, extras) {

    /**
     * Bundle.getLong returns 0 for a missing key, so the containsKey check keeps an absent id as
     * null rather than 0.
     */
    private val subdriverId: Long? = if (extras != null && extras.containsKey("subdriverId")) extras.getLong("subdriverId") else null
    internal val isOwnFilter = subdriverId == null
    /**
     * True for the user's own filters unless "filtersAreUpToDay" is exactly true, so a missing key
     * or null extras still asks for an update.
     */
    val needToUpdateFilters = isOwnFilter && extras?.getBoolean("filtersAreUpToDay") != true
    val subdriverPhone: String? = extras?.getString("subdriverPhone")

    /**
     * This must exist before the repository, which takes it as a constructor argument; it is
     * closed in onCleared.
     */
    private val realm = if (isOwnFilter) RealmDatabase.filterInstance() else RealmDatabase.anotherDriverFilterInstance()
    val restartActivityEvent = SingleLiveEvent<Unit>()
    val showNoFilterAlert = SingleLiveEvent<Unit>()
    /**
     * The repository gets both events so it can trigger the restart and the no-filter alert
     * itself.
     */
    internal val repo = FilterRepository(realm, subdriverId, extras?.getIntegerArrayList("transportIdList"), viewModelScope, needToUpdateFilters, restartActivityEvent, showNoFilterAlert)

    /**
     * Built once from the repository's list at construction and keyed by transportId; if two
     * transports share an id, associate keeps the later one.
     */
    internal val filterList = repo.transportList.associate { it.transportId to MutableLiveData(it) }
    val filterIdList = filterList.keys.toList()
    val filtersAmount = filterIdList.size


    /**
     * Each flag compares the current filter with the repository's initial one using !=, so it
     * depends on Filter equality. A transport with no initial filter counts as changed whenever
     * its filter is non-null.
     */
    internal val mapOfFilterChanged = filterIdList.associate { filterId ->
        filterId to getFilter(filterId).map {
            val changed = it.filter != repo.getInitialFilter(it.transportId)?.filter
            return@map changed
        }
    }
    /**
     * Emits the id of the first changed filter in filterIdList order, or -1 when none have
     * changed. For example, with ids 5 and 7 where only 7 is changed, the value is 7.
     */
    private val isAnyFilterChanged: LiveData<Int> = MediatorLiveData<Int>().apply {
        val stateObserver = Observer<Any?> {
            value = mapOfFilterChanged.filterValues { it.value ?: false }.keys.let { if (it.isEmpty()) -1 else it.first() }
        }
        mapOfFilterChanged.values.forEach { addSource(it, stateObserver) }
        // The mapped flags only emit while they are observed, so this starting value covers the
        // time before any source reports.
        value = -1
    }
    val stopPagerScrolling = isAnyFilterChanged


//    region list expand logic:
    private val mapOfRegionListExpanded = filterIdList.associate { it to MutableLiveData(false) }
    @Suppress("UNCHECKED_CAST")
    fun getIsRegionListExpanded(id: Int) = MediatorLiveData<Pair<Boolean, List<String>>>().apply {
        val isExpandedLiveData = mapOfRegionListExpanded.getValue(id)
        val regionListLD = getFilter(id).map {
            it.filter?.to?.states ?: emptyList()
        } as LiveData<List<String>>
        val stateObserver = Observer<Any?> {
            this.value = Pair(isExpandedLiveData.value ?: false, regionListLD.value ?: emptyList())
        }
        addSource(isExpandedLiveData, stateObserver)
        addSource(regionListLD, stateObserver)
    }
    fun getRegionsArrowState(id: Int) = mapOfRegionListExpanded.getValue(id)
    fun regionListToggle(id: Int) {
        // A null value counts as collapsed, so the first toggle expands the list.
        mapOfRegionListExpanded.getValue(id).value = !(mapOfRegionListExpanded.getValue(id).value ?: false)
    }

    /**
     * Yields null rather than false when the filter or its destination is missing.
     */
    fun hasRegions(id: Int) = getFilter(id).map { it.filter?.to?.states?.isNotEmpty() }
//    endregion

    fun getFilter(id: Int) = filterList.getValue(id)
    fun isChanged(id: Int) = mapOfFilterChanged.getValue(id)

    fun getStartTime(id: Int) = getFilter(id).map { it.filter?.startTime }
    fun getEndTime(id: Int) = getFilter(id).map { it.filter?.endTime }
    fun isActive(id: Int) = getFilter(id).map { it.isActive }

    fun needToShowExactMatchField(id: Int) = getFilter(id).map {
        // Lowercased with Locale.ROOT so the lookup matches the enum's lowercase constant names
        // whatever the device locale; valueOf throws for a string with no matching constant.
        val type = TransportType.valueOf(it.transportType.toLowerCase(Locale.ROOT))
        type in listOf(
                TransportType.container_truck,
                TransportType.container_truck20,
                TransportType.container_truck40,
                TransportType.container_truck48,
                TransportType.container_truck53,
                TransportType.grain_truck,
                TransportType.refrigerator,
                TransportType.refrigerator53,
                TransportType.refrigerator48
        )
    }

    /**
     * Does nothing if there is no filter or the value is unchanged. Otherwise it writes through
     * the field's property and puts the same Transport back so the map-derived LiveData and the
     * changed flags recompute. It must run on the main thread because it sets value.
     */
    fun setField(filterField: Filter.FilterField, value: Any?, filterId: Int) {
        getFilter(filterId).value?.filter?.let {
            val property = filterField.filterProperty
            if (property.get(it) != value) {
                property.set(it, value)
                getFilter(filterId).value = getFilter(filterId).value
            }
        }
    }

    /**
     * Compares the field on the current filter with the same field on its defaultFilter; both are
     * expected to be present.
     */
    fun isNotDefault(id: Int, field: Filter.FilterField) = getFilter(id).map {
        field.filterProperty.let { property ->
            property.get(it.filter!!) != property.get(it.filter!!.defaultFilter!!)
        }
    }

    /**
     * Copies the field's value from defaultFilter and re-emits even when the value was already the
     * default.
     */
    fun makeDefault(id: Int, field: Filter.FilterField) {
        getFilter(id).value?.filter?.let {
            val property = field.filterProperty
            property.set(it, property.get(it.defaultFilter!!))
            getFilter(id).value = getFilter(id).value
        }
    }

    fun makeDefault(id: Int) {
        getFilter(id).value?.let {
            // Two separate copies are made so that later edits to the new filter cannot change the
            // defaults it points back to.
            val filter = it.filter!!.getDefaultFilterCopy()
            filter.defaultFilter = it.filter!!.getDefaultFilterCopy()
            it.filter = filter
            getFilter(id).value = it
        }
    }

    fun from(id: Int) = getFilter(id).map { it.filter?.from }
    fun to(id: Int) = getFilter(id).map { it.filter?.to }
    fun fracht(id: Int) = getFilter(id).map { it.filter?.fracht }
    fun mass(id: Int) = getFilter(id).map { it.filter?.mass }
    /**
     * Produces "type, weight., mark", and leaves out the weight part when capacity is not
     * positive.
     */
    fun transportName(id: Int, context: Context) = getFilter(id).map {
        var name = ApplicationGlobals.shortTransportType(context, it.transportType) + ", "
        if (it.capacity > 0)
            name += "${MetricSystemManager.getValidWeightString(it.capacity)}., "

        name += "${it.mark}"

        return@map name
    }

    fun transportLicense(id: Int) = getFilter(id).map { it.licensePlate }
    fun transportMarkAndLicense(id: Int) = getFilter(id).map { "${it.mark} ${it.licensePlate}" }

    /**
     * Only emits when the exact-match flag emits, and then reads the transport type from the
     * current filter value.
     */
    fun transportTypeOrNull(id: Int) = needToShowExactMatchField(id).map {
        if (it) getFilter(id).value?.transportType else null
    }

    fun onDatePickerResult(filterId: Int, field: Filter.FilterField, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Offset of the default zone at this instant, DST included, in milliseconds.
        val serverTimeOffset = TimeZone.getDefault().getOffset(Date().time)
        // monthOfYear is zero-based, as Calendar.set expects; fields other than StartTime and
        // EndTime fall through with the calendar still at the current instant.
        val selectedDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        when(field) {
            Filter.FilterField.StartTime -> {
                selectedDate.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
                selectedDate.set(Calendar.MILLISECOND, 0)
            }
            Filter.FilterField.EndTime -> {
                selectedDate.set(year, monthOfYear, dayOfMonth, 23, 59, 59)
                selectedDate.set(Calendar.MILLISECOND, 999)
            }
            else -> { }
        }
        // The full offset is removed here and added back below, so the two steps cancel: at +3h,
        // 10,800,000 ms is subtracted and then 10,800,000 ms is added.
        selectedDate.add(Calendar.MILLISECOND, -serverTimeOffset)
        // The stored value is therefore UTC 00:00:00.000 of the chosen day for StartTime and UTC
        // 23:59:59.999 for EndTime, in epoch milliseconds.
        setField(field, selectedDate.timeInMillis + TimeZone.getDefault().getOffset(Date().time), filterId)
    }

    override fun onCleared() {
        // The repository was given this same Realm, so nothing may use it after the view model is
        // cleared.
        realm.close()
        super.onCleared()
    }

//    region Location chooser:

    class LocationChooserData(
            val filterId: Int,
            val isFrom: Boolean,
            val type: FilterLocation.FilterLocationType,
            val location: FilterLocation)

    val goToLocationChooserEvent = SingleLiveEvent<LocationChooserData>()
    val changeRadiusEvent = SingleLiveEvent<Pair<Int, Double>>()
    val callDriverForTransportActivationEvent = SingleLiveEvent<Unit>()
    val filterIsSavedEvent = SingleLiveEvent<Transport>()

    /**
     * No navigation happens when the filter has no location for that side.
     */
    private fun chooseLocation(id: Int, isFrom: Boolean, type: FilterLocation.FilterLocationType, location: FilterLocation?) {
        location?.let {
            goToLocationChooserEvent.value = LocationChooserData(id, isFrom, type, it)
        }
    }

    fun changeFromRadius(id: Int) {
        val from = getFilter(id).value?.filter?.from
        from?.run {
            // Sends the current origin radius so the view can open a radius picker that starts at
            // it.
            changeRadiusEvent.value = Pair(id, radius)
        }
    }

    /**
     * Current_position always replaces the origin and Anywhere always replaces the destination,
     * whatever isFrom is. Country, Region and City open the chooser with the existing location on
     * the side isFrom selects.
     */
    fun changeLocation(id: Int, isFrom: Boolean, type: FilterLocation.FilterLocationType) {
        when (type) {
            FilterLocation.FilterLocationType.Current_position -> {
                val newFrom = FilterLocation()
                newFrom.locationType = FilterLocation.FilterLocationType.Current_position
                setField(Filter.FilterField.From, newFrom, id)
            }
            FilterLocation.FilterLocationType.Anywhere -> {
                val newTo = FilterLocation()
                newTo.locationType = FilterLocation.FilterLocationType.Anywhere
                setField(Filter.FilterField.To, newTo, id)
            }
            FilterLocation.FilterLocationType.Country,
            FilterLocation.FilterLocationType.Region,
            FilterLocation.FilterLocationType.City -> {
                val where = if (isFrom) getFilter(id).value?.filter?.from
                else getFilter(id).value?.filter?.to
                chooseLocation(id, isFrom, type, where)
            }
            else -> { }
        }
    }

    fun setFromRadius(id: Int, radius: Double) {
        val from = getFilter(id).value?.filter?.from
        from?.run {
            // Changes a copy so the current origin is left as it is, and setField then sees a
            // different value to store.
            val newFrom = this.copy()
            newFrom!!.radius = radius
            setField(Filter.FilterField.From, newFrom, id)
        }
    }
//    endregion

    fun activateTransport(button: View, id: Int) {
        val button = button as ButtonWithPreloader
        // Own filters call the server, then mark the transport active, re-emit it and store the
        // change in Realm. For a subdriver's filter the driver is asked to make the call instead.
        // The preloader is hidden on every path, and the subscription is added to
        // compositeDisposable so it is disposed with the view model.
        if (isOwnFilter) repo.activateTransport(id)
            .subscribe({
                button.hidePreloader()
                getFilter(id).value?.isActive = true
                getFilter(id).value = getFilter(id).value
                repo.activateTransportRealm(id)
            }, {
                button.hidePreloader()
                AlertDialogManager.getInstance().showAlertForErrorCode(
                        button.context,
                        it.processError())
            }).addTo(compositeDisposable)
        else {
            callDriverForTransportActivationEvent.call()
            button.hidePreloader()
        }
    }

    /**
     * On success the transport is written to Realm in a coroutine, then every filter is re-emitted
     * so each changed flag is worked out again before the saved event and the "FilterSave"
     * analytics event are sent. On error the alert uses the button's context, or the global
     * context when no button was passed.
     */
    fun saveFilter(button: View? = null, id: Int) {
        val button = button as ButtonWithPreloader?
        filterList.getValue(id).value?.let { transport ->
            repo.saveFilter(transport)
                    .subscribe({
                        button?.hidePreloader()
                        viewModelScope.launch {
                            repo.saveFilterRealm(transport, isOwnFilter)
                            filterList.forEach { (_, liveData) ->
                                liveData.value = liveData.value
                            }
                            filterIsSavedEvent.value = transport
                            Amplitude.getInstance().logEvent("FilterSave")
                        }
                    }, { error ->
                        button?.hidePreloader()
                        AlertDialogManager.getInstance().run applyContext@ {
                            showAlertForErrorCode(
                                    button?.context ?: ApplicationGlobals.getInstance().mContext,
                                    error.processError())
                        }
                    }).addTo(compositeDisposable)
        }
    }
}
