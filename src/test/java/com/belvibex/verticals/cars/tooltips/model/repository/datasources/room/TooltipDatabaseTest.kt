/*
 * Exercises the tooltip DAO on an in-memory Room database that is built per test and closed after
 * it. Inserting the same key twice keeps one row, dropping the searches table empties it, and a
 * later ad insert replaces the stored timestamp.
 */
package com.belvibex.verticals.cars.tooltips.model.repository.datasources.room

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.databases.TooltipDatabase
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.entities.TooltipAd
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.entities.TooltipSearch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TooltipDatabaseTest {

    /**
     * Main-thread queries are allowed because the test calls the DAO and blockingGet directly on
     * its own thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), TooltipDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val dao = db.tooltipDao()

    @After
    fun close() = db.close()

    @Test
    fun keepsSeenSearchesUntilTheTableIsDropped() {
        dao.insertSearch(TooltipSearch("29audia4", "29", "audi", "a4"))
        // The same id, "29" + "audi" + "a4", inserted twice still counts as one row.
        dao.insertSearch(TooltipSearch("29audia4", "29", "audi", "a4"))

        assertEquals(1, dao.getNumberOfSearches())
        assertEquals("audi", dao.getSearch("29audia4").blockingGet()!!.make)

        dao.dropTableTooltipsSearches()
        assertEquals(0, dao.getNumberOfSearches())
        // After the drop, the lookup completes with nothing, which blockingGet turns into null.
        assertNull(dao.getSearch("29audia4").blockingGet())
    }

    @Test
    fun replacesTheLastSeenTimeOfAnAd() {
        dao.insertAd(TooltipAd("123", 1L))
        // The second write for ad 123 replaces the first, so the count stays 1 and the timestamp
        // becomes 5.
        dao.insertAd(TooltipAd("123", 5L))

        assertEquals(1, dao.getNumberOfAds())
        assertEquals(5L, dao.getAd("123").blockingGet()!!.lastSeenTimestamp)
    }
}
