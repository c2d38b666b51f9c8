/*
 * Builds a FeaturedDealerUIModel for an ad slot, inflates view_featured_dealer, binds the holder
 * to the ad, and then clicks "see number" and "other dealers". A tracking stub turns each call
 * into a short string, so one list shows which events fired and in what order. The test checks the
 * dealer name, that the number is shown and its button is disabled, and that the see-others
 * listener gets the bound ad.
 */
package com.belvibex.verticals.cars.listing.ads.common.view.holders.featureddealer

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.data.ad.AdvertUIModel
import com.belvibex.verticals.base.data.ad.BadgesUIModel
import com.belvibex.verticals.base.data.ad.FeaturedDealerUIModel
import com.belvibex.verticals.base.data.ad.InfoUIModel
import com.belvibex.verticals.base.data.ad.PlacementUIModel
import com.belvibex.verticals.base.data.ad.PriceUIModel
import com.belvibex.verticals.base.data.ad.SellerUIModel
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.ViewFeaturedDealerBinding
import com.belvibex.verticals.cars.favourites.usecase.IsFavouriteAdUseCase
import com.belvibex.verticals.cars.favourites.viewmodel.managers.ObservedAdsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeaturedDealerViewHolderTest {

    private val context: Context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), pl.otomoto.R.style.Theme_Cars)

    @Test
    fun theDealerRowShowsTheDealerAndRevealsItsNumberOnce() {
        val tracked = mutableListOf<String>()
        // Each override adds a tag with its ids. Impressions and ad clicks are recorded too, so
        // the final equality also proves those did not fire.
        val tracking = object : FeaturedDealerTrackingService {
            override fun trackAdClick(adId: String, sellerId: String?) { tracked += "click $adId" }
            override fun trackAdImpression(adsIds: List<String>, isExactMatch: Boolean, featuredDealerPosition: Int) {
                tracked += "impression $adsIds at $featuredDealerPosition"
            }
            override fun trackMoreAdsFromDealerClick(sellerId: String) { tracked += "more $sellerId" }
            override fun trackReplyPhoneClick(sellerId: String) { tracked += "phone $sellerId" }
        }
        // Seller id 77 matches the ad's userId, and its single phone number is the text the button
        // shows once revealed.
        val seller = SellerUIModel("77", "Auto Nord", "", "Auto Nord Ltd", listOf("+48 600 100 200"), "",
            BadgesUIModel(isVerifiedDealer = true, isFastReplyUser = false), "2015-01-01", 12)
        val advert = AdvertUIModel("901", "Skoda Octavia", "", PriceUIModel("52000", "PLN"), "29", "", mutableListOf())
        // The slot is both flagged with isFeaturedDealerSlot and carries the featured dealer model
        // that the holder reads.
        val ad = Ad(id = "fd", title = "", userId = "77", numericUserId = "77", isFeaturedDealerSlot = true,
            featuredDealer = FeaturedDealerUIModel(seller, listOf(advert), InfoUIModel(listOf("901"), emptyList(), PlacementUIModel(3, 3, 3))))
        val view = LayoutInflater.from(context).inflate(R.layout.view_featured_dealer, FrameLayout(context), false)
        val holder = FeaturedDealerViewHolder(view, IsFavouriteAdUseCase(ObservedAdsManager(context)), tracking)
        var seeOthers: Ad? = null
        // Captures the item given to the listener so the test can compare it with the bound ad.
        holder.onSeeOtherDealsClickListener = { item, _ -> seeOthers = item }

        // Binding at position 4 tracks nothing by itself, since the expected list below has no
        // impression.
        holder.bind(ad, 4)
        val binding = ViewFeaturedDealerBinding.bind(view)
        // After this click the button shows the number and is disabled, so a second tap could not
        // track the phone again.
        binding.buttonSeeNumber.performClick()
        binding.textViewOtherDealers.performClick()

        assertEquals("Auto Nord", binding.textViewDealerCategoryName.text.toString())
        assertEquals("+48 600 100 200", binding.buttonSeeNumber.text.toString())
        assertFalse(binding.buttonSeeNumber.isEnabled)
        assertEquals(ad, seeOthers)
        // Exactly two events, in click order: the phone reveal and then more ads, both with seller
        // 77.
        assertEquals(listOf("phone 77", "more 77"), tracked)
    }
}
