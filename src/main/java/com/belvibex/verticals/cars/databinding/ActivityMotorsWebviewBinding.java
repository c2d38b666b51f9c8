/*
 * View binding for activity_motors_webview. bind looks up the toolbar, the web view and the
 * progress bar under a LinearLayout root, in that order, and wraps them in an immutable holder.
 * Both inflate overloads inflate without attaching and then call bind. A missing view therefore
 * fails the same way whether the caller inflated the layout or passed an existing root.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

/**
 * Needs no binding component and does no rebinding; its fields are plain view references set once.
 */
public final class ActivityMotorsWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar motorsWebviewToolbar;

  @NonNull
  public final WebView motorsWebview;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityMotorsWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar motorsWebviewToolbar, @NonNull WebView motorsWebview,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.motorsWebviewToolbar = motorsWebviewToolbar;
    this.motorsWebview = motorsWebview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotorsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes are not applied until it
    // is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotorsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; passing false keeps inflate returning the layout root
    // rather than the parent. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_motors_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotorsWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first one that returns null ends the block, with id still
    // naming that view.
    missingId: {
      id = R.id.motors_webview_toolbar;
      Toolbar motorsWebviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (motorsWebviewToolbar == null) {
        break missingId;
      }

      id = R.id.motors_webview;
      WebView motorsWebview = ViewBindings.findChildViewById(rootView, id);
      if (motorsWebview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityMotorsWebviewBinding((LinearLayout) rootView, motorsWebviewToolbar,
          motorsWebview, progressBar);
    }
    // getResourceName turns the int id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
