/*
 * Binds a feedback row with two icons, body and time texts, an order arrow, a user name, and an
 * order label of the app's UnderLineClickableTextView type. Both inflate overloads create the
 * layout and call bind. bind finds eight children in a fixed order and stops at the first one
 * absent; otherwise it returns a binding whose fields point into that one root. feedbackBodyMargin
 * is a LinearLayout nested inside the row, exposed so callers can reach it like the other views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.UnderLineClickableTextView;

public final class CellMyFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editableIcon;

  @NonNull
  public final TextView feedbackBody;

  @NonNull
  public final LinearLayout feedbackBodyMargin;

  @NonNull
  public final ImageView feedbackIcon;

  @NonNull
  public final TextView feedbackTime;

  @NonNull
  public final ImageView orderArrow;

  @NonNull
  public final UnderLineClickableTextView orderLabel;

  @NonNull
  public final TextView userName;

  /**
   * Private constructor reached only from bind, with all eight views non-null and in field order.
   */
  private CellMyFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView editableIcon,
      @NonNull TextView feedbackBody, @NonNull LinearLayout feedbackBodyMargin,
      @NonNull ImageView feedbackIcon, @NonNull TextView feedbackTime,
      @NonNull ImageView orderArrow, @NonNull UnderLineClickableTextView orderLabel,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.editableIcon = editableIcon;
    this.feedbackBody = feedbackBody;
    this.feedbackBodyMargin = feedbackBodyMargin;
    this.feedbackIcon = feedbackIcon;
    this.feedbackTime = feedbackTime;
    this.orderArrow = orderArrow;
    this.orderLabel = orderLabel;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this row's root, which bind then casts.
    View root = inflater.inflate(R.layout.cell_my_feedback, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMyFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: if editableIcon through feedbackTime are found but orderArrow is not, orderLabel
    // and userName are never searched and the message names orderArrow.
    missingId: {
      ImageView editableIcon = ViewBindings.findChildViewById(rootView, R.id.editableIcon);
      if (editableIcon == null) {
        id = R.id.editableIcon;
        break missingId;
      }

      TextView feedbackBody = ViewBindings.findChildViewById(rootView, R.id.feedbackBody);
      if (feedbackBody == null) {
        id = R.id.feedbackBody;
        break missingId;
      }

      LinearLayout feedbackBodyMargin = ViewBindings.findChildViewById(rootView, R.id.feedbackBodyMargin);
      if (feedbackBodyMargin == null) {
        id = R.id.feedbackBodyMargin;
        break missingId;
      }

      ImageView feedbackIcon = ViewBindings.findChildViewById(rootView, R.id.feedbackIcon);
      if (feedbackIcon == null) {
        id = R.id.feedbackIcon;
        break missingId;
      }

      TextView feedbackTime = ViewBindings.findChildViewById(rootView, R.id.feedbackTime);
      if (feedbackTime == null) {
        id = R.id.feedbackTime;
        break missingId;
      }

      ImageView orderArrow = ViewBindings.findChildViewById(rootView, R.id.orderArrow);
      if (orderArrow == null) {
        id = R.id.orderArrow;
        break missingId;
      }

      // The found view must be an UnderLineClickableTextView; findChildViewById is generic, so a
      // view of another type under this id fails with ClassCastException at this assignment.
      UnderLineClickableTextView orderLabel = ViewBindings.findChildViewById(rootView, R.id.orderLabel);
      if (orderLabel == null) {
        id = R.id.orderLabel;
        break missingId;
      }

      TextView userName = ViewBindings.findChildViewById(rootView, R.id.userName);
      if (userName == null) {
        id = R.id.userName;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CellMyFeedbackBinding((LinearLayout) rootView, editableIcon, feedbackBody,
          feedbackBodyMargin, feedbackIcon, feedbackTime, orderArrow, orderLabel, userName);
    }
    // id still holds the missing view's resource id from the break, and is converted here to its
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
