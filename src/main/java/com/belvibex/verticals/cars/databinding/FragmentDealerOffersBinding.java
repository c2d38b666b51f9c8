/*
 * Binds the dealer-offers layout: a RelativeLayout with a nested filter view, a floating action
 * button, its container and a list container. bind resolves the filter view first and wraps it in
 * its own DealerPageFilterViewBinding, so the result combines two bindings. inflate loads
 * R.layout.fragment_dealer_offers and delegates to bind. A missing top-level view ends in a
 * NullPointerException that names its ID.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentDealerOffersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a View; it is built from the view found under
   * R.id.dealer_page_filter_view.
   */
  @NonNull
  public final DealerPageFilterViewBinding dealerPageFilterView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout fabContainer;

  @NonNull
  public final FrameLayout listContainer;

  private FragmentDealerOffersBinding(@NonNull RelativeLayout rootView,
      @NonNull DealerPageFilterViewBinding dealerPageFilterView, @NonNull FloatingActionButton fab,
      @NonNull FrameLayout fabContainer, @NonNull FrameLayout listContainer) {
    this.rootView = rootView;
    this.dealerPageFilterView = dealerPageFilterView;
    this.fab = fab;
    this.fabContainer = fabContainer;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealerOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealerOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached below only when attachToParent is true, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_dealer_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealerOffersBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.dealer_page_filter_view;
      // Typed as a plain View because it is only handed on to the nested binding's bind.
      View dealerPageFilterView = ViewBindings.findChildViewById(rootView, id);
      if (dealerPageFilterView == null) {
        break missingId;
      }
      // Runs before fab and the two containers are checked, so anything the nested bind does with
      // a bad filter view happens before those lookups.
      DealerPageFilterViewBinding binding_dealerPageFilterView = DealerPageFilterViewBinding.bind(dealerPageFilterView);

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabContainer;
      FrameLayout fabContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup has succeeded.
      return new FragmentDealerOffersBinding((RelativeLayout) rootView,
          binding_dealerPageFilterView, fab, fabContainer, listContainer);
    }
    // id holds the first top-level ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
