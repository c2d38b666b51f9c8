/*
 * Abstracts a suspending lookup that returns a MultiValue for a characteristic, category, optional
 * parent and current values.
 */
package com.belviria.domain

interface ValuesRepository {
    data class Criteria(
        val characteristicId: String,
        val categoryId: Int,
        val parent: SingleValue? = null,
        val values: Map<String, Value<*>> = mapOf()
    )

    suspend fun getValues(criteria: Criteria): MultiValue
}
