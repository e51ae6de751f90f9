/*
 * Binds the views of the new_order_screen layout to typed fields, so callers reach the order list,
 * counters and buttons without doing their own lookups. Callers either use an inflate overload,
 * which creates the layout and hands it to bind, or pass an already inflated view straight to
 * bind. bind finds each required child by id in a fixed order and builds the instance only when
 * every lookup succeeds. The first missing id stops the search and is reported in a
 * NullPointerException.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class NewOrderScreenBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; bind stores the same object in orderScreen as
   * well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bestOrderCountLayout;

  @NonNull
  public final TextView bestOrderCountView;

  @NonNull
  public final FrameLayout bottomGradient;

  @NonNull
  public final FrameLayout clickReciever;

  @NonNull
  public final TextView hidePushScreen;

  /**
   * bind does not look this up by id: it fills it with the root view itself, so this field and
   * getRoot() are one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout orderScreen;

  @NonNull
  public final TextView ordersCount;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final FrameLayout scrollToTopBtn;

  @NonNull
  public final TextView scrollToTopBtnUnseenCount;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private NewOrderScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bestOrderCountLayout, @NonNull TextView bestOrderCountView,
      @NonNull FrameLayout bottomGradient, @NonNull FrameLayout clickReciever,
      @NonNull TextView hidePushScreen, @NonNull ConstraintLayout orderScreen,
      @NonNull TextView ordersCount, @NonNull RecyclerView ordersList,
      @NonNull FrameLayout scrollToTopBtn, @NonNull TextView scrollToTopBtnUnseenCount) {
    this.rootView = rootView;
    this.bestOrderCountLayout = bestOrderCountLayout;
    this.bestOrderCountView = bestOrderCountView;
    this.bottomGradient = bottomGradient;
    this.clickReciever = clickReciever;
    this.hidePushScreen = hidePushScreen;
    this.orderScreen = orderScreen;
    this.ordersCount = ordersCount;
    this.ordersList = ordersList;
    this.scrollToTopBtn = scrollToTopBtn;
    this.scrollToTopBtnUnseenCount = scrollToTopBtnUnseenCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is forced off
    // here so that inflate returns the root rather than the parent. When attaching is requested,
    // the explicit addView does it.
    View root = inflater.inflate(R.layout.new_order_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and leaves id on the failed lookup; if
    // ordersList is absent, for example, id holds R.id.ordersList and the message names that view.
    missingId: {
      id = R.id.bestOrderCountLayout;
      LinearLayout bestOrderCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestOrderCountLayout == null) {
        break missingId;
      }

      id = R.id.bestOrderCountView;
      TextView bestOrderCountView = ViewBindings.findChildViewById(rootView, id);
      if (bestOrderCountView == null) {
        break missingId;
      }

      id = R.id.bottomGradient;
      FrameLayout bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.clickReciever;
      FrameLayout clickReciever = ViewBindings.findChildViewById(rootView, id);
      if (clickReciever == null) {
        break missingId;
      }

      id = R.id.hidePushScreen;
      TextView hidePushScreen = ViewBindings.findChildViewById(rootView, id);
      if (hidePushScreen == null) {
        break missingId;
      }

      // The root itself serves as orderScreen. If the root is not a ConstraintLayout, this cast
      // throws ClassCastException rather than the NullPointerException below.
      ConstraintLayout orderScreen = (ConstraintLayout) rootView;

      id = R.id.ordersCount;
      TextView ordersCount = ViewBindings.findChildViewById(rootView, id);
      if (ordersCount == null) {
        break missingId;
      }

      id = R.id.ordersList;
      RecyclerView ordersList = ViewBindings.findChildViewById(rootView, id);
      if (ordersList == null) {
        break missingId;
      }

      id = R.id.scrollToTopBtn;
      FrameLayout scrollToTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopBtn == null) {
        break missingId;
      }

      id = R.id.scrollToTopBtnUnseenCount;
      TextView scrollToTopBtnUnseenCount = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopBtnUnseenCount == null) {
        break missingId;
      }

      return new NewOrderScreenBinding((ConstraintLayout) rootView, bestOrderCountLayout,
          bestOrderCountView, bottomGradient, clickReciever, hidePushScreen, orderScreen,
          ordersCount, ordersList, scrollToTopBtn, scrollToTopBtnUnseenCount);
    }
    // Reached only after a break, so id always holds the failing lookup; getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
