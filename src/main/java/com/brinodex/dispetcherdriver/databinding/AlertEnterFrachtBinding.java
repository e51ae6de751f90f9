/*
 * Gives typed access to the views of the alert_enter_fracht layout: a ConstraintLayout root with a
 * header, an EnterFrachtEditText, a frachtOffer LinearLayout, frachtOfferLabel and
 * frachtOfferValue texts, and approve and cancel TransparentHoverTextViews. inflate builds the
 * layout and passes its root to bind, which resolves the seven required ids in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.TransparentHoverTextView;
import com.brinodex.dispetcherdriver.custom_ui_elements.EnterFrachtEditText;

/**
 * A view Binding object can be used to reference the views in the parent layout XML file
 */
public final class AlertEnterFrachtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TransparentHoverTextView approve;

  @NonNull
  public final TransparentHoverTextView cancel;

  @NonNull
  public final EnterFrachtEditText enterFracht;

  @NonNull
  public final LinearLayout frachtOffer;

  @NonNull
  public final TextView frachtOfferLabel;

  @NonNull
  public final TextView frachtOfferValue;

  @NonNull
  public final TextView header;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field refers to a view present
   * in the layout.
   */
  private AlertEnterFrachtBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransparentHoverTextView approve, @NonNull TransparentHoverTextView cancel,
      @NonNull EnterFrachtEditText enterFracht, @NonNull LinearLayout frachtOffer,
      @NonNull TextView frachtOfferLabel, @NonNull TextView frachtOfferValue,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.approve = approve;
    this.cancel = cancel;
    this.enterFracht = enterFracht;
    this.frachtOffer = frachtOffer;
    this.frachtOfferLabel = frachtOfferLabel;
    this.frachtOfferValue = frachtOfferValue;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertEnterFrachtBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root stays detached and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertEnterFrachtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so root is always the layout's own root. It
    // is added to parent afterwards only when attachToParent is true, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.alert_enter_fracht, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertEnterFrachtBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out with id naming the missing view, skipping the
    // constructor call.
    missingId: {
      id = R.id.approve;
      TransparentHoverTextView approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.cancel;
      TransparentHoverTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.enterFracht;
      EnterFrachtEditText enterFracht = ViewBindings.findChildViewById(rootView, id);
      if (enterFracht == null) {
        break missingId;
      }

      id = R.id.frachtOffer;
      LinearLayout frachtOffer = ViewBindings.findChildViewById(rootView, id);
      if (frachtOffer == null) {
        break missingId;
      }

      id = R.id.frachtOfferLabel;
      TextView frachtOfferLabel = ViewBindings.findChildViewById(rootView, id);
      if (frachtOfferLabel == null) {
        break missingId;
      }

      id = R.id.frachtOfferValue;
      TextView frachtOfferValue = ViewBindings.findChildViewById(rootView, id);
      if (frachtOfferValue == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; binding another view type throws
      // ClassCastException.
      return new AlertEnterFrachtBinding((ConstraintLayout) rootView, approve, cancel, enterFracht,
          frachtOffer, frachtOfferLabel, frachtOfferValue, header);
    }
    // getResourceName turns the id into its package:id/name form for the message; for example, a
    // missing header yields a name ending in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
