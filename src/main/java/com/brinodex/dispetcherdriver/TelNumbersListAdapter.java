/*
 * ListView adapter that shows each string of the given list in the telNumber text of a
 * cell_with_tel row. Rows are inflated only when the list offers no recycled view.
 */
package com.brinodex.dispetcherdriver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class TelNumbersListAdapter extends BaseAdapter
{ 
	Context context;
    ArrayList<String> numbersArray;
    ArrayList<String> countries;
	private LayoutInflater inflater = null;

	private boolean isWaitingForApproval;

    /**
     * The list is kept by reference, so later changes to it show up after the list view refreshes.
     */
    public TelNumbersListAdapter(Context context,  ArrayList<String> _numbersArray, boolean isWaitingForApproval) {
        this.context = context;
        this.numbersArray = _numbersArray;
        this.countries = countries;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.isWaitingForApproval = isWaitingForApproval;
    }

	@Override
	public int getCount() {
        return numbersArray.size();
	} 

	@Override
	public Object getItem(int position) {
        return numbersArray.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (vi == null) {
			// Inflated with no parent, so the row's root layout parameters are not applied.
			vi = inflater.inflate(R.layout.cell_with_tel, null);
		}
		TextView tv = (TextView) vi.findViewById(R.id.telNumber);
		if (!isWaitingForApproval) {
            tv.setText(numbersArray.get(position));
		}
		else {
            tv.setText(numbersArray.get(position));
		}

		return vi;
	}
}
