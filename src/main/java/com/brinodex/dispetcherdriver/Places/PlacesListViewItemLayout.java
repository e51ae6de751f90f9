package com.brinodex.dispetcherdriver.Places;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root of a row in the list of places on the places map (cell_places_list).
 */
public class PlacesListViewItemLayout extends RelativeLayout {

    public PlacesListViewItemLayout(Context context) {
        super(context);
    }

    public PlacesListViewItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlacesListViewItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
