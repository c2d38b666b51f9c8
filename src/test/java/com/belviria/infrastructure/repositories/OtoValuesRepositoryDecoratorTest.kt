/*
 * Checks that OtoValuesRepositoryDecorator answers gearbox values itself, manual then automatic,
 * and passes any other field's lookup to the wrapped repository.
 */
package com.belviria.infrastructure.repositories

import com.belviria.domain.Fields
import com.belviria.domain.MultiValue
import com.belviria.domain.Value
import com.belviria.domain.ValuesRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class OtoValuesRepositoryDecoratorTest {

    /**
     * Records each characteristic id the wrapped repository is asked for, so the last assertion
     * shows the gearbox lookup never reached it.
     */
    private val asked = mutableListOf<String>()

    private val remote = object : ValuesRepository {
        override suspend fun getValues(criteria: ValuesRepository.Criteria): MultiValue {
            asked += criteria.characteristicId
            // Every lookup that reaches it gets diesel, so a gearbox answer of manual and
            // automatic can only come from the decorator.
            return MultiValue(listOf(Value.Entry("Diesel", "diesel")))
        }
    }

    @Test
    fun gearboxChoicesAreLocalOtherValuesComeFromTheCatalog() = runBlocking {
        val values = OtoValuesRepositoryDecorator(remote)

        val gearbox = values.getValues(ValuesRepository.Criteria(Fields.GEARBOX, 29))
        val fuel = values.getValues(ValuesRepository.Criteria(Fields.FUEL, 29))

        assertEquals(listOf("manual", "automatic"), gearbox.value.map { it.key })
        assertEquals(listOf("diesel"), fuel.value.map { it.key })
        assertEquals(listOf(Fields.FUEL), asked)
    }
}
