/*
 * Turns a map of search fields into query parameters keyed by name, mostly wrapped as search[...],
 * and removes non-global fields from a field map. getParamsFromFields sorts each field by its
 * type. Range fields become search[key:from] and search[key:to]. Value fields are filtered by
 * their name and their multiselect flag. Remaining fields go under search[urlKey] when global, and
 * under the bare url key otherwise. Since the result is a map, a later field that yields the same
 * key replaces an earlier one. The removal methods change the passed map in place.
 */
package com.belvibex.verticals.base.helpers

import com.fasterxml.jackson.databind.JsonNode
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.data.fields.RangeParameterField
import com.belvibex.verticals.base.data.fields.ValueParameterField
import javax.inject.Inject

class SearchHelper @Inject constructor() {

    private fun getRangeFromValue(rangeValue: String): String {
        return rangeValue.split(DELIMITER).firstOrNull().orEmpty()
    }

    private fun getRangeToValue(rangeValue: String): String {
        return rangeValue.split(DELIMITER).getOrNull(1).orEmpty()
    }

    private fun mapGlobalFields(field: ParameterField): MutableMap<String, String> {
        val encodedParams = mutableMapOf<String, String>()
        if (!field.value.isNullOrEmpty()) {
            encodedParams["search[${field.urlKey}]"] = field.value
        }
        return encodedParams
    }

    private fun mapMultiselect(field: ValueParameterField): MutableMap<String, String> {
        val encodedParams = mutableMapOf<String, String>()
        val notNullValues = field.value.filterNotNull()
        if (notNullValues.size == 1) {
            encodedParams["search[${field.urlKey}]"] = field.value.first()
        } else {
            // The index is the value's position among the non-null values, counted before empty
            // ones are skipped, so ["a", "", "b"] gives search[k][0]=a and search[k][2]=b, with no
            // [1].
            notNullValues.forEachIndexed { index, value ->
                if (value.isNotEmpty()) {
                    encodedParams["search[${field.urlKey}][$index]"] =
                        value
                }
            }
        }
        return encodedParams
    }

    private fun mapOthersFields(field: ParameterField): MutableMap<String, String> {
        val encodedParams = mutableMapOf<String, String>()
        if (!field.value.isNullOrEmpty()) {
            // Unlike mapGlobalFields, this uses the url key bare, without the search[...]
            // wrapping.
            encodedParams[field.urlKey] = field.value
        }
        return encodedParams
    }

    private fun mapRangeValue(field: RangeParameterField): MutableMap<String, String> {
        val encodedParams = mutableMapOf<String, String>()
        // The !! throws a NullPointerException when the range field's value is null, so every
        // range field must carry a value.
        val value = field.getValue()!!
        if (value.isNotEmpty()) {
            // A value "10; 50" gives search[k:from]=10 and search[k:to]=50; ";5" gives only
            // search[k:to]=5.
            if (getRangeFromValue(value).isNotEmpty()) {
                val key = "${field.urlKey}:$CONT_RANGE_FROM_KEY"
                var range = getRangeFromValue(value).trim()
                encodedParams["search[$key]"] = range
            }
            if (getRangeToValue(value).isNotEmpty()) {
                val key = "${field.urlKey}:$CONT_RANGE_TO_KEY"
                var range = getRangeToValue(value).trim()
                encodedParams["search[$key]"] = range
            }
        }
        return encodedParams
    }

    private fun mapValueParameter(
        searchFields: Map<String, ParameterField>,
        field: ValueParameterField,
    ): Map<String, String> {
        val encodedParams = mutableMapOf<String, String>()
        // The dist field yields nothing unless city_id is present with a non-empty value.
        if (field.name == "dist") {
            if (searchFields["city_id"]?.getValue().isNullOrEmpty()) return emptyMap()
        }
        when {
            // The currency field is sent under its bare url key, unlike the other value fields.
            field.name == "currency" -> {
                if (field.getValue().isNotEmpty()) {
                    encodedParams[field.urlKey] = field.getValue()
                }
            }
            !field.isMultiselect -> {
                // Only the first value is sent, and only when it is non-empty; any further values
                // are ignored.
                if (field.value.size > 0 && field.value[0].isNotEmpty()) {
                    encodedParams["search[${field.urlKey}]"] =
                        field.value[0]
                }
            }
            else -> encodedParams.putAll(mapMultiselect(field))
        }
        return encodedParams
    }

    private fun removeExtrasParams(searchFields: MutableMap<String, ParameterField>) {
        val extraParameterKeys: MutableSet<String> = mutableSetOf()
        // Keys are gathered first and removed afterwards, because removing from the map while
        // forEach walks it would throw ConcurrentModificationException for the standard mutable
        // maps.
        searchFields.forEach { (key, field) ->
            if (field.isGlobal.not()) {
                extraParameterKeys.add(key)
            }
        }
        searchFields.keys.removeAll(extraParameterKeys)
    }

    /**
     * Does the same conversion as SavedSearchHelper.decodeValue. Arrays and plain objects are
     * joined with ';'. A from/to object always yields "from;to", with a missing side left empty.
     * Scalars become their text.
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

    fun getParamsFromFields(searchFields: Map<String, ParameterField>): Map<String, String> {
        val encodedParams: HashMap<String, String> = HashMap()
        for ((_, field: ParameterField) in searchFields) {
            when {
                field is RangeParameterField -> {
                    encodedParams.putAll(mapRangeValue(field))
                }
                field is ValueParameterField -> {
                    encodedParams.putAll(mapValueParameter(searchFields, field))
                }
                // The min_id field skips the search[...] wrapping even when it is global, so it
                // falls through to mapOthersFields and is sent under its bare url key.
                field.isGlobal && field.name != "min_id" -> {
                    encodedParams.putAll(mapGlobalFields(field))
                }
                else -> {
                    encodedParams.putAll(mapOthersFields(field))
                }
            }
        }
        return encodedParams
    }

    fun getParamsFromFieldsNonNull(searchFields: LinkedHashMap<String, ParameterField>): LinkedHashMap<String, String> {
        return LinkedHashMap<String, String>().apply {
            // The entries come from the HashMap built by the Map overload, so their order is the
            // hash order and need not match the input's insertion order.
            putAll(getParamsFromFields(searchFields.toMap()))
        }
    }

    fun removeExtraParams(searchFields: MutableMap<String, ParameterField>) {
        removeExtrasParams(searchFields)
    }

    /**
     * Returns the removed non-global entries as a new HashMap, while searchFields keeps only the
     * global ones.
     */
    fun removeExtraParamsAndReturn(searchFields: MutableMap<String, ParameterField>): MutableMap<String, ParameterField> {
        val extraParameterKeys: MutableMap<String, ParameterField> = HashMap()
        searchFields.forEach { (key, field) ->
            if (field.isGlobal.not()) {
                extraParameterKeys[key] = field
            }
        }
        searchFields.keys.removeAll(extraParameterKeys.keys)
        return extraParameterKeys
    }

    fun getParamsFromFields(searchFields: LinkedHashMap<String, ParameterField>): LinkedHashMap<String, String> {
        return LinkedHashMap<String, String>().apply {
            // Calling toMap() gives the argument the static type Map, so this call goes to the Map
            // overload instead of calling itself; the same holds in getParamsFromFieldsNonNull.
            putAll(getParamsFromFields(searchFields.toMap()))
        }
    }

    private companion object {
        private const val DELIMITER = ";"
        private const val CONT_RANGE_FROM_KEY = "from"
        private const val CONT_RANGE_TO_KEY = "to"
    }
}
