/*
 * Android Filter that narrows the full country list by typed text and pushes the matches into the
 * chooser adapter. performFiltering builds the result on the Filter's worker thread.
 * publishResults then swaps the adapter's content, refreshes it and sets the highlight text.
 */
package com.brinodex.dispetcherdriver.Filter;

import android.widget.Filter;

import com.brinodex.dispetcherdriver.LocalisationManagers.Country;

import java.util.ArrayList;

public class CountryCompleteFilter extends Filter {

    private FilterChooserRecyclerViewAdapter adapter;
    private ArrayList<Country> initialCountries;

    public CountryCompleteFilter(FilterChooserRecyclerViewAdapter adapter, ArrayList<Country> countries) {
        super();
        this.adapter = adapter;
        this.initialCountries = countries;
    }

    @Override
    protected FilterResults performFiltering(CharSequence sequence) {
        FilterResults result = new FilterResults();
        // Empty or null input returns the original list object itself, not a copy.
        if (sequence != null && sequence.length() > 0) {
            ArrayList<Country> filtCountries = new ArrayList<Country>();
            for (int i = 0 ; i < initialCountries.size() ; i++) {
                // Matching ignores case and accepts a prefix of the whole name or of any later
                // word. "king" matches "United Kingdom" through " king", but "ted" does not match
                // "United".
                if (initialCountries.get(i).name.toLowerCase().startsWith(sequence.toString().toLowerCase()) ||
                        initialCountries.get(i).name.toLowerCase().contains(" " + sequence.toString().toLowerCase()))
                {
                    filtCountries.add(initialCountries.get(i));
                }
            }

            result.count = filtCountries.size();
            result.values = filtCountries;
        } else {
            result.count = initialCountries.size();
            result.values = initialCountries;
        }
        return result;
    }

    @Override
    protected void publishResults(CharSequence sequence, Filter.FilterResults filterResults) {
        adapter.swapContent((ArrayList<Country>) filterResults.values);
        adapter.notifyDataSetChanged();
        // A null query becomes "" so the highlight is cleared instead of throwing.
        if (sequence == null)
            sequence = "";
        adapter.setHighlightedText(sequence.toString());
    }
}
