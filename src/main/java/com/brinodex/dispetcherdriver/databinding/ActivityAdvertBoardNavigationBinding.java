/*
 * Abstract data-binding class for the advert board navigation layout. It exposes two clickable
 * sections, one of which contains an image, plus a bindable AdvertBoardNavigationViewModel. A
 * generated subclass, not the code here, must implement setViewModel. The static inflate and bind
 * helpers all resolve to the data-binding library's calls for activity_advert_board_navigation.
 * Calls that leave the component unspecified pass DataBindingUtil's default component.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.advert_board.viewmodel.AdvertBoardNavigationViewModel;

public abstract class ActivityAdvertBoardNavigationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView QaAdvertsImage;

  @NonNull
  public final ConstraintLayout myAdverts;

  @NonNull
  public final ConstraintLayout qaAdverts;

  @Bindable
  protected AdvertBoardNavigationViewModel mViewModel;

  protected ActivityAdvertBoardNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView QaAdvertsImage, ConstraintLayout myAdverts,
      ConstraintLayout qaAdverts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.QaAdvertsImage = QaAdvertsImage;
    this.myAdverts = myAdverts;
    this.qaAdverts = qaAdverts;
  }

  /**
   * Takes null as well, so a caller can detach the model from the layout.
   */
  public abstract void setViewModel(@Nullable AdvertBoardNavigationViewModel viewModel);

  @Nullable
  public AdvertBoardNavigationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAdvertBoardNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attach flag is handed straight to the library, so root must be non-null when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertBoardNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding class is created by the library from the layout resource, not by a constructor
    // here.
    return ViewDataBinding.<ActivityAdvertBoardNavigationBinding>inflateInternal(inflater, R.layout.activity_advert_board_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdvertBoardNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertBoardNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: the parent is null and attach is false.
    return ViewDataBinding.<ActivityAdvertBoardNavigationBinding>inflateInternal(inflater, R.layout.activity_advert_board_navigation, null, false, component);
  }

  @NonNull
  public static ActivityAdvertBoardNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static ActivityAdvertBoardNavigationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns null per its annotation when the library produces no binding. The cast relies on the
    // view coming from the navigation layout.
    return (ActivityAdvertBoardNavigationBinding)bind(component, view, R.layout.activity_advert_board_navigation);
  }
}
