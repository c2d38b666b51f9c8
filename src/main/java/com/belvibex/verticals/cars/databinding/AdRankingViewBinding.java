/*
 * Declares the two bindable variables of the ranking card, a view model and an ad id, with their
 * getters, plus the factory methods that build the binding. The setters are abstract;
 * AdRankingViewBindingImpl stores the value, marks it dirty and requests a rebind. Every inflate
 * and bind overload ends in ViewDataBinding with R.layout.ad_ranking_view, using the default
 * component unless one is passed.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.myaccount.ranking.view.AdRankingViewModel;

/**
 * Data-binding base for R.layout.ad_ranking_view: the ranking card of one ad, fed by the ranking
 * view model; refresh and tooltip taps go to the view model with the ad id.
 */
public abstract class AdRankingViewBinding extends ViewDataBinding {
  @Bindable
  protected AdRankingViewModel mVm;

  @Bindable
  protected String mAdId;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the implementation
   * passes 1 for the ranking live data.
   */
  protected AdRankingViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable AdRankingViewModel vm);

  @Nullable
  public AdRankingViewModel getVm() {
    return mVm;
  }

  public abstract void setAdId(@Nullable String adId);

  @Nullable
  public String getAdId() {
    return mAdId;
  }

  @NonNull
  public static AdRankingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdRankingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdRankingViewBinding>inflateInternal(inflater, R.layout.ad_ranking_view, root, attachToRoot, component);
  }

  @NonNull
  public static AdRankingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdRankingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdRankingViewBinding>inflateInternal(inflater, R.layout.ad_ranking_view, null, false, component);
  }

  public static AdRankingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdRankingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from ad_ranking_view, since the layout id selects which binding class is
    // created before this cast.
    return (AdRankingViewBinding)bind(component, view, R.layout.ad_ranking_view);
  }
}
