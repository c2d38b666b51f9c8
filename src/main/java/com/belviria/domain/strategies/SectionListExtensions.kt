package com.belviria.domain.strategies

import com.belviria.domain.SectionId
import com.belviria.domain.entities.Section
import com.belviria.domain.utils.removeFields

// Edits of a form's section list. Sections match on id.value; every edit returns a new list.

fun List<Section>.getSection(sectionId: SectionId): Section? = firstOrNull { it.id.value == sectionId.value }

fun List<Section>.getSectionIndex(sectionId: SectionId): Int = indexOfFirst { it.id.value == sectionId.value }

/** Puts the section at index (clamped to the list), taking it out of its old place first. */
fun List<Section>.moveSection(section: Section, index: Int): List<Section> =
    filterNot { it.id.value == section.id.value }.toMutableList().apply {
        add(index.coerceIn(0, size), section)
    }

/** Moves the section with that id; the list stays as it is when there is none. */
fun List<Section>.moveSection(sectionId: SectionId, index: Int): List<Section> =
    getSection(sectionId)?.let { moveSection(it, index) } ?: this

/** Puts section in the place of the one with its id; the list stays as it is when there is none. */
fun List<Section>.replaceSection(section: Section): List<Section> =
    map { if (it.id.value == section.id.value) section else it }

/** In each section, required fields come first; the order within each group stays. */
fun List<Section>.sortRequiredToTop(): List<Section> =
    map { section -> section.copy(fields = section.fields.sortedBy { !it.isRequired }) }

fun Section.removeFields(keys: List<String>): Section = copy(fields = fields.removeFields(keys))
