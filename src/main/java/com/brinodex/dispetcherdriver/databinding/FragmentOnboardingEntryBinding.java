/*
 * Gives typed, non-null access to the six child views of the fragment_onboarding_entry layout and
 * to its ConstraintLayout root. inflate optionally attaches the inflated root to a parent and then
 * calls bind. bind finds each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class FragmentOnboardingEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * guideline and guideline2 are ConstraintLayout Guidelines, which position other views and draw
   * nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView onboardingEntryBackground;

  @NonNull
  public final ImageView onboardingEntryBackgroundNoScale;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all six views already found.
   */
  private FragmentOnboardingEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull ImageView onboardingEntryBackground,
      @NonNull ImageView onboardingEntryBackgroundNoScale, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.onboardingEntryBackground = onboardingEntryBackground;
    this.onboardingEntryBackgroundNoScale = onboardingEntryBackgroundNoScale;
    this.title = title;
  }

  /**
   * Returns the root typed as ConstraintLayout instead of the plain View declared by the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingEntryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block, skipping the return, with id left on the view that
    // was missing.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.onboardingEntryBackground;
      ImageView onboardingEntryBackground = ViewBindings.findChildViewById(rootView, id);
      if (onboardingEntryBackground == null) {
        break missingId;
      }

      id = R.id.onboardingEntryBackgroundNoScale;
      ImageView onboardingEntryBackgroundNoScale = ViewBindings.findChildViewById(rootView, id);
      if (onboardingEntryBackgroundNoScale == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass; a root of another type
      // throws ClassCastException.
      return new FragmentOnboardingEntryBinding((ConstraintLayout) rootView, description, guideline,
          guideline2, onboardingEntryBackground, onboardingEntryBackgroundNoScale, title);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in id/title
    // when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
