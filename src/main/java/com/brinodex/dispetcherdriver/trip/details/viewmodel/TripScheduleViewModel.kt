/*
 * Turns the repository's trip list for one order into a schedule grouped by month for the screen.
 * Construction reads ScheduleExtras from the "scheduleInfo" bundle entry, builds the repository on
 * viewModelScope, and at once requests the current month. Other months are requested through
 * loadSchedule, and each repository emission is sorted and grouped again.
 */
package com.brinodex.dispetcherdriver.trip.details.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent
import com.brinodex.dispetcherdriver.trip.details.service.TripScheduleRepository
import java.util.Calendar

class TripScheduleViewModel(application: Application, extras: Bundle) : BaseAndroidViewModel(application, extras) {

    private val scheduleExtras = extras.getSerializable("scheduleInfo") as ScheduleExtras
    private val repo =
        TripScheduleRepository(
            viewModelScope,
            scheduleExtras.orderId,
            scheduleExtras.asSubdriverId
        )

    override val errorEvent: SingleLiveEvent<Int> = repo.error

    /**
     * Keys keep the order in which each month first appears after sorting by startTime. A month
     * seen again reuses its list through getOrPut. Assumes every trip has a date.
     */
    val schedule: LiveData<LinkedHashMap<MonthYear, MutableList<TripInSchedule>>> = repo.schedule.map {
        if (it.size > 1) it.sortBy { it.startTime }
        val res = LinkedHashMap<MonthYear, MutableList<TripInSchedule>>()
        it.forEach {
            // group by month/year
            val monthYear = MonthYear(it.date!!.month, it.date!!.year)
            res.getOrPut(monthYear) { ArrayList() }.add(it)
        }
        res
    }


    fun loadSchedule(monthYear: MonthYear) {
        repo.loadSchedule(monthYear)
    }

    /**
     * This block follows the property initializers, which Kotlin runs in textual order, so repo
     * already exists here. Calendar.MONTH is zero-based.
     */
    init {
        val calendar = Calendar.getInstance()
        loadSchedule(
            MonthYear(
                calendar[Calendar.MONTH],
                calendar[Calendar.YEAR]
            )
        )
    }
}
