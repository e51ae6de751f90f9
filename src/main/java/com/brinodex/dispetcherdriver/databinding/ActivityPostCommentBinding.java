/*
 * Holds direct references to the views of activity_post_comment, each looked up once by id. bind
 * checks the required ids in a fixed order. The first one not found ends the labeled block and is
 * reported as a NullPointerException naming that resource; mainLayout is simply the root view
 * itself. inflate always creates the layout detached, adds it to the parent only when asked, and
 * then binds it. All fields are final and set once in the private constructor.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ActivityPostCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding over the included toolbar view, created while bind runs.
   */
  @NonNull
  public final ApplicationToolbarBinding actionBar;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final ImageView darkBackground;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView negativeButtonUnderLine;

  @NonNull
  public final ImageButton negativeCommentButton;

  @NonNull
  public final ImageView positiveButtonUnderLine;

  @NonNull
  public final ImageButton positiveCommentButton;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityPostCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ApplicationToolbarBinding actionBar, @NonNull Button button,
      @NonNull EditText commentEditText, @NonNull ImageView darkBackground,
      @NonNull FrameLayout frameLayout1, @NonNull RelativeLayout linearLayout2,
      @NonNull RelativeLayout mainLayout, @NonNull ImageView negativeButtonUnderLine,
      @NonNull ImageButton negativeCommentButton, @NonNull ImageView positiveButtonUnderLine,
      @NonNull ImageButton positiveCommentButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.button = button;
    this.commentEditText = commentEditText;
    this.darkBackground = darkBackground;
    this.frameLayout1 = frameLayout1;
    this.linearLayout2 = linearLayout2;
    this.mainLayout = mainLayout;
    this.negativeButtonUnderLine = negativeButtonUnderLine;
    this.negativeCommentButton = negativeCommentButton;
    this.positiveButtonUnderLine = positiveButtonUnderLine;
    this.positiveCommentButton = positiveCommentButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view manually, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostCommentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up so the failure path can name it after the block
    // exits.
    int id;
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Binding the toolbar can itself fail if its own views are missing.
      ApplicationToolbarBinding binding_actionBar = ApplicationToolbarBinding.bind(actionBar);

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.darkBackground;
      ImageView darkBackground = ViewBindings.findChildViewById(rootView, id);
      if (darkBackground == null) {
        break missingId;
      }

      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      RelativeLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view; the cast requires the root to be a
      // RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.negativeButtonUnderLine;
      ImageView negativeButtonUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (negativeButtonUnderLine == null) {
        break missingId;
      }

      id = R.id.negativeCommentButton;
      ImageButton negativeCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeCommentButton == null) {
        break missingId;
      }

      id = R.id.positiveButtonUnderLine;
      ImageView positiveButtonUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (positiveButtonUnderLine == null) {
        break missingId;
      }

      id = R.id.positiveCommentButton;
      ImageButton positiveCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveCommentButton == null) {
        break missingId;
      }

      return new ActivityPostCommentBinding((RelativeLayout) rootView, binding_actionBar, button,
          commentEditText, darkBackground, frameLayout1, linearLayout2, mainLayout,
          negativeButtonUnderLine, negativeCommentButton, positiveButtonUnderLine,
          positiveCommentButton);
    }
    // Turns the numeric id into its resource name so the exception message shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
