/*
 * Gives typed, non-null access to the twelve child views of the fragment_my_orders layout and to
 * its RelativeLayout root, using view binding without variables. The inflate overloads inflate the
 * layout, optionally add it to a parent, and then hand the root to bind. bind looks up each child
 * by id in a fixed order inside a labeled block. It builds the binding once all twelve are found,
 * and otherwise throws a NullPointerException naming the first id that was not found.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class FragmentMyOrdersBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView conversationsLayoutImage;

  @NonNull
  public final TextView emptyFragmentText;

  @NonNull
  public final TextView emptyFragmentsubText;

  @NonNull
  public final ImageView emptyFramgentIcon;

  @NonNull
  public final ImageView iconArchive;

  @NonNull
  public final RecyclerView myOrdersList;

  @NonNull
  public final TextView noConversationsText;

  /**
   * The three no-data containers differ in type, RelativeLayout for archive and current and
   * LinearLayout for conversations, so each field matches its own view class.
   */
  @NonNull
  public final RelativeLayout noDataLayoutArchive;

  @NonNull
  public final LinearLayout noDataLayoutConversations;

  @NonNull
  public final RelativeLayout noDataLayoutCurrent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text;

  /**
   * Private, so bind is the only path that creates an instance, and every field holds a view that
   * was found.
   */
  private FragmentMyOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView conversationsLayoutImage, @NonNull TextView emptyFragmentText,
      @NonNull TextView emptyFragmentsubText, @NonNull ImageView emptyFramgentIcon,
      @NonNull ImageView iconArchive, @NonNull RecyclerView myOrdersList,
      @NonNull TextView noConversationsText, @NonNull RelativeLayout noDataLayoutArchive,
      @NonNull LinearLayout noDataLayoutConversations, @NonNull RelativeLayout noDataLayoutCurrent,
      @NonNull ProgressBar progressBar, @NonNull TextView text) {
    this.rootView = rootView;
    this.conversationsLayoutImage = conversationsLayoutImage;
    this.emptyFragmentText = emptyFragmentText;
    this.emptyFragmentsubText = emptyFragmentsubText;
    this.emptyFramgentIcon = emptyFramgentIcon;
    this.iconArchive = iconArchive;
    this.myOrdersList = myOrdersList;
    this.noConversationsText = noConversationsText;
    this.noDataLayoutArchive = noDataLayoutArchive;
    this.noDataLayoutConversations = noDataLayoutConversations;
    this.noDataLayoutCurrent = noDataLayoutCurrent;
    this.progressBar = progressBar;
    this.text = text;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout parameters on root but leaves
    // the adding to the next step, so passing attachToParent as true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only within root, so the attach step does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block past the return; id still holds the id just
    // tried, which the code after the block turns into the message.
    missingId: {
      id = R.id.conversations_layout_image;
      ImageView conversationsLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (conversationsLayoutImage == null) {
        break missingId;
      }

      id = R.id.emptyFragmentText;
      TextView emptyFragmentText = ViewBindings.findChildViewById(rootView, id);
      if (emptyFragmentText == null) {
        break missingId;
      }

      id = R.id.emptyFragmentsubText;
      TextView emptyFragmentsubText = ViewBindings.findChildViewById(rootView, id);
      if (emptyFragmentsubText == null) {
        break missingId;
      }

      id = R.id.emptyFramgentIcon;
      ImageView emptyFramgentIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyFramgentIcon == null) {
        break missingId;
      }

      id = R.id.iconArchive;
      ImageView iconArchive = ViewBindings.findChildViewById(rootView, id);
      if (iconArchive == null) {
        break missingId;
      }

      id = R.id.myOrdersList;
      RecyclerView myOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (myOrdersList == null) {
        break missingId;
      }

      id = R.id.no_conversations_text;
      TextView noConversationsText = ViewBindings.findChildViewById(rootView, id);
      if (noConversationsText == null) {
        break missingId;
      }

      id = R.id.no_data_layout_archive;
      RelativeLayout noDataLayoutArchive = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayoutArchive == null) {
        break missingId;
      }

      id = R.id.no_data_layout_conversations;
      LinearLayout noDataLayoutConversations = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayoutConversations == null) {
        break missingId;
      }

      id = R.id.no_data_layout_current;
      RelativeLayout noDataLayoutCurrent = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayoutCurrent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout; a root of another type throws
      // ClassCastException here, after all twelve lookups succeed.
      return new FragmentMyOrdersBinding((RelativeLayout) rootView, conversationsLayoutImage,
          emptyFragmentText, emptyFragmentsubText, emptyFramgentIcon, iconArchive, myOrdersList,
          noConversationsText, noDataLayoutArchive, noDataLayoutConversations, noDataLayoutCurrent,
          progressBar, text);
    }
    // getResourceName yields "package:type/entry". If only the text view is absent, the message
    // ends in "com.brinodex.dispetcherdriver:id/text".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no throws clause; the message is the
    // fixed prefix joined by concat to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
