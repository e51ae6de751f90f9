/*
 * Holds typed references to the views of the order executor info layout, so callers can reach them
 * without their own id lookups. inflate builds R.layout.layout_order_executor_info and passes its
 * root to bind. bind resolves seven child views by id and stops at the first one it cannot find,
 * throwing with that id's resource name. A binding is created only after every lookup has
 * succeeded, which is why each field may be treated as non-null.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class LayoutOrderExecutorInfoBinding implements ViewBinding {
  /**
   * bind casts the root it is given to ConstraintLayout only when it builds the instance, after
   * all seven lookups, so a root of another type fails with ClassCastException only when every
   * child is present.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references together, so
   * changing this one shows or hides several executor views in one call.
   */
  @NonNull
  public final Group orderExecutorGroup;

  @NonNull
  public final Group orderExecutorPersonalDataGroup;

  @NonNull
  public final TextView orderExecutorTransport;

  @NonNull
  public final View orderExecutorTransportBackground;

  @NonNull
  public final ImageView orderExecutorTransportCallButton;

  @NonNull
  public final TextView orderExecutorTransportName;

  @NonNull
  public final TextView orderExecutorTransportPhone;

  /**
   * Private so that instances come only from bind, which calls this only once every lookup has
   * returned non-null.
   */
  private LayoutOrderExecutorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group orderExecutorGroup, @NonNull Group orderExecutorPersonalDataGroup,
      @NonNull TextView orderExecutorTransport, @NonNull View orderExecutorTransportBackground,
      @NonNull ImageView orderExecutorTransportCallButton,
      @NonNull TextView orderExecutorTransportName, @NonNull TextView orderExecutorTransportPhone) {
    this.rootView = rootView;
    this.orderExecutorGroup = orderExecutorGroup;
    this.orderExecutorPersonalDataGroup = orderExecutorPersonalDataGroup;
    this.orderExecutorTransport = orderExecutorTransport;
    this.orderExecutorTransportBackground = orderExecutorTransportBackground;
    this.orderExecutorTransportCallButton = orderExecutorTransportCallButton;
    this.orderExecutorTransportName = orderExecutorTransportName;
    this.orderExecutorTransportPhone = orderExecutorTransportPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderExecutorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderExecutorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build LayoutParams that fit
    // parent for the root's layout attributes, and it returns the inflated root rather than
    // parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.layout_order_executor_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view below rootView in field order; any failed lookup breaks out of the
   * labeled block to the single throw, with id still holding the id that failed. For example, if
   * orderExecutorTransport is absent, the first two lookups succeed, id is left at
   * R.id.orderExecutorTransport, and the message ends with a name in the form
   * package:id/orderExecutorTransport.
   */
  @NonNull
  public static LayoutOrderExecutorInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.orderExecutorGroup;
      Group orderExecutorGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderExecutorGroup == null) {
        break missingId;
      }

      id = R.id.orderExecutorPersonalDataGroup;
      Group orderExecutorPersonalDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderExecutorPersonalDataGroup == null) {
        break missingId;
      }

      id = R.id.orderExecutorTransport;
      TextView orderExecutorTransport = ViewBindings.findChildViewById(rootView, id);
      if (orderExecutorTransport == null) {
        break missingId;
      }

      id = R.id.orderExecutorTransportBackground;
      View orderExecutorTransportBackground = ViewBindings.findChildViewById(rootView, id);
      if (orderExecutorTransportBackground == null) {
        break missingId;
      }

      id = R.id.orderExecutorTransportCallButton;
      ImageView orderExecutorTransportCallButton = ViewBindings.findChildViewById(rootView, id);
      if (orderExecutorTransportCallButton == null) {
        break missingId;
      }

      id = R.id.orderExecutorTransportName;
      TextView orderExecutorTransportName = ViewBindings.findChildViewById(rootView, id);
      if (orderExecutorTransportName == null) {
        break missingId;
      }

      id = R.id.orderExecutorTransportPhone;
      TextView orderExecutorTransportPhone = ViewBindings.findChildViewById(rootView, id);
      if (orderExecutorTransportPhone == null) {
        break missingId;
      }

      return new LayoutOrderExecutorInfoBinding((ConstraintLayout) rootView, orderExecutorGroup,
          orderExecutorPersonalDataGroup, orderExecutorTransport, orderExecutorTransportBackground,
          orderExecutorTransportCallButton, orderExecutorTransportName,
          orderExecutorTransportPhone);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the failure names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
