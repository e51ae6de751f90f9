/*
 * Binds the chat_footer layout, a RelativeLayout root, to nine typed child views, three of which
 * are RelativeLayout containers. inflate builds the view tree and hands its root to bind. bind
 * looks up every child by id in a fixed order and throws on the first one absent. A complete set
 * yields an object exposing the views directly through public fields, with getRoot returning the
 * root.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ChatFooterBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns this same object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeOfferButton;

  @NonNull
  public final TextView convesationEndLabel;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ImageView right;

  /**
   * Typed as RelativeLayout, so the view found under this id must be that class, along with the
   * other two layout fields.
   */
  @NonNull
  public final RelativeLayout rightLine;

  @NonNull
  public final TextView successAlert;

  @NonNull
  public final RelativeLayout successTradingLayout;

  @NonNull
  public final TextView waitingForAnswer;

  @NonNull
  public final RelativeLayout waitingForAnswerLayout;

  private ChatFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeOfferButton, @NonNull TextView convesationEndLabel,
      @NonNull ImageView left, @NonNull ImageView right, @NonNull RelativeLayout rightLine,
      @NonNull TextView successAlert, @NonNull RelativeLayout successTradingLayout,
      @NonNull TextView waitingForAnswer, @NonNull RelativeLayout waitingForAnswerLayout) {
    this.rootView = rootView;
    this.closeOfferButton = closeOfferButton;
    this.convesationEndLabel = convesationEndLabel;
    this.left = left;
    this.right = right;
    this.rightLine = rightLine;
    this.successAlert = successAlert;
    this.successTradingLayout = successTradingLayout;
    this.waitingForAnswer = waitingForAnswer;
    this.waitingForAnswerLayout = waitingForAnswerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are ignored and the view is left
   * unattached.
   */
  @NonNull
  public static ChatFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so bind receives the footer's own root; attachment, when requested,
   * happens through addView. parent must therefore be non-null when attachToParent is true.
   */
  @NonNull
  public static ChatFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When more than one id is missing, only the first in this lookup order appears in the error.
   */
  @NonNull
  public static ChatFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's id. Every lookup
    // must succeed for the return to be reached.
    missingId: {
      id = R.id.closeOfferButton;
      TextView closeOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (closeOfferButton == null) {
        break missingId;
      }

      id = R.id.convesationEndLabel;
      TextView convesationEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (convesationEndLabel == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rightLine;
      RelativeLayout rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.successAlert;
      TextView successAlert = ViewBindings.findChildViewById(rootView, id);
      if (successAlert == null) {
        break missingId;
      }

      id = R.id.successTradingLayout;
      RelativeLayout successTradingLayout = ViewBindings.findChildViewById(rootView, id);
      if (successTradingLayout == null) {
        break missingId;
      }

      id = R.id.waitingForAnswer;
      TextView waitingForAnswer = ViewBindings.findChildViewById(rootView, id);
      if (waitingForAnswer == null) {
        break missingId;
      }

      id = R.id.waitingForAnswerLayout;
      RelativeLayout waitingForAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingForAnswerLayout == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a wrong root type raises
      // ClassCastException instead of the missing-view error.
      return new ChatFooterBinding((RelativeLayout) rootView, closeOfferButton, convesationEndLabel,
          left, right, rightLine, successAlert, successTradingLayout, waitingForAnswer,
          waitingForAnswerLayout);
    }
    // For example, if waitingForAnswer is absent, id stays R.id.waitingForAnswer and the message
    // ends in com.brinodex.dispetcherdriver:id/waitingForAnswer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
