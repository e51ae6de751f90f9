/*
 * Shows the market statistics screen by binding the layout to the view model and wiring its views
 * to it. Data flows from the view model's observed values (transports and weights, statistics
 * type, mid value) into the views. User choices go back through the view model setters: pager
 * pages, picks from the lists and the radio group. At most one picker dialog is held in
 * listDialog, which is cleared when the dialog is dismissed and dismissed in onDestroy. The chart
 * receives the view model's stats through ChartAdapter.
 */
package com.brinodex.dispetcherdriver.market_statistics

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import com.github.mikephil.charting.charts.LineChart
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.custom_ui_elements.ShadowList
import com.brinodex.dispetcherdriver.databinding.ActivityMarketStatisticsBinding
import com.brinodex.dispetcherdriver.filter_kt.service.TransportType
import com.brinodex.dispetcherdriver.market_statistics.StatisticsType.AMOUNT
import com.brinodex.dispetcherdriver.market_statistics.StatisticsType.AVERAGE
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity
import com.brinodex.dispetcherdriver.showIf
import kotlinx.android.synthetic.main.activity_market_statistics.*
import kotlin.math.roundToInt

class MarketStatisticsActivity : BaseMvvmActivity<MarketStatisticsViewModel>() {
    var listDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil
            .setContentView<ActivityMarketStatisticsBinding>(this, R.layout.activity_market_statistics)
            .apply {
                this.lifecycleOwner = this@MarketStatisticsActivity
                this.viewModel = this@MarketStatisticsActivity.viewModel
            }

        cross.setOnClickListener { onBackPressed() }

        // Each emission builds a new pager adapter and sets the click listeners again, replacing
        // the earlier ones.
        viewModel.getTransportsAndWeights().observe(this) {
            val (transports, weights) = it

            val adapter = TransportPagerAdapter(transports, this, viewModel)
            transportPager.adapter = adapter
            transportPager.setCurrentItem(adapter.start, false)
            arrowLeft.showIf(transports.size != 1)
            arrowRight.showIf(transports.size != 1)

            // With a single transport both arrows are hidden and the pager is widened to fill the
            // row.
            if (transports.size == 1) {
                transportPager.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            }

            // Each arrow moves the pager by one page, and the page callback below then selects
            // that transport.
            arrowLeft.setOnClickListener { transportPager.currentItem = transportPager.currentItem - 1 }
            arrowRight.setOnClickListener { transportPager.currentItem = transportPager.currentItem + 1 }

            // Transport types and periods offer every enum value, while the weights come from the
            // view model's emission.
            transportTypeList.setOnClickListener {
                openList(TransportType.values().toList()) { transportType ->
                    viewModel.setTransportType(transportType)
                }
            }

            weightList.setOnClickListener {
                openList(weights) { weight ->
                    viewModel.setCapacity(weight)
                }
            }
            periodList.setOnClickListener {
                openList(Period.values().toList()) { period ->
                    viewModel.setPeriod(period)
                }
            }
        }

        // Swipes and arrow taps both end here, so the view model hears about every page change.
        transportPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onTransportChoose(position)
            }
        })

        // Maps the checked radio button to a statistics type. Any other id throws, so the group
        // must hold only these two buttons.
        statisticsTypeLayout.setOnCheckedChangeListener { _, id ->
            val statisticsType = when (id) {
                averageButton.id -> AVERAGE
                amountButton.id -> AMOUNT
                else -> throw IllegalStateException("Radiobutton id {$id} is invalid")
            }

            viewModel.setStatisticsType(statisticsType)
        }

        // AMOUNT animates the slider with true and AVERAGE with false, and the period hint text
        // changes to match.
        viewModel.statisticsType.observe(this) {
            when (it) {
                AVERAGE -> animator.animate(false)
                AMOUNT -> animator.animate(true)
            }

            periodLabel.text = when (it) {
                AVERAGE -> getString(R.string.detailed_statistics_period_hint)
                AMOUNT -> getString(R.string.detailed_statistics_period_hint_orders)
            }
        }

        // AVERAGE shows money per distance unit, as the formatted value, the currency, a slash and
        // the short distance label. AMOUNT rounds the value to the nearest whole number, so 12.6
        // becomes "13" inside the orders_amount string.
        viewModel.getMidValue().observe(this) {
            val (type, value) = it

            midValueText.text = when (type) {
                AVERAGE -> "${ApplicationGlobals.formatMoney(value.toDouble())} ${ApplicationGlobals.formatCurrency(
                    UserInfo.currency)}/${MetricSystemManager.getValidDistanceLabelShort()}"
                AMOUNT -> getString(R.string.orders_amount, value.toDouble().roundToInt().toString())
            }
            midValueText.setTextColor(when (type) {
                AVERAGE -> ContextCompat.getColor(this, R.color.order_statistics_chart_yellow)
                AMOUNT -> ContextCompat.getColor(this, R.color.order_statistics_chart_green)
            })
        }

        // The ChartAdapter is built from the stats and the chart view, and its instance is not
        // kept.
        val stats = viewModel.getStats()
        val chartView = findViewById<LineChart>(R.id.chart)
        ChartAdapter(
            this,
            stats,
            chartView
        )
    }

    /**
     * Lazy, so it is first built when the statisticsType observer runs.
     */
    val animator: OrderStatisticsSliderAnimator by lazy {
        OrderStatisticsSliderAnimator(
            this
        )
    }

    /**
     * Shows the list in a dialog and passes the tapped element to onClick. Nothing happens while
     * listDialog is set, so repeated taps do not stack dialogs.
     */
    private fun <T> openList(list: List<T>, onClick: (T) -> Unit) {
        if (listDialog == null) {
            val d = Dialog(this).apply {
                setContentView(ShadowList(context))
                if (window != null) {
                    // The background is transparent, inset 36 px at the sides and a quarter of the
                    // activity height at top and bottom. For example, a 1600 px decor view gives a
                    // 400 px inset.
                    val backgroundDrawable = ColorDrawable(0)
                    // Inset by a quarter of the activity's height at top and bottom
                    val i = this@MarketStatisticsActivity.window.decorView.height / 4
                    window!!.setBackgroundDrawable(
                        InsetDrawable(
                            backgroundDrawable,
                            36,
                            i,
                            36,
                            i
                        )
                    )
                }
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                // Clearing the field here lets the next openList call build a fresh dialog.
                setOnDismissListener { listDialog = null }

                findViewById<ListView>(R.id.listView).adapter = ArrayAdapter(
                    this@MarketStatisticsActivity,
                    R.layout.order_statistics_list_item,
                    list.map {
                        // TransportType and Period items use representation() and Int items use
                        // toString(). Any other type throws, so the weights must be Int values.
                        when (it) {
                            is TransportType -> it.representation()
                            is Period -> it.representation()
                            is Int -> it.toString()
                            else -> throw IllegalStateException("Unexpected value of item $it")
                        }
                    }
                )
                // The position indexes the original list, which works because map keeps the order
                // of the items.
                findViewById<ListView>(R.id.listView)
                    .setOnItemClickListener { _, _, position, _ ->
                        onClick(list[position])
                        dismiss()
                    }
                show()
            }
            listDialog = d
        }
    }

    override fun onDestroy() {
        // Dismissing the dialog before the activity goes away keeps its window from outliving the
        // activity.
        listDialog?.dismiss()
        super.onDestroy()
    }

    private fun onTransportChoose(position: Int) {
        // The cast relies on the pager's adapter being the TransportPagerAdapter set in the
        // observer.
        val transport = (transportPager.adapter as TransportPagerAdapter).getItem(position)
        viewModel.selectTransport(transport)
    }
}
