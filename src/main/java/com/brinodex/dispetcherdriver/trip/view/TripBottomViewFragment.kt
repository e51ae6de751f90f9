/*
 * Renders the bottom panel of a trip screen from TripBottomViewModel, which is shared at activity
 * scope. Once the host activity exists, the fragment reads the trip ids from the activity intent
 * and asks the view model to show that trip. It then redraws the price, manager, contract label
 * and both buttons each time bottomViewData emits. Button clicks call back into the emitted data
 * object. Separate view-model events stop button preloaders, show customer phones, place calls or
 * open the sent-to-driver alert. openSendDriverAlert is public and ends in
 * viewModel.approveTripByAssistant.
 */
package com.brinodex.dispetcherdriver.trip.view

import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brinodex.dispetcherdriver.CustomAlertDialog
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.SendDriverAlert
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader
import com.brinodex.dispetcherdriver.custom_ui_elements.Font
import com.brinodex.dispetcherdriver.custom_ui_elements.setFont
import com.brinodex.dispetcherdriver.custom_ui_elements.span
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.hideIf
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity
import com.brinodex.dispetcherdriver.mvvm.ViewModelFactory
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.toPx
import com.brinodex.dispetcherdriver.trip.details.view.TripDetailsActivity
import com.brinodex.dispetcherdriver.trip.details.viewmodel.TripBottomViewModel
import com.brinodex.dispetcherdriver.trip.execution.view.TripExecutionActivity
import com.brinodex.dispetcherdriver.trip.service.TripIdentification

class TripBottomViewFragment : Fragment() {

    /**
     * Scoped to the host activity and built by ViewModelFactory on first access; requireActivity
     * means it must not be read before the fragment is attached.
     */
    val viewModel: TripBottomViewModel by activityViewModels { ViewModelFactory(requireActivity().application, null) }

    companion object {
        val TAG: String = TripBottomViewFragment::class.simpleName!!
    }
    /**
     * Built lazily on the first showTripSentToDriverAlert emission, when requireContext can
     * succeed; later emissions reuse this same dialog instance.
     */
    internal val tripSentToDriverAlert: CustomAlertDialog by lazy { createTripSentToDriverAlert(fragment = this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.trip_bottom_view, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both reads use !!, so the host must be started with an extras bundle holding "trip_ids"
        // as a TripIdentification; a missing bundle throws, and a value of another type fails the
        // cast.
        val tripIds = requireActivity().intent.extras!!.getSerializable("trip_ids") as TripIdentification
        // getBoolean yields false when the key is absent, so the Trinity adjustments below stay
        // off by default.
        val fromTrinityChooseScreen = requireActivity().intent.extras!!.getBoolean("fromTrinityChooseScreenTag")

        // Errors go to the host, which must be a BaseMvvmActivity; any other host type makes this
        // cast throw.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            (requireActivity() as BaseMvvmActivity<*>).onError(it)
        }
        viewModel.showTrip(tripIds)
        viewModel.bottomViewData.observe(viewLifecycleOwner) {
            // The whole panel is hidden only inside TripExecutionActivity and only when the data
            // asks for it; other hosts ignore that flag.
            requireView().findViewById<ConstraintLayout>(R.id.tripBottomView).hideIf(requireActivity() is TripExecutionActivity && it.hideBottomViewInTripExecutionActivity)

            // The emitted object is changed in place. Example: showActionButton true and
            // fromTrinityChooseScreen true gives false, which also hides boxImage and the phone
            // icon and makes twoButtonsAreVisible false below.
            it.showActionButton = it.showActionButton && !fromTrinityChooseScreen
            it.showPhoneImageOnButton = it.showPhoneImageOnButton && !fromTrinityChooseScreen

            requireView().findViewById<TextView>(R.id.price).text = it.price
            requireView().findViewById<TextView>(R.id.priceInfo).text = it.priceInfo
            requireView().findViewById<TextView>(R.id.commissionInfo).text = it.commission
            requireView().findViewById<TextView>(R.id.managerName).text = it.managerName
            requireView().findViewById<ButtonWithPreloader>(R.id.actionButton).setText(it.actionButtonText)
            requireView().findViewById<ButtonWithPreloader>(R.id.approvementButton).setText(it.approveButtonText)

            // Uses the already adjusted action-button flag, so the box image disappears together
            // with the button.
            requireView().findViewById<ImageView>(R.id.boxImage).showIf(it.showBoxImage && it.showActionButton)
            requireView().findViewById<Group>(R.id.priceGroup).showIf(it.showPrice)
            requireView().findViewById<TextView>(R.id.managerName).showIf(it.showManager)
            requireView().findViewById<TextView>(R.id.companyContractLabel).showIf(it.showContract)
            requireView().findViewById<ButtonWithPreloader>(R.id.actionButton).showIf(it.showActionButton)
            requireView().findViewById<ButtonWithPreloader>(R.id.actionButton).showPhoneImageOnButtonIf(it.showPhoneImageOnButton, it.isVerifiedClient)
            requireView().findViewById<ButtonWithPreloader>(R.id.approvementButton).showIf(it.showApprovementButton)
            // Listeners are replaced on each emission and capture that emission's object, so a
            // click runs the callbacks of the data rendered last; onApproveButton receives this
            // fragment.
            requireView().findViewById<ButtonWithPreloader>(R.id.actionButton).setOnClickListener { _ ->
                it.onButtonAction()
            }
            requireView().findViewById<ButtonWithPreloader>(R.id.approvementButton).setOnClickListener { _ ->
                it.onApproveButton(this)
            }
            requireView().findViewById<ButtonWithPreloader>(R.id.actionButton).setBackgroundResource(it.actionButtonBackground)
            requireView().findViewById<ButtonWithPreloader>(R.id.actionButton).setButtonTextColor(ContextCompat.getColor(requireContext(), it.actionButtonTextColor))
            // Must follow the flag adjustments, because font size and spacing depend on the final
            // visibility of both buttons.
            adjustButtonsFontAndSpace(twoButtonsAreVisible = it.showActionButton && it.showApprovementButton)

            paintCommissionLabel(isGoldenCommission = it.isVerifiedClient)
        }
        viewModel.approvementButtonHidePreloader.observe(viewLifecycleOwner) {
            requireView().findViewById<ButtonWithPreloader>(R.id.approvementButton).hidePreloader()
        }
        viewModel.actionButtonHidePreloader.observe(viewLifecycleOwner) {
            requireView().findViewById<ButtonWithPreloader>(R.id.actionButton).hidePreloader()
        }
        // The phone list is delivered only when the host is TripDetailsActivity and is dropped in
        // other hosts, yet the action button's preloader stops in every case.
        viewModel.showCustomerPhonesEvent.observe(viewLifecycleOwner) {
            when (requireActivity()) {
                is TripDetailsActivity -> (requireActivity() as TripDetailsActivity).showCustomerPhoneList(list = it)
            }
            requireView().findViewById<ButtonWithPreloader>(R.id.actionButton).hidePreloader()
        }
        // The host must be a TripActivity, or the cast throws before the preloader is stopped.
        viewModel.callManagerEvent.observe(viewLifecycleOwner) { phone ->
            (requireActivity() as TripActivity<*>).call(phone)
            requireView().findViewById<ButtonWithPreloader>(R.id.actionButton).hidePreloader()
        }
        viewModel.showTripSentToDriverAlert.observe(viewLifecycleOwner) {
            // Builds the message as a light-font driver label and name, then mark and license on
            // the next line, then the waiting text on a third line, ending with a period.
            val message = SpannableStringBuilder()
                .append(getString(R.string.driver).span { setFont(Font.Light) })
                .append(" ")
                .append(it?.name)
                .append(",\n")
                .append(it?.mark)
                .append(" ")
                .append(it?.license)
                .append("\n")
                .append(getString(R.string.wayting_for_driver_approve))
                .append(".")
            // The text is replaced before each showing, so the reused dialog always names the
            // driver from the latest emission.
            tripSentToDriverAlert.setAlertMessageTextViewText(message)
            tripSentToDriverAlert.showAlertDialog()
        }
    }

    /**
     * Exactly two visible buttons get 15f text with the spacer shown; zero or one visible button
     * gets 17f with the spacer hidden.
     */
    private fun adjustButtonsFontAndSpace(twoButtonsAreVisible: Boolean) {
        if (twoButtonsAreVisible) {
            requireView().findViewById<ButtonWithPreloader>(R.id.actionButton).setButtonTextSize(15f)
            requireView().findViewById<ButtonWithPreloader>(R.id.approvementButton).setButtonTextSize(15f)
            requireView().findViewById<Space>(R.id.betweenButtonsSpace).show()
        } else {
            requireView().findViewById<ButtonWithPreloader>(R.id.actionButton).setButtonTextSize(17f)
            requireView().findViewById<ButtonWithPreloader>(R.id.approvementButton).setButtonTextSize(17f)
            requireView().findViewById<Space>(R.id.betweenButtonsSpace).hide()
        }
    }

    private fun paintCommissionLabel(isGoldenCommission: Boolean) {
        // The gradient runs from the left edge to half the label's width, and CLAMP keeps the end
        // color beyond it. The width is 0 before the first layout, so painting waits for it.
        val label = requireView().findViewById<TextView>(R.id.commissionInfo)
        if (label.width == 0) {
            label.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    // The listener removes itself first so it runs once; if the width is still 0,
                    // the repeated call registers a fresh listener.
                    v.removeOnLayoutChangeListener(this)
                    paintCommissionLabel(isGoldenCommission)
                }
            })
            return
        }
        // Example: a label 300 px wide gets a gradient from x 0 to 150, and everything to the
        // right keeps the end color.
        val shader = LinearGradient(
            0f, 0f, requireView().findViewById<TextView>(R.id.commissionInfo).width / 2f, 0f, ContextCompat.getColor(requireContext(), R.color.golden_gradient_text_start), ContextCompat.getColor(requireContext(), R.color.golden_gradient_text_end), Shader.TileMode.CLAMP)
        // The shader is cleared for non-verified data, so gold from an earlier emission does not
        // stay on the label.
        requireView().findViewById<TextView>(R.id.commissionInfo).paint.shader = if (isGoldenCommission) shader else null
    }

    /**
     * The icon depends on client verification and is scaled to 16.5f.toPx() truncated to Int on
     * both sides. The drawable must be a BitmapDrawable, or the cast throws.
     */
    private fun ButtonWithPreloader.showPhoneImageOnButtonIf(showPhoneImageOnButton: Boolean, verifiedClient: Boolean) {
        if (showPhoneImageOnButton) {
            val phoneImage = ContextCompat.getDrawable(context, if (verifiedClient) R.drawable.phone_icon else R.drawable.trip_details_woodland_phone) as BitmapDrawable
            val scaledBitmap = Bitmap.createScaledBitmap(phoneImage.bitmap, 16.5f.toPx().toInt(), 16.5f.toPx().toInt(), false)
            setButtonStartDrawable(BitmapDrawable(resources, scaledBitmap))
        } else {
            setButtonStartDrawable(null)
        }
    }

    /**
     * Opens the send-to-driver dialog; a confirmed choice is sent as the assistant's approval with
     * the freight, comment and arrival date.
     */
    fun openSendDriverAlert(orderId: Long, tripId: Long, executorId: Long, currency: String, price: Double) {
        // price.toLong() truncates toward zero, so 1499.99 becomes 1499. Cancel stops the
        // approvement preloader. Confirm sends the ids with the chosen freight, comment and
        // arrival timestamp, and the preloader is then left to approvementButtonHidePreloader.
        SendDriverAlert(
            activity = requireActivity(),
            fragmentManager = parentFragmentManager,
            currency = currency,
            price = price.toLong(),
            onCancel = { requireView().findViewById<ButtonWithPreloader>(R.id.approvementButton).hidePreloader() },
            onConfirm = { fracht, comment, timestamp -> viewModel.approveTripByAssistant(orderId, tripId, executorId, assistantFracht = fracht, assistantComment = comment, driverArrivalTimestamp = timestamp) },
        )
    }
}

/**
 * The alert shown after the assistant sent a trip to its driver; the message is set before each
 * showing, and OK closes it.
 */
private fun createTripSentToDriverAlert(fragment: Fragment): CustomAlertDialog =
    CustomAlertDialog(fragment.requireContext(), null).apply {
        // Title and OK text are fixed at creation, while the message is supplied by the observer
        // before each showing.
        setAlertTitleTextViewText(fragment.getString(R.string.attention_alert_title))
        setOkButtonText(fragment.getString(R.string.alert_button_ok))
        // OK only dismisses the dialog, so the same instance can be shown again on a later
        // emission.
        alertOkButton.setOnClickListener { dismissAlertDialog() }
    }
