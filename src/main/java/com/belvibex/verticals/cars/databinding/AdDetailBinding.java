/*
 * Typed holder for the activity_advert layout: a LinearLayout container, the dealer-page toolbar
 * include and a ViewPager. Its static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_advert. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(). Unlike the other
 * screens here, its toolbar is a ToolbarDealerPageBinding rather than a CarsToolbarBinding.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belvibex.verticals.cars.R;

/**
 * Data-binding base for R.layout.activity_advert, the older ad pager: its root container, toolbar
 * and the pager of ad pages.
 */
public abstract class AdDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ToolbarDealerPageBinding toolbarLayout;

  /**
   * An androidx ViewPager; it shows pages only once a caller gives it a PagerAdapter.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected: only a subclass constructs it, passing views and the include binding already
   * resolved, with _localFieldCount sizing the base class's observer slots.
   */
  protected AdDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ToolbarDealerPageBinding toolbarLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static AdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so one set through DataBindingUtil.setDefaultComponent is
    // applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is activity_advert even though the class is named AdDetailBinding; with
    // attachToRoot true, the root is added to root.
    return ViewDataBinding.<AdDetailBinding>inflateInternal(inflater, R.layout.activity_advert, root, attachToRoot, component);
  }

  @NonNull
  public static AdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller must add the root to a hierarchy.
    return ViewDataBinding.<AdDetailBinding>inflateInternal(inflater, R.layout.activity_advert, null, false, component);
  }

  public static AdDetailBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result is cast down to this type.
    return (AdDetailBinding)bind(component, view, R.layout.activity_advert);
  }
}
