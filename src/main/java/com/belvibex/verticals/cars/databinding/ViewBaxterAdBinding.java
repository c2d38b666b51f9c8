/*
 * Wraps the view_baxter_ad layout, whose root is a BaxterAdView, exposing that same view as both
 * getRoot() and baxterAdView. bind does no child lookups, only a null check and casts.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvibex.verticals.cars.R;
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView;

public final class ViewBaxterAdBinding implements ViewBinding {
  @NonNull
  private final BaxterAdView rootView;

  @NonNull
  public final BaxterAdView baxterAdView;

  private ViewBaxterAdBinding(@NonNull BaxterAdView rootView,
      @NonNull BaxterAdView baxterAdView) {
    this.rootView = rootView;
    this.baxterAdView = baxterAdView;
  }

  @Override
  @NonNull
  public BaxterAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaxterAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaxterAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the BaxterAdView rather than parent. An attachToParent of
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_baxter_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaxterAdBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BaxterAdView baxterAdView = (BaxterAdView) rootView;

    return new ViewBaxterAdBinding((BaxterAdView) rootView, baxterAdView);
  }
}
