/*
 * Holds typed handles to the ad-buttons row of the account screen, whose root is a LinearLayout.
 * inflate always inflates without attaching, adds the root to parent itself when asked, and passes
 * the root to bind. bind requires the main action button and the stats label. It checks neither
 * moreActions nor moreActionsLand, so those two fields can be null and are annotated @Nullable.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class MyAccountAdButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mainActionButton;

  /**
   * Null whenever the inflated layout has no view with this id, because bind stores the lookup
   * result unchecked. Callers must null-check this field, and moreActionsLand as well.
   */
  @Nullable
  public final ImageView moreActions;

  @Nullable
  public final ImageView moreActionsLand;

  @NonNull
  public final TextView statsLabel;

  private MyAccountAdButtonsLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button mainActionButton, @Nullable ImageView moreActions, @Nullable ImageView moreActionsLand, @NonNull TextView statsLabel) {
    this.rootView = rootView;
    this.mainActionButton = mainActionButton;
    this.moreActions = moreActions;
    this.moreActionsLand = moreActionsLand;
    this.statsLabel = statsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAccountAdButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccountAdButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent, when one is given, to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.my_account_ad_buttons_layout, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so passing attachToParent true together with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccountAdButtonsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_action_button;
      Button mainActionButton = ViewBindings.findChildViewById(rootView, id);
      if (mainActionButton == null) {
        break missingId;
      }

      // There is no null check on this lookup or the next, so a missing view does not stop the
      // binding from being built.
      id = R.id.more_actions;
      ImageView moreActions = ViewBindings.findChildViewById(rootView, id);

      id = R.id.more_actions_land;
      ImageView moreActionsLand = ViewBindings.findChildViewById(rootView, id);

      id = R.id.stats_label;
      TextView statsLabel = ViewBindings.findChildViewById(rootView, id);
      if (statsLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new MyAccountAdButtonsLayoutBinding((LinearLayout) rootView, mainActionButton, moreActions, moreActionsLand, statsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
