/*
 * Shows the bill of one waypoint of a stored trip: total discount, total price, payment type and a
 * read-only list of its positions. The trip is looked up in tripRealm by the "compositeId" extra,
 * and the waypoint by the "waypointPos" index. If the bill or the trip currency cannot be found,
 * the screen closes at once. The currency found here is captured by the list adapter and used to
 * format every row's price and discount.
 */
package com.brinodex.dispetcherdriver.trip.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.mvvm.BaseAndroidViewModel
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.trip.model.CourierPosition
import com.brinodex.dispetcherdriver.trip.model.Trip
import java.util.Locale

class CourierListActivity : BaseMvvmActivity<BaseAndroidViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.courier_list_activity)
        findViewById<TextView>(R.id.simpleToolbarCenterText).text = getString(R.string.list_of_positions)
        // Both extras are read with !!, so starting the activity without extras throws. A missing
        // compositeId falls back to "" and a missing waypointPos to 0.
        val compositeId = intent.extras!!.getString("compositeId", "")
        val waypointPos = intent.extras!!.getInt("waypointPos")

        val trip = tripRealm.where(Trip::class.java).equalTo("compositeId", compositeId).findFirst()
        // getOrNull turns an out-of-range waypointPos into null instead of an exception, which
        // leads to the finish below.
        val bill = trip?.waypoints?.getOrNull(waypointPos)?.bill
        val currency = trip?.currency
        // finish() does not end onCreate, so the return is what stops the views below from being
        // filled without a bill.
        if (bill == null || currency == null) {
            finish()
            return
        }

        // The discount label is hidden only when the discount is exactly 0.0, but its text is set
        // either way.
        findViewById<TextView>(R.id.courierListDiscount).showIf(bill.discount != 0.0)
        findViewById<TextView>(R.id.courierListDiscount).text =
            getString(R.string.discount) + " " + ApplicationGlobals.formatPrice(bill.discount, currency)
        findViewById<TextView>(R.id.courierListPrice).text = ApplicationGlobals.formatPrice(bill.price, currency)
        findViewById<TextView>(R.id.courierListPaymentType).text = bill.paymentTypeEnum.toString()
        findViewById<ListView>(R.id.courierListView).adapter = object : ArrayAdapter<CourierPosition>(
            this,
            R.layout.courier_list_item,
            bill.positions
        ) {
            // Every text field is rewritten on each bind, so a reused convert view shows nothing
            // left over from its previous row.
            override fun getView(position: Int, convertViewInput: View?, parent: ViewGroup): View {
                val inflater = LayoutInflater.from(context)
                val view = convertViewInput ?: inflater.inflate(R.layout.courier_list_item, parent, false)
                val item = getItem(position)
                if (item != null) {
                    // PIECE amounts are truncated to whole numbers (2.7 shows "2"), WEIGHT amounts
                    // go through MetricSystemManager, and a null type or null amount gives an
                    // empty string.
                    val amount = when (item.amountTypeEnum) {
                        CourierPosition.CourierPositionAmountType.PIECE -> item.amount?.toInt()?.toString() ?: ""
                        CourierPosition.CourierPositionAmountType.WEIGHT ->
                            item.amount?.let { MetricSystemManager.getValidWeightString(it) } ?: ""
                        null -> ""
                    }
                    val price = ApplicationGlobals.formatPrice(item.price, currency)
                    // A null or 0.0 discount gives empty text. Otherwise the text is the
                    // lowercased discount label, a space and the price formatted in the trip
                    // currency.
                    val discount =
                        if (item.discount == null || item.discount == 0.0) "" else getString(R.string.discount).toLowerCase(
                            Locale.getDefault()
                        ) + " " + ApplicationGlobals.formatPrice(item.discount!!, currency)

                    view.findViewById<TextView>(R.id.courierItemName).text = item.name
                    view.findViewById<TextView>(R.id.courierItemAmount).text = amount
                    view.findViewById<TextView>(R.id.courierItemPrice).text = price
                    view.findViewById<TextView>(R.id.courierItemDiscount).text = discount
                }
                return view
            }

            // Returning false for every position makes the rows non-clickable, so the list is
            // display-only.
            override fun isEnabled(position: Int): Boolean {
                return false
            }
        }

    }

}
