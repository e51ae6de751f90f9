/*
 * Gives typed, non-null access to the views of the fragment_order_relevance layout, including a
 * ConstraintLayout Group and three Guidelines, plus its ConstraintLayout root. inflate optionally
 * adds the inflated root to a parent and then calls bind. bind looks up fifteen children by id in
 * a fixed order and throws a NullPointerException naming the first one it does not find. The
 * constraintLayout field is not looked up but is the root itself, so it and getRoot return the
 * same object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader;

public final class FragmentOrderRelevanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * changing this one view changes all of them together.
   */
  @NonNull
  public final Group connectionAndConfirmation;

  @NonNull
  public final TextView connectionWithCustomer;

  /**
   * Holds the same object as rootView rather than a separate child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView cross;

  /**
   * Guidelines only position other views and draw nothing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView orderIrrelevantMessage;

  @NonNull
  public final TextView orderRelevantMessage;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final LinearLayout phoneList;

  @NonNull
  public final TextView relevanceConfirmation;

  @NonNull
  public final ImageView relevanceResultImage;

  @NonNull
  public final TextView relevanceResultText;

  @NonNull
  public final TextView relevanceTimerTextView;

  /**
   * Uses the custom ButtonWithPreloader type, so its own members are reachable without a cast.
   */
  @NonNull
  public final ButtonWithPreloader tryAgainButton;

  /**
   * Private, so every instance comes from bind; constraintLayout and rootView receive the same
   * reference.
   */
  private FragmentOrderRelevanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group connectionAndConfirmation, @NonNull TextView connectionWithCustomer,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView cross,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull TextView orderIrrelevantMessage, @NonNull TextView orderRelevantMessage,
      @NonNull TextView ownerName, @NonNull LinearLayout phoneList,
      @NonNull TextView relevanceConfirmation, @NonNull ImageView relevanceResultImage,
      @NonNull TextView relevanceResultText, @NonNull TextView relevanceTimerTextView,
      @NonNull ButtonWithPreloader tryAgainButton) {
    this.rootView = rootView;
    this.connectionAndConfirmation = connectionAndConfirmation;
    this.connectionWithCustomer = connectionWithCustomer;
    this.constraintLayout = constraintLayout;
    this.cross = cross;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.orderIrrelevantMessage = orderIrrelevantMessage;
    this.orderRelevantMessage = orderRelevantMessage;
    this.ownerName = ownerName;
    this.phoneList = phoneList;
    this.relevanceConfirmation = relevanceConfirmation;
    this.relevanceResultImage = relevanceResultImage;
    this.relevanceResultText = relevanceResultText;
    this.relevanceTimerTextView = relevanceTimerTextView;
    this.tryAgainButton = tryAgainButton;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderRelevanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderRelevanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout parameters; addView below then needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_relevance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only under root, so whether root was attached does not change which views are
    // found.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderRelevanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block past the return, leaving id on the view that was
    // not found.
    missingId: {
      // The first lookup also sets id, so a missing Group yields a message ending in
      // id/connectionAndConfirmation.
      id = R.id.connectionAndConfirmation;
      Group connectionAndConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (connectionAndConfirmation == null) {
        break missingId;
      }

      id = R.id.connectionWithCustomer;
      TextView connectionWithCustomer = ViewBindings.findChildViewById(rootView, id);
      if (connectionWithCustomer == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException here, before cross and the later views are
      // checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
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

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // orderIrrelevantMessage and orderRelevantMessage are separate TextViews, and both are
      // required: if either id is absent, bind throws.
      id = R.id.orderIrrelevantMessage;
      TextView orderIrrelevantMessage = ViewBindings.findChildViewById(rootView, id);
      if (orderIrrelevantMessage == null) {
        break missingId;
      }

      id = R.id.orderRelevantMessage;
      TextView orderRelevantMessage = ViewBindings.findChildViewById(rootView, id);
      if (orderRelevantMessage == null) {
        break missingId;
      }

      id = R.id.ownerName;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.phoneList;
      LinearLayout phoneList = ViewBindings.findChildViewById(rootView, id);
      if (phoneList == null) {
        break missingId;
      }

      id = R.id.relevanceConfirmation;
      TextView relevanceConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (relevanceConfirmation == null) {
        break missingId;
      }

      id = R.id.relevanceResultImage;
      ImageView relevanceResultImage = ViewBindings.findChildViewById(rootView, id);
      if (relevanceResultImage == null) {
        break missingId;
      }

      id = R.id.relevanceResultText;
      TextView relevanceResultText = ViewBindings.findChildViewById(rootView, id);
      if (relevanceResultText == null) {
        break missingId;
      }

      id = R.id.relevanceTimerTextView;
      TextView relevanceTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (relevanceTimerTextView == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      ButtonWithPreloader tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, since the same cast already succeeded above.
      return new FragmentOrderRelevanceBinding((ConstraintLayout) rootView, connectionAndConfirmation,
          connectionWithCustomer, constraintLayout, cross, guideline1, guideline2, guideline3,
          orderIrrelevantMessage, orderRelevantMessage, ownerName, phoneList, relevanceConfirmation,
          relevanceResultImage, relevanceResultText, relevanceTimerTextView, tryAgainButton);
    }
    // The message names the resource, for example
    // "com.brinodex.dispetcherdriver:id/tryAgainButton" when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
