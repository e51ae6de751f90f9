// Stand-in for com.brisatec.android.rxrecycleradapter.ViewHolderInfo (an RxJava 2 RecyclerView
// data-binding adapter that isn't served).
package com.brisatec.android.rxrecycleradapter;

import androidx.annotation.LayoutRes;

/**
 * The layout of one view type of RxDataSourceSectioned.
 */
public class ViewHolderInfo {

    final int layoutRes;

    final int viewType;

    public ViewHolderInfo(@LayoutRes int layoutRes, int viewType) {
        this.layoutRes = layoutRes;
        this.viewType = viewType;
    }
}
