/*
 * Binds activity_bottom_nav_main: the root LinearLayout, the bottom navigation view and the
 * fragment container. Unlike the single-view bindings, bind looks up each child by id and fails
 * with the resource name of the first one it cannot find.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityBottomNavMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityBottomNavMain;

  private ActivityBottomNavMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView navView,
      @NonNull FragmentContainerView navHostFragmentActivityBottomNavMain) {
    this.rootView = rootView;
    this.navView = navView;
    this.navHostFragmentActivityBottomNavMain = navHostFragmentActivityBottomNavMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomNavMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomNavMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bottom_nav_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomNavMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to one shared error path. id always holds
    // the id tried last, so the message names the view that was missing.
    missingId: {
      id = R.id.nav_view;
      // findChildViewById searches below rootView. The order of the lookups decides which id is
      // reported when several views are absent.
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_activity_bottom_nav_main;
      FragmentContainerView navHostFragmentActivityBottomNavMain = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityBottomNavMain == null) {
        break missingId;
      }

      // Reached only when both views were found. The root is cast without a check, so a root that
      // is not a LinearLayout throws ClassCastException.
      return new ActivityBottomNavMainBinding((LinearLayout) rootView, navView,
          navHostFragmentActivityBottomNavMain);
    }
    // getResourceName returns the full package:type/entry form, so the message carries the
    // complete resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
