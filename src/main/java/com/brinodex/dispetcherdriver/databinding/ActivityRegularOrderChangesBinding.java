/*
 * Holds typed references to the views of the activity_regular_order_changes layout, either by
 * inflating that layout or by wrapping a view tree that already exists. Both inflate overloads
 * lead to bind, which looks up each required child by id in a fixed order, wraps the included
 * progress-bar layout in its own binding, and passes the results to the private constructor. If
 * any lookup fails, bind throws instead of returning a partial object, so every field of a
 * returned instance is set from a found view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ActivityRegularOrderChangesBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts it to FrameLayout, so a root of
   * any other class fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding for the included progress-bar layout, not a raw view; its inner views are reached
   * through this object.
   */
  @NonNull
  public final LayoutBlockingProgressBarBinding blockingProgressbar;

  @NonNull
  public final LinearLayout contentLinearLayout;

  @NonNull
  public final TextView regularOrderNo;

  @NonNull
  public final TextView routeLabel;

  @NonNull
  public final TextView routeLabelBecame;

  @NonNull
  public final TextView routeLabelWas;

  @NonNull
  public final RecyclerView routeNew;

  @NonNull
  public final RecyclerView routeOld;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityRegularOrderChangesBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutBlockingProgressBarBinding blockingProgressbar,
      @NonNull LinearLayout contentLinearLayout, @NonNull TextView regularOrderNo,
      @NonNull TextView routeLabel, @NonNull TextView routeLabelBecame,
      @NonNull TextView routeLabelWas, @NonNull RecyclerView routeNew,
      @NonNull RecyclerView routeOld) {
    this.rootView = rootView;
    this.blockingProgressbar = blockingProgressbar;
    this.contentLinearLayout = contentLinearLayout;
    this.regularOrderNo = regularOrderNo;
    this.routeLabel = routeLabel;
    this.routeLabelBecame = routeLabelBecame;
    this.routeLabelWas = routeLabelWas;
    this.routeNew = routeNew;
    this.routeOld = routeOld;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegularOrderChangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegularOrderChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return this layout's own root rather than parent, which
    // is what bind needs; parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_regular_order_changes, parent, false);
    // Attachment is done by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegularOrderChangesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order. For example, if route_label is absent, id still holds
    // R.id.route_label at the break, so the message names it and the views after it are never
    // searched.
    missingId: {
      id = R.id.blockingProgressbar;
      View blockingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgressbar == null) {
        break missingId;
      }
      LayoutBlockingProgressBarBinding binding_blockingProgressbar = LayoutBlockingProgressBarBinding.bind(blockingProgressbar);

      id = R.id.contentLinearLayout;
      LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      id = R.id.regular_order_no;
      TextView regularOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (regularOrderNo == null) {
        break missingId;
      }

      id = R.id.route_label;
      TextView routeLabel = ViewBindings.findChildViewById(rootView, id);
      if (routeLabel == null) {
        break missingId;
      }

      id = R.id.route_label_became;
      TextView routeLabelBecame = ViewBindings.findChildViewById(rootView, id);
      if (routeLabelBecame == null) {
        break missingId;
      }

      id = R.id.route_label_was;
      TextView routeLabelWas = ViewBindings.findChildViewById(rootView, id);
      if (routeLabelWas == null) {
        break missingId;
      }

      id = R.id.routeNew;
      RecyclerView routeNew = ViewBindings.findChildViewById(rootView, id);
      if (routeNew == null) {
        break missingId;
      }

      id = R.id.routeOld;
      RecyclerView routeOld = ViewBindings.findChildViewById(rootView, id);
      if (routeOld == null) {
        break missingId;
      }

      return new ActivityRegularOrderChangesBinding((FrameLayout) rootView,
          binding_blockingProgressbar, contentLinearLayout, regularOrderNo, routeLabel,
          routeLabelBecame, routeLabelWas, routeNew, routeOld);
    }
    // Runs only after a break; turns the numeric id into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
