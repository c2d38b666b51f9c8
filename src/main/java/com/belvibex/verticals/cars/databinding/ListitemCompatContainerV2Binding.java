/*
 * Holds the views of listitem_compat_container_v2, a RelativeLayout cell with fuel, logo, photo,
 * price, title, year and mileage views, plus two nested bindings for included layouts. inflate
 * always inflates detached, attaches by hand if asked, then calls bind. bind checks each child in
 * a fixed order and stops at the first one missing, throwing with that id's resource name. For
 * each include it finds the include's root as a plain View and passes it to that layout's own
 * bind, so callers reach the included children through includeAdCardListService and
 * includePromotedView.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvibex.verticals.base.widgets.BetterTextView;
import com.views.AdPriceViewV2;

import com.belvibex.verticals.cars.R;

public final class ListitemCompatContainerV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView carFuelIcon;

  @NonNull
  public final BetterTextView carFuelText;

  @NonNull
  public final AppCompatImageView imageViewBrandLogo;

  @NonNull
  public final AppCompatImageView imageViewDealerLogo;

  @NonNull
  public final AppCompatImageView imageViewDummyLogo;

  /**
   * Binding of the included ad-card services layout, built from the include's root view; its
   * children are reached through this object, not as fields of this class.
   */
  @NonNull
  public final AdCardListServicesBinding includeAdCardListService;

  /**
   * Binding of the included promoted-view layout, built the same way from its include root.
   */
  @NonNull
  public final PromotedViewBinding includePromotedView;

  @NonNull
  public final LinearLayout listItemContainer;

  @NonNull
  public final LinearLayout logoAndBrandContainer;

  @NonNull
  public final BetterTextView mileage;

  @NonNull
  public final AppCompatImageView noPhoto;

  @NonNull
  public final AppCompatImageView observeAd;

  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final BetterTextView priceDetails;

  @NonNull
  public final AdPriceViewV2 priceView;

  @NonNull
  public final BetterTextView title;

  @NonNull
  public final BetterTextView year;

  /**
   * Only called from bind after every lookup has succeeded, so each argument is non-null by the
   * time it is stored.
   */
  private ListitemCompatContainerV2Binding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView carFuelIcon, @NonNull BetterTextView carFuelText, @NonNull AppCompatImageView imageViewBrandLogo, @NonNull AppCompatImageView imageViewDealerLogo, @NonNull AppCompatImageView imageViewDummyLogo, @NonNull AdCardListServicesBinding includeAdCardListService, @NonNull PromotedViewBinding includePromotedView, @NonNull LinearLayout listItemContainer, @NonNull LinearLayout logoAndBrandContainer, @NonNull BetterTextView mileage, @NonNull AppCompatImageView noPhoto, @NonNull AppCompatImageView observeAd, @NonNull AppCompatImageView photo, @NonNull BetterTextView priceDetails, @NonNull AdPriceViewV2 priceView, @NonNull BetterTextView title, @NonNull BetterTextView year) {
    this.rootView = rootView;
    this.carFuelIcon = carFuelIcon;
    this.carFuelText = carFuelText;
    this.imageViewBrandLogo = imageViewBrandLogo;
    this.imageViewDealerLogo = imageViewDealerLogo;
    this.imageViewDummyLogo = imageViewDummyLogo;
    this.includeAdCardListService = includeAdCardListService;
    this.includePromotedView = includePromotedView;
    this.listItemContainer = listItemContainer;
    this.logoAndBrandContainer = logoAndBrandContainer;
    this.mileage = mileage;
    this.noPhoto = noPhoto;
    this.observeAd = observeAd;
    this.photo = photo;
    this.priceDetails = priceDetails;
    this.priceView = priceView;
    this.title = title;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCompatContainerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCompatContainerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose: the parent only lends layout params, and the explicit
    // addView below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_compat_container_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCompatContainerV2Binding bind(@NonNull View rootView) {
    int id;
    // The order of the checks below decides which id is reported when several views are missing:
    // the earliest one in this sequence wins, and the later ones are never looked up.
    missingId: {
      id = R.id.car_fuel_icon;
      AppCompatImageView carFuelIcon = ViewBindings.findChildViewById(rootView, id);
      if (carFuelIcon == null) {
        break missingId;
      }

      id = R.id.car_fuel_text;
      BetterTextView carFuelText = ViewBindings.findChildViewById(rootView, id);
      if (carFuelText == null) {
        break missingId;
      }

      id = R.id.image_view_brand_logo;
      AppCompatImageView imageViewBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBrandLogo == null) {
        break missingId;
      }

      id = R.id.image_view_dealer_logo;
      AppCompatImageView imageViewDealerLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDealerLogo == null) {
        break missingId;
      }

      id = R.id.image_view_dummy_logo;
      AppCompatImageView imageViewDummyLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDummyLogo == null) {
        break missingId;
      }

      id = R.id.include_ad_card_list_service;
      // Looked up as a plain View because an include yields the included layout's root under the
      // include's id; its concrete type is left to the nested bind.
      View includeAdCardListService = ViewBindings.findChildViewById(rootView, id);
      if (includeAdCardListService == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure inside it happens before
      // ids further down are checked.
      AdCardListServicesBinding binding_includeAdCardListService = AdCardListServicesBinding.bind(includeAdCardListService);

      id = R.id.include_promoted_view;
      View includePromotedView = ViewBindings.findChildViewById(rootView, id);
      if (includePromotedView == null) {
        break missingId;
      }
      // Same delegation for the promoted-view include; its binding is passed to the constructor in
      // place of a raw view.
      PromotedViewBinding binding_includePromotedView = PromotedViewBinding.bind(includePromotedView);

      id = R.id.list_item_container;
      LinearLayout listItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemContainer == null) {
        break missingId;
      }

      id = R.id.logo_and_brand_container;
      LinearLayout logoAndBrandContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoAndBrandContainer == null) {
        break missingId;
      }

      id = R.id.mileage;
      BetterTextView mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.no_photo;
      AppCompatImageView noPhoto = ViewBindings.findChildViewById(rootView, id);
      if (noPhoto == null) {
        break missingId;
      }

      id = R.id.observe_ad;
      AppCompatImageView observeAd = ViewBindings.findChildViewById(rootView, id);
      if (observeAd == null) {
        break missingId;
      }

      id = R.id.photo;
      AppCompatImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.price_details;
      BetterTextView priceDetails = ViewBindings.findChildViewById(rootView, id);
      if (priceDetails == null) {
        break missingId;
      }

      id = R.id.priceView;
      AdPriceViewV2 priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.title;
      BetterTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year;
      BetterTextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root cast must match getRoot's RelativeLayout type; a layout whose root is a different
      // class fails here with ClassCastException, after all child lookups have already passed.
      return new ListitemCompatContainerV2Binding((RelativeLayout) rootView, carFuelIcon, carFuelText, imageViewBrandLogo, imageViewDealerLogo, imageViewDummyLogo, binding_includeAdCardListService, binding_includePromotedView, listItemContainer, logoAndBrandContainer, mileage, noPhoto, observeAd, photo, priceDetails, priceView, title, year);
    }
    // Turns the last id tried back into its full resource name, so the message reads as
    // package:id/name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
