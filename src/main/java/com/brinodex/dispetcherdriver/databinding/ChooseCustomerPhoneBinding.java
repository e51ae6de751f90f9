/*
 * Inflates the choose_customer_phone resource, whose root must be a LinearLayout, and exposes its
 * phone ListView and hint TextView as final fields. inflate builds the tree and passes it to bind.
 * bind looks up both ids in order and throws a NullPointerException naming the first one not
 * found, so an instance never holds a null view.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ChooseCustomerPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView customerPhoneList;

  @NonNull
  public final TextView customerPhoneListHint;

  private ChooseCustomerPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ListView customerPhoneList, @NonNull TextView customerPhoneListHint) {
    this.rootView = rootView;
    this.customerPhoneList = customerPhoneList;
    this.customerPhoneListHint = customerPhoneListHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCustomerPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCustomerPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself, so the returned binding always
    // wraps the inflated root; a true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.choose_customer_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCustomerPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id uses underscores while the field is camel case; a lookup failure reports the id
      // spelling.
      id = R.id.customer_phone_list;
      ListView customerPhoneList = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneList == null) {
        break missingId;
      }

      id = R.id.customer_phone_list_hint;
      TextView customerPhoneListHint = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneListHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after both lookups
      // have passed.
      return new ChooseCustomerPhoneBinding((LinearLayout) rootView, customerPhoneList,
          customerPhoneListHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
