/*
 * Runs FavouritesViewModel against a MarketplaceBackend that serves a JSON fixture locally.
 * Loading goes through CarsApi's REST services, which find the backend through a system property,
 * and removal goes through Apollo at the backend's graphql path. Each test calls a view-model
 * method, then polls state() or event() while idling the main looper until the expected value
 * shows up. The domain property is saved before the test changes it and put back in stop().
 */
package com.belvibex.verticals.cars.favourites.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.MarketplaceBackend
import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.favourites.FavouriteAd
import com.fasterxml.jackson.databind.node.ArrayNode
import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.cars.favourites.usecase.GetFavouriteAdsUseCase
import com.belvibex.verticals.cars.favourites.usecase.RemoveFavouriteUseCase
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import okhttp3.OkHttpClient
import com.belvibex.verticals.cars.favourites.viewmodel.managers.ObservedAdsManager
import com.telnezo.views.fragments.FavouriteAction
import com.telnezo.views.fragments.FavouriteEvent
import com.telnezo.views.fragments.FavouritesState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavouritesViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    /**
     * Keeps the earlier value so stop() can restore it, or clear the property if it was unset.
     */
    private val domain: String? = System.getProperty(HttpConfig.DOMAIN_PROPERTY)
    /**
     * Field initialisers run from top to bottom, so the property already holds the backend address
     * when HttpConfig is built two fields below.
     */
    private val url = backend.start().also { System.setProperty(HttpConfig.DOMAIN_PROPERTY, it.toString()) }
    private val apollo = ApolloClient.Builder().serverUrl(url.resolve("graphql").toString()).build()
    /**
     * Both use cases talk to the same backend: the list comes from the REST services and removals
     * go through Apollo.
     */
    private val viewModel = FavouritesViewModel(apollo, RemoveFavouriteUseCase(apollo, ObservedAdsManager(context)),
        GetFavouriteAdsUseCase(CarsApi(HttpConfig(context), OkHttpClient()).carsServices))

    @After
    fun stop() {
        if (domain == null) System.clearProperty(HttpConfig.DOMAIN_PROPERTY) else System.setProperty(HttpConfig.DOMAIN_PROPERTY, domain)
        apollo.close()
        backend.shutdown()
    }

    @Test
    fun theListShowsTheUsersFavouriteAdsAndTheHeartRemovesOne() {
        viewModel.loadFavourites()
        val shown = awaitState { it as? FavouritesState.ShowItems }
        // The fixture's three favourites arrive in this order; the second one is checked field by
        // field below.
        assertEquals(listOf("6100000003", "6100000007", "6100000011"), shown.list.map { it.id })
        assertEquals(FavouriteAd("6100000007", "Toyota Yaris electric city car", "89000 PLN", null,
            "https://localhost/img/6100000007.jpg", "Gdynia"), shown.list[1])

        // Removes the ad at list position 1, and the test waits for Deleted(1).
        viewModel.invokeAction(FavouriteAction.RemoveById(shown.list[1]))
        assertEquals(FavouritesState.Deleted(1), awaitState { it as? FavouritesState.Deleted })
    }

    @Test
    fun aSignedOutUserGetsTheLoginWall() {
        backend.data.signedIn = false
        viewModel.loadFavourites()
        // Polls up to 200 times at 20 ms apart, about four seconds in all, and idles the main
        // looper each round so posted LiveData updates arrive.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.event().value == FavouriteEvent.ShowLoginWall) return
            Thread.sleep(20)
        }
        fail("no login wall")
    }

    @Test
    fun aLongListLoadsTenAtATimeUntilTheLastPage() {
        val favourites = backend.data.user.path("favourites") as ArrayNode
        // Nine more ids on top of the fixture's three make twelve: the first load shows 10, and
        // loadMore brings the list to all 12, ending with 6100000012.
        listOf("01", "02", "04", "05", "06", "08", "09", "10", "12").forEach { favourites.add("61000000$it") }

        viewModel.loadFavourites()
        assertEquals(10, awaitState { it as? FavouritesState.ShowItems }.list.size)
        viewModel.loadMore()
        val more = awaitState { it as? FavouritesState.LoadMoreItems }

        assertEquals(12, more.list.size)
        assertEquals("6100000012", more.list.last().id)
    }

    @Test
    fun removingAllEmptiesTheListAndARefusedRemovalKeepsTheAd() {
        viewModel.loadFavourites()
        awaitState { it as? FavouritesState.ShowItems }

        // This id is not among the user's favourites, so the backend refuses the delete and the
        // state becomes DeletedFailed.
        viewModel.invokeAction(FavouriteAction.RemoveById(FavouriteAd("6100000099")))
        assertEquals(FavouritesState.DeletedFailed, awaitState { it as? FavouritesState.DeletedFailed })

        viewModel.invokeAction(FavouriteAction.RemoveAllAction)
        assertEquals(FavouritesState.DeletedAll, awaitState { it as? FavouritesState.DeletedAll })
        // RemoveAll empties the user's favourites array in the backend, not only the list the view
        // model shows.
        assertEquals(0, backend.data.user.path("favourites").size())
    }

    /**
     * Returns the first non-null value that pick gives for the current state. fail always throws,
     * and the throw after it is there only so the function type-checks as returning T.
     */
    private fun <T> awaitState(pick: (FavouritesState?) -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            pick(viewModel.state().value)?.let { return it }
            Thread.sleep(20)
        }
        fail("state was ${viewModel.state().value}")
        throw AssertionError()
    }
}
