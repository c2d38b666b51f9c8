/*
 * Wraps the vehicle_stats_help_layout layout, whose root is a LinearLayout with no id-bound
 * children. bind therefore needs no lookups and only checks and casts the root.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvibex.verticals.cars.R;

public final class VehicleStatsHelpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VehicleStatsHelpLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleStatsHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleStatsHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that root is the layout's own LinearLayout, not parent. The optional
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.vehicle_stats_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleStatsHelpLayoutBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VehicleStatsHelpLayoutBinding((LinearLayout) rootView);
  }
}
