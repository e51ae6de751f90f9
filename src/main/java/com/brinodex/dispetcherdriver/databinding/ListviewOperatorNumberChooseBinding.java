/*
 * Wraps a layout that is just one ListView, exposed both as the root and as listView1. inflate
 * creates it from the layout resource, optionally adds it to the parent, and passes it to bind,
 * which requires a non-null ListView root.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinodex.dispetcherdriver.R;

public final class ListviewOperatorNumberChooseBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView listView1;

  private ListviewOperatorNumberChooseBinding(@NonNull ListView rootView,
      @NonNull ListView listView1) {
    this.rootView = rootView;
    this.listView1 = listView1;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewOperatorNumberChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewOperatorNumberChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens in the next step and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.listview_operator_number_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewOperatorNumberChooseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: listView1 is the root itself, so both fields point to one view.
    ListView listView1 = (ListView) rootView;

    return new ListviewOperatorNumberChooseBinding((ListView) rootView, listView1);
  }
}
