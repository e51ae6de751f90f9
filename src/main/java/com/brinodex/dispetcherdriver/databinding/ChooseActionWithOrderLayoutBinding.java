/*
 * Turns the choose_action_with_order_layout resource into an object holding typed, final
 * references to the views the code needs from it. Callers either call an inflate overload, which
 * builds the view tree and passes it to bind, or call bind on a tree they already have. bind looks
 * up each required id under the root in a fixed order. The first id that is absent stops the whole
 * bind with an exception naming it, so a finished instance never holds a null view. An included
 * layout is handed to its own binding class, and getRoot returns the top ConstraintLayout.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.trip.view.HeldTripClockTimerTextView;

/**
 * Instances can only come from bind, because the constructor is private; every field is set once
 * there and never changes, so a binding stays tied to the one view tree it was made from.
 */
public final class ChooseActionWithOrderLayoutBinding implements ViewBinding {
  /**
   * The top of the inflated tree; it is the same object as the content field, since bind passes
   * the root cast to ConstraintLayout for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acceptOrder;

  @NonNull
  public final ConstraintLayout acceptOrderLayout;

  @NonNull
  public final TextView acceptOrderText;

  @NonNull
  public final ImageView alarmClockIcon;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView callChooseIcon;

  @NonNull
  public final TextView chooseActionWithOrderText;

  @NonNull
  public final TextView chooseOrderCargoDetails;

  @NonNull
  public final LinearLayout chooseOrderCargoInfo;

  /**
   * Not looked up by id: bind assigns the root view itself here, so content and getRoot refer to
   * one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView declineOrder;

  @NonNull
  public final ConstraintLayout declineOrderLayout;

  @NonNull
  public final TextView declineOrderText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstCity;

  @NonNull
  public final ImageView firstCityImage;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final ImageView holdOrder;

  /**
   * A ConstraintLayout Group draws nothing itself; a visibility change on it is applied to the
   * views it references in the layout.
   */
  @NonNull
  public final Group holdOrderGroup;

  @NonNull
  public final TextView holdOrderHintText;

  @NonNull
  public final ConstraintLayout holdOrderLayout;

  @NonNull
  public final TextView holdOrderText;

  @NonNull
  public final LinearLayout holdOrderTextLayout;

  @NonNull
  public final HeldTripClockTimerTextView holdOrderTimer;

  @NonNull
  public final View newsFeedLine;

  @NonNull
  public final TextView secondCity;

  @NonNull
  public final ImageView secondCityImage;

  @NonNull
  public final LinearLayout sendCard;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * A nested binding rather than a view: bind finds the included layout's root by id and wraps it
   * with LayoutBlockingProgressBarBinding.bind, so its inner views are reached through this field.
   */
  @NonNull
  public final LayoutBlockingProgressBarBinding trinityChoicePreloader;

  @NonNull
  public final ConstraintLayout waypoints;

  /**
   * Takes references that bind has already checked for null; it does no checks of its own and
   * relies on bind, its only caller, having rejected every missing view.
   */
  private ChooseActionWithOrderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView acceptOrder, @NonNull ConstraintLayout acceptOrderLayout,
      @NonNull TextView acceptOrderText, @NonNull ImageView alarmClockIcon,
      @NonNull ImageView backButton, @NonNull ImageView callChooseIcon,
      @NonNull TextView chooseActionWithOrderText, @NonNull TextView chooseOrderCargoDetails,
      @NonNull LinearLayout chooseOrderCargoInfo, @NonNull ConstraintLayout content,
      @NonNull ImageView declineOrder, @NonNull ConstraintLayout declineOrderLayout,
      @NonNull TextView declineOrderText, @NonNull View divider, @NonNull TextView firstCity,
      @NonNull ImageView firstCityImage, @NonNull ImageView helpButton,
      @NonNull ImageView holdOrder, @NonNull Group holdOrderGroup,
      @NonNull TextView holdOrderHintText, @NonNull ConstraintLayout holdOrderLayout,
      @NonNull TextView holdOrderText, @NonNull LinearLayout holdOrderTextLayout,
      @NonNull HeldTripClockTimerTextView holdOrderTimer, @NonNull View newsFeedLine,
      @NonNull TextView secondCity, @NonNull ImageView secondCityImage,
      @NonNull LinearLayout sendCard, @NonNull LinearLayout timerLayout,
      @NonNull TextView timerText, @NonNull ConstraintLayout topLayout,
      @NonNull LayoutBlockingProgressBarBinding trinityChoicePreloader,
      @NonNull ConstraintLayout waypoints) {
    this.rootView = rootView;
    this.acceptOrder = acceptOrder;
    this.acceptOrderLayout = acceptOrderLayout;
    this.acceptOrderText = acceptOrderText;
    this.alarmClockIcon = alarmClockIcon;
    this.backButton = backButton;
    this.callChooseIcon = callChooseIcon;
    this.chooseActionWithOrderText = chooseActionWithOrderText;
    this.chooseOrderCargoDetails = chooseOrderCargoDetails;
    this.chooseOrderCargoInfo = chooseOrderCargoInfo;
    this.content = content;
    this.declineOrder = declineOrder;
    this.declineOrderLayout = declineOrderLayout;
    this.declineOrderText = declineOrderText;
    this.divider = divider;
    this.firstCity = firstCity;
    this.firstCityImage = firstCityImage;
    this.helpButton = helpButton;
    this.holdOrder = holdOrder;
    this.holdOrderGroup = holdOrderGroup;
    this.holdOrderHintText = holdOrderHintText;
    this.holdOrderLayout = holdOrderLayout;
    this.holdOrderText = holdOrderText;
    this.holdOrderTextLayout = holdOrderTextLayout;
    this.holdOrderTimer = holdOrderTimer;
    this.newsFeedLine = newsFeedLine;
    this.secondCity = secondCity;
    this.secondCityImage = secondCityImage;
    this.sendCard = sendCard;
    this.timerLayout = timerLayout;
    this.timerText = timerText;
    this.topLayout = topLayout;
    this.trinityChoicePreloader = trinityChoicePreloader;
    this.waypoints = waypoints;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, narrowing the View return type
   * declared by the ViewBinding interface, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static ChooseActionWithOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws a NullPointerException.
   */
  @NonNull
  public static ChooseActionWithOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted. Passing parent still
    // lets the inflater build layout params from it, and the explicit addView below keeps root
    // pointing at the inflated view rather than at parent, which is what LayoutInflater returns
    // when it attaches the view itself.
    View root = inflater.inflate(R.layout.choose_action_with_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has already been added to parent, so if a required id is missing,
    // the exception is thrown with that view left attached.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a ConstraintLayout: otherwise the cast that fills
   * content throws ClassCastException partway through, after the earlier lookups have passed.
   */
  @NonNull
  public static ChooseActionWithOrderLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is set before each lookup so that, when the block is left
    // early, it still names the view that was not found.
    int id;
    // A labeled block used as a single failure exit: every null lookup does break missingId, which
    // jumps to the error code after the block, while full success returns from inside it.
    missingId: {
      id = R.id.acceptOrder;
      // findChildViewById takes its return type from the variable it is assigned to, so a view
      // that exists under this id but has a different class fails here with ClassCastException
      // instead of being reported as missing.
      ImageView acceptOrder = ViewBindings.findChildViewById(rootView, id);
      if (acceptOrder == null) {
        break missingId;
      }

      id = R.id.acceptOrderLayout;
      ConstraintLayout acceptOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptOrderLayout == null) {
        break missingId;
      }

      id = R.id.acceptOrderText;
      TextView acceptOrderText = ViewBindings.findChildViewById(rootView, id);
      if (acceptOrderText == null) {
        break missingId;
      }

      // The resource id is alarm_clock_icon while the field is alarmClockIcon; ids written with
      // underscores map to camel-case field names, and a failure message reports the id spelling,
      // not the field.
      id = R.id.alarm_clock_icon;
      ImageView alarmClockIcon = ViewBindings.findChildViewById(rootView, id);
      if (alarmClockIcon == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.callChooseIcon;
      ImageView callChooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (callChooseIcon == null) {
        break missingId;
      }

      id = R.id.chooseActionWithOrderText;
      TextView chooseActionWithOrderText = ViewBindings.findChildViewById(rootView, id);
      if (chooseActionWithOrderText == null) {
        break missingId;
      }

      id = R.id.chooseOrderCargoDetails;
      TextView chooseOrderCargoDetails = ViewBindings.findChildViewById(rootView, id);
      if (chooseOrderCargoDetails == null) {
        break missingId;
      }

      id = R.id.chooseOrderCargoInfo;
      LinearLayout chooseOrderCargoInfo = ViewBindings.findChildViewById(rootView, id);
      if (chooseOrderCargoInfo == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself serves as content, and this cast is where a
      // root of another type fails.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.declineOrder;
      ImageView declineOrder = ViewBindings.findChildViewById(rootView, id);
      if (declineOrder == null) {
        break missingId;
      }

      id = R.id.declineOrderLayout;
      ConstraintLayout declineOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (declineOrderLayout == null) {
        break missingId;
      }

      id = R.id.declineOrderText;
      TextView declineOrderText = ViewBindings.findChildViewById(rootView, id);
      if (declineOrderText == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class under this id is accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firstCity;
      TextView firstCity = ViewBindings.findChildViewById(rootView, id);
      if (firstCity == null) {
        break missingId;
      }

      id = R.id.firstCityImage;
      ImageView firstCityImage = ViewBindings.findChildViewById(rootView, id);
      if (firstCityImage == null) {
        break missingId;
      }

      id = R.id.helpButton;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.holdOrder;
      ImageView holdOrder = ViewBindings.findChildViewById(rootView, id);
      if (holdOrder == null) {
        break missingId;
      }

      id = R.id.holdOrderGroup;
      Group holdOrderGroup = ViewBindings.findChildViewById(rootView, id);
      if (holdOrderGroup == null) {
        break missingId;
      }

      id = R.id.holdOrderHintText;
      TextView holdOrderHintText = ViewBindings.findChildViewById(rootView, id);
      if (holdOrderHintText == null) {
        break missingId;
      }

      id = R.id.holdOrderLayout;
      ConstraintLayout holdOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (holdOrderLayout == null) {
        break missingId;
      }

      id = R.id.holdOrderText;
      TextView holdOrderText = ViewBindings.findChildViewById(rootView, id);
      if (holdOrderText == null) {
        break missingId;
      }

      id = R.id.holdOrderTextLayout;
      LinearLayout holdOrderTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (holdOrderTextLayout == null) {
        break missingId;
      }

      // The custom view type only changes which class the found view must have; a missing timer
      // stops binding here just like any other view.
      id = R.id.holdOrderTimer;
      HeldTripClockTimerTextView holdOrderTimer = ViewBindings.findChildViewById(rootView, id);
      if (holdOrderTimer == null) {
        break missingId;
      }

      id = R.id.newsFeedLine;
      View newsFeedLine = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedLine == null) {
        break missingId;
      }

      id = R.id.secondCity;
      TextView secondCity = ViewBindings.findChildViewById(rootView, id);
      if (secondCity == null) {
        break missingId;
      }

      id = R.id.secondCityImage;
      ImageView secondCityImage = ViewBindings.findChildViewById(rootView, id);
      if (secondCityImage == null) {
        break missingId;
      }

      id = R.id.sendCard;
      LinearLayout sendCard = ViewBindings.findChildViewById(rootView, id);
      if (sendCard == null) {
        break missingId;
      }

      id = R.id.timerLayout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Looked up as a plain View because only the included layout's root is needed here; the
      // typed views inside it are resolved by the nested binding on the next step.
      id = R.id.trinityChoicePreloader;
      View trinityChoicePreloader = ViewBindings.findChildViewById(rootView, id);
      if (trinityChoicePreloader == null) {
        break missingId;
      }
      // Runs the nested binding's own bind on the included root; whatever checks it makes happen
      // here, before waypoints is looked up, so a fault inside the included layout surfaces first.
      LayoutBlockingProgressBarBinding binding_trinityChoicePreloader = LayoutBlockingProgressBarBinding.bind(trinityChoicePreloader);

      id = R.id.waypoints;
      ConstraintLayout waypoints = ViewBindings.findChildViewById(rootView, id);
      if (waypoints == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root is cast again for the rootView
      // field, and the same object is also passed as content.
      return new ChooseActionWithOrderLayoutBinding((ConstraintLayout) rootView, acceptOrder,
          acceptOrderLayout, acceptOrderText, alarmClockIcon, backButton, callChooseIcon,
          chooseActionWithOrderText, chooseOrderCargoDetails, chooseOrderCargoInfo, content,
          declineOrder, declineOrderLayout, declineOrderText, divider, firstCity, firstCityImage,
          helpButton, holdOrder, holdOrderGroup, holdOrderHintText, holdOrderLayout, holdOrderText,
          holdOrderTextLayout, holdOrderTimer, newsFeedLine, secondCity, secondCityImage, sendCard,
          timerLayout, timerText, topLayout, binding_trinityChoicePreloader, waypoints);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; once one lookup fails, the later
    // ones are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
