/*
 * Draws a courier trip's waypoints as a vertical timeline, one cell per Waypoint. updateList
 * copies a WaypointDataHolder's fields into the adapter, then passes the new waypoint list to the
 * shared updateList extension together with the backing list. Binding reads that stored state.
 * Loading stops show the cargo name and address, while unloading stops show the address, a bill
 * summary and the customer name. The phone icon invokes the call lambda with the customer's
 * number, and tapping a cell that has a bill invokes goToBill with the trip's compositeId and the
 * cell's position.
 */
package com.brinodex.dispetcherdriver.trip.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brinodex.dispetcherdriver.Application
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.invisibleIf
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.toPx
import com.brinodex.dispetcherdriver.trip.execution.veiwModel.WaypointDataHolder
import com.brinodex.dispetcherdriver.trip.model.Waypoint
import com.brinodex.dispetcherdriver.updateList
import kotlin.properties.Delegates

/**
 * call receives a phone number and its result is ignored. goToBill receives the trip's compositeId
 * and the index of the tapped waypoint.
 */
class CourierWaypointListAdapter(
    private val call: (String) -> Any,
    private val goToBill: (String, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), WaypointsAdapter {
    private val waypoints: ArrayList<Waypoint> = ArrayList()
    /**
     * The observer refreshes cells only when both the old and new values are non-null and differ,
     * so the first assignment from null redraws nothing. Values are used as positions offset by
     * one: 3 -> 4 refreshes positions 2 and 3.
     */
    private var currentExecutionPoint: Int? by Delegates.observable<Int?>(null) { property, oldValue, newValue ->
        if (oldValue != null && newValue != null && oldValue != newValue) {
            notifyItemChanged(oldValue - 1)
            notifyItemChanged(newValue - 1)
        }
    }
    /**
     * This follows the same rule as currentExecutionPoint, converting the Long to Int before
     * subtracting one.
     */
    private var tripDepartureDate: Long? by Delegates.observable<Long?>(null) { property, oldValue, newValue ->
        if (oldValue != null && newValue != null && oldValue != newValue) {
            notifyItemChanged(oldValue.toInt() - 1)
            notifyItemChanged(newValue.toInt() - 1)
        }
    }
    private var nextArrivalTimestamp: Long? = null

    private var orderCurrency: String = ""
    /**
     * Shown as the first line of every loading waypoint.
     */
    private var cargoName: String = ""
    /**
     * Passed to goToBill so the bill screen can find the trip.
     */
    private var compositeId: String = ""

    /**
     * The cell_waypoint_courier layout is wrapped in the ViewHolder type of WaypointsListAdapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaypointsListAdapter.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_waypoint_courier, parent, false)
        return WaypointsListAdapter.ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return waypoints.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        val waypoint = waypoints[position]
        // The first cell begins the timeline and has no background or arrow.
        itemView.findViewById<View>(R.id.waypointBackground).showIf(position != 0)
        itemView.findViewById<ImageView>(R.id.waypointArrow).showIf(position != 0)


        // Waypoints already departed from are shown dimmed
        val isWaypointBeenDeparted = waypoint.departureDate != null
        val viewsToChangeAlpha = listOf(
            itemView.findViewById<View>(R.id.waypointBackground),
            itemView.findViewById<View>(R.id.waypointFirstLine),
            itemView.findViewById<View>(R.id.waypointSecondLine),
            itemView.findViewById<View>(R.id.waypointThirdLine),
            itemView.findViewById<ImageView>(R.id.waypointArrow),
            itemView.findViewById<View>(R.id.waypointPhoneButton)
        )
        // Alpha is set on every bind, so a reused cell from a departed row returns to full
        // opacity.
        for (view in viewsToChangeAlpha) {
            view.alpha = if (isWaypointBeenDeparted) 0.6f else 1.0f
        }

        val icon = itemView.findViewById<ImageView>(R.id.icon)
        // Clearing first keeps the orange filter of a departed unloading cell from staying on a
        // reused view.
        icon.clearColorFilter()
        if (isWaypointBeenDeparted) {
            icon.setImageResource(R.drawable.icon_ok)
            if (waypoint.typeEnum == Waypoint.Type.unloading) {
                icon.setColorFilter(Color.parseColor("#f5a623"))
            }

            // Departed icons are 14x20 (through toPx), and pending status icons are 10x10.
            val layoutParams = icon.layoutParams
            layoutParams.height = 20.toPx()
            layoutParams.width = 14.toPx()
            icon.layoutParams = layoutParams
        } else {
            icon.setImageResource(
                when (waypoint.typeEnum) {
                    Waypoint.Type.loading -> R.drawable.status_icon_green
                    Waypoint.Type.unloading -> R.drawable.status_icon_orange
                }
            )
            val layoutParams = icon.layoutParams
            layoutParams.height = 10.toPx()
            layoutParams.width = 10.toPx()
            icon.layoutParams = layoutParams
        }

        // The connector above is hidden on the first cell and the one below on the last. With
        // three waypoints, position 0 has no top line and position 2 has no bottom line.
        itemView.findViewById<ImageView>(R.id.topLine).invisibleIf(position == 0)
        itemView.findViewById<ImageView>(R.id.bottomLine).showIf(position != waypoints.size - 1)

        val phoneButton = itemView.findViewById<ImageView>(R.id.waypointPhoneButton)
        phoneButton.showIf(waypoint.customerPhone != null)
        // The phone is read when the button is clicked, not at bind time.
        phoneButton.setOnClickListener {
            waypoint.customerPhone?.let {
                call(it.phone)
            }
        }

        itemView.findViewById<TextView>(R.id.waypointFirstLine).apply {
            // Loading text is green, and unloading text uses the same orange as the departed
            // unloading icon.
            setTextColor(Color.parseColor(if (waypoint.typeEnum == Waypoint.Type.loading) "#8CC200" else "#f5a623"))
            text = when (waypoint.typeEnum) {
                Waypoint.Type.loading -> cargoName
                Waypoint.Type.unloading -> waypoint.address
            }
        }

        itemView.findViewById<TextView>(R.id.waypointSecondLine).apply {
            setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (waypoint.typeEnum == Waypoint.Type.loading) R.color.dark_theme_text_caption_color else R.color.mdtp_white
                )
            )
            // An unloading waypoint must carry a bill, because bill!! throws otherwise. The
            // summary receives the position count and the bill price, formatted without a currency
            // argument.
            text = when (waypoint.typeEnum) {
                Waypoint.Type.loading -> waypoint.address
                Waypoint.Type.unloading -> Application.getContext().getString(
                    R.string.courier_bill_description,
                    waypoint.bill!!.positions.size,
                    ApplicationGlobals.formatPrice(waypoint.bill!!.price),
                )
            }
        }

        itemView.findViewById<TextView>(R.id.waypointThirdLine).apply {
            // The customer name line appears only for unloading waypoints that have one.
            showIf(waypoint.typeEnum == Waypoint.Type.unloading && waypoint.customerName != null)
            text = waypoint.customerName
        }

        // The listener is cleared when there is no bill, so a reused cell does not keep the
        // previous row's action. The position passed is the one captured at bind time.
        if (waypoint.bill != null) {
            itemView.setOnClickListener {
                goToBill(compositeId, position)
            }
        } else {
            itemView.setOnClickListener(null)
        }
    }


    /**
     * The scalar fields are assigned before the list is updated, so cells redrawn by the list
     * change see the new cargoName and compositeId. The observable setters may first refresh cells
     * of the old list.
     */
    override fun updateList(waypointDataHolder: WaypointDataHolder) {
        currentExecutionPoint = waypointDataHolder.currentExecutionPoint
        tripDepartureDate = waypointDataHolder.tripDepartureDate
        nextArrivalTimestamp = waypointDataHolder.nextArrivalTimestamp
        orderCurrency = waypointDataHolder.orderCurrency
        cargoName = waypointDataHolder.cargoName
        compositeId = waypointDataHolder.compositeId
        // The backing waypoints list is passed in for the extension to replace with the holder's
        // waypoints.
        this.updateList(waypoints, waypointDataHolder.waypoints)
    }


}
