/*
 * Holds typed references to the views of the user_activity_panel layout so callers reach them
 * without repeated id lookups. A caller either inflates the layout through an inflate overload or
 * hands an already inflated root to bind, and both paths end in bind. bind looks up each required
 * child by id in a fixed order, stops at the first one that is absent and throws with that id's
 * resource name. When bind returns, every field is set. The root is a LinearLayout that also
 * serves as dragView.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.ActivityManager.WaveView;
import com.brinodex.dispetcherdriver.R;

/**
 * Every field is final and set once in the private constructor, so an instance stays tied to the
 * one view tree that bind searched.
 */
public final class UserActivityPanelBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same object in dragView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activity;

  @NonNull
  public final TextView activityLabel;

  @NonNull
  public final TextView activityValue;

  /**
   * WaveView is an app class, checked by id like the platform widgets; the layout element with
   * this id must be a WaveView or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final WaveView battery;

  /**
   * bind does not look this up by id but assigns the root itself, so dragView and getRoot() are
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView imageView3233;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView333;

  /**
   * Declared as LinearLayout, so the element with this id must be a LinearLayout or a subclass; go
   * by this type rather than the name.
   */
  @NonNull
  public final LinearLayout imageView5;

  @NonNull
  public final LinearLayout imageView7;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView stars;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private UserActivityPanelBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activity, @NonNull TextView activityLabel,
      @NonNull TextView activityValue, @NonNull WaveView battery, @NonNull LinearLayout dragView,
      @NonNull TextView hintText, @NonNull ImageView imageView3233, @NonNull ImageView imageView33,
      @NonNull ImageView imageView333, @NonNull LinearLayout imageView5,
      @NonNull LinearLayout imageView7, @NonNull ImageView imageView9, @NonNull ImageView stars,
      @NonNull TextView textView112, @NonNull TextView textView12, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.activity = activity;
    this.activityLabel = activityLabel;
    this.activityValue = activityValue;
    this.battery = battery;
    this.dragView = dragView;
    this.hintText = hintText;
    this.imageView3233 = imageView3233;
    this.imageView33 = imageView33;
    this.imageView333 = imageView333;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.stars = stars;
    this.textView112 = textView112;
    this.textView12 = textView12;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater ignores the layout params of the XML root, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; bind needs that root. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.user_activity_panel, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityPanelBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that the code after the labelled block can name
    // the view that was missing.
    int id;
    // Each failed lookup breaks out of this block, so reaching the return inside it means every
    // lookup succeeded.
    missingId: {
      id = R.id.activity;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches.
      RelativeLayout activity = ViewBindings.findChildViewById(rootView, id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.activity_label;
      TextView activityLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityLabel == null) {
        break missingId;
      }

      id = R.id.activityValue;
      TextView activityValue = ViewBindings.findChildViewById(rootView, id);
      if (activityValue == null) {
        break missingId;
      }

      id = R.id.battery;
      WaveView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      // Cast without a lookup; a root that is not a LinearLayout throws ClassCastException here,
      // before the remaining ids are checked.
      LinearLayout dragView = (LinearLayout) rootView;

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.imageView3233;
      ImageView imageView3233 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3233 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.imageView333;
      ImageView imageView333 = ViewBindings.findChildViewById(rootView, id);
      if (imageView333 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      LinearLayout imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      LinearLayout imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.stars;
      ImageView stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.textView112;
      TextView textView112 = ViewBindings.findChildViewById(rootView, id);
      if (textView112 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new UserActivityPanelBinding((LinearLayout) rootView, activity, activityLabel,
          activityValue, battery, dragView, hintText, imageView3233, imageView33, imageView333,
          imageView5, imageView7, imageView9, stars, textView112, textView12, textView2);
    }
    // Reached only after a break, with id still set to the failing lookup; for example, if stars
    // is absent, id equals R.id.stars and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
