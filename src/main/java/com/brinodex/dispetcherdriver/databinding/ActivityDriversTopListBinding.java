/*
 * Binds the views of the activity_drivers_top_list layout to typed fields, so an activity can
 * reach them without doing its own lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind finds ten child views by ID, wraps the included toolbar view in an
 * ApplicationToolbarBinding, and builds one holder. bind can also be called on a view inflated
 * elsewhere. The fields are final and set once in the private constructor, so a binding stays tied
 * to the view tree it was built from.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ActivityDriversTopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ApplicationToolbarBinding actionBar;

  @NonNull
  public final TextView currentDriverPosition;

  @NonNull
  public final TextView dgdf;

  @NonNull
  public final RecyclerView driverList;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout notParticipating;

  @NonNull
  public final LinearLayout placeInList;

  @NonNull
  public final TextView rules;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView31;

  /**
   * Private, so instances only come from bind, and bind calls it only after none of the ten
   * lookups returned null.
   */
  private ActivityDriversTopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ApplicationToolbarBinding actionBar, @NonNull TextView currentDriverPosition,
      @NonNull TextView dgdf, @NonNull RecyclerView driverList, @NonNull TextView header,
      @NonNull LinearLayout notParticipating, @NonNull LinearLayout placeInList,
      @NonNull TextView rules, @NonNull TextView textView29, @NonNull TextView textView31) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.currentDriverPosition = currentDriverPosition;
    this.dgdf = dgdf;
    this.driverList = driverList;
    this.header = header;
    this.notParticipating = notParticipating;
    this.placeInList = placeInList;
    this.rules = rules;
    this.textView29 = textView29;
    this.textView31 = textView31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriversTopListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriversTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved; attaching is done by hand below,
    // so a null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_drivers_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriversTopListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // holding the first view, in this order, that is missing.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so the view found under actionBar is wrapped in its own
      // binding before the remaining lookups run.
      ApplicationToolbarBinding binding_actionBar = ApplicationToolbarBinding.bind(actionBar);

      id = R.id.currentDriverPosition;
      TextView currentDriverPosition = ViewBindings.findChildViewById(rootView, id);
      if (currentDriverPosition == null) {
        break missingId;
      }

      id = R.id.dgdf;
      TextView dgdf = ViewBindings.findChildViewById(rootView, id);
      if (dgdf == null) {
        break missingId;
      }

      id = R.id.driverList;
      RecyclerView driverList = ViewBindings.findChildViewById(rootView, id);
      if (driverList == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.not_participating;
      LinearLayout notParticipating = ViewBindings.findChildViewById(rootView, id);
      if (notParticipating == null) {
        break missingId;
      }

      id = R.id.place_in_list;
      LinearLayout placeInList = ViewBindings.findChildViewById(rootView, id);
      if (placeInList == null) {
        break missingId;
      }

      id = R.id.rules;
      TextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new ActivityDriversTopListBinding((ConstraintLayout) rootView, binding_actionBar,
          currentDriverPosition, dgdf, driverList, header, notParticipating, placeInList, rules,
          textView29, textView31);
    }
    // Reached only through a break; getResourceName turns the ID into a name of the form
    // package:id/name, for example com.brinodex.dispetcherdriver:id/rules, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
