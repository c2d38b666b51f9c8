/*
 * Gives typed handles to the ad stats block: a LinearLayout root holding a stats container and a
 * stats label. inflate always inflates detached and, when asked, adds the root to parent itself,
 * then passes that root to bind. bind resolves stats_container and stats_label in order and builds
 * the binding only when both are present. A missing view throws an exception that names its id.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class MyaccountAdStatsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout statsContainer;

  @NonNull
  public final TextView statsLabel;

  private MyaccountAdStatsLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout statsContainer, @NonNull TextView statsLabel) {
    this.rootView = rootView;
    this.statsContainer = statsContainer;
    this.statsLabel = statsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyaccountAdStatsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyaccountAdStatsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to create layout params for the root; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.myaccount_ad_stats_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyaccountAdStatsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before stats_label, so that a layout missing both reports stats_container.
      id = R.id.stats_container;
      LinearLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = R.id.stats_label;
      TextView statsLabel = ViewBindings.findChildViewById(rootView, id);
      if (statsLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws a
      // ClassCastException.
      return new MyaccountAdStatsLayoutBinding((LinearLayout) rootView, statsContainer, statsLabel);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
