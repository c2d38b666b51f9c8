/*
 * Tests the saved-search use cases against a SavedSearchManagerImpl and a fake service whose list
 * answer is fixed per test. Updating the counter fetches the list through
 * GetAllSavedSearchesUseCaseImpl and stores it in the manager. The find use case then matches
 * filter pairs against that stored list, and the remove use case empties it. A failed fetch must
 * leave whatever the manager already holds in place.
 */
package com.belvibex.savedsearch.domain

import com.belvibex.domain.Result
import com.belvibex.savedsearch.GetAllSavedSearchResult
import com.belvibex.savedsearch.GetAllSavedSearchResultData
import com.belvibex.savedsearch.data.CreateSavedSearchResult
import com.belvibex.savedsearch.data.SavedSearchService
import com.belvibex.savedsearch.matcher.SavedSearchMatcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SavedSearchUseCasesTest {

    /**
     * One saved search with id "1" and two filters. Its filters are listed category first, while
     * the lookup below passes them make first, so a match shows that the order of the pairs does
     * not matter.
     */
    private val saved = GetAllSavedSearchResultData(
        "1", "a1", true, 3, emptyList(), emptyList(),
        listOf("category_id" to "29", "make" to "audi")
    )

    /**
     * Hands back the same list result for every offset, and reports an error for any create call,
     * so only the list path is exercised.
     */
    private class FakeService(private val result: Result<GetAllSavedSearchResult>) : SavedSearchService {
        override suspend fun createSavedSearch(parameter: CreateSavedSearchParameter) =
            CreateSavedSearchResult.Error
        override suspend fun getAllSavedSearches(offset: Int) = result
    }

    // The list fills the manager (the counter) and the search shown is found among them.
    @Test
    fun counterUpdateStoresListAndSearchIsFound() = runBlocking {
        val manager = SavedSearchManagerImpl()
        val service = FakeService(Result.Success(GetAllSavedSearchResult(listOf(saved), 1, false)))
        // The counter use case takes no arguments; the result of the fetch it wraps ends up in the
        // manager.
        UpdateSavedSearchCounterUseCaseImpl(GetAllSavedSearchesUseCaseImpl(service, manager))()
        assertEquals(listOf(saved), manager.getSavedSearches())

        val found = FindSavedSearchUseCaseImpl(manager, SavedSearchMatcher())(
            listOf("make" to "audi", "category_id" to "29")
        )
        assertEquals("1", found.id)
        // A query whose pair matches no stored search still returns a result rather than throwing;
        // its id comes back empty.
        assertEquals("", FindSavedSearchUseCaseImpl(manager, SavedSearchMatcher())(listOf("make" to "bmw")).id)

        RemoveSavedSearchCounterUseCaseImpl(manager)()
        assertTrue(manager.getSavedSearches().isEmpty())
    }

    @Test
    fun listErrorKeepsCounter() = runBlocking {
        // The manager is filled first so the test can show that the failed fetch does not clear
        // it.
        val manager = SavedSearchManagerImpl().apply { setSavedSearchesCounter(listOf(saved)) }
        // On Result.Error the use case answers with a result whose total is 0 instead of throwing.
        val result = GetAllSavedSearchesUseCaseImpl(FakeService(Result.Error(RuntimeException())), manager)(0)
        assertEquals(0, result.total)
        assertEquals(listOf(saved), manager.getSavedSearches())
    }
}
