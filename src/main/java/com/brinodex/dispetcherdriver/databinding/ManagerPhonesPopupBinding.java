/*
 * Binds a popup layout whose LinearLayout root contains a ListViewMaxHeight with id list_view.
 * inflate builds the layout, optionally attaches it to the given parent, and calls bind. bind
 * finds that child by id and throws a NullPointerException naming the resource if it is absent.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.ListViewMaxHeight;

public final class ManagerPhonesPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewMaxHeight listView;

  private ManagerPhonesPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewMaxHeight listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagerPhonesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagerPhonesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; requesting attachment with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.manager_phones_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagerPhonesPopupBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup skip to the error path with id still set to the id
    // that was missing.
    missingId: {
      id = R.id.list_view;
      ListViewMaxHeight listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here.
      return new ManagerPhonesPopupBinding((LinearLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
