/*
 * Drives SavedSearchViewModel end to end through a real Apollo client talking GraphQL to a local
 * MarketplaceBackend. The view model shares one SavedSearchManagerImpl with the fetch use case, so
 * the tests can check the counter it holds. Before each test the user's saved searches in the
 * backend are replaced by two known entries. Actions go in through invokeAction, and results are
 * read from the state and event values. Because the work finishes asynchronously, await polls
 * those values while running the main looper.
 */
package com.belvibex.savedsearch.presentation

import android.os.Looper
import backend.MarketplaceBackend
import com.apollographql.apollo3.ApolloClient
import com.belvibex.savedsearch.data.SavedSearchServiceImpl
import com.belvibex.savedsearch.domain.GetAllSavedSearchesUseCaseImpl
import com.belvibex.savedsearch.domain.SavedSearchManagerImpl
import com.belvibex.savedsearch.presentation.mapper.SavedSearchFetchModelToUiModelMapper
import com.belvibex.savedsearch.tracking.SavedSearchTrackingImpl
import com.belvibex.tracking.implementation.EventTracker
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SavedSearchViewModelTest {

    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    /**
     * The backend is started here, and the client's server URL is its base address resolved
     * against "graphql".
     */
    private val apollo = ApolloClient.Builder().serverUrl(backend.start().resolve("graphql").toString()).build()
    private val manager = SavedSearchManagerImpl()
    private val viewModel = SavedSearchViewModel(
        GetAllSavedSearchesUseCaseImpl(SavedSearchServiceImpl(apollo), manager), manager, apollo,
        SavedSearchFetchModelToUiModelMapper(), SavedSearchTrackingImpl(object : EventTracker() {})
    )

    @Before
    fun saveTwoSearches() {
        (backend.data.user as ObjectNode).set<ObjectNode>("saved_searches", ObjectMapper().readTree("""[
          {"id": "s1", "atlas_id": "a1", "notify": true, "new_ads": 4,
           "labels": [{"name": "category", "name_label": "Category", "value_label": "Cars"},
                      {"name": "make", "name_label": "Make", "value_label": "Audi"},
                      {"name": "fuel_type", "name_label": "Fuel", "value_label": "Diesel"}],
           "filters": [{"name": "category_id", "value": "29"}, {"name": "make", "value": "audi"}]},
          {"id": "s2", "atlas_id": "a2", "notify": false, "new_ads": 0,
           "labels": [{"name": "make", "name_label": "Make", "value_label": "BMW"}],
           "filters": [{"name": "make", "value": "bmw"}]}
        ]"""))
    }

    @After
    fun stop() {
        // The client is closed before the backend is shut down, so no request is left open against
        // a stopped server.
        apollo.close()
        backend.shutdown()
    }

    @Test
    fun theListShowsTheSavedSearchesAndATapOpensOne() {
        viewModel.invokeAction(SavedSearchAction.FetchAction)
        val success = await { viewModel.state.value as? SavedSearchState.Success }
        // The category and make labels are joined with " · " into the parameters line. The fuel
        // label is absent from it and appears in the values line instead.
        assertEquals(listOf("Cars · Audi", "BMW"), success.list.map { it.cardData.savedSearchParameters })
        assertEquals("Diesel", success.list[0].cardData.savedSearchValues)
        // The fetch also fills the shared manager with both searches.
        assertEquals(2, manager.getSavedSearches().size)

        // Tapping a card turns its search action into an OpenSearch event that carries the id, the
        // second id and the search's filter pairs.
        viewModel.invokeAction(success.list[0].searchAction)
        assertEquals(
            SavedSearchEvent.OpenSearch("s1", "a1", listOf("category_id" to "29", "make" to "audi")),
            viewModel.event.value
        )
    }

    @Test
    fun deletingOneRemovesItsCardAndLowersTheCounter() {
        viewModel.invokeAction(SavedSearchAction.FetchAction)
        await { viewModel.state.value as? SavedSearchState.Success }

        viewModel.invokeAction(SavedSearchAction.DeleteAction("s2", "a2"))
        // The snackbar event marks the end of the delete, so the state, the counter and the
        // backend are checked only after it has arrived.
        await { viewModel.event.value.takeIf { it == SavedSearchEvent.ShowSnackBarDeleted } }
        assertEquals(listOf("Cars · Audi"), (viewModel.state.value as SavedSearchState.Success).list.map { it.cardData.savedSearchParameters })
        assertEquals(1, manager.getSavedSearches().size)
        // The backend data itself no longer holds s2, which shows that the delete reached the
        // server and was not just applied locally.
        assertEquals(listOf("s1"), backend.data.user.path("saved_searches").map { it.path("id").asText() })
    }

    /**
     * Up to 200 rounds: each round runs pending main-looper work, returns the first non-null pick,
     * and otherwise sleeps 20 ms, which is about four seconds in all. On a timeout the failure
     * message includes the current state.
     */
    private fun <T> await(pick: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            pick()?.let { return it }
            Thread.sleep(20)
        }
        fail("state was ${viewModel.state.value}")
        // Kotlin cannot tell that fail always throws, so this throw lets the function end without
        // a value of type T.
        throw AssertionError()
    }
}
