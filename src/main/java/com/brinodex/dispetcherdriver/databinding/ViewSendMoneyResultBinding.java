/*
 * Gives typed access to the four views of the view_send_money_result layout, the close image and
 * the header, body and image of the alert. The inflate overloads inflate the layout without
 * letting the inflater attach it, optionally add it to the parent, and pass the root to bind. bind
 * resolves each id in turn and returns a binding only when all four are present, otherwise it
 * throws naming the first missing id.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

/**
 * Immutable; the fields are assigned once, in the constructor that only bind calls.
 */
public final class ViewSendMoneyResultBinding implements ViewBinding {
  /**
   * Root view of the layout; bind casts it to ConstraintLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeAlert;

  @NonNull
  public final TextView successAlertBody;

  @NonNull
  public final TextView successAlertHeader;

  @NonNull
  public final ImageView successAlertImage;

  private ViewSendMoneyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeAlert, @NonNull TextView successAlertBody,
      @NonNull TextView successAlertHeader, @NonNull ImageView successAlertImage) {
    this.rootView = rootView;
    this.closeAlert = closeAlert;
    this.successAlertBody = successAlertBody;
    this.successAlertHeader = successAlertHeader;
    this.successAlertImage = successAlertImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendMoneyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's XML layout params are dropped until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendMoneyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflater attachment is always off so that root is the layout itself; attachment is done by
    // hand below.
    View root = inflater.inflate(R.layout.view_send_money_result, parent, false);
    // A null parent together with attachToParent true fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendMoneyResultBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; any null result breaks out with id still naming that view.
    missingId: {
      id = R.id.closeAlert;
      ImageView closeAlert = ViewBindings.findChildViewById(rootView, id);
      if (closeAlert == null) {
        break missingId;
      }

      id = R.id.successAlertBody;
      TextView successAlertBody = ViewBindings.findChildViewById(rootView, id);
      if (successAlertBody == null) {
        break missingId;
      }

      id = R.id.successAlertHeader;
      TextView successAlertHeader = ViewBindings.findChildViewById(rootView, id);
      if (successAlertHeader == null) {
        break missingId;
      }

      id = R.id.successAlertImage;
      ImageView successAlertImage = ViewBindings.findChildViewById(rootView, id);
      if (successAlertImage == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ViewSendMoneyResultBinding((ConstraintLayout) rootView, closeAlert,
          successAlertBody, successAlertHeader, successAlertImage);
    }
    // For example, if successAlertHeader is absent, the first two checks pass and the message
    // names that resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
