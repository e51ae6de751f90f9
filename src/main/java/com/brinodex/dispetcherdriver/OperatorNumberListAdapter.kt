package com.brinodex.dispetcherdriver

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.brinodex.dispetcherdriver.Models.Phone
import com.brinodex.dispetcherdriver.databinding.CellOperatorNumberChooseBinding

/**
 * Rows of the "choose a number to call" dialog: each phone formatted for its country, with the
 * middle digits starred when hidden.
 */
class OperatorNumberListAdapter(
    private val context: Context,
    private val phones: Array<Phone>,
    private val hidden: Boolean
) : BaseAdapter() {

    override fun getCount() = phones.size

    override fun getItem(position: Int) = phones[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = convertView?.let { CellOperatorNumberChooseBinding.bind(it) }
            ?: CellOperatorNumberChooseBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.phoneNumber.text = phones[position].getFormattedPhone(hidden)
        return binding.root
    }
}
