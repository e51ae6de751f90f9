/*
 * Callback for short and long clicks on an item at a list position.
 */
package com.brinodex.dispetcherdriver.TruckMaps;

import android.view.View;

public interface ClickListener {
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
