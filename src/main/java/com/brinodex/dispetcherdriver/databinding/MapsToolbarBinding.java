/*
 * Binds a toolbar layout: the Toolbar root holds a back button, a chooseType container and five
 * ImageViews named disassemble, food, fuel, parking and repair. inflate builds it from
 * maps_toolbar, optionally adds it to a parent, and hands the root to bind. bind looks up the
 * seven children in a fixed order, stops at the first absent one and throws with that id's
 * resource name. When all seven are present it returns a binding whose toolbar field is the root
 * itself.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class MapsToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout chooseType;

  @NonNull
  public final ImageView disassemble;

  @NonNull
  public final ImageView food;

  @NonNull
  public final ImageView fuel;

  @NonNull
  public final ImageView parking;

  @NonNull
  public final ImageView repair;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final Toolbar toolbar;

  private MapsToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout chooseType, @NonNull ImageView disassemble, @NonNull ImageView food,
      @NonNull ImageView fuel, @NonNull ImageView parking, @NonNull ImageView repair,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chooseType = chooseType;
    this.disassemble = disassemble;
    this.food = food;
    this.fuel = fuel;
    this.parking = parking;
    this.repair = repair;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MapsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the Toolbar's layout params only; it is added below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.maps_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapsToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still names the child not found; a
    // layout lacking fuel fails on fuel even though back_button, chooseType, disassemble and food
    // were found.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chooseType;
      LinearLayout chooseType = ViewBindings.findChildViewById(rootView, id);
      if (chooseType == null) {
        break missingId;
      }

      id = R.id.disassemble;
      ImageView disassemble = ViewBindings.findChildViewById(rootView, id);
      if (disassemble == null) {
        break missingId;
      }

      id = R.id.food;
      ImageView food = ViewBindings.findChildViewById(rootView, id);
      if (food == null) {
        break missingId;
      }

      id = R.id.fuel;
      ImageView fuel = ViewBindings.findChildViewById(rootView, id);
      if (fuel == null) {
        break missingId;
      }

      id = R.id.parking;
      ImageView parking = ViewBindings.findChildViewById(rootView, id);
      if (parking == null) {
        break missingId;
      }

      id = R.id.repair;
      ImageView repair = ViewBindings.findChildViewById(rootView, id);
      if (repair == null) {
        break missingId;
      }

      // No lookup for the toolbar: it is the root cast, and a non-Toolbar root throws
      // ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new MapsToolbarBinding((Toolbar) rootView, backButton, chooseType, disassemble, food,
          fuel, parking, repair, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the qualified name of the missing id for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
