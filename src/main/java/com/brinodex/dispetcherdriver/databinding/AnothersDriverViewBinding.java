/*
 * Binds the anothers_driver_view layout, a ConstraintLayout holding two image views and five text
 * views, to typed fields. The inflate overloads create the layout and delegate to bind, which also
 * accepts a tree inflated elsewhere. bind looks up each child by id in a fixed order and builds
 * the object through the private constructor. The first child that cannot be found ends binding
 * with a NullPointerException carrying its resource name.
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

public final class AnothersDriverViewBinding implements ViewBinding {
  /**
   * No public field aliases the root in this binding, so getRoot is the only way to reach the
   * container itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final TextView dimensions;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView phone2;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView transport;

  /**
   * Stores the eight references unchanged; reached only from bind once all seven lookups have
   * returned non-null views.
   */
  private AnothersDriverViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callIcon, @NonNull TextView dimensions, @NonNull ImageView imageView40,
      @NonNull TextView name2, @NonNull TextView phone2, @NonNull TextView textView65,
      @NonNull TextView transport) {
    this.rootView = rootView;
    this.callIcon = callIcon;
    this.dimensions = dimensions;
    this.imageView40 = imageView40;
    this.name2 = name2;
    this.phone2 = phone2;
    this.textView65 = textView65;
    this.transport = transport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnothersDriverViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnothersDriverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so LayoutParams still come from parent, then adds the
    // root only when asked; a null parent combined with true throws at addView.
    View root = inflater.inflate(R.layout.anothers_driver_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnothersDriverViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned just before its lookup and the block is left on the first null, so id
    // holds the id of the missing view when the code below runs.
    missingId: {
      id = R.id.callIcon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.dimensions;
      TextView dimensions = ViewBindings.findChildViewById(rootView, id);
      if (dimensions == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.phone2;
      TextView phone2 = ViewBindings.findChildViewById(rootView, id);
      if (phone2 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.transport;
      TextView transport = ViewBindings.findChildViewById(rootView, id);
      if (transport == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed, so a root that is not a
      // ConstraintLayout but has every child fails with a ClassCastException instead of the
      // missing-view exception.
      return new AnothersDriverViewBinding((ConstraintLayout) rootView, callIcon, dimensions,
          imageView40, name2, phone2, textView65, transport);
    }
    // Turns the numeric id left in id into its package-qualified name; for example, a missing
    // phone2 produces a message ending in ":id/phone2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
