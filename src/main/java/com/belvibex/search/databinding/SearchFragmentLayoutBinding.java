/*
 * Gives typed access to the search_fragment_layout views: its LinearLayout root, the SearchView
 * and the totalAds text. inflate passes through bind, which finds both ids under the root and
 * throws naming the first one absent.
 */
package com.belvibex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.search.R;

import ui.homepage.SearchView;

public final class SearchFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView totalAds;

  private SearchFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView searchView, @NonNull TextView totalAds) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.totalAds = totalAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It receives the view only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.search_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If searchView is absent, the break leaves id at R.id.searchView and the message names it;
    // totalAds is checked only after that.
    missingId: {
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.totalAds;
      TextView totalAds = ViewBindings.findChildViewById(rootView, id);
      if (totalAds == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new SearchFragmentLayoutBinding((LinearLayout) rootView, searchView, totalAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
