/*
 * Binds the button_to_reverse_trips layout: a ConstraintLayout root with an arrow image, a text
 * label and a view named reverseTripsShine. The inflate overloads create the tree and call bind.
 * bind finds the three children by id in order and throws a NullPointerException naming the first
 * one missing.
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

public final class ButtonToReverseTripsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView reverseArrows;

  /**
   * Typed as plain View, so bind accepts any view class under this id and only checks that it is
   * present.
   */
  @NonNull
  public final View reverseTripsShine;

  @NonNull
  public final TextView reverseTripsText;

  private ButtonToReverseTripsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView reverseArrows, @NonNull View reverseTripsShine,
      @NonNull TextView reverseTripsText) {
    this.rootView = rootView;
    this.reverseArrows = reverseArrows;
    this.reverseTripsShine = reverseTripsShine;
    this.reverseTripsText = reverseTripsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonToReverseTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonToReverseTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that inflate returns the layout root, not the parent;
    // with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.button_to_reverse_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonToReverseTripsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.reverseArrows;
      ImageView reverseArrows = ViewBindings.findChildViewById(rootView, id);
      if (reverseArrows == null) {
        break missingId;
      }

      id = R.id.reverseTripsShine;
      View reverseTripsShine = ViewBindings.findChildViewById(rootView, id);
      if (reverseTripsShine == null) {
        break missingId;
      }

      id = R.id.reverseTripsText;
      TextView reverseTripsText = ViewBindings.findChildViewById(rootView, id);
      if (reverseTripsText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; with any other root type all three lookups can
      // succeed and this cast still throws ClassCastException.
      return new ButtonToReverseTripsBinding((ConstraintLayout) rootView, reverseArrows,
          reverseTripsShine, reverseTripsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
