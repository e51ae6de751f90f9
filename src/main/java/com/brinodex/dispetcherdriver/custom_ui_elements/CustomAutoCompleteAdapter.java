/*
 * Supplies server-fetched city suggestions to a CustomAutoCompleteTextView. Typing triggers the
 * Filter, which sends the query and country code to InsecureServerRequestManager.autocompleteCity
 * instead of filtering locally. The response arrives in completionHandler, which replaces mResults
 * and then, on the UI thread, notifies the list and hides the progress bar. getView reads each
 * result map's "name" and "county" entries and highlights the typed text within the city name.
 * mContext must be an Activity, because results are posted through runOnUiThread.
 */
package com.brinodex.dispetcherdriver.custom_ui_elements;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinodex.dispetcherdriver.AlertDialogButtonActionsHandler;
import com.brinodex.dispetcherdriver.AlertDialogManager;
import com.brinodex.dispetcherdriver.ApplicationGlobals;
import com.brinodex.dispetcherdriver.BackendInteraction.CompletionHandler;
import com.brinodex.dispetcherdriver.BackendInteraction.InsecureServerRequestManager;
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback;
import com.brinodex.dispetcherdriver.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * Adapter for suggestions below textView
 */
public class CustomAutoCompleteAdapter extends BaseAdapter implements Filterable {

    boolean updateInfo = false;
    InsecureServerRequestManager.CallToServer callToServer;
    Message localHandlerMessage;
    private final Context mContext;
    /**
     * Each element is one suggestion map with a "name" entry and optionally a "county" entry; the
     * whole list is replaced by each server response.
     */
    private ArrayList<Map> mResults;
    private CustomAutoCompleteTextView currentTextView;
    private ProgressBar progressBar;
    /**
     * Last non-blank query; getView uses it to decide which part of each city name to highlight.
     */
    private String currentFilter;
    /**
     * Country code sent with every request, set through setCompletionCountry.
     */
    public String countryAlpha2;

    public CustomAutoCompleteAdapter(final Context context, CustomAutoCompleteTextView curentTextView,
                                     ProgressBar progressBar) {
        mContext = context;
        currentTextView = curentTextView;
        mResults =  new ArrayList<>();
        this.progressBar = progressBar;
    }

    public void setCompletionCountry(String alpha2) {
        countryAlpha2 = alpha2;
    }

    @Override
    public int getCount() {
        return mResults.size();
    }

    @Override
    public Map getItem(int position) {
        return mResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Reuses a recycled row when the list provides one and inflates a new row only otherwise.
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.cell_city_autocomplete, parent, false);
        }

        TextView cityTV = (TextView) view.findViewById(R.id.cityNameTo);
        TextView regionTV = (TextView) view.findViewById(R.id.regionName);

        String cityName = mResults.get(position).get("name").toString();
        // The match is case-insensitive and may be anywhere in the name; for filter "ber" and
        // "Berlin", indexOfText is 0, so characters 0 to 3 are drawn bold and green.
        int indexOfText = cityName.toLowerCase().indexOf(currentFilter.toLowerCase());
        Log.d("AUTO_COMPLETE", "HIGLIGHT" + indexOfText + " " + currentFilter.length());
        if (indexOfText != -1) {
            SpannableStringBuilder str = new SpannableStringBuilder(cityName);
            ForegroundColorSpan fcs = new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark_theme_text_green_color));
            StyleSpan bss = new StyleSpan(Typeface.BOLD);
            str.setSpan(fcs, indexOfText, indexOfText+currentFilter.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            str.setSpan(bss, indexOfText, indexOfText+currentFilter.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            cityTV.setText(str);
        } else {
            cityTV.setText(cityName);
        }
        // The region line is shown only when a "county" value exists and is not empty; the value
        // is cast to String for the check.
        if (mResults.get(position).containsKey("county") && !((String) mResults.get(position).get("county")).equals("")) {
            regionTV.setVisibility(View.VISIBLE);
            regionTV.setText(mResults.get(position).get("county").toString());
        } else {
            regionTV.setVisibility(View.GONE);
        }

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard as soon as a suggestion is pressed; returning false leaves
                // the touch unconsumed, so the row's normal click and selection still happen.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(currentTextView.getWindowToken(), 0);
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public Filter getFilter() {
        Filter myFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null && !constraint.toString().trim().equals("")) {
                    currentFilter = constraint.toString();
                    Log.d("AUTO_COMPLETE_CITY", "FILTERING_BY" + constraint.toString() + " " + String.valueOf(updateInfo));
                    getAutocompleteCityData(constraint.toString(), countryAlpha2);
                }
                // Always returns empty results and publishResults does nothing, so the list
                // changes only when completionHandler receives a response.
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence contraint, FilterResults results) {

            }
        };
        return myFilter;
    }

    CompletionHandler completionHandler = new CompletionHandler(new RequestCallback() {
        @Override
            public void completionHandlerSucceeded(Message completionMessage) {

                Map data = (Map)completionMessage.obj;
                // The suggestion list is taken from the response's "data" entry.
                mResults = (ArrayList<Map>)data.get("data");
            Log.d("AUTO_COMPLETE_SIZE", String.valueOf(mResults.size()));

                ((Activity)mContext).runOnUiThread(new Runnable(){
                    public void run () {
                        CustomAutoCompleteAdapter.this.notifyDataSetChanged();

                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });

            Log.d("AUTO_COMPLETE_CITY", "REQUEST DATA" + mResults.toString() + " " + String.valueOf(updateInfo));



            }

            @Override
            public void completionHandlerFailed(Message completionMessage, final int failureReason) {
                // Errors are shown with the application-wide context; pressing cancel when the
                // failure reason is -2 ends the process with exit status 2.
                AlertDialogManager.getInstance().showAlertForErrorCode(ApplicationGlobals.getInstance().mContext, failureReason, new AlertDialogButtonActionsHandler() {
                    @Override
                    public void alertCancelButtonClicked() {
                        if (failureReason == -2) {
                            System.exit(2);
                        }
                    }
                });
            }

            @Override
            public void completionHandlerWarning(Message completionMessage, final int cause) {
                // The message is copied into a field so that pressing cancel on a warning with
                // cause 1 can still hand it to completionHandlerSucceeded and apply its data as a
                // normal result.
                localHandlerMessage = Message.obtain(completionMessage);
                AlertDialogManager.getInstance().showAlertForWarningCode(ApplicationGlobals.getInstance().mContext, cause, new AlertDialogButtonActionsHandler() {
                    @Override
                    public void alertCancelButtonClicked() {
                        if (cause == 1) {
                            completionHandlerSucceeded(localHandlerMessage);
                        }
                    }
                });
            }
    });

    public void getAutocompleteCityData(final String query, String countryAlpha2) {

        if (callToServer != null) callToServer.cancel(true);

        // A query equal to the localized "any country" text sends no request, so that text in the
        // field does not start a search.
        if (!query.contentEquals(mContext.getString(R.string.any_country))) {

            InsecureServerRequestManager.getInstance().autocompleteCity(query, countryAlpha2,
                    completionHandler);

            Log.d("AUTO_COMPLETE_CITY", "BY STRING  " + query + " " + mResults.toString() + " "
                    + String.valueOf(updateInfo));

        }
    }
}
