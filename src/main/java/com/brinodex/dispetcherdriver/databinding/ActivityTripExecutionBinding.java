/*
 * Wraps the trip execution screen layout in an object that holds a typed reference to each of its
 * required views. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated root to bind. Both paths end in bind, which looks up every view by id in a
 * fixed order. Four included sub-layouts are wrapped in their own binding objects. The binding is
 * returned only when every lookup succeeds; the first view that is missing makes bind throw,
 * naming that view's id.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader;
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView;

/**
 * Every field is final and holds a view that bind found, so a maintainer never needs to null-check
 * them. Because the constructor is private, an instance can only come from bind or the inflate
 * methods that call it.
 */
public final class ActivityTripExecutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomShadow;

  @NonNull
  public final FragmentContainerView chooseActionWithOrderContainer;

  @NonNull
  public final TextView feedbackBody;

  @NonNull
  public final ImageView feedbackEdit;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so one call on it can
   * show or hide the whole feedback block at once.
   */
  @NonNull
  public final Group feedbackGroup;

  @NonNull
  public final ImageView feedbackImage;

  @NonNull
  public final TextView feedbackReceiver;

  @NonNull
  public final TextView feedbackTime;

  @NonNull
  public final ImageView fuelButton;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final TextView idValue;

  @NonNull
  public final TextView inWorkLabel;

  @NonNull
  public final ImageView mapButton;

  @NonNull
  public final ButtonWithPreloader missingFeedback;

  /**
   * A binding for an included layout rather than a raw view; its own fields give typed access to
   * the children of that layout.
   */
  @NonNull
  public final LayoutOrderExecutorInfoBinding orderExecutorView;

  /**
   * A nested binding, built the same way as orderExecutorView, from the view whose id is
   * preloader.
   */
  @NonNull
  public final LayoutBlockingProgressBarBinding preloader;

  @NonNull
  public final UnderLineClickableTextView refuseTripButton;

  @NonNull
  public final TextView routeLength;

  /**
   * A nested binding for the included view with id toReverseTrips.
   */
  @NonNull
  public final ButtonToReverseTripsBinding toReverseTrips;

  /**
   * A nested binding for the included toolbar layout with id toolBar.
   */
  @NonNull
  public final ToolbarTripExecutionBinding toolBar;

  @NonNull
  public final ImageView topShadow;

  @NonNull
  public final ButtonWithPreloader tripActionButton;

  @NonNull
  public final FragmentContainerView tripBottomView;

  @NonNull
  public final UnderLineClickableTextView tripDetailsLink;

  @NonNull
  public final UnderLineClickableTextView tripScheduleLink;

  @NonNull
  public final RecyclerView waypointsListView;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references and draws nothing
   * itself; it is bound like any other view.
   */
  @NonNull
  public final Barrier waypointsTopBarrier;

  /**
   * Parameters follow the same order as the fields. The call in bind must match this order
   * exactly, because several neighbours share a type (for example feedbackReceiver and
   * feedbackTime are both TextView) and a swap would still compile.
   */
  private ActivityTripExecutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomShadow,
      @NonNull FragmentContainerView chooseActionWithOrderContainer,
      @NonNull TextView feedbackBody, @NonNull ImageView feedbackEdit, @NonNull Group feedbackGroup,
      @NonNull ImageView feedbackImage, @NonNull TextView feedbackReceiver,
      @NonNull TextView feedbackTime, @NonNull ImageView fuelButton, @NonNull TextView idLabel,
      @NonNull TextView idValue, @NonNull TextView inWorkLabel, @NonNull ImageView mapButton,
      @NonNull ButtonWithPreloader missingFeedback,
      @NonNull LayoutOrderExecutorInfoBinding orderExecutorView,
      @NonNull LayoutBlockingProgressBarBinding preloader,
      @NonNull UnderLineClickableTextView refuseTripButton, @NonNull TextView routeLength,
      @NonNull ButtonToReverseTripsBinding toReverseTrips,
      @NonNull ToolbarTripExecutionBinding toolBar, @NonNull ImageView topShadow,
      @NonNull ButtonWithPreloader tripActionButton,
      @NonNull FragmentContainerView tripBottomView,
      @NonNull UnderLineClickableTextView tripDetailsLink,
      @NonNull UnderLineClickableTextView tripScheduleLink,
      @NonNull RecyclerView waypointsListView,
      @NonNull Barrier waypointsTopBarrier) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.chooseActionWithOrderContainer = chooseActionWithOrderContainer;
    this.feedbackBody = feedbackBody;
    this.feedbackEdit = feedbackEdit;
    this.feedbackGroup = feedbackGroup;
    this.feedbackImage = feedbackImage;
    this.feedbackReceiver = feedbackReceiver;
    this.feedbackTime = feedbackTime;
    this.fuelButton = fuelButton;
    this.idLabel = idLabel;
    this.idValue = idValue;
    this.inWorkLabel = inWorkLabel;
    this.mapButton = mapButton;
    this.missingFeedback = missingFeedback;
    this.orderExecutorView = orderExecutorView;
    this.preloader = preloader;
    this.refuseTripButton = refuseTripButton;
    this.routeLength = routeLength;
    this.toReverseTrips = toReverseTrips;
    this.toolBar = toolBar;
    this.topShadow = topShadow;
    this.tripActionButton = tripActionButton;
    this.tripBottomView = tripBottomView;
    this.tripDetailsLink = tripDetailsLink;
    this.tripScheduleLink = tripScheduleLink;
    this.waypointsListView = waypointsListView;
    this.waypointsTopBarrier = waypointsTopBarrier;
  }

  /**
   * Returns the root that was passed to bind, cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into LayoutParams
   * for any container until the view is added somewhere.
   */
  @NonNull
  public static ActivityTripExecutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripExecutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so inflate returns the layout's own root rather
    // than the parent. The parent is still used to build LayoutParams that match its type.
    View root = inflater.inflate(R.layout.activity_trip_execution, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the new root to bind, so inflating and binding an existing view go through the same
    // lookups and the same failure path.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in field order and builds the binding only when all
   * are found. Example: if both routeLength and topShadow are missing, the exception names
   * routeLength, because that check runs first and stops the search.
   */
  @NonNull
  public static ActivityTripExecutionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labelled block lets each failed check jump straight to the error code with a single break,
    // while a full success returns from inside the block.
    missingId: {
      // The id is stored before each lookup so that, when a break happens, id already holds the id
      // that failed.
      id = R.id.bottomShadow;
      ImageView bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.chooseActionWithOrderContainer;
      FragmentContainerView chooseActionWithOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseActionWithOrderContainer == null) {
        break missingId;
      }

      id = R.id.feedbackBody;
      TextView feedbackBody = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBody == null) {
        break missingId;
      }

      id = R.id.feedbackEdit;
      ImageView feedbackEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEdit == null) {
        break missingId;
      }

      id = R.id.feedbackGroup;
      Group feedbackGroup = ViewBindings.findChildViewById(rootView, id);
      if (feedbackGroup == null) {
        break missingId;
      }

      id = R.id.feedbackImage;
      ImageView feedbackImage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImage == null) {
        break missingId;
      }

      id = R.id.feedbackReceiver;
      TextView feedbackReceiver = ViewBindings.findChildViewById(rootView, id);
      if (feedbackReceiver == null) {
        break missingId;
      }

      id = R.id.feedbackTime;
      TextView feedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTime == null) {
        break missingId;
      }

      id = R.id.fuelButton;
      ImageView fuelButton = ViewBindings.findChildViewById(rootView, id);
      if (fuelButton == null) {
        break missingId;
      }

      id = R.id.idLabel;
      TextView idLabel = ViewBindings.findChildViewById(rootView, id);
      if (idLabel == null) {
        break missingId;
      }

      id = R.id.idValue;
      TextView idValue = ViewBindings.findChildViewById(rootView, id);
      if (idValue == null) {
        break missingId;
      }

      id = R.id.inWorkLabel;
      TextView inWorkLabel = ViewBindings.findChildViewById(rootView, id);
      if (inWorkLabel == null) {
        break missingId;
      }

      id = R.id.mapButton;
      ImageView mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.missingFeedback;
      ButtonWithPreloader missingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (missingFeedback == null) {
        break missingId;
      }

      id = R.id.orderExecutorView;
      // Found as a plain View because the included layout's root type is not fixed here; the
      // nested binding casts and checks it.
      View orderExecutorView = ViewBindings.findChildViewById(rootView, id);
      if (orderExecutorView == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the included layout and may throw for a view
      // missing there, before the later ids of this layout are checked.
      LayoutOrderExecutorInfoBinding binding_orderExecutorView = LayoutOrderExecutorInfoBinding.bind(orderExecutorView);

      id = R.id.preloader;
      View preloader = ViewBindings.findChildViewById(rootView, id);
      if (preloader == null) {
        break missingId;
      }
      LayoutBlockingProgressBarBinding binding_preloader = LayoutBlockingProgressBarBinding.bind(preloader);

      id = R.id.refuseTripButton;
      UnderLineClickableTextView refuseTripButton = ViewBindings.findChildViewById(rootView, id);
      if (refuseTripButton == null) {
        break missingId;
      }

      id = R.id.routeLength;
      TextView routeLength = ViewBindings.findChildViewById(rootView, id);
      if (routeLength == null) {
        break missingId;
      }

      id = R.id.toReverseTrips;
      View toReverseTrips = ViewBindings.findChildViewById(rootView, id);
      if (toReverseTrips == null) {
        break missingId;
      }
      // Built only after the toReverseTrips view is found, so a missing view stops the search
      // before this call can run.
      ButtonToReverseTripsBinding binding_toReverseTrips = ButtonToReverseTripsBinding.bind(toReverseTrips);

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // ToolbarTripExecutionBinding is this screen's own toolbar binding; the schedule screen
      // binds a view with the same id name to a different toolbar binding class.
      ToolbarTripExecutionBinding binding_toolBar = ToolbarTripExecutionBinding.bind(toolBar);

      id = R.id.topShadow;
      ImageView topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.tripActionButton;
      ButtonWithPreloader tripActionButton = ViewBindings.findChildViewById(rootView, id);
      if (tripActionButton == null) {
        break missingId;
      }

      id = R.id.tripBottomView;
      FragmentContainerView tripBottomView = ViewBindings.findChildViewById(rootView, id);
      if (tripBottomView == null) {
        break missingId;
      }

      id = R.id.tripDetailsLink;
      UnderLineClickableTextView tripDetailsLink = ViewBindings.findChildViewById(rootView, id);
      if (tripDetailsLink == null) {
        break missingId;
      }

      id = R.id.tripScheduleLink;
      UnderLineClickableTextView tripScheduleLink = ViewBindings.findChildViewById(rootView, id);
      if (tripScheduleLink == null) {
        break missingId;
      }

      id = R.id.waypointsListView;
      RecyclerView waypointsListView = ViewBindings.findChildViewById(rootView, id);
      if (waypointsListView == null) {
        break missingId;
      }

      id = R.id.waypointsTopBarrier;
      Barrier waypointsTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (waypointsTopBarrier == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ConstraintLayout root; any other view type
      // would throw ClassCastException here, after all lookups have passed.
      return new ActivityTripExecutionBinding((ConstraintLayout) rootView, bottomShadow,
          chooseActionWithOrderContainer, feedbackBody, feedbackEdit, feedbackGroup, feedbackImage,
          feedbackReceiver, feedbackTime, fuelButton, idLabel, idValue, inWorkLabel, mapButton,
          missingFeedback, binding_orderExecutorView, binding_preloader, refuseTripButton,
          routeLength, binding_toReverseTrips, binding_toolBar, topShadow, tripActionButton,
          tripBottomView, tripDetailsLink, tripScheduleLink, waypointsListView, waypointsTopBarrier);
    }
    // Turns the numeric id into a readable name for the message, e.g.
    // "com.brinodex.dispetcherdriver:id/feedbackTime" when feedbackTime is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the readable id name, so the missing view can be
    // found from the message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
