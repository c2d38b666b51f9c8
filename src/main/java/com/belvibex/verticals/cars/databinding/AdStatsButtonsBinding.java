/*
 * Binds the ad_stats_buttons layout, a LinearLayout root holding two buttons, into typed fields.
 * Both inflate overloads end in bind. bind looks up each button by id under the root and builds
 * the object only when both are found; otherwise it throws and names the id that failed.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvibex.verticals.cars.R;

public final class AdStatsButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button last30days;

  @NonNull
  public final Button last7days;

  private AdStatsButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button last30days, @NonNull Button last7days) {
    this.rootView = rootView;
    this.last30days = last30days;
    this.last7days = last7days;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdStatsButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdStatsButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; the view is
    // added separately below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ad_stats_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdStatsButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. For
    // example, when last30days exists but last7days does not, the exception names last7days.
    missingId: {
      id = R.id.last30days;
      Button last30days = ViewBindings.findChildViewById(rootView, id);
      if (last30days == null) {
        break missingId;
      }

      id = R.id.last7days;
      Button last7days = ViewBindings.findChildViewById(rootView, id);
      if (last7days == null) {
        break missingId;
      }

      return new AdStatsButtonsBinding((LinearLayout) rootView, last30days, last7days);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
