/*
 * Builds a GraphQL CharacteristicValuesQuery from form values. The year field is split into begin
 * (the year minus one) and end (the year). The allowed field set is widened the same way, so both
 * keys pass the filter. Values with empty or non-single keys are dropped. Field names and the
 * requested id are renamed through catalogMapping where a mapping exists.
 */
package com.belviria.infrastructure.net.catalog

import com.apollographql.apollo3.api.Optional
import com.belvibex.graphql.CharacteristicValuesQuery
import com.belvibex.graphql.type.CharacteristicsFilterInput
import com.belviria.domain.Fields
import com.belviria.domain.SingleValue
import com.belviria.domain.Value
import javax.inject.Inject
import javax.inject.Named

class CatalogInputBuilder @Inject constructor(
    @Named("catalogMapping") private val catalogMapping: Map<String, String>,
    @Named("catalogField") private val catalogFields: Set<String>
) {

    private fun mapBeginYear(value: Value<*>): Value<*> =
        (value as? SingleValue)?.value?.key?.takeIf { it.isNotEmpty() }?.let {
            // For example, "2015" gives begin "2014". A non-numeric key throws
            // NumberFormatException, and a missing or empty key gives an empty value that
            // buildQuery later drops.
            SingleValue.create((it.toInt() - 1).toString())
        } ?: SingleValue.create("")

    private fun mapCharacteristic(value: Value<*>) =
        (value as? SingleValue)?.value?.key?.takeIf { it.isNotEmpty() } ?: ""

    /**
     * Must stay in step with updateYearFields, or the begin and end keys would be filtered out of
     * the query.
     */
    private fun updateCatalogFields(): Set<String> =
        if (catalogFields.contains(Fields.YEAR)) {
            buildSet {
                addAll(catalogFields - Fields.YEAR)
                add("begin")
                add("end")
            }
        } else {
            catalogFields
        }

    private fun updateValues(values: Map<String, Value<*>>) =
        if (values.containsKey(Fields.YEAR)) {
            updateYearFields(values)
        } else {
            values
        }

    // Replaces the year with a range from the previous year ("begin") to the selected one ("end")
    private fun updateYearFields(values: Map<String, Value<*>>) =
        LinkedHashMap<String, Value<*>>().apply {
            val yearField = values[Fields.YEAR]
            // Keeps the callers' key order, with begin and end appended last.
            putAll(values - Fields.YEAR)

            yearField?.let {
                put("begin", mapBeginYear(it))
                // End keeps the original Value object unchanged.
                put("end", yearField)
            }
        }

    fun buildQuery(id: String, values: Map<String, Value<*>>): CharacteristicValuesQuery {
        val catalogFields = updateCatalogFields()
        val mappedValues = updateValues(values)

        val mappedId = catalogMapping[id] ?: id
        return mappedValues
            .filterKeys { catalogFields.contains(it) }
            .mapValues { mapCharacteristic(it.value) }
            .filterValues { it.isNotEmpty() }
            .map { CharacteristicsFilterInput(catalogMapping[it.key] ?: it.key, it.value) }
            .let {
                CharacteristicValuesQuery(Optional.present(it), mappedId)
            }
    }
}
