/*
 * Holds direct references to the views of the application_toolbar_double_line_logist_driver_on_map
 * layout, whose root is a Toolbar. Callers either inflate the layout, which then runs bind, or
 * pass an existing root to bind directly. bind looks up each required child by id in a fixed order
 * and fails at the first one absent, reporting its resource name. The private constructor is
 * called only after every lookup succeeds, so a built instance never holds a null view. The root
 * is stored twice, as rootView for getRoot and as the public toolbarCurrentOrder field.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ApplicationToolbarDoubleLineLogistDriverOnMapBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView backButtonBubble;

  @NonNull
  public final ImageButton crossActionButton;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final ImageView imageMark;

  @NonNull
  public final ImageView isPaidIcon;

  @NonNull
  public final TextView paidStatus;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final ImageView skipButton;

  @NonNull
  public final TextView subtitle;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by searching the
   * children for an id.
   */
  @NonNull
  public final Toolbar toolbarCurrentOrder;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  private ApplicationToolbarDoubleLineLogistDriverOnMapBinding(@NonNull Toolbar rootView,
      @NonNull ImageButton actionButton, @NonNull TextView backButtonBubble,
      @NonNull ImageButton crossActionButton, @NonNull TextView firstTitle,
      @NonNull ImageView imageMark, @NonNull ImageView isPaidIcon, @NonNull TextView paidStatus,
      @NonNull TextView secondTitle, @NonNull ImageView skipButton, @NonNull TextView subtitle,
      @NonNull Toolbar toolbarCurrentOrder, @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButtonBubble = backButtonBubble;
    this.crossActionButton = crossActionButton;
    this.firstTitle = firstTitle;
    this.imageMark = imageMark;
    this.isPaidIcon = isPaidIcon;
    this.paidStatus = paidStatus;
    this.secondTitle = secondTitle;
    this.skipButton = skipButton;
    this.subtitle = subtitle;
    this.toolbarCurrentOrder = toolbarCurrentOrder;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationToolbarDoubleLineLogistDriverOnMapBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root gets no parent layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationToolbarDoubleLineLogistDriverOnMapBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done separately below, so bind
    // receives the inflated root itself rather than the parent. If attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.application_toolbar_double_line_logist_driver_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationToolbarDoubleLineLogistDriverOnMapBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code while id still
    // holds the id being searched. For example, if backButtonBubble is missing, id equals
    // R.id.backButtonBubble when the block is left, and the lookups after it are skipped.
    missingId: {
      id = R.id.actionButton;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.backButtonBubble;
      TextView backButtonBubble = ViewBindings.findChildViewById(rootView, id);
      if (backButtonBubble == null) {
        break missingId;
      }

      id = R.id.crossActionButton;
      ImageButton crossActionButton = ViewBindings.findChildViewById(rootView, id);
      if (crossActionButton == null) {
        break missingId;
      }

      id = R.id.firstTitle;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.imageMark;
      ImageView imageMark = ViewBindings.findChildViewById(rootView, id);
      if (imageMark == null) {
        break missingId;
      }

      id = R.id.isPaidIcon;
      ImageView isPaidIcon = ViewBindings.findChildViewById(rootView, id);
      if (isPaidIcon == null) {
        break missingId;
      }

      id = R.id.paidStatus;
      TextView paidStatus = ViewBindings.findChildViewById(rootView, id);
      if (paidStatus == null) {
        break missingId;
      }

      id = R.id.secondTitle;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.skipButton;
      ImageView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root itself is this toolbar; if rootView is not a Toolbar, this cast throws
      // ClassCastException before toolbarLayout is looked up.
      Toolbar toolbarCurrentOrder = (Toolbar) rootView;

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new ApplicationToolbarDoubleLineLogistDriverOnMapBinding((Toolbar) rootView, actionButton,
          backButtonBubble, crossActionButton, firstTitle, imageMark, isPaidIcon, paidStatus,
          secondTitle, skipButton, subtitle, toolbarCurrentOrder, toolbarLayout);
    }
    // Reached only through a break, since a full pass returns inside the block; getResourceName
    // turns the numeric id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
