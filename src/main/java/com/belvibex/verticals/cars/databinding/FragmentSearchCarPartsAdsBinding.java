/*
 * Maps the fragment_search_car_parts_ads layout, a LinearLayout root, to ten typed fields. They
 * cover containers, a scroll view, a spell-check view, an error view, a pager with its progress
 * wheel, and two included layouts wrapped in their own bindings. inflate creates the tree and
 * calls bind, which checks ten ids one after another and returns a binding only when all of them
 * are found. Included views are converted with LoadingWithCircleBinding.bind and
 * SubmitButtonSearchBinding.bind right after their lookup. The first missing id stops the chain
 * and is reported by resource name in a NullPointerException.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.common.views.ErrorView;
import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.search.spellcheck.SpellCheckView;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Binds R.layout.fragment_search_car_parts_ads, the car parts search: its form container, the
 * spell-check banner, the loading, error and submit views.
 */
public final class FragmentSearchCarPartsAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dependantParametersContainer;

  @NonNull
  public final ErrorView errorLayout;

  /**
   * Built from the view with id loading_with_circle; the raw view is not stored here.
   */
  @NonNull
  public final LoadingWithCircleBinding loadingWithCircle;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final FrameLayout promotedAdsContainer;

  @NonNull
  public final ScrollView searchScrollView;

  @NonNull
  public final SpellCheckView spellCheckView;

  /**
   * Built from the view with id submit_button_search, the same way the part type screen builds its
   * submit binding.
   */
  @NonNull
  public final SubmitButtonSearchBinding submitButtonSearch;

  @NonNull
  public final ViewPager viewPagerPromotedAds;

  /**
   * The progress wheel paired with viewPagerPromotedAds, looked up last in bind.
   */
  @NonNull
  public final ProgressWheel viewPagerPromotedAdsLoading;

  /**
   * Parameters follow bind's lookup order, which is alphabetical by id; rootView is the cast root
   * rather than a found child.
   */
  private FragmentSearchCarPartsAdsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dependantParametersContainer, @NonNull ErrorView errorLayout,
      @NonNull LoadingWithCircleBinding loadingWithCircle, @NonNull LinearLayout locationContainer,
      @NonNull FrameLayout promotedAdsContainer, @NonNull ScrollView searchScrollView,
      @NonNull SpellCheckView spellCheckView, @NonNull SubmitButtonSearchBinding submitButtonSearch,
      @NonNull ViewPager viewPagerPromotedAds, @NonNull ProgressWheel viewPagerPromotedAdsLoading) {
    this.rootView = rootView;
    this.dependantParametersContainer = dependantParametersContainer;
    this.errorLayout = errorLayout;
    this.loadingWithCircle = loadingWithCircle;
    this.locationContainer = locationContainer;
    this.promotedAdsContainer = promotedAdsContainer;
    this.searchScrollView = searchScrollView;
    this.spellCheckView = spellCheckView;
    this.submitButtonSearch = submitButtonSearch;
    this.viewPagerPromotedAds = viewPagerPromotedAds;
    this.viewPagerPromotedAdsLoading = viewPagerPromotedAdsLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCarPartsAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCarPartsAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens in the next step when
    // attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(R.layout.fragment_search_car_parts_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCarPartsAdsBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a check breaks out it still holds the failing id. For
    // example, if error_layout is absent, id equals R.id.error_layout and the message names
    // error_layout.
    int id;
    missingId: {
      id = R.id.dependant_parameters_container;
      LinearLayout dependantParametersContainer = ViewBindings.findChildViewById(rootView, id);
      if (dependantParametersContainer == null) {
        break missingId;
      }

      id = R.id.error_layout;
      ErrorView errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.loading_with_circle;
      View loadingWithCircle = ViewBindings.findChildViewById(rootView, id);
      if (loadingWithCircle == null) {
        break missingId;
      }
      // Bound immediately, before location_container and the later ids are checked; only the
      // binding is kept, not the found view.
      LoadingWithCircleBinding binding_loadingWithCircle = LoadingWithCircleBinding.bind(loadingWithCircle);

      id = R.id.location_container;
      LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.promoted_ads_container;
      FrameLayout promotedAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotedAdsContainer == null) {
        break missingId;
      }

      id = R.id.search_scroll_view;
      ScrollView searchScrollView = ViewBindings.findChildViewById(rootView, id);
      if (searchScrollView == null) {
        break missingId;
      }

      id = R.id.spell_check_view;
      SpellCheckView spellCheckView = ViewBindings.findChildViewById(rootView, id);
      if (spellCheckView == null) {
        break missingId;
      }

      id = R.id.submit_button_search;
      View submitButtonSearch = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonSearch == null) {
        break missingId;
      }
      // Same pattern as the loading layout: the view becomes a SubmitButtonSearchBinding before
      // the two pager ids are looked up.
      SubmitButtonSearchBinding binding_submitButtonSearch = SubmitButtonSearchBinding.bind(submitButtonSearch);

      id = R.id.view_pager_promoted_ads;
      ViewPager viewPagerPromotedAds = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPromotedAds == null) {
        break missingId;
      }

      id = R.id.view_pager_promoted_ads_loading;
      ProgressWheel viewPagerPromotedAdsLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPromotedAdsLoading == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentSearchCarPartsAdsBinding((LinearLayout) rootView,
          dependantParametersContainer, errorLayout, binding_loadingWithCircle, locationContainer,
          promotedAdsContainer, searchScrollView, spellCheckView, binding_submitButtonSearch,
          viewPagerPromotedAds, viewPagerPromotedAdsLoading);
    }
    // Runs only after a break and turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
