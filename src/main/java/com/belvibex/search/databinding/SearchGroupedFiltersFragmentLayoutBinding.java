/*
 * Gives typed access to the views of search_grouped_filters_fragment_layout: the apply and clear
 * buttons and the GroupedSearchView, under a LinearLayout root. Both inflate overloads inflate the
 * layout and hand the root to bind. bind checks the three ids in order and builds the binding only
 * when all are found.
 */
package com.belvibex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.search.R;

import ui.advanced.grouped.GroupedSearchView;

public final class SearchGroupedFiltersFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button groupedFiltersApply;

  @NonNull
  public final Button groupedFiltersClear;

  @NonNull
  public final GroupedSearchView groupedSearchView;

  private SearchGroupedFiltersFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button groupedFiltersApply, @NonNull Button groupedFiltersClear,
      @NonNull GroupedSearchView groupedSearchView) {
    this.rootView = rootView;
    this.groupedFiltersApply = groupedFiltersApply;
    this.groupedFiltersClear = groupedFiltersClear;
    this.groupedSearchView = groupedSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchGroupedFiltersFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchGroupedFiltersFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields its layout params. The view is added
    // below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.search_grouped_filters_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchGroupedFiltersFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that view's id. For example, if both
    // buttons are found but groupedSearchView is absent, the exception carries the resource name
    // of groupedSearchView.
    missingId: {
      id = R.id.groupedFiltersApply;
      Button groupedFiltersApply = ViewBindings.findChildViewById(rootView, id);
      if (groupedFiltersApply == null) {
        break missingId;
      }

      id = R.id.groupedFiltersClear;
      Button groupedFiltersClear = ViewBindings.findChildViewById(rootView, id);
      if (groupedFiltersClear == null) {
        break missingId;
      }

      id = R.id.groupedSearchView;
      GroupedSearchView groupedSearchView = ViewBindings.findChildViewById(rootView, id);
      if (groupedSearchView == null) {
        break missingId;
      }

      // Needs the layout's root to be a LinearLayout.
      return new SearchGroupedFiltersFragmentLayoutBinding((LinearLayout) rootView,
          groupedFiltersApply, groupedFiltersClear, groupedSearchView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
