/*
 * Declares the data-binding class for the assistant cell layout. It holds final references to the
 * layout's child views and two bindable variables, an AssistantModel and an AssistantPresenter,
 * whose setters are abstract and left to a concrete subclass. Every static inflate and bind method
 * routes into ViewDataBinding's inflateInternal or bind with the cell_assistant layout id and a
 * binding component. Where no component is given, DataBindingUtil's default component is used. The
 * getters only return the protected fields, which stay null until something assigns them.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinodex.dispetcherdriver.AssistantModel;
import com.brinodex.dispetcherdriver.AssistantPresenter;
import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.WhiteButton;

public abstract class CellAssistantBinding extends ViewDataBinding {
  @NonNull
  public final ImageView androidImage;

  @NonNull
  public final ConstraintLayout assistant;

  @NonNull
  public final TextView availableForAndroidUsersBoldText;

  @NonNull
  public final TextView availableForAndroidUsersLightText;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout dailyOrders;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final ImageView imageView377;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView45;

  @NonNull
  public final ImageView imageView47;

  @NonNull
  public final ConstraintLayout invite;

  @NonNull
  public final WhiteButton inviteAssistantButton;

  @NonNull
  public final ImageView inviteSentImage;

  @NonNull
  public final TextView logistLogo;

  @NonNull
  public final ConstraintLayout pendingInvite;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView sendedText;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final View view;

  /**
   * Read by getAssistant; protected, so it can be assigned from subclasses and this package, and
   * null until then.
   */
  @Bindable
  protected AssistantModel mAssistant;

  @Bindable
  protected AssistantPresenter mPresenter;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable local fields it tracks
   * for this layout. The view arguments are stored as given, with no null checks in this
   * constructor.
   */
  protected CellAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView androidImage, ConstraintLayout assistant,
      TextView availableForAndroidUsersBoldText, TextView availableForAndroidUsersLightText,
      CardView card, ConstraintLayout dailyOrders, ImageView helpIcon, ImageView imageView37,
      ImageView imageView377, ImageView imageView44, ImageView imageView45, ImageView imageView47,
      ConstraintLayout invite, WhiteButton inviteAssistantButton, ImageView inviteSentImage,
      TextView logistLogo, ConstraintLayout pendingInvite, TextView phone, TextView sendedText,
      TextView textView38, TextView textView54, TextView textView55, TextView textView56,
      TextView textView58, TextView textView67, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.androidImage = androidImage;
    this.assistant = assistant;
    this.availableForAndroidUsersBoldText = availableForAndroidUsersBoldText;
    this.availableForAndroidUsersLightText = availableForAndroidUsersLightText;
    this.card = card;
    this.dailyOrders = dailyOrders;
    this.helpIcon = helpIcon;
    this.imageView37 = imageView37;
    this.imageView377 = imageView377;
    this.imageView44 = imageView44;
    this.imageView45 = imageView45;
    this.imageView47 = imageView47;
    this.invite = invite;
    this.inviteAssistantButton = inviteAssistantButton;
    this.inviteSentImage = inviteSentImage;
    this.logistLogo = logistLogo;
    this.pendingInvite = pendingInvite;
    this.phone = phone;
    this.sendedText = sendedText;
    this.textView38 = textView38;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.textView58 = textView58;
    this.textView67 = textView67;
    this.view = view;
  }

  /**
   * Abstract here, so what setting the model does is defined by the concrete subclass;
   * getAssistant only reads mAssistant.
   */
  public abstract void setAssistant(@Nullable AssistantModel assistant);

  @Nullable
  public AssistantModel getAssistant() {
    return mAssistant;
  }

  public abstract void setPresenter(@Nullable AssistantPresenter presenter);

  @Nullable
  public AssistantPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CellAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as calling the deprecated overload below with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes in this package, attaching to the parent is handed to
    // inflateInternal together with the parent instead of being done by hand.
    return ViewDataBinding.<CellAssistantBinding>inflateInternal(inflater, R.layout.cell_assistant, parent, attachToParent, component);
  }

  @NonNull
  public static CellAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellAssistantBinding>inflateInternal(inflater, R.layout.cell_assistant, null, false, component);
  }

  public static CellAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cell_assistant layout; the base bind result is cast to this
    // type.
    return (CellAssistantBinding)bind(component, view, R.layout.cell_assistant);
  }
}
