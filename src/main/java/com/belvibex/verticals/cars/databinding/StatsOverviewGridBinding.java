/*
 * Binds the stats overview layout, whose only exposed view is its root GridLayout from the
 * androidx gridlayout library. Unlike the lookup-based bindings, bind searches for no children: it
 * rejects a null root and casts the root once.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.belvibex.verticals.cars.R;

public final class StatsOverviewGridBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final GridLayout grid;

  private StatsOverviewGridBinding(@NonNull GridLayout rootView, @NonNull GridLayout grid) {
    this.rootView = rootView;
    this.grid = grid;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsOverviewGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsOverviewGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stats_overview_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsOverviewGridBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException named rootView instead of a failure at the
    // cast; a root of any other type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // grid and rootView end up as the same GridLayout object.
    GridLayout grid = (GridLayout) rootView;

    return new StatsOverviewGridBinding((GridLayout) rootView, grid);
  }
}
