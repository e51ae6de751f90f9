/*
 * Declares the binding for the viewstub_confirm_filter_relevance layout: two clickable underlined
 * text views, a hint text, a FromToContentFilterBinding for a nested part of the layout, and two
 * bindable variables, a Transport and a FilterViewModel. The class is abstract; the setters for
 * the two variables are abstract, while the getters read the protected fields. Inflation goes
 * through ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView;
import com.brinodex.dispetcherdriver.filter_kt.service.Transport;
import com.brinodex.dispetcherdriver.filter_kt.viewmodel.FilterViewModel;

/**
 * Abstract; a concrete subclass has to supply setFilterData and setViewModel before any instance
 * can exist.
 */
public abstract class ViewstubConfirmFilterRelevanceBinding extends ViewDataBinding {
    @NonNull
    public final UnderLineClickableTextView filterConfirmationChangeButton;
    @NonNull
    public final UnderLineClickableTextView filterConfirmationConfirmButton;
    @NonNull
    public final TextView filterConfirmationHint;
    /**
     * The views of a nested part of the layout, exposed as their own binding object rather than as
     * single views.
     */
    @NonNull
    public final FromToContentFilterBinding fromToId;
    /**
     * Read by getFilterData; set only through the abstract setFilterData.
     */
    @Bindable
    protected Transport mFilterData;
    /**
     * Read by getViewModel; set only through the abstract setViewModel.
     */
    @Bindable
    protected FilterViewModel mViewModel;

    protected ViewstubConfirmFilterRelevanceBinding(Object _bindingComponent, View _root, int _localFieldCount, UnderLineClickableTextView filterConfirmationChangeButton, UnderLineClickableTextView filterConfirmationConfirmButton, TextView filterConfirmationHint, FromToContentFilterBinding fromToId) {
        // _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged; this
        // constructor only stores the four view references.
        super(_bindingComponent, _root, _localFieldCount);
        this.filterConfirmationChangeButton = filterConfirmationChangeButton;
        this.filterConfirmationConfirmButton = filterConfirmationConfirmButton;
        this.filterConfirmationHint = filterConfirmationHint;
        this.fromToId = fromToId;
    }

    public static ViewstubConfirmFilterRelevanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewstubConfirmFilterRelevanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if inflateInternal returns a binding of this class for this layout
        // id.
        return (ViewstubConfirmFilterRelevanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewstub_confirm_filter_relevance, root, attachToRoot, component);
    }

    public static ViewstubConfirmFilterRelevanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewstubConfirmFilterRelevanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attachment, so the inflated view is left unattached.
        return (ViewstubConfirmFilterRelevanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewstub_confirm_filter_relevance, null, false, component);
    }

    public static ViewstubConfirmFilterRelevanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewstubConfirmFilterRelevanceBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout id and casts the result to this
        // class.
        return (ViewstubConfirmFilterRelevanceBinding) bind(component, view, R.layout.viewstub_confirm_filter_relevance);
    }

    public abstract void setFilterData(@Nullable Transport filterData);

    @Nullable
    public Transport getFilterData() {
        return this.mFilterData;
    }

    public abstract void setViewModel(@Nullable FilterViewModel viewModel);

    @Nullable
    public FilterViewModel getViewModel() {
        return this.mViewModel;
    }
}
