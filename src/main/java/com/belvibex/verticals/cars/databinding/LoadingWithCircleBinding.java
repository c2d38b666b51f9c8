/*
 * Wraps a loading indicator layout whose RelativeLayout root is also exposed as loadIndicator,
 * with a LinearLayout container, a text and a progress bar found by id. inflate creates the layout
 * and passes it to bind. bind either returns a holder with all four views or throws, naming the
 * first id that was not found.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class LoadingWithCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loadIndicator;

  @NonNull
  public final LinearLayout loadIndicatorParent;

  @NonNull
  public final BetterTextView loadingText;

  @NonNull
  public final ProgressBar progressBar;

  private LoadingWithCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadIndicator, @NonNull LinearLayout loadIndicatorParent,
      @NonNull BetterTextView loadingText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadIndicator = loadIndicator;
    this.loadIndicatorParent = loadIndicatorParent;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingWithCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingWithCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.loading_with_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingWithCircleBinding bind(@NonNull View rootView) {
    // The root doubles as loadIndicator and is taken by cast, so this throws ClassCastException if
    // the root is not a RelativeLayout, before any lookup runs.
    RelativeLayout loadIndicator = (RelativeLayout) rootView;

    int id;
    missingId: {
      // Lookups go container, text, then progress bar, so the error names the earliest of them
      // that is missing.
      id = R.id.loadIndicatorParent;
      LinearLayout loadIndicatorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadIndicatorParent == null) {
        break missingId;
      }

      id = R.id.loadingText;
      BetterTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView and loadIndicator hold the same view.
      return new LoadingWithCircleBinding((RelativeLayout) rootView, loadIndicator,
          loadIndicatorParent, loadingText, progressBar);
    }
    // id still holds the failed lookup, and its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
