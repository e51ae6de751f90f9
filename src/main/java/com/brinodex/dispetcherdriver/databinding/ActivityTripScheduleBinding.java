/*
 * Binds the trip schedule screen layout and gives typed access to its required views. These cover
 * a completion message block, a status legend, the calendar and list mode radio buttons, a
 * ViewPager2 with left and right arrows, and an included toolbar. Callers inflate the layout or
 * pass an existing root to bind. bind checks the ids one by one in field order and builds the
 * object only when all are found. The first missing view makes it throw with that view's resource
 * name.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brinodex.dispetcherdriver.R;

/**
 * Every field is non-null once constructed, since the only constructor is private and bind calls
 * it only after every lookup succeeds.
 */
public final class ActivityTripScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group, so setting its visibility shows or hides every view it references, such as the done
   * image and label, together.
   */
  @NonNull
  public final Group allTripDoneGroup;

  @NonNull
  public final ImageView allTripDoneImage;

  @NonNull
  public final TextView allTripDoneLabel;

  @NonNull
  public final RadioButton calendarButton;

  /**
   * Another Group; it controls the legend's image and text pairs as one unit.
   */
  @NonNull
  public final Group legend;

  @NonNull
  public final ImageView legendAcceptedImage;

  @NonNull
  public final TextView legendAcceptedText;

  @NonNull
  public final ImageView legendCancelledImage;

  @NonNull
  public final TextView legendCancelledText;

  @NonNull
  public final ImageView legendDoneImage;

  @NonNull
  public final TextView legendDoneText;

  /**
   * Guidelines are invisible position anchors for ConstraintLayout; they are bound only because
   * they carry ids in the layout.
   */
  @NonNull
  public final Guideline legendGuideline1;

  @NonNull
  public final Guideline legendGuideline2;

  @NonNull
  public final ImageView legendSearchImage;

  @NonNull
  public final TextView legendSearchText;

  @NonNull
  public final RadioButton listButton;

  @NonNull
  public final TextView orderPeriod;

  @NonNull
  public final TextView orderRegularity;

  @NonNull
  public final ImageView scheduleArrowLeft;

  @NonNull
  public final ImageView scheduleArrowRight;

  @NonNull
  public final ViewPager2 schedulePager;

  /**
   * Holds calendarButton and listButton; RadioGroup keeps at most one of its RadioButton children
   * checked at a time.
   */
  @NonNull
  public final RadioGroup scheduleTypeRadioGroup;

  /**
   * Space views are empty spacers bound only because they have ids; they draw nothing.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  /**
   * A nested binding for the included toolbar layout, giving typed access to that layout's own
   * views.
   */
  @NonNull
  public final ToolbarTripScheduleBinding toolBar;

  @NonNull
  public final TextView tripsLeft;

  /**
   * Arguments must come in field order. Many neighbours share a type, such as the legend TextViews
   * and ImageViews or space1 to space3, so a misordered call in bind would compile and bind the
   * wrong views.
   */
  private ActivityTripScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group allTripDoneGroup, @NonNull ImageView allTripDoneImage,
      @NonNull TextView allTripDoneLabel, @NonNull RadioButton calendarButton,
      @NonNull Group legend, @NonNull ImageView legendAcceptedImage,
      @NonNull TextView legendAcceptedText, @NonNull ImageView legendCancelledImage,
      @NonNull TextView legendCancelledText, @NonNull ImageView legendDoneImage,
      @NonNull TextView legendDoneText, @NonNull Guideline legendGuideline1,
      @NonNull Guideline legendGuideline2, @NonNull ImageView legendSearchImage,
      @NonNull TextView legendSearchText, @NonNull RadioButton listButton,
      @NonNull TextView orderPeriod, @NonNull TextView orderRegularity,
      @NonNull ImageView scheduleArrowLeft, @NonNull ImageView scheduleArrowRight,
      @NonNull ViewPager2 schedulePager, @NonNull RadioGroup scheduleTypeRadioGroup,
      @NonNull Space space1, @NonNull Space space2, @NonNull Space space3,
      @NonNull ToolbarTripScheduleBinding toolBar, @NonNull TextView tripsLeft) {
    this.rootView = rootView;
    this.allTripDoneGroup = allTripDoneGroup;
    this.allTripDoneImage = allTripDoneImage;
    this.allTripDoneLabel = allTripDoneLabel;
    this.calendarButton = calendarButton;
    this.legend = legend;
    this.legendAcceptedImage = legendAcceptedImage;
    this.legendAcceptedText = legendAcceptedText;
    this.legendCancelledImage = legendCancelledImage;
    this.legendCancelledText = legendCancelledText;
    this.legendDoneImage = legendDoneImage;
    this.legendDoneText = legendDoneText;
    this.legendGuideline1 = legendGuideline1;
    this.legendGuideline2 = legendGuideline2;
    this.legendSearchImage = legendSearchImage;
    this.legendSearchText = legendSearchText;
    this.listButton = listButton;
    this.orderPeriod = orderPeriod;
    this.orderRegularity = orderRegularity;
    this.scheduleArrowLeft = scheduleArrowLeft;
    this.scheduleArrowRight = scheduleArrowRight;
    this.schedulePager = schedulePager;
    this.scheduleTypeRadioGroup = scheduleTypeRadioGroup;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.toolBar = toolBar;
    this.tripsLeft = tripsLeft;
  }

  /**
   * Returns the root given to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes produce no LayoutParams until the
    // view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the returned view is the layout root, not parent; a
    // parent only supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_trip_schedule, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Sends the fresh root through bind, so inflating and binding an existing view share the same
    // lookups and the same error.
    return bind(root);
  }

  /**
   * Checks all required ids under rootView in field order and returns a binding only when every
   * one is found. Example: with both legendDoneText and tripsLeft missing, the exception names
   * legendDoneText, since the search stops at the first failure.
   */
  @NonNull
  public static ActivityTripScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block gives every failed lookup one exit to the shared error code, while full
    // success returns from inside.
    missingId: {
      // The id is set before its lookup so that, after a break, id names the view that was not
      // found.
      id = R.id.allTripDoneGroup;
      Group allTripDoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (allTripDoneGroup == null) {
        break missingId;
      }

      id = R.id.allTripDoneImage;
      ImageView allTripDoneImage = ViewBindings.findChildViewById(rootView, id);
      if (allTripDoneImage == null) {
        break missingId;
      }

      id = R.id.allTripDoneLabel;
      TextView allTripDoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (allTripDoneLabel == null) {
        break missingId;
      }

      id = R.id.calendarButton;
      RadioButton calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.legend;
      Group legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.legendAcceptedImage;
      ImageView legendAcceptedImage = ViewBindings.findChildViewById(rootView, id);
      if (legendAcceptedImage == null) {
        break missingId;
      }

      id = R.id.legendAcceptedText;
      TextView legendAcceptedText = ViewBindings.findChildViewById(rootView, id);
      if (legendAcceptedText == null) {
        break missingId;
      }

      id = R.id.legendCancelledImage;
      ImageView legendCancelledImage = ViewBindings.findChildViewById(rootView, id);
      if (legendCancelledImage == null) {
        break missingId;
      }

      id = R.id.legendCancelledText;
      TextView legendCancelledText = ViewBindings.findChildViewById(rootView, id);
      if (legendCancelledText == null) {
        break missingId;
      }

      id = R.id.legendDoneImage;
      ImageView legendDoneImage = ViewBindings.findChildViewById(rootView, id);
      if (legendDoneImage == null) {
        break missingId;
      }

      id = R.id.legendDoneText;
      TextView legendDoneText = ViewBindings.findChildViewById(rootView, id);
      if (legendDoneText == null) {
        break missingId;
      }

      id = R.id.legendGuideline1;
      Guideline legendGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (legendGuideline1 == null) {
        break missingId;
      }

      id = R.id.legendGuideline2;
      Guideline legendGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (legendGuideline2 == null) {
        break missingId;
      }

      id = R.id.legendSearchImage;
      ImageView legendSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (legendSearchImage == null) {
        break missingId;
      }

      id = R.id.legendSearchText;
      TextView legendSearchText = ViewBindings.findChildViewById(rootView, id);
      if (legendSearchText == null) {
        break missingId;
      }

      id = R.id.listButton;
      RadioButton listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.orderPeriod;
      TextView orderPeriod = ViewBindings.findChildViewById(rootView, id);
      if (orderPeriod == null) {
        break missingId;
      }

      id = R.id.orderRegularity;
      TextView orderRegularity = ViewBindings.findChildViewById(rootView, id);
      if (orderRegularity == null) {
        break missingId;
      }

      id = R.id.scheduleArrowLeft;
      ImageView scheduleArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (scheduleArrowLeft == null) {
        break missingId;
      }

      id = R.id.scheduleArrowRight;
      ImageView scheduleArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (scheduleArrowRight == null) {
        break missingId;
      }

      id = R.id.schedulePager;
      ViewPager2 schedulePager = ViewBindings.findChildViewById(rootView, id);
      if (schedulePager == null) {
        break missingId;
      }

      id = R.id.scheduleTypeRadioGroup;
      RadioGroup scheduleTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Looked up as a plain View because it is the root of an included layout; its typed wrapper
      // is made next.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested bind checks the toolbar layout's own views and may throw for one of them before
      // tripsLeft is reached.
      ToolbarTripScheduleBinding binding_toolBar = ToolbarTripScheduleBinding.bind(toolBar);

      id = R.id.tripsLeft;
      TextView tripsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tripsLeft == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root; any other type throws
      // ClassCastException even after every lookup has passed.
      return new ActivityTripScheduleBinding((ConstraintLayout) rootView, allTripDoneGroup,
          allTripDoneImage, allTripDoneLabel, calendarButton, legend, legendAcceptedImage,
          legendAcceptedText, legendCancelledImage, legendCancelledText, legendDoneImage,
          legendDoneText, legendGuideline1, legendGuideline2, legendSearchImage, legendSearchText,
          listButton, orderPeriod, orderRegularity, scheduleArrowLeft, scheduleArrowRight,
          schedulePager, scheduleTypeRadioGroup, space1, space2, space3, binding_toolBar,
          tripsLeft);
    }
    // Produces the readable name for the message, e.g.
    // "com.brinodex.dispetcherdriver:id/tripsLeft" when tripsLeft is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines a fixed prefix with the resource name found above, so the missing view
    // can be identified from logs alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
