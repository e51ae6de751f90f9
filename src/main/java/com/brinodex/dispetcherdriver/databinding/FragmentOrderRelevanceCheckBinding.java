/*
 * Connects the fragment_order_relevance_check layout to typed fields for its root ConstraintLayout
 * and three child views. Both inflate overloads build the view tree and pass its root to bind,
 * which looks up each child by id and only then calls the private constructor. As a result, an
 * instance only exists when all three views were found. If a view is absent, binding stops with a
 * NullPointerException that names the missing resource.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.CircularProgressBarTimer;

public final class FragmentOrderRelevanceCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final CircularProgressBarTimer circularTimer;

  @NonNull
  public final TextView topText;

  private FragmentOrderRelevanceCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomText, @NonNull CircularProgressBarTimer circularTimer,
      @NonNull TextView topText) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.circularTimer = circularTimer;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderRelevanceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root is inflated without a parent to resolve its
    // layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderRelevanceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view manually afterwards, so bind receives the
    // layout's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_order_relevance_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderRelevanceCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.circularTimer;
      CircularProgressBarTimer circularTimer = ViewBindings.findChildViewById(rootView, id);
      if (circularTimer == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; if bind is given some other
      // view whose children all match, it fails here with a ClassCastException.
      return new FragmentOrderRelevanceCheckBinding((ConstraintLayout) rootView, bottomText,
          circularTimer, topText);
    }
    // At this point id still holds the lookup that failed, so the exception names that exact
    // resource rather than a generic error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
