/*
 * Binds the payment_help_alert layout, a LinearLayout with a close image and three hint text
 * views, to typed fields. inflate creates the view and hands it to bind, which resolves all four
 * children by id and throws a NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class PaymentHelpAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Backed by the view id close_button. The snake_case ids of this layout appear here as camelCase
   * fields, while the lookups and error messages use the original ids.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView hintText1;

  @NonNull
  public final TextView hintText2;

  @NonNull
  public final TextView hintText3;

  private PaymentHelpAlertBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView hintText1, @NonNull TextView hintText2, @NonNull TextView hintText3) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.hintText1 = hintText1;
    this.hintText2 = hintText2;
    this.hintText3 = hintText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentHelpAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentHelpAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the returned view equal to the layout
    // root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.payment_help_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentHelpAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run close_button, then hint_text_1 through hint_text_3. A break leaves id at the
    // failing one, so a missing hint_text_2 is reported even if hint_text_3 is also absent.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.hint_text_1;
      TextView hintText1 = ViewBindings.findChildViewById(rootView, id);
      if (hintText1 == null) {
        break missingId;
      }

      id = R.id.hint_text_2;
      TextView hintText2 = ViewBindings.findChildViewById(rootView, id);
      if (hintText2 == null) {
        break missingId;
      }

      id = R.id.hint_text_3;
      TextView hintText3 = ViewBindings.findChildViewById(rootView, id);
      if (hintText3 == null) {
        break missingId;
      }

      return new PaymentHelpAlertBinding((LinearLayout) rootView, closeButton, hintText1, hintText2,
          hintText3);
    }
    // getResourceName turns the stored id into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
