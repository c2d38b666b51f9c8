/*
 * Binds the current-period screen. Its root is a SwipeRefreshLayout that holds a banner, a
 * progress-bar container, an error view and a RecyclerView. inflate loads
 * R.layout.fragment_current_period and passes the result to bind, which resolves the four children
 * in order and then casts the root. The root is stored twice: as the private rootView returned by
 * getRoot, and as the public swipeRefreshContainerCurrentPeriod field. A missing child makes bind
 * throw a NullPointerException that names that child's ID.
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

public final class FragmentCurrentPeriodBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final DSBanner bannerCurrentPeriod;

  @NonNull
  public final FrameLayout containerProgressBarCurrentPeriod;

  @NonNull
  public final DSErrorView errorViewCurrentPeriod;

  @NonNull
  public final RecyclerView recyclerViewCurrentPeriod;

  /**
   * Refers to the same SwipeRefreshLayout as rootView; it gives callers typed public access to the
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainerCurrentPeriod;

  private FragmentCurrentPeriodBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull DSBanner bannerCurrentPeriod,
      @NonNull FrameLayout containerProgressBarCurrentPeriod,
      @NonNull DSErrorView errorViewCurrentPeriod, @NonNull RecyclerView recyclerViewCurrentPeriod,
      @NonNull SwipeRefreshLayout swipeRefreshContainerCurrentPeriod) {
    this.rootView = rootView;
    this.bannerCurrentPeriod = bannerCurrentPeriod;
    this.containerProgressBarCurrentPeriod = containerProgressBarCurrentPeriod;
    this.errorViewCurrentPeriod = errorViewCurrentPeriod;
    this.recyclerViewCurrentPeriod = recyclerViewCurrentPeriod;
    this.swipeRefreshContainerCurrentPeriod = swipeRefreshContainerCurrentPeriod;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does so only when attachToParent is true, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_current_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a SwipeRefreshLayout, because it is cast twice once the lookups
   * succeed.
   */
  @NonNull
  public static FragmentCurrentPeriodBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.banner_current_period;
      // findChildViewById returns a generic type that is assigned straight to DSBanner, so a view
      // of another class under this ID throws ClassCastException here rather than breaking out.
      DSBanner bannerCurrentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (bannerCurrentPeriod == null) {
        break missingId;
      }

      id = R.id.container_progress_bar_current_period;
      FrameLayout containerProgressBarCurrentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (containerProgressBarCurrentPeriod == null) {
        break missingId;
      }

      id = R.id.error_view_current_period;
      DSErrorView errorViewCurrentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (errorViewCurrentPeriod == null) {
        break missingId;
      }

      id = R.id.recycler_view_current_period;
      RecyclerView recyclerViewCurrentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCurrentPeriod == null) {
        break missingId;
      }

      // Cast only after all four lookups; a root of the wrong type therefore throws
      // ClassCastException instead of the missing-view exception.
      SwipeRefreshLayout swipeRefreshContainerCurrentPeriod = (SwipeRefreshLayout) rootView;

      return new FragmentCurrentPeriodBinding((SwipeRefreshLayout) rootView, bannerCurrentPeriod,
          containerProgressBarCurrentPeriod, errorViewCurrentPeriod, recyclerViewCurrentPeriod,
          swipeRefreshContainerCurrentPeriod);
    }
    // id holds whichever of the four IDs failed first, because each break leaves the block
    // immediately.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
