/*
 * Gives typed access to the fragment_locations layout: its error view, list and loading overlay
 * become fields, so callers do not look them up again. Callers can inflate, which inflates the
 * layout and passes the root to bind, or they can call bind on a view they already have. bind
 * finds each required child and wraps the included loading layout in its own binding before it
 * builds the instance. If a required child is absent, bind throws a NullPointerException that
 * names that view's resource instead of returning a partial binding.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.evtavia.views.DSErrorView;

public final class FragmentLocationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is never looked up: bind stores the root view itself here, so container and getRoot()
   * always return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DSErrorView errorLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LoadingWithCircleBinding loading;

  private FragmentLocationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull DSErrorView errorLayout,
      @NonNull RecyclerView list, @NonNull LoadingWithCircleBinding loading) {
    this.rootView = rootView;
    this.container = container;
    this.errorLayout = errorLayout;
    this.list = list;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params. Attaching is done
    // separately below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id naming the view that was missing.
    // For example, a missing list leaves R.id.list for the error message.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.errorLayout;
      DSErrorView errorLayout = ViewBindings.findChildViewById(rootView, R.id.errorLayout);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        break missingId;
      }
      // The loading view is the root of an included layout, so it is wrapped in its own binding
      // rather than stored as a bare View.
      LoadingWithCircleBinding binding_loading = LoadingWithCircleBinding.bind(loading);

      return new FragmentLocationsBinding((ConstraintLayout) rootView, container, errorLayout,
          list, binding_loading);
    }
    // getResourceName returns the package:type/entry form, so a missing list gives a message
    // ending in something like ":id/list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
