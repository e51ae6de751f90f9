/*
 * Binds the customer info layout to twenty typed public fields, one of which wraps an included
 * toolbar in its own ApplicationToolbarBinding. inflate builds the view tree from the layout
 * resource and passes the root to bind, which searches for each required child by ID in a fixed
 * order. The first lookup that returns null ends the search and raises a NullPointerException
 * carrying that ID's resource name, so a binding that is returned has every field filled. The root
 * view itself doubles as contentLayout, so both references point to the same RelativeLayout.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevex.libs.OmegaCenterIconButton;
import com.brinodex.dispetcherdriver.R;

/**
 * rootView and contentLayout hold the same object, since bind passes the cast root for both.
 */
public final class ActivityCustomerInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView CompanyName;

  /**
   * Not a View but a nested binding over the included toolbar; its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final ApplicationToolbarBinding actionBar;

  /**
   * The lookup result is assigned to this library button type, so the view found at this ID must
   * be of that class.
   */
  @NonNull
  public final OmegaCenterIconButton callCustomerButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView customerCompanyCountry;

  @NonNull
  public final RelativeLayout customerCompanyLayout;

  @NonNull
  public final TextView customerCompanyName;

  @NonNull
  public final ImageView customerCountry;

  @NonNull
  public final ConstraintLayout customerFeedbackLayout;

  @NonNull
  public final RelativeLayout customerLayout;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerNegativeFeedbackCount;

  @NonNull
  public final TextView customerPositiveFeedbackCount;

  @NonNull
  public final TextView divider;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final Button postCommentButton;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final TextView textView16;

  /**
   * Private; bind is the only caller and passes views whose lookups have already succeeded.
   */
  private ActivityCustomerInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView CompanyName, @NonNull ApplicationToolbarBinding actionBar,
      @NonNull OmegaCenterIconButton callCustomerButton, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView customerCompanyCountry, @NonNull RelativeLayout customerCompanyLayout,
      @NonNull TextView customerCompanyName, @NonNull ImageView customerCountry,
      @NonNull ConstraintLayout customerFeedbackLayout, @NonNull RelativeLayout customerLayout,
      @NonNull TextView customerName, @NonNull TextView customerNegativeFeedbackCount,
      @NonNull TextView customerPositiveFeedbackCount, @NonNull TextView divider,
      @NonNull ImageView imageView3, @NonNull RelativeLayout loadingPanel,
      @NonNull RelativeLayout mainLayout, @NonNull Button postCommentButton,
      @NonNull ProgressBar progressBar5, @NonNull TextView textView16) {
    this.rootView = rootView;
    this.CompanyName = CompanyName;
    this.actionBar = actionBar;
    this.callCustomerButton = callCustomerButton;
    this.contentLayout = contentLayout;
    this.customerCompanyCountry = customerCompanyCountry;
    this.customerCompanyLayout = customerCompanyLayout;
    this.customerCompanyName = customerCompanyName;
    this.customerCountry = customerCountry;
    this.customerFeedbackLayout = customerFeedbackLayout;
    this.customerLayout = customerLayout;
    this.customerName = customerName;
    this.customerNegativeFeedbackCount = customerNegativeFeedbackCount;
    this.customerPositiveFeedbackCount = customerPositiveFeedbackCount;
    this.divider = divider;
    this.imageView3 = imageView3;
    this.loadingPanel = loadingPanel;
    this.mainLayout = mainLayout;
    this.postCommentButton = postCommentButton;
    this.progressBar5 = progressBar5;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; the parent, when given, only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_customer_info, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block; id then still holds the last ID searched, and
    // that is the one reported.
    missingId: {
      id = R.id.CompanyName;
      TextView CompanyName = ViewBindings.findChildViewById(rootView, id);
      if (CompanyName == null) {
        break missingId;
      }

      id = R.id.actionBar;
      // Fetched as a plain View because the included layout is wrapped in its own binding just
      // below.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The found toolbar root is handed to ApplicationToolbarBinding.bind to build the nested
      // binding; this runs only after the null check above has passed.
      ApplicationToolbarBinding binding_actionBar = ApplicationToolbarBinding.bind(actionBar);

      id = R.id.callCustomerButton;
      OmegaCenterIconButton callCustomerButton = ViewBindings.findChildViewById(rootView, id);
      if (callCustomerButton == null) {
        break missingId;
      }

      // No lookup here: the root itself is used as contentLayout, so this step cannot fail on a
      // missing ID, but the cast requires a RelativeLayout root.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.customerCompanyCountry;
      ImageView customerCompanyCountry = ViewBindings.findChildViewById(rootView, id);
      if (customerCompanyCountry == null) {
        break missingId;
      }

      id = R.id.customerCompanyLayout;
      RelativeLayout customerCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerCompanyLayout == null) {
        break missingId;
      }

      id = R.id.customerCompanyName;
      TextView customerCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (customerCompanyName == null) {
        break missingId;
      }

      id = R.id.customerCountry;
      ImageView customerCountry = ViewBindings.findChildViewById(rootView, id);
      if (customerCountry == null) {
        break missingId;
      }

      // Looked up as a ConstraintLayout even though the root is a RelativeLayout, so the declared
      // type must match the child at this ID, not the root.
      id = R.id.customerFeedbackLayout;
      ConstraintLayout customerFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.customerLayout;
      RelativeLayout customerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customerNegativeFeedbackCount;
      TextView customerNegativeFeedbackCount = ViewBindings.findChildViewById(rootView, id);
      if (customerNegativeFeedbackCount == null) {
        break missingId;
      }

      id = R.id.customerPositiveFeedbackCount;
      TextView customerPositiveFeedbackCount = ViewBindings.findChildViewById(rootView, id);
      if (customerPositiveFeedbackCount == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.postCommentButton;
      Button postCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (postCommentButton == null) {
        break missingId;
      }

      id = R.id.progressBar5;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // Reached only when all nineteen ID lookups succeeded; the root is passed twice, as rootView
      // and as contentLayout.
      return new ActivityCustomerInfoBinding((RelativeLayout) rootView, CompanyName,
          binding_actionBar, callCustomerButton, contentLayout, customerCompanyCountry,
          customerCompanyLayout, customerCompanyName, customerCountry, customerFeedbackLayout,
          customerLayout, customerName, customerNegativeFeedbackCount,
          customerPositiveFeedbackCount, divider, imageView3, loadingPanel, mainLayout,
          postCommentButton, progressBar5, textView16);
    }
    // Example: if customerName is missing, every view from CompanyName through customerLayout was
    // found, id equals R.id.customerName, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
