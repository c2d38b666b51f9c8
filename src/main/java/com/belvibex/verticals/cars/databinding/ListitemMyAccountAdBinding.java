/*
 * Abstract data-binding base for the listitem_my_account_ad cell: it keeps ten child views as
 * final fields, the three bindable variables, and static factories. Every factory passes
 * R.layout.listitem_my_account_ad to ViewDataBinding, which picks the concrete subclass registered
 * for that layout; ListitemMyAccountAdBindingImpl fills the view fields from its id table. Setters
 * are abstract, so the subclass decides which changes trigger a rebind, while the getters here
 * simply read the protected fields.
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
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd;
import com.belvibex.verticals.cars.myaccount.listing.views.ads.vm.AccountAdsListViewModel;
import com.belvibex.verticals.cars.myaccount.listing.views.ads.vm.AdActionsViewModel;
import com.belvibex.verticals.cars.myaccount.listing.views.custom.AdButtonsView;
import com.belvibex.verticals.cars.myaccount.listing.views.custom.AdImageView;
import com.belvibex.verticals.cars.myaccount.listing.views.custom.AdModerationView;
import com.belvibex.verticals.cars.myaccount.listing.views.custom.AdPriceRangeView;
import com.belvibex.verticals.cars.myaccount.listing.views.custom.AdStatsView;
import com.views.AdPriceView;

import com.belvibex.verticals.cars.R;

/**
 * Data-binding base for listitem_my_account_ad: one my-ads cell. Variables: ad, adActionsVm, adsVm.
 */
public abstract class ListitemMyAccountAdBinding extends ViewDataBinding {
  @NonNull
  public final AdButtonsView adButtonsView;

  @NonNull
  public final AdImageView adImageView;

  @NonNull
  public final AdPriceRangeView adPriceRange;

  @NonNull
  public final TextView highlightedTo;

  @NonNull
  public final AdModerationView moderationView;

  @NonNull
  public final TextView priceRecommendationLabel;

  @NonNull
  public final AdPriceView priceView;

  @NonNull
  public final AdStatsView statsView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validFromTo;

  /**
   * Written only through the subclass's setAd; executeBindings reads it for the price range, and
   * the click lambdas read it again at tap time.
   */
  @Bindable
  protected MyAccountAd mAd;

  /**
   * Stored by setAdActionsVm; the Impl's click listeners read this field when tapped rather than
   * capturing it at bind time.
   */
  @Bindable
  protected AdActionsViewModel mAdActionsVm;

  @Bindable
  protected AccountAdsListViewModel mAdsVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
   * The view arguments must come in the same order as the Impl's bindings array slots 1 to 10.
   */
  protected ListitemMyAccountAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdButtonsView adButtonsView, AdImageView adImageView, AdPriceRangeView adPriceRange, TextView highlightedTo, AdModerationView moderationView, TextView priceRecommendationLabel, AdPriceView priceView, AdStatsView statsView, TextView title, TextView validFromTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adButtonsView = adButtonsView;
    this.adImageView = adImageView;
    this.adPriceRange = adPriceRange;
    this.highlightedTo = highlightedTo;
    this.moderationView = moderationView;
    this.priceRecommendationLabel = priceRecommendationLabel;
    this.priceView = priceView;
    this.statsView = statsView;
    this.title = title;
    this.validFromTo = validFromTo;
  }

  /**
   * Abstract so each implementation chooses its reaction; the Impl sets a dirty bit and requests a
   * rebind, while its other two setters only store.
   */
  public abstract void setAd(@Nullable MyAccountAd ad);

  @Nullable
  public MyAccountAd getAd() {
    return mAd;
  }

  public abstract void setAdActionsVm(@Nullable AdActionsViewModel adActionsVm);

  @Nullable
  public AdActionsViewModel getAdActionsVm() {
    return mAdActionsVm;
  }

  public abstract void setAdsVm(@Nullable AccountAdsListViewModel adsVm);

  @Nullable
  public AccountAdsListViewModel getAdsVm() {
    return mAdsVm;
  }

  @NonNull
  public static ListitemMyAccountAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; the deprecated four-argument overload below does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemMyAccountAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns whatever binding is registered for this layout id; the cast holds
    // only while that registration is a subclass of this class.
    return (ListitemMyAccountAdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.listitem_my_account_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemMyAccountAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are applied until the caller attaches the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemMyAccountAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ListitemMyAccountAdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.listitem_my_account_ad, null, false, component);
  }

  public static ListitemMyAccountAdBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemMyAccountAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static bind, which looks up the binding class by layout id, then casts
    // the result to this type.
    return (ListitemMyAccountAdBinding) bind(component, view, R.layout.listitem_my_account_ad);
  }
}
