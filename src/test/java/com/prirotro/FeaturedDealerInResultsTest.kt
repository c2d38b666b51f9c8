package com.prirotro

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.idleUntil
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.listing.paging.PagingAdapter
import com.common.AppProvider
import com.syletia.laquesis.data.local.LaquesisDatabase
import com.syletia.laquesis.data.local.entities.ActiveFlagEntity
import com.syletia.laquesis.domain.entities.LaquesisConfig
import com.syletia.laquesis.main.Laquesis
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pl.otomoto.R

/** J76: with the featured dealer on (CARS-31623), the results carry the stand-in's featured dealer and its ads, and show its row. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FeaturedDealerInResultsTest {

    private lateinit var controller: ActivityController<SearchResultsActivity>

    @After
    fun tearDown() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        RunningApp.backend.data.abFlags.remove("CARS-31623")
        val database = LaquesisDatabase.getInstance(ApplicationProvider.getApplicationContext(), LaquesisConfig("pl", "cars", "3.180.0"))
        thread { database.activeFlagsDao().deleteFlagList(listOf(ActiveFlagEntity("cars-31623", "android"))) }.join()
        Laquesis.instance = null
    }

    /** The A/B API serves the flag on, and the app fetches it. */
    private fun featuredDealerOn(app: android.app.Application) {
        RunningApp.backend.data.abFlags.add("CARS-31623")
        RunningApp.fetchDefinitions(app) { AppProvider.featureFlag.isOn("CARS-31623") }
    }

    @Test
    fun theResultsShowTheFeaturedDealerWithItsAds() {
        val app = RunningApp.start()
        featuredDealerOn(app)
        (app as CarsApplication).appComponent.paramFieldsController().category.setValue("29")
        assertTrue(AppProvider.featureFlag.isOn("CARS-31623"))
        controller = Robolectric.buildActivity(SearchResultsActivity::class.java).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentByTag(SearchResultsActivity.FRAGMENT_TAG) as SearchResultsListingFragment
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun items() = (recycler.adapter as? PagingAdapter<*>)?.currentList?.snapshot().orEmpty().filterIsInstance<Ad>()
        idleUntil { items().any { it.isFeaturedDealerSlot } }

        val slot = items().indexOfFirst { it.isFeaturedDealerSlot }
        val dealer = items()[slot].featuredDealer!!
        val data = RunningApp.backend.data
        assertEquals(3, slot)
        assertEquals("Auto Centrum", dealer.seller.name)
        assertEquals(data.activeAds().filter { it.path("seller_id").asInt() == 2001 }.map { it.path("id").asText() }, dealer.adverts.map { it.id })

        // The list shows the dealer's row.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 20000)
        val row = recycler.findViewHolderForAdapterPosition(slot)!!.itemView
        assertEquals("Auto Centrum", row.findViewById<TextView>(R.id.text_view_dealer_category_name).text.toString())
    }
}
