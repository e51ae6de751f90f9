// Stand-in for com.brisatec.android.rxrecycleradapter.SimpleViewHolder (an RxJava 2 RecyclerView
// data-binding adapter that isn't served): a row's binding with the item bound into it.
package com.brisatec.android.rxrecycleradapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The row's data binding and the item it currently shows.
 */
public class SimpleViewHolder<T, B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final B binding;

    private T item;

    SimpleViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getViewDataBinding() {
        return binding;
    }

    public T getItem() {
        return item;
    }

    void setItem(T item) {
        this.item = item;
    }
}
