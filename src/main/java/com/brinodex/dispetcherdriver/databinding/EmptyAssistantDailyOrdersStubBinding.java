/*
 * Binds the empty_assistant_daily_orders_stub layout alongside a Guideline, an ImageView and a
 * TextView. Its ConstraintLayout root is held twice, as rootView and as emptyDataLayout. inflate
 * inflates the layout and optionally attaches it before calling bind. bind casts the root, then
 * finds the three children in order and throws a NullPointerException naming the first id not
 * found.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class EmptyAssistantDailyOrdersStubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyDataLayout;

  /**
   * Guideline is a View subclass, so bind finds and requires it like the other children. Removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final TextView textView14;

  private EmptyAssistantDailyOrdersStubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyDataLayout, @NonNull Guideline guideline,
      @NonNull ImageView imageView26, @NonNull TextView textView14) {
    this.rootView = rootView;
    this.emptyDataLayout = emptyDataLayout;
    this.guideline = guideline;
    this.imageView26 = imageView26;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAssistantDailyOrdersStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAssistantDailyOrdersStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root comes back rather than the parent. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_assistant_daily_orders_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAssistantDailyOrdersStubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any id is set, so a wrong root type fails with ClassCastException
      // and never reaches the missing-id path. Java accepts id being unassigned at this point
      // because every break follows an assignment.
      ConstraintLayout emptyDataLayout = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // For example, if guideline is found but imageView26 is absent, id is R.id.imageView26 when
      // the break jumps to the throw, and textView14 is never searched.
      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and emptyDataLayout end up as the same object.
      return new EmptyAssistantDailyOrdersStubBinding((ConstraintLayout) rootView, emptyDataLayout,
          guideline, imageView26, textView14);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
