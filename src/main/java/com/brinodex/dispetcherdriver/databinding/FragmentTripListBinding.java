/*
 * Holds typed references to the views of the trip list layout, so a fragment can reach them
 * without repeated id lookups. inflate builds the view tree and hands its root to bind. bind looks
 * up each required child by id, wraps the included progress bar view in its own binding, and fails
 * with the resource name of the first view it cannot find. The root FrameLayout is returned by
 * getRoot and is also stored as ordersListBackground.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class FragmentTripListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutBlockingProgressBarBinding blockingProgressbar;

  @NonNull
  public final ViewStub emptyListStub;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final FrameLayout ordersListBackground;

  /**
   * Private, so instances only come from bind, which has already found every required view.
   */
  private FragmentTripListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutBlockingProgressBarBinding blockingProgressbar,
      @NonNull ViewStub emptyListStub, @NonNull RecyclerView ordersList,
      @NonNull FrameLayout ordersListBackground) {
    this.rootView = rootView;
    this.blockingProgressbar = blockingProgressbar;
    this.emptyListStub = emptyListStub;
    this.ordersList = ordersList;
    this.ordersListBackground = ordersListBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so root is always the layout's own view and
    // bind receives it; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so when a break leaves this labelled block, id
    // still names the view that was not found. Only a full pass reaches the return.
    missingId: {
      id = R.id.blocking_progressbar;
      View blockingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgressbar == null) {
        break missingId;
      }
      // The included layout gets its own binding, which runs its own checks on the children of
      // that view.
      LayoutBlockingProgressBarBinding binding_blockingProgressbar = LayoutBlockingProgressBarBinding.bind(blockingProgressbar);

      id = R.id.empty_list_stub;
      ViewStub emptyListStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyListStub == null) {
        break missingId;
      }

      id = R.id.orders_list;
      RecyclerView ordersList = ViewBindings.findChildViewById(rootView, id);
      if (ordersList == null) {
        break missingId;
      }

      // the background layout is the root view itself
      FrameLayout ordersListBackground = (FrameLayout) rootView;

      return new FragmentTripListBinding((FrameLayout) rootView, binding_blockingProgressbar,
          emptyListStub, ordersList, ordersListBackground);
    }
    // Turns the numeric id into its resource name, so the exception names the absent view; a
    // layout without the orders list, for example, reports the orders_list entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
