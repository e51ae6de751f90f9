/*
 * Holds typed references to the four TextViews of the courier_list_item layout, whose root is a
 * ConstraintLayout. Callers get a binding in one of two ways: they call an inflate overload, which
 * inflates the layout and ends in bind, or they call bind directly on a view already inflated from
 * that layout. bind looks up each child by id in a fixed order. It builds the binding only when
 * all four are found; otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class CourierListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courierItemAmount;

  @NonNull
  public final TextView courierItemDiscount;

  @NonNull
  public final TextView courierItemName;

  @NonNull
  public final TextView courierItemPrice;

  private CourierListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courierItemAmount, @NonNull TextView courierItemDiscount,
      @NonNull TextView courierItemName, @NonNull TextView courierItemPrice) {
    this.rootView = rootView;
    this.courierItemAmount = courierItemAmount;
    this.courierItemDiscount = courierItemDiscount;
    this.courierItemName = courierItemName;
    this.courierItemPrice = courierItemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourierListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not turned into parameters. Whoever adds getRoot to a container
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourierListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always left false in this call and is done by addView below, so the returned view is the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.courier_list_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourierListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      // For example, if courier_item_name is absent, amount and discount succeed, id becomes
      // R.id.courier_item_name, price is never looked up, and the message ends with that
      // resource's name.
      id = R.id.courier_item_amount;
      TextView courierItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (courierItemAmount == null) {
        break missingId;
      }

      id = R.id.courier_item_discount;
      TextView courierItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (courierItemDiscount == null) {
        break missingId;
      }

      id = R.id.courier_item_name;
      TextView courierItemName = ViewBindings.findChildViewById(rootView, id);
      if (courierItemName == null) {
        break missingId;
      }

      id = R.id.courier_item_price;
      TextView courierItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (courierItemPrice == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all four children were found.
      return new CourierListItemBinding((ConstraintLayout) rootView, courierItemAmount,
          courierItemDiscount, courierItemName, courierItemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
