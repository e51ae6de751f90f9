/*
 * View binding for the add-card screen layout. An inflate call produces the view tree, and bind
 * then looks up each required child by id and keeps it in a final field. The nested toolbar gets
 * its own binding. The root ConstraintLayout serves as both the root and the content field. If any
 * required child is missing, bind stops at the first gap and throws, naming that id, so a binding
 * is never built half-filled.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader;

/**
 * Every public field is non-null once bind returns, because bind throws instead of building a
 * partial object.
 */
public final class ActivityAddCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ApplicationToolbarBinding actionBar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout hintTextLayout;

  @NonNull
  public final ProgressBar loadingPanel;

  @NonNull
  public final ButtonWithPreloader payButton;

  @NonNull
  public final ConstraintLayout paymentWithCardContent;

  @NonNull
  public final ImageView shieldImage;

  @NonNull
  public final TextView sumToPay;

  @NonNull
  public final TextView sumToPayTitle;

  @NonNull
  public final WebView webView;

  private ActivityAddCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ApplicationToolbarBinding actionBar, @NonNull ConstraintLayout content,
      @NonNull LinearLayout hintTextLayout, @NonNull ProgressBar loadingPanel,
      @NonNull ButtonWithPreloader payButton,
      @NonNull ConstraintLayout paymentWithCardContent, @NonNull ImageView shieldImage,
      @NonNull TextView sumToPay, @NonNull TextView sumToPayTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.content = content;
    this.hintTextLayout = hintTextLayout;
    this.loadingPanel = loadingPanel;
    this.payButton = payButton;
    this.paymentWithCardContent = paymentWithCardContent;
    this.shieldImage = shieldImage;
    this.sumToPay = sumToPay;
    this.sumToPayTitle = sumToPayTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the new root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, then adds the root by hand below when asked. If
    // attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.activity_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCardBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    int id;
    // A labelled block stands in for repeated error handling: every failed lookup breaks out to
    // the single throw after the block.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches the views under rootView and returns null when nothing has the
      // id.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The included toolbar is bound as its own binding from the found view.
      ApplicationToolbarBinding binding_actionBar = ApplicationToolbarBinding.bind(actionBar);

      // content is the root itself, so it needs no lookup and cannot be missing.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.hintTextLayout;
      LinearLayout hintTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintTextLayout == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      ProgressBar loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.payButton;
      ButtonWithPreloader payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.paymentWithCardContent;
      ConstraintLayout paymentWithCardContent = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithCardContent == null) {
        break missingId;
      }

      id = R.id.shieldImage;
      ImageView shieldImage = ViewBindings.findChildViewById(rootView, id);
      if (shieldImage == null) {
        break missingId;
      }

      id = R.id.sumToPay;
      TextView sumToPay = ViewBindings.findChildViewById(rootView, id);
      if (sumToPay == null) {
        break missingId;
      }

      id = R.id.sumToPayTitle;
      TextView sumToPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (sumToPayTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. Each view is passed in the constructor's
      // parameter order.
      return new ActivityAddCardBinding((ConstraintLayout) rootView, binding_actionBar, content,
          hintTextLayout, loadingPanel, payButton, paymentWithCardContent, shieldImage, sumToPay,
          sumToPayTitle, webView);
    }
    // For example, if webView is absent, id is R.id.webView here, and the message carries that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
