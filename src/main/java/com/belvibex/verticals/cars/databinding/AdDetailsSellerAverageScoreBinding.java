/*
 * Inflates the seller average-score layout and exposes its four children as typed fields. Both
 * inflate overloads end in bind. bind looks up each required child by id in a fixed order, and at
 * the first missing one it throws a NullPointerException that carries that id's resource name. A
 * binding is only built once all four children are found.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvibex.verticals.cars.R;
import nexus.components.starsRating.StarsRatingComponent;

/**
 * View binding for ad_details_seller_average_score. The seller's average rating: recommendation percentage, stars and number of reviews.
 */
public final class AdDetailsSellerAverageScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StarsRatingComponent sellerAverageStarsRating;

  @NonNull
  public final TextView sellerAverageTotalReviews;

  @NonNull
  public final LinearLayout sellerRatingAveragePercentage;

  @NonNull
  public final TextView sellerRatingPercentage;

  private AdDetailsSellerAverageScoreBinding(@NonNull LinearLayout rootView, @NonNull StarsRatingComponent sellerAverageStarsRating, @NonNull TextView sellerAverageTotalReviews, @NonNull LinearLayout sellerRatingAveragePercentage, @NonNull TextView sellerRatingPercentage) {
    this.rootView = rootView;
    this.sellerAverageStarsRating = sellerAverageStarsRating;
    this.sellerAverageTotalReviews = sellerAverageTotalReviews;
    this.sellerRatingAveragePercentage = sellerRatingAveragePercentage;
    this.sellerRatingPercentage = sellerRatingPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDetailsSellerAverageScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDetailsSellerAverageScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout parameters. Attaching is
    // done by hand, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ad_details_seller_average_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDetailsSellerAverageScoreBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the missing view. For
    // example, if seller_average_total_reviews is absent, the rating component was already found,
    // the checks stop there, and the message ends with that id's full resource name.
    missingId: {
      id = R.id.seller_average_stars_rating;
      StarsRatingComponent sellerAverageStarsRating = ViewBindings.findChildViewById(rootView, id);
      if (sellerAverageStarsRating == null) {
        break missingId;
      }

      id = R.id.seller_average_total_reviews;
      TextView sellerAverageTotalReviews = ViewBindings.findChildViewById(rootView, id);
      if (sellerAverageTotalReviews == null) {
        break missingId;
      }

      id = R.id.seller_rating_average_percentage;
      LinearLayout sellerRatingAveragePercentage = ViewBindings.findChildViewById(rootView, id);
      if (sellerRatingAveragePercentage == null) {
        break missingId;
      }

      id = R.id.seller_rating_percentage;
      TextView sellerRatingPercentage = ViewBindings.findChildViewById(rootView, id);
      if (sellerRatingPercentage == null) {
        break missingId;
      }

      // The root is cast without a check, so a bound view that is not a LinearLayout throws
      // ClassCastException.
      return new AdDetailsSellerAverageScoreBinding((LinearLayout) rootView, sellerAverageStarsRating, sellerAverageTotalReviews, sellerRatingAveragePercentage, sellerRatingPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
