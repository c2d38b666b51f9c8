/*
 * Typed access to the gauge_stats_layout views: a gauge and two text views, found by id and
 * exposed as final fields. No bindable variables are declared, so the binding only hands out
 * views. The inflate and bind methods go through ViewDataBinding and DataBindingUtil, which build
 * the concrete subclass for R.layout.gauge_stats_layout.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belvibex.verticals.cars.stats.common.view.custom.GaugeView;
import com.belvibex.verticals.cars.R;

public abstract class GaugeStatsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final GaugeView gaugeView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView suggestion;

  /**
   * Receives the three views already resolved from the inflated tree and stores them unchanged.
   */
  protected GaugeStatsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, GaugeView gaugeView, TextView message, TextView suggestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gaugeView = gaugeView;
    this.message = message;
    this.suggestion = suggestion;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters
   * and the result is not added to it.
   */
  @NonNull
  public static GaugeStatsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; the overload above reaches it with the
   * default component.
   */
  @NonNull
  @Deprecated
  public static GaugeStatsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GaugeStatsLayoutBinding>inflateInternal(inflater, R.layout.gauge_stats_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is unattached and has no container layout parameters.
   */
  @NonNull
  public static GaugeStatsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GaugeStatsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GaugeStatsLayoutBinding>inflateInternal(inflater, R.layout.gauge_stats_layout, null, false, component);
  }

  /**
   * Expects the root of an already inflated gauge_stats_layout.
   */
  public static GaugeStatsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GaugeStatsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind produces the binding for the view and layout id, and the cast narrows
    // it to this type.
    return (GaugeStatsLayoutBinding)bind(component, view, R.layout.gauge_stats_layout);
  }
}
