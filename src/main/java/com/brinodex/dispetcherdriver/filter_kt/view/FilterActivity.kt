/*
 * Shows a horizontally paged editor with one page per filter id from the view model, and turns the
 * view model's events into dialogs, toasts and child screens for picking locations and radius.
 * Results from those screens come back through onActivityResult, are converted from the older
 * Filter package models to the newer ones, and are passed to the view model. While changedFilterId
 * holds a filter id, both overscrolling the pager and pressing back open a save-or-quit dialog
 * instead of leaving the page. The layout is data-bound to the view model, with this activity as
 * lifecycle owner.
 */
package com.brinodex.dispetcherdriver.filter_kt.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.CustomAlertDialog
import com.brinodex.dispetcherdriver.CustomException
import com.brinodex.dispetcherdriver.Filter.FilterChangeRadiusActivity
import com.brinodex.dispetcherdriver.Filter.FilterChooser
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.databinding.ActivityFilterKtBinding
import com.brinodex.dispetcherdriver.filter_kt.service.Filter
import com.brinodex.dispetcherdriver.filter_kt.service.FilterLocation
import com.brinodex.dispetcherdriver.filter_kt.service.toNewModel
import com.brinodex.dispetcherdriver.filter_kt.service.toOldModel
import com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel
import com.brinodex.dispetcherdriver.hideSoftKeyboard
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity
import com.brinodex.dispetcherdriver.showToast
import java.io.Serializable
import kotlin.math.ceil
import kotlinx.android.synthetic.main.activity_filter_kt.*
import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter

class FilterActivity : BaseMvvmActivity<FilterViewModel>() {
    companion object {
        const val FILTER_REQUEST_CODE = 1350
        /**
         * Request codes for startActivityForResult; onActivityResult uses them to tell which child
         * screen answered and which filter field it updates.
         */
        const val FROM_REQUEST_CODE = 6643
        const val TO_REQUEST_CODE = 2478
        const val CHANGE_FROM_RADIUS_REQUEST_CODE = 5924
    }

    /**
     * Set once in onCreate to the number of filter ids and used only to pick the starting page.
     */
    var filtersAmount = 0
    /**
     * -1 means no unsaved changes; otherwise it is the id of the edited filter. It comes from
     * stopPagerScrolling, gates the overscroll and back handling, and is the id passed to
     * saveFilter.
     */
    var changedFilterId: Int = -1

    /**
     * Given an empty dialog in onCreate so the isShowing checks in the two chooser methods work
     * before any real dialog exists; each chooser then replaces it with a new one.
     */
    private lateinit var chooseLocationAlert: AlertDialog

    /**
     * Built lazily on first show. The handler compares the clicked view with the OK button: OK
     * saves the changed filter, and any other button leaves the screen. Either way the dialog is
     * dismissed.
     */
    private val filterIsNotSavedDialog: CustomAlertDialog by lazy {
        val handler = { view: View? ->
            if (view == filterIsNotSavedDialog.getAlertOkButton()) {
                viewModel.saveFilter(id = changedFilterId)
            } else {
                // Calls the superclass directly, because this class's onBackPressed would show
                // this dialog again while changedFilterId is still set.
                super.onBackPressed()
            }
            filterIsNotSavedDialog.dismissAlertDialog()
        }

        CustomAlertDialog(this, handler).apply {
            setAlertTitleTextViewText(this@FilterActivity.getString(R.string.attention_alert_title))
            setAlertMessageTextViewText(this@FilterActivity.getString(R.string.alert_filter_unsaved_changes_content))
            setCancelButtonText(this@FilterActivity.getString(R.string.alert_quit_without_save_button_text))
            setOkButtonText(this@FilterActivity.getString(R.string.save))
        }
    }


    /**
     * The shared handler only dismisses the dialog. The OK button gets its own listener
     * afterwards, which dismisses the dialog and calls viewModel.subdriverPhone.
     */
    private val callDriverForActivationAlert: CustomAlertDialog by lazy {
        val handler = { view: View? ->
            callDriverForActivationAlert.dismissAlertDialog()
        }

        CustomAlertDialog(this, handler).apply {
            setAlertTitleTextViewText(this@FilterActivity.getString(R.string.attention_alert_title))
            setAlertMessageTextViewText(this@FilterActivity.getString(R.string.alert_need_call_driver_to_activate_vehicle))
            setCancelButtonText(this@FilterActivity.getString(R.string.alert_button_cancel))
            setOkButtonText(this@FilterActivity.getString(R.string.alert_button_call))

            alertOkButton.setOnClickListener {
                this.dismissAlertDialog()
                ApplicationGlobals.getInstance().makeCall(viewModel.subdriverPhone)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ActivityFilterKtBinding>(this, R.layout.activity_filter_kt).apply {
            viewModel = this@FilterActivity.viewModel
            lifecycleOwner = this@FilterActivity
        }

        // Keeps one page on each side of the current one built.
        filterPager.offscreenPageLimit = 1

        val adapter = FilterPagerAdapter(this, viewModel.filterIdList)
        filterPager.adapter = adapter

        filtersAmount = viewModel.filterIdList.size
        // Rounds half the adapter's item count up. For example, 7 items gives ceil(3.5) = 4.
        val half: Double = ceil(adapter.itemCount / 2.0)

        val position = intent.getIntExtra("position", 0)

        // Start near the middle of the pager, on the requested filter's page
        if (filtersAmount != 0) {
            // half - half % filtersAmount is the largest multiple of filtersAmount not above half.
            // With half 4 and 3 filters, that is 4 - 1 = 3, so the start page is 3 + position. The
            // surrounding check skips this when there are no filters, avoiding a modulo by zero.
            filterPager.setCurrentItem((half - half % filtersAmount + position).toInt(), false)
        }

        // Closes the keyboard whenever the user lands on another filter page, so it does not stay
        // open for a field on the previous page.
        filterPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(selectedPage: Int) {
                super.onPageSelected(selectedPage)
                hideSoftKeyboard(this@FilterActivity)
            }
        })

        chooseLocationAlert = AlertDialog.Builder(this).create()

        // The arrows step the pager by one page. Moving past either end is left to ViewPager2's
        // own bounds handling.
        arrowLeft.setOnClickListener {
            filterPager.currentItem = filterPager.currentItem - 1
        }

        arrowRight.setOnClickListener {
            filterPager.currentItem = filterPager.currentItem + 1
        }

        // Reads ViewPager2's private mRecyclerView field by reflection so the overscroll library
        // can wrap the inner RecyclerView. getDeclaredField throws NoSuchFieldException if that
        // field is missing.
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView: RecyclerView = recyclerViewField.get(filterPager) as RecyclerView

        // With both overrides returning false when nothing is changed, the bounce effect never
        // engages, so the state listener below only fires during a blocked swipe.
        HorizontalOverScrollBounceEffectDecorator(object : RecyclerViewOverScrollDecorAdapter(recyclerView) {
            // Blocks paging to adjacent pages while the current filter has unsaved changes
            override fun isInAbsoluteStart(): Boolean {
                return changedFilterId != -1
            }

            override fun isInAbsoluteEnd(): Boolean {
                return changedFilterId != -1
            }
        }).setOverScrollStateListener { _, _, newState ->
            // 0 is the idle state
            if (newState == 0) {
                // Shown when the bounce settles, which asks the user to save or quit before moving
                // on.
                hideSoftKeyboard(this@FilterActivity)
                filterIsNotSavedDialog.showAlertDialog()
            }
        }


        //region VIEWMODEL
        viewModel.stopPagerScrolling.observe(this) {
            // Receives the id of the filter being edited, or -1 once it is saved or reset.
            changedFilterId = it
        }

        viewModel.goToLocationChooserEvent.observe(this) {
            // isFrom picks the request code, so the chosen location is written back to the From or
            // To field in onActivityResult.
            goToLocationChooser(
                    filterId = it.filterId,
                    request_code = if (it.isFrom) FROM_REQUEST_CODE else TO_REQUEST_CODE,
                    chooserTypeKt = it.type,
                    currentLocationKt = it.location
            )
        }

        viewModel.changeRadiusEvent.observe(this) {
            // The event is a pair of filter id and current radius. toInt truncates the radius, so
            // 1500.7 is sent as 1500.
            val filterId: Int = it.first
            val currentRadius: Double = it.second

            val args = Intent(this, FilterChangeRadiusActivity::class.java)
            args.putExtra("filterId", filterId)
            // FilterChangeRadiusActivity reads both as Int extras.
            args.putExtra("radius", currentRadius.toInt())
            args.putExtra("defaultRadius", 200000)
            startActivityForResult(args, CHANGE_FROM_RADIUS_REQUEST_CODE)
            overridePendingTransition(R.anim.slide_up_in, R.anim.do_nothing)
        }

        viewModel.filterIsSavedEvent.observe(this) { filter ->
            val transportType = ApplicationGlobals.shortTransportType(this@FilterActivity, filter.transportType)

            val capacity: String =
                    if (filter.capacity > 0) MetricSystemManager.getValidWeightString(filter.capacity) + ", " else ""

            val mark: String = "${filter.mark} ${filter.licensePlate}"

            val transportString = "$transportType, $capacity$mark"

            val toast = String.format(getString(R.string.filter_for_transport_applied, "<b>$transportString</b>"))
            // From API 24 the flagged overload is used; older releases only have the one-argument
            // form.
            val text: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(toast, Html.FROM_HTML_MODE_LEGACY)
            else
                Html.fromHtml(toast)

            this@FilterActivity.showToast(text)
            // The tile menu shows "filter applied" for a result carrying "successful".
            setResult(RESULT_OK, Intent().putExtra("successful", true))
        }

        viewModel.callDriverForTransportActivationEvent.observe(this) {
            callDriverForActivationAlert.showAlertDialog()
        }

        // Relaunches with the same intent plus the flag. The zero transitions on both sides
        // suppress the close and open animations so the restart is not visible. The new screen
        // is started before this one finishes, so that it takes over the caller's result.
        viewModel.restartActivityEvent.observe(this) {
            val intent = this@FilterActivity.intent
            intent.putExtra("filtersAreUpToDay", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            startActivity(intent)
            overridePendingTransition(0, 0)
            finish()
            overridePendingTransition(0, 0)
        }

        viewModel.showNoFilterAlert.observe(this) {
            // The callback goes through this class's onBackPressed, so closing the error still
            // shows the unsaved-changes dialog if there are edits.
            val customException = CustomException(
                    title = getString(R.string.attention_alert_title),
                    message = getString(R.string.filter_not_available_alert_body)
            ) {
                onBackPressed()
            }

            this.onError(customException)
        }
        //endregion
    }

    /**
     * Does nothing while a chooser dialog is open, so repeated taps cannot stack dialogs. City and
     * current position both set the From location. The radius option hands off to
     * changeFromRadius. Each option closes the dialog.
     */
    fun showChooseFromAlert(filterId: Int) {
        if (chooseLocationAlert.isShowing) return

        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogLayout: View = inflater.inflate(R.layout.filter_choose_from, null)

        builder.setView(dialogLayout)
        // The dialog is assigned before any click can happen, so the listeners' dismiss calls
        // close this dialog and not the placeholder.
        chooseLocationAlert = builder.create()

        dialogLayout.findViewById<TextView>(R.id.selectCity).setOnClickListener {
            viewModel.changeLocation(
                    id = filterId,
                    isFrom = true,
                    type = FilterLocation.FilterLocationType.City
            )
            chooseLocationAlert.dismiss()
        }

        dialogLayout.findViewById<TextView>(R.id.currentLocation).setOnClickListener {
            viewModel.changeLocation(
                    id = filterId,
                    isFrom = true,
                    type = FilterLocation.FilterLocationType.Current_position
            )
            chooseLocationAlert.dismiss()
        }

        dialogLayout.findViewById<TextView>(R.id.changeRadius).setOnClickListener {
            viewModel.changeFromRadius(filterId)
            chooseLocationAlert.dismiss()
        }

        chooseLocationAlert.show()
    }

    /**
     * Offers Anywhere, Country, Region and City for the To side, with isFrom false. The listeners
     * read chooseLocationAlert when clicked, which is after it is reassigned below.
     */
    fun showChooseToAlert(filterId: Int) {
        if (chooseLocationAlert.isShowing) return

        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogLayout: View = inflater.inflate(R.layout.filter_choose_destination, null)

        dialogLayout.findViewById<TextView>(R.id.anywhere).setOnClickListener {
            viewModel.changeLocation(
                    id = filterId,
                    isFrom = false,
                    type = FilterLocation.FilterLocationType.Anywhere
            )
            chooseLocationAlert.dismiss()
        }

        dialogLayout.findViewById<TextView>(R.id.country).setOnClickListener {
            viewModel.changeLocation(
                    id = filterId,
                    isFrom = false,
                    type = FilterLocation.FilterLocationType.Country
            )
            chooseLocationAlert.dismiss()
        }

        dialogLayout.findViewById<TextView>(R.id.region).setOnClickListener {
            viewModel.changeLocation(
                    id = filterId,
                    isFrom = false,
                    type = FilterLocation.FilterLocationType.Region
            )
            chooseLocationAlert.dismiss()
        }

        dialogLayout.findViewById<TextView>(R.id.city).setOnClickListener {
            viewModel.changeLocation(
                    id = filterId,
                    isFrom = false,
                    type = FilterLocation.FilterLocationType.City
            )
            chooseLocationAlert.dismiss()
        }

        builder.setView(dialogLayout)
        chooseLocationAlert = builder.create()
        chooseLocationAlert.show()
    }

    private fun goToLocationChooser(filterId: Int, request_code: Int, chooserTypeKt: FilterLocation.FilterLocationType,
                                    currentLocationKt: FilterLocation) {
        val chooserType: com.brinodex.dispetcherdriver.Filter.FilterLocation.Type =
                com.brinodex.dispetcherdriver.Filter.FilterLocation.Type.valueOf(chooserTypeKt.name.uppercase())
        val currentLocation: com.brinodex.dispetcherdriver.Filter.FilterLocation = currentLocationKt.toOldModel()

        val args = Intent(this, FilterChooser::class.java)
        args.putExtra("filterId", filterId)
        args.putExtra("chooserType", chooserType as Serializable)
        args.putExtra("location", currentLocation as Serializable)
        args.putExtra("withCurrentPosition", false)

        startActivityForResult(args, request_code)
        overridePendingTransition(R.anim.slide_up_in, R.anim.do_nothing)
    }

    @Deprecated("Deprecated in Java", ReplaceWith("super.onActivityResult(requestCode, resultCode, data)",
            "androidx.activity.ComponentActivity"))
    /**
     * Handles results only for the three location and radius codes with non-null data. Any other
     * result, or one with no filter id, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Check which request we're responding to
        if ((requestCode == FROM_REQUEST_CODE || requestCode == TO_REQUEST_CODE ||
                        requestCode == CHANGE_FROM_RADIUS_REQUEST_CODE)
                && data != null) {
            val filterId: Int = data.getIntExtra("filterId", -1)

            // -1 is the default when the child screen returned no filterId.
            if (filterId == -1) return

            if (requestCode == CHANGE_FROM_RADIUS_REQUEST_CODE) {
                // Falls back to 200000, the same default sent to the radius screen, if no radius
                // came back.
                val newRadius: Double = data.getIntExtra("radius", 200000).toDouble()
                viewModel.setFromRadius(filterId, newRadius)
            } else {
                // The outer condition leaves only the From and To codes here, so the else branch
                // is never reached.
                val filterField: Filter.FilterField = when (requestCode) {
                    FROM_REQUEST_CODE -> Filter.FilterField.From
                    TO_REQUEST_CODE -> Filter.FilterField.To
                    else -> throw IllegalStateException()
                }

                val newLocationKt: FilterLocation = (data.getSerializableExtra("location") as
                        com.brinodex.dispetcherdriver.Filter.FilterLocation).toNewModel()

                // The states list is kept only for Region. For example, a City location with
                // states coming back has them cleared before it is stored.
                if (newLocationKt.states.isNotEmpty() && newLocationKt.locationType
                        != FilterLocation.FilterLocationType.Region)
                    newLocationKt.states.clear()

                viewModel.setField(filterField = filterField, value = newLocationKt, filterId = filterId)
            }
        }
    }

    override fun onBackPressed() {
        // While a filter has unsaved changes, back opens the save-or-quit dialog instead of
        // closing the screen.
        if (changedFilterId != -1)
            filterIsNotSavedDialog.showAlertDialog()
        else
            super.onBackPressed()
    }
}
