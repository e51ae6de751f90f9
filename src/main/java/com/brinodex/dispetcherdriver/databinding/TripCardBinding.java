/*
 * Gives typed, non-null references to the views of the trip_card layout, whose root is a TripCard.
 * Callers either call inflate, which builds the layout and passes its root to bind, or call bind
 * directly on a root they already have. bind looks each view up by id and wraps the two included
 * parts, timer and tripCardStatus, in their own binding classes. It then hands everything to the
 * private constructor. If any lookup fails, bind throws a NullPointerException naming that id, so
 * a returned instance has every field set.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.trip.list.view.card.TripCard;
import com.xfinity.dahdit.DottedLine;

/**
 * Every field is final and set once, so a binding stays tied to one view tree for its whole life;
 * covering a different tree means calling bind again.
 */
public final class TripCardBinding implements ViewBinding {
  /**
   * Root of the layout, typed as TripCard because bind casts the root to that class before storing
   * it.
   */
  @NonNull
  private final TripCard rootView;

  @NonNull
  public final Guideline bottomBorder;

  @NonNull
  public final FrameLayout cardBackgroundImage;

  @NonNull
  public final TextView cargoValue;

  @NonNull
  public final TextView commissionValue;

  @NonNull
  public final TextView companyContractLabel;

  @NonNull
  public final DottedLine dottedLine;

  @NonNull
  public final ImageView flagFrom;

  @NonNull
  public final ImageView flagTo;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline leftBorder;

  @NonNull
  public final TextView loadingDateValue;

  @NonNull
  public final TextView partialLoad;

  @NonNull
  public final ImageView pointsImage;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final TextView reverse;

  @NonNull
  public final Guideline rightBorder;

  @NonNull
  public final ImageView routeLengthImage;

  @NonNull
  public final TextView routeLengthValue;

  /**
   * Holds the binding of the timer part rather than its view; the views inside it are reached
   * through this object's own fields.
   */
  @NonNull
  public final TimerViewWithoutPaddingBinding timer;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final Guideline topBorder;

  @NonNull
  public final ConstraintLayout tripCardBody;

  /**
   * Binding of the one-line status bar, built by TripStatusBarOneLineBinding.bind from the view
   * with id tripCardStatus.
   */
  @NonNull
  public final TripStatusBarOneLineBinding tripCardStatus;

  @NonNull
  public final View verticalDivider1;

  @NonNull
  public final View verticalDivider2;

  @NonNull
  public final TextView waypointLabel;

  @NonNull
  public final TextView weightValue;

  /**
   * Private, so bind is the only way to create an instance, and it gets here only after every
   * lookup has returned a view.
   */
  private TripCardBinding(@NonNull TripCard rootView, @NonNull Guideline bottomBorder,
      @NonNull FrameLayout cardBackgroundImage, @NonNull TextView cargoValue,
      @NonNull TextView commissionValue, @NonNull TextView companyContractLabel,
      @NonNull DottedLine dottedLine, @NonNull ImageView flagFrom, @NonNull ImageView flagTo,
      @NonNull TextView fromLabel, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline leftBorder, @NonNull TextView loadingDateValue,
      @NonNull TextView partialLoad, @NonNull ImageView pointsImage, @NonNull TextView priceValue,
      @NonNull TextView reverse, @NonNull Guideline rightBorder, @NonNull ImageView routeLengthImage,
      @NonNull TextView routeLengthValue, @NonNull TimerViewWithoutPaddingBinding timer,
      @NonNull TextView toLabel, @NonNull Guideline topBorder,
      @NonNull ConstraintLayout tripCardBody, @NonNull TripStatusBarOneLineBinding tripCardStatus,
      @NonNull View verticalDivider1, @NonNull View verticalDivider2,
      @NonNull TextView waypointLabel, @NonNull TextView weightValue) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.cardBackgroundImage = cardBackgroundImage;
    this.cargoValue = cargoValue;
    this.commissionValue = commissionValue;
    this.companyContractLabel = companyContractLabel;
    this.dottedLine = dottedLine;
    this.flagFrom = flagFrom;
    this.flagTo = flagTo;
    this.fromLabel = fromLabel;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.leftBorder = leftBorder;
    this.loadingDateValue = loadingDateValue;
    this.partialLoad = partialLoad;
    this.pointsImage = pointsImage;
    this.priceValue = priceValue;
    this.reverse = reverse;
    this.rightBorder = rightBorder;
    this.routeLengthImage = routeLengthImage;
    this.routeLengthValue = routeLengthValue;
    this.timer = timer;
    this.toLabel = toLabel;
    this.topBorder = topBorder;
    this.tripCardBody = tripCardBody;
    this.tripCardStatus = tripCardStatus;
    this.verticalDivider1 = verticalDivider1;
    this.verticalDivider2 = verticalDivider2;
    this.waypointLabel = waypointLabel;
    this.weightValue = weightValue;
  }

  /**
   * Narrows the ViewBinding return type to TripCard, so callers can use the card's own methods
   * without a cast.
   */
  @Override
  @NonNull
  public TripCard getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes do not become LayoutParams and nothing
   * is attached; the caller must place the returned root in a view tree itself.
   */
  @NonNull
  public static TripCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the root's layout_ attributes are turned into LayoutParams
    // that suit it. attachToRoot stays false so that inflate returns the layout's own root and not
    // the parent, which bind needs; attaching is left to addView below.
    View root = inflater.inflate(R.layout.trip_card, parent, false);
    // attachToParent set to true needs a non-null parent; with null, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view built elsewhere as well as on one from inflate; TripCardLayoutBinding.bind
   * uses it this way for its nested card.
   */
  @NonNull
  public static TripCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks straight to the throw after the block, skipping the
    // return, while id still holds the id that failed. Lookups run in a fixed order and stop at
    // the first gap. For example, if both flagFrom and weightValue were missing, the message would
    // name only flagFrom.
    missingId: {
      id = R.id.bottomBorder;
      // The result type comes from the variable it is assigned to, so a view with this id but of
      // another class fails here with a ClassCastException instead of being returned as null.
      Guideline bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.cardBackgroundImage;
      FrameLayout cardBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBackgroundImage == null) {
        break missingId;
      }

      id = R.id.cargoValue;
      TextView cargoValue = ViewBindings.findChildViewById(rootView, id);
      if (cargoValue == null) {
        break missingId;
      }

      id = R.id.commissionValue;
      TextView commissionValue = ViewBindings.findChildViewById(rootView, id);
      if (commissionValue == null) {
        break missingId;
      }

      id = R.id.companyContractLabel;
      TextView companyContractLabel = ViewBindings.findChildViewById(rootView, id);
      if (companyContractLabel == null) {
        break missingId;
      }

      id = R.id.dotted_line;
      DottedLine dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.flagFrom;
      ImageView flagFrom = ViewBindings.findChildViewById(rootView, id);
      if (flagFrom == null) {
        break missingId;
      }

      id = R.id.flagTo;
      ImageView flagTo = ViewBindings.findChildViewById(rootView, id);
      if (flagTo == null) {
        break missingId;
      }

      id = R.id.fromLabel;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.leftBorder;
      Guideline leftBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftBorder == null) {
        break missingId;
      }

      id = R.id.loadingDateValue;
      TextView loadingDateValue = ViewBindings.findChildViewById(rootView, id);
      if (loadingDateValue == null) {
        break missingId;
      }

      id = R.id.partialLoad;
      TextView partialLoad = ViewBindings.findChildViewById(rootView, id);
      if (partialLoad == null) {
        break missingId;
      }

      id = R.id.pointsImage;
      ImageView pointsImage = ViewBindings.findChildViewById(rootView, id);
      if (pointsImage == null) {
        break missingId;
      }

      id = R.id.priceValue;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.reverse;
      TextView reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.rightBorder;
      Guideline rightBorder = ViewBindings.findChildViewById(rootView, id);
      if (rightBorder == null) {
        break missingId;
      }

      id = R.id.routeLengthImage;
      ImageView routeLengthImage = ViewBindings.findChildViewById(rootView, id);
      if (routeLengthImage == null) {
        break missingId;
      }

      id = R.id.routeLengthValue;
      TextView routeLengthValue = ViewBindings.findChildViewById(rootView, id);
      if (routeLengthValue == null) {
        break missingId;
      }

      id = R.id.timer;
      // Looked up as a plain View and then wrapped, because callers reach the views under it
      // through TimerViewWithoutPaddingBinding rather than through this class.
      View timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }
      TimerViewWithoutPaddingBinding binding_timer = TimerViewWithoutPaddingBinding.bind(timer);

      id = R.id.toLabel;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      id = R.id.topBorder;
      Guideline topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      id = R.id.tripCardBody;
      ConstraintLayout tripCardBody = ViewBindings.findChildViewById(rootView, id);
      if (tripCardBody == null) {
        break missingId;
      }

      id = R.id.tripCardStatus;
      View tripCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tripCardStatus == null) {
        break missingId;
      }
      // TripStatusBarOneLineBinding.bind throws its own NullPointerException, naming one of its
      // ids, if the status bar lacks a view it needs; the lookups after this point then never run.
      TripStatusBarOneLineBinding binding_tripCardStatus = TripStatusBarOneLineBinding.bind(tripCardStatus);

      id = R.id.verticalDivider1;
      View verticalDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider1 == null) {
        break missingId;
      }

      id = R.id.verticalDivider2;
      View verticalDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider2 == null) {
        break missingId;
      }

      id = R.id.waypointLabel;
      TextView waypointLabel = ViewBindings.findChildViewById(rootView, id);
      if (waypointLabel == null) {
        break missingId;
      }

      id = R.id.weightValue;
      TextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a TripCard, even after every child
      // was found. The two included parts go in as their bindings, not as the raw views.
      return new TripCardBinding((TripCard) rootView, bottomBorder, cardBackgroundImage, cargoValue,
          commissionValue, companyContractLabel, dottedLine, flagFrom, flagTo, fromLabel,
          guideline1, guideline2, leftBorder, loadingDateValue, partialLoad, pointsImage,
          priceValue, reverse, rightBorder, routeLengthImage, routeLengthValue, binding_timer,
          toLabel, topBorder, tripCardBody, binding_tripCardStatus, verticalDivider1,
          verticalDivider2, waypointLabel, weightValue);
    }
    // getResourceName returns "package:type/entry", for example
    // "com.brinodex.dispetcherdriver:id/flagTo". This names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds a looked-up id; getResourceName throws
    // Resources.NotFoundException instead if that id has no name in these resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
