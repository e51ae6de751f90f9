/*
 * Exposes the views of the circular progress bar timer layout: a progress bar and text views for
 * the minus sign, seconds, a dot and milliseconds. The root is a FrameLayout. inflate creates it
 * unattached and adds it to the parent only when asked. bind then finds each child by id in a
 * fixed order and stops at the first one missing, so the error names that view and none after it.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class LayoutCircularProgressbarTimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView circularTimerMilliseconds;

  @NonNull
  public final TextView circularTimerMinus;

  @NonNull
  public final ProgressBar circularTimerProgressBar;

  @NonNull
  public final TextView circularTimerSeconds;

  @NonNull
  public final TextView dot;

  private LayoutCircularProgressbarTimerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView circularTimerMilliseconds, @NonNull TextView circularTimerMinus,
      @NonNull ProgressBar circularTimerProgressBar, @NonNull TextView circularTimerSeconds,
      @NonNull TextView dot) {
    this.rootView = rootView;
    this.circularTimerMilliseconds = circularTimerMilliseconds;
    this.circularTimerMinus = circularTimerMinus;
    this.circularTimerProgressBar = circularTimerProgressBar;
    this.circularTimerSeconds = circularTimerSeconds;
    this.dot = dot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircularProgressbarTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircularProgressbarTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set, inflate would return the parent instead of this layout's root, so the root
    // is inflated unattached and added by hand; passing true for attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_circular_progressbar_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircularProgressbarTimerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it below.
    int id;
    missingId: {
      // If circularTimerMinus is absent, id holds its id when the break fires, and the message
      // names it even when later views are also missing.
      id = R.id.circularTimerMilliseconds;
      TextView circularTimerMilliseconds = ViewBindings.findChildViewById(rootView, id);
      if (circularTimerMilliseconds == null) {
        break missingId;
      }

      id = R.id.circularTimerMinus;
      TextView circularTimerMinus = ViewBindings.findChildViewById(rootView, id);
      if (circularTimerMinus == null) {
        break missingId;
      }

      id = R.id.circularTimerProgressBar;
      ProgressBar circularTimerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularTimerProgressBar == null) {
        break missingId;
      }

      id = R.id.circularTimerSeconds;
      TextView circularTimerSeconds = ViewBindings.findChildViewById(rootView, id);
      if (circularTimerSeconds == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      // Reached only when all five children were found; the cast needs the root to be a
      // FrameLayout.
      return new LayoutCircularProgressbarTimerBinding((FrameLayout) rootView,
          circularTimerMilliseconds, circularTimerMinus, circularTimerProgressBar,
          circularTimerSeconds, dot);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
