/*
 * Wraps the viewstub_technical_works layout, a LinearLayout with one text view; bind resolves that
 * text view and throws a NullPointerException naming its id when it is absent.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ViewstubTechnicalWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView technicalWorksText;

  private ViewstubTechnicalWorksBinding(@NonNull LinearLayout rootView,
      @NonNull TextView technicalWorksText) {
    this.rootView = rootView;
    this.technicalWorksText = technicalWorksText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubTechnicalWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubTechnicalWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to the parent only when attachToParent is true; a null parent then fails at addView.
    View root = inflater.inflate(R.layout.viewstub_technical_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubTechnicalWorksBinding bind(@NonNull View rootView) {
    // id holds the missing view's id when the block is left early
    int id;
    missingId: {
      // id is set before the lookup so the message below can name it.
      id = R.id.technicalWorksText;
      TextView technicalWorksText = ViewBindings.findChildViewById(rootView, id);
      if (technicalWorksText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewstubTechnicalWorksBinding((LinearLayout) rootView, technicalWorksText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when technicalWorksText was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
