/*
 * Declares the data-binding form of the general stats layout. It has typed, non-null fields for
 * the button bar, container, error view, scroll view, stats overview and stats container, all set
 * once through the constructor. The static inflate and bind methods delegate to ViewDataBinding
 * with the fragment_general_stats layout id, which it resolves to a concrete binding such as
 * FragmentGeneralStatsBindingImpl. The overloads that take no component pass DataBindingUtil's
 * default component.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.common.views.ErrorView;
import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.stats.common.view.custom.StatsButtonBar;
import com.belvibex.verticals.cars.stats.common.view.custom.StatsContainer;
import com.belvibex.verticals.cars.stats.common.view.custom.StatsOverview;

public abstract class FragmentGeneralStatsBinding extends ViewDataBinding {
  @NonNull
  public final StatsButtonBar buttonBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StatsContainer statsContainer;

  @NonNull
  public final StatsOverview statsOverview;

  /**
   * _localFieldCount tells the superclass how many observable fields it tracks. The concrete
   * subclass passes 0.
   */
  public FragmentGeneralStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatsButtonBar buttonBar, LinearLayout container, ErrorView errorView, ScrollView scrollView,
      StatsContainer statsContainer, StatsOverview statsOverview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBar = buttonBar;
    this.container = container;
    this.errorView = errorView;
    this.scrollView = scrollView;
    this.statsContainer = statsContainer;
    this.statsOverview = statsOverview;
  }

  @NonNull
  public static FragmentGeneralStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so this means no parent and no attachment.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGeneralStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeneralStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding type is chosen from the layout id, so the result must be cast to this class.
    return ViewDataBinding.<FragmentGeneralStatsBinding>inflateInternal(inflater, R.layout.fragment_general_stats, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGeneralStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentGeneralStatsBinding>inflateInternal(inflater, R.layout.fragment_general_stats, null, false, component);
  }

  public static FragmentGeneralStatsBinding bind(@NonNull View view) {
    // Uses the default component. view should be the root of an inflated fragment_general_stats
    // layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeneralStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding being resolved for this layout id.
    return (FragmentGeneralStatsBinding)bind(component, view, R.layout.fragment_general_stats);
  }
}
