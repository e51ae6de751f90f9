/*
 * Binds the orders_statistics_layout resource to typed fields for its done, offered and interval
 * sections and their text views. The root of that layout is the app's own OrdersStatisticsLayout
 * view. inflate creates the view and hands it to bind, which looks up nine children by id in
 * declaration order and builds the binding only if all of them are found. The first absent child
 * stops the search and is named in a NullPointerException; a root of any other class fails the
 * cast instead.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.market_statistics.order_statistics_preview.OrdersStatisticsLayout;

public final class OrdersStatisticsLayoutBinding implements ViewBinding {
  /**
   * Typed as OrdersStatisticsLayout, so getRoot gives callers the custom view directly, with no
   * cast needed.
   */
  @NonNull
  private final OrdersStatisticsLayout rootView;

  @NonNull
  public final ConstraintLayout doneLayout;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final TextView doneValue;

  @NonNull
  public final TextView dropList;

  @NonNull
  public final ConstraintLayout intervalLayout;

  @NonNull
  public final ConstraintLayout offeredLayout;

  @NonNull
  public final TextView offeredText;

  @NonNull
  public final TextView proposedValue;

  @NonNull
  public final TextView textOrders;

  private OrdersStatisticsLayoutBinding(@NonNull OrdersStatisticsLayout rootView,
      @NonNull ConstraintLayout doneLayout, @NonNull TextView doneText,
      @NonNull TextView doneValue, @NonNull TextView dropList,
      @NonNull ConstraintLayout intervalLayout, @NonNull ConstraintLayout offeredLayout,
      @NonNull TextView offeredText, @NonNull TextView proposedValue,
      @NonNull TextView textOrders) {
    this.rootView = rootView;
    this.doneLayout = doneLayout;
    this.doneText = doneText;
    this.doneValue = doneValue;
    this.dropList = dropList;
    this.intervalLayout = intervalLayout;
    this.offeredLayout = offeredLayout;
    this.offeredText = offeredText;
    this.proposedValue = proposedValue;
    this.textOrders = textOrders;
  }

  @Override
  @NonNull
  public OrdersStatisticsLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false makes the inflater use the parent only for layout
    // params, so the returned view is the layout root that bind expects to cast.
    View root = inflater.inflate(R.layout.orders_statistics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersStatisticsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block to the error path with id still set. If
    // intervalLayout is missing, for example, the four lookups after it are skipped and the
    // message names R.id.intervalLayout.
    missingId: {
      id = R.id.doneLayout;
      ConstraintLayout doneLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneLayout == null) {
        break missingId;
      }

      id = R.id.doneText;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.doneValue;
      TextView doneValue = ViewBindings.findChildViewById(rootView, id);
      if (doneValue == null) {
        break missingId;
      }

      id = R.id.dropList;
      TextView dropList = ViewBindings.findChildViewById(rootView, id);
      if (dropList == null) {
        break missingId;
      }

      id = R.id.intervalLayout;
      ConstraintLayout intervalLayout = ViewBindings.findChildViewById(rootView, id);
      if (intervalLayout == null) {
        break missingId;
      }

      id = R.id.offeredLayout;
      ConstraintLayout offeredLayout = ViewBindings.findChildViewById(rootView, id);
      if (offeredLayout == null) {
        break missingId;
      }

      id = R.id.offeredText;
      TextView offeredText = ViewBindings.findChildViewById(rootView, id);
      if (offeredText == null) {
        break missingId;
      }

      id = R.id.proposedValue;
      TextView proposedValue = ViewBindings.findChildViewById(rootView, id);
      if (proposedValue == null) {
        break missingId;
      }

      id = R.id.textOrders;
      TextView textOrders = ViewBindings.findChildViewById(rootView, id);
      if (textOrders == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views, which is what lets every field be
      // declared non-null.
      return new OrdersStatisticsLayoutBinding((OrdersStatisticsLayout) rootView, doneLayout,
          doneText, doneValue, dropList, intervalLayout, offeredLayout, offeredText, proposedValue,
          textOrders);
    }
    // Turns the failing numeric id back into its resource name, so the exception identifies the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
