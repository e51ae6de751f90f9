/*
 * Gives typed access to the four views of the viewstub_adverts_own_empty layout: header, body,
 * image and a Button. The inflate overloads inflate the layout without attaching, optionally add
 * it to the parent, and call bind on the root. bind resolves each id in a fixed order and returns
 * a binding only when all four exist, otherwise it throws naming the first missing id.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

/**
 * Fields are final and set once through the private constructor used by bind.
 */
public final class ViewstubAdvertsOwnEmptyBinding implements ViewBinding {
  /**
   * Layout root, which bind casts to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noAdvertsBody;

  /**
   * Must be a Button or a subclass in the layout, or bind throws ClassCastException when assigning
   * it.
   */
  @NonNull
  public final Button noAdvertsButton;

  @NonNull
  public final TextView noAdvertsHeader;

  @NonNull
  public final ImageView noAdvertsStubImage;

  private ViewstubAdvertsOwnEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noAdvertsBody, @NonNull Button noAdvertsButton,
      @NonNull TextView noAdvertsHeader, @NonNull ImageView noAdvertsStubImage) {
    this.rootView = rootView;
    this.noAdvertsBody = noAdvertsBody;
    this.noAdvertsButton = noAdvertsButton;
    this.noAdvertsHeader = noAdvertsHeader;
    this.noAdvertsStubImage = noAdvertsStubImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubAdvertsOwnEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is unattached and its XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubAdvertsOwnEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the layout itself, which bind requires.
    View root = inflater.inflate(R.layout.viewstub_adverts_own_empty, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubAdvertsOwnEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go body, button, header, image; a null result exits this block with id naming the
    // missing view.
    missingId: {
      id = R.id.noAdvertsBody;
      TextView noAdvertsBody = ViewBindings.findChildViewById(rootView, id);
      if (noAdvertsBody == null) {
        break missingId;
      }

      id = R.id.noAdvertsButton;
      Button noAdvertsButton = ViewBindings.findChildViewById(rootView, id);
      if (noAdvertsButton == null) {
        break missingId;
      }

      id = R.id.noAdvertsHeader;
      TextView noAdvertsHeader = ViewBindings.findChildViewById(rootView, id);
      if (noAdvertsHeader == null) {
        break missingId;
      }

      id = R.id.noAdvertsStubImage;
      ImageView noAdvertsStubImage = ViewBindings.findChildViewById(rootView, id);
      if (noAdvertsStubImage == null) {
        break missingId;
      }

      // All four views were found; the root is cast for the ConstraintLayout field.
      return new ViewstubAdvertsOwnEmptyBinding((ConstraintLayout) rootView, noAdvertsBody,
          noAdvertsButton, noAdvertsHeader, noAdvertsStubImage);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
