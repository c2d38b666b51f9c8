/*
 * Binds the seller card with ratings. It composes four nested bindings from this document (header,
 * trust badges, error and average score) along with two LinearLayout sections, a ratings container
 * and a shimmer layout. Each nested part is found as a plain View under its include id and passed
 * to that class's bind, which checks its own children. Lookups run in a fixed order, so the first
 * missing view, outer or inner, ends binding with a NullPointerException. The card is only
 * returned once all eight fields are set.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvibex.verticals.cars.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for ad_details_seller_with_ratings. The seller card on the ad page, with the seller's ratings.
 */
public final class AdDetailsSellerWithRatingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the included header view; its root is that included view, not this card's root.
   */
  @NonNull
  public final AdDetailsSellerHeaderBinding adDetailsSellerHeader;

  @NonNull
  public final LinearLayout adDetailsSellerSectionsContainer;

  @NonNull
  public final LinearLayout adDetailsSellerServices;

  @NonNull
  public final AdDetailsSellerTrustBadgesBinding adDetailsSellerTrustBadges;

  @NonNull
  public final AdDetailsSellerErrorBinding sellerError;

  @NonNull
  public final AdDetailsSellerAverageScoreBinding sellerRatingsAverageScore;

  @NonNull
  public final LinearLayout sellerRatingsContainer;

  /**
   * A ShimmerFrameLayout from the shimmer library; this class only holds it and starts or stops
   * nothing.
   */
  @NonNull
  public final ShimmerFrameLayout sellerShimmer;

  private AdDetailsSellerWithRatingsBinding(@NonNull LinearLayout rootView, @NonNull AdDetailsSellerHeaderBinding adDetailsSellerHeader, @NonNull LinearLayout adDetailsSellerSectionsContainer, @NonNull LinearLayout adDetailsSellerServices, @NonNull AdDetailsSellerTrustBadgesBinding adDetailsSellerTrustBadges, @NonNull AdDetailsSellerErrorBinding sellerError, @NonNull AdDetailsSellerAverageScoreBinding sellerRatingsAverageScore, @NonNull LinearLayout sellerRatingsContainer, @NonNull ShimmerFrameLayout sellerShimmer) {
    this.rootView = rootView;
    this.adDetailsSellerHeader = adDetailsSellerHeader;
    this.adDetailsSellerSectionsContainer = adDetailsSellerSectionsContainer;
    this.adDetailsSellerServices = adDetailsSellerServices;
    this.adDetailsSellerTrustBadges = adDetailsSellerTrustBadges;
    this.sellerError = sellerError;
    this.sellerRatingsAverageScore = sellerRatingsAverageScore;
    this.sellerRatingsContainer = sellerRatingsContainer;
    this.sellerShimmer = sellerShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDetailsSellerWithRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDetailsSellerWithRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; attachToParent adds it by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ad_details_seller_with_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDetailsSellerWithRatingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_details_seller_header;
      // Typed as View since only its binding is kept. AdDetailsSellerHeaderBinding.bind then
      // requires badge, logo and name beneath it.
      View adDetailsSellerHeader = ViewBindings.findChildViewById(rootView, id);
      if (adDetailsSellerHeader == null) {
        break missingId;
      }
      // A nested failure throws from inside the nested bind, so the message names the inner id,
      // for example seller_card_logo, not ad_details_seller_header.
      AdDetailsSellerHeaderBinding binding_adDetailsSellerHeader = AdDetailsSellerHeaderBinding.bind(adDetailsSellerHeader);

      id = R.id.ad_details_seller_sections_container;
      LinearLayout adDetailsSellerSectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adDetailsSellerSectionsContainer == null) {
        break missingId;
      }

      id = R.id.ad_details_seller_services;
      LinearLayout adDetailsSellerServices = ViewBindings.findChildViewById(rootView, id);
      if (adDetailsSellerServices == null) {
        break missingId;
      }

      id = R.id.ad_details_seller_trust_badges;
      View adDetailsSellerTrustBadges = ViewBindings.findChildViewById(rootView, id);
      if (adDetailsSellerTrustBadges == null) {
        break missingId;
      }
      // Requires seller_trust_badges_list under the included view and a LinearLayout root for it.
      AdDetailsSellerTrustBadgesBinding binding_adDetailsSellerTrustBadges = AdDetailsSellerTrustBadgesBinding.bind(adDetailsSellerTrustBadges);

      id = R.id.seller_error;
      View sellerError = ViewBindings.findChildViewById(rootView, id);
      if (sellerError == null) {
        break missingId;
      }
      // Example: seller_error present without error_retry throws here, naming error_retry, before
      // seller_ratings_average_score is ever checked.
      AdDetailsSellerErrorBinding binding_sellerError = AdDetailsSellerErrorBinding.bind(sellerError);

      id = R.id.seller_ratings_average_score;
      View sellerRatingsAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (sellerRatingsAverageScore == null) {
        break missingId;
      }
      // Requires four children under the score view: stars rating, total reviews, percentage row
      // and percentage text.
      AdDetailsSellerAverageScoreBinding binding_sellerRatingsAverageScore = AdDetailsSellerAverageScoreBinding.bind(sellerRatingsAverageScore);

      id = R.id.seller_ratings_container;
      LinearLayout sellerRatingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellerRatingsContainer == null) {
        break missingId;
      }

      id = R.id.seller_shimmer;
      ShimmerFrameLayout sellerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (sellerShimmer == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so no field is null; the outer root must
      // be a LinearLayout.
      return new AdDetailsSellerWithRatingsBinding((LinearLayout) rootView, binding_adDetailsSellerHeader, adDetailsSellerSectionsContainer, adDetailsSellerServices, binding_adDetailsSellerTrustBadges, binding_sellerError, binding_sellerRatingsAverageScore, sellerRatingsContainer, sellerShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
