package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;

public abstract class FragmentStatsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout statsGroup;

  @NonNull
  public final com.belvibex.verticals.cars.stats.call_tracking.views.StandsChooser standsChooser;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final com.belvibex.verticals.cars.stats.common.view.custom.StatsButtonBar buttonBar;

  @NonNull
  public final com.belvibex.verticals.cars.stats.common.view.custom.StatsOverview statsOverview;

  @NonNull
  public final com.belvibex.verticals.cars.stats.common.view.custom.StatsContainer statsContainer;

  @NonNull
  public final com.belvibex.verticals.cars.databinding.LoadingWithCircleBinding loading;

  @NonNull
  public final com.evtavia.views.DSErrorView errorLayout;

  @Bindable
  protected com.belvibex.verticals.cars.stats.common.view.StatsFragment mStatsFragment;

  @Bindable
  protected com.belvibex.verticals.cars.stats.common.view.viewmodel.StatsViewModel mStatsVm;

  @Bindable
  protected com.belvibex.verticals.cars.stats.call_tracking.StandsViewModel mStandsVm;

  protected FragmentStatsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout statsGroup, com.belvibex.verticals.cars.stats.call_tracking.views.StandsChooser standsChooser, android.widget.ScrollView scrollView, android.widget.LinearLayout container, com.belvibex.verticals.cars.stats.common.view.custom.StatsButtonBar buttonBar, com.belvibex.verticals.cars.stats.common.view.custom.StatsOverview statsOverview, com.belvibex.verticals.cars.stats.common.view.custom.StatsContainer statsContainer, com.belvibex.verticals.cars.databinding.LoadingWithCircleBinding loading, com.evtavia.views.DSErrorView errorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statsGroup = statsGroup;
    this.standsChooser = standsChooser;
    this.scrollView = scrollView;
    this.container = container;
    this.buttonBar = buttonBar;
    this.statsOverview = statsOverview;
    this.statsContainer = statsContainer;
    this.loading = loading;
    this.errorLayout = errorLayout;
  }

  public abstract void setStatsFragment(@Nullable com.belvibex.verticals.cars.stats.common.view.StatsFragment statsFragment);

  @Nullable
  public com.belvibex.verticals.cars.stats.common.view.StatsFragment getStatsFragment() {
    return mStatsFragment;
  }

  public abstract void setStatsVm(@Nullable com.belvibex.verticals.cars.stats.common.view.viewmodel.StatsViewModel statsVm);

  @Nullable
  public com.belvibex.verticals.cars.stats.common.view.viewmodel.StatsViewModel getStatsVm() {
    return mStatsVm;
  }

  public abstract void setStandsVm(@Nullable com.belvibex.verticals.cars.stats.call_tracking.StandsViewModel standsVm);

  @Nullable
  public com.belvibex.verticals.cars.stats.call_tracking.StandsViewModel getStandsVm() {
    return mStandsVm;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStatsBinding>inflateInternal(inflater, R.layout.fragment_stats, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStatsBinding>inflateInternal(inflater, R.layout.fragment_stats, null, false, component);
  }

  public static FragmentStatsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStatsBinding)bind(component, view, R.layout.fragment_stats);
  }
}
