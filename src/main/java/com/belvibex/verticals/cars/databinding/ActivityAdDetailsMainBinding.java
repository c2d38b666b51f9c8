/*
 * Abstract data binding for the ad details layout that exposes the ViewPager and leaves the view
 * lookup to a concrete subclass. Every inflate overload ends in ViewDataBinding.inflateInternal,
 * and every bind overload ends in bind, each with this layout id. When the caller gives no binding
 * component, the default one is used.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belvibex.verticals.cars.R;

/**
 * Data-binding base for R.layout.activity_ad_details_main: the toolbar and the pager of ads.
 */
public abstract class ActivityAdDetailsMainBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPagerAdDetailsMain;

  /**
   * _localFieldCount is handed to the base class, which tracks that many observed fields; the
   * concrete subclass passes 0.
   */
  protected ActivityAdDetailsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPagerAdDetailsMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPagerAdDetailsMain = viewPagerAdDetailsMain;
  }

  @NonNull
  public static ActivityAdDetailsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdDetailsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through to the inflation, unlike the view bindings, which
    // always inflate unattached and attach afterwards.
    return ViewDataBinding.<ActivityAdDetailsMainBinding>inflateInternal(inflater, R.layout.activity_ad_details_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdDetailsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdDetailsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller has to add the root view itself.
    return ViewDataBinding.<ActivityAdDetailsMainBinding>inflateInternal(inflater, R.layout.activity_ad_details_main, null, false, component);
  }

  public static ActivityAdDetailsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdDetailsMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to create. The result is cast to this abstract type,
    // so callers see only the declared pager field.
    return (ActivityAdDetailsMainBinding)bind(component, view, R.layout.activity_ad_details_main);
  }
}
