// Stand-in for com.brisatec.android.rxrecycleradapter.OnGetItemViewType (an RxJava 2
// RecyclerView data-binding adapter that isn't served).
package com.brisatec.android.rxrecycleradapter;

/**
 * Gives the view type of the item at a position of RxDataSourceSectioned.
 */
public abstract class OnGetItemViewType {

    public abstract int getItemViewType(int position);
}
