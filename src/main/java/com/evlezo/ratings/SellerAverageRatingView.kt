/*
 * Binds a seller's rating summary into an inflated layout binding: a recommendation percentage, an
 * average rating shown as text and as stars, and up to three detailed ratings with labels.
 * Instances come only from create, which inflates the binding during construction because the view
 * fields below read rawView. Callers toggle showLoading and hideLoading to swap the shimmer
 * placeholder with the content, and call funShowAverageRating to fill the content. These calls are
 * independent, so data can be filled while the placeholder is still showing.
 */
package com.evlezo.ratings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.belvibex.domain.seller.ratings.entities.SellerRatings
import com.belvibex.verticals.cars.databinding.SellerRatingsAverageDetailedBinding
import com.mivinor.StarsRatingRules
import nexus.components.starsRating.StarsRatingComponent

class SellerAverageRatingView private constructor(inflater: LayoutInflater, container: ViewGroup?) {

  /**
   * Although it is lazy, this is inflated during construction because the fields below read it at
   * once; it is not attached to the container, so the caller must add rawView.root itself.
   */
  val rawView: SellerRatingsAverageDetailedBinding by lazy { SellerRatingsAverageDetailedBinding.inflate(inflater, container, false) }

  private val ratingsContainer: LinearLayout = rawView.sellerRatingsContainer
  private val loadingContainer: ShimmerFrameLayout = rawView.sellerRatingsShimmer
  private val averagePercentageValue: TextView = rawView.sellerRatingPercentageValue
  private val ratingvalue: TextView = rawView.sellerRatingValue
  private val ratingStars: StarsRatingComponent = rawView.sellerRatingStars

  private val detailedRatingOneValue: TextView = rawView.sellerDetailedRatingOneValue
  private val detailedRatingOneLabel: TextView = rawView.sellerDetailedRatingOneLabel
  private val detailedRatingTwoValue: TextView = rawView.sellerDetailedRatingTwoValue
  private val detailedRatingTwoLabel: TextView = rawView.sellerDetailedRatingTwoLabel
  private val detailedRatingThreeValue: TextView = rawView.sellerDetailedRatingThreeValue
  private val detailedRatingThreeLabel: TextView = rawView.sellerDetailedRatingThreeLabel

  companion object {
    fun create(inflater: LayoutInflater, container: ViewGroup?): SellerAverageRatingView {
      return SellerAverageRatingView(inflater, container)
    }
  }

  /**
   * The content and the placeholder always get opposite visibility, and the shimmer animation runs
   * only while the placeholder is shown.
   */
  fun showLoading() {
    ratingsContainer.visibility = LinearLayout.GONE
    loadingContainer.visibility = FrameLayout.VISIBLE
    loadingContainer.startShimmer()
  }

  fun hideLoading() {
    ratingsContainer.visibility = LinearLayout.VISIBLE
    loadingContainer.visibility = FrameLayout.GONE
    loadingContainer.stopShimmer()
  }

  fun funShowAverageRating(sellerRatings: SellerRatings) {

    // recommended is a fraction scaled to a whole percent, e.g. 0.87 becomes 87 and shows as
    // "87%"; String.format uses the default locale, so the decimal separator in the ratings below
    // can differ by device.
    averagePercentageValue.text = "${String.format("%.0f", sellerRatings.recommended.value * 100)}%"
    ratingvalue.text = String.format("%.1f", sellerRatings.avgRating.value)
    ratingStars.rating = sellerRatings.avgRating.value.toDouble()
    ratingStars.rules = StarsRatingRules()

    // Only the first three entries are shown; fields for missing entries keep their earlier text,
    // and an empty list leaves all detailed fields with their earlier text.
    if (sellerRatings.detailedRating.isNotEmpty()) {
      detailedRatingOneValue.text = String.format("%.1f", sellerRatings.detailedRating[0].ratingValue)
      detailedRatingOneLabel.text = sellerRatings.detailedRating[0].description
      if (sellerRatings.detailedRating.size > 1) {
        detailedRatingTwoValue.text = String.format("%.1f", sellerRatings.detailedRating[1].ratingValue)
        detailedRatingTwoLabel.text = sellerRatings.detailedRating[1].description
      }
      if (sellerRatings.detailedRating.size > 2) {
        detailedRatingThreeValue.text = String.format("%.1f", sellerRatings.detailedRating[2].ratingValue)
        detailedRatingThreeLabel.text = sellerRatings.detailedRating[2].description
      }
    }
  }

}
