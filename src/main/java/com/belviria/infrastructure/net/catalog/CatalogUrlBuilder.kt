/*
 * Builds a relative catalog request path. The return parameter holds the mapped id, local_only
 * holds the imported field's boolean, and q holds comma-separated "name:value" pairs for the
 * allowed fields. The year is written as a begin/end range instead of a single pair. The members
 * are open, so subclasses can change the URL or year formatting.
 */
package com.belviria.infrastructure.net.catalog

import com.belviria.domain.Fields
import com.belviria.domain.SingleValue
import com.belviria.domain.Value
import com.belviria.domain.extensions.fetchBooleanValue
import javax.inject.Inject
import javax.inject.Named

open class CatalogUrlBuilder @Inject constructor(
    @Named("catalogMapping") private val catalogMapping: Map<String, String>,
    @Named("catalogField") private val catalogFields: Set<String>
) {

    private fun extractImportedValue(value: Value<*>?) = value?.fetchBooleanValue() ?: false

    private fun map(
        characteristic: String,
        value: Value<*>
    ) = ((value as? SingleValue)?.value?.key?.takeIf { it.isNotEmpty() }?.let {
        "${catalogMapping[characteristic] ?: characteristic}:$it"
    }) ?: ""

    private fun mapToCatalogFormat(characteristic: String, value: Value<*>) =
        when (characteristic) {
            Fields.YEAR -> {
                mapYear(value)
            }
            else -> map(characteristic, value)
        }

    open fun buildUrl(id: String, values: Map<String, Value<*>>): String {

        // An absent imported value gives false.
        val localOnly = extractImportedValue(values[Fields.IMPORTED])
        var url =
                "catalogs/latest/cars/characteristics?return=${catalogMapping[id] ?: id}&local_only=$localOnly&q="
        values
            .filterKeys { catalogFields.contains(it) }
            .forEach { (key, value) ->
                if (mapToCatalogFormat(key, value).isNotEmpty()) {
                    val catalogValue = mapToCatalogFormat(key, value)
                    url += "$catalogValue,"
                }
            }
        // Drops the trailing separator
        return url.dropLast(1)
    }

    open fun mapYear(value: Value<*>): String =
        ((value as? SingleValue)?.value?.key?.takeIf {
            it.isNotEmpty() }?.let {
                val year = it.toInt()
                "begin:${year - 1},end:$year"
            } ) ?:
        ""
}
