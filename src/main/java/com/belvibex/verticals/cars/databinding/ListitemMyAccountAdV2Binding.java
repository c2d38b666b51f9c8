/*
 * Abstract data-binding base for the listitem_my_account_ad_v2 cell: it keeps twelve child views,
 * including a CardView, a RelativeLayout header and an AdPriceViewV2 price view, together with the
 * same three bindable variables as the v1 base. Each factory passes
 * R.layout.listitem_my_account_ad_v2 to ViewDataBinding, which returns the subclass registered for
 * that layout. Setters are abstract so the subclass decides what triggers a rebind, and the
 * getters read the protected fields directly.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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
import com.views.AdPriceViewV2;

import com.belvibex.verticals.cars.R;

/**
 * Data-binding base for listitem_my_account_ad_v2: one my-ads cell. Variables: ad, adActionsVm, adsVm.
 */
public abstract class ListitemMyAccountAdV2Binding extends ViewDataBinding {
  @NonNull
  public final AdButtonsView adButtonsView;

  @NonNull
  public final AdImageView adImageView;

  @NonNull
  public final AdPriceRangeView adPriceRange;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView highlightedTo;

  @NonNull
  public final AdModerationView moderationView;

  @NonNull
  public final TextView priceRecommendationLabel;

  /**
   * Typed AdPriceViewV2 here, whereas the v1 base's priceView is AdPriceView, so code that binds
   * prices for both cells deals with two declared types.
   */
  @NonNull
  public final AdPriceViewV2 priceView;

  @NonNull
  public final AdStatsView statsView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validFromTo;

  /**
   * Assigned only by the subclass's setAd; getAd returns it as stored, possibly null.
   */
  @Bindable
  protected MyAccountAd mAd;

  /**
   * Assigned by setAdActionsVm in the subclass; nullable like the other variables.
   */
  @Bindable
  protected AdActionsViewModel mAdActionsVm;

  /**
   * Assigned by setAdsVm in the subclass; getAdsVm returns it as stored.
   */
  @Bindable
  protected AccountAdsListViewModel mAdsVm;

  /**
   * _localFieldCount is the subclass's count of observed fields; the view arguments must follow
   * the order in which the subclass fills its bindings array.
   */
  protected ListitemMyAccountAdV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AdButtonsView adButtonsView, AdImageView adImageView, AdPriceRangeView adPriceRange, CardView cardView, RelativeLayout header, TextView highlightedTo, AdModerationView moderationView, TextView priceRecommendationLabel, AdPriceViewV2 priceView, AdStatsView statsView, TextView title, TextView validFromTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adButtonsView = adButtonsView;
    this.adImageView = adImageView;
    this.adPriceRange = adPriceRange;
    this.cardView = cardView;
    this.header = header;
    this.highlightedTo = highlightedTo;
    this.moderationView = moderationView;
    this.priceRecommendationLabel = priceRecommendationLabel;
    this.priceView = priceView;
    this.statsView = statsView;
    this.title = title;
    this.validFromTo = validFromTo;
  }

  /**
   * Abstract so the implementing class decides whether a new ad marks bindings dirty.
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
  public static ListitemMyAccountAdV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent and delegates to the deprecated overload that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemMyAccountAdV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding registered for it; the cast
    // holds only while that binding extends this class.
    return (ListitemMyAccountAdV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.listitem_my_account_ad_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemMyAccountAdV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemMyAccountAdV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and attachToRoot false, so the caller must attach the root and it
    // gets no parent layout params here.
    return (ListitemMyAccountAdV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.listitem_my_account_ad_v2, null, false, component);
  }

  public static ListitemMyAccountAdV2Binding bind(@NonNull View view) {
    // Binds a view already inflated from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemMyAccountAdV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind resolves the binding class from the layout id, and the result is
    // cast to this type.
    return (ListitemMyAccountAdV2Binding) bind(component, view, R.layout.listitem_my_account_ad_v2);
  }
}
