/*
 * Screen showing the driver-of-the-month ranking. It sets its layout and title, runs the base
 * onCreate, then asks the presenter to load data, which comes back asynchronously through
 * setupScreen and setupIsCurrentMonth. An underlined rules link opens InformativePushActivity with
 * the contest URL. The activity registers itself as the current context in both onCreate and
 * onResume.
 */
package com.brinodex.dispetcherdriver.DriversTop

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.InformativePushActivity
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.WebViews.LinksManager
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.mvp.BaseMvpActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DriversTopListActivity : BaseMvpActivity<DriversTopContract.View, DriversTopContract.Presenter>(),
    DriversTopContract.View {

    override var mPresenter: DriversTopContract.Presenter = DriversTopPresenter()

    /**
     * Supplies a single empty string as the screen title.
     */
    override fun getScreenTitle(context: Context): Array<String> {
        return arrayOf("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_drivers_top_list)
        findViewById<View>(R.id.actionBar)
            .findViewById<TextView>(R.id.actionTitleCenter)
            .text = getString(R.string.driver_of_the_month)
        super.onCreate(savedInstanceState)
        ApplicationGlobals.getInstance().setCurrentContext(this)
        // Loading starts after super.onCreate; results arrive later through the view callbacks
        // below.
        mPresenter.loadDriversList()

        //to show rules underlined
        findViewById<TextView>(R.id.rules).paintFlags = findViewById<TextView>(R.id.rules).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // SINGLE_TOP reuses an InformativePushActivity already at the top of the task instead of
        // stacking a second one.
        findViewById<TextView>(R.id.rules).setOnClickListener {
            val intent = Intent(this, InformativePushActivity::class.java)
            intent.putExtra("url", LinksManager.contest)
            intent.putExtra("title", getString(R.string.driver_of_the_month_rules))
            intent.putExtra("user_guide", true)

            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        ApplicationGlobals.getInstance().setCurrentContext(this)
    }

    override fun setupScreen(requestResult: DriversTopRequestResult) {
        // Position -1 means the driver is not ranked, so the own-place block is hidden and the
        // not-participating block is shown instead.
        if (requestResult.position == -1) {
            findViewById<LinearLayout>(R.id.placeInList).hide()
            findViewById<LinearLayout>(R.id.notParticipating).show()
        } else {
            // Position is zero-based, so index 0 is shown as place 1.
            findViewById<TextView>(R.id.currentDriverPosition).text = (1+requestResult.position).toString()
        }
        findViewById<RecyclerView>(R.id.driverList).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The same position is passed so the adapter highlights the driver's own row; with -1 no
        // row matches.
        findViewById<RecyclerView>(R.id.driverList).adapter = DriversTopListAdapter(requestResult.list, requestResult.position)
    }

    override fun setupIsCurrentMonth(isCurrentMonth: Boolean) {
        // Calendar moved one month back, used only for a past ranking, e.g. when the current month
        // is March the header names February.
        val currentMonth = Calendar.getInstance()
        currentMonth.add(Calendar.MONTH, -1)
        // append adds to the existing header text, so each call adds another suffix.
        findViewById<TextView>(R.id.header).append(" "
                + getString(R.string.driver_top_for_current_month,
            when(isCurrentMonth) {
                true -> getString(R.string.current_month)
                // LLLL formats the standalone full month name in the default locale.
                false -> SimpleDateFormat("LLLL", Locale.getDefault()).format(currentMonth.time)
            })
        )
    }

}
