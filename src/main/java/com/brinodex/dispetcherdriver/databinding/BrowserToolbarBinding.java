/*
 * Binds the browser_toolbar layout, whose root is a Toolbar, to typed fields for an action button,
 * two title texts and an inner RelativeLayout. inflate builds the tree and bind looks up the three
 * children by id. bind stops with a NullPointerException naming the first id it cannot find.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class BrowserToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView secondTitle;

  /**
   * Refers to the same object as the private rootView, so toolbarCurrentOrder and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final Toolbar toolbarCurrentOrder;

  @NonNull
  public final RelativeLayout toolbarLayout;

  private BrowserToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageButton actionButton,
      @NonNull TextView firstTitle, @NonNull TextView secondTitle,
      @NonNull Toolbar toolbarCurrentOrder, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.toolbarCurrentOrder = toolbarCurrentOrder;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.browser_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // The id is action_button in the layout but actionButton in Java, so a rename on the layout
      // side must be matched here.
      id = R.id.action_button;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.firstTitle;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.secondTitle;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById only searches below rootView; the root itself is
      // taken by a cast, which throws ClassCastException for any other root type before
      // toolbarLayout is checked.
      Toolbar toolbarCurrentOrder = (Toolbar) rootView;

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new BrowserToolbarBinding((Toolbar) rootView, actionButton, firstTitle, secondTitle,
          toolbarCurrentOrder, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
