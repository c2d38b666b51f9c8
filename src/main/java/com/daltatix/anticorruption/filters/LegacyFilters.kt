/*
 * Rebuilds a category's search fields on a ParamFieldsController from two sources: the fields the
 * controller generates and the fields FiltersLegacyMapper produces for the category. updateFilters
 * collects the generated fields and overlays the mapper's fields. It then walks the parameters
 * SearchHelper derives, using removeSearchPrefix and isLocationField to name and screen their
 * keys. Finally it stores the merged map on the controller and clears the controller's
 * searchIsObserved flag.
 */
package com.daltatix.anticorruption.filters

import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.helpers.SearchHelper
import com.daltatix.anticorruption.filters.mapper.FiltersLegacy
import com.daltatix.anticorruption.filters.mapper.FiltersLegacyMapper

object LegacyFilters {

    val mapper: FiltersLegacy = FiltersLegacyMapper()

    /**
     * Checks if parameter field is a location field.
     */
    private fun isLocationField(key: String): Boolean {
        return when (key) {
            "city_id", "region_id", "district_id" -> true
            else -> false
        }
    }

    /**
     * Remove " search[ and ] " prefixes from parameter fields.
     */
    //TODO: make it less confusing
    private fun removeSearchPrefix(from: String): String {
        @Suppress("LiftReturnOrAssignment")
        return when {
            from.contains(":") -> {
                // Takes the text inside the first brackets and drops everything from the first
                // colon, e.g. "search[price:from]" gives "price:from" and then "price".
                from.split("[")[1].split("]")[0].split(":")[0]
            }
            from.split("[").size > 1 -> {
                from.split("[")[1].split("]")[0]
            }
            else -> ""
        }
    }

    /**
     * Update search fields for a category from the controller's generated fields and the legacy mapper.
     */
    fun updateFilters(
        categoryId: String,
        paramFieldController: ParamFieldsController
    ) {
        val result: LinkedHashMap<String, ParameterField?> =
            LinkedHashMap()
        val paramFields: LinkedHashMap<String, ParameterField> =
            LinkedHashMap()

        paramFieldController.generateSearchFields().forEach {
            val field = it.value
            if (!paramFields.containsKey(it.key) && field != null) {
                paramFields[it.key] = field
            }
            // Every generated key gets an entry in result, in generation order, with null when the
            // generated field was null.
            result[it.key] = paramFields.get(it.key)
        }
        val mappedResult = mapper.mapToParameterField(categoryId)
        // Mapper fields replace generated ones under the same key; LinkedHashMap keeps the
        // original position of a replaced key and appends new keys.
        result.putAll(mappedResult)
        SearchHelper().getParamsFromFields(paramFields).forEach {
            val key = removeSearchPrefix(it.key)
            // Location keys and keys the mapper supplied are left untouched; other stripped keys
            // that name a generated field are written back with that field.
            if (!isLocationField(key) &&
                paramFields.containsKey(key) && !mappedResult.containsKey(key)
            ) {
                result[key] = paramFields[key]
            }
        }

        paramFieldController.searchFields = result
        paramFieldController.searchIsObserved = false
    }

}
