/*
 * Shows one trip while a driver carries it out and lets the driver move it forward stage by stage.
 * onCreate reads the TripIdentification extra, asks the view model to load that trip, and binds
 * the view model's LiveData streams to views. Clicks are sent back as view model calls. The action
 * button's stage sets its label and colours, and decides whether a tap acts at once or first opens
 * the shared confirmation dialog. For StartTrip, confirming stores a pending action in
 * onLocationSettingsEnabled. The action then runs only after the fine location permission is
 * granted and the location settings check passes.
 */
package com.brinodex.dispetcherdriver.trip.execution.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.brinodex.dispetcherdriver.CustomAlertDialog
import com.brinodex.dispetcherdriver.LocalisationManagers.DateFormatManager
import com.brinodex.dispetcherdriver.Macross
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.Utils.service_utils.EmptyOutcome
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader
import com.brinodex.dispetcherdriver.custom_ui_elements.Font
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView
import com.brinodex.dispetcherdriver.custom_ui_elements.formatSpanned
import com.brinodex.dispetcherdriver.custom_ui_elements.setColor
import com.brinodex.dispetcherdriver.custom_ui_elements.setFont
import com.brinodex.dispetcherdriver.feedback.DelayedFeedbackActivity
import com.brinodex.dispetcherdriver.feedback.DelayedFeedbackOrderModel
import com.brinodex.dispetcherdriver.feedback.PostCommentActivity
import com.brinodex.dispetcherdriver.geolocation.LocationUtils
import com.brinodex.dispetcherdriver.hide
import com.brinodex.dispetcherdriver.processError
import com.brinodex.dispetcherdriver.show
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.fromHtml
import com.brinodex.dispetcherdriver.prettyTime
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuActivity
import com.brinodex.dispetcherdriver.trip.details.view.TripDetailsActivity
import com.brinodex.dispetcherdriver.trip.details.view.TripScheduleActivity
import com.brinodex.dispetcherdriver.trip.details.viewmodel.ScheduleExtras
import com.brinodex.dispetcherdriver.trip.execution.service.NextTrip
import com.brinodex.dispetcherdriver.trip.execution.service.TripExecutionStage
import com.brinodex.dispetcherdriver.trip.execution.veiwModel.TripExecutionCancellationData
import com.brinodex.dispetcherdriver.trip.execution.veiwModel.TripExecutionFeedbackData
import com.brinodex.dispetcherdriver.trip.execution.veiwModel.TripExecutionToolbarData
import com.brinodex.dispetcherdriver.trip.execution.veiwModel.TripExecutionViewModel
import com.brinodex.dispetcherdriver.trip.model.DriverComment
import com.brinodex.dispetcherdriver.trip.model.ReverseTripParameter
import com.brinodex.dispetcherdriver.trip.model.Trip
import com.brinodex.dispetcherdriver.trip.model.TripStatus
import com.brinodex.dispetcherdriver.trip.service.TripIdentification
import com.brinodex.dispetcherdriver.trip.service.isCompanyTrip
import com.brinodex.dispetcherdriver.trip.view.CourierListActivity
import com.brinodex.dispetcherdriver.trip.view.CourierWaypointListAdapter
import com.brinodex.dispetcherdriver.trip.view.TripActivity
import com.brinodex.dispetcherdriver.trip.view.Utils
import com.brinodex.dispetcherdriver.trip.view.WaypointsAdapter
import com.brinodex.dispetcherdriver.trip.view.WaypointsListAdapter

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.launch

class TripExecutionActivity : TripActivity<TripExecutionViewModel>() {
	/**
	 * Set in onCreate from the required intent extra, and used later by the details, feedback-edit
	 * and cancel flows.
	 */
	lateinit var tripIds: TripIdentification

	/**
	 * Built once on first use and reused. setCancellation installs a new button callback on every
	 * refuse tap, so the callback sees the current cancellation data.
	 */
	private val refuseMyselfAlert by lazy {
		CustomAlertDialog(this, null)
	}

	/**
	 * Title and button labels are set once here. The message and OK listener are replaced on each
	 * refuse tap, so they follow the latest cancellation data.
	 */
	private val refuseViaAgentAlert by lazy {
		CustomAlertDialog(this, null).apply {
			setAlertTitleTextViewText(this@TripExecutionActivity.getString(R.string.alert_title_order_deny))
			setOkButtonText(this@TripExecutionActivity.getString(R.string.alert_button_call))
			setCancelButtonText(this@TripExecutionActivity.getString(R.string.activity_order_details_alert_cancel_title))

			alertCancelButton.setOnClickListener {
				dismissAlertDialog()
			}
		}
	}

	/**
	 * A single dialog serves every execution stage. setActionAlert overwrites its title, message,
	 * buttons and listeners before each show.
	 */
	private val actionAlertDialog by lazy {
		CustomAlertDialog(this, null)
	}

	/**
	 * Shown when fine location permission is refused. OK opens the system details screen for this
	 * app's own package, where the permission can be granted by hand.
	 */
	private val permissionDeniedAlert by lazy {
		CustomAlertDialog(this, null).apply {
			setAlertTitleTextViewText(getString(R.string.attention_alert_title))
			setAlertMessageTextViewText(getString(R.string.alert_gps_no_permission))
			setOkButtonText(getString(R.string.alert_button_settings))
			setCancelButtonText(getString(R.string.activity_order_details_alert_cancel_title))

			alertCancelButton.setOnClickListener {
				dismissAlertDialog()
			}
			alertOkButton.setOnClickListener {
				val intent = Intent()
				intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
				val uri = Uri.fromParts("package", packageName, null)
				intent.data = uri
				startActivity(intent)
				dismissAlertDialog()
			}
		}
	}

	/**
	 * Receives the result of the system dialog that resolves location settings. Only RESULT_OK
	 * runs the pending action; if the user backs out, nothing happens.
	 */
	private val locationSettingsLauncher = registerForActivityResult(
		ActivityResultContracts.StartIntentSenderForResult()
	) { result ->
		if (result.resultCode == Activity.RESULT_OK) {
			onLocationSettingsEnabled()
		}
	}

	/**
	 * The reload runs only when DelayedFeedbackActivity returns its own result code. The non-null
	 * assertions throw if that result comes back without data or extras.
	 */
	private val missingFeedbackResultLauncher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult()
	) { result ->
		if (result.resultCode == DelayedFeedbackActivity.DELAYED_FEEDBACK_ACTIVITY_RESULT_CODE) {
			val identification = result.data!!.extras!!.getSerializable("tripIds") as TripIdentification
			viewModel.showTrip(identification)
		}
	}

	/**
	 * Pending action to run once location is confirmed usable. It starts as a no-op and is set
	 * only by the StartTrip confirmation in setActionAlert, just before the permission request.
	 */
	private var onLocationSettingsEnabled: () -> Unit = {}

	/**
	 * The permission result starts a chain. If granted, the location settings are checked against
	 * the foreground request: success runs the pending action, and a resolvable failure opens the
	 * system resolution dialog. If denied, the settings alert is shown.
	 */
	private val locationPermissionChecker = registerForActivityResult(
		ActivityResultContracts.RequestPermission()
	) { isGranted ->
		if (isGranted) {
			val request = LocationSettingsRequest.Builder()
				.addLocationRequest(LocationUtils.foregroundLocationRequest)
				.setAlwaysShow(true)
				.build()

			// A failure that is not a ResolvableApiException turns into null through the safe
			// cast. It is then ignored, so the pending action never runs.
			LocationServices.getSettingsClient(this)
				.checkLocationSettings(request)
				.addOnSuccessListener {
					onLocationSettingsEnabled()
				}
				.addOnFailureListener { exception ->
					(exception as? ResolvableApiException).let { apiException ->
						// a resolvable failure lets the user enable location in the system dialog
						apiException?.let {
							locationSettingsLauncher.launch(
								IntentSenderRequest
									.Builder(it.resolution)
									.build()
							)
						}
					}
				}
		} else {
			permissionDeniedAlert.showAlertDialog()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_trip_execution)
		// The choose-action fragment starts hidden; the view model's
		// showChooseActionWithOrderFragment stream decides later whether to show it.
		showChooseActionWithOrderFragment(false)

		// The extra must be present, as newIntent puts it. A launch without extras throws at the
		// non-null assertion.
		tripIds = intent.extras!!.getSerializable(EXTRA_COMPOSITE_ID) as TripIdentification

		executorId = tripIds.executorId
		// Loading starts before the observers below are attached. LiveData still hands each
		// observer its latest value once the activity is active, so early results are not lost.
		viewModel.showTrip(tripIds)

		viewModel.showPreloader.observe(this) {
			findViewById<View>(R.id.preloader).showIf(it)
		}

		viewModel.showChooseActionWithOrderFragment.observe(this) {
			showChooseActionWithOrderFragment(it)
		}

		findViewById<View>(R.id.toolBar).findViewById<ImageView>(R.id.actionButton).setOnClickListener {
			onBackPressed()
		}

		viewModel.reverseTripParameter.observe(this) { (parameter: ReverseTripParameter, showIcon: Boolean) ->
			findViewById<View>(R.id.toReverseTrips).showIf(showIcon)
			// The click listener is replaced on every emission, so tapping always opens the
			// reverse trips for the latest parameter.
			findViewById<View>(R.id.toReverseTrips).setOnClickListener {
				toReverseTripsList(parameter)
			}
		}

		viewModel.toolbarData.observe(this) {
			setToolbar(it)
		}

		viewModel.callManagerEvent.observe(this) {
			call(it)
		}

		viewModel.showIdLabel.observe(this) { (show, value) ->
			findViewById<View>(R.id.idLabel).showIf(show)
			findViewById<View>(R.id.idValue).showIf(show)
			// The value is converted with toString, so it is set as text even when the label is
			// hidden.
			findViewById<TextView>(R.id.idValue).text = value.toString()
		}

		viewModel.isInWork.observe(this) {
			findViewById<View>(R.id.inWorkLabel).showIf(it)
		}

		// with(Utils) brings the configureWaypointList extension into scope for the list; the two
		// shadow views are handed to it.
		with(Utils) { findViewById<RecyclerView>(R.id.waypointsListView).configureWaypointList(
			findViewById(R.id.topShadow),
			findViewById(R.id.bottomShadow)
		) }

		// A tripId of 0 selects the courier adapter, which can also open a courier bill. Any other
		// id uses the regular waypoint adapter.
		findViewById<RecyclerView>(R.id.waypointsListView)
			.adapter =
			if (tripIds.tripId != 0L) {
				WaypointsListAdapter(
					::call,
					true,
					true
				)
			} else {
				CourierWaypointListAdapter(
					::call,
					::goToCourierBill
				)
			}

		viewModel.waypoints.observe(this) { holder ->
			val adapter = findViewById<RecyclerView>(R.id.waypointsListView).adapter as WaypointsAdapter
			adapter.updateList(holder)
		}

		viewModel.routeLengthInM.observe(this) { lengthInM ->
			findViewById<TextView>(R.id.routeLength).text =
				Utils.formatTripLength(R.string.way_info, lengthInM)
		}

		viewModel.showDetailsLink.observe(this) {
			findViewById<View>(R.id.tripDetailsLink).showIf(it)
		}

		viewModel.showFuelButton.observe(this) {
			findViewById<View>(R.id.fuelButton).showIf(it)
		}

		viewModel.cancellationData.observe(this) {
			setCancellation(it)
		}

		findViewById<ImageView>(R.id.fuelButton).setOnClickListener {
			// The fuel button passes true and the map button passes false. The two buttons differ
			// only in this flag.
			viewModel.calculateRoute(true)
		}

		findViewById<ImageView>(R.id.mapButton).setOnClickListener {
			viewModel.calculateRoute(false)
		}

		// Four outcomes. Any status other than END hides both feedback views. END with a comment
		// shows the comment group. END with only a delayed feedback model shows the
		// missing-feedback button. END with neither leaves the views as they were.
		viewModel.driverFeedback.observe(this) { data ->
			if (data.status != TripStatus.END) {
				findViewById<Group>(R.id.feedbackGroup).hide()
				findViewById<ButtonWithPreloader>(R.id.missingFeedback).hide()
			} else {
				val comment = data.comment

				if (comment != null) {
					findViewById<Group>(R.id.feedbackGroup).show()
					findViewById<ButtonWithPreloader>(R.id.missingFeedback).hide()

					findViewById<ImageView>(R.id.feedbackImage)
						.setImageResource(if (comment.typeEnum == DriverComment.CommentType.POSITIVE) R.drawable.like_big else R.drawable.dislike_big)
					// A missing customer is shown with the private-person label.
					findViewById<TextView>(R.id.feedbackReceiver).text = data.customer?.name ?: getString(R.string.private_person)
					findViewById<TextView>(R.id.feedbackTime).prettyTime(comment.modified)
					findViewById<ImageView>(R.id.feedbackEdit).setOnClickListener {
						// Opens the comment editor prefilled with the current text and type, so
						// the driver edits the feedback instead of starting over.
						startActivity(PostCommentActivity.newIntent(this, tripIds, data.customer?.id, comment.text, comment.typeEnum))
					}

					findViewById<TextView>(R.id.feedbackBody).showIf(comment.text.isNotBlank())
					findViewById<TextView>(R.id.feedbackBody).text = comment.text
				} else if (data.delayedFeedbackOrderModel != null) {
					findViewById<Group>(R.id.feedbackGroup).hide()
					findViewById<ButtonWithPreloader>(R.id.missingFeedback).show()

					findViewById<ButtonWithPreloader>(R.id.missingFeedback).setOnClickListener {
						// The button's preloader is cleared after 1000 ms no matter how the
						// feedback screen ends.
						it!!.postDelayed({ findViewById<ButtonWithPreloader>(R.id.missingFeedback).hidePreloader() }, 1000)
						openFeedbackActivity(data.delayedFeedbackOrderModel)
					}
				}
			}
		}

		viewModel.actionButtonState.observe(this) {
			// The pair holds the current trip and the stage the button should offer.
			setActionButton(it.first, it.second)
		}

		viewModel.actionButtonHidePreloader.observe(this) {
			findViewById<ButtonWithPreloader>(R.id.tripActionButton).hidePreloader()
		}

		viewModel.showForceActionAlertEvent.observe(this) {
			// The triple holds the trip, the stage and the optional next regular trip. The dialog
			// is rebuilt before it is shown.
			setActionAlert(it.first, it.second, it.third)
			actionAlertDialog.showAlertDialog()
		}

		findViewById<UnderLineClickableTextView>(R.id.tripDetailsLink)
			.setOnClickListener {
				startActivity(TripDetailsActivity.newIntent(this, tripIds))
			}

		viewModel.scheduleInfo.observe(this) { (show: Boolean, extras: ScheduleExtras) ->
			findViewById<UnderLineClickableTextView>(R.id.tripScheduleLink)
				.showIf(show)
			findViewById<UnderLineClickableTextView>(R.id.tripScheduleLink)
				.setOnClickListener {
					// Uses the older result API with TRIP_SCHEDULE_REQUEST_CODE rather than one of
					// the launchers registered above.
					startActivityForResult(
						TripScheduleActivity.newInstance(this, extras),
						TripScheduleActivity.TRIP_SCHEDULE_REQUEST_CODE
					)
				}
		}
	}

	private fun openFeedbackActivity(delayedFeedbackOrderModel: DelayedFeedbackOrderModel) {
		missingFeedbackResultLauncher.launch(DelayedFeedbackActivity.newIntent(this, delayedFeedbackOrderModel, true))
	}

	/**
	 * Regular trips show "trip number id/date" in regularInfo; all other trips show a date or date
	 * range in the date view. Only one of the two views is visible at a time.
	 */
	private fun setToolbar(
		data: TripExecutionToolbarData
	) {
		findViewById<TextView>(R.id.regularInfo)
			.showIf(data.regular)

		findViewById<TextView>(R.id.date)
			.showIf(!data.regular)

		if (data.regular) {
			findViewById<TextView>(R.id.regularInfo)
				.text =
				getString(R.string.trip_number) + " " + formatTripDate(
					data.tripStartTime,
					data.tripIds.tripId
				)
		} else {
			val startDate = DateFormatManager.formatDate(data.tripStartTime, "longDateWithoutYear")
			// A missing end time falls back to the start time. When both format to the same day,
			// only one date is shown; otherwise the two are joined with a dash.
			val endDate = DateFormatManager.formatDate(data.tripEndTime ?: data.tripStartTime, "longDateWithoutYear")
			val dateText = if (startDate != endDate) "$startDate — $endDate" else startDate

			findViewById<TextView>(R.id.date)
				.text = dateText
		}
	}

	/**
	 * Example: tripId 42 with a start time formatted as "05 Mar" gives "42/05 Mar".
	 */
	private fun formatTripDate(
		tripStartTime: Long,
		tripId: Long
	) = "${tripId}/${formatDate(tripStartTime)}"

	private fun formatDate(tripStartTime: Long): String {
		val locale = Locale.getDefault()

		// The pattern gives the day of month and abbreviated month name for the default locale. A
		// single trailing period, which some locales add to the short month name, is removed.
		val dateFormat = SimpleDateFormat("dd MMM", locale)
		val monthName = dateFormat.format(tripStartTime)

		return if (monthName.last() == '.') {
			monthName.dropLast(1)
		} else {
			monthName
		}
	}

	/**
	 * Visibility follows canBeCancelled. On each tap, data decides whether the driver may refuse
	 * alone or must go through the manager or operator.
	 */
	private fun setCancellation(data: TripExecutionCancellationData) {
		findViewById<UnderLineClickableTextView>(R.id.refuseTripButton)
			.showIf(data.canBeCancelled)

		findViewById<UnderLineClickableTextView>(R.id.refuseTripButton).apply {
			setOnClickListener {
				if (data.canRefuseMyself) {
					refuseMyselfAlert.apply {
						// The callback receives the clicked view. OK cancels the trip only when a
						// reason is present; without one, the dialog stays open.
						setIsOrderCancelAlert { view ->
							if (view == alertOkButton) {
								val reason = reason
								if (reason != null) {
									viewModel.cancelTrip(data.tripIds, reason)
									dismissAlertDialog()
								}
							} else if (view == alertCancelButton) {
								dismissAlertDialog()
							}
						}
						showAlertDialog()
					}
				} else {
					with(refuseViaAgentAlert) {
						setAlertMessageTextViewText(
							if (data.companyTrip) {
								getString(R.string.alert_message_attempt_to_deny_order_manager)
							} else {
								getString(R.string.alert_message_attempt_to_deny_order)
							}
						)
						// A company trip calls the manager's phone, which is asserted non-null
						// here. Any other trip calls the operator. The dialog is closed before the
						// call starts.
						alertOkButton.setOnClickListener {
							dismissAlertDialog()

							if (data.companyTrip) {
								call(data.managerPhone!!)
							} else {
								Macross.callToOperator(this@TripExecutionActivity)
							}
						}
						showAlertDialog()
					}
				}
			}
		}
	}

	/**
	 * StartTrip, ReadyForLoading and Loaded use the green selector with woodland text.
	 * ReadyForUnLoading, UnLoaded and EndTrip use the fire bush selector with fire ash text.
	 * Hidden hides the button, with empty text, no background and transparent text.
	 */
	private fun setActionButton(trip: Trip, executionStage: TripExecutionStage) {
		with(findViewById<ButtonWithPreloader>(R.id.tripActionButton)) {
			showIf(executionStage != TripExecutionStage.Hidden)

			text = when (executionStage) {
				TripExecutionStage.Hidden -> getString(R.string.empty_string_res)
				TripExecutionStage.StartTrip -> getString(R.string.left_for_loading_button)
				TripExecutionStage.ReadyForLoading -> getString(R.string.ready_for_loading)
				TripExecutionStage.Loaded -> {
					// Both Loaded and ReadyForUnLoading need trip.order to be non-null. Courier
					// orders get their own label strings.
					val order = trip.order!!
					getString(if (!order.isCourier) R.string.loaded else R.string.loaded_courier)
				}
				TripExecutionStage.ReadyForUnLoading -> {
					val order = trip.order!!
					getString(if (!order.isCourier) R.string.ready_for_unloading else R.string.ready_for_unloading_courier)
				}
				TripExecutionStage.UnLoaded, TripExecutionStage.EndTrip -> getString(R.string.unloaded)
			}

			setBackgroundResource(
				when (executionStage) {
					TripExecutionStage.Hidden -> 0
					TripExecutionStage.StartTrip, TripExecutionStage.ReadyForLoading, TripExecutionStage.Loaded -> R.drawable.pine_glade_filled_selector
					TripExecutionStage.ReadyForUnLoading, TripExecutionStage.UnLoaded, TripExecutionStage.EndTrip -> R.drawable.fire_bush_filled_selector
				}
			)

			setButtonTextColor(
				ContextCompat.getColor(
					this@TripExecutionActivity,
					when (executionStage) {
						TripExecutionStage.Hidden -> R.color.transparent
						TripExecutionStage.StartTrip, TripExecutionStage.ReadyForLoading, TripExecutionStage.Loaded -> R.color.woodland
						TripExecutionStage.ReadyForUnLoading, TripExecutionStage.UnLoaded, TripExecutionStage.EndTrip -> R.color.fire_ash
					}
				)
			)

			// Only StartTrip asks the view model for a confirmation first through
			// showForceActionAlert. Every other stage calls forceAction directly.
			setOnClickListener {
				when (executionStage) {
					TripExecutionStage.StartTrip -> viewModel.showForceActionAlert(trip, executionStage)
					else -> {
						viewModel.forceAction(
							trip,
							executionStage
						)
					}
				}
			}
		}
	}

	/**
	 * Fills the shared dialog for one stage: title, message, button labels, cancelability and
	 * click handlers. Every part is set each call, so nothing carries over from an earlier stage.
	 */
	private fun setActionAlert(trip: Trip, executionStage: TripExecutionStage, tripNext: NextTrip?) {
		with(actionAlertDialog) {
			val title = when (executionStage) {
				TripExecutionStage.Hidden -> getString(R.string.empty_string_res)
				TripExecutionStage.StartTrip -> getString(R.string.alert_left_for_loading_title)
				TripExecutionStage.ReadyForLoading, TripExecutionStage.ReadyForUnLoading -> getString(R.string.alert_message_driver_arrived_title)
				TripExecutionStage.Loaded -> getString(R.string.alert_message_driver_loaded_title)
				TripExecutionStage.UnLoaded -> getString(R.string.alert_message_driver_unloaded_title)
				// With a next trip, the title offers the next regular trip, labelled with the
				// current trip's id and date. Without one, it reports the order as completed,
				// using orderId.
				TripExecutionStage.EndTrip -> tripNext?.let {
					getString(R.string.alert_accept_next_regular_trip_title, formatTripDate(trip.startTime, trip.tripId))
				} ?: getString(R.string.alert_message_order_completed_title, trip.orderId.toString())
			}
			setAlertTitleTextViewText(title)

			val alertMessage = when (executionStage) {
				TripExecutionStage.Hidden -> getString(R.string.empty_string_res)
				TripExecutionStage.StartTrip -> fromHtml(getString(R.string.alert_left_for_loading))
				TripExecutionStage.ReadyForLoading, TripExecutionStage.ReadyForUnLoading -> getString(R.string.alert_message_driver_arrived)
				TripExecutionStage.Loaded -> getString(if (trip.isCompanyTrip) R.string.alert_message_driver_loaded_manager else R.string.alert_message_driver_loaded)
				TripExecutionStage.UnLoaded -> getString(if (trip.isCompanyTrip) R.string.alert_message_driver_unloaded_manager else R.string.alert_message_driver_unloaded)
				TripExecutionStage.EndTrip -> tripNext?.let { nextTrip ->
					val dayRes = when (nextTrip.dayOfWeek) {
						0 -> R.string.mon
						1 -> R.string.tue
						2 -> R.string.wed
						3 -> R.string.thu
						4 -> R.string.fri
						5 -> R.string.sat
						6 -> R.string.sun
						else -> throw IllegalStateException()
					}

					val day = getString(dayRes).lowercase(Locale.getDefault())
					// Starts from the current date and time and replaces only the month and day of
					// month. Calendar months count from 0, so month 2 and day 14 format as "14
					// Mar", with this year kept.
					val time = formatDate(
						Calendar.getInstance().apply {
							set(Calendar.MONTH, nextTrip.month)
							set(Calendar.DAY_OF_MONTH, nextTrip.dayOfMonth)
						}.timeInMillis
					)

					// The weekday goes in as plain text and the date in bold.
					formatSpanned(
						R.string.alert_accept_next_regular_trip_body,
						SpannableString(day),
						SpannableString(time).setFont(Font.Bold)
					)
				} ?: getString(R.string.empty_string_res)
			}
			setAlertMessageTextViewText(alertMessage)

			// Hidden sets no OK label. EndTrip uses the accept-next-trip label only when a next
			// trip exists.
			val okButton = when (executionStage) {
				TripExecutionStage.Hidden -> null
				TripExecutionStage.StartTrip -> getString(R.string.confirm)
				TripExecutionStage.ReadyForLoading, TripExecutionStage.ReadyForUnLoading -> getString(R.string.alert_button_close)
				TripExecutionStage.Loaded -> getString(R.string.alert_button_close)
				TripExecutionStage.UnLoaded -> getString(R.string.alert_button_close)
				TripExecutionStage.EndTrip -> if (tripNext == null) getString(R.string.alert_button_ok) else getString(R.string.alert_accept_next_regular_trip_confirm)

			}
			setOkButtonText(okButton)

			// A cancel button appears only for StartTrip, and for EndTrip when there is a next
			// trip to refuse; the refuse label is tinted red.
			val cancelButton: CharSequence? = when (executionStage) {
				TripExecutionStage.StartTrip -> getString(R.string.alert_button_close)
				TripExecutionStage.EndTrip -> tripNext?.let {
					SpannableString(getString(R.string.alert_accept_next_regular_trip_refuse)).setColor(Color.parseColor("#FF5469"))
				}
				else -> null
			}
			setCancelButtonText(cancelButton)

			// The StartTrip confirmation cannot be dismissed with back or an outside tap, so the
			// driver has to pick one of its buttons.
			alertDialog.setCancelable(executionStage != TripExecutionStage.StartTrip)

			alertOkButton.setOnClickListener {
				when (executionStage) {
					// Accepting a next trip disables both buttons while the request runs. On
					// error, onError gets a callback that reopens this dialog; on success, the
					// main screen opens. With no next trip, OK just closes and returns to the main
					// screen.
					TripExecutionStage.EndTrip -> tripNext?.run {
						alertOkButton.isEnabled = false
						alertCancelButton.isEnabled = false

						viewModel.viewModelScope.launch {
							val result = viewModel.acceptNextTrip(trip, tripId)

							dismissAlertDialog()
							alertOkButton.isEnabled = true
							alertCancelButton.isEnabled = true

							if (result is EmptyOutcome.Error) {
								onError(result.cause.processError()) {
									showAlertDialog()
								}
							} else {
								returnToMainScreen()
							}
						}

					} ?: run {
						dismissAlertDialog()
						returnToMainScreen()
					}

					else -> {
						when (executionStage) {
							TripExecutionStage.StartTrip -> {
								// The forced action is only stored here; it runs once permission
								// is granted and location settings pass.
								onLocationSettingsEnabled = {
									viewModel.forceAction(
										trip,
										executionStage
									)
								}

								locationPermissionChecker.launch(Manifest.permission.ACCESS_FINE_LOCATION)
							}
							else -> Unit
						}

						// The dialog closes at once, before any permission or settings result
						// comes back.
						dismissAlertDialog()
					}
				}
			}
			alertCancelButton.setOnClickListener {
				when (executionStage) {
					// Declining the StartTrip confirmation clears the action button's preloader.
					TripExecutionStage.StartTrip -> findViewById<ButtonWithPreloader>(R.id.tripActionButton).hidePreloader()
					else -> Unit
				}
				dismissAlertDialog()
			}

			// Every way of closing the dialog also clears the action button's preloader.
			setOnDismissListener {
				findViewById<ButtonWithPreloader>(R.id.tripActionButton).hidePreloader()
			}
		}
	}

	private fun returnToMainScreen() {
		// FLAG_ACTIVITY_CLEAR_TOP finishes the activities above TileMenuActivity when it is
		// already in the back stack.
		Intent(this@TripExecutionActivity, TileMenuActivity::class.java)
			.apply {
				flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
				startActivity(this)
			}
	}

	/**
	 * Opens the courier list with the composite id and waypoint position as extras. It is passed
	 * to CourierWaypointListAdapter as a callback.
	 */
	private fun goToCourierBill(compositeId: String, waypointPos: Int) {
		startActivity(
			Intent(this, CourierListActivity::class.java)
				.putExtra("compositeId", compositeId)
				.putExtra("waypointPos", waypointPos)
		)
	}

	companion object {
		private const val EXTRA_COMPOSITE_ID = "trip_ids"

		/**
		 * Builds the launch intent that onCreate depends on. The cast to Serializable selects the
		 * putExtra overload that stores the ids under EXTRA_COMPOSITE_ID.
		 */
		fun newIntent(
			context: Context,
			tripIds: TripIdentification
		) = Intent(context, TripExecutionActivity::class.java)
			.apply {
				putExtra(EXTRA_COMPOSITE_ID, tripIds as Serializable)
			}
	}
}
