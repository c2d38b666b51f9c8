/*
 * Binds the activity_simple_content layout, a LinearLayout root with a FrameLayout and a TabLayout
 * found beneath it by id. inflate builds the tree and passes it to bind. bind returns a binding
 * only when both lookups succeed. Otherwise it throws a NullPointerException naming the id that
 * was not found.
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
import com.google.android.material.tabs.TabLayout;

public final class ActivitySimpleContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TabLayout fragmentSearchTabs;

  private ActivitySimpleContentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull TabLayout fragmentSearchTabs) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentSearchTabs = fragmentSearchTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_simple_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleContentBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return below and leaves id set to the view just
    // looked up and found absent.
    missingId: {
      id = R.id.container;
      // findChildViewById yields null when no view beneath the root carries the id; a view that
      // has the id but a different type fails the assignment with ClassCastException.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fragment_search_tabs;
      TabLayout fragmentSearchTabs = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchTabs == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded; the root must be a LinearLayout or this cast
      // throws.
      return new ActivitySimpleContentBinding((LinearLayout) rootView, container,
          fragmentSearchTabs);
    }
    // For example, with the tab layout absent, id is R.id.fragment_search_tabs and the message
    // ends in the full "<package>:id/fragment_search_tabs" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
