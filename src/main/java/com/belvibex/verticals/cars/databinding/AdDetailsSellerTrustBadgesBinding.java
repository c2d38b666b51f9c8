/*
 * Binds the trust badges layout, keeping its root LinearLayout and the RecyclerView that lists the
 * badges. bind throws a NullPointerException naming seller_trust_badges_list when the list is
 * missing.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvibex.verticals.cars.R;

/**
 * View binding for ad_details_seller_trust_badges. The seller's trust badges list.
 */
public final class AdDetailsSellerTrustBadgesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the list view is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView sellerTrustBadgesList;

  private AdDetailsSellerTrustBadgesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView sellerTrustBadgesList) {
    this.rootView = rootView;
    this.sellerTrustBadgesList = sellerTrustBadgesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDetailsSellerTrustBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDetailsSellerTrustBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_details_seller_trust_badges, parent, false);
    // attachToParent with a null parent throws here; with a parent, the inflated root is appended
    // as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDetailsSellerTrustBadgesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seller_trust_badges_list;
      // Searched among rootView's descendants, not the root itself, so the id must be on a child.
      RecyclerView sellerTrustBadgesList = ViewBindings.findChildViewById(rootView, id);
      if (sellerTrustBadgesList == null) {
        break missingId;
      }

      // Root is cast to LinearLayout. AdDetailsSellerWithRatingsBinding passes its included view
      // here, so that include must keep a LinearLayout root.
      return new AdDetailsSellerTrustBadgesBinding((LinearLayout) rootView, sellerTrustBadgesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
