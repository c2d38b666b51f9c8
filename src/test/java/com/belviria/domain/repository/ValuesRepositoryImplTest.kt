/*
 * Checks which source ValuesRepositoryImpl takes a field's values from. The catalog source always
 * returns a4 and a6, the local store always returns a4 and a3, and the two can also be joined. The
 * switch given to FetchingStrategyFactory decides whether the catalog is used at all.
 */
package com.belviria.domain.repository

import com.belviria.domain.Fields
import com.belviria.domain.MultiValue
import com.belviria.domain.SingleValue
import com.belviria.domain.Value
import com.belviria.domain.ValuesRepository
import com.belviria.domain.entities.PostCategory
import com.belviria.infrastructure.db.ValueEntity
import com.belviria.infrastructure.db.dao.ValuesDao
import com.belviria.infrastructure.db.repository.LocalValuesRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ValuesRepositoryImplTest {

    private val catalog = object : ValuesRepository {
        override suspend fun getValues(criteria: ValuesRepository.Criteria) =
            MultiValue(listOf(Value.Entry("A4", "a4"), Value.Entry("A6", "a6")))
    }

    private val stored = object : ValuesDao {
        // Echoes field, category and parent key back, so only the values map matters.
        override fun getValues(field: String, catId: Int, key: String) =
            ValueEntity(name = field, category = catId, values = mapOf("a4" to "A4", "a3" to "A3"), parent = key)

        override fun getValuesForCharacteristics(catId: Int, fields: List<String>) = emptyList<ValueEntity>()
    }

    private fun values(catalogOn: Boolean): ValuesRepository {
        val local = LocalValuesRepository(stored)
        return ValuesRepositoryImpl(catalog, local, ConcatenateValuesSource(catalog, local), FetchingStrategyFactory(catalogOn))
    }

    /**
     * Asks for the field's values under the parent audi and keeps their keys in order.
     */
    private fun keys(repository: ValuesRepository, field: String, category: Int = PostCategory.Ids.CARS.value) = runBlocking {
        repository.getValues(ValuesRepository.Criteria(field, category, SingleValue.create("audi"))).value.map { it.key }
    }

    @Test
    fun carsModelsComeFromTheCatalogCompletedByTheStoredOnes() {
        // Catalog keys come first, and stored ones follow without repeats, so a4, a6 plus a4, a3
        // gives a4, a6, a3.
        assertEquals(listOf("a4", "a6", "a3"), keys(values(catalogOn = true), Fields.MODEL))
        // Versions use the catalog alone.
        assertEquals(listOf("a4", "a6"), keys(values(catalogOn = true), Fields.VERSION))
        // Motorbike models, and any model with the switch off, use the stored values alone.
        assertEquals(listOf("a4", "a3"), keys(values(catalogOn = true), Fields.MODEL, PostCategory.Ids.MOTORBIKES.value))
        assertEquals(listOf("a4", "a3"), keys(values(catalogOn = false), Fields.MODEL))
    }
}
