/*
 * Exercises two DAOs of an in-memory CarPartsDatabaseRoom: it builds a taxonomy node with children
 * and a root and reads it back by key, and it fills the part-type option table and then clears it.
 * Main-thread queries are allowed, so the DAO calls run directly on the test thread, and the
 * database is closed after each test.
 */
package com.selvino.infrastructure.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.selvino.infrastructure.db.entities.PartTypeKeyValueEntity
import com.selvino.infrastructure.db.entities.TaxonomyChildren
import com.selvino.infrastructure.db.entities.TaxonomyItem
import com.selvino.infrastructure.db.entities.TaxonomyRoot
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarPartsDatabaseRoomTest {

    /**
     * Room throws on queries from the main thread unless this is allowed, and these DAO calls run
     * on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), CarPartsDatabaseRoom::class.java
    ).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun aPartsTaxonomyNodeIsReadBackWithItsChildren() {
        val dao = db.taxonomyPartsDao()
        // The value returned by the insert is used as the owner id that links both children to
        // this item.
        val owner = dao.insertNewTaxonomyItem(TaxonomyItem(label = "Engine", key = "engine"))
        dao.insertNewTaxonomyChildren(TaxonomyChildren(taxonomyChildrenOwnerId = owner, children = "pistons"))
        dao.insertNewTaxonomyChildren(TaxonomyChildren(taxonomyChildrenOwnerId = owner, children = "valves"))
        // The root is registered under the same key, "engine", that the item was given.
        dao.insertNewTaxonomyRoot(listOf(TaxonomyRoot(key = "engine")))

        // The lookup is by key, not by the id the insert returned.
        val node = dao.getTaxonomyById("engine")

        assertEquals("Engine", node.taxonomyItem.label)
        // A list comparison, so the children must come back in insertion order: pistons, then
        // valves.
        assertEquals(listOf("pistons", "valves"), node.childrens)
        assertEquals(listOf("engine"), dao.getTaxonomyRoot().map { it.key })
    }

    @Test
    fun clearingThePartTypeOptionsEmptiesTheTable() {
        val dao = db.carsPartsDao()
        dao.persistPartTypeOption(PartTypeKeyValueEntity(name = "Brakes", value = "brakes", isHeader = true))
        // single() throws unless exactly one row exists, so this also checks the row count, and
        // isHeader must have kept its true value.
        assertTrue(dao.getPartTypeQueryParameters().single().isHeader)

        dao.deletePartTypeQueryParametersTable()

        // After the delete the query returns an empty list rather than failing.
        assertTrue(dao.getPartTypeQueryParameters().isEmpty())
    }
}
