// Stand-in for com.brisatec.android.rxrecycleradapter.RxDataSourceSectioned (an RxJava 2
// RecyclerView data-binding adapter that isn't served).
package com.brisatec.android.rxrecycleradapter;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Like RxDataSource, with a layout per view type: OnGetItemViewType gives each position's view
 * type and the ViewHolderInfo list its layout.
 */
public class RxDataSourceSectioned<T> {

    private final RxAdapter<T, ViewDataBinding> adapter;

    public RxDataSourceSectioned(List<T> data, List<ViewHolderInfo> viewHolderInfoList, OnGetItemViewType onGetItemViewType) {
        SparseIntArray layouts = new SparseIntArray();
        for (ViewHolderInfo info : viewHolderInfoList) {
            layouts.put(info.viewType, info.layoutRes);
        }
        adapter = new RxAdapter<>(data, layouts, onGetItemViewType);
    }

    public Observable<SimpleViewHolder<T, ViewDataBinding>> bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(adapter);
        return asObservable();
    }

    public Observable<SimpleViewHolder<T, ViewDataBinding>> asObservable() {
        return adapter.binds;
    }

    public void updateAdapter() {
        adapter.notifyDataSetChanged();
    }

    public List<T> getDataSet() {
        return adapter.data;
    }
}
