/*
 * Entry points for the cars_toolbar data-binding layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.cars_toolbar, and both bind overloads end in
 * ViewDataBinding.bind with that same layout id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and CarsToolbarBindingImpl supplies the toolbar through
 * the constructor.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;

/**
 * Data-binding base for R.layout.cars_toolbar, whose root is the toolbar itself.
 */
public abstract class CarsToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar carsToolbar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * CarsToolbarBindingImpl passes 0.
   */
  public CarsToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar carsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carsToolbar = carsToolbar;
  }

  @NonNull
  public static CarsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CarsToolbarBinding>inflateInternal(inflater, R.layout.cars_toolbar, null, false, component);
  }

  @NonNull
  public static CarsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarsToolbarBinding>inflateInternal(inflater, R.layout.cars_toolbar, root, attachToRoot, component);
  }

  public static CarsToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarsToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding machinery which binding to create for view, and the
    // result is cast to CarsToolbarBinding.
    return (CarsToolbarBinding)bind(component, view, R.layout.cars_toolbar);
  }
}
