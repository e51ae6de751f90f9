/*
 * Shows the chosen country as a single row view and lets the user change it, either through a
 * searchable popup list or by opening ChooseCountryActivity, depending on popupStyle. setAdapter
 * must be called before the view is usable: it stores the adapter, wraps it in a filtering list
 * adapter, selects position 0 and builds the popup and click handling in init. The popup's search
 * field filters the wrapped list, and a tap in the list maps the filtered position back to the
 * real adapter position before calling setSelection. The click listener detaches itself on each
 * click and is reattached when the popup closes, which, together with lastDismissTimestamp, keeps
 * one tap from both closing and reopening the popup.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.brinodex.dispetcherdriver.AbstractBaseActivity;
import com.brinodex.dispetcherdriver.ChooseCountryActivity;
import com.brinodex.dispetcherdriver.LocalisationManagers.Country;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.mvp.BaseMvpActivity;

import java.util.ArrayList;

public class CountrySpinner extends RelativeLayout {

    private Context mContext;
    ListView countriesList;
    private AdapterView.OnItemSelectedListener mOnItemSelectedListener;
    CustomEditText countryAutoComplete;
    private LayoutInflater mLayoutInflater;
    PopupWindow popupWindow = new PopupWindow();
    SpinnerToListViewAdapter countriesDropownAdapter;
    private View.OnClickListener clickListener;
    private boolean popupStyle = true;
    LinearLayout popupContent;
    private boolean anyCountryAvailable;

    /**
     * Constructors only keep the context; no child view, popup or listener exists until setAdapter
     * runs.
     */
    public CountrySpinner(Context context) {
        super(context);
        this.mContext = context;
    }

    public CountrySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public CountrySpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    private Country selectedItem = null;
    private int selectedItemPosition = -1;

    /**
     * The "any country" entry is inserted at index 0 only if setAnyCountryAvailable(true) was
     * called before this; setting it afterwards has no effect on an already set adapter.
     */
    public void setAdapter(CountriesSpinnerAdapter adapter) {
        if (anyCountryAvailable) {
            adapter.insert(Country.getAnyCountry(mContext), 0);
        }
        this.countriesAdapter = adapter;
        // The wrapper reads the adapter's count now, so the inserted entry must already be in
        // place at this point.
        countriesDropownAdapter = new SpinnerToListViewAdapter(mContext, adapter);
        setSelection(0);
        init();
    }

    public void setAnyCountryAvailable(boolean anyCountry) {
        this.anyCountryAvailable = anyCountry;
    }

    /**
     * Rebuilds the displayed row from the adapter with no recycled view and makes it the only
     * child, so the spinner always shows exactly the selected country; pos must be a valid index
     * into countriesAdapter.
     */
    public void setSelection(int pos) {
        View view = this.countriesAdapter.getView(pos, null, this);
        selectedItem = countriesAdapter.getItem(pos);
        selectedItemPosition = pos;
        this.removeAllViews();
        this.addView(view);
         if (this.mOnItemSelectedListener != null) {
             // The listener receives a throwaway ListView as parent and the country's id as the
             // row id.
             mOnItemSelectedListener.onItemSelected(new ListView(getContext()),view, pos, selectedItem.id);
         }
    }

    public CountriesSpinnerAdapter getAdapter() {
        return countriesAdapter;
    }

    public Country getSelectedItem() {
        return selectedItem;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public AdapterView.OnItemSelectedListener getOnItemSelectedListener() {
        return mOnItemSelectedListener;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.mOnItemSelectedListener = listener;
    }

    CountriesSpinnerAdapter countriesAdapter;

    /**
     * Time of the last popup dismissal in milliseconds, compared by the click listener to ignore a
     * click that arrives just after an outside touch closed the popup.
     */
    long lastDismissTimestamp = 0;
    public void init() {
        mLayoutInflater = LayoutInflater.from(mContext);
        float scale = mContext.getResources().getDisplayMetrics().density;
        LinearLayout popupContent = (LinearLayout) mLayoutInflater.inflate(R.layout.select_country_dropdown, null, false);
        ListView countriesList = (ListView) popupContent.findViewById(R.id.countryList);
        countriesList.setAdapter(countriesDropownAdapter);
        countriesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is an index into the filtered list, so it is mapped back through
                // filterMap; for example, if only the wrapped item at index 5 matches, a tap at
                // position 0 selects index 5.
                setSelection(countriesDropownAdapter.filterMap.get(position));
                popupWindow.dismiss();
            }
        });

        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.country_dropdown));
        // 300 is in dp and is scaled by screen density; at density 2.0 the popup is 600 by 600
        // pixels.
        popupWindow.setHeight((int) (300 * scale));
        popupWindow.setWidth((int) (300 * scale));
        popupWindow.setContentView(popupContent);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the search field here means each reopening starts with the full,
                // unfiltered list.
                lastDismissTimestamp = System.currentTimeMillis();
                if (countryAutoComplete != null) {
                    countryAutoComplete.performClear();
                }
                enableClickListener();
            }
        });

        countryAutoComplete = (CustomEditText) popupContent.findViewById(R.id.countryAutocomplete);
        countryAutoComplete.setLightBackgroundTheme();

        countryAutoComplete.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change refilters from the full list rather than from the previous result,
                // so deleting characters brings entries back.
                countriesDropownAdapter.applyFilter(s.toString());
                countriesDropownAdapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        View self = this;

        clickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing the listener first ignores further clicks until enableClickListener
                // runs again.
                setOnClickListener(null);
                if (popupStyle) {
                    // A click right after the popup was dismissed only closes it instead of reopening
                    long millisDifference = System.currentTimeMillis() - lastDismissTimestamp;
                    // For example, if the popup closed 40 ms ago, 40 < 100, so the popup stays
                    // closed and the listener is restored.
                    if (popupWindow.isShowing() || millisDifference < 100) {
                        popupWindow.dismiss();
                        enableClickListener();
                    } else {
                        popupWindow.update();
                        // The -10 dp vertical offset makes the popup overlap the bottom edge of
                        // the spinner slightly.
                        popupWindow.showAsDropDown(self, 0, (int) (-10 * scale));
                    }
                } else {
                    // In this branch the listener stays removed; it is restored only when
                    // something calls enableClickListener.
                    Intent intent = new Intent(mContext, ChooseCountryActivity.class);
                    if (selectedItem != null) {
                        intent.putExtra("country", selectedItem);
                    }
                    // Falls back to the MVP base activity when the context is not an AbstractBaseActivity
                    try {
                        ((AbstractBaseActivity)mContext).startActivityForResult(intent, 666);
                        ((AbstractBaseActivity)mContext).overridePendingTransition(R.anim.slide_up_in, R.anim.do_nothing);
                    } catch (Exception e) {
                        ((BaseMvpActivity)mContext).startActivityForResult(intent, 666);
                        ((BaseMvpActivity)mContext).overridePendingTransition(R.anim.slide_up_in, R.anim.do_nothing);
                    }
                }
            }
        };

        enableClickListener();
    }

    public void enableClickListener() {
        this.setOnClickListener(clickListener);
    }

    public void setPopupStyle(boolean popupStyle) {
        this.popupStyle = popupStyle;
    }

    /**
     * Presents a filtered view of a CountriesSpinnerAdapter; filterMap holds the wrapped indices
     * of the visible rows, and currentCount is its size.
     */
    private class SpinnerToListViewAdapter extends ArrayAdapter<Country> {

        int totalCount, currentCount;
        // Maps positions in the filtered list to positions in the wrapped adapter
        public ArrayList<Integer> filterMap = new ArrayList<>();
        private CountriesSpinnerAdapter adapter;

        public SpinnerToListViewAdapter(Context context) {
            super(context, 0);
        }

        public SpinnerToListViewAdapter(Context context, CountriesSpinnerAdapter adapter) {
            this(context);
            this.adapter = adapter;
            // The total is captured once, so items added to the wrapped adapter later are never
            // considered by applyFilter.
            totalCount = adapter.getCount();
            currentCount = totalCount;
            applyFilter("");
        }

        public void applyFilter(String query) {
            filterMap.clear();
            for (int i = 0; i < totalCount; i++) {
                // The "any country" entry always passes; other countries pass only when their name
                // starts with the query, ignoring case. For query "ger", "Germany" is kept but
                // "Algeria" is dropped, because the match there starts at index 2. An empty query
                // keeps every country with a non-null name.
                if (adapter.getItem(i).equals(Country.getAnyCountry(mContext)) ||
                        ((adapter.getItem(i).name != null) && (adapter.getItem(i).name.toLowerCase().indexOf(query.toLowerCase())) == 0)) {
                    filterMap.add(i);
                }
            }

            currentCount = filterMap.size();
        }

        @Override
        public int getPosition(Country item) {
            return this.adapter.getPosition(item);
        }

        @Override
        public int getCount() {
            return currentCount;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are the wrapped adapter's dropdown views, looked up through the mapped index.
            return this.adapter.getDropDownView(filterMap.get(position), convertView, parent);
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }
    }


}
