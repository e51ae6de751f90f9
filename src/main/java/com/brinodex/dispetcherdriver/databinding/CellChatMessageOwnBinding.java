/*
 * Wraps an inflated chat-bubble row whose root is a RelativeLayout and keeps direct references to
 * its six child views, so callers skip repeated lookups. Both inflate overloads end in bind, which
 * resolves every child by id in a fixed order. It then either builds the binding or throws, naming
 * the first id it could not find. Once built, the instance only holds references and never
 * re-checks the hierarchy.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class CellChatMessageOwnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final ImageView deliveryIcon;

  @NonNull
  public final TextView deliveryStatus;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ImageView personIcon;

  private CellChatMessageOwnBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bubble, @NonNull ImageView deliveryIcon,
      @NonNull TextView deliveryStatus, @NonNull TextView message, @NonNull TextView messageTime,
      @NonNull ImageView personIcon) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.deliveryIcon = deliveryIcon;
    this.deliveryStatus = deliveryStatus;
    this.message = message;
    this.messageTime = messageTime;
    this.personIcon = personIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellChatMessageOwnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so whoever adds it to a
    // view group later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellChatMessageOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens below through addView after
    // inflation finishes. The parent is still passed so that its layout params apply to the root.
    View root = inflater.inflate(R.layout.cell_chat_message_own, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellChatMessageOwnBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the constructor call and falls through to the error path, so reaching the code
    // after this block means some lookup returned null.
    missingId: {
      id = R.id.bubble;
      RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.deliveryIcon;
      ImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = R.id.deliveryStatus;
      TextView deliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatus == null) {
        break missingId;
      }

      id = com.mapbox.maps.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.personIcon;
      ImageView personIcon = ViewBindings.findChildViewById(rootView, id);
      if (personIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other type throws
      // ClassCastException rather than the missing-view error.
      return new CellChatMessageOwnBinding((RelativeLayout) rootView, bubble, deliveryIcon,
          deliveryStatus, message, messageTime, personIcon);
    }
    // getResourceName turns the int id into a readable package:type/entry name. For example, if
    // bubble is found but deliveryIcon is not, id still holds R.id.deliveryIcon, and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
