/*
 * Turns catalog entries into a MultiValue, labelling each entry with its label, or with its value
 * when the label is absent.
 */
package com.belviria.infrastructure.net.catalog

import com.belviria.domain.MultiValue
import com.belviria.domain.Value
import javax.inject.Inject

class CatalogEntryMapper @Inject constructor() {

    private fun sanitizeLabel(label: String) =
        when {
            // For example, "2.00" becomes "2", while "2.50" stays unchanged.
            label.endsWith(".00") -> label.removeSuffix(".00")
            else -> label
        }

    fun toMultiValue(entries: List<CatalogEntry>) =
        MultiValue(entries.map { Value.Entry(sanitizeLabel(it.label ?: it.value), it.value) })
}
