/*
 * Wraps an inflated base_appbar_toolbar view whose root must itself be an AppBarLayout. inflate
 * builds the view and hands it to bind. bind casts the root, finds the view with id toolbar under
 * it and passes that view to CarsToolbarBinding.bind. The returned object exposes the app bar and
 * a nested toolbar binding.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for base_appbar_toolbar: the app bar is the root and holds the included cars_toolbar.
 */
public final class BaseAppbarToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the one root view for both fields.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CarsToolbarBinding toolbar;

  private BaseAppbarToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CarsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAppbarToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAppbarToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_appbar_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAppbarToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout's root is not an AppBarLayout; the app
      // bar has no separate id lookup.
      AppBarLayout appbar = (AppBarLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found toolbar view is bound as its own data-binding layout, and only after the null
      // check on the lookup has passed.
      CarsToolbarBinding binding_toolbar = CarsToolbarBinding.bind(toolbar);

      return new BaseAppbarToolbarBinding((AppBarLayout) rootView, appbar, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
