/*
 * Binds the views of the alert_send_to_driver layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind can also be called directly on a tree inflated elsewhere. It resolves each required child
 * by id in a fixed order and passes them all to the private constructor. The object holds only
 * final view references and copies no text, so reads reflect what the views show at that moment. A
 * missing child stops binding with an exception naming that id.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class AlertSendToDriverBinding implements ViewBinding {
  /**
   * Same object as alertContent, because bind fills both from the root it was given; getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child found by id: bind casts the root itself into this field, so changes made through
   * it apply to the whole alert layout.
   */
  @NonNull
  public final ConstraintLayout alertContent;

  @NonNull
  public final TextView approve;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView frachtLabel;

  @NonNull
  public final EditText frachtValue;

  @NonNull
  public final EditText notate;

  @NonNull
  public final ConstraintLayout selectDateLayout;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; values are stored exactly as passed.
   */
  private AlertSendToDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertContent, @NonNull TextView approve, @NonNull TextView cancel,
      @NonNull ConstraintLayout constraintLayout5, @NonNull TextView dateLabel,
      @NonNull TextView dateValue, @NonNull TextView frachtLabel, @NonNull EditText frachtValue,
      @NonNull EditText notate, @NonNull ConstraintLayout selectDateLayout,
      @NonNull TextView textView15, @NonNull TextView textView20, @NonNull TextView textView64,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.alertContent = alertContent;
    this.approve = approve;
    this.cancel = cancel;
    this.constraintLayout5 = constraintLayout5;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.frachtLabel = frachtLabel;
    this.frachtValue = frachtValue;
    this.notate = notate;
    this.selectDateLayout = selectDateLayout;
    this.textView15 = textView15;
    this.textView20 = textView20;
    this.textView64 = textView64;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static AlertSendToDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSendToDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for that parent while leaving
    // attachment to the next step; a null parent with attachToParent true makes parent.addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.alert_send_to_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a ConstraintLayout; another root type fails the cast
   * on the first step with a ClassCastException, before any child lookup.
   */
  @NonNull
  public static AlertSendToDriverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource id in id before looking the view up, so a break on null leaves
    // id naming exactly that view; since the lookups run in this order, only the first missing
    // view is ever reported.
    missingId: {
      ConstraintLayout alertContent = (ConstraintLayout) rootView;

      id = R.id.approve;
      TextView approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.fracht_label;
      TextView frachtLabel = ViewBindings.findChildViewById(rootView, id);
      if (frachtLabel == null) {
        break missingId;
      }

      id = R.id.fracht_value;
      EditText frachtValue = ViewBindings.findChildViewById(rootView, id);
      if (frachtValue == null) {
        break missingId;
      }

      id = R.id.notate;
      EditText notate = ViewBindings.findChildViewById(rootView, id);
      if (notate == null) {
        break missingId;
      }

      id = R.id.select_date_layout;
      ConstraintLayout selectDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDateLayout == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AlertSendToDriverBinding((ConstraintLayout) rootView, alertContent, approve,
          cancel, constraintLayout5, dateLabel, dateValue, frachtLabel, frachtValue, notate,
          selectDateLayout, textView15, textView20, textView64, title);
    }
    // getResourceName returns the package-qualified name, so a missing cancel view yields a
    // message ending in "com.brinodex.dispetcherdriver:id/cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
