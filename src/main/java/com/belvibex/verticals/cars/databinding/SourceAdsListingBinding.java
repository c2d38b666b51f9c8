/*
 * Abstract data-binding type for source_ads_listing that exposes an AsyncLayout and its
 * RecyclerView and declares no variables. The inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal, with or without a parent. The bind overloads cast the binding
 * that ViewDataBinding's bind returns for an existing view. Overloads given no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.myaccount.sourceInsights.results.listing.AsyncLayout;

/**
 * Data-binding base for R.layout.source_ads_listing: the source-insights ads list inside the
 * layout that shows its loading and error states.
 */
public abstract class SourceAdsListingBinding extends ViewDataBinding {
  @NonNull
  public final AsyncLayout asyncLayout;

  @NonNull
  public final RecyclerView list;

  /**
   * Both views are fixed for the life of the binding, and the subclass passes them from its
   * bindings array.
   */
  protected SourceAdsListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncLayout asyncLayout, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asyncLayout = asyncLayout;
    this.list = list;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root, and root may be null.
   */
  @NonNull
  public static SourceAdsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SourceAdsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SourceAdsListingBinding>inflateInternal(inflater, R.layout.source_ads_listing, root, attachToRoot, component);
  }

  @NonNull
  public static SourceAdsListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SourceAdsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root receives no layout parameters from one, and the caller must attach
    // it.
    return ViewDataBinding.<SourceAdsListingBinding>inflateInternal(inflater, R.layout.source_ads_listing, null, false, component);
  }

  public static SourceAdsListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SourceAdsListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from source_ads_listing.
    return (SourceAdsListingBinding)bind(component, view, R.layout.source_ads_listing);
  }
}
