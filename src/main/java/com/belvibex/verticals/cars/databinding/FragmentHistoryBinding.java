/*
 * Wraps the view tree inflated from R.layout.fragment_history, whose root is a SwipeRefreshLayout,
 * and exposes its list, error view and two progress containers as typed fields. Callers either
 * inflate the layout through an inflate overload or pass an existing tree to bind. Both paths end
 * in bind, which finds each required child by ID and then builds the instance. A failed lookup
 * stops the build and throws, so an instance only exists when every field holds a view.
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

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout containerLoadMoreProgressBar;

  @NonNull
  public final FrameLayout containerProgressBarHistory;

  @NonNull
  public final DSErrorView errorViewHistory;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainerHistory;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private FragmentHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout containerLoadMoreProgressBar,
      @NonNull FrameLayout containerProgressBarHistory, @NonNull DSErrorView errorViewHistory,
      @NonNull RecyclerView recyclerViewHistory,
      @NonNull SwipeRefreshLayout swipeRefreshContainerHistory) {
    this.rootView = rootView;
    this.containerLoadMoreProgressBar = containerLoadMoreProgressBar;
    this.containerProgressBarHistory = containerProgressBarHistory;
    this.errorViewHistory = errorViewHistory;
    this.recyclerViewHistory = recyclerViewHistory;
    this.swipeRefreshContainerHistory = swipeRefreshContainerHistory;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root and not parent,
    // while parent still supplies layout params; when attachToParent is true, parent must be
    // non-null for addView to succeed.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path below. id keeps the last ID
    // tried, so if recycler_view_history is absent the break leaves id equal to
    // R.id.recycler_view_history and the message names that view.
    missingId: {
      id = R.id.container_load_more_progress_bar;
      FrameLayout containerLoadMoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (containerLoadMoreProgressBar == null) {
        break missingId;
      }

      id = R.id.container_progress_bar_history;
      FrameLayout containerProgressBarHistory = ViewBindings.findChildViewById(rootView, id);
      if (containerProgressBarHistory == null) {
        break missingId;
      }

      id = R.id.error_view_history;
      DSErrorView errorViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (errorViewHistory == null) {
        break missingId;
      }

      id = R.id.recycler_view_history;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree passed to bind has a root of another type.
      SwipeRefreshLayout swipeRefreshContainerHistory = (SwipeRefreshLayout) rootView;

      return new FragmentHistoryBinding((SwipeRefreshLayout) rootView,
          containerLoadMoreProgressBar, containerProgressBarHistory, errorViewHistory,
          recyclerViewHistory, swipeRefreshContainerHistory);
    }
    // Turns the numeric id into its full resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
