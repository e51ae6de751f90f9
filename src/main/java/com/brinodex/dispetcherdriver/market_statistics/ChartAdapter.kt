/*
 * Draws a line chart of order statistics from a LiveData stream of values, each tagged with a
 * statistics type and a period. The init block subscribes, and every emission rebuilds the data
 * set, styling and axis formatters through fillChart. One shared popup drawable is used as a point
 * label. It is first attached to the newest point, and onValueSelected moves it to whichever point
 * the user taps. Its background colour and the line colours follow the statistics type of the
 * latest emission.
 */
package com.brinodex.dispetcherdriver.market_statistics

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.OrderStatisticsActivity
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.toPx
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ChartAdapter(lifecycleOwner: LifecycleOwner, liveData: LiveData<Triple<ArrayList<Double>, StatisticsType?, Period?>>, private val chart: LineChart) : OnChartValueSelectedListener {
    private val yellowPopupDrawable: Drawable = ContextCompat.getDrawable(Application.getContext(), R.drawable.statistics_popup_value_wrapper_yellow)!!
    private val greenPopupDrawable: Drawable = ContextCompat.getDrawable(Application.getContext(), R.drawable.statistics_popup_value_wrapper_green)!!

    /**
     * This one popup instance is reused for every label, so setting its drawable or text changes
     * the popup wherever it is currently shown.
     */
    private val popup = OrderStatisticsActivity.PopupDrawable(yellowPopupDrawable, "")

    init {
        liveData.observe(lifecycleOwner, Observer {
            fillChart(it.first, it.second, it.third)
        })
    }

    private fun fillChart(dataList: List<Double>, type: StatisticsType?, period: Period?) {
        // Emissions without a type or period are skipped, so the chart keeps whatever it drew
        // last.
        if (type == null || period == null)
            return

        // The x value is the list index, so point 0 is the oldest value; the x-axis formatter
        // converts indices back to dates.
        val entries = dataList.mapIndexed { index, d -> Entry(index.toFloat(), d.toFloat()) }

        popup.drawable = when (type) {
            StatisticsType.AMOUNT -> greenPopupDrawable
            StatisticsType.AVERAGE -> yellowPopupDrawable
        }
        // The popup goes on the newest value only, and an empty list attaches no popup.
        entries.lastOrNull()?.let { lastEntry ->
            val value = ApplicationGlobals.formatMoney(lastEntry.y)

            popup.text = value
            lastEntry.icon = popup
        }


        // The label text is never visible because the legend is disabled below.
        val dataSet = LineDataSet(entries, "Label")
        dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        dataSet.cubicIntensity = 0.2f
        dataSet.setDrawValues(false)
        dataSet.color = when (type) {
            StatisticsType.AMOUNT -> ContextCompat.getColor(Application.getContext(), R.color.order_statistics_chart_green)
            StatisticsType.AVERAGE -> ContextCompat.getColor(Application.getContext(), R.color.order_statistics_chart_yellow)
        }
        dataSet.setDrawCircles(false)
        dataSet.lineWidth = 2f

        dataSet.setDrawFilled(true)
        // On API 18 and newer the area under the line uses a gradient drawable; older versions
        // fall back to a solid shadow colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            dataSet.fillDrawable = ContextCompat.getDrawable(Application.getContext(), when (type) {
                StatisticsType.AMOUNT -> R.drawable.fade_green
                StatisticsType.AVERAGE -> R.drawable.fade_yellow
            })
        } else {
            dataSet.fillColor = when (type) {
                StatisticsType.AMOUNT -> ContextCompat.getColor(
                    Application.getContext(),
                    R.color.order_statistics_chart_shadow_green
                )
                StatisticsType.AVERAGE -> ContextCompat.getColor(
                    Application.getContext(),
                    R.color.order_statistics_chart_shadow_yellow
                )
            }
        }
        dataSet.highLightColor = Color.parseColor("#67633f")
        // Dash length, gap and line width are given in dp and converted with toPx so they keep the
        // same size across screen densities.
        dataSet.enableDashedHighlightLine(5f.toPx(), 2.5f.toPx(), 0f)
        dataSet.highlightLineWidth = .5f.toPx()

        val data = LineData(dataSet)

        chart.data = data
        // Dragging and scaling are turned off below, so tapping to select a point is the only
        // interaction left.
        chart.isTouchEnabled = true
        chart.isHighlightPerTapEnabled = true
        chart.setOnChartValueSelectedListener(this)

        //set appearance of chart
        chart.legend.isEnabled = false
        chart.description.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.isDragEnabled = false
        chart.setPinchZoom(false)
        chart.isScaleEnabled = false

        //set appearance of x axis
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.textColor = Color.WHITE
        chart.xAxis.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        // Granularity 1 keeps axis labels on whole indices, one per data point.
        chart.xAxis.granularity = 1f
        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val cal = Calendar.getInstance()
                // This is how many steps back from today a point lies; with 30 values, index 29
                // gives 1 (yesterday or last month) and index 0 gives 30.
                val minusValue = dataList.size - value.toInt()

                val format = when (period) {
                    Period.MONTH -> {
                        // Monthly charts count back in days and show the day of the month.
                        cal.add(Calendar.DATE, -minusValue)
                        SimpleDateFormat("dd", Locale.getDefault())
                    }
                    Period.QUARTER, Period.HALF_YEAR, Period.YEAR -> {
                        // Longer periods count back in months and show the abbreviated month name.
                        cal.add(Calendar.MONTH, -minusValue)
                        SimpleDateFormat("MMM", Locale.getDefault())
                    }
                }

                val str = format.format(cal.time).capitalize()
                // Some locales give abbreviated month names with a trailing dot, so it is dropped
                // to keep labels short.
                return if (str.last() == '.') {
                    str.substring(0, str.length - 1)
                } else {
                    str
                }
            }
        }

        //set appearance of y axis
        chart.axisLeft.textColor = Color.WHITE
        chart.axisLeft.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        // The y axis always starts at zero, so small changes near the top are not magnified.
        chart.axisLeft.axisMinimum = 0f
        chart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return when (type) {
                    StatisticsType.AMOUNT -> value.toInt().toString()
                    // Zero gets a bare "0"; other averages show the money amount, the currency and
                    // the short distance unit, as an amount per distance.
                    StatisticsType.AVERAGE -> if (value == 0f) {
                        "0"
                    } else {
                        val val1 = ApplicationGlobals.formatMoney(value)
                        val val2 = ApplicationGlobals.formatCurrency(UserInfo.currency)
                        val val3 = MetricSystemManager.getValidDistanceLabelShort()

                        "$val1 $val2/$val3"
                    }
                }
            }
        }

        chart.invalidate()
        // Clears any highlight left from the previous data, so only the newest-point popup shows
        // after a refresh.
        chart.highlightValue(null)
    }

    override fun onNothingSelected() { }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        //remove all popups and add one to selected entry
        val lineData = chart.data as LineData
        lineData.dataSets.let {
            val set = it.first()
            // Icons are cleared from every entry before one is set again, so only one point shows
            // the popup at a time.
            for (i in 0 until set.entryCount) {
                set.getEntryForIndex(i).icon = null
            }
        }

        // If the entry is null, the loop above has already removed all popups and none is added
        // back.
        e?.let {
            val value = ApplicationGlobals.formatMoney(e.y)

            popup.text = value
            e.icon = popup
        }
    }
}
