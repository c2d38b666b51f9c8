/*
 * Wraps the view tree inflated from R.layout.fragment_homepage, rooted in a LinearLayout, and
 * exposes the ad view, tabs, filter card, scroll view and content containers as typed fields. One
 * child is an included layout, and it is exposed as its own FullScreenConnectivityErrorBinding
 * instead of a raw view. The inflate overloads inflate the layout and hand the result to bind.
 * bind looks up every child in a fixed order and throws on the first one it cannot find.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvibex.verticals.cars.R;
import com.google.android.material.tabs.TabLayout;
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView;

public final class FragmentHomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaxterAdView baxterAdViewHomepage;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Nested binding for the included connectivity-error layout; reach its children through this
   * object, not by ID lookups on the root.
   */
  @NonNull
  public final FullScreenConnectivityErrorBinding errorView;

  @NonNull
  public final CardView filterSection;

  @NonNull
  public final ScrollView scrollViewHomepage;

  @NonNull
  public final LinearLayout searchFragment;

  @NonNull
  public final TabLayout tabsView;

  /**
   * Only bind calls this, so every argument has already passed a null check.
   */
  private FragmentHomepageBinding(@NonNull LinearLayout rootView,
      @NonNull BaxterAdView baxterAdViewHomepage, @NonNull LinearLayout contentView,
      @NonNull FullScreenConnectivityErrorBinding errorView, @NonNull CardView filterSection,
      @NonNull ScrollView scrollViewHomepage, @NonNull LinearLayout searchFragment,
      @NonNull TabLayout tabsView) {
    this.rootView = rootView;
    this.baxterAdViewHomepage = baxterAdViewHomepage;
    this.contentView = contentView;
    this.errorView = errorView;
    this.filterSection = filterSection;
    this.scrollViewHomepage = scrollViewHomepage;
    this.searchFragment = searchFragment;
    this.tabsView = tabsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is always the layout root; attaching
    // happens next, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break carries the ID of the missing
    // view to the error path. Lookups happen in declaration order, which means an earlier missing
    // view is reported before a later one.
    missingId: {
      id = R.id.baxter_ad_view_homepage;
      BaxterAdView baxterAdViewHomepage = ViewBindings.findChildViewById(rootView, id);
      if (baxterAdViewHomepage == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Found as a plain View because it is the root of an included layout and not a widget used
      // directly.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Wraps the included root in its own binding, which owns the lookups for that layout's
      // children.
      FullScreenConnectivityErrorBinding binding_errorView = FullScreenConnectivityErrorBinding.bind(errorView);

      id = R.id.filterSection;
      CardView filterSection = ViewBindings.findChildViewById(rootView, id);
      if (filterSection == null) {
        break missingId;
      }

      id = R.id.scroll_view_homepage;
      ScrollView scrollViewHomepage = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewHomepage == null) {
        break missingId;
      }

      id = R.id.searchFragment;
      LinearLayout searchFragment = ViewBindings.findChildViewById(rootView, id);
      if (searchFragment == null) {
        break missingId;
      }

      id = R.id.tabsView;
      TabLayout tabsView = ViewBindings.findChildViewById(rootView, id);
      if (tabsView == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; a root of another type throws ClassCastException here.
      return new FragmentHomepageBinding((LinearLayout) rootView, baxterAdViewHomepage, contentView,
          binding_errorView, filterSection, scrollViewHomepage, searchFragment, tabsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though the cause is a missing ID in the layout, and not
    // a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
