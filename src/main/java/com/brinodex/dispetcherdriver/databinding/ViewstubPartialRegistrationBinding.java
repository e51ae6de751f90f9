/*
 * Wraps the viewstub_partial_registration layout. Its root is a MotivationalTripViewHolder
 * containing an app bar with a collapsing toolbar, a RecyclerView with a shadow image and expand
 * and shrink controls, and a content area with a text and a button. inflate creates the view and
 * passes it to bind. bind looks up the nine children by id in declaration order and returns a
 * binding holding all of them, or throws a NullPointerException naming the first id not found.
 * getRoot returns the root already typed as MotivationalTripViewHolder, so callers need no cast.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.UnderLineTextView;
import com.brinodex.dispetcherdriver.Utils.MotivationalTripViewHolder;

public final class ViewstubPartialRegistrationBinding implements ViewBinding {
  @NonNull
  private final MotivationalTripViewHolder rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Typed as UnderLineTextView, so the layout must declare that view class under this id, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final UnderLineTextView listExpandLink;

  @NonNull
  public final ImageView listShrinkArrow;

  /**
   * Required by bind like every other field here; a layout without this id cannot be bound at all.
   */
  @NonNull
  public final RecyclerView motivationalOrdersList;

  @NonNull
  public final ImageView motivationalOrdersListShadow;

  @NonNull
  public final Button partialRegistrationButton;

  @NonNull
  public final LinearLayout partialRegistrationContentLayout;

  @NonNull
  public final TextView partialRegistrationText;

  private ViewstubPartialRegistrationBinding(@NonNull MotivationalTripViewHolder rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull UnderLineTextView listExpandLink, @NonNull ImageView listShrinkArrow,
      @NonNull RecyclerView motivationalOrdersList,
      @NonNull ImageView motivationalOrdersListShadow, @NonNull Button partialRegistrationButton,
      @NonNull LinearLayout partialRegistrationContentLayout,
      @NonNull TextView partialRegistrationText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.listExpandLink = listExpandLink;
    this.listShrinkArrow = listShrinkArrow;
    this.motivationalOrdersList = motivationalOrdersList;
    this.motivationalOrdersListShadow = motivationalOrdersListShadow;
    this.partialRegistrationButton = partialRegistrationButton;
    this.partialRegistrationContentLayout = partialRegistrationContentLayout;
    this.partialRegistrationText = partialRegistrationText;
  }

  @Override
  @NonNull
  public MotivationalTripViewHolder getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubPartialRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubPartialRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the view is added separately; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.viewstub_partial_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubPartialRegistrationBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.listExpandLink;
      UnderLineTextView listExpandLink = ViewBindings.findChildViewById(rootView, id);
      if (listExpandLink == null) {
        break missingId;
      }

      id = R.id.listShrinkArrow;
      ImageView listShrinkArrow = ViewBindings.findChildViewById(rootView, id);
      if (listShrinkArrow == null) {
        break missingId;
      }

      id = R.id.motivationalOrdersList;
      RecyclerView motivationalOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (motivationalOrdersList == null) {
        break missingId;
      }

      id = R.id.motivationalOrdersListShadow;
      ImageView motivationalOrdersListShadow = ViewBindings.findChildViewById(rootView, id);
      if (motivationalOrdersListShadow == null) {
        break missingId;
      }

      id = R.id.partialRegistrationButton;
      Button partialRegistrationButton = ViewBindings.findChildViewById(rootView, id);
      if (partialRegistrationButton == null) {
        break missingId;
      }

      id = R.id.partialRegistrationContentLayout;
      LinearLayout partialRegistrationContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (partialRegistrationContentLayout == null) {
        break missingId;
      }

      id = R.id.partialRegistrationText;
      TextView partialRegistrationText = ViewBindings.findChildViewById(rootView, id);
      if (partialRegistrationText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a
      // MotivationalTripViewHolder fails here with ClassCastException.
      return new ViewstubPartialRegistrationBinding((MotivationalTripViewHolder) rootView,
          appBarLayout, collapsingToolbar, listExpandLink, listShrinkArrow, motivationalOrdersList,
          motivationalOrdersListShadow, partialRegistrationButton, partialRegistrationContentLayout,
          partialRegistrationText);
    }
    // The numeric id becomes its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // With several children missing, only the first in lookup order is reported; if all are absent
    // the message names appBarLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
