/*
 * Abstract data-binding type for source_search_form. It exposes the bottom bar, the form container
 * and the animated form layout, and it holds a SourceViewModel variable and a
 * SourceInsightsSearchFragment variable. The subclass implements the two setters and wires the
 * fragment to the search button; the getters return whatever was last stored. The static inflate
 * and bind overloads resolve the layout through ViewDataBinding and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.myaccount.sourceInsights.search.SourceInsightsSearchFragment;
import com.belvibex.verticals.cars.myaccount.sourceInsights.search.viewmodel.SourceViewModel;
import com.common.views.AnimatedLinearLayout;

/**
 * Data-binding base for R.layout.source_search_form: the source-insights search form and the
 * bottom bar whose button starts the search.
 */
public abstract class SourceSearchFormBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final AnimatedLinearLayout formLayout;

  /**
   * Protected so that the subclass can write it. Callers read it through getViewModel.
   */
  @Bindable
  protected SourceViewModel mViewModel;

  /**
   * The subclass's binding pass reads this field to build the search button's click listener.
   */
  @Bindable
  protected SourceInsightsSearchFragment mFragment;

  /**
   * The three views are the ones the subclass maps at slots 3, 2 and 1. The root view goes to
   * ViewDataBinding instead.
   */
  protected SourceSearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, LinearLayout formContainer, AnimatedLinearLayout formLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.formContainer = formContainer;
    this.formLayout = formLayout;
  }

  /**
   * May receive null, in which case getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable SourceViewModel viewModel);

  @Nullable
  public SourceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Setting the fragment schedules the rebind that replaces the search button's click listener.
   */
  public abstract void setFragment(@Nullable SourceInsightsSearchFragment fragment);

  @Nullable
  public SourceInsightsSearchFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static SourceSearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SourceSearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SourceSearchFormBinding>inflateInternal(inflater, R.layout.source_search_form, root, attachToRoot, component);
  }

  @NonNull
  public static SourceSearchFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SourceSearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calling inflateInternal with a null parent and attach set to false returns a detached root.
    return ViewDataBinding.<SourceSearchFormBinding>inflateInternal(inflater, R.layout.source_search_form, null, false, component);
  }

  public static SourceSearchFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SourceSearchFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library associates with the view for this layout, cast to this type.
    return (SourceSearchFormBinding)bind(component, view, R.layout.source_search_form);
  }
}
