/*
 * Checks GetLastSearchFiltersUseCase against an in-memory Room LastSearchDatabase, reached through
 * DefaultLastSearchFiltersRepository and the same DAO. Each replaceFilters call swaps out the
 * whole stored set, so only the last saved search survives. The use case returns that search's
 * filters as a map with a category_id entry added, and DefaultGetLocationMap reads the location
 * data stored for one category.
 */
package com.belvibex.domain.search.lastsearch.usecase

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belvibex.infrastructure.search.db.LastSearchAppliedFilterDbEntity
import com.belvibex.infrastructure.search.db.LastSearchDatabase
import com.belvibex.infrastructure.search.repositories.DefaultGetLocationMap
import com.belvibex.infrastructure.search.repositories.DefaultLastSearchFiltersRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetLastSearchFiltersUseCaseTest {

    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), LastSearchDatabase::class.java
    ).allowMainThreadQueries().build()
    private val dao = db.lastSearchAppliedFilterDao()
    private val useCase = GetLastSearchFiltersUseCase(DefaultLastSearchFiltersRepository(dao))

    @After
    fun close() = db.close()

    @Test
    fun restoresTheLastSavedSearchWithItsCategory() = runBlocking {
        // This save for category 29 is replaced in full by the next call.
        dao.replaceFilters(listOf(LastSearchAppliedFilterDbEntity(filterId = "make", filterValue = "audi", categoryId = 29)))
        dao.replaceFilters(
            listOf(
                LastSearchAppliedFilterDbEntity(filterId = "make", filterValue = "bmw", categoryId = 65),
                LastSearchAppliedFilterDbEntity(filterId = "location_name", filterValue = "Lisbon", categoryId = 65),
            )
        )

        // The category_id entry is built from the rows' categoryId, 65, added to the map as a
        // string.
        assertEquals(mapOf("make" to "bmw", "location_name" to "Lisbon", "category_id" to "65"), useCase())
        assertEquals("Lisbon", DefaultGetLocationMap(dao).getLocationLabel("65"))
        // Category 29's rows were replaced, so no location map is left for it.
        assertEquals(emptyMap<String, String>(), DefaultGetLocationMap(dao).findLocationMap("29"))
    }

    @Test
    fun nothingStoredGivesNoFilters() = runBlocking {
        // With an empty table the use case returns an empty map, with no category_id entry either.
        assertEquals(emptyMap<String, String>(), useCase())
    }
}
