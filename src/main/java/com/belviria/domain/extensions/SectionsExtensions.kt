package com.belviria.domain.extensions

import com.belviria.domain.BooleanValue
import com.belviria.domain.SectionId
import com.belviria.domain.SingleValue
import com.belviria.domain.Value
import com.belviria.domain.entities.Field
import com.belviria.domain.entities.Section
import com.belviria.domain.entities.SectionType

// Form edits shared by category strategies. Sections match on id.value; every edit returns a new list.

private fun List<Section>.mapSection(sectionId: SectionId, edit: (Section) -> Section): List<Section> =
    map { if (it.id.value == sectionId.value) edit(it) else it }

/** Appends a description section holding the field; no field, no section. */
fun List<Section>.addDescriptionSection(field: Field?, title: String = ""): List<Section> =
    if (field == null) this
    else this + Section(SectionId.DescriptionSectionId, title, SectionType.COLLAPSIBLE, listOf(field))

/** Puts the title field first in the main (first) section, unless that section has it already. */
fun List<Section>.addTitleOnMainDetail(title: Field): List<Section> {
    val main = firstOrNull() ?: return this
    if (main.fields.any { it.id == title.id }) return this
    return listOf(main.copy(fields = listOf(title) + main.fields)) + drop(1)
}

/** Appends the fields to that section, skipping those it already has. */
fun List<Section>.addFieldsAtSection(sectionId: SectionId, fields: List<Field>): List<Section> =
    mapSection(sectionId) { section ->
        section.copy(fields = section.fields + fields.filterNot { field -> section.fields.any { it.id == field.id } })
    }

fun List<Section>.removeFieldsFrom(sectionId: SectionId, keys: List<String>): List<Section> =
    mapSection(sectionId) { section -> section.copy(fields = section.fields.filterNot { it.id in keys }) }

fun List<Section>.removeFieldOn(sectionId: SectionId, key: String): List<Section> = removeFieldsFrom(sectionId, listOf(key))

/** Drops the sections with that code. */
fun List<Section>.removeSection(code: String): List<Section> = filterNot { it.code == code }

/** Moves the field with that key to the end of the target section; nothing changes when it is absent. */
fun List<Section>.moveFieldOnSectionToSection(from: SectionId, key: String, to: SectionId): List<Section> {
    val field = firstOrNull { it.id.value == from.value }?.fields?.firstOrNull { it.id == key } ?: return this
    if (none { it.id.value == to.value }) return this
    return removeFieldOn(from, key).mapSection(to) { it.copy(fields = it.fields + field) }
}

/** Puts the part type field in place of the one with its id, or first in the parts details section. */
fun List<Section>.fillPartTypeField(partType: Field): List<Section> =
    if (any { section -> section.fields.any { it.id == partType.id } }) {
        map { section -> section.copy(fields = section.fields.map { if (it.id == partType.id) partType else it }) }
    } else {
        mapSection(SectionId.PartsDetailsSectionId) { it.copy(fields = listOf(partType) + it.fields) }
    }

/** A checkbox value as Boolean: a BooleanValue as it is, a SingleValue from its key ("1" or "true"). */
fun Value<*>.fetchBooleanValue(): Boolean? = when (this) {
    is BooleanValue -> value
    is SingleValue -> value.key == "1" || value.key.equals("true", ignoreCase = true)
    else -> null
}
