/*
 * Shows the motivation trip list with one extra row after the trips that displays how many orders
 * remain. getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder all key off
 * super.getItemCount(), so the extra row always takes the last position. Tapping that row or any
 * trip card shakes actionButton.
 */
package com.brinodex.dispetcherdriver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinodex.dispetcherdriver.trip.list.view.TripListAdapter
import com.brinodex.dispetcherdriver.trip.list.view.card.TripCardViewHolder
import com.brinodex.dispetcherdriver.trip.model.TripListType

class MotivationalCargoListAdapter(private val ordersLeftCount: Int, val actionButton: View) : TripListAdapter(TripListType.Motivation, null) {
    /**
     * Returns one more than the number of trips, for the trailing button row.
     */
    override fun getItemCount(): Int = super.getItemCount() + 1

    override fun getItemViewType(position: Int): Int {
        // With 3 trips, positions 0 to 2 are type 0 trip cards and position 3 is the button row.
        return if (position == super.getItemCount()) {
            1 // Load more button row
        }
        else {
            0 }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            // Type 0 goes to the base adapter, and its holders are cast to TripCardViewHolder
            // during binding.
            super.onCreateViewHolder(parent, viewType)
        }
        else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.load_more_button, parent, false)
            view.setOnClickListener {
                actionButton.shakeButton()
            }

            view.findViewById<TextView>(R.id.loadMoreButton).show()
            ButtonViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ButtonViewHolder) {
            // The button row is drawn at 40% opacity, and its text shows ordersLeftCount.
            holder.view.findViewById<TextView>(R.id.loadMoreButton).alpha = 0.4f
            holder.setCounter(ordersLeftCount)
        }
        else {
            super.onBindViewHolder(holder, position)

            (holder as TripCardViewHolder).cardView.findViewById<View>(R.id.tripCard).setOnClickListener {
                actionButton.shakeButton()
            }
        }
    }
    
    class ButtonViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun setCounter(counter: Int) {
            // Formats the count into the load_more_button string resource.
            view.findViewById<TextView>(R.id.loadMoreButton).text = view.context.getString(R.string.load_more_button, counter)
        }
    }
    
}
