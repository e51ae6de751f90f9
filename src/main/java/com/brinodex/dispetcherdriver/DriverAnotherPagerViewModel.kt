package com.brinodex.dispetcherdriver

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel

import com.brinodex.dispetcherdriver.filter_kt.service.FilterOwner
import com.brinodex.dispetcherdriver.filter_kt.service.Transport

import me.tatarka.bindingcollectionadapter2.ItemBinding

class DriverAnotherPagerViewModel : ViewModel() {

    var items: ObservableList<Transport> = ObservableArrayList()
    /**
     * Each Transport binds to BR.item; extras added to this one ItemBinding reach every cell.
     */
    var itemBinding: ItemBinding<Transport> = ItemBinding.of(BR.item, R.layout.fragment_subdriver_cell_entry)
    var adapter: DriverLogistTransportCircularBindingViewPagerAdapter = DriverLogistTransportCircularBindingViewPagerAdapter()
    fun bindPresenter(presenter: DriversAnotherPresenter) {
        // data-binding variable id of the presenter in the cell layout
        itemBinding.bindExtra(31, presenter)
    }

    /**
     * One driver is shared by all items, and a later call replaces the earlier one.
     */
    fun bindDriverToEachItem(driver: FilterOwner) {
        // data-binding variable id of the driver in the cell layout
        itemBinding.bindExtra(15, driver)
    }
}
