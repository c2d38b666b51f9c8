/*
 * Inflates a promoted-ad row with the app theme, binds one ad to it with a listener, and taps the
 * row. It then reads the title and currency back through a new binding of the same view and checks
 * that the click reported that ad as PROMOTED.
 */
package com.daltatix.promotedAds

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.belvibex.domain.model.buyerad.Ad
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.ItemPromotedAdsBinding
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PromotedAdsViewHolderTest {

    @Test
    fun aPromotedAdShowsItsDetailsAndReportsTheClick() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Cars)
        // Picasso.setSingletonInstance throws IllegalStateException when a singleton already
        // exists, and runCatching lets the test go on in that case.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(context).build()) }
        val holder = PromotedAdsViewHolder(ItemPromotedAdsBinding.inflate(LayoutInflater.from(context)))
        val clicks = mutableListOf<Pair<Ad, PromotedAdsType>>()
        val ad = Ad("42", title = "Golf VII", subTitle = "2017 · 90 000 km", price = "45 900", currency = "PLN", image = "https://cdn.example/ads/42.jpg")

        // The anonymous listener stores each click's ad and type, so the list shows both how many
        // clicks there were and what they reported.
        holder.bind(ad, object : OnItemClickListener {
            override fun onItemClicked(ad: Ad, type: PromotedAdsType) {
                clicks += ad to type
            }
        })
        holder.itemView.performClick()

        // Binding the holder's itemView again gives typed access to the views that bind filled.
        val binding = ItemPromotedAdsBinding.bind(holder.itemView)
        assertEquals("Golf VII", binding.titlePromotedAd.text.toString())
        assertEquals("PLN", binding.currencyPromotedAd.text.toString())
        // One tap must give exactly one callback, with the same ad and the PROMOTED type.
        assertEquals(listOf(ad to PromotedAdsType.PROMOTED), clicks)
    }
}
