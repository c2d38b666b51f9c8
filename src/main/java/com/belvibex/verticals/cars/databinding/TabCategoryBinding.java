/*
 * Binds the category tab layout, a LinearLayout root with an icon and a text view. Callers may
 * inflate through either inflate method, both of which end in bind, or bind a tree they already
 * hold. bind looks up the icon first and then the text. It throws a NullPointerException naming
 * whichever id it misses first, so a returned binding never holds a null field.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.widgets.BetterTextView;

public final class TabCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView tabCategoryIcon;

  @NonNull
  public final BetterTextView tabCategoryTextView;

  private TabCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView tabCategoryIcon, @NonNull BetterTextView tabCategoryTextView) {
    this.rootView = rootView;
    this.tabCategoryIcon = tabCategoryIcon;
    this.tabCategoryTextView = tabCategoryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the view is inflated detached and its root layout params are not matched
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false resolves layout params without attaching the view;
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order; a break leaves id set to the missing view's id for the message below.
    missingId: {
      id = R.id.tab_category_icon;
      AppCompatImageView tabCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tab_category_text_view;
      BetterTextView tabCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabCategoryTextView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the tree's root is not a LinearLayout.
      return new TabCategoryBinding((LinearLayout) rootView, tabCategoryIcon, tabCategoryTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
