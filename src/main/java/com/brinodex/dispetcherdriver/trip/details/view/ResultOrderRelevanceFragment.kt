/*
 * Shows the outcome of an order relevance check, choosing its look from the state enum passed in
 * the arguments. newIntent packs the arguments, onCreate reads them back, and onViewCreated maps
 * the state to a ScreenState that bundles every visual choice. setState then applies that bundle
 * to the views, starts the countdown, adds phone rows, rewires constraints for the failure states
 * and plays a sound. Most exits pop the parent back stack. Choosing a phone also calls the host
 * activity, which must implement UIUtils.OnPhoneSelected.
 */
package com.brinodex.dispetcherdriver.trip.details.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.UIUtils
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader
import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.showIf
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Bundle keys written by newIntent and read by onCreate; renaming a key means changing both
 * places.
 */
private const val ARGS_STATE = "state"
private const val ARGS_PHONES = "phones"
private const val ARGS_ORDER_ID = "orderId"
private const val ARGS_SUBDRIVER_ID = "subdriverId"
private const val ARGS_OWNER_NAME = "ownerName"

class ResultOrderRelevanceFragment : Fragment() {
    private lateinit var state: OrderRelevanceState
    /**
     * Stays null when no list was passed; null or empty means setState adds no phone rows.
     */
    private var phones: ArrayList<Phone>? = null
    private lateinit var orderId: String
    private var subdriverId: Long = 0
    private lateinit var ownerNameString: String

    /**
     * Built lazily, so only a state that shows the timer ever creates it; setState starts it and
     * onDestroyView cancels it. It runs for five minutes and ticks once a second.
     */
    private val relevanceTimer by lazy {
        val timeMillis = TimeUnit.MINUTES.toMillis(5)

        object : CountDownTimer(timeMillis, TimeUnit.SECONDS.toMillis(1)) {
            override fun onFinish() {
                // When time runs out, the screen closes itself by popping the parent back stack.
                parentFragmentManager.popBackStack()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Minutes and seconds are each taken modulo 60; for example 125000 ms gives 2
                // minutes and 125 % 60 = 5 seconds, shown as "02:05", and the first tick shows
                // about "05:00". The ?. calls skip the update when the view is gone.
                val minute = 60L
                view?.findViewById<TextView>(R.id.relevanceTimerTextView)?.text =
                    String.format(
                        "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % minute,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % minute
                    )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key yields null, and the cast or !! then throws, so the fragment has to be
        // created through newIntent.
        state =
            requireArguments().getSerializable(ARGS_STATE) as OrderRelevanceState
        phones = requireArguments().getSerializable(ARGS_PHONES) as ArrayList<Phone>?
        orderId = requireArguments().getString(ARGS_ORDER_ID)!!
        // getLong returns 0 when the key is absent.
        subdriverId = requireArguments().getLong(ARGS_SUBDRIVER_ID)
        ownerNameString = requireArguments().getString(ARGS_OWNER_NAME)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_order_relevance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The when covers all four enum values and must stay exhaustive, so a new state needs its
        // own branch here.
        val screenState = when (state) {
            // FAILED and BUSY differ only in their image, text and colour set; both show the retry
            // button, close through the cross by popping the back stack, and use the packed chain
            // layout.
            OrderRelevanceState.FAILED -> ScreenState(
                relevanceTimerVisibility = false,
                resultImage = R.drawable.time_failed,
                resultText = getString(R.string.check_relevant_order_no_result_view_title_label_not_connected),
                resultTextColor = ContextCompat.getColor(requireContext(), R.color.pine_glade),
                tryAgainButtonVisible = true,
                tryAgainButtonBackground = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.pine_glade_filled_selector
                ),
                tryAgainButtonTextColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.woodland
                ),
                tryAgainButtonPhone = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.phone_btn_call_again
                ),
                connectionAndConfirmationVisible = false,
                orderIrrelevantMessageVisible = false,
                orderRelevantMessageVisible = false,
                phoneListVisibility = false,
                ownerNameVisibility = false,
                crossVisibility = true,
                onCrossClickListener = View.OnClickListener { parentFragmentManager.popBackStack() },
                enablePackedChainStyle = true,
                sound = "notDialed"
            )
            OrderRelevanceState.BUSY -> ScreenState(
                relevanceTimerVisibility = false,
                resultImage = R.drawable.time_busy,
                resultText = getString(R.string.check_relevant_order_no_result_view_title_label_busy),
                resultTextColor = ContextCompat.getColor(requireContext(), R.color.order_relevance_yellow),
                tryAgainButtonVisible = true,
                tryAgainButtonBackground = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.order_relevance_yellow_filled_selector
                ),
                tryAgainButtonTextColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.order_relevance_bronze_olive
                ),
                tryAgainButtonPhone = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.phone_btn_call_again_yellow
                ),
                connectionAndConfirmationVisible = false,
                orderIrrelevantMessageVisible = false,
                orderRelevantMessageVisible = false,
                phoneListVisibility = false,
                ownerNameVisibility = false,
                crossVisibility = true,
                onCrossClickListener = View.OnClickListener { parentFragmentManager.popBackStack() },
                enablePackedChainStyle = true,
                sound = "notDialed"
            )
            // Only this state shows the timer, phone list and owner name and hides the cross; the
            // retry button is hidden, so a null background and a text colour of 0 are passed for
            // it.
            OrderRelevanceState.CONFIRMED -> ScreenState(
                relevanceTimerVisibility = true,
                resultImage = R.drawable.time_ok,
                resultText = getString(R.string.check_relevant_order_ok_view_title_label),
                resultTextColor = Color.parseColor("#95ca68"),
                tryAgainButtonVisible = false,
                tryAgainButtonBackground = null,
                tryAgainButtonTextColor = 0,
                tryAgainButtonPhone = null,
                connectionAndConfirmationVisible = false,
                orderIrrelevantMessageVisible = false,
                orderRelevantMessageVisible = true,
                phoneListVisibility = true,
                ownerNameVisibility = true,
                crossVisibility = false,
                onCrossClickListener = null,
                enablePackedChainStyle = false,
                sound = "upToDateConfirmed"
            )
            // Unlike the other states, the cross here finishes the whole host activity instead of
            // going back one step.
            OrderRelevanceState.NOT_CONFIRMED -> ScreenState(
                relevanceTimerVisibility = false,
                resultTextColor = Color.parseColor("#ff5625"),
                resultImage = R.drawable.time_cancelled,
                resultText = getString(R.string.check_relevant_order_no_result_view_title_label_no_relevant),
                tryAgainButtonVisible = false,
                tryAgainButtonBackground = null,
                tryAgainButtonTextColor = 0,
                tryAgainButtonPhone = null,
                connectionAndConfirmationVisible = true,
                orderIrrelevantMessageVisible = true,
                orderRelevantMessageVisible = false,
                phoneListVisibility = false,
                ownerNameVisibility = false,
                crossVisibility = true,
                onCrossClickListener = View.OnClickListener { activity?.finish() },
                enablePackedChainStyle = false,
                sound = "upToDateNotConfirmed"
            )
        }
        setState(screenState)
    }

    override fun onDestroyView() {
        // The timer is started only when relevanceTimerVisibility is true, which only the
        // CONFIRMED branch sets; checking the state here avoids creating the lazy timer just to
        // cancel it.
        if (state == OrderRelevanceState.CONFIRMED) {
            relevanceTimer.cancel()
        }
        super.onDestroyView()
    }

    /**
     * Pushes each ScreenState field onto its view by id, and every view is looked up again on each
     * use; requireView means this may only run while the view exists, as it does from
     * onViewCreated.
     */
    private fun setState(screenState: ScreenState) {
        requireView().findViewById<TextView>(R.id.relevanceTimerTextView)
            .showIf(screenState.relevanceTimerVisibility)
        requireView().findViewById<ImageView>(R.id.relevanceResultImage)
            .setImageResource(screenState.resultImage)
        requireView().findViewById<TextView>(R.id.relevanceResultText)
            .setTextColor(screenState.resultTextColor)
        requireView().findViewById<TextView>(R.id.relevanceResultText)
            .setText(screenState.resultText)
        requireView().findViewById<ButtonWithPreloader>(R.id.tryAgainButton)
            .showIf(screenState.tryAgainButtonVisible)
        requireView().findViewById<ButtonWithPreloader>(R.id.tryAgainButton)
            .setBackground(screenState.tryAgainButtonBackground)
        requireView().findViewById<ButtonWithPreloader>(R.id.tryAgainButton)
            .setButtonTextColor(screenState.tryAgainButtonTextColor)
        requireView().findViewById<ButtonWithPreloader>(R.id.tryAgainButton)
            .setButtonStartDrawable(screenState.tryAgainButtonPhone)
        requireView().findViewById<Group>(R.id.connectionAndConfirmation)
            .showIf(screenState.connectionAndConfirmationVisible)
        requireView().findViewById<TextView>(R.id.orderIrrelevantMessage)
            .showIf(screenState.orderIrrelevantMessageVisible)
        requireView().findViewById<TextView>(R.id.orderRelevantMessage)
            .showIf(screenState.orderRelevantMessageVisible)
        requireView().findViewById<LinearLayout>(R.id.phoneList)
            .showIf(screenState.phoneListVisibility)
        requireView().findViewById<TextView>(R.id.ownerName)
            .showIf(screenState.ownerNameVisibility)
        requireView().findViewById<ImageView>(R.id.cross)
            .showIf(screenState.crossVisibility)
        requireView().findViewById<ImageView>(R.id.cross)
            .setOnClickListener(screenState.onCrossClickListener)
        // The owner name text is filled in every state, even where the view is hidden.
        requireView().findViewById<TextView>(R.id.ownerName)
            .text = getNameString()

        // start also shows the first value, because CountDownTimer calls onTick right away.
        if (screenState.relevanceTimerVisibility) {
            relevanceTimer.start()
        }

        // The retry listener is attached in every state, including those that hide the button.
        requireView().findViewById<ButtonWithPreloader>(R.id.tryAgainButton)
            .setOnClickListener {
                tryCheckRelevanceAgain()
            }

        // The layout is freshly inflated each time the view is created, so the list starts empty
        // and rows are not duplicated when the view is rebuilt.
        if (phones.isNullOrEmpty().not()) {
            phones!!.forEach { phone ->
                val phoneItem = layoutInflater.inflate(
                    R.layout.order_relevance_owner_phone,
                    requireView().findViewById(R.id.phoneList),
                    false
                )
                // Each row is inflated with attachToRoot false, so it is added to the list
                // explicitly below.
                phoneItem.findViewById<TextView>(R.id.ownerPhone).text = phone.phone
                phoneItem.setOnClickListener {
                    // The screen is popped before the activity is told about the chosen phone; the
                    // cast throws ClassCastException if the host activity does not implement the
                    // interface.
                    parentFragmentManager.popBackStack()
                    (requireActivity() as UIUtils.OnPhoneSelected).onSelected(phone)
                }
                requireView().findViewById<LinearLayout>(R.id.phoneList)
                    .addView(phoneItem)
            }
        }

        // Only FAILED and BUSY set this. It chains the image below the parent top, the text below
        // the image and the button below the text, with links in both directions so the three
        // views form one vertical chain.
        if (screenState.enablePackedChainStyle) {
            val set = ConstraintSet()
            // Cloning copies the layout's current constraints, so applyTo changes only the four
            // connections made below and keeps everything else.
            set.clone(requireView().findViewById<ConstraintLayout?>(R.id.constraintLayout))

            set.connect(
                requireView().findViewById<ImageView>(R.id.relevanceResultImage).id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            set.connect(
                requireView().findViewById<ImageView>(R.id.relevanceResultImage).id,
                ConstraintSet.BOTTOM,
                requireView().findViewById<TextView>(R.id.relevanceResultText).id,
                ConstraintSet.TOP
            )
            set.connect(
                requireView().findViewById<TextView>(R.id.relevanceResultText).id,
                ConstraintSet.TOP,
                requireView().findViewById<ImageView>(R.id.relevanceResultImage).id,
                ConstraintSet.BOTTOM
            )
            set.connect(
                requireView().findViewById<TextView>(R.id.relevanceResultText).id,
                ConstraintSet.BOTTOM,
                requireView().findViewById<ButtonWithPreloader>(R.id.tryAgainButton).id,
                ConstraintSet.TOP
            )
            set.applyTo(requireView().findViewById<ConstraintLayout?>(R.id.constraintLayout))

        }

        // Each state passes its own sound key: "notDialed", "upToDateConfirmed" or
        // "upToDateNotConfirmed".
        ApplicationGlobals.getInstance().soundManager.playOrderRelevanceSound(screenState.sound)
    }

    private fun getNameString(): SpannableStringBuilder {
        val ownerName =
            getString(R.string.check_relevant_order_ok_view_customer_name_label) + " " + ownerNameString
        val nameBuilder = SpannableStringBuilder(ownerName)

        // The span starts at the total length minus the name's length, so only the name gets the
        // sans-serif face and the label keeps its own. For example, a 6-character label, a space
        // and the name "Ann" give a length of 10, so the span covers 7 to 10.
        nameBuilder.setSpan(
            TypefaceSpan("sans-serif"),
            nameBuilder.length - ownerNameString.length,
            nameBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return nameBuilder
    }

    private fun tryCheckRelevanceAgain() {
        // Retry only returns to the previous back-stack entry; it starts no new check here.
        parentFragmentManager.popBackStack()
    }

    companion object {
        /**
         * Despite its name, it returns a configured fragment, not an Intent. All five values go
         * into the arguments Bundle, which the system restores when it recreates the fragment.
         */
        fun newIntent(
            state: OrderRelevanceState,
            phones: ArrayList<Phone>? = null,
            orderId: String,
            subdriverId: Long,
            ownerName: String
        ) =
            ResultOrderRelevanceFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_STATE, state)
                    // A null list is stored as null and read back as null in onCreate.
                    putSerializable(ARGS_PHONES, phones)
                    putString(ARGS_ORDER_ID, orderId)
                    putLong(ARGS_SUBDRIVER_ID, subdriverId)
                    putString(ARGS_OWNER_NAME, ownerName)
                }
            }
    }

    /**
     * One complete set of visual choices for a result state; resultImage is a drawable resource
     * id, the colours are packed ARGB ints, and sound is the key passed to the sound manager.
     */
    data class ScreenState(
        val relevanceTimerVisibility: Boolean,
        val resultImage: Int,
        val resultText: String,
        val resultTextColor: Int,
        val tryAgainButtonVisible: Boolean,
        val tryAgainButtonBackground: Drawable?,
        val tryAgainButtonTextColor: Int,
        val tryAgainButtonPhone: Drawable?,
        val connectionAndConfirmationVisible: Boolean,
        val orderIrrelevantMessageVisible: Boolean,
        val orderRelevantMessageVisible: Boolean,
        val phoneListVisibility: Boolean,
        val ownerNameVisibility: Boolean,
        val crossVisibility: Boolean,
        val onCrossClickListener: View.OnClickListener?,
        val enablePackedChainStyle: Boolean,
        val sound: String
    )
}
