/*
 * Gives typed access to the views of the document upload screen: title and subtitle texts, two
 * item rows with their groups, a loading group with its progress bar and text, and the bottom
 * layout's buttons. The layout is inflated through inflate and handed to bind, or an existing root
 * is passed straight to bind. bind resolves each view by id in a fixed order and returns an
 * instance only when all of them are present. If one is missing, it throws NullPointerException
 * naming that view's resource. Callers read the public fields directly, and getRoot gives the
 * ConstraintLayout to set as the content view.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ActivityUploadDocumentsBinding implements ViewBinding {
  /**
   * The root ConstraintLayout from the cast in bind, so bind throws ClassCastException when given
   * a root of another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final Button firstButton;

  /**
   * A ConstraintLayout Group is a helper, not a container. Setting its visibility applies that
   * visibility to each view it references, so the item rows can be shown or hidden as a unit.
   */
  @NonNull
  public final Group firstItemGroup;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  /**
   * Another Group, next to the separately bound progressBar and loadingText. Which views it
   * actually references is set in the layout file, not here.
   */
  @NonNull
  public final Group loading;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Group secondItemGroup;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final ImageView uploadedIcon;

  private ActivityUploadDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout constraintLayout3,
      @NonNull Button firstButton, @NonNull Group firstItemGroup, @NonNull ImageView image,
      @NonNull ImageView imageView41, @NonNull ImageView imageView42, @NonNull TextView item1,
      @NonNull TextView item2, @NonNull Group loading, @NonNull TextView loadingText,
      @NonNull ProgressBar progressBar, @NonNull Button saveButton,
      @NonNull Group secondItemGroup, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView type, @NonNull ImageView uploadedIcon) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.constraintLayout3 = constraintLayout3;
    this.firstButton = firstButton;
    this.firstItemGroup = firstItemGroup;
    this.image = image;
    this.imageView41 = imageView41;
    this.imageView42 = imageView42;
    this.item1 = item1;
    this.item2 = item2;
    this.loading = loading;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.secondItemGroup = secondItemGroup;
    this.subtitle = subtitle;
    this.title = title;
    this.type = type;
    this.uploadedIcon = uploadedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and attachToParent only decides whether addView runs, so
    // callers passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadDocumentsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Nineteen views are checked in turn, and any one of them being absent aborts the whole bind.
    // Nothing partly built escapes, because the constructor runs only at the end of the block.
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.firstItemGroup;
      Group firstItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstItemGroup == null) {
        break missingId;
      }

      // This id comes from the Mapbox library's R class, not the app's. The lookup therefore only
      // succeeds if the layout's view carries that same resource id.
      id = com.mapbox.maps.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.imageView42;
      ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.id.item1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.loading;
      Group loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.secondItemGroup;
      Group secondItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondItemGroup == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The resource id is uploaded_icon, while the field is uploadedIcon; a rename in the layout
      // must change this reference.
      id = R.id.uploaded_icon;
      ImageView uploadedIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadedIcon == null) {
        break missingId;
      }

      // All nineteen views reached this point non-null, matching the NonNull annotations on the
      // fields.
      return new ActivityUploadDocumentsBinding((ConstraintLayout) rootView, bottomLayout,
          constraintLayout3, firstButton, firstItemGroup, image, imageView41, imageView42, item1,
          item2, loading, loadingText, progressBar, saveButton, secondItemGroup, subtitle, title,
          type, uploadedIcon);
    }
    // For example, if the title view is absent, id holds R.id.title and the thrown message appends
    // its full resource name to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
