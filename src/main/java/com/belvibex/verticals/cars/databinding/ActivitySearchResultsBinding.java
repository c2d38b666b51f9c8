/*
 * Keeps typed references for the search results screen: the included toolbar binding, a
 * LinearLayout and two text views used as tabs, the list frame and a ComposeView for the rating
 * survey. All inflate and bind overloads end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_search_results. The overloads without a component
 * parameter fill in DataBindingUtil.getDefaultComponent(). The Impl subclass passes the views in
 * constructor order and forwards rebinds to the toolbar.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belvibex.verticals.base.widgets.BetterTextView;
import com.belvibex.verticals.cars.R;

/**
 * Data-binding base for R.layout.activity_search_results: toolbar, the filters and save-search
 * tabs, the list container and the rating survey.
 */
public abstract class ActivitySearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final BetterTextView activitySearchFakeTabFilters;

  @NonNull
  public final BetterTextView activitySearchFakeTabSaveSearch;

  @NonNull
  public final LinearLayout activitySearchFakeTabs;

  @NonNull
  public final FrameLayout container;

  /**
   * A ComposeView hosts Compose UI inside this view layout; it shows content only after a caller
   * gives it some through setContent.
   */
  @NonNull
  public final ComposeView ratingSurvey;

  /**
   * A data-bound include. The Impl tracks it as local field 0 and passes invalidation and the
   * lifecycle owner on to it.
   */
  @NonNull
  public final CarsToolbarBinding toolbar;

  /**
   * Protected, so only a subclass builds it, passing the views that mapBindings has already
   * resolved.
   */
  protected ActivitySearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BetterTextView activitySearchFakeTabFilters, BetterTextView activitySearchFakeTabSaveSearch,
      LinearLayout activitySearchFakeTabs, FrameLayout container, ComposeView ratingSurvey,
      CarsToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySearchFakeTabFilters = activitySearchFakeTabFilters;
    this.activitySearchFakeTabSaveSearch = activitySearchFakeTabSaveSearch;
    this.activitySearchFakeTabs = activitySearchFakeTabs;
    this.container = container;
    this.ratingSurvey = ratingSurvey;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component set through DataBindingUtil.setDefaultComponent
    // reaches this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; otherwise root only lends layout
    // params.
    return ViewDataBinding.<ActivitySearchResultsBinding>inflateInternal(inflater, R.layout.activity_search_results, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<ActivitySearchResultsBinding>inflateInternal(inflater, R.layout.activity_search_results, null, false, component);
  }

  public static ActivitySearchResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result is cast down to this type.
    return (ActivitySearchResultsBinding)bind(component, view, R.layout.activity_search_results);
  }
}
