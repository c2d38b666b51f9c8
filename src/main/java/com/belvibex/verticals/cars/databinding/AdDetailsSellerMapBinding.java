/*
 * Binds the seller location layout: the address TextView, the LinearLayout holding it, and a
 * FrameLayout slot for the map. bind looks up the three ids in declaration order and stops with a
 * NullPointerException naming the first id it does not find. inflate feeds freshly inflated views
 * into the same path.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvibex.verticals.cars.R;

/**
 * View binding for ad_details_seller_map. The location section: the seller's address above a lite map.
 */
public final class AdDetailsSellerMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalSellerLocation;

  @NonNull
  public final LinearLayout additionalSellerLocationContainer;

  @NonNull
  public final FrameLayout sellerMap;

  private AdDetailsSellerMapBinding(@NonNull LinearLayout rootView, @NonNull TextView additionalSellerLocation, @NonNull LinearLayout additionalSellerLocationContainer, @NonNull FrameLayout sellerMap) {
    this.rootView = rootView;
    this.additionalSellerLocation = additionalSellerLocation;
    this.additionalSellerLocationContainer = additionalSellerLocationContainer;
    this.sellerMap = sellerMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDetailsSellerMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout parameters until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDetailsSellerMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated detached; parent only shapes its layout parameters until the addView below.
    View root = inflater.inflate(R.layout.ad_details_seller_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDetailsSellerMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the descendants of rootView, so these views may sit at any depth below
      // it.
      id = R.id.additional_seller_location;
      TextView additionalSellerLocation = ViewBindings.findChildViewById(rootView, id);
      if (additionalSellerLocation == null) {
        break missingId;
      }

      id = R.id.additional_seller_location_container;
      // Cast to LinearLayout through the generic return, so a different view class under this id
      // throws ClassCastException.
      LinearLayout additionalSellerLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalSellerLocationContainer == null) {
        break missingId;
      }

      id = R.id.seller_map;
      FrameLayout sellerMap = ViewBindings.findChildViewById(rootView, id);
      if (sellerMap == null) {
        break missingId;
      }

      return new AdDetailsSellerMapBinding((LinearLayout) rootView, additionalSellerLocation, additionalSellerLocationContainer, sellerMap);
    }
    // With additional_seller_location present but the container absent, id still holds the
    // container's id here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
