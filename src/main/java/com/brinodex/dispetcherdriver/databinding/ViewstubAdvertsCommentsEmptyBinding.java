/*
 * Gives typed access to the three views of the viewstub_adverts_comments_empty layout, a header, a
 * body text and an image. The inflate overloads inflate that layout unattached, optionally add it
 * to the given parent by hand, and hand the root to bind. bind checks each id in turn and throws
 * with the resource name of the first missing one, so a returned binding has all three views.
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

/**
 * Immutable holder; fields are set only through the private constructor called from bind.
 */
public final class ViewstubAdvertsCommentsEmptyBinding implements ViewBinding {
  /**
   * Layout root, which bind casts to ConstraintLayout; any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noAdvertsBody;

  @NonNull
  public final TextView noAdvertsHeader;

  @NonNull
  public final ImageView noAdvertsStubImage;

  private ViewstubAdvertsCommentsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noAdvertsBody, @NonNull TextView noAdvertsHeader,
      @NonNull ImageView noAdvertsStubImage) {
    this.rootView = rootView;
    this.noAdvertsBody = noAdvertsBody;
    this.noAdvertsHeader = noAdvertsHeader;
    this.noAdvertsStubImage = noAdvertsStubImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubAdvertsCommentsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubAdvertsCommentsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.viewstub_adverts_comments_empty, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubAdvertsCommentsEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run body, header, image; the first null one breaks out of this block with id still
    // holding its id.
    missingId: {
      id = R.id.noAdvertsBody;
      TextView noAdvertsBody = ViewBindings.findChildViewById(rootView, id);
      if (noAdvertsBody == null) {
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

      return new ViewstubAdvertsCommentsEmptyBinding((ConstraintLayout) rootView, noAdvertsBody,
          noAdvertsHeader, noAdvertsStubImage);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
