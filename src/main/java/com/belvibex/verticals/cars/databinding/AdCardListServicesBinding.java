/*
 * Binds the ad_card_list_services layout, whose LinearLayout root doubles as the
 * adCardListServicesContainer field. Beneath that root it finds a RecyclerView and a TextView by
 * id. bind casts the root first, then looks up the two views in order. It throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class AdCardListServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout adCardListServicesContainer;

  @NonNull
  public final RecyclerView servicesOptionsList;

  @NonNull
  public final TextView servicesSellerName;

  private AdCardListServicesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adCardListServicesContainer,
      @NonNull RecyclerView servicesOptionsList, @NonNull TextView servicesSellerName) {
    this.rootView = rootView;
    this.adCardListServicesContainer = adCardListServicesContainer;
    this.servicesOptionsList = servicesOptionsList;
    this.servicesSellerName = servicesSellerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCardListServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdCardListServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params;
    // attaching is done only when requested below.
    View root = inflater.inflate(R.layout.ad_card_list_services, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdCardListServicesBinding bind(@NonNull View rootView) {
    // The container is the root view itself; the first required child that is not found
    // is reported by its resource name.
    LinearLayout adCardListServicesContainer = (LinearLayout) rootView;

    int id;
    // For example, if services_seller_name is absent, the list lookup succeeds, id is left at
    // R.id.services_seller_name, and the message ends with that id's full resource name.
    missingId: {
      id = R.id.services_options_list;
      // Returns null when no view beneath the root has this id; a view with the id but another
      // type fails the assignment with ClassCastException.
      RecyclerView servicesOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (servicesOptionsList == null) {
        break missingId;
      }

      id = R.id.services_seller_name;
      TextView servicesSellerName = ViewBindings.findChildViewById(rootView, id);
      if (servicesSellerName == null) {
        break missingId;
      }

      return new AdCardListServicesBinding((LinearLayout) rootView, adCardListServicesContainer,
          servicesOptionsList, servicesSellerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
