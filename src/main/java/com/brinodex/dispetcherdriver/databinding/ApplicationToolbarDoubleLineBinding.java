/*
 * Binds the application_toolbar_double_line layout to typed fields. The root is a Toolbar holding
 * two title lines, a subtitle, order date and payment views, and several action buttons. Either
 * inflate overload creates the layout and passes its root to bind. bind resolves fourteen children
 * by id, reuses the root as toolbarCurrentOrder and feeds everything to the private constructor.
 * Ids such as actionButton and toolbarLayout also appear in the single-line toolbar binding, but
 * each binding casts them to its own types. Binding fails as a whole on the first missing child.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ApplicationToolbarDoubleLineBinding implements ViewBinding {
  /**
   * Same instance as toolbarCurrentOrder; getRoot returns it.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView backButtonBubble;

  @NonNull
  public final TextView bestOrderLabel;

  @NonNull
  public final ImageButton crossActionButton;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final ImageView imageMark;

  @NonNull
  public final ImageView isPaidIcon;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView paidStatus;

  @NonNull
  public final Button refuseOrderButton;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final ImageView skipButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Toolbar toolbarCurrentOrder;

  /**
   * A ConstraintLayout here but a RelativeLayout in the single-line toolbar binding, so code
   * handling both cannot treat their toolbarLayout fields as one type.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Stores the sixteen references unchanged; only bind calls it, and only after all fourteen child
   * lookups succeed.
   */
  private ApplicationToolbarDoubleLineBinding(@NonNull Toolbar rootView,
      @NonNull ImageButton actionButton, @NonNull TextView backButtonBubble,
      @NonNull TextView bestOrderLabel, @NonNull ImageButton crossActionButton,
      @NonNull TextView firstTitle, @NonNull ImageView imageMark, @NonNull ImageView isPaidIcon,
      @NonNull TextView orderDate, @NonNull TextView paidStatus, @NonNull Button refuseOrderButton,
      @NonNull TextView secondTitle, @NonNull ImageView skipButton, @NonNull TextView subtitle,
      @NonNull Toolbar toolbarCurrentOrder, @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButtonBubble = backButtonBubble;
    this.bestOrderLabel = bestOrderLabel;
    this.crossActionButton = crossActionButton;
    this.firstTitle = firstTitle;
    this.imageMark = imageMark;
    this.isPaidIcon = isPaidIcon;
    this.orderDate = orderDate;
    this.paidStatus = paidStatus;
    this.refuseOrderButton = refuseOrderButton;
    this.secondTitle = secondTitle;
    this.skipButton = skipButton;
    this.subtitle = subtitle;
    this.toolbarCurrentOrder = toolbarCurrentOrder;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationToolbarDoubleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationToolbarDoubleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so LayoutParams come from parent; the root is added below only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.application_toolbar_double_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationToolbarDoubleLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so leaving the block by break means id names the
    // first view not found under rootView.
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

      id = R.id.bestOrderLabel;
      TextView bestOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (bestOrderLabel == null) {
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

      id = R.id.orderDate;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.paidStatus;
      TextView paidStatus = ViewBindings.findChildViewById(rootView, id);
      if (paidStatus == null) {
        break missingId;
      }

      // Typed as Button, unlike the ImageButton and ImageView actions, so the view under
      // refuseOrderButton must be a Button or the implicit cast here throws a ClassCastException.
      id = R.id.refuseOrderButton;
      Button refuseOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (refuseOrderButton == null) {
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

      // The root is cast only after thirteen lookups have succeeded, so a non-Toolbar root is
      // reported as a ClassCastException only when those children are present.
      Toolbar toolbarCurrentOrder = (Toolbar) rootView;

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new ApplicationToolbarDoubleLineBinding((Toolbar) rootView, actionButton,
          backButtonBubble, bestOrderLabel, crossActionButton, firstTitle, imageMark, isPaidIcon,
          orderDate, paidStatus, refuseOrderButton, secondTitle, skipButton, subtitle,
          toolbarCurrentOrder, toolbarLayout);
    }
    // Resolves the id left in id to its package-qualified name; for example, a missing skipButton
    // gives a message ending in ":id/skipButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
