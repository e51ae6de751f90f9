/*
 * Gives typed access to the post-advert screen's layout: it exposes each view that the layout ties
 * to a field, plus two bindable variables, a title string and a PostAdvertViewModel. The setters
 * for those variables are abstract, so a subclass decides how a new value reaches the views. Every
 * static inflate and bind method resolves to R.layout.activity_post_advert. Those without a
 * component argument fill in DataBindingUtil's default component, so callers get a binding whose
 * views are already looked up. The getters return whatever the subclass last stored in mTitle and
 * mViewModel.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.advert_board.viewmodel.PostAdvertViewModel;
import com.brinodex.dispetcherdriver.custom_ui_elements.ButtonWithPreloader;
import com.brinodex.dispetcherdriver.custom_ui_elements.CustomEditText;
import com.brinodex.dispetcherdriver.custom_ui_elements.SeparableIntegerEditText;

public abstract class ActivityPostAdvertBinding extends ViewDataBinding {

  /**
   * Nested binding for the tag layout, so its own views are reached through this object rather
   * than as plain views.
   */
  public final TagFlexibleLayoutBinding categoryTags;

  public final LinearLayout container;

  public final CustomEditText city;

  public final TextView inputCurrency;

  public final RelativeLayout inputCurrencyContainer;

  public final TextView inputCurrencyLabel;

  public final SeparableIntegerEditText inputPrice;

  public final FlexboxLayout photosLayout;

  public final ButtonWithPreloader postButton;

  public final LinearLayout root;

  /**
   * Toolbar
   */
  public final ApplicationToolbarMvvmBinding toolBar;

  public final ImageView transportTypeListArrow;

  public final ScrollView veiw1;

  /**
   * Written by the subclass's setTitle and read back by getTitle; it stays null until a title is
   * set.
   */
  @Bindable
  protected String mTitle;

  /**
   * Holds the screen's view model for the subclass to read when it refreshes views; getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected PostAdvertViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable slots to track for this
   * binding; the view arguments are stored as-is, in the order the subclass's view lookup supplies
   * them.
   */
  protected ActivityPostAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagFlexibleLayoutBinding categoryTags, CustomEditText city, LinearLayout container,
      TextView inputCurrency, RelativeLayout inputCurrencyContainer,
      TextView inputCurrencyLabel, SeparableIntegerEditText inputPrice,
      FlexboxLayout photosLayout, ButtonWithPreloader postButton, LinearLayout root,
      ApplicationToolbarMvvmBinding toolBar, ImageView transportTypeListArrow,
      ScrollView veiw1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTags = categoryTags;
    this.city = city;
    this.container = container;
    this.inputCurrency = inputCurrency;
    this.inputCurrencyContainer = inputCurrencyContainer;
    this.inputCurrencyLabel = inputCurrencyLabel;
    this.inputPrice = inputPrice;
    this.photosLayout = photosLayout;
    this.postButton = postButton;
    this.root = root;
    this.toolBar = toolBar;
    this.transportTypeListArrow = transportTypeListArrow;
    this.veiw1 = veiw1;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setViewModel(@Nullable PostAdvertViewModel viewModel);

  @Nullable
  public PostAdvertViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout, optionally into root, and passes the given component through to the base
   * class's inflation.
   */
  @Deprecated
  public static ActivityPostAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPostAdvertBinding>inflateInternal(inflater, R.layout.activity_post_advert, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, so the layout is inflated with no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form but always with a null parent and attachToRoot false.
   */
  @Deprecated
  public static ActivityPostAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPostAdvertBinding>inflateInternal(inflater, R.layout.activity_post_advert, null, false, component);
  }

  @NonNull
  public static ActivityPostAdvertBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostAdvertBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the view; the cast assumes that
    // view came from activity_post_advert.
    return (ActivityPostAdvertBinding)bind(component, view, R.layout.activity_post_advert);
  }
}
