/*
 * Binds the ticker web view layout to four required children: a browser toolbar include, a
 * progress bar, a swipe-to-refresh container and a web view. The inflate overloads inflate the
 * layout without attaching it, optionally add it to the parent, and then call bind. bind looks up
 * the children in a fixed order and wraps the toolbar view in BrowserToolbarBinding; the first
 * child it cannot find causes a NullPointerException naming that resource.
 */
package com.brinodex.dispetcherdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinodex.dispetcherdriver.R;

/**
 * A ViewBinding implementation.
 */
public final class ActivityTickerWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding around the included toolbar, so its own children are checked when it
   * is created.
   */
  @NonNull
  public final BrowserToolbarBinding actionBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final WebView webView;

  private ActivityTickerWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull BrowserToolbarBinding actionBar, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipe, @NonNull WebView webView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.progressBar = progressBar;
    this.swipe = swipe;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTickerWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is created detached, with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTickerWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the layout root is returned; it is added by hand
    // afterwards, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ticker_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTickerWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves the first missing id for
    // the exception message.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The toolbar is bound before the later lookups, so a defect inside the toolbar fails there
      // first.
      BrowserToolbarBinding binding_actionBar = BrowserToolbarBinding.bind(actionBar);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of any other type throws
      // ClassCastException.
      return new ActivityTickerWebViewBinding((RelativeLayout) rootView, binding_actionBar,
          progressBar, swipe, webView);
    }
    // The resource name, rather than the integer id, is what appears in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
