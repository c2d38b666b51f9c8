/*
 * Inflates or wraps the grouped filters layout, a LinearLayout root containing one LinearLayout
 * content area, and keeps typed references to both. bind throws a NullPointerException with the
 * id's resource name if the content view is missing. It casts the root without a check.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;

public final class FragmentGroupedFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentViewGroupedFilters;

  private FragmentGroupedFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentViewGroupedFilters) {
    this.rootView = rootView;
    this.contentViewGroupedFilters = contentViewGroupedFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupedFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupedFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_grouped_filters, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupedFiltersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.contentViewGroupedFilters;
      LinearLayout contentViewGroupedFilters = ViewBindings.findChildViewById(rootView, id);
      if (contentViewGroupedFilters == null) {
        break missingId;
      }

      // The content view was found. A root that is not a LinearLayout fails here with a
      // ClassCastException.
      return new FragmentGroupedFiltersBinding((LinearLayout) rootView, contentViewGroupedFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
