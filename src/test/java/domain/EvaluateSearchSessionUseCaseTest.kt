/*
 * Checks evaluateCondition against a session in which make has one selected value and fuel has
 * two.
 */
package domain

import com.apollographql.apollo3.ApolloClient
import data.AppliedFilter
import data.ConditionType
import data.FilterCondition
import data.SelectFilterValue
import data.filters.FiltersRepository
import data.session.SearchSession
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EvaluateSearchSessionUseCaseTest {

    private val useCase = EvaluateSearchSessionUseCase(
        FiltersRepository(ApolloClient.Builder().serverUrl("http://localhost/graphql").build())
    )
    private val session = SearchSession().apply {
        applyFilter(AppliedFilter("make", null, SelectFilterValue(listOf(SelectFilterValue.Item("audi", "Audi")))))
        applyFilter(
            AppliedFilter(
                "fuel", null,
                SelectFilterValue(listOf(SelectFilterValue.Item("diesel", "Diesel"), SelectFilterValue.Item("petrol", "Petrol")))
            )
        )
    }

    /**
     * Builds a condition from an id, a type and a value; the value defaults to empty for types
     * that need none.
     */
    private fun holds(id: String, type: ConditionType, value: String = "") =
        useCase.evaluateCondition(session, FilterCondition(id, type, value))

    @Test
    fun isMatchesOnlyASingleSelectedValue() {
        // The upper-case MAKE still matches make, so filter ids are compared without regard to
        // case.
        assertTrue(holds("MAKE", ConditionType.IS, "audi"))
        // IS fails for fuel because two values are selected, even though diesel is one of them.
        assertFalse(holds("fuel", ConditionType.IS, "diesel"))
    }

    @Test
    fun hasManyEmptyAndNone() {
        assertTrue(holds("fuel", ConditionType.HAS_MANY))
        assertFalse(holds("make", ConditionType.HAS_MANY))
        // model was never applied, so it counts as EMPTY.
        assertTrue(holds("model", ConditionType.EMPTY))
        assertTrue(holds("make", ConditionType.NOT_EMPTY))
        // NONE is false for make, which is applied with a value.
        assertFalse(holds("make", ConditionType.NONE))
    }
}
