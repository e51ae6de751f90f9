/*
 * Binds the five ViewStubs that a merge layout adds to an existing container. Because the layout
 * has no root of its own, inflate requires a parent, inflates the layout straight into it, and
 * then binds the parent itself, so getRoot returns that container. bind finds each stub by id in a
 * fixed order and throws a NullPointerException naming the first missing id.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class MergeTileMenuViewStubsBinding implements ViewBinding {
  /**
   * For this binding the root is the container the stubs were merged into, not a view from the
   * layout file.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewStub confirmFilterRelevanceViewStub;

  @NonNull
  public final ViewStub noOrdersMessageLayoutViewStub;

  @NonNull
  public final ViewStub offLineViewStub;

  @NonNull
  public final ViewStub partialRegistrationViewStub;

  @NonNull
  public final ViewStub technicalWorksViewStub;

  private MergeTileMenuViewStubsBinding(@NonNull View rootView,
      @NonNull ViewStub confirmFilterRelevanceViewStub,
      @NonNull ViewStub noOrdersMessageLayoutViewStub, @NonNull ViewStub offLineViewStub,
      @NonNull ViewStub partialRegistrationViewStub, @NonNull ViewStub technicalWorksViewStub) {
    this.rootView = rootView;
    this.confirmFilterRelevanceViewStub = confirmFilterRelevanceViewStub;
    this.noOrdersMessageLayoutViewStub = noOrdersMessageLayoutViewStub;
    this.offLineViewStub = offLineViewStub;
    this.partialRegistrationViewStub = partialRegistrationViewStub;
    this.technicalWorksViewStub = technicalWorksViewStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeTileMenuViewStubsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent to receive its children, so null is
    // rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate always attaches the merged children to parent; there is no
    // attach-or-not choice as in the other bindings.
    inflater.inflate(R.layout.merge_tile_menu_view_stubs, parent);
    // Binding the parent works because the stubs are now inside it.
    return bind(parent);
  }

  @NonNull
  public static MergeTileMenuViewStubsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error path can name the stub not found, for example
    // offLineViewStub when the first two stubs were present.
    missingId: {
      id = R.id.confirmFilterRelevanceViewStub;
      ViewStub confirmFilterRelevanceViewStub = ViewBindings.findChildViewById(rootView, id);
      if (confirmFilterRelevanceViewStub == null) {
        break missingId;
      }

      id = R.id.noOrdersMessageLayoutViewStub;
      ViewStub noOrdersMessageLayoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersMessageLayoutViewStub == null) {
        break missingId;
      }

      id = R.id.offLineViewStub;
      ViewStub offLineViewStub = ViewBindings.findChildViewById(rootView, id);
      if (offLineViewStub == null) {
        break missingId;
      }

      id = R.id.partialRegistrationViewStub;
      ViewStub partialRegistrationViewStub = ViewBindings.findChildViewById(rootView, id);
      if (partialRegistrationViewStub == null) {
        break missingId;
      }

      id = R.id.technicalWorksViewStub;
      ViewStub technicalWorksViewStub = ViewBindings.findChildViewById(rootView, id);
      if (technicalWorksViewStub == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type is accepted.
      return new MergeTileMenuViewStubsBinding(rootView, confirmFilterRelevanceViewStub,
          noOrdersMessageLayoutViewStub, offLineViewStub, partialRegistrationViewStub,
          technicalWorksViewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
