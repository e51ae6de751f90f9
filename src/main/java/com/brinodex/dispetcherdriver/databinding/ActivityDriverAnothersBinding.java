/*
 * Declares the data binding for the activity_driver_anothers layout. It exposes typed fields for a
 * nested toolbar binding, an empty-state layout, an image, a RecyclerView and three text views.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, while bind
 * attaches to a view that is already inflated. A concrete subclass supplies the actual binding
 * logic.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodex.dispetcherdriver.R;

public abstract class ActivityDriverAnothersBinding extends ViewDataBinding {
  @NonNull
  public final ApplicationToolbarBinding actionBar;

  @NonNull
  public final ConstraintLayout emptyDataLayout;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView suggestionsCount;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView70;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. The view
   * arguments are stored as they are and must not be null.
   */
  protected ActivityDriverAnothersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ApplicationToolbarBinding actionBar, ConstraintLayout emptyDataLayout, ImageView imageView21,
      RecyclerView recyclerView, TextView suggestionsCount, TextView textView61,
      TextView textView70) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.emptyDataLayout = emptyDataLayout;
    this.imageView21 = imageView21;
    this.recyclerView = recyclerView;
    this.suggestionsCount = suggestionsCount;
    this.textView61 = textView61;
    this.textView70 = textView70;
  }

  @NonNull
  public static ActivityDriverAnothersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component that DataBindingUtil has registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverAnothersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_driver_anothers and returns its binding. The caller must accept the result
    // as this type, because the layout id fixes the binding class.
    return ViewDataBinding.<ActivityDriverAnothersBinding>inflateInternal(inflater, R.layout.activity_driver_anothers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDriverAnothersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverAnothersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDriverAnothersBinding>inflateInternal(inflater, R.layout.activity_driver_anothers, null, false, component);
  }

  public static ActivityDriverAnothersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDriverAnothersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_driver_anothers layout for the cast to this type to
    // hold.
    return (ActivityDriverAnothersBinding)bind(component, view, R.layout.activity_driver_anothers);
  }
}
