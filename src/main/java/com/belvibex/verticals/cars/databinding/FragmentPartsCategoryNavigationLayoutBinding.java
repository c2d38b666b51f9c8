/*
 * Turns the fragment_parts_category_navigation_layout tree into an object exposing a breadcrumb
 * view, a close button, a RecyclerView, a SearchView, a Toolbar and a title TextView. inflate
 * creates the tree and hands it to bind, which resolves the six child ids in order and builds the
 * binding only when all are present; otherwise it throws with the name of the first absent one.
 * The ConstraintLayout root stays private and is reached through getRoot.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.base.widgets.v2.parts.partscategory.PartsCategoryBreadcrumbView;
import com.belvibex.verticals.cars.R;

public final class FragmentPartsCategoryNavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PartsCategoryBreadcrumbView breadcrumb;

  @NonNull
  public final ImageView closeDialogButton;

  @NonNull
  public final RecyclerView listElements;

  /**
   * This is the platform android.widget.SearchView, not the AndroidX one, so code that expects the
   * AndroidX type cannot take it.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * The platform android.widget.Toolbar, as imported, rather than an AndroidX Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so every instance comes from bind with all six views already checked to be non-null.
   */
  private FragmentPartsCategoryNavigationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartsCategoryBreadcrumbView breadcrumb, @NonNull ImageView closeDialogButton,
      @NonNull RecyclerView listElements, @NonNull SearchView searchView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.breadcrumb = breadcrumb;
    this.closeDialogButton = closeDialogButton;
    this.listElements = listElements;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root's layout_ attributes then
   * have no parent to build params from.
   */
  @NonNull
  public static FragmentPartsCategoryNavigationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root itself only when asked, so attachToParent
   * true needs a non-null parent or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentPartsCategoryNavigationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_parts_category_navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartsCategoryNavigationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each lookup searches every descendant of rootView, so how deep a view sits in the layout
      // does not matter; breadcrumb comes first, so it is the id reported whenever it is missing.
      id = R.id.breadcrumb;
      PartsCategoryBreadcrumbView breadcrumb = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumb == null) {
        break missingId;
      }

      id = R.id.close_dialog_button;
      ImageView closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.list_elements;
      RecyclerView listElements = ViewBindings.findChildViewById(rootView, id);
      if (listElements == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // root that is not a ConstraintLayout fails with ClassCastException.
      return new FragmentPartsCategoryNavigationLayoutBinding((ConstraintLayout) rootView,
          breadcrumb, closeDialogButton, listElements, searchView, toolbar, toolbarTitle);
    }
    // Turns the int id into its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
