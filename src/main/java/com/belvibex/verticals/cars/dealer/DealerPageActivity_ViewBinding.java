/*
 * ButterKnife binding that looks up DealerPageActivity's views by id, stores them in the
 * activity's fields, and loads the tabs background drawable. unbind later nulls the view fields
 * and releases the activity, and it can succeed only once per binding. Construction must wait
 * until the activity's layout is in place, because every lookup is required.
 */
package com.belvibex.verticals.cars.dealer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.dealer.custom.views.SwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import nexus.components.starsRating.StarsRatingComponent;

public final class DealerPageActivity_ViewBinding implements Unbinder {
  private DealerPageActivity target;

  @UiThread
  public DealerPageActivity_ViewBinding(DealerPageActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's current content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerPageActivity_ViewBinding(DealerPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or if the view is not of the given class.
    // The quoted field name appears in that error message.
    target.dealerLogo = Utils.findRequiredViewAsType(source, R.id.dealer_logo, "field 'dealerLogo'", ImageView.class);
    target.dealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name, "field 'dealerName'", TextView.class);
    target.dealerStarsRatingsContainer = Utils.findRequiredView(source, R.id.seller_average_stars_rating_container, "field 'dealerStarsRatingsContainer'");
    target.dealerRatingsPercentage = Utils.findRequiredViewAsType(source, R.id.seller_rating_percentage, "field 'dealerRatingsPercentage'", TextView.class);
    target.sellerStarsRating = Utils.findRequiredViewAsType(source, R.id.seller_average_stars_rating, "field 'sellerStarsRating'", StarsRatingComponent.class);
    target.sellerRatingTotalReviews = Utils.findRequiredViewAsType(source, R.id.seller_average_total_reviews, "field 'sellerRatingTotalReviews'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", SwipeableViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Plain View fields use findRequiredView, which checks only that the view is present and
    // performs no cast.
    target.headerBack = Utils.findRequiredView(source, R.id.header, "field 'headerBack'");
    target.header = Utils.findRequiredView(source, R.id.headerContainer, "field 'header'");
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.standsSpinner = Utils.findRequiredViewAsType(source, R.id.stands, "field 'standsSpinner'", AppCompatSpinner.class);
    target.standsContainer = Utils.findRequiredViewAsType(source, R.id.standsContainer, "field 'standsContainer'", ViewGroup.class);
    target.loadingDealerInfo = Utils.findRequiredViewAsType(source, R.id.loading_dealer_info, "field 'loadingDealerInfo'", ProgressBar.class);

    // This is not a view lookup. The drawable comes from resources through the source view's
    // context, so it does not depend on the layout.
    target.tabsBackground = ContextCompat.getDrawable(source.getContext(), R.drawable.dealer_page_tabs_background);
  }

  @Override
  public void unbind() {
    DealerPageActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first means this binding no longer keeps the activity
    // reachable.
    this.target = null;

    target.dealerLogo = null;
    target.dealerName = null;
    target.dealerStarsRatingsContainer = null;
    target.dealerRatingsPercentage = null;
    target.sellerStarsRating = null;
    target.sellerRatingTotalReviews = null;
    target.tabs = null;
    target.pager = null;
    target.toolbar = null;
    target.headerBack = null;
    target.header = null;
    target.root = null;
    target.standsSpinner = null;
    target.standsContainer = null;
    target.loadingDealerInfo = null;
  }
}
