/*
 * Wraps the view tree inflated from R.layout.fragment_invoices, rooted in a SwipeRefreshLayout. It
 * exposes a chip group with two chips, a progress container, an error view and a RecyclerView as
 * typed fields. The inflate overloads inflate the layout without attaching it, then add it to the
 * parent on request and pass the root to bind. bind finds every child by ID in a fixed order,
 * throwing on the first one that is absent. It then reuses the root itself as the swipe-refresh
 * field.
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

import nexus.DSChip;
import nexus.DSChipGroup;

public final class FragmentInvoicesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Chip found independently of chipGroupInvoices, so a maintainer can use it directly without
   * searching the group's children.
   */
  @NonNull
  public final DSChip chipCurrentInvoices;

  @NonNull
  public final DSChipGroup chipGroupInvoices;

  @NonNull
  public final DSChip chipOldInvoices;

  @NonNull
  public final FrameLayout containerProgressBar;

  @NonNull
  public final DSErrorView errorViewInvoices;

  @NonNull
  public final RecyclerView recyclerViewPayments;

  /**
   * Same instance as rootView, because bind casts the root instead of looking up a child for it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainerInvoices;

  /**
   * Private; bind is the only caller, and it calls this only after every lookup has returned a
   * view.
   */
  private FragmentInvoicesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull DSChip chipCurrentInvoices, @NonNull DSChipGroup chipGroupInvoices,
      @NonNull DSChip chipOldInvoices, @NonNull FrameLayout containerProgressBar,
      @NonNull DSErrorView errorViewInvoices, @NonNull RecyclerView recyclerViewPayments,
      @NonNull SwipeRefreshLayout swipeRefreshContainerInvoices) {
    this.rootView = rootView;
    this.chipCurrentInvoices = chipCurrentInvoices;
    this.chipGroupInvoices = chipGroupInvoices;
    this.chipOldInvoices = chipOldInvoices;
    this.containerProgressBar = containerProgressBar;
    this.errorViewInvoices = errorViewInvoices;
    this.recyclerViewPayments = recyclerViewPayments;
    this.swipeRefreshContainerInvoices = swipeRefreshContainerInvoices;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root; parent, when given, still sets
    // layout params. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicesBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and reaches the throw with id still set
    // to the view that failed. If chip_old_invoices is absent, the message names that ID after the
    // first two chips were found.
    missingId: {
      id = R.id.chip_current_invoices;
      DSChip chipCurrentInvoices = ViewBindings.findChildViewById(rootView, id);
      if (chipCurrentInvoices == null) {
        break missingId;
      }

      id = R.id.chip_group_invoices;
      DSChipGroup chipGroupInvoices = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupInvoices == null) {
        break missingId;
      }

      id = R.id.chip_old_invoices;
      DSChip chipOldInvoices = ViewBindings.findChildViewById(rootView, id);
      if (chipOldInvoices == null) {
        break missingId;
      }

      id = R.id.container_progress_bar;
      FrameLayout containerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (containerProgressBar == null) {
        break missingId;
      }

      id = R.id.error_view_invoices;
      DSErrorView errorViewInvoices = ViewBindings.findChildViewById(rootView, id);
      if (errorViewInvoices == null) {
        break missingId;
      }

      id = R.id.recycler_view_payments;
      RecyclerView recyclerViewPayments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPayments == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the bound tree's root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshContainerInvoices = (SwipeRefreshLayout) rootView;

      return new FragmentInvoicesBinding((SwipeRefreshLayout) rootView, chipCurrentInvoices,
          chipGroupInvoices, chipOldInvoices, containerProgressBar, errorViewInvoices,
          recyclerViewPayments, swipeRefreshContainerInvoices);
    }
    // Resolves the numeric ID to its resource name so the error message reads as a name instead of
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
