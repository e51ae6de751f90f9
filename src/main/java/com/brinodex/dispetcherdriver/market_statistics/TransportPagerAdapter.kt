/*
 * Feeds a pager of transport cards and loops endlessly when the list holds more than two
 * transports. Positions map onto the list by modulo in both onBindViewHolder and getItem, and each
 * card's click passes its transport to selectTransport on the view model.
 */
package com.brinodex.dispetcherdriver.market_statistics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.brinodex.dispetcherdriver.ApplicationGlobals
import com.brinodex.dispetcherdriver.LocalisationManagers.MetricSystemManager
import com.brinodex.dispetcherdriver.R
import com.brinodex.dispetcherdriver.databinding.LayoutTransportPagerBinding
import java.util.Locale

class TransportPagerAdapter(
    private val list: ArrayList<Transport>,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: MarketStatisticsViewModel
) : RecyclerView.Adapter<TransportPagerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutTransportPagerBinding>(
            LayoutInflater.from(parent.context), R.layout.layout_transport_pager, parent, false
        )
        // Lets LiveData bindings in the layout update with the owner's lifecycle.
        binding.lifecycleOwner = lifecycleOwner
        return ViewHolder(binding)
    }

    // More than two items are shown as an endless carousel
    override fun getItemCount(): Int =
        if (list.size <= 2) list.size else Int.MAX_VALUE

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        // Modulo folds large carousel positions back into the list; with 5 transports, position 7
        // shows the transport at index 2.
        val item = list[position % list.size]

        val typeString = ApplicationGlobals.shortTransportType(context, item.transportType.toString().lowercase(Locale.getDefault()))
        // A capacity of zero or below drops the weight part, leaving "type, mark".
        val capacityString = if (item.capacity > 0) "${MetricSystemManager.getValidWeightString(item.capacity.toDouble())}., " else ""

        holder.binding.transportName.text = "$typeString, $capacityString${item.mark}"
        holder.binding.transportLicense.text = item.licensePlate

        holder.binding.viewModel = viewModel
        holder.binding.root.setOnClickListener {
            viewModel.selectTransport(item)
        }
    }

    fun getItem(position: Int): Transport = list[position % list.size]

    /**
     * Computed once at construction; with three or more transports, itemCount is Int.MAX_VALUE, so
     * start is 1073741823, leaving room to scroll both ways.
     */
    val start = if (list.size <= 2) 0 else itemCount / 2

    class ViewHolder(val binding: LayoutTransportPagerBinding) : RecyclerView.ViewHolder(binding.root)
}
