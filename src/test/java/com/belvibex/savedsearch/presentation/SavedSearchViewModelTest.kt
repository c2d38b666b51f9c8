package com.belvibex.savedsearch.presentation

import android.os.Looper
import backend.MarketplaceBackend
import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.Result
import com.belvibex.savedsearch.GetAllSavedSearchResult
import com.belvibex.savedsearch.GetAllSavedSearchResultData
import com.belvibex.savedsearch.SavedSearchLabel
import com.belvibex.savedsearch.data.CreateSavedSearchResult
import com.belvibex.savedsearch.data.SavedSearchService
import com.belvibex.savedsearch.domain.CreateSavedSearchParameter
import com.belvibex.savedsearch.domain.GetAllSavedSearchesUseCaseImpl
import com.belvibex.savedsearch.domain.SavedSearchManagerImpl
import com.belvibex.savedsearch.presentation.mapper.SavedSearchFetchModelToUiModelMapper
import com.belvibex.savedsearch.tracking.SavedSearchTrackingImpl
import com.belvibex.tracking.implementation.EventTracker
import com.fasterxml.jackson.databind.node.ObjectNode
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
class SavedSearchViewModelTest {

    private val searches = listOf(
        GetAllSavedSearchResultData(
            "s1", "a1", true, 4,
            listOf(SavedSearchLabel("category", "Category", "Cars"), SavedSearchLabel("make", "Make", "Audi"),
                SavedSearchLabel("fuel_type", "Fuel", "Diesel")),
            emptyList(), listOf("category_id" to "29", "make" to "audi")
        ),
        GetAllSavedSearchResultData("s2", "a2", false, 0, emptyList(),
            listOf(SavedSearchLabel("make", "Make", "BMW")), listOf("make" to "bmw"))
    )

    /** The user's saved searches as the service pages them. */
    private val service = object : SavedSearchService {
        override suspend fun createSavedSearch(parameter: CreateSavedSearchParameter): CreateSavedSearchResult =
            throw UnsupportedOperationException()

        override suspend fun getAllSavedSearches(offset: Int): Result<GetAllSavedSearchResult> =
            Result.Success(GetAllSavedSearchResult(searches.drop(offset), searches.size, false))
    }

    private val manager = SavedSearchManagerImpl()
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    private val apollo = ApolloClient.Builder().serverUrl(backend.start().resolve("graphql").toString()).build()
    private val viewModel = SavedSearchViewModel(
        GetAllSavedSearchesUseCaseImpl(service, manager), manager, apollo,
        SavedSearchFetchModelToUiModelMapper(), SavedSearchTrackingImpl(object : EventTracker() {})
    )

    @After
    fun stop() {
        apollo.close()
        backend.shutdown()
    }

    @Test
    fun theListShowsTheSavedSearchesAndATapOpensOne() {
        viewModel.invokeAction(SavedSearchAction.FetchAction)
        val success = await { viewModel.state.value as? SavedSearchState.Success }
        assertEquals(listOf("Cars · Audi", "BMW"), success.list.map { it.cardData.savedSearchParameters })
        assertEquals("Diesel", success.list[0].cardData.savedSearchValues)
        assertEquals(2, manager.getSavedSearches().size)

        viewModel.invokeAction(success.list[0].searchAction)
        assertEquals(
            SavedSearchEvent.OpenSearch("s1", "a1", listOf("category_id" to "29", "make" to "audi")),
            viewModel.event.value
        )
    }

    @Test
    fun deletingOneRemovesItsCardAndLowersTheCounter() {
        val stored = (backend.data.user as ObjectNode).putArray("saved_searches")
        searches.forEach { stored.addObject().put("id", it.id).put("atlas_id", it.atlasId).put("notify", it.notify) }
        viewModel.invokeAction(SavedSearchAction.FetchAction)
        await { viewModel.state.value as? SavedSearchState.Success }

        viewModel.invokeAction(SavedSearchAction.DeleteAction("s2", "a2"))
        await { viewModel.event.value.takeIf { it == SavedSearchEvent.ShowSnackBarDeleted } }
        assertEquals(listOf("Cars · Audi"), (viewModel.state.value as SavedSearchState.Success).list.map { it.cardData.savedSearchParameters })
        assertEquals(1, manager.getSavedSearches().size)
        assertEquals(listOf("s1"), stored.map { it.path("id").asText() })
    }

    private fun <T> await(pick: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            pick()?.let { return it }
            Thread.sleep(20)
        }
        fail("state was ${viewModel.state.value}")
        throw AssertionError()
    }
}
