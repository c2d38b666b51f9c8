/*
 * Turns a map of search fields into an ordered list of key/value pairs for a saved search, and
 * turns JSON values into the ';'-joined text that the fields hold. getParamsFromFieldsSavedSearch
 * sorts each field by its type. Range fields are split at ';' into separate from and to pairs.
 * Value fields are filtered by their name and their multiselect flag. Any other field is passed
 * through as its url key and value. Because the result is a list, one key can appear several
 * times, once for each value a field adds.
 */
package com.belvibex.verticals.base.helpers

import com.fasterxml.jackson.databind.JsonNode
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.data.fields.RangeParameterField
import com.belvibex.verticals.base.data.fields.ValueParameterField
import javax.inject.Inject

class SavedSearchHelper @Inject constructor() {

    /**
     * Returns the text before the first ';', or the whole value when it has no ';'; an empty value
     * gives an empty string.
     */
    private fun getRangeFromValue(rangeValue: String): String {
        return rangeValue.split(DELIMITER).firstOrNull().orEmpty()
    }

    /**
     * Returns the text between the first and second ';', or an empty string when there is no ';',
     * which leaves the upper bound unset.
     */
    private fun getRangeToValue(rangeValue: String): String {
        return rangeValue.split(DELIMITER).getOrNull(1).orEmpty()
    }

    private fun mapGlobalFieldsSavedSearch(field: ParameterField): List<Pair<String, String?>> {
        val encodedParams = mutableListOf<Pair<String, String?>>()
        // A null or empty value yields an empty list, so the field adds no pair.
        if (!field.value.isNullOrEmpty()) {
            encodedParams.add(field.urlKey to field.value)
        }
        return encodedParams
    }

    private fun mapMultiselectSavedSearch(field: ValueParameterField): List<Pair<String, String?>> {
        val encodedParams = mutableListOf<Pair<String, String?>>()
        val notNullValues = field.value.filterNotNull()
        // With exactly one non-null value, the list's first element is added without the empty
        // check. With several, each non-empty value becomes its own pair under the same key, e.g.
        // ["a", "", "b"] gives (k, a) and (k, b).
        if (notNullValues.size == 1) {
            encodedParams.add(field.urlKey to field.value.first())
        } else {
            notNullValues.forEachIndexed { _, value ->
                if (value.isNotEmpty()) {
                    encodedParams.add(field.urlKey to value)
                }
            }
        }
        return encodedParams
    }

    private fun mapRangeValueSavedSearch(field: RangeParameterField): List<Pair<String, String?>> {
        val encodedParams = mutableListOf<Pair<String, String?>>()
        // The !! throws a NullPointerException when the range field's value is null, so every
        // range field must carry a value.
        val value = field.getValue()!!
        if (value.isNotEmpty()) {
            // A value "10; 50" yields (k:from, 10) and (k:to, 50). The value ";5" yields only
            // (k:to, 5), and a value with no ';' yields only a from pair.
            if (getRangeFromValue(value).isNotEmpty()) {
                val key = "${field.urlKey}:$CONT_RANGE_FROM_KEY"
                encodedParams.add(key to getRangeFromValue(value).trim())
            }
            if (getRangeToValue(value).isNotEmpty()) {
                val key = "${field.urlKey}:$CONT_RANGE_TO_KEY"
                encodedParams.add(key to getRangeToValue(value).trim())
            }
        }
        return encodedParams
    }

    private fun mapValueParameterSavedSearch(
        searchFields: Map<String, ParameterField>,
        field: ValueParameterField,
    ): List<Pair<String, String?>> {
        val encodedParams = mutableListOf<Pair<String, String?>>()
        // The dist field is dropped when the city_id field is absent or its value is null or
        // empty, so a distance is only sent together with a city.
        if (field.name == "dist") {
            if (searchFields["city_id"]?.getValue().isNullOrEmpty()) return emptyList()
        }
        when {
            field.name == "currency" -> {
                if (field.getValue().isNotEmpty()) {
                    encodedParams.add(field.urlKey to field.getValue())
                }
            }
            // Every value is added under the same key, empty ones included; only an empty list
            // adds nothing.
            !field.isMultiselect -> {
                if (field.value.isNotEmpty()) {
                    field.value.forEach {
                        encodedParams.add(field.urlKey to it)
                    }
                }
            }
            else -> encodedParams.addAll(mapMultiselectSavedSearch(field))
        }
        return encodedParams
    }

    /**
     * Joins array items using ";". A range object is joined as "from;to" by its keys, so
     * {"to":5} gives ";5" and {"to":5,"from":1} gives "1;5", which the range getters split back
     * apart. Other objects have their values joined with keys dropped. Scalars are returned as text.
     */
    fun decodeValue(value: JsonNode): String {
        return when {
            value.isArray -> {
                var joined = ""
                value.forEach {
                    joined += "${if (joined.isEmpty()) "" else DELIMITER}${it.asText()}"
                }
                joined
            }
            value.isObject && (value.has(CONT_RANGE_FROM_KEY) || value.has(CONT_RANGE_TO_KEY)) -> {
                "${value.path(CONT_RANGE_FROM_KEY).asText()}$DELIMITER${value.path(CONT_RANGE_TO_KEY).asText()}"
            }
            value.isObject -> {
                var range = ""
                value.forEach {
                    range += "${if (range.isEmpty()) "" else DELIMITER}${it.asText()}"
                }
                range
            }
            else -> value.asText()
        }
    }

    fun getParamsFromFieldsSavedSearch(
        searchFields: Map<String, ParameterField>,
    ): List<Pair<String, String?>> {
        val encodedParams: MutableList<Pair<String, String?>> = mutableListOf()
        // Pairs follow the iteration order of searchFields. The whole map is passed down so that
        // the dist field can look up city_id.
        for ((_, field: ParameterField) in searchFields) {
            when (field) {
                is RangeParameterField -> {
                    encodedParams.addAll(mapRangeValueSavedSearch(field))
                }
                is ValueParameterField -> {
                    encodedParams.addAll(mapValueParameterSavedSearch(searchFields, field))
                }
                else -> {
                    encodedParams.addAll(mapGlobalFieldsSavedSearch(field))
                }
            }
        }
        return encodedParams
    }

    private companion object {
        private const val DELIMITER = ";"
        private const val CONT_RANGE_FROM_KEY = "from"
        private const val CONT_RANGE_TO_KEY = "to"
    }
}
