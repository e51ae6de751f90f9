/*
 * Binds the tile menu content layout: a ConstraintLayout root with status and company name text, a
 * ticker area built on ClickScrollBehaviorRecycleView, a TileMenuScrollView with an overscroll
 * shadow view, and a ViewStub. inflate builds R.layout.layout_tile_menu_content and passes its
 * root to bind. bind looks up ten child views, takes the root itself as tileMenuContent, and
 * throws with the resource name of the first missing view. Every field of a finished binding is
 * non-null, and rootView and tileMenuContent are the same object.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.ClickScrollBehaviorRecycleView;
import com.brinodex.dispetcherdriver.tile_menu.view.TileMenuScrollView;

public final class LayoutTileMenuContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View newsFeedLine;

  /**
   * A ViewStub removes itself from the hierarchy once it is inflated, so after that this field
   * refers to a detached stub, and a later bind on the same root would fail at this lookup.
   */
  @NonNull
  public final ViewStub subscriptionViewStub;

  @NonNull
  public final View tickerBackground;

  @NonNull
  public final RelativeLayout tickerContainer;

  @NonNull
  public final ClickScrollBehaviorRecycleView tickerRecyclerView;

  @NonNull
  public final TextView tileMenuCompanyName;

  /**
   * Not found by lookup: bind takes the root view itself for this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout tileMenuContent;

  @NonNull
  public final View tileMenuOverscrollShadow;

  @NonNull
  public final TileMenuScrollView tileMenuScrollView;

  @NonNull
  public final TextView tileMenuStatus;

  @NonNull
  public final View tileMenuStatusBackground;

  private LayoutTileMenuContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View newsFeedLine, @NonNull ViewStub subscriptionViewStub,
      @NonNull View tickerBackground, @NonNull RelativeLayout tickerContainer,
      @NonNull ClickScrollBehaviorRecycleView tickerRecyclerView,
      @NonNull TextView tileMenuCompanyName, @NonNull ConstraintLayout tileMenuContent,
      @NonNull View tileMenuOverscrollShadow, @NonNull TileMenuScrollView tileMenuScrollView,
      @NonNull TextView tileMenuStatus, @NonNull View tileMenuStatusBackground) {
    this.rootView = rootView;
    this.newsFeedLine = newsFeedLine;
    this.subscriptionViewStub = subscriptionViewStub;
    this.tickerBackground = tickerBackground;
    this.tickerContainer = tickerContainer;
    this.tickerRecyclerView = tickerRecyclerView;
    this.tileMenuCompanyName = tileMenuCompanyName;
    this.tileMenuContent = tileMenuContent;
    this.tileMenuOverscrollShadow = tileMenuOverscrollShadow;
    this.tileMenuScrollView = tileMenuScrollView;
    this.tileMenuStatus = tileMenuStatus;
    this.tileMenuStatusBackground = tileMenuStatusBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTileMenuContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTileMenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build fitting LayoutParams; the returned view is the inflated root,
    // which is attached by hand below if asked.
    View root = inflater.inflate(R.layout.layout_tile_menu_content, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each lookup in field order, and a null result breaks to the throw with id naming the
   * failed view. The root is taken as tileMenuContent partway through. For example, a layout
   * without tickerContainer fails after three successful lookups and reports
   * package:id/tickerContainer.
   */
  @NonNull
  public static LayoutTileMenuContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.newsFeedLine;
      View newsFeedLine = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedLine == null) {
        break missingId;
      }

      id = R.id.subscriptionViewStub;
      ViewStub subscriptionViewStub = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionViewStub == null) {
        break missingId;
      }

      id = R.id.tickerBackground;
      View tickerBackground = ViewBindings.findChildViewById(rootView, id);
      if (tickerBackground == null) {
        break missingId;
      }

      id = R.id.tickerContainer;
      RelativeLayout tickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (tickerContainer == null) {
        break missingId;
      }

      id = R.id.tickerRecyclerView;
      ClickScrollBehaviorRecycleView tickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.tileMenuCompanyName;
      TextView tileMenuCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tileMenuCompanyName == null) {
        break missingId;
      }

      // This view is the root itself, so it is cast rather than looked up; since six lookups come
      // first, a missing earlier view is reported before a wrong root type would raise
      // ClassCastException here.
      ConstraintLayout tileMenuContent = (ConstraintLayout) rootView;

      id = R.id.tileMenuOverscrollShadow;
      View tileMenuOverscrollShadow = ViewBindings.findChildViewById(rootView, id);
      if (tileMenuOverscrollShadow == null) {
        break missingId;
      }

      id = R.id.tileMenuScrollView;
      TileMenuScrollView tileMenuScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tileMenuScrollView == null) {
        break missingId;
      }

      id = R.id.tileMenuStatus;
      TextView tileMenuStatus = ViewBindings.findChildViewById(rootView, id);
      if (tileMenuStatus == null) {
        break missingId;
      }

      id = R.id.tileMenuStatusBackground;
      View tileMenuStatusBackground = ViewBindings.findChildViewById(rootView, id);
      if (tileMenuStatusBackground == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the rootView and tileMenuContent fields hold the
      // same object.
      return new LayoutTileMenuContentBinding((ConstraintLayout) rootView, newsFeedLine,
          subscriptionViewStub, tickerBackground, tickerContainer, tickerRecyclerView,
          tileMenuCompanyName, tileMenuContent, tileMenuOverscrollShadow, tileMenuScrollView,
          tileMenuStatus, tileMenuStatusBackground);
    }
    // Reached only by a break; getResourceName gives the readable package:id/name form of the
    // failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
