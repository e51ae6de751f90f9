/*
 * Shows a line chart of daily order counts for the current or previous month, along with a total
 * for the selected month. Setting the period in the view model fires the currentPeriod observer.
 * That observer reuses a cached month list by reassigning it, which makes its observer fire again,
 * or it fetches the list from the backend. Each list observer redraws the chart only while its own
 * month is the selected period. fillChart builds the chart and attaches a PopupDrawable bubble
 * showing the maximum value to the last point that holds it.
 */
package com.brinodex.dispetcherdriver

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.databinding.ActivityOrderStatisticsBinding
import com.brinodex.dispetcherdriver.mvp.BaseMvpActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OrderStatisticsActivity : BaseMvpActivity<OrderStatisticsContract.View, OrderStatisticsContract.Presenter>(), OrderStatisticsContract.View {
    private lateinit var mActivityMainBinding: ActivityOrderStatisticsBinding
    lateinit var viewModel : OrderStatisticsViewModel
    override var mPresenter: OrderStatisticsContract.Presenter = OrderStatisticsPresenter()
    override fun getScreenTitle(context: Context): Array<String> {
        return emptyArray()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_statistics)
        mActivityMainBinding.lifecycleOwner = this
        viewModel = ViewModelProvider(this).get(OrderStatisticsViewModel::class.java)
        mActivityMainBinding.viewModel = viewModel
        mActivityMainBinding.presenter = mPresenter
        ApplicationGlobals.getInstance().setCurrentContext(this)
        viewModel.currentPeriod.observe(this, Observer {
            if (it == StatisticsPeriod.CURRENT && viewModel.currentMonthValues.value != null) {
                // Reassigning the same list makes LiveData notify observers again, so the
                // currentMonthValues observer below redraws the chart from the cached data without
                // a new request.
                viewModel.currentMonthValues.value = viewModel.currentMonthValues.value
                // Entries of -1 are left out of the total, so [3, -1, 5] sums to 8.
                viewModel.totalOrdersCountForPeriod.value = viewModel.currentMonthValues.value?.filter { it != -1 }?.sum()
            } else if (it == StatisticsPeriod.PREVIOUS && viewModel.previousMonthValues.value != null) {
                viewModel.previousMonthValues.value = viewModel.previousMonthValues.value
                viewModel.totalOrdersCountForPeriod.value = viewModel.previousMonthValues.value?.filter { it != -1 }?.sum()
            } else {
                // The period is captured here because `it` is shadowed inside the nested lambdas,
                // and the response may arrive after the user has picked another period.
                val requestedPeriod = it
                // The request runs on the io scheduler and its result is delivered on the main
                // thread. The subscription is added to compositeDisposable, and errors are only
                // printed.
                compositeDisposable.add(APIUtils.getAPIService(true).getOrdersPushStatisticsMonth(hashMapOf("period" to it.stringValue)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
                    it.data?.let {
                        // Stores the list under the period it was requested for.
                        if (requestedPeriod == StatisticsPeriod.CURRENT) {
                            viewModel.currentMonthValues.value = it
                        } else {
                            viewModel.previousMonthValues.value = it
                        }
                        // The total is written only if the requested period is still the selected
                        // one, so a late response for the other month does not overwrite the total
                        // on screen.
                        if (requestedPeriod == viewModel.currentPeriod.value) {
                            viewModel.totalOrdersCountForPeriod.value = it.filter { it != -1 }.sum()
                        }
                    }
                }, { it.printStackTrace() }))
            }
        })
        viewModel.currentMonthValues.observe(this, Observer {
            // The chart is drawn only while CURRENT is selected, so storing this list while the
            // other month is shown leaves the chart alone.
            it?.takeIf { viewModel.currentPeriod.value == StatisticsPeriod.CURRENT }?.let {
                fillChart(it)
            }
        })
        viewModel.previousMonthValues.observe(this, Observer {
            it?.takeIf { viewModel.currentPeriod.value == StatisticsPeriod.PREVIOUS }?.let {
                fillChart(it)
            }
        })
        mActivityMainBinding.cross.setOnClickListener {
            onBackPressed()
        }
    }

    fun fillChart(data: ArrayList<Int>) {
        mActivityMainBinding.chart.clear()
        // The scan below runs from the end, so it finds the last position holding the maximum: [2,
        // 7, 4, 7, 1] gives index 3, and only that entry gets the popup.
        val max = data.maxOrNull()
        var index = data.size - 1
        while (data[index] != max) {
            index--
        }
        val popupDrawable = PopupDrawable(ContextCompat.getDrawable(this, R.drawable.statistics_popup_value_wrapper_yellow)!!, max.toString())
        // Entries of -1 produce no point, but the remaining points keep their list index as x, so
        // each point stays on its own day.
        val values = data.mapIndexedNotNull { index1, fl -> if (fl == -1) null else if (index1 == index) {
            Entry(index1.toFloat(), fl.toFloat(), popupDrawable)
        } else {
            Entry(index1.toFloat(), fl.toFloat())
        } }
        val values1 = LineDataSet(values, "DataSet 1")
        values1.mode = LineDataSet.Mode.CUBIC_BEZIER
        values1.cubicIntensity = 0.2f
        values1.setDrawValues(false)
        values1.color = Color.parseColor("#eada22")
        values1.setDrawCircles(false)
        values1.lineWidth = 2f
        values1.setDrawFilled(true)
        // On older API levels a plain yellow fill colour is used instead of the gradient drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            values1.fillDrawable = ContextCompat.getDrawable(this, R.drawable.fade_yellow)
        } else {
            values1.fillColor = Color.YELLOW
        }
        val dataSets1 = ArrayList<ILineDataSet>()
        dataSets1.add(values1)
        val data1 = LineData(dataSets1)
        mActivityMainBinding.chart.data = data1
        mActivityMainBinding.chart.legend.isEnabled = false
        mActivityMainBinding.chart.description.isEnabled = false
        mActivityMainBinding.chart.axisRight.isEnabled = false
        mActivityMainBinding.chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        mActivityMainBinding.chart.setTouchEnabled(false)
        mActivityMainBinding.chart.setDragEnabled(false)
        mActivityMainBinding.chart.setPinchZoom(false)
        mActivityMainBinding.chart.axisLeft.textColor = Color.WHITE
        mActivityMainBinding.chart.axisLeft.axisMinimum = 0f
        mActivityMainBinding.chart.axisLeft.valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val intVal = value.toInt()
                // Only nonzero whole numbers get a label: 2.0 shows "2", while 2.5 and 0 show
                // nothing.
                return if (intVal.toFloat() == value && value != 0f) {
                    "$intVal"
                } else ""
            }
        }
        // Five labels are forced evenly across the x range, which runs from 0 to size - 1.
        mActivityMainBinding.chart.xAxis.setLabelCount(5, true)
        mActivityMainBinding.chart.xAxis.textColor = Color.WHITE
        mActivityMainBinding.chart.xAxis.axisMinimum = 0f
        mActivityMainBinding.chart.xAxis.axisMaximum = (data.size - 1).toFloat()
        mActivityMainBinding.chart.xAxis.valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The x value is a zero-based day index, so value 0 becomes day 1. The date is the
                // current month, or the previous month when PREVIOUS is selected.
                val date = getCurrentDateTime()
                if (viewModel.currentPeriod.value == StatisticsPeriod.PREVIOUS) {
                    // The day is set to 1 before the month is decremented, so a late day such as
                    // the 31st cannot roll past the end of a shorter previous month.
                    date.date = 1
                    date.month--
                }
                date.date = value.toInt() + 1
                return date.toString("d MMM")
            }
        }
        mActivityMainBinding.chart.invalidate()
    }

    /**
     * Draws the drawable as a bubble sized to the text, with the text on top. The bubble sits
     * centred above the point the drawable is attached to.
     */
    class PopupDrawable(var drawable: Drawable, var text: String) : Drawable() {
        override fun draw(canvas: Canvas) {
            val wrapperDrawable = drawable

            wrapperDrawable?.let {
                val density = ApplicationGlobals.getInstance().density
                val paint = Paint()
                paint.color = Color.parseColor("#51505b")
                paint.textAlign = Paint.Align.CENTER
                paint.typeface = Typeface.DEFAULT_BOLD
                paint.textSize = density * 13
                // The width is the measured text width plus 10 px of padding on each side.
                val sz = (paint.measureText(text).toInt()) + (10 * 2)
                wrapperDrawable.setBounds(0, 0, sz, drawable.intrinsicHeight)

                canvas.save()
                // This shift puts the bubble's bottom centre at the drawing origin, which is the
                // chart point.
                canvas.translate(-sz.toFloat()/2, -wrapperDrawable.intrinsicHeight.toFloat())
                canvas.scale(1f, 1f)
                wrapperDrawable.draw(canvas)
                // The baseline is set so the text is vertically centred in the bubble height and
                // then lifted by 2 dp.
                canvas.drawText(text, (sz/2).toFloat(), wrapperDrawable.intrinsicHeight /2 - (paint.descent() + paint.ascent()) / 2 - (2f * density), paint)
                canvas.restore()
            }
        }

        /**
         * Alpha and colour filters are ignored, and the drawable always reports itself as
         * translucent.
         */
        override fun setAlpha(alpha: Int) {
        }

        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
        }
    }

    /**
     * Writing currentPeriod triggers the observer set up in onCreate, which shows cached data or
     * fetches it.
     */
    override fun setPeriod(period: StatisticsPeriod) {
        viewModel.currentPeriod.value = period
    }
}
