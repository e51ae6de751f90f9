/*
 * Wraps the viewstub_no_orders_message layout, a ConstraintLayout with a close icon, a face icon
 * and three text lines. inflate creates the layout and hands it to bind. bind finds each required
 * child by id in a fixed order and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ViewstubNoOrdersMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeMessage;

  /**
   * Same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout noOrdersMessageLayout;

  @NonNull
  public final TextView noOrdersMessageText1;

  @NonNull
  public final TextView noOrdersMessageText2;

  @NonNull
  public final TextView noOrdersMessageText3;

  @NonNull
  public final ImageView sadFace;

  private ViewstubNoOrdersMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeMessage, @NonNull ConstraintLayout noOrdersMessageLayout,
      @NonNull TextView noOrdersMessageText1, @NonNull TextView noOrdersMessageText2,
      @NonNull TextView noOrdersMessageText3, @NonNull ImageView sadFace) {
    this.rootView = rootView;
    this.closeMessage = closeMessage;
    this.noOrdersMessageLayout = noOrdersMessageLayout;
    this.noOrdersMessageText1 = noOrdersMessageText1;
    this.noOrdersMessageText2 = noOrdersMessageText2;
    this.noOrdersMessageText3 = noOrdersMessageText3;
    this.sadFace = sadFace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubNoOrdersMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the layout's root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubNoOrdersMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, and the view is added to it by hand
    // afterwards; if attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.viewstub_no_orders_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubNoOrdersMessageBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.closeMessage;
      ImageView closeMessage = ViewBindings.findChildViewById(rootView, id);
      if (closeMessage == null) {
        break missingId;
      }

      // Taken from the root, so this one can never be missing; a root of another type fails the
      // cast with ClassCastException.
      ConstraintLayout noOrdersMessageLayout = (ConstraintLayout) rootView;

      id = R.id.noOrdersMessageText1;
      TextView noOrdersMessageText1 = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersMessageText1 == null) {
        break missingId;
      }

      id = R.id.noOrdersMessageText2;
      TextView noOrdersMessageText2 = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersMessageText2 == null) {
        break missingId;
      }

      id = R.id.noOrdersMessageText3;
      TextView noOrdersMessageText3 = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersMessageText3 == null) {
        break missingId;
      }

      id = R.id.sadFace;
      ImageView sadFace = ViewBindings.findChildViewById(rootView, id);
      if (sadFace == null) {
        break missingId;
      }

      return new ViewstubNoOrdersMessageBinding((ConstraintLayout) rootView, closeMessage,
          noOrdersMessageLayout, noOrdersMessageText1, noOrdersMessageText2, noOrdersMessageText3,
          sadFace);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup order decides what is reported when several views are missing: with every child
    // absent, the message names closeMessage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
