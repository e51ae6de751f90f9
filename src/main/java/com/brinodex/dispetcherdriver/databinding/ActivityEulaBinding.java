/*
 * Binds the activity_eula layout, rooted in a RelativeLayout, to final fields for ten child views.
 * One of those views is the included toolbar, which is wrapped in an ApplicationToolbarBinding.
 * Both inflate overloads build the tree and pass its root to bind. bind checks each ID in turn and
 * either builds the holder through the private constructor or throws NullPointerException naming
 * the first missing view. Callers reach the children through these fields and the root through
 * getRoot.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

public final class ActivityEulaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button acceptAgreementButton;

  @NonNull
  public final TextView acceptAgreementLabel;

  /**
   * Exposes the included toolbar layout through its own binding instead of as a raw view.
   */
  @NonNull
  public final ApplicationToolbarBinding actionBar;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView darkBackground;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Private, so the only way to get an instance is through bind, once all ten lookups have
   * succeeded.
   */
  private ActivityEulaBinding(@NonNull RelativeLayout rootView,
      @NonNull Button acceptAgreementButton, @NonNull TextView acceptAgreementLabel,
      @NonNull ApplicationToolbarBinding actionBar, @NonNull TextView agreementText,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView darkBackground,
      @NonNull RelativeLayout loadingPanel, @NonNull RelativeLayout mainLayout,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.acceptAgreementButton = acceptAgreementButton;
    this.acceptAgreementLabel = acceptAgreementLabel;
    this.actionBar = actionBar;
    this.agreementText = agreementText;
    this.bottomLayout = bottomLayout;
    this.darkBackground = darkBackground;
    this.loadingPanel = loadingPanel;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEulaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand when asked; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_eula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEulaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it names the first missing view in this
    // order. For example, if only agreementText were absent, the first three checks would pass and
    // the exception would name agreementText.
    missingId: {
      id = R.id.acceptAgreementButton;
      Button acceptAgreementButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptAgreementButton == null) {
        break missingId;
      }

      id = R.id.acceptAgreementLabel;
      TextView acceptAgreementLabel = ViewBindings.findChildViewById(rootView, id);
      if (acceptAgreementLabel == null) {
        break missingId;
      }

      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The toolbar view is wrapped as soon as it is found, before the later lookups run.
      ApplicationToolbarBinding binding_actionBar = ApplicationToolbarBinding.bind(actionBar);

      id = R.id.agreementText;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.darkBackground;
      ImageView darkBackground = ViewBindings.findChildViewById(rootView, id);
      if (darkBackground == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose root has another type throws
      // ClassCastException here.
      return new ActivityEulaBinding((RelativeLayout) rootView, acceptAgreementButton,
          acceptAgreementLabel, binding_actionBar, agreementText, bottomLayout, darkBackground,
          loadingPanel, mainLayout, progressBar, scrollView1);
    }
    // getResourceName gives a package-qualified name of the form package:id/name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
