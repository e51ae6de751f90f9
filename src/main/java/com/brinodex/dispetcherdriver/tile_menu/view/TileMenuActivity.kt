/*
 * Shows the driver's main tile menu and keeps it in sync with TileMenuViewModel. Each of the ten
 * TileMenuCell tiles forwards its click to the view model. onCreate subscribes to the view model's
 * LiveData streams, which drive tile visibility and counters, status, company name, ticker
 * contents, the moderation or commission bottom sheet and the location foreground service. onStart
 * reloads menu data and starts the ticker marquee, onStop stops it, and onResume re-enables every
 * tile. If the launching intent carries an "orderAction" extra, a custom toast describing that
 * trip action is shown and the extra is removed.
 */
package com.brinodex.dispetcherdriver.tile_menu.view

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brinodex.dispetcherdriver.Macross
import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.PayCommissionPresenter
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.UserInfo
import com.brinodex.dispetcherdriver.Utils.ViewStubListManager
import com.brinodex.dispetcherdriver.WelcomeActivity
import com.brinodex.dispetcherdriver.custom_ui_elements.FillDataCustomDialog
import com.brinodex.dispetcherdriver.custom_ui_elements.ManagersPhonePopup
import com.brinodex.dispetcherdriver.custom_ui_elements.Ticker
import com.brinodex.dispetcherdriver.databinding.CellPayOrdersComissionBinding
import com.brinodex.dispetcherdriver.filter_kt.view.FilterActivity
import com.brinodex.dispetcherdriver.fromHtml
import com.brinodex.dispetcherdriver.geolocation.LocationForegroundService
import com.brinodex.dispetcherdriver.invisibleIf
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.showToast
import com.brinodex.dispetcherdriver.tile_menu.server.BottomSheetState
import com.brinodex.dispetcherdriver.tile_menu.server.MainMenuCounters
import com.brinodex.dispetcherdriver.tile_menu.viewmodel.TileMenuViewModel
import com.brinodex.dispetcherdriver.trip.service.ChooseActionRepository
import com.brinodex.dispetcherdriver.trip.service.ChooseActionRepository.TripAction

class TileMenuActivity : BaseMvvmActivity<TileMenuViewModel>() {

    /**
     * Built on first access, which is the tickerNewData observer or onStart; both run after
     * setContentView, so findViewById can already resolve the recycler view.
     */
    private val ticker by lazy {
        Ticker(
            this,
            findViewById(R.id.tickerRecyclerView)
        )
    }

    private val managersPhonePopup by lazy { ManagersPhonePopup(this) }

    /**
     * Receives itself as the first argument so it can unregister on hide. It therefore reports a
     * hidden sheet only once for each time updateBottomSheetState registers it for ON_MODERATION.
     */
    private val bottomSheetModerationCallback = OnStateChangedListener { listener: OnStateChangedListener, _: View, newState: Int ->
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            viewModel.onModerationBottomSheetHidden()
            bottomSheetBehavior.removeBottomSheetCallback(listener)
        }
    }

    /**
     * Both are assigned in onCreate before the bottomSheetState observer is attached, so
     * updateBottomSheetState never sees them uninitialised.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var bottomSheetBinding: CellPayOrdersComissionBinding

    /**
     * Created only when the view model first asks for it; the action opens WelcomeActivity with a
     * slide transition and then dismisses the dialog passed to the lambda.
     */
    private val partialRegDialog by lazy {
        FillDataCustomDialog(
            this,
            R.layout.layout_partial_registration,
            false
        ) {
            val intent = Intent(this, WelcomeActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out)
            it.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tile_menu)

        // Tiles only report clicks; what each click leads to is decided by the view model.
        findViewById<TileMenuCell>(R.id.tileMenuCellDaily)
            .setOnClickListener { viewModel.cellDailyOnClick() }

        findViewById<TileMenuCell>(R.id.tileMenuCellInWork)
            .setOnClickListener { viewModel.cellInWorkOnClick() }

        findViewById<TileMenuCell>(R.id.tileMenuCellFilter)
            .setOnClickListener { viewModel.cellFilterOnClick() }

        findViewById<TileMenuCell>(R.id.tileMenuCellProfile)
            .setOnClickListener { viewModel.cellProfileOnClick() }

        findViewById<TileMenuCell>(R.id.tileMenuCellCalculate)
            .setOnClickListener { viewModel.cellCalculateOnClick() }

        findViewById<TileMenuCell>(R.id.tileMenuCellAdvert)
            .setOnClickListener { viewModel.cellAdvertOnClick() }

        findViewById<TileMenuCell>(R.id.tileMenuCellCallCenter)
            .setOnClickListener { viewModel.cellCallCenterOnClick() }

        findViewById<TileMenuCell>(R.id.tileMenuCellMaps)
            .setOnClickListener { viewModel.cellMapsOnClick() }

        findViewById<TileMenuCell>(R.id.tileMenuCellExtraIncome)
            .setOnClickListener { viewModel.cellExtraIncomeOnClick() }

        findViewById<TileMenuCell>(R.id.tileMenuCellMarket)
            .setOnClickListener { viewModel.cellMarketOnClick() }

        // The behaviour and the data binding wrap the same sliding view: the behaviour controls
        // expanded or hidden, while the binding carries the onModeration flag and a presenter tied
        // to the activity's compositeDisposable.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.paymentSlidingLayout))
        bottomSheetBinding = CellPayOrdersComissionBinding.bind(findViewById(R.id.paymentSlidingLayout))
        bottomSheetBinding.presenter = PayCommissionPresenter(compositeDisposable)

        // All observers use this activity as lifecycle owner, so updates arrive only while it is
        // started and stop when it is destroyed.
        viewModel.showBlockingPreloader.observe(this) {
            findViewById<View>(R.id.tileMenuBlockingPreloader).showIf(it)
        }

        viewModel.tickerNewData.observe(this) {
            ticker.updateTickerModel(it)
        }

        viewModel.statusResources.observe(this) {
            setStatus(it.first, it.second)
        }

        viewModel.companyName.observe(this) {
            setCompanyName(it)
        }

        viewModel.counters.observe(this) {
            setCounters(it)
        }

        viewModel.onModeration.observe(this) {
            findViewById<TileMenuCell>(R.id.tileMenuCellProfile).apply {
                onModeration = it
            }
        }

        viewModel.showDailyTile.observe(this) {
            findViewById<TileMenuCell>(R.id.tileMenuCellDaily).showIf(it)
        }

        viewModel.showFilterTile.observe(this) {
            findViewById<TileMenuCell>(R.id.tileMenuCellFilter).showIf(it)
        }

        viewModel.showPlacesAndDiscounts.observe(this) {
            findViewById<TileMenuCell>(R.id.tileMenuCellMaps).showIf(it)
        }

        viewModel.showMarketStaticTile.observe(this) {
            findViewById<TileMenuCell>(R.id.tileMenuCellMarket).showIf(it)
        }

        viewModel.showExtraIncomeTile.observe(this) {
            findViewById<TileMenuCell>(R.id.tileMenuCellExtraIncome).showIf(it)
        }

        // The arrow is made invisible when the flag is false rather than being removed with
        // showIf.
        viewModel.showServicesArrow.observe(this) {
            findViewById<ImageView>(R.id.expandButtonImage).invisibleIf(!it)
        }

        viewModel.viewStubList.observe(this) { stubList ->
            ViewStubListManager.updateList(this, stubList)
        }

        viewModel.bottomSheetState.observe(this) {
            updateBottomSheetState(it)
        }

        // The emitted value is ignored; any emission starts the location setup.
        viewModel.canRequestPermissions.observe(this) {
            initLocationWork()
        }

        // Only true shows the dialog; false leaves an open dialog as it is.
        viewModel.showPartialRegDialog.observe(this) {
            if(it) {
                partialRegDialog.show()
            }
        }

        // The order value is passed straight back to the view model, which handles the forced
        // review itself.
        viewModel.forceLeaveReviewForOrder.observe(this) {
            viewModel.showForceReview(it)
        }

        viewModel.enableLocationForegroundService.observe(this) {
            enableLocationService(it)
        }

        viewModel.showManagersPhonesEvent.observe(this) {
            managersPhonePopup.setList(this, it)
        }

        viewModel.showCallCenterPhonesEvent.observe(this) {
            // A null list emitted here throws at the !! assertion.
            showCallCenterPhone(it!!)
        }

        // The emitted value is ignored; any emission enables the extra income tile.
        viewModel.enableExtraIncomeTile.observe(this) {
            findViewById<TileMenuCell>(R.id.tileMenuCellExtraIncome).isEnabled = true
        }

        // The result is null when there are no extras or no "orderAction" key; a value of another
        // type would fail the cast.
        val orderAction =
            intent.extras?.getSerializable("orderAction") as ChooseActionRepository.TripAction?

        if (orderAction != null) {
            actionWithOrderToast(orderAction)
        }
    }

    /**
     * Starts or stops the service only when its running state differs from the requested one, so
     * repeated emissions of the same value do nothing. Presence is checked by matching the class
     * name among running services.
     */
    private fun enableLocationService(shouldBeEnabled: Boolean){
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val isRunning: Boolean = activityManager.getRunningServices(Integer.MAX_VALUE).any {
            it.service.className == LocationForegroundService::class.java.name
        }
        if(isRunning != shouldBeEnabled){
            val intent = Intent(this, LocationForegroundService::class.java)
            if(shouldBeEnabled){
                startService(intent)
            }else{
                stopService(intent)
            }
        }
    }

    /**
     * Runs each time the screen becomes visible again, so counters and flags are refreshed after
     * returning from other screens.
     */
    override fun onStart() {
        super.onStart()
        viewModel.updateMainMenuData()
        ticker.startMarquee()
    }

    /**
     * Whatever disabled a tile earlier, all ten are enabled again whenever the activity resumes.
     */
    override fun onResume() {
        super.onResume()
        listOf(
            findViewById<TileMenuCell>(R.id.tileMenuCellDaily),
            findViewById<TileMenuCell>(R.id.tileMenuCellInWork),
            findViewById<TileMenuCell>(R.id.tileMenuCellFilter),
            findViewById<TileMenuCell>(R.id.tileMenuCellProfile),
            findViewById<TileMenuCell>(R.id.tileMenuCellCalculate),
            findViewById<TileMenuCell>(R.id.tileMenuCellAdvert),
            findViewById<TileMenuCell>(R.id.tileMenuCellCallCenter),
            findViewById<TileMenuCell>(R.id.tileMenuCellMaps),
            findViewById<TileMenuCell>(R.id.tileMenuCellExtraIncome),
            findViewById<TileMenuCell>(R.id.tileMenuCellMarket),
        ).forEach {
            it.isEnabled = true
        }
    }

    override fun onStop() {
        super.onStop()
        ticker.stopMarquee()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Null data compares as not true, so a cancelled filter screen shows no toast.
        if (requestCode == FilterActivity.FILTER_REQUEST_CODE
            && data?.getBooleanExtra("successful", false) == true
        ) {
            showToast(getString(R.string.filter_applied), true)
        }
    }

    /**
     * Delegates to the inherited error handler, passing a retry action that reloads the menu data.
     */
    override fun onError(errorCode: Int) {
        onError(errorCode) {
            viewModel.updateMainMenuData()
        }
    }

    private fun setStatus(@DrawableRes iconResId: Int, @StringRes textResId: Int) {
        // The icon goes into the start slot; zeros leave the top, end and bottom slots empty.
        findViewById<TextView>(R.id.tileMenuStatus)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0)

        findViewById<TextView>(R.id.tileMenuStatus).setText(textResId)
    }

    private fun setCompanyName(companyName: String?) {
        // The label is visible only for company drivers, but its text is set either way, with a
        // null name still formatted into the string.
        findViewById<TextView>(R.id.tileMenuCompanyName).showIf(UserInfo.isCompanyDriver())
        findViewById<TextView>(R.id.tileMenuCompanyName).fromHtml(
            getString(
                R.string.menu_company_name,
                companyName
            )
        )
    }

    private fun setCounters(mainMenuCounters: MainMenuCounters) {
        findViewById<TileMenuCell>(R.id.tileMenuCellDaily).also {
            it.centerCounter = mainMenuCounters.dailyOrders
            it.bubbleCounter = mainMenuCounters.dailyOrdersBubble
        }

        findViewById<TileMenuCell>(R.id.tileMenuCellInWork).also {
            it.bubbleCounter = mainMenuCounters.ordersInWorkBubble
            it.centerCounter = mainMenuCounters.ordersInWork
        }

        // The profile badge sums two sources, for example 2 assistant invites plus 3 reviews gives
        // 5.
        findViewById<TileMenuCell>(R.id.tileMenuCellProfile).bubbleCounter =
            mainMenuCounters.assistantInvitesCount + mainMenuCounters.reviewsBubble

        findViewById<TileMenuCell>(R.id.tileMenuCellAdvert).bubbleCounter =
            mainMenuCounters.advertsBubble

        findViewById<TileMenuCell>(R.id.tileMenuCellExtraIncome).bubbleCounter =
            mainMenuCounters.postOrdersBubble
    }

    private fun showCallCenterPhone(list: List<Phone>) {
        Macross.callToOperator(this, list.toTypedArray())
    }

    /**
     * Maps the view model's sheet state onto the sliding panel; only the moderation case registers
     * the hide callback.
     */
    private fun updateBottomSheetState(bottomSheetState: BottomSheetState) {
        when (bottomSheetState) {
            BottomSheetState.ON_MODERATION -> {
                bottomSheetBinding.onModeration = true
                bottomSheetBehavior.addBottomSheetCallback(bottomSheetModerationCallback)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            BottomSheetState.NEED_TO_PAY_FOR_ORDERS -> {
                bottomSheetBinding.onModeration = false
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            // Hiding the sheet while the moderation callback is registered also fires that
            // callback, which then reports the hide to the view model.
            BottomSheetState.EMPTY -> {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Builds a centred long-duration toast from a custom layout; an empty text selects the
     * built-in wording for the accept actions.
     */
    private fun actionWithOrderToast(tripAction: TripAction, text: String = "") {
        val inflater = layoutInflater
        val layout: View = inflater.inflate(R.layout.order_action_toast, null)

        val toast = Toast(applicationContext)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout

        val textView: TextView = layout.findViewById(R.id.toastText)

        when (tripAction) {
            TripAction.AcceptNew, TripAction.AcceptHeld -> {
                val iconView: View = layout.findViewById(R.id.toastTick)
                val textToShow = if (text.isEmpty()) {
                    "${getString(R.string.order_action_tooltip_main_accept_regular)} ${getString(R.string.order_action_tooltip_main_accept_bold)}"
                } else text

                // Full display size comes from the activity's display on API 30 and above and from
                // the deprecated default display below that.
                val metrics = DisplayMetrics()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    display!!.getRealMetrics(metrics)
                } else {
                    @Suppress("DEPRECATION")
                    windowManager.defaultDisplay!!.getRealMetrics(metrics)
                }

                val screenWidth = metrics.widthPixels

                // The icon is measured by hand because the inflated toast layout has not been laid
                // out yet, so measuredWidth would otherwise be zero.
                iconView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                // Horizontal space left for the text on one line. Example: screen 1080 minus
                // paddings 32 and 32, text margins 16 and 16, icon width 48 and icon margins 8 and
                // 8 gives 920 pixels.
                val maxWidth =
                    screenWidth -
                            layout.paddingStart -
                            layout.paddingEnd -
                            ((textView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) -
                            ((textView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0) -
                            iconView.measuredWidth -
                            ((iconView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) -
                            ((iconView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
                // A copy of the text view's paint measures with the same size and typeface without
                // touching the view itself.
                val textPain = Paint().apply { set(textView.paint) }
                // If the text is wider than the room left beside the icon, the icon is hidden so
                // the text can use that space.
                iconView.showIf(textPain.measureText(textToShow) <= maxWidth)
                textView.text = textToShow
            }

            TripAction.Hold -> {
                val text1 = "${getString(R.string.order_action_tooltip_main_hold_regular)} "
                val text2 = getString(R.string.order_action_tooltip_main_hold_bold)
                val spannableStringBuilder = SpannableStringBuilder(text2)
                // The bold span covers only the second string; inserting the regular text at index
                // 0 afterwards shifts the span along, so only the tail stays bold.
                spannableStringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    text2.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                textView.text = spannableStringBuilder.insert(0, text1)
            }

            // Other trip actions fall through and leave the layout's default text in place.
            TripAction.FakeCancel ->
                textView.text = getString(R.string.order_action_tooltip_main_cancel)

            else -> {
                // do nothing
            }
        }

        // The toast is shown for every action, including those the when does not handle.
        toast.show()

        // Removing the extra stops the same toast from appearing again if onCreate runs again with
        // this intent.
        intent.removeExtra("orderAction")
    }
}
