/*
 * Binds the price range view, whose layout is inflated straight into a required parent that then
 * acts as the binding's root. The only required child is label_tv.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class AdPriceRangeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView labelTv;

  private AdPriceRangeViewBinding(@NonNull View rootView, @NonNull TextView labelTv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPriceRangeViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked by hand because the layout is always attached into parent, and parent becomes the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the layout's views to parent, so bind searches parent's
    // descendants and getRoot returns parent itself.
    inflater.inflate(R.layout.ad_price_range_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AdPriceRangeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so any view type may serve as the root here.
      return new AdPriceRangeViewBinding(rootView, labelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
