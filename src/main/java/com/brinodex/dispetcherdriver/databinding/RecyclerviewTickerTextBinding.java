/*
 * Binds the recyclerview_ticker_text layout, whose root is a TickerLinearLayout, to typed fields.
 * inflate inflates the layout and passes its root to bind, which casts the root and looks up
 * tickerTextView below it, throwing with the id's resource name if it is absent.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;
import com.brinodex.dispetcherdriver.custom_ui_elements.TickerLinearLayout;

public final class RecyclerviewTickerTextBinding implements ViewBinding {
  @NonNull
  private final TickerLinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final TickerLinearLayout tickerLinearLayout;

  @NonNull
  public final TextView tickerTextView;

  private RecyclerviewTickerTextBinding(@NonNull TickerLinearLayout rootView,
      @NonNull TickerLinearLayout tickerLinearLayout, @NonNull TextView tickerTextView) {
    this.rootView = rootView;
    this.tickerLinearLayout = tickerLinearLayout;
    this.tickerTextView = tickerTextView;
  }

  @Override
  @NonNull
  public TickerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewTickerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching needs a non-null parent; the root is added only after inflation so bind gets the
   * layout root, not the parent.
   */
  @NonNull
  public static RecyclerviewTickerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_ticker_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewTickerTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class fails with ClassCastException
      // and never reaches the missing-view message.
      TickerLinearLayout tickerLinearLayout = (TickerLinearLayout) rootView;

      id = R.id.tickerTextView;
      TextView tickerTextView = ViewBindings.findChildViewById(rootView, id);
      if (tickerTextView == null) {
        break missingId;
      }

      return new RecyclerviewTickerTextBinding((TickerLinearLayout) rootView, tickerLinearLayout,
          tickerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
