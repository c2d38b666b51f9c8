package com.belviria.presentation.viewmodel.mappers

import belvibex.ds.form.WidgetEntry
import com.belviria.domain.MultiValue
import com.belviria.domain.SingleValue
import com.belviria.domain.Value

/**
 * Converts form values to the entries the widgets show and back: an entry's value is the key.
 */
object ValueMapper {

    fun mapToWidgetEntries(value: MultiValue): List<WidgetEntry> = value.value.map { toWidgetEntry(it) }

    fun mapToWidgetEntry(value: SingleValue): WidgetEntry = toWidgetEntry(value.value)

    fun toValue(entry: WidgetEntry): SingleValue = SingleValue(toEntry(entry))

    fun toValue(entries: List<WidgetEntry>): MultiValue = MultiValue(entries.map { toEntry(it) })

    private fun toWidgetEntry(entry: Value.Entry) = WidgetEntry(entry.key, entry.label)

    private fun toEntry(entry: WidgetEntry) = Value.Entry(entry.label, entry.value)
}
