/*
 * Inflates or wraps the dealer overview layout and keeps typed, non-null references to its ten
 * child views by id, plus its ScrollView root. Both inflate overloads end in bind, which looks up
 * each child in a fixed order. If a child is missing, bind stops at the first gap and throws a
 * NullPointerException naming that id's resource. Otherwise it builds the binding in one
 * constructor call, so a caller never sees a partly filled object. The root must be a ScrollView,
 * because bind casts it without a check.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.dealer.custom.views.PhonesView;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class FragmentDealerOverviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same object as scrollView, because bind passes the cast root
   * for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BetterTextView dealerASO;

  @NonNull
  public final LinearLayout dealerAddressLinearLayout;

  @NonNull
  public final AppCompatImageView dealerBadge;

  @NonNull
  public final BetterTextView dealerDate;

  @NonNull
  public final BetterTextView dealerName;

  @NonNull
  public final RelativeLayout footerContainer;

  @NonNull
  public final RelativeLayout fragmentDealerOverviewDealerCardContainer;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final BetterTextView message;

  @NonNull
  public final PhonesView phoneView;

  /**
   * Not a child found by id: bind stores the root view itself here.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Called only from bind, after every lookup has succeeded, so no field is ever stored as null.
   */
  private FragmentDealerOverviewBinding(@NonNull ScrollView rootView,
      @NonNull BetterTextView dealerASO, @NonNull LinearLayout dealerAddressLinearLayout,
      @NonNull AppCompatImageView dealerBadge, @NonNull BetterTextView dealerDate,
      @NonNull BetterTextView dealerName, @NonNull RelativeLayout footerContainer,
      @NonNull RelativeLayout fragmentDealerOverviewDealerCardContainer,
      @NonNull FrameLayout mapContainer, @NonNull BetterTextView message,
      @NonNull PhonesView phoneView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.dealerASO = dealerASO;
    this.dealerAddressLinearLayout = dealerAddressLinearLayout;
    this.dealerBadge = dealerBadge;
    this.dealerDate = dealerDate;
    this.dealerName = dealerName;
    this.footerContainer = footerContainer;
    this.fragmentDealerOverviewDealerCardContainer = fragmentDealerOverviewDealerCardContainer;
    this.mapContainer = mapContainer;
    this.message = message;
    this.phoneView = phoneView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealerOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealerOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached by hand below, so the returned view is the
    // layout root that bind needs rather than the parent. The parent, if given, still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_dealer_overview, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealerOverviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Ids are checked in this order. If several views are missing, the error names the first of
      // them here, dealerASO before the rest.
      id = R.id.dealerASO;
      BetterTextView dealerASO = ViewBindings.findChildViewById(rootView, id);
      if (dealerASO == null) {
        break missingId;
      }

      id = R.id.dealerAddressLinearLayout;
      LinearLayout dealerAddressLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealerAddressLinearLayout == null) {
        break missingId;
      }

      id = R.id.dealerBadge;
      AppCompatImageView dealerBadge = ViewBindings.findChildViewById(rootView, id);
      if (dealerBadge == null) {
        break missingId;
      }

      id = R.id.dealerDate;
      BetterTextView dealerDate = ViewBindings.findChildViewById(rootView, id);
      if (dealerDate == null) {
        break missingId;
      }

      id = R.id.dealerName;
      BetterTextView dealerName = ViewBindings.findChildViewById(rootView, id);
      if (dealerName == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      RelativeLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.fragment_dealer_overview_dealer_card_container;
      RelativeLayout fragmentDealerOverviewDealerCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDealerOverviewDealerCardContainer == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.message;
      BetterTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.phoneView;
      PhonesView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      // No lookup here. A root of any other type fails with a ClassCastException instead of the
      // missing-view error.
      ScrollView scrollView = (ScrollView) rootView;

      return new FragmentDealerOverviewBinding((ScrollView) rootView, dealerASO,
          dealerAddressLinearLayout, dealerBadge, dealerDate, dealerName, footerContainer,
          fragmentDealerOverviewDealerCardContainer, mapContainer, message, phoneView, scrollView);
    }
    // Reached only through a break, with id holding the first id that was not found. For example,
    // if every view but phoneView is present, id is R.id.phoneView and the message ends in a name
    // of the form package:id/phoneView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
