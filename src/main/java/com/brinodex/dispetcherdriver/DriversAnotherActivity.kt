/*
 * Shows the drivers assisted by the current user as a list of approved and not-approved cells.
 * Each onResume loads them from the API on an IO thread and handles the result on the main thread.
 * The transports go to the presenter, and the list and the suggestions counter are rebuilt.
 * Approved cells get a view model keyed by driver id that feeds a circular truck pager. Removing a
 * driver through the cancel dialog rebuilds the whole list from the current data set. All
 * subscriptions are collected in the shared compositeDisposable.
 */
package com.brinodex.dispetcherdriver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brisatec.android.rxrecycleradapter.OnGetItemViewType
import com.brisatec.android.rxrecycleradapter.RxDataSourceSectioned
import com.brisatec.android.rxrecycleradapter.ViewHolderInfo
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.databinding.ActivityDriverAnothersBinding
import com.brinodex.dispetcherdriver.databinding.CellDriverAnotherBinding
import com.brinodex.dispetcherdriver.databinding.CellDriverAnotherNotApprovedBinding
import com.brinodex.dispetcherdriver.filter_kt.service.FilterOwner
import com.brinodex.dispetcherdriver.filter_kt.service.Transport
import com.brinodex.dispetcherdriver.mvp.BaseMvpActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class DriversAnotherActivity :
    BaseMvpActivity<DriversAnotherContract.View, DriversAnotherContract.Presenter>(),
    DriversAnotherContract.View {

    lateinit var rxSourceSectioned: RxDataSourceSectioned<FilterOwner>
    private lateinit var mActivityMainBinding: ActivityDriverAnothersBinding
    override var mPresenter: DriversAnotherContract.Presenter = DriversPresenter()
    lateinit var viewHolderInfoList: ArrayList<ViewHolderInfo>
    var callDriverForVehicleActivationAlert: CustomAlertDialog? = null
    var cancelAssistingAlert: CustomAlertDialog? = null


    override fun getScreenTitle(context: Context): Array<String> {
        // The title is a single space; the visible title comes from setupToolbar in onCreate.
        return arrayOf(" ")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The data binding inflates the layout and sets it as the content view, so
        // mActivityMainBinding is ready before the base onCreate runs.
        mActivityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_driver_anothers)
        super.onCreate(savedInstanceState)
        ApplicationGlobals.getInstance().setCurrentContext(this)

        ApplicationGlobals.getInstance().setupToolbar(getString(R.string.drivers), findViewById<Toolbar>(R.id.actionBar))
        mActivityMainBinding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the list is fetched again each time the screen comes back
        // to the front.
        APIUtils.getAPIService(true).getAssistedDrivers()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                val data: ArrayList<FilterOwner>?
                data = response.data as ArrayList<FilterOwner>?
                if (data != null) {
                    // The transports of all owners are flattened into one list for the presenter.
                    mPresenter.setFiltersToRealm(data.flatMap { it.transports })
                    setupList(data,mActivityMainBinding.lifecycleOwner)
                    setupInvitesCount(data)
                }
            }, { error: Throwable ->
                onError(error.processError()) {
                    // On error the processed message is shown, and its callback closes the screen.
                    finish()
                }
            })
            .addTo(compositeDisposable)
    }

    /**
     * pLifecycleOwner is null when called from removeFromDataSource; then approved cells keep
     * whatever lifecycleOwner their binding already had.
     */
    private fun setupList(drivers: ArrayList<FilterOwner>, pLifecycleOwner: LifecycleOwner?) {

        // Each layout is paired with a CellTypes ordinal, which serves as the RecyclerView view
        // type.
        viewHolderInfoList = ArrayList<ViewHolderInfo>()
        viewHolderInfoList.add(
            ViewHolderInfo(
                R.layout.cell_driver_another,
                CellTypes.CELL_APPROVED.ordinal
            )
        )
        viewHolderInfoList.add(
            ViewHolderInfo(
                R.layout.cell_driver_another_not_approved, CellTypes.CELL_NOT_APPROVED.ordinal
            )
        )
        rxSourceSectioned = RxDataSourceSectioned(
            drivers, viewHolderInfoList,
            object : OnGetItemViewType() {
                override fun getItemViewType(position: Int): Int {
                    // The position indexes the drivers list captured by this call, so the data
                    // source and view types always come from the same list.
                    return if (drivers[position].isApproved) {
                        CellTypes.CELL_APPROVED.ordinal
                    } else {
                        CellTypes.CELL_NOT_APPROVED.ordinal
                    }
                }
            })

        // The stream emits each bound view holder. Each call to setupList adds one more
        // subscription to compositeDisposable.
        compositeDisposable.add(
            rxSourceSectioned.asObservable()
                .subscribe { holder ->
                    val dataBinding = holder.viewDataBinding
                    val driver = holder.item as FilterOwner?
                    if (dataBinding is CellDriverAnotherBinding) {
                        if (pLifecycleOwner != null) dataBinding.lifecycleOwner = pLifecycleOwner
                        val binding = dataBinding
                        binding.driver = driver
                        val view = DriversAnotherPresenter(this)
                        binding.presenter = view

                        // The provider is scoped to this activity and keyed by driver id.
                        // Rebinding the same driver therefore reuses its view model and its items.
                        val viewModelProvider: ViewModelProvider = ViewModelProvider(this)
                        val viewModel: DriverAnotherPagerViewModel =
                            viewModelProvider[binding.driver!!.id.toString(), DriverAnotherPagerViewModel::class.java]
                        binding.viewModel = viewModel
                        binding.viewModel!!.bindPresenter(view)
                        binding.viewModel!!.bindDriverToEachItem(driver!!)

                        // The items are cleared before refilling, so a reused view model does not
                        // accumulate duplicate transports.
                        binding.viewModel!!.items.clear()
                        val items: ObservableList<Transport> =
                            binding.viewModel!!.items
                        val transports: ArrayList<Transport> =
                            driver.transports!!
                        items.addAll(transports)

                        // The pending bindings are applied now rather than on the next frame, so
                        // the pager sees the new items before its handler is attached.
                        binding.executePendingBindings()

                        // The handler is stored in the pager's tag, so a recycled cell removes its
                        // previous listener before adding a new one; otherwise listeners would
                        // pile up on reuse.
                        val previousHandler = binding.trucksPager.tag as? CircularViewPagerHandler
                        if (previousHandler != null) binding.trucksPager.removeOnPageChangeListener(previousHandler)
                        val pageHandler = CircularViewPagerHandler(
                            binding.trucksPager
                        )
                        binding.trucksPager.tag = pageHandler
                        binding.trucksPager.addOnPageChangeListener(pageHandler)
                    } else if (dataBinding is CellDriverAnotherNotApprovedBinding) {
                        val binding = dataBinding
                        binding.driver = driver
                        // Not-approved cells get only the driver and a presenter, with no pager or
                        // view model.
                        val view = DriversAnotherPresenter(this)
                        binding.presenter = view
                    }
                }
        )

        val rxSourceSectioned = this.rxSourceSectioned
        val view = findViewById<View>(R.id.recyclerView) as RecyclerView
        // The RecyclerView is bound to the newly built source before the adapter is refreshed.
        rxSourceSectioned.bindRecyclerView(view)
        this.rxSourceSectioned.updateAdapter()
    }

    /**
     * Refreshes the adapter, recounts suggestions from the current data set, and shows the empty
     * layout when nothing is left.
     */
    fun updateDataSource() {
        rxSourceSectioned.updateAdapter()
        setupInvitesCount(ArrayList(rxSourceSectioned.dataSet))
        if (rxSourceSectioned.dataSet.isEmpty()) {
            findViewById<ConstraintLayout>(R.id.emptyDataLayout).show()
        }
    }

    fun removeFromDataSource(driverModel: FilterOwner) {
        // The data set is copied, and remove drops only the first entry equal to driverModel. If
        // nothing matches, the list is rebuilt unchanged.
        val dataBeforeRemoving = rxSourceSectioned.dataSet.toMutableList()
        dataBeforeRemoving.remove(driverModel)
        setupList(ArrayList(dataBeforeRemoving), null)
        setupInvitesCount(ArrayList(dataBeforeRemoving))
        // The check reads the source that setupList has just rebuilt, which holds the list without
        // the removed driver.
        if (rxSourceSectioned.dataSet.isEmpty()) {
            findViewById<ConstraintLayout>(R.id.emptyDataLayout).show()
        }
    }

    private fun setupInvitesCount(list: ArrayList<FilterOwner>) {
        // A copy is filtered, so the caller's list is left unchanged.
        val notApprovedDrivers = list.toMutableList()
        // Only drivers that are not approved count as suggestions. With zero the counter is
        // hidden, otherwise it is shown with the new count.
        notApprovedDrivers.retainAll { !it.isApproved }
        if (notApprovedDrivers.size == 0) {
            findViewById<TextView>(R.id.suggestionsCount).hide()
        } else {
            findViewById<TextView>(R.id.suggestionsCount).show()
            findViewById<TextView>(R.id.suggestionsCount).text =
                getString(R.string.driver_suggestions, notApprovedDrivers.size)
        }
    }

    fun showCancelAssistingAlert(driver: FilterOwner, actuallyCancelAssistance: () -> Unit) {

        // Rebuilt on every call so the click handler acts on the current driver
        cancelAssistingAlert = CustomAlertDialog(
            this,
            fun(view: View) {
                when (view) {
                    // The OK branch updates the visible list before running the callback, then
                    // dismisses the dialog.
                    cancelAssistingAlert?.getAlertOkButton() -> {
                        removeFromDataSource(driver)
                        actuallyCancelAssistance()
                        cancelAssistingAlert?.dismissAlertDialog()
                    }
                    cancelAssistingAlert?.getAlertCancelButton() -> {
                        cancelAssistingAlert?.dismissAlertDialog()
                    }
                }
            }
        )
        cancelAssistingAlert?.setAlertTitleTextViewText(getString(R.string.attention_alert_title))
        cancelAssistingAlert?.setAlertMessageTextViewText(getString(R.string.alert_logist_cancel_assistance))
        cancelAssistingAlert?.setCancelButtonText(getString(R.string.alert_button_cancel))
        cancelAssistingAlert?.setOkButtonText(getString(R.string.confirm))
        // Because the dialog is cancelable, back or an outside tap dismisses it without removing
        // the driver or calling the callback.
        cancelAssistingAlert?.alertDialog?.setCancelable(true)
        cancelAssistingAlert?.showAlertDialog()
    }

    companion object {
        /**
         * Builds an Intent for this activity with no extras.
         */
        fun newIntent(context: Context): Intent {
            val intent = Intent(context, DriversAnotherActivity::class.java)
            return intent
        }
    }

    /**
     * The ordinals of these values are the view type ids registered in setupList.
     */
    enum class CellTypes {
        CELL_APPROVED, CELL_NOT_APPROVED
    }
}
