/*
 * Exposes the courier registration form views: labels and values for transport type, color and
 * license, two list arrows, two shadow lists, a header and a continue button with a preloader. The
 * root is itself a CourierRegistrationLayout and is handed out twice, as getRoot and as
 * fillDataRootView. inflate creates the root unattached and adds it to the parent only when asked.
 * bind then finds each child by id in a fixed order, stops at the first one absent, and throws
 * with that view's resource name.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.courier.CourierRegistrationLayout;
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader;
import com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText;
import com.brinodex.dispetcherdriver.custom_ui_elements.HtmlTextView;
import com.brinodex.dispetcherdriver.custom_ui_elements.ShadowList;

public final class LayoutCourierRegistrationBinding implements ViewBinding {
  /**
   * Same instance as fillDataRootView; both come from casts of the one view passed to bind.
   */
  @NonNull
  private final CourierRegistrationLayout rootView;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final ShadowList colorListLayout;

  @NonNull
  public final TextView colorValue;

  @NonNull
  public final ButtonWithPreloader courierRegistrationContinueButton;

  @NonNull
  public final CourierRegistrationLayout fillDataRootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView licenseLabel;

  @NonNull
  public final CustomEditText licenseValue;

  @NonNull
  public final ImageView loadTypeListArrow;

  /**
   * Typed as HtmlTextView, so a view with this id of another class fails with a class cast during
   * bind.
   */
  @NonNull
  public final HtmlTextView transportTypeLabel;

  @NonNull
  public final ImageView transportTypeListArrow;

  @NonNull
  public final ShadowList transportTypeListLayout;

  @NonNull
  public final TextView transportTypeValue;

  /**
   * Receives every view already located, in the order bind resolves them; no lookup or check
   * happens here.
   */
  private LayoutCourierRegistrationBinding(@NonNull CourierRegistrationLayout rootView,
      @NonNull TextView colorLabel, @NonNull ShadowList colorListLayout,
      @NonNull TextView colorValue,
      @NonNull ButtonWithPreloader courierRegistrationContinueButton,
      @NonNull CourierRegistrationLayout fillDataRootView, @NonNull TextView header,
      @NonNull TextView licenseLabel, @NonNull CustomEditText licenseValue,
      @NonNull ImageView loadTypeListArrow, @NonNull HtmlTextView transportTypeLabel,
      @NonNull ImageView transportTypeListArrow, @NonNull ShadowList transportTypeListLayout,
      @NonNull TextView transportTypeValue) {
    this.rootView = rootView;
    this.colorLabel = colorLabel;
    this.colorListLayout = colorListLayout;
    this.colorValue = colorValue;
    this.courierRegistrationContinueButton = courierRegistrationContinueButton;
    this.fillDataRootView = fillDataRootView;
    this.header = header;
    this.licenseLabel = licenseLabel;
    this.licenseValue = licenseValue;
    this.loadTypeListArrow = loadTypeListArrow;
    this.transportTypeLabel = transportTypeLabel;
    this.transportTypeListArrow = transportTypeListArrow;
    this.transportTypeListLayout = transportTypeListLayout;
    this.transportTypeValue = transportTypeValue;
  }

  @Override
  @NonNull
  public CourierRegistrationLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourierRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourierRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root and not the parent; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_courier_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourierRegistrationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it below.
    int id;
    // If colorValue is absent, id still holds its id at the break, so the message names colorValue
    // even when later views such as header are also missing.
    missingId: {
      id = R.id.colorLabel;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      id = R.id.colorListLayout;
      ShadowList colorListLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorListLayout == null) {
        break missingId;
      }

      id = R.id.colorValue;
      TextView colorValue = ViewBindings.findChildViewById(rootView, id);
      if (colorValue == null) {
        break missingId;
      }

      id = R.id.courierRegistrationContinueButton;
      ButtonWithPreloader courierRegistrationContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (courierRegistrationContinueButton == null) {
        break missingId;
      }

      // fillDataRootView needs no lookup and cannot be missing, so id is not updated and no break
      // follows; the cast fails if the root is of another type.
      CourierRegistrationLayout fillDataRootView = (CourierRegistrationLayout) rootView;

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.licenseLabel;
      TextView licenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (licenseLabel == null) {
        break missingId;
      }

      id = R.id.licenseValue;
      // A view with this id whose type is not CustomEditText fails here with a class cast, not
      // with the missing-view message.
      CustomEditText licenseValue = ViewBindings.findChildViewById(rootView, id);
      if (licenseValue == null) {
        break missingId;
      }

      id = R.id.loadTypeListArrow;
      ImageView loadTypeListArrow = ViewBindings.findChildViewById(rootView, id);
      if (loadTypeListArrow == null) {
        break missingId;
      }

      id = R.id.transportTypeLabel;
      HtmlTextView transportTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (transportTypeLabel == null) {
        break missingId;
      }

      id = R.id.transportTypeListArrow;
      ImageView transportTypeListArrow = ViewBindings.findChildViewById(rootView, id);
      if (transportTypeListArrow == null) {
        break missingId;
      }

      id = R.id.transportTypeListLayout;
      ShadowList transportTypeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (transportTypeListLayout == null) {
        break missingId;
      }

      id = R.id.transportTypeValue;
      TextView transportTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (transportTypeValue == null) {
        break missingId;
      }

      // Reached only when all twelve looked-up children exist.
      return new LayoutCourierRegistrationBinding((CourierRegistrationLayout) rootView, colorLabel,
          colorListLayout, colorValue, courierRegistrationContinueButton, fillDataRootView, header,
          licenseLabel, licenseValue, loadTypeListArrow, transportTypeLabel, transportTypeListArrow,
          transportTypeListLayout, transportTypeValue);
    }
    // Reached only through a break, so id is the first missing view's id, and getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
