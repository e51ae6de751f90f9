/*
 * Collects typed references to the views of the commissions screen: a toolbar, a commission row
 * with a label and percentage text, a list, a progress bar and a scroll view. inflate builds
 * R.layout.activity_commissions_screen and passes its root to bind. bind looks each id up in order
 * and returns a complete instance, or throws naming the first id it could not find. deviceLayout
 * is not looked up at all: it is the root view itself, so it and getRoot refer to the same object.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ActivityCommissionsScreenBinding implements ViewBinding {
  /**
   * The same object as deviceLayout; both are set from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ApplicationToolbarBinding actionBar;

  @NonNull
  public final RelativeLayout comissionCell;

  @NonNull
  public final TextView comissionLabel;

  /**
   * Always identical to the root view, not a separate child, so changes made to it apply to the
   * whole screen.
   */
  @NonNull
  public final RelativeLayout deviceLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView percentTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  private ActivityCommissionsScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ApplicationToolbarBinding actionBar, @NonNull RelativeLayout comissionCell,
      @NonNull TextView comissionLabel, @NonNull RelativeLayout deviceLayout,
      @NonNull ListView listView, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout mainView, @NonNull TextView percentTextView,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView2,
      @NonNull TextView textView42, @NonNull TextView textView43) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.comissionCell = comissionCell;
    this.comissionLabel = comissionLabel;
    this.deviceLayout = deviceLayout;
    this.listView = listView;
    this.mainLayout = mainLayout;
    this.mainView = mainView;
    this.percentTextView = percentTextView;
    this.progressBar = progressBar;
    this.scrollView2 = scrollView2;
    this.textView42 = textView42;
    this.textView43 = textView43;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent, because attach is false here; attaching happens
    // below only when requested.
    View root = inflater.inflate(R.layout.activity_commissions_screen, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null lookup leaves id set to that view's resource id, and the message is built from it;
   * later views are not checked.
   */
  @NonNull
  public static ActivityCommissionsScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // ApplicationToolbarBinding.bind resolves the toolbar layout's own children and may throw
      // for them itself.
      ApplicationToolbarBinding binding_actionBar = ApplicationToolbarBinding.bind(actionBar);

      id = R.id.comissionCell;
      RelativeLayout comissionCell = ViewBindings.findChildViewById(rootView, id);
      if (comissionCell == null) {
        break missingId;
      }

      id = R.id.comissionLabel;
      TextView comissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (comissionLabel == null) {
        break missingId;
      }

      // Taken by cast instead of lookup, because findChildViewById searches only the children of
      // rootView and would not match rootView itself. id is not changed here, so a later miss
      // still reports the later view's id.
      RelativeLayout deviceLayout = (RelativeLayout) rootView;

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainView;
      RelativeLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.percentTextView;
      TextView percentTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as deviceLayout. Both casts need the
      // root to be a RelativeLayout.
      return new ActivityCommissionsScreenBinding((RelativeLayout) rootView, binding_actionBar,
          comissionCell, comissionLabel, deviceLayout, listView, mainLayout, mainView,
          percentTextView, progressBar, scrollView2, textView42, textView43);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
