// Stand-in for com.brisatec.android.rxrecycleradapter.RxDataSource (an RxJava 2 RecyclerView
// data-binding adapter that isn't served).
package com.brisatec.android.rxrecycleradapter;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Shows a list in a RecyclerView, one data-bound row of one layout per item; each bound row is
 * emitted on asObservable() for the app to fill its binding.
 */
public class RxDataSource<B extends ViewDataBinding, T> {

    private final RxAdapter<T, B> adapter;

    public RxDataSource(@LayoutRes int layout, List<T> data) {
        SparseIntArray layouts = new SparseIntArray();
        layouts.put(0, layout);
        adapter = new RxAdapter<>(data, layouts, null);
    }

    public Observable<SimpleViewHolder<T, B>> bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(adapter);
        return asObservable();
    }

    public Observable<SimpleViewHolder<T, B>> asObservable() {
        return adapter.binds;
    }

    public void updateAdapter() {
        adapter.notifyDataSetChanged();
    }
}
