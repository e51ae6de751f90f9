/*
 * Shows an offered trip and lets the driver accept, hold or reject it, or call the customer. On
 * activity creation it reads a TripIdentification from the host intent and asks the
 * activity-scoped view model to load it. It then binds the view model's LiveData streams to the
 * views. Clicks are forwarded back to the view model. Accepting either happens directly or goes
 * through a freight entry alert, depending on the offer details. A held-order timer switches the
 * layout between two constraint arrangements, and the timer's expiry callback forces the expired
 * arrangement. The final trip action restarts the app at the tile menu.
 */
package com.brinodex.dispetcherdriver.trip.view

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.brinodex.dispetcherdriver.CustomAlertDialog
import com.brinodex.dispetcherdriver.HelpDriverCardWebView
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.custom_ui_elements.DriverCardWebView
import com.brinodex.dispetcherdriver.custom_ui_elements.EnterFrachtAlert
import com.brinodex.dispetcherdriver.mvvm.BaseMvvmActivity
import com.brinodex.dispetcherdriver.mvvm.ViewModelFactory
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity
import com.brinodex.dispetcherdriver.trip.details.view.TripDetailsActivity
import com.brinodex.dispetcherdriver.trip.service.ChooseActionRepository
import com.brinodex.dispetcherdriver.trip.service.TripIdentification
import com.brinodex.dispetcherdriver.trip.service.TripRepository
import com.brinodex.dispetcherdriver.trip.viewModel.ChooseActionWithOrderViewModel
import com.brinodex.dispetcherdriver.trip.viewModel.TripShortInfo

import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.toPx

import java.io.Serializable

import kotlin.math.roundToLong

class ChooseActionWithOrderFragment : Fragment(), EnterFrachtAlert.EnterFrachtApproveListener,
    TripTimerListener {
    companion object {
        const val FromTrinityChooseScreenTag = "fromTrinityChooseScreenTag"
    }

    /**
     * Scoped to the activity through activityViewModels, so the host activity and any sibling
     * fragments share this same instance; the factory gets the application and a null second
     * argument.
     */
    val viewModel: ChooseActionWithOrderViewModel by activityViewModels { ViewModelFactory(requireActivity().application, null) }
    /**
     * Assigned only in getAcceptTripListener when the offer carries freight, and read only by the
     * click listener created there, so it is always set before it is shown.
     */
    lateinit var enterFrachtAlert: EnterFrachtAlert
    /**
     * Built lazily on the first phone list request and reused afterwards; the layout is inflated
     * with a null root.
     */
    private val customerPhoneListDialog by lazy {
        val alert = Dialog(requireContext())
        alert.setContentView(LayoutInflater.from(requireContext()).inflate(R.layout.choose_customer_phone, null))
        alert
    }

    /**
     * The callback receives the clicked button: only the OK button sends a rejection with the
     * reason typed into the alert, while any button dismisses it.
     */
    private val rejectOrderAlert by lazy {
        val alert = CustomAlertDialog(requireContext(), null)
        alert.setIsOrderCancelAlert {
            if(it == alert.getAlertOkButton()){
                viewModel.rejectTrip(alert.reason)
            }
            alert.dismissAlertDialog()
        }
        alert
    }

    /**
     * EnterFrachtAlert reports the entered amount as a Long, which is widened to Double for
     * acceptTrip.
     */
    override fun onApprove(enterFrachtValue: Long) {
        viewModel.acceptTrip(enterFrachtValue.toDouble())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.choose_action_with_order_layout, container, false)
    }

    /**
     * The host activity must be started with extras holding a serializable TripIdentification
     * under "trip_ids"; the !! throws if there are no extras, and the cast fails if the value has
     * another type.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val tripInfoIntent = requireActivity().intent.extras!!
        val tripIdentification = tripInfoIntent.getSerializable("trip_ids") as TripIdentification

        // Registered before showTrip so that load errors are reported. The callback handed to
        // onError clears the stored trip by its composite id when the error equals
        // ORDER_NOT_FOUND.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            (requireActivity() as BaseMvvmActivity<*>).onError(it) {
                if (it == TripRepository.ORDER_NOT_FOUND) viewModel.clearTripFromRealm(tripIdentification.compositeId)
            }
        }

        viewModel.showTrip(tripIdentification)

        requireView().findViewById<ImageView>(R.id.callChooseIcon).setOnClickListener { viewModel.callCustomer() }
        requireView().findViewById<ImageView>(R.id.holdOrder).setOnClickListener { viewModel.holdTrip() }
        // Declining does not reach the view model directly; it opens the reject alert so that a
        // reason can be given first.
        requireView().findViewById<ImageView>(R.id.declineOrder).setOnClickListener { rejectOrderAlert.showAlertDialog() }
        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener { requireActivity().onBackPressed() }

        subscribeUI()
    }

    /**
     * Every observer uses viewLifecycleOwner, so updates stop when the view is destroyed.
     */
    private fun subscribeUI() {
        viewModel.tripShortInfo.observe(viewLifecycleOwner) {
            setTripInfo(it)
        }

        viewModel.showBackButton.observe(viewLifecycleOwner) {
            requireView().findViewById<ImageView>(R.id.backButton).showIf(it)
        }

        // The top layout, help and send-card listeners are attached only once trip ids arrive, so
        // taps before that emission do nothing; each emission replaces them with listeners bound
        // to the new ids.
        viewModel.tripIdentification.observe(viewLifecycleOwner) { tripIds ->
            requireView().findViewById<ConstraintLayout>(R.id.topLayout).setOnClickListener {
                showTripDetails(tripIds)
            }

            requireView().findViewById<ImageView>(R.id.helpButton).setOnClickListener {
                startActivity(HelpDriverCardWebView.newIntent(requireContext()))
            }

            requireView().findViewById<LinearLayout>(R.id.sendCard).setOnClickListener {
                startActivity(DriverCardWebView.newIntent(requireContext(), tripIds.orderId, tripIds.tripId))
            }
        }

        // The pair holds the timer interval first and the created time second; a null created time
        // means no hold is active, so the timer is hidden.
        viewModel.heldOrderTimerValues.observe(viewLifecycleOwner) {
            val timerInterval = it.first.toLong()
            val createdTime = it.second
            if (createdTime != null) {
                requireView().findViewById<TextView>(R.id.holdOrderText).setText(R.string.hold_order_view_hold_button_title)
                requireView().findViewById<LinearLayout>(R.id.timerLayout).show()
                val startTime = System.currentTimeMillis()
                // For example, with createdTime 10000 and an interval of 3000, any current time
                // above 7000 counts as expired.
                val isExpired = startTime > createdTime - timerInterval
                // Passing this as the listener routes the timer's expiry back to onExpire.
                requireView().findViewById<HeldTripClockTimerTextView>(R.id.holdOrderTimer).setTimer(createdTime, timerInterval, this, isExpired)
                updateHeldTripConstraints(isExpired)
            } else {
                requireView().findViewById<LinearLayout>(R.id.timerLayout).hide()
            }
        }

        viewModel.showCustomerPhonesEvent.observe(viewLifecycleOwner) {
            showCustomerPhoneList(it)
        }

        // All three action buttons are enabled or disabled together from one value.
        viewModel.enableActionButtons.observe(viewLifecycleOwner) {
            requireView().findViewById<ImageView>(R.id.declineOrder).isEnabled = it
            requireView().findViewById<ImageView>(R.id.holdOrder).isEnabled = it
            requireView().findViewById<ImageView>(R.id.acceptOrder).isEnabled = it
        }

        viewModel.showFragmentPreloader.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.trinityChoicePreloader).showIf(it)
        }

        // The triple is (offers freight, current freight, currency); the accept listener is
        // rebuilt on each emission, so it always reflects the latest offer.
        viewModel.frachtOfferDetails.observe(viewLifecycleOwner) { frachtOfferDetails ->
            requireView().findViewById<ImageView>(R.id.acceptOrder).setOnClickListener(
                    getAcceptTripListener(frachtOfferDetails.first, frachtOfferDetails.second, frachtOfferDetails.third)
            )
        }

        // The emitted TripAction is forwarded to the tile menu.
        viewModel.finishActivity.observe(viewLifecycleOwner) {
            goToMainMenu(it)
        }

        viewModel.backButtonEvent.observe(viewLifecycleOwner) {
            requireActivity().onBackPressed()
        }
    }

    private fun setTripInfo(tripInfo: TripShortInfo) {
        requireView().findViewById<ImageView>(R.id.firstCityImage).setImageResource(tripInfo.firstWaypointFlag)
        requireView().findViewById<ImageView>(R.id.secondCityImage).setImageResource(tripInfo.lastWaypointFlag)
        requireView().findViewById<TextView>(R.id.firstCity).text = tripInfo.firstWaypoint
        requireView().findViewById<TextView>(R.id.secondCity).text = tripInfo.lastWaypoint
        requireView().findViewById<TextView>(R.id.chooseOrderCargoDetails).text = tripInfo.cargoDetails
    }

    private fun showTripDetails(tripIds: TripIdentification) {
        val intent = TripDetailsActivity.newIntent(requireContext(), tripIds, true)
        requireActivity().startActivity(intent)
    }

    /**
     * The adapter and click listener are rebuilt on every call from the given list, so the clicked
     * index always maps back into that same list. The tap dials the raw phone through the host,
     * which must be a TripActivity, and then hides the reusable dialog.
     */
    private fun showCustomerPhoneList(list: ArrayList<Phone>) {
        customerPhoneListDialog.findViewById<ListView>(R.id.customerPhoneList).adapter =
                ArrayAdapter<String>(requireContext(), R.layout.customer_phone_item, list.map { it.getFormattedPhone(false) })
        customerPhoneListDialog.findViewById<ListView>(R.id.customerPhoneList).setOnItemClickListener { adapterView, view, i, l ->
            (requireActivity() as TripActivity<*>).call(list[i].phone)
            customerPhoneListDialog.hide()
        }
        customerPhoneListDialog.show()
        // Copies the dialog's current window attributes and changes only width and height to wrap
        // content.
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(customerPhoneListDialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        customerPhoneListDialog.window!!.attributes = lp
    }

    /**
     * With freight offered, the alert is pre-filled with the rounded current freight, for example
     * 149.6 becomes 150. Otherwise accepting calls acceptTrip with no amount.
     */
    private fun getAcceptTripListener(offersFracht: Boolean,
                                      currentFracht: Double,
                                      currency: String): View.OnClickListener {
        return if (offersFracht) {
            enterFrachtAlert =  EnterFrachtAlert(
                    requireContext(),
                    currency,
                    currentFracht.roundToLong(),
                    this)
            View.OnClickListener { enterFrachtAlert.show() }
        } else {
            View.OnClickListener { viewModel.acceptTrip() }
        }
    }

    /**
     * Clear-task together with new-task empties the back stack, so the tile menu becomes its only
     * activity; the action travels as the "orderAction" extra.
     */
    private fun goToMainMenu(action: ChooseActionRepository.TripAction) {
        val intent = Intent(requireActivity(), TileMenuActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

            putExtra("orderAction", action as Serializable)
        }
        startActivity(intent)
    }

    private fun updateHeldTripConstraints(timerExpires: Boolean) {
        // Cloning the content layout's current constraints keeps every constraint not touched
        // below.
        val newTripLayoutConstrains = ConstraintSet()
        newTripLayoutConstrains.clone(requireView().findViewById<ConstraintLayout>(R.id.content))

        if (timerExpires) {
            // Expired arrangement: the timer sits under the hold text, spans its width and has no
            // bottom anchor. The accept row anchors directly above the send card, the hold group
            // appears, and the hint and timer labels are hidden.
            newTripLayoutConstrains.connect(R.id.timerLayout, ConstraintSet.TOP, R.id.holdOrderTextLayout, ConstraintSet.BOTTOM)
            newTripLayoutConstrains.connect(R.id.timerLayout, ConstraintSet.START, R.id.holdOrderTextLayout, ConstraintSet.START)
            newTripLayoutConstrains.connect(R.id.timerLayout, ConstraintSet.END, R.id.holdOrderTextLayout, ConstraintSet.END)
            newTripLayoutConstrains.clear(R.id.timerLayout, ConstraintSet.BOTTOM)
            newTripLayoutConstrains.connect(R.id.acceptOrderLayout, ConstraintSet.BOTTOM, R.id.sendCard, ConstraintSet.TOP)

            newTripLayoutConstrains.applyTo(requireView().findViewById(R.id.content))
            requireView().findViewById<Group>(R.id.holdOrderGroup).show()
            requireView().findViewById<TextView>(R.id.holdOrderHintText).hide()
            requireView().findViewById<TextView>(R.id.timerText).hide()
        } else {
            // Running arrangement: the timer spans the parent and sits 38 dp, converted to pixels
            // by toPx, above the send card. The accept row stacks above the timer, and the hint
            // and timer labels are shown in place of the hold group.
            newTripLayoutConstrains.clear(R.id.timerLayout, ConstraintSet.TOP)
            newTripLayoutConstrains.connect(R.id.timerLayout, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            newTripLayoutConstrains.connect(R.id.timerLayout, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            newTripLayoutConstrains.connect(R.id.timerLayout, ConstraintSet.BOTTOM, R.id.sendCard, ConstraintSet.TOP, 38.toPx())
            newTripLayoutConstrains.connect(R.id.acceptOrderLayout, ConstraintSet.BOTTOM, R.id.timerLayout, ConstraintSet.TOP)

            newTripLayoutConstrains.applyTo(requireView().findViewById(R.id.content))
            requireView().findViewById<Group>(R.id.holdOrderGroup).hide()
            requireView().findViewById<TextView>(R.id.holdOrderHintText).show()
            requireView().findViewById<TextView>(R.id.timerText).show()
        }
    }

    /**
     * Called by the timer view when the hold runs out, switching to the expired arrangement
     * without waiting for new view model data.
     */
    override fun onExpire() {
        updateHeldTripConstraints(true)
    }

    /**
     * Dismissal needs no handling here.
     */
    override fun onDismiss() {}
}
