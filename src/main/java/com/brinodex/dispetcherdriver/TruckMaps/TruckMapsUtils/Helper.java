package com.brinodex.dispetcherdriver.TruckMaps.TruckMapsUtils;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Helper {

    /**
     * Sets the ListView height to fit every row without scrolling. Example: 3 rows of 50 px with a
     * 2 px divider give 150 + 2*2 = 154.
     */
    public static void getListViewSize(ListView myListView) {
        ListAdapter myListAdapter = myListView.getAdapter();
        if (myListAdapter == null) {
            return;
        }
        // sum the measured heights of all items
        int totalHeight = 0;
        for (int size = 0; size < myListAdapter.getCount(); size++) {
            View listItem = myListAdapter.getView(size, null, myListView);
            // measure(0, 0) is UNSPECIFIED both ways, so rows report their natural size regardless
            // of the list width.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        // list height is the items plus the dividers between them
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        // max() keeps an empty adapter at 0 dividers rather than -1.
        params.height = totalHeight + (myListView.getDividerHeight() * Math.max(0, myListAdapter.getCount() - 1));
        myListView.setLayoutParams(params);
        // print total item height on log
        Log.i("height of listItem:", String.valueOf(totalHeight));
    }
}
