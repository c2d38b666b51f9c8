/*
 * Binds the tab-with-badge layout, a LinearLayout root holding an image view for the badge and a
 * text view. Both inflate methods end in bind, which finds the badge and then the text by id. It
 * throws a NullPointerException naming the first missing one. Fields are final and set once in the
 * private constructor, so only bind creates instances.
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

public final class TabWithBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView tabBadge;

  @NonNull
  public final BetterTextView tabText;

  private TabWithBadgeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView tabBadge,
      @NonNull BetterTextView tabText) {
    this.rootView = rootView;
    this.tabBadge = tabBadge;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabWithBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false resolves layout params without attaching; addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_with_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabWithBadgeBinding bind(@NonNull View rootView) {
    int id;
    // If tabBadge is missing, the text is never searched and the error names tab_badge's resource.
    missingId: {
      id = R.id.tab_badge;
      AppCompatImageView tabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabBadge == null) {
        break missingId;
      }

      id = R.id.tab_text;
      BetterTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new TabWithBadgeBinding((LinearLayout) rootView, tabBadge, tabText);
    }
    // getResourceName throws Resources.NotFoundException for an unknown id; otherwise the message
    // is built from the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
