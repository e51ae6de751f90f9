/*
 * Binds the application_toolbar layout, whose root is an appcompat Toolbar, to typed references
 * for its buttons, titles, icons, rating widgets and star checkbox. Both inflate overloads end in
 * bind. bind resolves seventeen children by id, treats the root itself as toolbarCurrentOrder, and
 * hands everything to the private constructor. Every reference is final and non-null once
 * construction returns, so callers can show, hide or update any of these widgets without null
 * checks. If any child is absent the whole binding fails, reporting only the first missing id.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.TransparentHoverTextView;

public final class ApplicationToolbarBinding implements ViewBinding {
  /**
   * Same Toolbar instance as toolbarCurrentOrder; both are filled from the root passed to bind.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final TextView actionTitleCenter;

  @NonNull
  public final TextView actionTitleLeft;

  @NonNull
  public final ImageView deleteAll;

  @NonNull
  public final ImageView driverCard;

  @NonNull
  public final ImageView driverCardHint;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageSwitcher filtersButton;

  @NonNull
  public final LinearLayout idLabel;

  @NonNull
  public final TextView idValue;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingsLabel;

  /**
   * Typed as TransparentHoverTextView, so the view under readyButton must be that class or a
   * subclass, or the implicit cast in bind throws a ClassCastException.
   */
  @NonNull
  public final TransparentHoverTextView readyButton;

  @NonNull
  public final ImageView serviceActivationHelp;

  @NonNull
  public final CheckBox starButton;

  /**
   * Filled with the root Toolbar rather than a child, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final Toolbar toolbarCurrentOrder;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Stores the nineteen references as given; only bind calls it, after every lookup has succeeded.
   */
  private ApplicationToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageButton actionButton,
      @NonNull TextView actionTitle, @NonNull TextView actionTitleCenter,
      @NonNull TextView actionTitleLeft, @NonNull ImageView deleteAll, @NonNull ImageView driverCard,
      @NonNull ImageView driverCardHint, @NonNull ImageView editIcon,
      @NonNull ImageSwitcher filtersButton, @NonNull LinearLayout idLabel, @NonNull TextView idValue,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingsLabel,
      @NonNull TransparentHoverTextView readyButton, @NonNull ImageView serviceActivationHelp,
      @NonNull CheckBox starButton, @NonNull Toolbar toolbarCurrentOrder,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionTitle = actionTitle;
    this.actionTitleCenter = actionTitleCenter;
    this.actionTitleLeft = actionTitleLeft;
    this.deleteAll = deleteAll;
    this.driverCard = driverCard;
    this.driverCardHint = driverCardHint;
    this.editIcon = editIcon;
    this.filtersButton = filtersButton;
    this.idLabel = idLabel;
    this.idValue = idValue;
    this.ratingBar = ratingBar;
    this.ratingsLabel = ratingsLabel;
    this.readyButton = readyButton;
    this.serviceActivationHelp = serviceActivationHelp;
    this.starButton = starButton;
    this.toolbarCurrentOrder = toolbarCurrentOrder;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so LayoutParams match the container; attachment
    // happens below only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.application_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are set just before each lookup, so breaking out on a null leaves id at the view that
    // was missing; children are checked in the order written, and later ones are never looked up.
    missingId: {
      id = R.id.actionButton;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionTitle;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.actionTitleCenter;
      TextView actionTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (actionTitleCenter == null) {
        break missingId;
      }

      id = R.id.actionTitleLeft;
      TextView actionTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionTitleLeft == null) {
        break missingId;
      }

      // The resource id is delete_all while the field is deleteAll, and likewise for driver_card,
      // id_label and id_value; renaming an id in the layout changes the R.id constant these lines
      // need.
      id = R.id.delete_all;
      ImageView deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.driver_card;
      ImageView driverCard = ViewBindings.findChildViewById(rootView, id);
      if (driverCard == null) {
        break missingId;
      }

      id = R.id.driverCardHint;
      ImageView driverCardHint = ViewBindings.findChildViewById(rootView, id);
      if (driverCardHint == null) {
        break missingId;
      }

      id = R.id.editIcon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.filtersButton;
      ImageSwitcher filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
        break missingId;
      }

      id = R.id.id_label;
      LinearLayout idLabel = ViewBindings.findChildViewById(rootView, id);
      if (idLabel == null) {
        break missingId;
      }

      id = R.id.id_value;
      TextView idValue = ViewBindings.findChildViewById(rootView, id);
      if (idValue == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingsLabel;
      TextView ratingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingsLabel == null) {
        break missingId;
      }

      id = R.id.readyButton;
      TransparentHoverTextView readyButton = ViewBindings.findChildViewById(rootView, id);
      if (readyButton == null) {
        break missingId;
      }

      id = R.id.serviceActivationHelp;
      ImageView serviceActivationHelp = ViewBindings.findChildViewById(rootView, id);
      if (serviceActivationHelp == null) {
        break missingId;
      }

      id = R.id.starButton;
      CheckBox starButton = ViewBindings.findChildViewById(rootView, id);
      if (starButton == null) {
        break missingId;
      }

      // The root is cast here, after sixteen successful lookups, so a root that is not a Toolbar
      // shows up as a ClassCastException only when those children all exist.
      Toolbar toolbarCurrentOrder = (Toolbar) rootView;

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new ApplicationToolbarBinding((Toolbar) rootView, actionButton, actionTitle,
          actionTitleCenter, actionTitleLeft, deleteAll, driverCard, driverCardHint, editIcon,
          filtersButton, idLabel, idValue, ratingBar, ratingsLabel, readyButton,
          serviceActivationHelp, starButton, toolbarCurrentOrder, toolbarLayout);
    }
    // Converts the numeric id left in id to its package-qualified name; for example, a missing
    // starButton gives a message ending in ":id/starButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
