/*
 * Builds a FavouritesListener with a themed AppCompatActivity passed as its first three arguments.
 * It is wired to an ObservedAdsManager that holds one ad and to Apollo pointed at a MockWebServer
 * queued with a successful delete. Clicking the heart of that observed ad takes it out of the
 * manager and shows a snackbar with the removed message.
 */
package com.belvibex.verticals.cars.listing.ads.common.view

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.idleUntil
import com.apollographql.apollo3.ApolloClient
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.favourites.usecase.AddFavouriteUseCase
import com.belvibex.verticals.cars.favourites.usecase.RemoveFavouriteUseCase
import com.belvibex.verticals.cars.favourites.viewmodel.managers.ObservedAdsManager
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavouritesListenerTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun tappingTheHeartOfAFavouriteRemovesItAndSaysSo() {
        // The theme is set on the activity before setup, so the views made later, including the
        // snackbar, are built with Theme_Cars.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(pl.otomoto.R.style.Theme_Cars) }.setup().get()
        val manager = ObservedAdsManager(activity).apply { init() }
        // add is a suspend function, so runBlocking waits for the ad to be stored before the
        // listener is used.
        runBlocking { manager.add("7001") }
        // Exactly one answer is queued, so only one delete call can succeed.
        server.enqueue(MockResponse().setBody("""{"data":{"viewer":{"favourites":{"delete":{"success":true}}}}}"""))
        val apollo = ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).build()
        val listener = FavouritesListener(activity, activity, activity, AddFavouriteUseCase(manager), RemoveFavouriteUseCase(apollo, manager))

        // Passing true says the ad is currently observed, so the click means a removal; the
        // listener returns true.
        assertTrue(listener.onFavouriteClick(Ad(id = "7001", title = "", userId = "1", numericUserId = "1"), true))
        // The snackbar appears asynchronously, so the test waits until its text view exists before
        // reading it.
        idleUntil { activity.findViewById<TextView?>(pl.otomoto.R.id.snackbar_text) != null }

        assertFalse(manager.isObserved("7001"))
        val message = activity.findViewById<TextView>(pl.otomoto.R.id.snackbar_text)
        assertEquals(activity.getString(pl.otomoto.R.string.removed_from_observed), message.text.toString())
    }
}
