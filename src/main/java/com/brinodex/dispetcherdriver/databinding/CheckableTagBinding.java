/*
 * Wraps the checkable_tag layout, whose root is itself a CheckBox, so binding needs no child
 * lookups and cannot fail on a missing id.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinodex.dispetcherdriver.R;

public final class CheckableTagBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching for an id.
   */
  @NonNull
  public final CheckBox testTextTagId;

  private CheckableTagBinding(@NonNull CheckBox rootView, @NonNull CheckBox testTextTagId) {
    this.rootView = rootView;
    this.testTextTagId = testTextTagId;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it afterwards.
   */
  @NonNull
  public static CheckableTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkable_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableTagBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckBox throws ClassCastException here.
    CheckBox testTextTagId = (CheckBox) rootView;

    return new CheckableTagBinding((CheckBox) rootView, testTextTagId);
  }
}
