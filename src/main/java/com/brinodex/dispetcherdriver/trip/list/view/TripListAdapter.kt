/*
 * Shows trip cards of one list type in a RecyclerView, keeping its own copy of the trips. Callers
 * push each new list through updateList, which merges it into that copy with the package-level
 * updateList helper. Every card is bound from the copy together with the optional view model.
 */
package com.brinodex.dispetcherdriver.trip.list.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.trip.list.view.card.TripCardViewHolder
import com.brinodex.dispetcherdriver.trip.list.viewModel.TripListViewModel
import com.brinodex.dispetcherdriver.trip.model.TripListType
import com.brinodex.dispetcherdriver.trip.model.TripPreview
import com.brinodex.dispetcherdriver.updateList as updateDiffList

/**
 * Trip cards of one list type. The view model, when given, takes the cards' "skip" taps.
 */
open class TripListAdapter(
    val tripListType: TripListType,
    private val viewModel: TripListViewModel?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val trips = arrayListOf<TripPreview>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TripCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.trip_card_layout, parent, false))

    override fun getItemCount(): Int = trips.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TripCardViewHolder).setTrip(trips[position], viewModel)
    }

    fun updateList(list: ArrayList<TripPreview>) {
        // The helper takes the adapter's own list and the new one, so the adapter never keeps a
        // reference to the caller's list.
        updateDiffList(trips, list)
    }
}
