/*
 * Gives typed access to the views of the partial registration form, whose root is a
 * PartialRegistrationLayout. inflate builds R.layout.layout_partial_registration and hands its
 * root to bind. bind first casts the root and then resolves fourteen child views in a fixed order,
 * throwing at the first missing one with its resource name. The views include CustomEditText
 * inputs for name and maximum capacity, ShadowList views with arrow images for load type and
 * transport type, and a ButtonWithPreloader. A binding is created only when every view has been
 * found, so none of its fields is null.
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
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader;
import com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText;
import com.brinodex.dispetcherdriver.custom_ui_elements.ShadowList;
import com.brinodex.dispetcherdriver.partial_registration.PartialRegistrationLayout;

public final class LayoutPartialRegistrationBinding implements ViewBinding {
  @NonNull
  private final PartialRegistrationLayout rootView;

  /**
   * Holds the same object as rootView: bind casts the root view once into this field and casts it
   * again for rootView when it builds the binding.
   */
  @NonNull
  public final PartialRegistrationLayout fillDataRootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView loadTypeLabel;

  @NonNull
  public final ImageView loadTypeListArrow;

  @NonNull
  public final ShadowList loadTypeListLayout;

  @NonNull
  public final TextView loadTypeValue;

  @NonNull
  public final TextView maxCapacityLabel;

  /**
   * Declared as CustomEditText, so the view at this id must be that class or a subclass; any other
   * type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CustomEditText maxCapacityValue;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final CustomEditText nameValue;

  @NonNull
  public final TextView transportTypeLabel;

  @NonNull
  public final ImageView transportTypeListArrow;

  @NonNull
  public final ShadowList transportTypeListLayout;

  @NonNull
  public final TextView transportTypeValue;

  @NonNull
  public final ButtonWithPreloader userRegistrationContinueButton;

  /**
   * Private so that the only way to get an instance is bind, which supplies every argument
   * non-null.
   */
  private LayoutPartialRegistrationBinding(@NonNull PartialRegistrationLayout rootView,
      @NonNull PartialRegistrationLayout fillDataRootView, @NonNull TextView header,
      @NonNull TextView loadTypeLabel, @NonNull ImageView loadTypeListArrow,
      @NonNull ShadowList loadTypeListLayout, @NonNull TextView loadTypeValue,
      @NonNull TextView maxCapacityLabel, @NonNull CustomEditText maxCapacityValue,
      @NonNull TextView nameLabel, @NonNull CustomEditText nameValue,
      @NonNull TextView transportTypeLabel, @NonNull ImageView transportTypeListArrow,
      @NonNull ShadowList transportTypeListLayout, @NonNull TextView transportTypeValue,
      @NonNull ButtonWithPreloader userRegistrationContinueButton) {
    this.rootView = rootView;
    this.fillDataRootView = fillDataRootView;
    this.header = header;
    this.loadTypeLabel = loadTypeLabel;
    this.loadTypeListArrow = loadTypeListArrow;
    this.loadTypeListLayout = loadTypeListLayout;
    this.loadTypeValue = loadTypeValue;
    this.maxCapacityLabel = maxCapacityLabel;
    this.maxCapacityValue = maxCapacityValue;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
    this.transportTypeLabel = transportTypeLabel;
    this.transportTypeListArrow = transportTypeListArrow;
    this.transportTypeListLayout = transportTypeListLayout;
    this.transportTypeValue = transportTypeValue;
    this.userRegistrationContinueButton = userRegistrationContinueButton;
  }

  @Override
  @NonNull
  public PartialRegistrationLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartialRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent LayoutParams until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartialRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching so that LayoutParams matching it are built for the
    // root and the inflated root itself is returned; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_partial_registration, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root and then checks fourteen lookups in order; a null result breaks out of the
   * labeled block with id set to the lookup that failed, and the throw after the block reports
   * that view by resource name.
   */
  @NonNull
  public static LayoutPartialRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This view is the root itself rather than a child, so it is cast instead of looked up;
      // because the cast comes before any lookup, a root of the wrong type fails with
      // ClassCastException before any missing view is reported.
      PartialRegistrationLayout fillDataRootView = (PartialRegistrationLayout) rootView;
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loadTypeLabel;
      TextView loadTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadTypeLabel == null) {
        break missingId;
      }

      id = R.id.loadTypeListArrow;
      ImageView loadTypeListArrow = ViewBindings.findChildViewById(rootView, id);
      if (loadTypeListArrow == null) {
        break missingId;
      }

      id = R.id.loadTypeListLayout;
      ShadowList loadTypeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadTypeListLayout == null) {
        break missingId;
      }

      id = R.id.loadTypeValue;
      TextView loadTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (loadTypeValue == null) {
        break missingId;
      }

      id = R.id.maxCapacityLabel;
      TextView maxCapacityLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxCapacityLabel == null) {
        break missingId;
      }

      id = R.id.maxCapacityValue;
      CustomEditText maxCapacityValue = ViewBindings.findChildViewById(rootView, id);
      if (maxCapacityValue == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.nameValue;
      CustomEditText nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.transportTypeLabel;
      TextView transportTypeLabel = ViewBindings.findChildViewById(rootView, id);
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

      // Last of the fourteen checks; getting past it means every view was found and the binding
      // can be built.
      id = R.id.userRegistrationContinueButton;
      ButtonWithPreloader userRegistrationContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (userRegistrationContinueButton == null) {
        break missingId;
      }

      return new LayoutPartialRegistrationBinding((PartialRegistrationLayout) rootView,
          fillDataRootView, header, loadTypeLabel, loadTypeListArrow, loadTypeListLayout,
          loadTypeValue, maxCapacityLabel, maxCapacityValue, nameLabel, nameValue,
          transportTypeLabel, transportTypeListArrow, transportTypeListLayout, transportTypeValue,
          userRegistrationContinueButton);
    }
    // Reached only by a break, with id naming the first view that was not found, for example the
    // form package:id/nameValue if only the name input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
