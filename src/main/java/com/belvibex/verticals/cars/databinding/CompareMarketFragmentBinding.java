/*
 * Holds typed references to the views of the compare_market_fragment layout, so callers skip
 * repeated id lookups. Either inflate overload ends in bind. bind finds five child views by id
 * under a CoordinatorLayout root and hands them to the private constructor. If any child is
 * absent, bind throws instead of returning a partly filled binding.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.views.ErrorView;
import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.myaccount.compareMarket.view.PriceRegressionChart;

public final class CompareMarketFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final PriceRegressionChart priceRegressionChart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout stateView;

  /**
   * Private, so an instance can only come from bind, after every view has been checked for null.
   */
  private CompareMarketFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout content, @NonNull ErrorView errorView,
      @NonNull PriceRegressionChart priceRegressionChart, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout stateView) {
    this.rootView = rootView;
    this.content = content;
    this.errorView = errorView;
    this.priceRegressionChart = priceRegressionChart;
    this.progressBar = progressBar;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompareMarketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompareMarketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes this call return the layout's own root rather than the parent, so bind
    // receives the CoordinatorLayout. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.compare_market_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompareMarketFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.priceRegressionChart;
      PriceRegressionChart priceRegressionChart = ViewBindings.findChildViewById(rootView, id);
      if (priceRegressionChart == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stateView;
      FrameLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a CoordinatorLayout.
      return new CompareMarketFragmentBinding((CoordinatorLayout) rootView, content, errorView,
          priceRegressionChart, progressBar, stateView);
    }
    // For example, if progress_bar is absent, id still holds R.id.progress_bar here and the
    // message names that resource; views checked after it are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
