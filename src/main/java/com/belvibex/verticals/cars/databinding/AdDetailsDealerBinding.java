/*
 * Declares the typed view holder for the ad_details_dealer layout. Its constructor receives
 * already located dealer-detail views (phone buttons, address, opening hours, website, badge and
 * logo) and keeps them in final fields. The static bind and inflate methods are the entry points:
 * the shorter overloads fill in DataBindingUtil's default component and delegate to the
 * component-taking ones. Those call ViewDataBinding's bind or inflateInternal with this layout id
 * and cast the result. A subclass does the actual view lookup and passes each view up through the
 * constructor.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

/**
 * Abstract because locating the views and running bindings are left to a subclass, so callers get
 * instances only through bind or inflate.
 */
public abstract class AdDetailsDealerBinding extends ViewDataBinding {
  /**
   * Each field is set once by the constructor from the view passed in, and the non-null annotation
   * expects the layout to contain every one of these views.
   */
  @NonNull
  public final Button adDetailsButton1;

  @NonNull
  public final Button adDetailsButton2;

  @NonNull
  public final Button adDetailsButton3;

  @NonNull
  public final AppCompatImageView adDetailsButtonPhoneImage1;

  @NonNull
  public final AppCompatImageView adDetailsButtonPhoneImage2;

  @NonNull
  public final AppCompatImageView adDetailsButtonPhoneImage3;

  @NonNull
  public final BetterTextView adDetailsButtonPhoneText1;

  @NonNull
  public final BetterTextView adDetailsButtonPhoneText2;

  @NonNull
  public final BetterTextView adDetailsButtonPhoneText3;

  @NonNull
  public final LinearLayout adDetailsButtonsContainer;

  @NonNull
  public final Button adDetailsDealerOffers;

  @NonNull
  public final RelativeLayout adDetailsPhone1;

  @NonNull
  public final RelativeLayout adDetailsPhone2;

  @NonNull
  public final RelativeLayout adDetailsPhone3;

  @NonNull
  public final LinearLayout adDetailsWebsiteAndOpeningHoursContainer;

  /**
   * Holds the fast-response badge; the implementing class maps an included badge layout into this
   * container.
   */
  @NonNull
  public final FrameLayout badgeFastResponsiveSellerContainer;

  @NonNull
  public final BetterTextView dealerAddress;

  @NonNull
  public final AppCompatImageView dealerBadge;

  @NonNull
  public final BetterTextView dealerDate;

  @NonNull
  public final RelativeLayout dealerLocationContainer;

  @NonNull
  public final AppCompatImageView dealerLocationIcon;

  @NonNull
  public final BetterTextView dealerName;

  @NonNull
  public final BetterTextView dealerOpeningHours;

  @NonNull
  public final LinearLayout dealerOpeningHoursContainer;

  @NonNull
  public final AppCompatImageView dealerPersonalizedLogo;

  @NonNull
  public final View dealerPersonalizedLogoSeparator;

  @NonNull
  public final BetterTextView dealerType;

  @NonNull
  public final BetterTextView dealerWebsite;

  @NonNull
  public final LinearLayout dealerWebsiteContainer;

  @NonNull
  public final View separatorDealerBadgeFastResponse;

  /**
   * Parameters arrive in alphabetical field order and are stored unchanged. _localFieldCount tells
   * ViewDataBinding how many observable fields to track, and the implementation shown passes 0.
   */
  public AdDetailsDealerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button adDetailsButton1, Button adDetailsButton2, Button adDetailsButton3,
      AppCompatImageView adDetailsButtonPhoneImage1, AppCompatImageView adDetailsButtonPhoneImage2,
      AppCompatImageView adDetailsButtonPhoneImage3, BetterTextView adDetailsButtonPhoneText1,
      BetterTextView adDetailsButtonPhoneText2, BetterTextView adDetailsButtonPhoneText3,
      LinearLayout adDetailsButtonsContainer, Button adDetailsDealerOffers,
      RelativeLayout adDetailsPhone1, RelativeLayout adDetailsPhone2,
      RelativeLayout adDetailsPhone3,
      LinearLayout adDetailsWebsiteAndOpeningHoursContainer,
      FrameLayout badgeFastResponsiveSellerContainer, BetterTextView dealerAddress,
      AppCompatImageView dealerBadge, BetterTextView dealerDate,
      RelativeLayout dealerLocationContainer,
      AppCompatImageView dealerLocationIcon, BetterTextView dealerName,
      BetterTextView dealerOpeningHours, LinearLayout dealerOpeningHoursContainer,
      AppCompatImageView dealerPersonalizedLogo, View dealerPersonalizedLogoSeparator,
      BetterTextView dealerType, BetterTextView dealerWebsite,
      LinearLayout dealerWebsiteContainer,
      View separatorDealerBadgeFastResponse) {
    // Must come first: it records the component and root and sizes the field tracking before any
    // view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.adDetailsButton1 = adDetailsButton1;
    this.adDetailsButton2 = adDetailsButton2;
    this.adDetailsButton3 = adDetailsButton3;
    this.adDetailsButtonPhoneImage1 = adDetailsButtonPhoneImage1;
    this.adDetailsButtonPhoneImage2 = adDetailsButtonPhoneImage2;
    this.adDetailsButtonPhoneImage3 = adDetailsButtonPhoneImage3;
    this.adDetailsButtonPhoneText1 = adDetailsButtonPhoneText1;
    this.adDetailsButtonPhoneText2 = adDetailsButtonPhoneText2;
    this.adDetailsButtonPhoneText3 = adDetailsButtonPhoneText3;
    this.adDetailsButtonsContainer = adDetailsButtonsContainer;
    this.adDetailsDealerOffers = adDetailsDealerOffers;
    this.adDetailsPhone1 = adDetailsPhone1;
    this.adDetailsPhone2 = adDetailsPhone2;
    this.adDetailsPhone3 = adDetailsPhone3;
    this.adDetailsWebsiteAndOpeningHoursContainer = adDetailsWebsiteAndOpeningHoursContainer;
    this.badgeFastResponsiveSellerContainer = badgeFastResponsiveSellerContainer;
    this.dealerAddress = dealerAddress;
    this.dealerBadge = dealerBadge;
    this.dealerDate = dealerDate;
    this.dealerLocationContainer = dealerLocationContainer;
    this.dealerLocationIcon = dealerLocationIcon;
    this.dealerName = dealerName;
    this.dealerOpeningHours = dealerOpeningHours;
    this.dealerOpeningHoursContainer = dealerOpeningHoursContainer;
    this.dealerPersonalizedLogo = dealerPersonalizedLogo;
    this.dealerPersonalizedLogoSeparator = dealerPersonalizedLogoSeparator;
    this.dealerType = dealerType;
    this.dealerWebsite = dealerWebsite;
    this.dealerWebsiteContainer = dealerWebsiteContainer;
    this.separatorDealerBadgeFastResponse = separatorDealerBadgeFastResponse;
  }

  public static AdDetailsDealerBinding bind(@NonNull View view) {
    // Binds a view already inflated from ad_details_dealer, using the default component, which is
    // whatever DataBindingUtil.setDefaultComponent last stored and may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdDetailsDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates a new ad_details_dealer tree with the default component; root and attachToRoot
    // behave as they do in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass the component as a plain Object; bind(View) routes here with the
   * default component.
   */
  @Deprecated
  public static AdDetailsDealerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.ad_details_dealer resolving to a binding that is a subclass of
    // this type.
    return (AdDetailsDealerBinding) bind(component, view, R.layout.ad_details_dealer);
  }

  @Deprecated
  @NonNull
  public static AdDetailsDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return (AdDetailsDealerBinding) inflateInternal(inflater, R.layout.ad_details_dealer, root, attachToRoot, component);
  }

  @NonNull
  public static AdDetailsDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdDetailsDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the inflated root gets no layout parameters from
    // a parent, and the caller attaches it later.
    return (AdDetailsDealerBinding) inflateInternal(inflater, R.layout.ad_details_dealer, null, false, component);
  }
}
