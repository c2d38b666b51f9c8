/*
 * Drives the dealer screen's reviews page against an in-memory ratings repository. The host
 * activity's injector hands each test's view model and repository to the fragment, so the lambda
 * must be set before the fragment attaches. Each test adds the fragment, starts the activity and
 * drains the main looper. It then reads the rendered views, the requests the repository recorded,
 * or the options menu. The repository can hold back its filters list until a test releases it,
 * which lets the late-arrival path be checked.
 */
package com.belvibex.verticals.cars.dealer.pages

import android.os.Bundle
import android.os.Looper
import android.view.Menu
import android.view.Window
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belvibex.domain.Result
import com.belvibex.domain.seller.ratings.SellerRatingsRepository
import com.belvibex.domain.seller.ratings.entities.SellerDetailedRating
import com.belvibex.domain.seller.ratings.entities.SellerRatingQuestions
import com.belvibex.domain.seller.ratings.entities.SellerRatings
import com.belvibex.domain.seller.ratings.entities.SellerRatingsAvgRating
import com.belvibex.domain.seller.ratings.entities.SellerRatingsDetailedRating
import com.belvibex.domain.seller.ratings.entities.SellerRatingsFiltersCriteria
import com.belvibex.domain.seller.ratings.entities.SellerRatingsRecommended
import com.belvibex.domain.seller.ratings.entities.SellerRatingsTotal
import com.belvibex.domain.seller.ratings.entities.SellerRecommended
import com.belvibex.domain.seller.ratings.entities.SellerReview
import com.belvibex.domain.seller.ratings.entities.SellerReviewsFilters
import com.belvibex.domain.seller.ratings.entities.SellerReviewsList
import com.evlezo.ratings.reviews.SellerReviewsViewModel
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReviewsFragmentTest {

    /**
     * A seller with two reviews; asking for the "positive" filter leaves the recommending one. The
     * filters come once [filtersSent] completes.
     */
    private class Seller(private val filtersSent: CompletableDeferred<Unit> = CompletableDeferred(Unit)) : SellerRatingsRepository {
        /**
         * Filter criteria of every reviews request, in call order, so a test can check the most
         * recent one with last().
         */
        val asked = ArrayList<List<SellerRatingsFiltersCriteria>>()
        /**
         * Seller id of every reviews request, one entry per call, so a test can check both which
         * seller was asked and how often.
         */
        val sellersAsked = ArrayList<String>()
        private val reviews = listOf(review("Anna", true), review("Piotr", false))

        /**
         * A fixed summary for any seller; the recommended share of 0.5 is what the page shows as
         * 50%.
         */
        override suspend fun getSellerRatings(sellerId: String) = Result.Success(SellerRatings(
            SellerRatingsTotal(2), SellerRatingsRecommended("recommend", "%", 0.5f), SellerRatingsAvgRating(4.25f),
            listOf(SellerRatingsDetailedRating("Service", 4.5f), SellerRatingsDetailedRating("Contact", 4f),
                SellerRatingsDetailedRating("Car as described", 4.25f))))

        override suspend fun getSellerReviews(sellerId: String, limit: Int, offset: Int, filters: List<SellerRatingsFiltersCriteria>): Result<SellerReviewsList> {
            asked.add(filters)
            sellersAsked.add(sellerId)
            // Only the criterion value is checked, not its name: a "positive" value keeps the one
            // recommending review of the two, anything else keeps both.
            val shown = if (filters.any { it.value == "positive" }) reviews.filter { it.recommended.value } else reviews
            // The total label is built here from the count, so with the filter the page shows "1
            // reviews" and without it "2 reviews".
            return Result.Success(SellerReviewsList(shown, "${shown.size} reviews", false))
        }

        override suspend fun getSellerReviewsFilters(): Result<List<SellerReviewsFilters>> {
            // The default deferred is already complete, so the filters come back at once unless a
            // test passes one it has not completed yet.
            filtersSent.await()
            return Result.Success(listOf(SellerReviewsFilters("recommendation", "Recommending", "positive")))
        }

        /**
         * The reviewer name fills both the first and third fields, and every review gets the same
         * single detailed rating and question.
         */
        private fun review(name: String, recommends: Boolean) = SellerReview(name, "2024-05-01", name,
            SellerRecommended(if (recommends) "Recommends" else "Does not recommend", "", recommends),
            listOf(SellerDetailedRating("Service", 4f)), listOf(SellerRatingQuestions("Would buy again?", "Yes")))
    }

    class HostActivity : FragmentActivity(), HasAndroidInjector {
        /**
         * Called by androidInjector with the fragment; a test must assign it before the fragment
         * is committed, or the lateinit read throws.
         */
        lateinit var inject: (ReviewsFragment) -> Unit
        /** Set by a test to have the options menu built, and rebuilt on each invalidation. */
        var menu: Menu? = null
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(pl.otomoto.R.style.Theme_Cars)
            super.onCreate(savedInstanceState)
        }
        /**
         * Inflates the dealer page menu first, so any items the fragment adds land in the same
         * menu after it.
         */
        override fun onCreateOptionsMenu(menu: Menu): Boolean {
            menuInflater.inflate(pl.otomoto.R.menu.dealer_page_menu, menu)
            return super.onCreateOptionsMenu(menu)
        }
        override fun invalidateOptionsMenu() {
            // Rebuilds into the menu a test supplied, clearing it first so items are not doubled;
            // while menu is null an invalidation does nothing.
            menu?.let { it.clear(); onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, it) }
        }
        /**
         * The cast assumes every injection request comes from a ReviewsFragment.
         */
        override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { inject(it as ReviewsFragment) }
    }

    @Test
    fun showsTheDealersRatingAndReviewsAndNarrowsThemByAFilter() {
        val seller = Seller()
        val controller = Robolectric.buildActivity(HostActivity::class.java).create()
        val activity = controller.get()
        // The fragment is injected when it attaches during the commit below, so the view model and
        // repository must be in place here.
        activity.inject = {
            it.viewModel = SellerReviewsViewModel(seller)
            it.sellerRatingsRepository = seller
        }
        val fragment = ReviewsFragment.newInstance(42)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Started but not resumed: the page has its view, and no options menu is built (the dealer
        // page adds the item before the reviews filter entry).
        controller.start()
        shadowOf(Looper.getMainLooper()).idle()

        val root = fragment.requireView()
        // 0.5 from the repository's summary rendered as a percentage.
        assertEquals("50%", root.findViewById<TextView>(pl.otomoto.R.id.seller_rating_percentage_value).text.toString())
        assertEquals("2 reviews", root.findViewById<TextView>(pl.otomoto.R.id.seller_reviews_total).text.toString())

        // The filters arrive after the first request, so picking one asks for it by its code.
        fragment.viewModel.findSellerReviews("42", ReviewsFragment.ADS_PER_PAGE, 0, "positive")
        shadowOf(Looper.getMainLooper()).idle()
        // The criterion pairs the filter's name with the requested value.
        assertEquals(listOf(SellerRatingsFiltersCriteria("recommendation", "positive")), seller.asked.last())
        // The narrowed list's label, built by the repository from one remaining review.
        assertEquals("1 reviews", root.findViewById<TextView>(pl.otomoto.R.id.seller_reviews_total).text.toString())
    }

    @Test
    fun aPageRecreatedByTheSystemAsksForTheSameSellersReviews() {
        val first = Robolectric.buildActivity(HostActivity::class.java).create()
        // Two separate repositories are enough here, since only the recreated page's requests are
        // checked.
        first.get().inject = { it.viewModel = SellerReviewsViewModel(Seller()); it.sellerRatingsRepository = Seller() }
        first.get().supportFragmentManager.beginTransaction().add(android.R.id.content, ReviewsFragment.newInstance(42)).commitNow()
        first.start()
        shadowOf(Looper.getMainLooper()).idle()
        val state = Bundle()
        // Stopped, then saved, then destroyed, which is the order the system uses before it drops
        // an activity.
        first.stop().saveInstanceState(state).destroy()

        // A new activity from the saved state, as after process death: the page comes back with no setter called.
        val seller = Seller()
        val second = Robolectric.buildActivity(HostActivity::class.java)
        second.get().inject = { it.viewModel = SellerReviewsViewModel(seller); it.sellerRatingsRepository = seller }
        // inject is set before create, because the restored fragment attaches while the activity
        // is being created from the state.
        second.create(state).start()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one request, for the seller id given to newInstance before recreation, now as a
        // string, and this restored page made it.
        assertEquals(listOf("42"), seller.sellersAsked)
    }

    @Test
    fun filtersArrivingAfterTheMenuIsBuiltFillTheFiltersSubmenu() {
        // Left incomplete so getSellerReviewsFilters stays suspended until the menu has been
        // built.
        val filtersSent = CompletableDeferred<Unit>()
        val seller = Seller(filtersSent)
        val controller = Robolectric.buildActivity(HostActivity::class.java).create()
        val activity = controller.get()
        activity.inject = { it.viewModel = SellerReviewsViewModel(seller); it.sellerRatingsRepository = seller }
        val fragment = ReviewsFragment.newInstance(42)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        controller.start()
        shadowOf(Looper.getMainLooper()).idle()
        // A popup's menu serves as a detached Menu for the host to build into, and invalidating
        // builds the options menu into it.
        activity.menu = PopupMenu(activity, fragment.requireView()).menu
        activity.invalidateOptionsMenu()

        // Releasing the filters only now makes them arrive after the menu exists.
        filtersSent.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()

        // Item 1 is the filters entry, because the dealer page's own item comes first.
        val filters = activity.menu!!.getItem(1).subMenu!!
        assertEquals(1, filters.size())
        assertEquals("Recommending", filters.getItem(0).title.toString())
    }
}
