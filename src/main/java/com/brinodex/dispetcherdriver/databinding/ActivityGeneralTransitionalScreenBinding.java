package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

/**
 * Holds the views of activity_general_transitional_screen; the root itself carries an ID, so it is
 * reachable through two fields.
 */
public final class ActivityGeneralTransitionalScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final RelativeLayout activityGeneralTransitionalScreen;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout img;

  @NonNull
  public final Button proceedPlaceTransportButton;

  @NonNull
  public final TextView screenCaption;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView topText;

  private ActivityGeneralTransitionalScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton actionButton,
      @NonNull RelativeLayout activityGeneralTransitionalScreen,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView bottomText,
      @NonNull ImageView imageView, @NonNull LinearLayout img,
      @NonNull Button proceedPlaceTransportButton, @NonNull TextView screenCaption,
      @NonNull RelativeLayout topLayout, @NonNull TextView topText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.activityGeneralTransitionalScreen = activityGeneralTransitionalScreen;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
    this.imageView = imageView;
    this.img = img;
    this.proceedPlaceTransportButton = proceedPlaceTransportButton;
    this.screenCaption = screenCaption;
    this.topLayout = topLayout;
    this.topText = topText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralTransitionalScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralTransitionalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.activity_general_transitional_screen, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralTransitionalScreenBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the failure path can name the first missing view.
    int id;
    missingId: {
      id = R.id.actionButton;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root carries this ID itself, so it is taken by cast rather than searched for and can
      // never be reported missing; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout activityGeneralTransitionalScreen = (RelativeLayout) rootView;

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img;
      LinearLayout img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.proceedPlaceTransportButton;
      Button proceedPlaceTransportButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedPlaceTransportButton == null) {
        break missingId;
      }

      id = R.id.screenCaption;
      TextView screenCaption = ViewBindings.findChildViewById(rootView, id);
      if (screenCaption == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The same object is passed as rootView and as activityGeneralTransitionalScreen, so
      // getRoot() and that field always return the same view.
      return new ActivityGeneralTransitionalScreenBinding(activityGeneralTransitionalScreen,
          actionButton, activityGeneralTransitionalScreen, bottomLayout, bottomText, imageView, img,
          proceedPlaceTransportButton, screenCaption, topLayout, topText);
    }
    // Reached only through break; names the missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
