/*
 * Exercises the favourite-ads use cases against a local MarketplaceBackend loaded from
 * /backend/data.json and reached by an Apollo client, with a real ObservedAdsManager as the shared
 * local store. One test walks through sign-in sync, removal and sign-out, reading the counter
 * through a separate use case after each step. The client and backend are closed after every test.
 */
package com.telnezo.domain

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.MarketplaceBackend
import com.apollographql.apollo3.ApolloClient
import com.belvibex.verticals.cars.favourites.usecase.GetFavouriteAdsCounterUseCase
import com.belvibex.verticals.cars.favourites.usecase.IsFavouriteAdUseCase
import com.belvibex.verticals.cars.favourites.usecase.RemoveFavouriteUseCase
import com.belvibex.verticals.cars.favourites.viewmodel.managers.ObservedAdsManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavouriteAdsCounterUseCasesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    /**
     * backend.start() returns the base URL, and the client points at its graphql path.
     */
    private val apollo = ApolloClient.Builder().serverUrl(backend.start().resolve("graphql").toString()).build()
    private val manager = ObservedAdsManager(context).apply { init() }

    @After
    fun stop() {
        apollo.close()
        backend.shutdown()
    }

    @Test
    fun theCounterFollowsTheAccountsFavouritesThroughSignInRemovalAndSignOut() = runBlocking {
        // This id is stored locally before syncing; after the update it is no longer a favourite,
        // so the update replaces local ids with the account's list.
        manager.add("6100000099")

        UpdateFavouriteAdsCounterUseCase(apollo, manager)()
        // Three favourites come from the backend data for the account.
        assertEquals(3, GetFavouriteAdsCounterUseCase(manager)())
        assertTrue(IsFavouriteAdUseCase(manager)("6100000007"))
        assertFalse(IsFavouriteAdUseCase(manager)("6100000099"))

        assertTrue(RemoveFavouriteUseCase(apollo, manager)("6100000007"))
        UpdateFavouriteAdsCounterUseCase(apollo, manager)()
        assertEquals(2, GetFavouriteAdsCounterUseCase(manager)())

        RemoveAllFavouriteAdsCounterUseCase(manager)()
        // A fresh manager also reads zero, so the clear outlasts the instance that performed it.
        assertEquals(0, GetFavouriteAdsCounterUseCase(ObservedAdsManager(context).apply { init() })())
    }
}
