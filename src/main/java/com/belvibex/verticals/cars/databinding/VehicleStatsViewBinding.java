/*
 * Binds the vehicle_stats_view layout, a CardView root holding a LinearLayout container, a
 * BetterTextView helpBtn and a TextView title, to typed fields. Both inflate overloads end in
 * bind, which looks the children up by id in that order. It builds the binding only when all three
 * are found; otherwise it throws, naming the first missing id.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class VehicleStatsViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BetterTextView helpBtn;

  @NonNull
  public final TextView title;

  private VehicleStatsViewBinding(@NonNull CardView rootView, @NonNull LinearLayout container,
      @NonNull BetterTextView helpBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.helpBtn = helpBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleStatsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleStatsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root comes back as this layout's CardView because attach is false. The addView afterward
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vehicle_stats_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleStatsViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Order decides the error. If helpBtn and title are both missing, the block breaks at helpBtn,
    // so id and the message name helpBtn and title is never searched.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.helpBtn;
      BetterTextView helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new VehicleStatsViewBinding((CardView) rootView, container, helpBtn, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
