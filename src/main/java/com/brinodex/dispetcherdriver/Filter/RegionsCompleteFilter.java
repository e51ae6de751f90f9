/*
 * Narrows a fixed list of region names as the user types and pushes the result into the chooser
 * adapter. performFiltering builds the matching sublist. publishResults swaps it into the adapter,
 * refreshes the adapter and hands it the query for highlighting.
 */
package com.brinodex.dispetcherdriver.Filter;

import android.widget.Filter;

import java.util.ArrayList;

public class RegionsCompleteFilter extends Filter {

    private FilterChooserRecyclerViewAdapter adapter;
    private ArrayList<String> initialRegions;

    public RegionsCompleteFilter(FilterChooserRecyclerViewAdapter adapter, ArrayList<String> regions) {
        this.adapter = adapter;
        this.initialRegions = regions;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();

        // A name matches when it, or any word after a space in it, starts with the typed text,
        // ignoring case: "new" matches "New York" and "Port New Town".
        if (constraint != null && constraint.length() > 0) {
            ArrayList<String> filteredTokens = new ArrayList<String>();
            for (int i = 0; i < initialRegions.size(); i++) {
                if (
                    initialRegions.get(i).toLowerCase().startsWith(constraint.toString().toLowerCase())
                        || initialRegions.get(i).toLowerCase().contains(" " + constraint.toString().toLowerCase())
                ) {
                    filteredTokens.add(initialRegions.get(i));
                }
            }

            filterResults.values = filteredTokens;
            filterResults.count = filteredTokens.size();
        } else {
            // Null or empty text returns the full original list itself, not a copy.
            filterResults.count = initialRegions.size();
            filterResults.values = initialRegions;
        }

        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence query, FilterResults filterResults) {
        adapter.swapContent((ArrayList<String>) filterResults.values);
        adapter.notifyDataSetChanged();

        // A null query is passed on as an empty string.
        adapter.setHighlightedText(query == null ? "" : query.toString());
    }
}
