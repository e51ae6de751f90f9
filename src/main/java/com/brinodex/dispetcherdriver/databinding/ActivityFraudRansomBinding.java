package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds typed references to the views of activity_fraud_ransom, looked up once in bind so callers
 * never search by ID again.
 */
public final class ActivityFraudRansomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout logOut;

  @NonNull
  public final LinearLayout payButton;

  @NonNull
  public final Button payButtonText;

  private ActivityFraudRansomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView header, @NonNull LinearLayout logOut,
      @NonNull LinearLayout payButton, @NonNull Button payButtonText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.header = header;
    this.logOut = logOut;
    this.payButton = payButton;
    this.payButtonText = payButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFraudRansomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFraudRansomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the returned root is always the
    // inflated layout and never the parent.
    View root = inflater.inflate(R.layout.activity_fraud_ransom, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFraudRansomBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the failure path can name the first view that was missing.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logOut;
      LinearLayout logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.payButton;
      LinearLayout payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payButtonText;
      Button payButtonText = ViewBindings.findChildViewById(rootView, id);
      if (payButtonText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ActivityFraudRansomBinding((RelativeLayout) rootView, backButton, header, logOut,
          payButton, payButtonText);
    }
    // Reached only through break; turns the missing ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
