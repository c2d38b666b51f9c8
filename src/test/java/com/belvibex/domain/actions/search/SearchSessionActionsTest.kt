/*
 * Checks that clearing a parent filter in an in-memory search session also clears its child. The
 * repository here holds only make and model, with model listed among make's children, and
 * findChildren resolves those ids to filters. ApplyValueToFilter and ClearAppliedFilter share one
 * sessions object, so the clear acts on what the two apply calls stored for category 29.
 */
package com.belvibex.domain.actions.search

import com.belvibex.domain.infrastructure.search.FiltersRepository
import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.GroupedFilter
import com.belvibex.domain.model.search.InputType
import com.belvibex.domain.model.search.PlainValue
import com.belvibex.infrastructure.repositories.search.session.InMemorySearchSessions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SearchSessionActionsTest {

    /**
     * make lists the model filter as its only child, and this link lets clearing make reach the
     * model values.
     */
    private val make = Filter("filter_enum_make", "Make", InputType.Select(false), children = listOf("filter_enum_model"))
    private val model = Filter("filter_enum_model", "Model", InputType.Select(true))

    private val filters = object : FiltersRepository {
        private val all = listOf(make, model)
        override suspend fun findAll(categoryId: String) = all
        // first throws NoSuchElementException when the id is unknown, so a wrong child id fails
        // the test.
        override suspend fun find(categoryId: String, filterId: String) = all.first { it.id == filterId }
        override suspend fun findChildren(categoryId: String, filterId: String) =
            find(categoryId, filterId).children.map { child -> find(categoryId, child) }
        override suspend fun findRelevant(categoryId: String) = all
        override suspend fun findAdvanced(categoryId: String) = all
        override suspend fun findGrouped(categoryId: String) = emptyList<GroupedFilter>()
    }

    @Test
    fun clearingTheMakeAlsoClearsTheModelsPickedForIt() = runBlocking {
        val sessions = InMemorySearchSessions()
        val apply = ApplyValueToFilter(sessions, filters)
        apply("29", make.id, listOf(PlainValue("audi")))
        apply("29", model.id, listOf(PlainValue("a3"), PlainValue("a4")))
        // Models applied as a3 then a4 serialize as "a4, a3", and the model filter is the last
        // applied filter.
        assertEquals("a4, a3", sessions.findCurrent("29").findAppliedFilters().last().serializedValues)

        ClearAppliedFilter(sessions, filters)("29", make.id)

        assertEquals(emptyList<Any>(), sessions.findCurrent("29").findAppliedFilters())
    }
}
