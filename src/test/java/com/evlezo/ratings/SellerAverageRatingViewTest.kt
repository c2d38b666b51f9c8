/*
 * Checks SellerAverageRatingView, filled either by SellerRatingAveragePresenter or by a direct
 * call. The nested Ratings repository answers seller "42" with a full summary and fails for every
 * other seller. Presenter tests launch on MainScope and idle the main looper, so the coroutine
 * finishes before the views are read.
 */
package com.evlezo.ratings

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.belvibex.domain.Result
import com.belvibex.domain.seller.ratings.SellerRatingsRepository
import com.belvibex.domain.seller.ratings.entities.SellerRatings
import com.belvibex.domain.seller.ratings.entities.SellerRatingsAvgRating
import com.belvibex.domain.seller.ratings.entities.SellerRatingsDetailedRating
import com.belvibex.domain.seller.ratings.entities.SellerRatingsFiltersCriteria
import com.belvibex.domain.seller.ratings.entities.SellerRatingsRecommended
import com.belvibex.domain.seller.ratings.entities.SellerRatingsTotal
import com.belvibex.domain.seller.ratings.entities.SellerReviewsFilters
import com.belvibex.domain.seller.ratings.entities.SellerReviewsList
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SellerAverageRatingViewTest {

    /** Answers one seller's summary, or fails for every other seller. */
    private class Ratings : SellerRatingsRepository {
        /**
         * Seller "42" has 8 ratings, a recommend share of 0.875, an average of 4.25, and three
         * detailed ratings: 4.5, 4 and 4.25.
         */
        override suspend fun getSellerRatings(sellerId: String) =
            if (sellerId == "42") Result.Success(SellerRatings(SellerRatingsTotal(8),
                SellerRatingsRecommended("recommend", "%", 0.875f), SellerRatingsAvgRating(4.25f),
                listOf(SellerRatingsDetailedRating("Service", 4.5f), SellerRatingsDetailedRating("Contact", 4f),
                    SellerRatingsDetailedRating("Car as described", 4.25f))))
            else Result.Error(IllegalStateException("no seller $sellerId"))

        /**
         * Reviews and filters answer with empty successes.
         */
        override suspend fun getSellerReviews(sellerId: String, limit: Int, offset: Int, filters: List<SellerRatingsFiltersCriteria>) =
            Result.Success(SellerReviewsList(emptyList(), "", false))

        override suspend fun getSellerReviewsFilters() = Result.Success(emptyList<SellerReviewsFilters>())
    }

    private fun view(): SellerAverageRatingView {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), pl.otomoto.R.style.Theme_Cars)
        // The app theme wraps the context so the layout's themed attributes resolve; the null
        // argument is passed as the second parameter of create.
        return SellerAverageRatingView.create(LayoutInflater.from(context), null)
    }

    @Test
    fun showsTheRecommendShareTheAverageAndTheDetailedRatings() {
        // Locale.US fixes "." as the decimal separator expected in "4.3" and "4.0".
        Locale.setDefault(Locale.US)
        val view = view()
        SellerRatingAveragePresenter(view, Ratings(), MainScope()).loadRatingsAverageRecommendation("42")
        shadowOf(Looper.getMainLooper()).idle()

        val binding = view.rawView
        assertEquals(View.VISIBLE, binding.sellerRatingsContainer.visibility)
        // 0.875 is expected as "88%", and the average 4.25 as "4.3" with one decimal.
        assertEquals("88%", binding.sellerRatingPercentageValue.text.toString())
        assertEquals("4.3", binding.sellerRatingValue.text.toString())
        // The stars get the unrounded 4.25.
        assertEquals(4.25, binding.sellerRatingStars.rating, 0.0)
        // The third label and second value come from the third and second detailed ratings: "Car
        // as described" and 4f shown as "4.0".
        assertEquals("Car as described", binding.sellerDetailedRatingThreeLabel.text.toString())
        assertEquals("4.0", binding.sellerDetailedRatingTwoValue.text.toString())
    }

    @Test
    fun aSellerWithTwoDetailedRatingsShowsBoth() {
        Locale.setDefault(Locale.US)
        val view = view()
        // funShowAverageRating is called directly, without the presenter or the repository, so
        // nothing needs to be idled.
        view.funShowAverageRating(SellerRatings(SellerRatingsTotal(2), SellerRatingsRecommended("recommend", "%", 1f),
            SellerRatingsAvgRating(4.5f), listOf(SellerRatingsDetailedRating("Service", 5f), SellerRatingsDetailedRating("Contact", 4f))))

        // With only two detailed ratings, the second entry, Contact with 4f, fills the second
        // label and value.
        assertEquals("Contact", view.rawView.sellerDetailedRatingTwoLabel.text.toString())
        assertEquals("4.0", view.rawView.sellerDetailedRatingTwoValue.text.toString())
    }

    @Test
    fun aFailedLoadEndsTheShimmerAndLeavesTheFieldsEmpty() {
        val view = view()
        // Seller "7" makes Ratings return Result.Error.
        SellerRatingAveragePresenter(view, Ratings(), MainScope()).loadRatingsAverageRecommendation("7")
        shadowOf(Looper.getMainLooper()).idle()

        // After the failure the shimmer is GONE and the percentage text stays empty.
        assertEquals(View.GONE, view.rawView.sellerRatingsShimmer.visibility)
        assertEquals("", view.rawView.sellerRatingPercentageValue.text.toString())
    }
}
