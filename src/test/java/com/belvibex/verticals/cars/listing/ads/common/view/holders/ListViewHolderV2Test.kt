/*
 * Inflates the ListitemCompatV2 binding in a themed context and binds a ListViewHolderV2 to one
 * ad. A stub favourite listener and a click lambda record what the holder reports. The test then
 * checks how listing params are formatted and that the heart and the row each report exactly once,
 * with the expected values.
 */
package com.belvibex.verticals.cars.listing.ads.common.view.holders

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.databinding.ListitemCompatV2Binding
import com.belvibex.verticals.cars.favourites.usecase.IsFavouriteAdUseCase
import com.belvibex.verticals.cars.favourites.viewmodel.managers.ObservedAdsManager
import com.common.featureflag.providers.LaquesisProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ListViewHolderV2Test {

    /**
     * The ContextThemeWrapper gives the inflated views Theme_Cars without needing an activity.
     */
    private val context: Context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), pl.otomoto.R.style.Theme_Cars)

    @Test
    fun anAdRowShowsItsParamsAndItsHeartAsksToFavouriteIt() {
        val isFavourite = IsFavouriteAdUseCase(ObservedAdsManager(context))
        // Inflating against a FrameLayout parent with attach set to false gives the row layout
        // params without adding it to that parent.
        val binding = ListitemCompatV2Binding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        val holder = ListViewHolderV2(binding, isFavourite, LaquesisProvider(context))
        val clicks = mutableListOf<Pair<String, Boolean>>()
        // Records each heart click as the ad id with its observed flag and returns false.
        holder.favouriteListener = object : BaseViewHolder.OnFavouriteListener<Ad> {
            override fun onFavouriteClick(item: Ad, observed: Boolean): Boolean {
                clicks += item.id to observed
                return false
            }
        }
        val opened = mutableListOf<Int>()
        holder.itemClickListener = { _, pos -> opened += pos }
        // Each param is a key and value array. The year value "2017 " has a trailing space, which
        // the expected text below shows trimmed.
        val ad = Ad(id = "55", title = "Audi A4", userId = "1", numericUserId = "1", label = "41 900 PLN",
            listingParams = listOf(arrayOf("year", "2017 "), arrayOf("mileage", "120 000 km")))

        holder.bind(ad, 2)
        binding.includeContainer.observeAd.performClick()
        binding.includeContainer.listItemContainer.performClick()

        assertEquals(" \u2022 2017", binding.includeContainer.year.text.toString())
        assertEquals(" \u2022 120 000 km", binding.includeContainer.mileage.text.toString())
        // The fresh manager does not observe ad 55, so the heart reports observed as false, and it
        // reports only once.
        assertEquals(listOf("55" to false), clicks)
        // The row click passes on the position given to bind, which is 2.
        assertEquals(listOf(2), opened)
    }
}
