/*
 * Binds the fragment_pending_payments layout to typed fields. The root SwipeRefreshLayout is
 * exposed twice, as rootView through getRoot and as swipeRefreshContainerPendingPayments, so both
 * refer to one object. Below it bind finds a DSBanner, two FrameLayout progress containers, a
 * DSErrorView and a RecyclerView by id, in that order, and throws naming the first id it cannot
 * find. inflate builds the tree and hands it to bind.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.evtavia.views.DSErrorView;

import nexus.DSBanner;

public final class FragmentPendingPaymentsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final DSBanner bannerPendingPayments;

  @NonNull
  public final FrameLayout containerLoadMoreProgressBar;

  @NonNull
  public final FrameLayout containerProgressBarPendingPayments;

  @NonNull
  public final DSErrorView errorViewPendingPayments;

  @NonNull
  public final RecyclerView recyclerViewPendingPayments;

  /**
   * Holds the same object as rootView: bind casts the root for it instead of looking it up, since
   * findChildViewById never matches the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainerPendingPayments;

  /**
   * Private, so each instance comes from bind after all five child lookups have succeeded.
   */
  private FragmentPendingPaymentsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull DSBanner bannerPendingPayments,
      @NonNull FrameLayout containerLoadMoreProgressBar,
      @NonNull FrameLayout containerProgressBarPendingPayments,
      @NonNull DSErrorView errorViewPendingPayments,
      @NonNull RecyclerView recyclerViewPendingPayments,
      @NonNull SwipeRefreshLayout swipeRefreshContainerPendingPayments) {
    this.rootView = rootView;
    this.bannerPendingPayments = bannerPendingPayments;
    this.containerLoadMoreProgressBar = containerLoadMoreProgressBar;
    this.containerProgressBarPendingPayments = containerProgressBarPendingPayments;
    this.errorViewPendingPayments = errorViewPendingPayments;
    this.recyclerViewPendingPayments = recyclerViewPendingPayments;
    this.swipeRefreshContainerPendingPayments = swipeRefreshContainerPendingPayments;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are built for the root and the returned tree is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pending_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingPaymentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order: if the banner and the RecyclerView were both absent, the
      // exception would name banner_pending_payments.
      id = R.id.banner_pending_payments;
      DSBanner bannerPendingPayments = ViewBindings.findChildViewById(rootView, id);
      if (bannerPendingPayments == null) {
        break missingId;
      }

      id = R.id.container_load_more_progress_bar;
      FrameLayout containerLoadMoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (containerLoadMoreProgressBar == null) {
        break missingId;
      }

      id = R.id.container_progress_bar_pending_payments;
      FrameLayout containerProgressBarPendingPayments = ViewBindings.findChildViewById(rootView, id);
      if (containerProgressBarPendingPayments == null) {
        break missingId;
      }

      id = R.id.error_view_pending_payments;
      DSErrorView errorViewPendingPayments = ViewBindings.findChildViewById(rootView, id);
      if (errorViewPendingPayments == null) {
        break missingId;
      }

      id = R.id.recycler_view_pending_payments;
      RecyclerView recyclerViewPendingPayments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPendingPayments == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id; this runs only after every child lookup
      // passes, so a root that is not a SwipeRefreshLayout throws ClassCastException only once
      // nothing is missing.
      SwipeRefreshLayout swipeRefreshContainerPendingPayments = (SwipeRefreshLayout) rootView;

      // The root is cast a second time for rootView; both casts yield the same object.
      return new FragmentPendingPaymentsBinding((SwipeRefreshLayout) rootView,
          bannerPendingPayments, containerLoadMoreProgressBar,
          containerProgressBarPendingPayments, errorViewPendingPayments,
          recyclerViewPendingPayments, swipeRefreshContainerPendingPayments);
    }
    // Builds the message from the package:type/entry name of the missing id; an unknown id makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
