/*
 * Wires up the controls inside views inflated from view stubs on the tile menu screen, with one
 * branch per stub type that sets texts, visibility and click handlers. initInteraction is the
 * entry point and picks the branch. The filter-confirmation branch loads transports from the local
 * Realm store, or from the API when the store is empty, and then hands the current one to
 * setFilter to fill the binding and region list. Several handlers close their stub through
 * ViewStubListManager. The nested dialog class displays itself as soon as it is constructed.
 */
package com.brinodex.dispetcherdriver.Utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.amplitude.api.Amplitude
import com.brinodex.dispetcherdriver.MonthlyPaymentType
import com.brinodex.dispetcherdriver.PartialRegistrationDemoTripsAdapter
import com.brinodex.dispetcherdriver.PayCommissionPresenter
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.RegistrationActivity
import com.brinodex.dispetcherdriver.SubscriptionDemoTripsAdapter
import com.brinodex.dispetcherdriver.formatCurrency
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.amplitude.logEvent
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView
import com.brinodex.dispetcherdriver.custom_ui_elements.formatHTML
import com.brinodex.dispetcherdriver.databinding.ViewstubConfirmFilterRelevanceBinding
import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils
import com.brinodex.dispetcherdriver.filter_kt.service.FilterDao
import com.brinodex.dispetcherdriver.filter_kt.service.Transport
import com.brinodex.dispetcherdriver.filter_kt.service.filterDao
import com.brinodex.dispetcherdriver.filter_kt.view.FilterActivity
import com.brinodex.dispetcherdriver.pay_commission.ProductType
import com.brinodex.dispetcherdriver.realm.RealmDatabase
import com.brinodex.dispetcherdriver.service_activation.ServiceActivationActivity
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity

import io.realm.Realm

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ViewStubUtils {

    /**
     * Dispatches on viewStubType. The data map is read only by the SUBSCRIPTION/ACTIVATION and
     * TECHNICAL_WORKS branches, and those branches need their keys present. Stub types without a
     * branch are left untouched.
     */
    fun initInteraction(activity: TileMenuActivity,
                        inflatedViewStub: View,
                        viewStubType: ViewStubType,
                        data: Map<String, Any?>?)
    {

        when (viewStubType) {
            ViewStubType.OFF_LINE -> {
                // Tapping the online button asks the view model to reload the main menu data,
                // wrapped in activity.onApplication.
                inflatedViewStub.findViewById<ImageView>(R.id.onLineButton).setOnClickListener {
                    activity.onApplication {
                        activity.viewModel.updateMainMenuData()
                    }
                }
            }
            ViewStubType.SUBSCRIPTION,
            ViewStubType.ACTIVATION  -> {

                val payCommissionPresenter = PayCommissionPresenter(activity.compositeDisposable)

                // Параметры подписки
                val subscriptionFee: Long = (data?.get("subscriptionFee") ?: data?.get("payFeeForActivate")) as Long
                // The null map, a missing key and a stored null all become null here. Both
                // nullable reads therefore tolerate an absent entry.
                val balance: Double? = data?.get("balance") as Double?
                val canPaySubscriptionWithBonuses: Boolean? = data?.get("canPaySubscriptionWithBonuses") as Boolean?

                val doPaySubscriptionWithBonuses = (canPaySubscriptionWithBonuses ?: false)
                        && (viewStubType == ViewStubType.SUBSCRIPTION)

                // Тексты с параметрами подписки
                inflatedViewStub.findViewById<TextView>(R.id.subscriptionWithBonusesTitle).showIf(
                        doPaySubscriptionWithBonuses
                )
                // The two titles are mutually exclusive: exactly one is visible for any
                // combination of stub type and bonus flag.
                inflatedViewStub.findViewById<TextView>(R.id.subscriptionWithoutBonusesTitle).showIf(
                        !doPaySubscriptionWithBonuses
                )

                // Кнопка PaidActivation с бонусами
                inflatedViewStub.findViewById<TextView>(R.id.subscriptionWithBonusesTitle).text =
                        formatHTML(R.string.paid_activation_bonuses_content)

                // Кнопка PaidActivation без бонусов
                inflatedViewStub.findViewById<TextView>(R.id.subscriptionWithoutBonusesTitle).text =
                        formatHTML(
                                R.string.paid_activation_top_label_subscription,
                                subscriptionFee.toInt(),
                                formatCurrency(UserInfo.currency)!!
                        )

                // Устанавливаем обработчик нажатий на кнопку
                inflatedViewStub.findViewById<LinearLayout>(R.id.paySubscriptionButton).isClickable = true
                // The button disables itself on the first tap so repeated taps cannot start a
                // second payment. It becomes clickable again only when this branch runs again, at
                // the assignment just above.
                inflatedViewStub.findViewById<LinearLayout>(R.id.paySubscriptionButton).setOnClickListener {

                    inflatedViewStub.findViewById<LinearLayout>(R.id.paySubscriptionButton).isClickable = false

                    Amplitude.getInstance().logEvent("ServiceActivationClick")

                    // With bonuses, payment is delegated to ServiceActivationActivity and its
                    // result returns under SERVICE_ACTIVATION_REQUEST_CODE. Otherwise the
                    // presenter starts a transaction directly. Example: ACTIVATION with the bonus
                    // flag true still takes the presenter path with ProductType.activate, because
                    // the flag is forced to false for ACTIVATION.
                    if (doPaySubscriptionWithBonuses)
                        activity.startActivityForResult(
                                ServiceActivationActivity.newIntent(
                                        activity,
                                        subscriptionFee.toDouble(),
                                        UserInfo.currency,
                                        balance.toString(),
                                        doPaySubscriptionWithBonuses
                                ),
                                ServiceActivationActivity.SERVICE_ACTIVATION_REQUEST_CODE
                        )
                    else
                        payCommissionPresenter.startTransactionType(
                                activity,
                                if (viewStubType == ViewStubType.SUBSCRIPTION)
                                    ProductType.subscription
                                else ProductType.activate
                        )

                }

                // Create Alert for BonusesActivation viewStub
                inflatedViewStub.findViewById<android.widget.ImageView>(R.id.subscriptionHelpButton).showIf(
                        viewStubType == ViewStubType.SUBSCRIPTION && !doPaySubscriptionWithBonuses
                )

                // Constructing the dialog is enough to show it, since its init block calls show().
                // Each tap opens a new instance.
                inflatedViewStub.findViewById<android.widget.ImageView>(R.id.subscriptionHelpButton).setOnClickListener {
                    PaymentViewStubHelpAlert(activity)
                }

                // ViewStub texts
                if (
                        (viewStubType == ViewStubType.SUBSCRIPTION && !doPaySubscriptionWithBonuses)
                        || (viewStubType == ViewStubType.ACTIVATION)
                ) {
                    // This branch covers every case where bonuses are not used. The pay-title text
                    // and the button image go together; the else branch swaps in the plain
                    // activate title and hides the image.
                    inflatedViewStub.findViewById<TextView>(R.id.paySubscriptionActualButton).text = activity.getString(R.string.paid_activation_button_title)
                    inflatedViewStub.findViewById<ImageView>(R.id.paySubscriptionButtonImage).show()
                } else {
                    inflatedViewStub.findViewById<TextView>(R.id.paySubscriptionActualButton).text = activity.getString(R.string.activate)
                    inflatedViewStub.findViewById<ImageView>(R.id.paySubscriptionButtonImage).hide()
                }

                (inflatedViewStub as MotivationalTripViewHolder).tripAdapter?.let {
                    // The root view is assumed to implement MotivationalTripViewHolder. An
                    // existing adapter only reloads its data, so re-initialising the same stub
                    // does not create a second adapter.
                    it.loadData(activity)
                } ?: kotlin.run {
                    inflatedViewStub.tripAdapter = SubscriptionDemoTripsAdapter(inflatedViewStub as ViewGroup)
                }

            }
            // maintenanceTimeout must be present as a String, because the non-null cast throws
            // otherwise. It fills the format argument of the title before HTML parsing.
            ViewStubType.TECHNICAL_WORKS -> {
                (data?.get("maintenanceTimeout") as String).run {
                    // This looks the text view up through the whole activity hierarchy rather than
                    // inside inflatedViewStub. The same applies to the partial-registration views
                    // below.
                    activity.findViewById<TextView>(R.id.technicalWorksText).text =
                            fromHtml(activity.getString(R.string.technical_works_view_title, this))
                }
            }
            ViewStubType.PARTIAL_REGISTRATION -> {

                // Label text
                activity.findViewById<TextView>(R.id.partialRegistrationText).text = fromHtml(
                        activity.getString(R.string.simple_registration_step2_view_top_label_text)
                )

                // Button
                activity.findViewById<Button>(R.id.partialRegistrationButton).setOnClickListener {
                    // The analytics event records the start of full registration before
                    // RegistrationActivity opens.
                    Amplitude.getInstance().logEvent(
                            "Registration",
                            "type" to "full",
                            "state" to "start"
                    )

                    activity.startActivity(Intent(
                            activity,
                            RegistrationActivity::class.java
                    ))
                }

                (inflatedViewStub as MotivationalTripViewHolder).tripAdapter?.let {
                    it.loadData(activity)
                } ?: kotlin.run {
                    // The adapter is created only on the first initialisation, following the same
                    // reuse rule as the subscription branch.
                    inflatedViewStub.tripAdapter = PartialRegistrationDemoTripsAdapter(inflatedViewStub as ViewGroup)
                }

            }
            ViewStubType.CONFIRM_FILTER_RELEVANCE -> {
                // This Realm instance must be closed on every path. The local path closes it right
                // after setFilter. The network path closes it in the save callbacks or in the
                // catch block.
                val realm = RealmDatabase.filterInstance()
                // copyFromRealm returns detached objects, so the transports stay usable after the
                // realm is closed.
                val currentTransports = realm.copyFromRealm(realm.filterDao().getAllTransports())
                if (currentTransports.isNotEmpty()) {
                    val transport = currentTransports.find { it.isCurrent }
                    // If no transport is flagged current, find yields null and indexOfFirst yields
                    // -1. Both values reach setFilter unchanged.
                    val position = currentTransports.indexOfFirst { it.isCurrent }
                    setFilter(activity, inflatedViewStub, transport, position)
                    realm.close()
                } else {
                    // lifecycleScope runs on the main thread, so only the request moves to IO. The
                    // Realm instance is touched on the thread that opened it, and the coroutine is
                    // cancelled with the activity.
                    activity.lifecycleScope.launch {
                        try {
                            val response = withContext(Dispatchers.IO) {
                                APIUtils.getAPIService().getOrdersFilter(
                                    hashMapOf(
                                        "language" to Locale.getDefault().language
                                    )
                                )
                            }
                            // A null data field throws here. The catch below then treats it like a
                            // network failure: it closes the realm and hides the stub.
                            val transports = response.data!!
                            val transport = transports.find { it.isCurrent }

                            val position = transports.indexOfFirst { it.isCurrent }
                            setFilter(activity, inflatedViewStub, transport, position)

                            // The downloaded filters are cached, so the next initialisation takes
                            // the local path without a request.
                            FilterDao(realm).saveAllFilters(
                                transports,
                                Realm.Transaction.OnSuccess { realm.close() },
                                Realm.Transaction.OnError { realm.close() }
                            )
                        } catch (t: Exception) {
                            t.processError()
                            realm.close()
                            // On failure the stub is hidden rather than left showing empty filter
                            // data.
                            ViewStubListManager.hideStubIfVisible(activity, viewStubType)
                        }
                    }
                }

                // The styling below runs immediately, even while the network request is still
                // pending.
                inflatedViewStub.findViewById<View>(R.id.fromToId)
                        .setBackgroundColor(Color.TRANSPARENT)

                val fromTo = inflatedViewStub.findViewById<View>(R.id.fromToId)
                fromTo.findViewById<TextView>(R.id.fromLabel).setTextColor(Color.parseColor("#5C000000"))
                fromTo.findViewById<TextView>(R.id.toLabel).setTextColor(Color.parseColor("#5C000000"))
                fromTo.findViewById<TextView>(R.id.fromValue).setTextColor(Color.parseColor("#9A000000"))
                fromTo.findViewById<TextView>(R.id.toValue).setTextColor(Color.parseColor("#9A000000"))
                fromTo.findViewById<TextView>(R.id.fromRadius).setTextColor(Color.BLACK)
                fromTo.findViewById<TextView>(R.id.toRadius).setTextColor(Color.BLACK)

                inflatedViewStub.findViewById<UnderLineClickableTextView>(R.id.filterConfirmationConfirmButton).run {
                    setOnClickListener {
                        // Confirming clears the flag that asks for confirmation, then hides the
                        // stub through the queue-aware call.
                        UserInfo.filterRequiresConfirmation = false
                        ViewStubListManager.hideStubIfVisible(activity, viewStubType)
                    }
                }
            }

            ViewStubType.PARTNER_CHANGE -> {
                inflatedViewStub.findViewById<TextView>(R.id.no_orders_message_text1).apply {
                    // Each message reuses the text already set in the layout and replaces it with
                    // its HTML-formatted form.
                    text = formatHTML(text)
                }
                inflatedViewStub.findViewById<TextView>(R.id.no_orders_message_text2).apply {
                    text = formatHTML(text)
                }
                inflatedViewStub.findViewById<TextView>(R.id.no_orders_message_text3).apply {
                    text = formatHTML(text)
                }

                inflatedViewStub.findViewById<ImageView>(R.id.closeMessage).apply {
                    setOnClickListener {
                        // The close icon hides this stub by its own type.
                        ViewStubListManager.hideStubIfVisible(activity, viewStubType)
                    }
                }
            }
            else -> {
                /*NOP*/
            }
        }
    }

    /**
     * Fills the filter-confirmation stub for one transport. It is safe to call again, because the
     * region rows are cleared before being rebuilt. A null transport leaves the region list empty
     * but still wires the change button.
     */
    fun setFilter(
        context: TileMenuActivity,
        inflatedViewStub: View,
        transport: Transport?,
        filterPosition: Int
    ) {
        // bind returns the binding attached to the inflated root, or null if the view has no
        // binding layout. In that case filterData is simply not set.
        DataBindingUtil.bind<ViewstubConfirmFilterRelevanceBinding>(inflatedViewStub)?.apply {
            filterData = transport
        }

        inflatedViewStub.findViewById<LinearLayout>(R.id.regionList).show()

        // Clearing first keeps repeated calls from stacking region rows.
        inflatedViewStub.findViewById<LinearLayout>(R.id.regionList).removeAllViews()

        // A null transport, filter, destination or state list all collapse to an empty list, so no
        // row is added.
        val allStates = transport?.filter?.to?.states ?: emptyList()
        if (allStates.isNotEmpty()) {
            // attachToRoot is false so the row can be filled in before addView inserts it.
            val stateTextLayout = LayoutInflater.from(context).inflate(
                R.layout.filter_regions_layout,
                inflatedViewStub.findViewById<LinearLayout>(R.id.regionList),
                false
            ) as LinearLayout
            stateTextLayout.findViewById<TextView>(R.id.allRegionsText)
                .text = allStates.joinToString()
            stateTextLayout.findViewById<TextView>(R.id.regionsCountText).text = String.format("(%d)", allStates.size)

            stateTextLayout.findViewById<TextView>(R.id.allRegionsText).setTextColor(Color.parseColor("#9A000000"))
            stateTextLayout.findViewById<TextView>(R.id.regionsCountText).setTextColor(Color.parseColor("#9A000000"))

            inflatedViewStub.findViewById<LinearLayout>(R.id.regionList).addView(stateTextLayout)
        }
        inflatedViewStub.findViewById<LinearLayout>(R.id.regionList).show()

        inflatedViewStub.findViewById<UnderLineClickableTextView>(R.id.filterConfirmationChangeButton).run {
            setOnClickListener {
                // Changing the filter also clears the confirmation flag. The stub is then hidden
                // without regard to the queue, because the user is being sent to FilterActivity.
                UserInfo.filterRequiresConfirmation = false
                Amplitude.getInstance().logEvent("FilterOpen", Pair("from", "confirmation"))
                val intent = Intent(context, FilterActivity::class.java)
                // FilterActivity receives the index of the current transport, which is -1 when
                // none was flagged current.
                intent.putExtra("position", filterPosition)
                context.startActivityForResult(intent, FilterActivity.FILTER_REQUEST_CODE)
                ViewStubListManager.hideStubIfVisibleIgnoringQueue(
                    context,
                    ViewStubType.CONFIRM_FILTER_RELEVANCE
                )
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun fromHtml(source: String): Spanned {
        // From API 24 the two-argument overload with legacy mode is used. Older devices fall back
        // to the deprecated single-argument form, whose warning the annotation suppresses.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(source)
        }
    }

    /**
     * A modal help dialog about paid activation that shows itself during construction. Callers do
     * not keep a reference; the close button or a tap outside dismisses it.
     */
    class PaymentViewStubHelpAlert(context: Context): Dialog(context) {
        init {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(true)
            setContentView(R.layout.payment_help_alert)

            // Размеры диалогового окна
            val layoutParams = WindowManager.LayoutParams()
            val displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            display.getMetrics(displayMetrics)
            display.getMetrics(displayMetrics)
            // The current window attributes are copied first, so only width, height and gravity
            // are overridden.
            layoutParams.copyFrom(window!!.attributes)
            // The width is 90% of the display width. For example, a 1080 px screen gives 972 px.
            layoutParams.width = (displayMetrics.widthPixels * 0.9f).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER

            // The size and background are applied after show(), directly to the dialog's window.
            show()

            window!!.attributes = layoutParams
            window!!.setBackgroundDrawableResource(R.color.white_90_alpha)

            findViewById<ImageView>(R.id.closeButton).setOnClickListener {
                dismiss()
            }

            // Дополнительный текст диалогового окна
            val subtitleText = when (UserInfo.getMonthlyPaymentType()) {
                MonthlyPaymentType.ORDER -> context.getString(R.string.paid_activation_view_hint2)
                MonthlyPaymentType.SUBSCRIPTION -> context.getString(R.string.paid_activation_view_hint2_bonus)
            }

            // hintText1 and hintText3 keep their layout text but re-parse it as HTML, while
            // hintText2 is replaced by the subtitle chosen above.
            findViewById<TextView>(R.id.hintText1).text = fromHtml(
                    findViewById<TextView>(R.id.hintText1).text.toString())
            findViewById<TextView>(R.id.hintText2).text = fromHtml(subtitleText)
            findViewById<TextView>(R.id.hintText3).text = fromHtml(
                    findViewById<TextView>(R.id.hintText3).text.toString())
        }
    }
}
