/*
 * Holds order statistics state as LiveData: the selected period starting at CURRENT, current and
 * previous month value lists starting as null, and a period order total starting at zero.
 */
package com.brinodex.dispetcherdriver

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OrderStatisticsViewModel : ViewModel() {

    val currentPeriod = MutableLiveData<StatisticsPeriod>().apply { value = StatisticsPeriod.CURRENT }
    val currentMonthValues = MutableLiveData<ArrayList<Int>>().apply { value = null }
    val previousMonthValues = MutableLiveData<ArrayList<Int>>().apply { value = null }
    val totalOrdersCountForPeriod = MutableLiveData<Int>().apply { value = 0 }
}
