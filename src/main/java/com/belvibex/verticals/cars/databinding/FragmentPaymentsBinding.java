/*
 * Binds the fragment_payments layout to typed fields under a CoordinatorLayout root: an
 * AppBarLayout, a DSTabs, a CollapsingToolbarLayout, a DSToolbar and a ViewPager2. inflate builds
 * the tree and passes it to bind, which resolves the five ids in order and returns a binding only
 * if each one is found; otherwise it throws, naming the first absent id. The root stays private
 * and is reached through getRoot.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belvibex.verticals.cars.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import nexus.DSTabs;
import nexus.DSToolbar;

public final class FragmentPaymentsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayoutPayments;

  @NonNull
  public final DSTabs tabLayoutPayments;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayoutPayments;

  @NonNull
  public final DSToolbar toolbarPayments;

  @NonNull
  public final ViewPager2 viewPagerPayments;

  /**
   * Private, so every instance is built by bind with all five views already checked.
   */
  private FragmentPaymentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayoutPayments, @NonNull DSTabs tabLayoutPayments,
      @NonNull CollapsingToolbarLayout toolbarLayoutPayments, @NonNull DSToolbar toolbarPayments,
      @NonNull ViewPager2 viewPagerPayments) {
    this.rootView = rootView;
    this.appbarLayoutPayments = appbarLayoutPayments;
    this.tabLayoutPayments = tabLayoutPayments;
    this.toolbarLayoutPayments = toolbarLayoutPayments;
    this.toolbarPayments = toolbarPayments;
    this.viewPagerPayments = viewPagerPayments;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from its layout_ attributes and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each lookup covers every descendant of the root, so views nested inside the app bar or
      // toolbar layout are still found; appbar_layout_payments is checked first and is reported
      // first when it is absent.
      id = R.id.appbar_layout_payments;
      AppBarLayout appbarLayoutPayments = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayoutPayments == null) {
        break missingId;
      }

      id = R.id.tab_layout_payments;
      DSTabs tabLayoutPayments = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPayments == null) {
        break missingId;
      }

      id = R.id.toolbar_layout_payments;
      CollapsingToolbarLayout toolbarLayoutPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutPayments == null) {
        break missingId;
      }

      id = R.id.toolbar_payments;
      DSToolbar toolbarPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayments == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all four views before it were found.
      id = R.id.view_pager_payments;
      ViewPager2 viewPagerPayments = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPayments == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after every lookup has succeeded.
      return new FragmentPaymentsBinding((CoordinatorLayout) rootView, appbarLayoutPayments,
          tabLayoutPayments, toolbarLayoutPayments, toolbarPayments, viewPagerPayments);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know,
    // instead of returning a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
