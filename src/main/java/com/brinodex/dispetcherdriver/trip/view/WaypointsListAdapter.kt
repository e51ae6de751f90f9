package com.brinodex.dispetcherdriver.trip.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinodex.dispetcherdriver.LocalisationManagers.DateFormatManager
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.countryImageRes
import com.brinodex.dispetcherdriver.invisibleIf
import com.brinodex.dispetcherdriver.showIf
import com.brinodex.dispetcherdriver.trip.execution.veiwModel.WaypointDataHolder
import com.brinodex.dispetcherdriver.trip.model.Waypoint

/**
 * The route of a trip, one row per waypoint: city with its country's flag, address, a loading
 * (green) or unloading (orange) dot and, when call is given, a button to call the waypoint's
 * customer. isExecution dims the waypoints already left and shows the expected arrival at the
 * next one; showDates shows each waypoint's arrival date.
 */
class WaypointsListAdapter(
    private val call: ((String) -> Any)?,
    private val isExecution: Boolean,
    private val showDates: Boolean
) : RecyclerView.Adapter<WaypointsListAdapter.ViewHolder>(), WaypointsAdapter {

    private val waypoints = ArrayList<Waypoint>()
    private var currentExecutionPoint: Int? = null
    private var nextArrivalTimestamp: Long? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_waypoint, parent, false))

    override fun getItemCount() = waypoints.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemView = holder.itemView
        val waypoint = waypoints[position]
        val departed = isExecution && waypoint.departureDate != null

        itemView.findViewById<TextView>(R.id.waypoint_name).text = waypoint.city
        itemView.findViewById<TextView>(R.id.waypoint_address).apply {
            text = waypoint.getAddressWithoutCity()
            showIf(text.isNotEmpty())
        }
        itemView.findViewById<ImageView>(R.id.point_flag).setImageResource(waypoint.country.countryImageRes())
        itemView.findViewById<ImageView>(R.id.icon).setImageResource(
            when {
                departed -> R.drawable.icon_ok
                waypoint.typeEnum == Waypoint.Type.loading -> R.drawable.status_icon_green
                else -> R.drawable.status_icon_orange
            }
        )
        itemView.alpha = if (departed) 0.6f else 1.0f

        itemView.findViewById<TextView>(R.id.waypoint_arrival_date).apply {
            val arrivalDate = waypoint.arrivalDate
            showIf(showDates && arrivalDate != null)
            if (arrivalDate != null) text = DateFormatManager.formatDate(arrivalDate, "longDateWithoutYear")
        }
        itemView.findViewById<TextView>(R.id.estimatedTravelTime).apply {
            // The trip's point number is one-based: point 2 is the second row.
            val arrival = nextArrivalTimestamp
            val isNext = isExecution && currentExecutionPoint == position + 1 && arrival != null
            showIf(isNext)
            if (isNext) text = DateFormatManager.formatDate(arrival!!, "time")
        }

        itemView.findViewById<View>(R.id.top_line).invisibleIf(position == 0)
        itemView.findViewById<View>(R.id.bottom_line).showIf(position != waypoints.size - 1)

        itemView.findViewById<ImageView>(R.id.waypointPhoneButton).apply {
            val phone = waypoint.customerPhone
            showIf(call != null && phone != null)
            setOnClickListener { phone?.let { call?.invoke(it.phone) } }
        }
    }

    override fun updateList(dataHolder: WaypointDataHolder) {
        currentExecutionPoint = dataHolder.currentExecutionPoint
        nextArrivalTimestamp = dataHolder.nextArrivalTimestamp
        // Every row may change with the current point, so all are redrawn.
        waypoints.clear()
        waypoints.addAll(dataHolder.waypoints)
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
