/*
 * Holds typed references for the map screen: the included toolbar and loading bindings, the map
 * frame, the route text and the show-route button. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_map_mvvm. The
 * overloads without a component parameter supply DataBindingUtil.getDefaultComponent(). Callers
 * pass root and attachToRoot when the view must take layout params from a parent or be added to
 * it.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;

/**
 * Data-binding base for R.layout.activity_map_mvvm: toolbar, map container, route text, show-route
 * button and the loading indicator.
 */
public abstract class ActivityMapMvvmBinding extends ViewDataBinding {
  /**
   * Built from a plain view by LoadingWithCircleBinding.bind in the Impl. It is not tracked for
   * rebinds the way the toolbar is.
   */
  @NonNull
  public final LoadingWithCircleBinding loadingInclude;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextView routeInfo;

  @NonNull
  public final Button showRouteBtn;

  /**
   * A ViewDataBinding of its own; the Impl registers it as a contained binding, so its rebinds are
   * driven by this binding.
   */
  @NonNull
  public final CarsToolbarBinding toolbar;

  /**
   * The Impl passes 1 for _localFieldCount, reserving local field id 0 for the toolbar.
   */
  protected ActivityMapMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingWithCircleBinding loadingInclude, FrameLayout mapContainer, TextView routeInfo,
      Button showRouteBtn, CarsToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingInclude = loadingInclude;
    this.mapContainer = mapContainer;
    this.routeInfo = routeInfo;
    this.showRouteBtn = showRouteBtn;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMapMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; with root null, the root's
    // layout_ attributes are not applied as params.
    return ViewDataBinding.<ActivityMapMvvmBinding>inflateInternal(inflater, R.layout.activity_map_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller adds the root to a hierarchy.
    return ViewDataBinding.<ActivityMapMvvmBinding>inflateInternal(inflater, R.layout.activity_map_mvvm, null, false, component);
  }

  public static ActivityMapMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result is cast down to this type.
    return (ActivityMapMvvmBinding)bind(component, view, R.layout.activity_map_mvvm);
  }
}
