/*
 * Declares the seven view fields and the static factories; the fields are filled by a concrete
 * subclass through the protected constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, either with the default binding component
 * or with one passed in. Both bind overloads end in ViewDataBinding's bind with the same layout
 * id. The overloads that take a component are deprecated in favour of those that read
 * DataBindingUtil's default.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;

/**
 * Data-binding base for R.layout.ranking_view_layout (a merge layout): the ad's ranking by lowest
 * price and by newest, with the refresh and tooltip buttons and the loading indicators.
 */
public abstract class RankingViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar rankingLoadIndicator;

  @NonNull
  public final TextView rankingPriceValue;

  @NonNull
  public final TextView rankingRecentValue;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView tooltip;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, passed to the base
   * class so it can size its listener storage.
   */
  protected RankingViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ProgressBar progress, ProgressBar rankingLoadIndicator, TextView rankingPriceValue, TextView rankingRecentValue, ImageView refreshButton, ImageView tooltip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progress = progress;
    this.rankingLoadIndicator = rankingLoadIndicator;
    this.rankingPriceValue = rankingPriceValue;
    this.rankingRecentValue = rankingRecentValue;
    this.refreshButton = refreshButton;
    this.tooltip = tooltip;
  }

  @NonNull
  public static RankingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set with
    // DataBindingUtil.setDefaultComponent, and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated: callers should use the overload above, which supplies the default component.
   */
  @Deprecated
  @NonNull
  public static RankingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout through DataBindingUtil and returns the result typed as
    // this class.
    return ViewDataBinding.<RankingViewLayoutBinding>inflateInternal(inflater, R.layout.ranking_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RankingViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so callers do not have to pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attach, so the result has no parent.
    return ViewDataBinding.<RankingViewLayoutBinding>inflateInternal(inflater, R.layout.ranking_view_layout, null, false, component);
  }

  public static RankingViewLayoutBinding bind(@NonNull View view) {
    // Uses the default component, in the same way as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankingViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call returns a general ViewDataBinding, hence the cast. The layout id tells the
    // library which binding class to build for the view.
    return (RankingViewLayoutBinding)bind(component, view, R.layout.ranking_view_layout);
  }
}
