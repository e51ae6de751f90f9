// Part of the stand-in for com.brisatec.android.rxrecycleradapter (an RxJava 2 RecyclerView
// data-binding adapter that isn't served): the adapter behind RxDataSource and
// RxDataSourceSectioned.
package com.brisatec.android.rxrecycleradapter;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.reactivex.subjects.PublishSubject;

/**
 * Inflates each row's layout through data binding and emits the holder with its item on every
 * bind, so that subscribers set the binding's variables; the bindings are then executed.
 */
class RxAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<SimpleViewHolder<T, B>> {

    final List<T> data;

    final PublishSubject<SimpleViewHolder<T, B>> binds = PublishSubject.create();

    /** Layout per view type. */
    private final SparseIntArray layouts;

    private final OnGetItemViewType viewTypes;

    RxAdapter(List<T> data, SparseIntArray layouts, OnGetItemViewType viewTypes) {
        this.data = data;
        this.layouts = layouts;
        this.viewTypes = viewTypes;
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes == null ? 0 : viewTypes.getItemViewType(position);
    }

    @NonNull
    @Override
    public SimpleViewHolder<T, B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layouts.get(viewType), parent, false);
        return new SimpleViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder<T, B> holder, int position) {
        holder.setItem(data.get(position));
        binds.onNext(holder);
        holder.getViewDataBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
