/*
 * Gives typed access to the views of advert_add_photo_layout and holds three bindable inputs: the
 * view model, the photo source and the photo's number. Each input is stored in a protected field
 * that its getter returns. The abstract setters are left to a concrete binding, which applies the
 * values to the views. The inflate overloads build the layout with or without a parent, and bind()
 * wraps a view already inflated from it; overloads without a component use DataBindingUtil's
 * default component.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.advert_board.viewmodel.PostAdvertViewModel;

/**
 * Binding for one photo tile of the post-advert form. photoNumber is the photo's index in the
 * view model's list, and a null photoSrc makes the tile the "add photo" tile.
 */
public abstract class AdvertAddPhotoLayoutBinding extends ViewDataBinding {
  /**
   * All seven view fields are plain views found in the layout; none is an included binding.
   */
  @NonNull
  public final ImageView advertImage;

  @NonNull
  public final ImageView advertImageStroke;

  @NonNull
  public final LinearLayout changeImageButtons;

  @NonNull
  public final ImageView changePhotoButton;

  @NonNull
  public final ImageView deletePhotoButton;

  @NonNull
  public final ProgressBar preloader;

  @NonNull
  public final TextView progressValue;

  @Bindable
  protected PostAdvertViewModel mViewModel;

  /**
   * Typed as Object, so the setter takes any kind of source; its use decides which kinds are
   * valid.
   */
  @Bindable
  protected Object mPhotoSrc;

  /**
   * A boxed Integer, so it stays null until a number is set.
   */
  @Bindable
  protected Integer mPhotoNumber;

  /**
   * Every view is assigned once here, so the public fields can stay final.
   */
  protected AdvertAddPhotoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView advertImage, ImageView advertImageStroke, LinearLayout changeImageButtons,
      ImageView changePhotoButton, ImageView deletePhotoButton, ProgressBar preloader,
      TextView progressValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertImage = advertImage;
    this.advertImageStroke = advertImageStroke;
    this.changeImageButtons = changeImageButtons;
    this.changePhotoButton = changePhotoButton;
    this.deletePhotoButton = deletePhotoButton;
    this.preloader = preloader;
    this.progressValue = progressValue;
  }

  /**
   * Abstract because the concrete binding must also mark the change and schedule a rebind after it
   * stores the value.
   */
  public abstract void setViewModel(@Nullable PostAdvertViewModel viewModel);

  @Nullable
  public PostAdvertViewModel getViewModel() {
    // Returns the last value given to setViewModel, or null before any call.
    return mViewModel;
  }

  /**
   * Implemented by the concrete binding, in the same way as setViewModel.
   */
  public abstract void setPhotoSrc(@Nullable Object photoSrc);

  @Nullable
  public Object getPhotoSrc() {
    // Returns the last source that was set, or null, which the tile treats as the add-photo case.
    return mPhotoSrc;
  }

  public abstract void setPhotoNumber(@Nullable Integer photoNumber);

  @Nullable
  public Integer getPhotoNumber() {
    // Returns null until setPhotoNumber is called.
    return mPhotoNumber;
  }

  @NonNull
  public static AdvertAddPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvertAddPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<AdvertAddPhotoLayoutBinding>inflateInternal(inflater, R.layout.advert_add_photo_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdvertAddPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvertAddPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the tile's root gets no container layout parameters.
    return ViewDataBinding.<AdvertAddPhotoLayoutBinding>inflateInternal(inflater, R.layout.advert_add_photo_layout, null, false, component);
  }

  public static AdvertAddPhotoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvertAddPhotoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that bind creates for this layout id from the given view.
    return (AdvertAddPhotoLayoutBinding)bind(component, view, R.layout.advert_add_photo_layout);
  }
}
