/*
 * Drives SearchResultsSavedSearchViewModel through two flows: checking and creating a saved
 * search, and recording the last visited search. It is wired from real use cases over an in-memory
 * saved-search service, an in-memory Room database and a shared SearchSession. The view model
 * works asynchronously, so each step polls with idleUntil until its LiveData or database result
 * shows up. The database is closed after each test.
 */
package com.prirotro.vm

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import backend.idleUntil
import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.Result
import com.belvibex.domain.search.lastsearch.usecase.GetLastSearchFiltersUseCase
import com.belvibex.infrastructure.search.db.LastSearchDatabase
import com.belvibex.infrastructure.search.repositories.DefaultLastSearchFiltersRepository
import com.belvibex.savedsearch.GetAllSavedSearchResult
import com.belvibex.savedsearch.GetAllSavedSearchResultData
import com.belvibex.savedsearch.data.CreateSavedSearchResult
import com.belvibex.savedsearch.data.SavedSearchService
import com.belvibex.savedsearch.domain.CreateSavedSearchParameter
import com.belvibex.savedsearch.domain.CreateSavedSearchUseCaseImpl
import com.belvibex.savedsearch.domain.FindSavedSearchUseCaseImpl
import com.belvibex.savedsearch.domain.GetAllSavedSearchesUseCaseImpl
import com.belvibex.savedsearch.domain.SavedSearchManagerImpl
import com.belvibex.savedsearch.domain.UpdateSavedSearchCounterUseCaseImpl
import com.belvibex.savedsearch.matcher.SavedSearchMatcher
import com.belvibex.verticals.base.helpers.LegacyFilterToAppliedFilterMapper
import com.prirotro.domain.session.SearchSessionHandler
import data.filters.FiltersRepository
import data.session.SearchSession
import domain.ApplyFilterUseCase
import domain.EvaluateSearchSessionUseCase
import domain.RecreateSearchSessionUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchResultsSavedSearchViewModelTest {

    /**
     * One manager is shared by the find use case and the get-all use case, so whatever the listing
     * loads is what the matcher searches, and the test reads it at the end.
     */
    private val manager = SavedSearchManagerImpl()

    /** The saved-search service keeps what it is asked to save; the manager only sees it in the next list. */
    private val stored = mutableListOf<GetAllSavedSearchResultData>()
    /**
     * createSavedSearch appends an entry with id "7" and the request's applied filters.
     * getAllSavedSearches ignores the offset and returns a copy of the stored list with its size
     * as the count.
     */
    private val service = object : SavedSearchService {
        override suspend fun createSavedSearch(parameter: CreateSavedSearchParameter): CreateSavedSearchResult {
            // Every create appends another entry with the same id, so two saves would list "7"
            // twice; the test saves once, so it expects a single "7".
            stored += GetAllSavedSearchResultData("7", "a7", true, 0, emptyList(), emptyList(), parameter.appliedFilters)
            return CreateSavedSearchResult.Success("7", "a7", true)
        }

        override suspend fun getAllSavedSearches(offset: Int): Result<GetAllSavedSearchResult> =
            Result.Success(GetAllSavedSearchResult(stored.toList(), stored.size, false))
    }

    /**
     * The in-memory database keeps nothing on disk and is discarded on close, so each test starts
     * with no last search.
     */
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(), LastSearchDatabase::class.java
    ).build()

    /**
     * No server is started for this address in this test.
     */
    private val apollo = ApolloClient.Builder().serverUrl("http://localhost/graphql").build()
    /**
     * The view model, ApplyFilterUseCase and RecreateSearchSessionUseCase all get this one
     * session, so they share the same state.
     */
    private val session = SearchSession()
    private val filters = FiltersRepository(apollo)

    private val vm = SearchResultsSavedSearchViewModel(
        FindSavedSearchUseCaseImpl(manager, SavedSearchMatcher()),
        CreateSavedSearchUseCaseImpl(service),
        apollo,
        database.lastSearchAppliedFilterDao(),
        object : SearchSessionHandler {
            // Session migration does nothing here.
            override suspend fun migrateSearchSession(filtersWithCategory: List<Pair<String, String>>) = Unit
        },
        UpdateSavedSearchCounterUseCaseImpl(GetAllSavedSearchesUseCaseImpl(service, manager)),
        session,
        LegacyFilterToAppliedFilterMapper(filters),
        RecreateSearchSessionUseCase(session, ApplyFilterUseCase(session, EvaluateSearchSessionUseCase(filters)))
    )

    @After
    fun close() = database.close()

    // The shown search is not saved; saving it marks it saved, and the next check finds it.
    @Test
    fun savingTheShownSearchMarksItSaved() {
        val search = listOf("search[category_id]" to "29", "search[filter_enum_make]" to "audi")
        var saved: Boolean? = null
        // observeForever needs no lifecycle owner, and every emitted value is recorded; starting
        // from null lets each wait tell a real emission from no answer.
        vm.isSavedSearched().observeForever { saved = it }

        vm.isSavedSearchRequest(search)
        // Nothing is stored yet, so the check has to emit false.
        idleUntil { saved == false }
        assertEquals(false, saved)

        // Creating goes through the service, which stores the search with id "7"; the wait then
        // needs the view model to report it as saved.
        vm.savedSearchRequest(false, search)
        idleUntil { saved == true }
        assertEquals(true, saved)

        // Resetting to null makes the next wait depend on a new emission rather than on the true
        // that is still held from the save.
        saved = null
        // The same pairs in reverse order still have to match, so matching must not depend on
        // filter order.
        vm.isSavedSearchRequest(search.reversed())
        idleUntil { saved != null }
        assertEquals(true, saved)
        assertEquals(listOf("7"), manager.getSavedSearches().map { it.id })
    }

    // The visited search becomes the last search that a re-engage notification opens again.
    @Test
    fun theVisitedSearchBecomesTheLastSearch() {
        // The visit is written through the DAO the view model was given, which is the same
        // database the reader below uses.
        vm.saveSearchLastSearchVisit(mapOf("search[category_id]" to "29", "search[filter_enum_make]" to "bmw"))
        val lastSearch = GetLastSearchFiltersUseCase(DefaultLastSearchFiltersRepository(database.lastSearchAppliedFilterDao()))
        var filters: Map<String, String> = emptyMap()
        // The write finishes asynchronously, so each poll runs the suspending use case in
        // runBlocking and stops once it returns a non-empty map.
        idleUntil {
            filters = runBlocking { lastSearch() }
            filters.isNotEmpty()
        }
        // Traced from the input: "search[category_id]" to "29" comes back as "category_id" to
        // "29", while the make filter keeps its full key and value.
        assertEquals(mapOf("search[filter_enum_make]" to "bmw", "category_id" to "29"), filters)
    }
}
