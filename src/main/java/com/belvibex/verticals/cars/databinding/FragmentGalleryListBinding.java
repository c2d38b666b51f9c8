/*
 * Inflates or wraps the gallery list layout, whose CoordinatorLayout root holds an AppBarLayout
 * and a RecyclerView, and exposes both children. bind looks up the app bar first, then the list.
 * It throws a NullPointerException naming the first id it fails to find. A successful bind returns
 * a binding with every field set.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentGalleryListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout fragmentGalleryListAppbar;

  @NonNull
  public final RecyclerView fragmentGalleryListRecyclerView;

  private FragmentGalleryListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout fragmentGalleryListAppbar,
      @NonNull RecyclerView fragmentGalleryListRecyclerView) {
    this.rootView = rootView;
    this.fragmentGalleryListAppbar = fragmentGalleryListAppbar;
    this.fragmentGalleryListRecyclerView = fragmentGalleryListRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the view handed to bind is the layout root.
    View root = inflater.inflate(R.layout.fragment_gallery_list, parent, false);
    // The parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Looked up before the list. A layout missing both views reports the app bar's id.
      id = R.id.fragment_gallery_list_appbar;
      AppBarLayout fragmentGalleryListAppbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGalleryListAppbar == null) {
        break missingId;
      }

      id = R.id.fragment_gallery_list_recycler_view;
      RecyclerView fragmentGalleryListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGalleryListRecyclerView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a CoordinatorLayout fails with a
      // ClassCastException.
      return new FragmentGalleryListBinding((CoordinatorLayout) rootView, fragmentGalleryListAppbar,
          fragmentGalleryListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
