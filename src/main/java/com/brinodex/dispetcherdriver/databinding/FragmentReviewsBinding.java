/*
 * Connects the fragment_reviews layout to typed fields for its root RelativeLayout and twelve
 * child views, including a list, a progress bar and several empty-state layouts. inflate builds
 * the tree and delegates to bind, which resolves every child by id in a fixed order before the
 * private constructor stores them. A caller therefore never gets a partial binding. Either all
 * twelve fields are set, or a NullPointerException naming the first missing id is thrown.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class FragmentReviewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView conversationsLayoutImage;

  @NonNull
  public final Button emptyFragmentButton;

  @NonNull
  public final TextView emptyFragmentText;

  @NonNull
  public final ImageView emptyFramgentIcon;

  @NonNull
  public final ImageView iconArchive;

  @NonNull
  public final ListView myOrdersList;

  @NonNull
  public final TextView noConversationsText;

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

  private FragmentReviewsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView conversationsLayoutImage, @NonNull Button emptyFragmentButton,
      @NonNull TextView emptyFragmentText, @NonNull ImageView emptyFramgentIcon,
      @NonNull ImageView iconArchive, @NonNull ListView myOrdersList,
      @NonNull TextView noConversationsText, @NonNull RelativeLayout noDataLayoutArchive,
      @NonNull LinearLayout noDataLayoutConversations,
      @NonNull RelativeLayout noDataLayoutCurrent, @NonNull ProgressBar progressBar,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.conversationsLayoutImage = conversationsLayoutImage;
    this.emptyFragmentButton = emptyFragmentButton;
    this.emptyFragmentText = emptyFragmentText;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attach means the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the manual addView below keeps the returned
    // root the layout's own RelativeLayout, which bind and the cast rely on.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, so control drops
    // to the error path below. Because the search stops at the first absent view, only one id is
    // reported even when several are missing. For example, if both progressBar and text were
    // absent, only progressBar is named.
    missingId: {
      id = R.id.conversations_layout_image;
      ImageView conversationsLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (conversationsLayoutImage == null) {
        break missingId;
      }

      id = R.id.emptyFragmentButton;
      Button emptyFragmentButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyFragmentButton == null) {
        break missingId;
      }

      id = R.id.emptyFragmentText;
      TextView emptyFragmentText = ViewBindings.findChildViewById(rootView, id);
      if (emptyFragmentText == null) {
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
      ListView myOrdersList = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the root passed to bind is a RelativeLayout; another root type that
      // happens to hold all twelve children fails here with a ClassCastException.
      return new FragmentReviewsBinding((RelativeLayout) rootView, conversationsLayoutImage,
          emptyFragmentButton, emptyFragmentText, emptyFramgentIcon, iconArchive, myOrdersList,
          noConversationsText, noDataLayoutArchive, noDataLayoutConversations,
          noDataLayoutCurrent, progressBar, text);
    }
    // getResourceName returns the full package:type/entry form. A missing progressBar would
    // therefore produce "Missing required view with ID:
    // com.brinodex.dispetcherdriver:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
