/*
 * Shows the orders a driver pays commission on and the payment panel below them. onCreate inflates
 * the panel binding into alloy, then asks the presenter for the "order" payment model. The
 * presenter answers by calling setupOrdersList and then setupPaymentSnackBar. onActivityResult and
 * the saved-card dialog's OK button both repeat that same request to refresh the screen. Every Rx
 * subscription made here is added to compositeDisposable.
 */
package com.brinodex.dispetcherdriver.pay_commission

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.brisatec.android.rxrecycleradapter.RxDataSource
import com.brinodex.dispetcherdriver.CargoModelForPayment
import com.brinodex.dispetcherdriver.CustomAlertDialog
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.databinding.CellOrderInfoForPaymentBinding
import com.brinodex.dispetcherdriver.databinding.CellPayOrdersComissionBinding
import com.brinodex.dispetcherdriver.mvp.BaseMvpActivity
import com.brinodex.dispetcherdriver.mvvm.SingleLiveEvent
import com.brinodex.dispetcherdriver.trip.execution.view.TripExecutionActivity
import com.brinodex.dispetcherdriver.trip.service.TripIdentification

import io.reactivex.rxkotlin.addTo

import kotlinx.android.synthetic.main.activity_pay_commission.*

import java.util.ArrayList

class PayCommissionActivity: BaseMvpActivity<PayCommissionContract.View, PayCommissionContract.Presenter>(), PayCommissionContract.View {
    companion object {
        /**
         * Held in the companion, so the dialog's own click callback can read it. It is assigned
         * before any click can happen.
         */
        lateinit var paidAlertDialog: CustomAlertDialog
        lateinit var clearSavedCardDialog: CustomAlertDialog
    }

    /**
     * onResume fires this event each time, and the observer then re-enables payCommissionButton.
     */
    private val paymentObserver = SingleLiveEvent<Any>()

    lateinit var binding: CellPayOrdersComissionBinding
    override var mPresenter: PayCommissionContract.Presenter = PayCommissionPresenter()

    override fun getScreenTitle(context: Context): Array<String> {
        return arrayOf(getString(R.string.comission_payment))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pay_commission)
        super.onCreate(savedInstanceState)
        ordersList.layoutManager = LinearLayoutManager(this)


        // The panel binding is attached to alloy at once, so setupPaymentSnackBar only has to fill
        // in its variables.
        binding = CellPayOrdersComissionBinding.inflate(layoutInflater, alloy as ViewGroup, true)

        // The observer is bound to this activity's lifecycle, so it runs only while the screen is
        // active.
        paymentObserver.observe(this as LifecycleOwner,  {
            payCommissionButton.isEnabled = true
        })

        mPresenter.getPaymentModel("order")
    }

    override fun onResume() {
        super.onResume()
        paymentObserver.call()
    }

    /**
     * Each call makes a new data source and adds new subscriptions to compositeDisposable,
     * alongside the earlier ones.
     */
    override fun setupOrdersList(orders: ArrayList<CargoModelForPayment>, currency: String) {
        ordersCount.text = orders.size.toString()

        val source = RxDataSource<CellOrderInfoForPaymentBinding, CargoModelForPayment>(R.layout.cell_order_info_for_payment, orders)

        //used to bind the cargo model and currency to each cell
        source.asObservable()
                .subscribe {
                    it.viewDataBinding?.cargo = it.item
                    it.viewDataBinding?.userCurrency = currency
                }.addTo(compositeDisposable)

        //used to set element onClick and actions

        ordersList.also {
            // Rows alternate in color by adapter position: position 0 gets the dark shade,
            // position 1 is transparent, position 2 is dark again.
            source.bindRecyclerView(it).subscribe { holder ->

                if(holder.adapterPosition % 2 == 0) {
                    holder?.itemView?.setBackgroundColor(Color.parseColor("#33333d"))
                }else {
                    holder?.itemView?.setBackgroundColor(Color.TRANSPARENT)
                }
                holder.itemView.setOnClickListener {
                    with(holder.item) {
                        this?.let {
                            // A tap opens the trip screen for that row, using the order id, its
                            // tripId and the current driver id converted to Long. A row with no
                            // item does nothing.
                            startActivity(TripExecutionActivity.newIntent(this@PayCommissionActivity, TripIdentification(it.id, it.tripId, UserInfo.driverId.toLong())))
                        }
                    }
                }
            }.addTo(compositeDisposable)
        }

        // This runs after both subscriptions are attached, so their handlers are in place before
        // the adapter refreshes.
        source.updateAdapter()
    }

    override fun setupPaymentSnackBar(paymentModel: CommissionPaymentModel) {
        binding.model = paymentModel
        // This is the top-level PayCommissionPresenter class, not the one in this package. It
        // shares this activity's compositeDisposable.
        binding.presenter = com.brinodex.dispetcherdriver.PayCommissionPresenter(compositeDisposable)
    }

    override protected fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The model is reloaded only when no result Intent came back, whatever the request or
        // result code.
        if(data == null) mPresenter.getPaymentModel("order")
    }

    override fun showClearSavedCardDialog(onAction: () -> Unit) {
        // The callback receives the clicked button. Only the OK button runs onAction and then
        // reloads the model, but any button dismisses the dialog.
        clearSavedCardDialog = CustomAlertDialog(this) {
            if (clearSavedCardDialog.alertOkButton == it)    {
                onAction()
                mPresenter.getPaymentModel("order")
            }
            clearSavedCardDialog.dismissAlertDialog()
        }.apply {
            setAlertTitleTextViewText(getString(R.string.delete_card_question))
            setAlertMessageTextViewText(getString(R.string.delete_card_message))
            setCancelButtonText(getString(R.string.alert_button_cancel))
            setOkButtonText(getString(R.string.delete_card))
            showAlertDialog()
        }
    }
}
