/*
 * Builds a view binding for activity_locations. It finds the container frame and the toolbar
 * include under a LinearLayout root, then binds the toolbar's own view through
 * CarsToolbarBinding.bind. Both inflate overloads inflate without attaching and then go through
 * bind, which throws a NullPointerException naming the first id it cannot find.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

/**
 * Binding for activity_locations: the included cars_toolbar above the container of the location
 * fragments.
 */
public final class ActivityLocationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CarsToolbarBinding toolbar;

  private ActivityLocationsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull CarsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params and inflate returns
    // the layout root. Attaching happens next, by hand. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing view breaks out while id still holds the failing id, and the code
    // after the block turns that id into a resource name for the message.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include's root view is bound as its own CarsToolbarBinding, so the toolbar's children
      // are reached through toolbar rather than this class.
      CarsToolbarBinding binding_toolbar = CarsToolbarBinding.bind(toolbar);

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityLocationsBinding((LinearLayout) rootView, container, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
