/*
 * A RecyclerView adapter for ranking rows. Each row shows its one-based place, the driver's name
 * and a formatted distance. The row whose position equals highlightIndex gets a green background.
 */
package com.brinodex.dispetcherdriver.DriversTop

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.R

class DriversTopListAdapter(
    private var items : ArrayList<DriverTopModel>,
    private val highlightIndex: Int
) : RecyclerView.Adapter<DriversTopListAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The place comes from the row position, not from the item, e.g. position 0 shows "1.".
        holder.index?.text = (1+position).toString() + "."
        holder.name?.text = item.name
        // The distance is scaled by 1000 before formatting, e.g. 5 becomes 5000.0.
        holder.distance?.text = MetricSystemManager.getValidDistanceString(item.distance*1000.0)
        // Row views are recycled, so resetting to transparent stops a highlighted row's colour
        // from showing up at another position.
        if (position == highlightIndex)
            // Only the row at highlightIndex gets a background colour; other rows are cleared.
            holder.view?.setBackgroundColor(Color.parseColor("#477e1f"))
        else
            holder.view?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.cell_drivers_top, parent, false)
        return ViewHolder(v)
    }

    /**
     * Looks up the row's child views once, when the holder is created, so binding only sets text
     * and colour.
     */
    class ViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        var view: View? = null
        var index: TextView? = null
        var name: TextView? = null
        var distance: TextView? = null
        init {
            this.view = row
            this.index = row.findViewById(R.id.index) as TextView?
            this.name = row.findViewById(R.id.name2) as TextView?
            this.distance = row.findViewById(R.id.distanceValue) as TextView?
        }
    }
}
