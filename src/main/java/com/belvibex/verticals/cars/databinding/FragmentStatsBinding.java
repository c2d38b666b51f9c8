/*
 * Typed access to the fragment_stats layout: eight views and one nested binding found by id, plus
 * three bindable variables, which are a fragment and two view models. The static inflate and bind
 * methods go through ViewDataBinding and DataBindingUtil, which build the concrete subclass for
 * R.layout.fragment_stats and fill the final fields from the inflated tree. The setters are
 * abstract, so the subclass decides how a new variable marks its state dirty and schedules a
 * rebind. The getters only read back the protected fields those setters write.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belvibex.verticals.cars.stats.call_tracking.StandsViewModel;
import com.belvibex.verticals.cars.stats.call_tracking.views.StandsChooser;
import com.belvibex.verticals.cars.stats.common.view.StatsFragment;
import com.belvibex.verticals.cars.stats.common.view.custom.StatsButtonBar;
import com.belvibex.verticals.cars.stats.common.view.custom.StatsContainer;
import com.belvibex.verticals.cars.stats.common.view.custom.StatsOverview;
import com.belvibex.verticals.cars.stats.common.view.viewmodel.StatsViewModel;
import com.evtavia.views.DSErrorView;
import com.belvibex.verticals.cars.R;

/**
 * Callers work through this abstract type; the object that inflate or bind returns is a subclass
 * that fills the fields and runs the bindings.
 */
public abstract class FragmentStatsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout statsGroup;

  @NonNull
  public final StandsChooser standsChooser;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final StatsButtonBar buttonBar;

  @NonNull
  public final StatsOverview statsOverview;

  @NonNull
  public final StatsContainer statsContainer;

  /**
   * Holds a binding for the included loading layout rather than a plain view, so its children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final com.belvibex.verticals.cars.databinding.LoadingWithCircleBinding loading;

  @NonNull
  public final DSErrorView errorLayout;

  /**
   * These three fields hold the last value passed to the matching setter and are null until one is
   * set; the subclass reads them when it recomputes its bindings.
   */
  @Bindable
  protected StatsFragment mStatsFragment;

  @Bindable
  protected StatsViewModel mStatsVm;

  @Bindable
  protected StandsViewModel mStandsVm;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; each view argument
   * arrives already resolved from the inflated tree and is stored unchanged.
   */
  protected FragmentStatsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout statsGroup, StandsChooser standsChooser, ScrollView scrollView, LinearLayout container, StatsButtonBar buttonBar, StatsOverview statsOverview, StatsContainer statsContainer, com.belvibex.verticals.cars.databinding.LoadingWithCircleBinding loading, DSErrorView errorLayout) {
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

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; null is accepted.
   */
  public abstract void setStatsFragment(@Nullable StatsFragment statsFragment);

  @Nullable
  public StatsFragment getStatsFragment() {
    return mStatsFragment;
  }

  public abstract void setStatsVm(@Nullable StatsViewModel statsVm);

  @Nullable
  public StatsViewModel getStatsVm() {
    return mStatsVm;
  }

  public abstract void setStandsVm(@Nullable StandsViewModel standsVm);

  @Nullable
  public StandsViewModel getStandsVm() {
    return mStandsVm;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the result is not added to it.
   */
  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is deprecated; inflateInternal inflates R.layout.fragment_stats and
   * returns the binding created for it.
   */
  @NonNull
  @Deprecated
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStatsBinding>inflateInternal(inflater, R.layout.fragment_stats, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStatsBinding>inflateInternal(inflater, R.layout.fragment_stats, null, false, component);
  }

  /**
   * Expects the root view of an already inflated fragment_stats layout and binds it with the
   * default component.
   */
  public static FragmentStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind produces the binding for this view and layout id, and the cast narrows
    // it to this type.
    return (FragmentStatsBinding)bind(component, view, R.layout.fragment_stats);
  }
}
