package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brinodex.dispetcherdriver.R;

/**
 * Holds the views of activity_general_onboarding_screen, including a nested binding for the
 * included permission dialog.
 */
public final class ActivityGeneralOnboardingScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final FrameLayout dialogBackground;

  @NonNull
  public final DialogApplyPermissionBinding dialogLayout;

  @NonNull
  public final LinearLayout pageDots;

  @NonNull
  public final ViewPager pager;

  private ActivityGeneralOnboardingScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button continueButton, @NonNull FrameLayout dialogBackground,
      @NonNull DialogApplyPermissionBinding dialogLayout, @NonNull LinearLayout pageDots,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.dialogBackground = dialogBackground;
    this.dialogLayout = dialogLayout;
    this.pageDots = pageDots;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralOnboardingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralOnboardingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind always receives the layout
    // root; parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.activity_general_onboarding_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralOnboardingScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dialogBackground;
      FrameLayout dialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackground == null) {
        break missingId;
      }

      id = R.id.dialogLayout;
      // The include is found by its own ID; its inner views are then bound by
      // DialogApplyPermissionBinding.bind before the remaining lookups run.
      View dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }
      DialogApplyPermissionBinding binding_dialogLayout = DialogApplyPermissionBinding.bind(dialogLayout);

      id = R.id.pageDots;
      LinearLayout pageDots = ViewBindings.findChildViewById(rootView, id);
      if (pageDots == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the top of the layout.
      return new ActivityGeneralOnboardingScreenBinding((RelativeLayout) rootView, continueButton,
          dialogBackground, binding_dialogLayout, pageDots, pager);
    }
    // Reports only the first missing ID in lookup order, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
