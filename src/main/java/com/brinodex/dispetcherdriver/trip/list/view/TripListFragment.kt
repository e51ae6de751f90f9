/*
 * Shows a list of trips whose kind is chosen by the hosting activity. It wires a view model's live
 * data into a RecyclerView, an empty-state stub, a loading overlay and error reporting. The trip
 * kind, and for reverse trips a parameter read from the activity's intent, go to the view model
 * factory in a Bundle, so both lazy values resolve when viewModel is first used. The list reloads
 * on every resume except in PushTripsActivity, where it reloads only when the intent carries the
 * timer flag.
 */
package com.brinodex.dispetcherdriver.trip.list.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinodex.dispetcherdriver.AbstractBaseActivity
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.mvvm.ViewModelFactory
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.trip.list.viewModel.TripListViewModel
import com.brinodex.dispetcherdriver.trip.model.ReverseTripParameter
import com.brinodex.dispetcherdriver.trip.model.TripListType

class TripListFragment : Fragment() {

    /**
     * Only MyTripsActivity reads the fragment arguments, so there the fragment must come from
     * newIntent with a TRIP_TYPE. Any other unlisted host activity throws.
     */
    private val tripListType: TripListType by lazy {
        when(requireActivity()){
            is PushTripsActivity -> TripListType.Push
            is DailyTripsActivity -> TripListType.TodayOrders
            is MyTripsActivity -> requireArguments().getSerializable(TRIP_TYPE) as TripListType
            is AssistantTripsActivity -> TripListType.TodayOrdersAssistant
            is ReverseTripsActivity -> TripListType.Reverse
            else -> throw IllegalStateException("Incorrect activity for TripListFragment")
        }
    }

    private val reverseTripParameter by lazy {
        (requireActivity() as? ReverseTripsActivity)?.let {
            // For ReverseTripsActivity, the intent extras must exist and hold the parameter, or
            // the !! or the cast throws. Every other host yields null.
            return@lazy requireActivity().intent.extras!!.getSerializable("reverseTripParameterExtra") as ReverseTripParameter
        }
        return@lazy null
    }

    /**
     * The factory lambda runs only when the view model is first created. That forces both lazy
     * values, so it needs an attached activity.
     */
    val viewModel by viewModels<TripListViewModel>() {
        val args = Bundle()
        args.putSerializable(TRIP_TYPE, tripListType)
        args.putSerializable("reverseTripParameterExtra", reverseTripParameter)
        ViewModelFactory(requireActivity().application, args)
    }

    companion object {

        private const val TRIP_TYPE = "tripType"
        /**
         * Returns a fragment, not an intent. Its arguments are read only when the host is
         * MyTripsActivity.
         */
        fun newIntent(tripListType: TripListType) = TripListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(TRIP_TYPE, tripListType)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_trip_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Skipped for PushTripsActivity, whose single refresh happens at the end of onViewCreated
        // when the timer flag is set.
        if (requireActivity() !is PushTripsActivity) {
            viewModel.updateList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            (requireActivity() as AbstractBaseActivity).onError(it)
        }
        // The layout must be set before the inflate below. A ViewStub inflates only once and then
        // leaves the hierarchy, so this lookup would find nothing on a second pass over the same
        // view.
        requireView().findViewById<ViewStub>(R.id.emptyListStub)
            .setLayoutResource(when (tripListType){
                TripListType.Push, TripListType.Motivation -> R.layout.empty_layout
                TripListType.TodayOrders -> R.layout.empty_daily_orders_stub
                TripListType.Archive -> R.layout.empty_archive_orders_stub
                TripListType.Executing -> R.layout.empty_current_orders_stub
                TripListType.TodayOrdersAssistant -> R.layout.empty_assistant_daily_orders_stub
                TripListType.Reverse -> R.layout.empty_reverse_trips_stub
            })
        val emptyListView = requireView().findViewById<ViewStub>(R.id.emptyListStub).inflate()
        viewModel.emptyListStubIsVisible.observe(viewLifecycleOwner) { emptyListView.showIf(it) }


            viewModel.isListLoading.observe(viewLifecycleOwner) {
                requireView().findViewById<View>(R.id.blockingProgressbar).showIf(it)
            }

        LinearLayoutManager(requireActivity()).also {
            requireView().findViewById<RecyclerView>(R.id.ordersList).layoutManager = it
        }

        val tripListAdapter = TripListAdapter(
            tripListType,
            viewModel
        ).also {
            requireView().findViewById<RecyclerView>(R.id.ordersList).adapter = it
        }

        // Every insertion smooth-scrolls to position 0, so newly inserted items at the top come
        // into view.
        tripListAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver(){
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                requireView().findViewById<RecyclerView>(R.id.ordersList).smoothScrollToPosition(
                    0
                )
            }
        })

        // Example: the adapter holds 3 items and an empty list arrives, so the flag is true. It
        // must be computed before updateList, because afterwards itemCount is already 0.
        viewModel.tripListLiveData.observe(viewLifecycleOwner) {
            val list = ArrayList(it)
            val backToEmptyListAfterUpdate = tripListAdapter.itemCount > 0 && it.isEmpty()
            tripListAdapter.updateList(list)
            if (backToEmptyListAfterUpdate) {
                (requireActivity() as? PushTripsActivity)?.collapseActivityFade()
            }
        }

        // Only PushTripsActivity reacts to a background tap. For other hosts the safe cast makes
        // this a no-op.
        requireView().findViewById<FrameLayout>(R.id.ordersListBackground).setOnClickListener {
            (requireActivity() as? PushTripsActivity)?.collapseActivityCircular()
        }
        // Keep the last items of the list above the activity's bottom bar
        requireActivity().findViewById<View>(R.id.bottomBarFrameLayout)?.also { bottomView ->
            bottomView.post {
                // Posting waits until the bottom bar has been laid out, so its height is measured
                // rather than 0.
                requireView().findViewById<RecyclerView>(R.id.ordersList).apply {
                    setPadding(paddingLeft, paddingTop, paddingRight, bottomView.height)
                }
            }
        }

        // A missing extra gives null, which is not equal to true, so fromTimer is false.
        val fromTimer = requireActivity().intent.extras?.getBoolean("extra_from_timer") == true
        if (requireActivity() is PushTripsActivity && fromTimer) {
                viewModel.updateList()
            }
        }
    }
