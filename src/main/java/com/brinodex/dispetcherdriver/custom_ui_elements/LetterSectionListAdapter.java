/*
 * Adapts a list of countries for a ListView with alphabetical letter headers, a fast-scroll
 * section index and a text filter. The constructor sorts the given items and keeps two copies of
 * them. It also builds a map from each letter to its first position, plus a sorted array of
 * section letters. getView shows a row's letter header only for the first item of that letter, and
 * highlights the filter text in the name. CountryFilter searches myFilteredElements, which keeps
 * the full sorted list, and swaps the matches into myElements, which getCount and getItem read.
 * filteringString carries the typed text on to getView. Each item is cast to Country.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinodex.dispetcherdriver.LocalisationManagers.Country;
import com.brinodex.dispetcherdriver.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class LetterSectionListAdapter extends ArrayAdapter<LetterSectionListItem> implements SectionIndexer, Filterable {
    CountryFilter filter;
    Context context;
    /**
     * Items currently shown. Each filter result replaces this list.
     */
    ArrayList<LetterSectionListItem> myElements;
    /**
     * Every item in sorted order. The filter always starts from this list, so both narrowing and
     * widening a query work.
     */
    ArrayList<LetterSectionListItem> myFilteredElements;
    /**
     * Maps the first character of a country name to the lowest position holding that character in
     * the list built by the constructor.
     */
    HashMap<String, Integer> alphaIndexer;
    String[] sections;
    /**
     * Last filter text, which getView reads for highlighting. It is empty after the filter is
     * cleared.
     */
    private String filteringString;
    /**
     * Layout inflated into each new row, below the letter header.
     */
    private int resource;

    public LetterSectionListAdapter(Context context, int resource, List<LetterSectionListItem> objects) {
        // The base adapter receives the list as well, but getCount and getItem are overridden to
        // read myElements instead.
        super(context, R.layout.cell_letter_section_list_item, objects);

        // Sorts the caller's list in place before both copies are taken, so all three lists share
        // one order.
        Collections.sort(objects, new LetterSectionListItemComparator());

        this.resource = resource;
        this.context = context;
        this.myElements = new ArrayList<>(objects);
        this.myFilteredElements = new ArrayList<>(objects);

        this.alphaIndexer = new HashMap<String, Integer>();
        // Walking backwards lets lower positions overwrite higher ones, so each letter keeps its
        // first position. For Albania, Algeria and Belgium at 0, 1 and 2, the map ends as A→0 and
        // B→2.
        for (int i=this.myElements.size()-1; i>=0; i--) {
            LetterSectionListItem element = this.myElements.get(i);
            Country concreteElement = (Country) element;
            // The map keys come from the first character of name, while the sort uses
            // getSortString.
            String tag = concreteElement.name.substring(0, 1);
            alphaIndexer.put(tag, i);
        }

        // Set section titles
        Set<String> sectionLetters = alphaIndexer.keySet();
        Iterator<String> i = sectionLetters.iterator();
        ArrayList<String> letterList = new ArrayList<String>();

        while (i.hasNext()) {
            String letter = (String) i.next();
            letterList.add(letter);
        }

        // HashMap keys come out in no set order. Sorting them with String's natural order gives
        // the section array an alphabetical order.
        Collections.sort(letterList);
        this.sections = new String[letterList.size()];
        letterList.toArray(this.sections);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LetterSectionListItem item = (LetterSectionListItem) getItem(position);
        ViewHolder viewHolder;

        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            // A new row is the letter-header layout with the item layout appended. The holder
            // caches the flag and name views, so recycled rows skip the lookups.
            convertView = (LinearLayout) vi.inflate(R.layout.cell_letter_section_list_letter, null);
            ((LinearLayout)convertView).addView(vi.inflate(resource, null));

            viewHolder = new ViewHolder();

            viewHolder.mImageView = (ImageView) convertView.findViewById(R.id.flag);
            viewHolder.mNameView = (TextView) convertView.findViewById(R.id.item_row_text);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Section View
        TextView sectionText = (TextView) convertView.findViewById(R.id.item_row_letter);
        // The header letter is the first character of the sort string. It is visible only on the
        // first row of its letter group in the current list.
        sectionText.setText(item.getSortString().substring(0, 1));
        sectionText.setVisibility(isFirstOfLetterGroup(item) ? View.VISIBLE : View.GONE);

        // Specific View
        if (item != null) {
            Country country = (Country)item;

            if (country.name != null) {
                // Colors and bolds the first case-insensitive occurrence of the filter text in the
                // name. For example, filter "an" in "Japan" marks characters 3 to 5.
                if (this.filteringString != null && !this.filteringString.isEmpty()) {
                    this.filteringString = this.filteringString.toLowerCase();

                    SpannableStringBuilder spannableString = new SpannableStringBuilder(country.name);
                    ForegroundColorSpan fcs = new ForegroundColorSpan(context.getResources().getColor(R.color.dark_theme_text_green_color));
                    StyleSpan bss = new StyleSpan(Typeface.BOLD);

                    spannableString.setSpan(fcs,
                            country.name.toLowerCase().indexOf(this.filteringString),
                            country.name.toLowerCase().indexOf(this.filteringString) + this.filteringString.length(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    spannableString.setSpan(bss,
                            country.name.toLowerCase().indexOf(this.filteringString),
                            country.name.toLowerCase().indexOf(this.filteringString) + this.filteringString.length(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    
                    viewHolder.mNameView.setText(spannableString);
                } else {
                	viewHolder.mNameView.setText(country.name);
                }

                // Clears any background before setting the flag image from the country's resource
                // id.
                viewHolder.mImageView.setBackground(null);
                viewHolder.mImageView.setImageResource(country.correspondingImageId);
            } else {
                // A row whose name is null is collapsed to zero height instead of being dropped
                // from the list.
                convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
        }

        return convertView;
    }

    private static class ViewHolder {
        public TextView mNameView;
        public ImageView mImageView;
    }

    /**
     * Collects every current item with the same first sort-string character and sorts them with
     * the same comparator. It then checks whether this item's unique id matches the first one.
     * This scans the whole current list once for each row drawn.
     */
    private boolean isFirstOfLetterGroup(LetterSectionListItem currentItem) {
        ArrayList<LetterSectionListItem> sameLetterElements = new ArrayList<LetterSectionListItem>();

        for (int index = 0; index < getCount(); index++) {
            if (getItem(index).getSortString().charAt(0) == currentItem.getSortString().charAt(0))
                sameLetterElements.add(getItem(index));
        }

        Collections.sort(sameLetterElements, new LetterSectionListItemComparator());

        return sameLetterElements.get(0).getUniqueId() == currentItem.getUniqueId();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Returns the first position that the constructor recorded for that letter.
        String sectionLetter = sections[sectionIndex];
        return alphaIndexer.get(sectionLetter);
    }

    @Override
    public Object[] getSections() {
        // Received by ListView to show section list
        return sections;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // Created on first request and reused, so repeated getFilter calls share one filter.
        if (filter == null){
            filter = new CountryFilter();
        }
        return filter;
    }

    @Override
    public int getCount() {
        return this.myElements.size();
    }

    @Nullable
    @Override
    public LetterSectionListItem getItem(int position) {
        return this.myElements.get(position);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Not implemented; always the first section
        return 0;
    }

    private class CountryFilter extends Filter{
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // An item matches when its lowercase name starts with the text or contains it right
            // after a space. For example, "kor" matches both "Korea" and "South Korea".
            if(constraint != null && constraint.length() > 0){
                ArrayList<LetterSectionListItem> filteredItems = new ArrayList<LetterSectionListItem>();

                for(int i = 0; i<myFilteredElements.size(); i++){
                    if (((Country)myFilteredElements.get(i)).name.toLowerCase().startsWith(constraint.toString().toLowerCase()) ||
                            ((Country)myFilteredElements.get(i)).name.toLowerCase().contains(" " + constraint.toString().toLowerCase())
                    ) {
                        filteredItems.add(myFilteredElements.get(i));
                    }
                }

                results.count = filteredItems.size();
                results.values = filteredItems;
            } else {
                // Null or empty text restores the full list and clears the highlight text.
                filteringString = "";

                results.count = myFilteredElements.size();
                results.values = myFilteredElements;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results){
            // Runs on the UI thread. Swapping myElements changes what getCount and getItem return
            // before notifyDataSetChanged redraws the rows.
            myElements = (ArrayList<LetterSectionListItem>)results.values;
            filteringString = constraint != null ? constraint.toString() : "";
            notifyDataSetChanged();
        }
    }
}
