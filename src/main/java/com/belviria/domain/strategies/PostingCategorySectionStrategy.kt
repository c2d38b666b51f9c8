package com.belviria.domain.strategies

import com.belviria.domain.SectionId
import com.belviria.domain.entities.Field
import com.belviria.domain.entities.Section
import javax.inject.Inject

/**
 * The section list edits category strategies share. Sections match on id.value; every edit
 * returns a new list.
 */
class PostingCategorySectionStrategy @Inject constructor() {

    /** Keeps in each section only the fields whose isRequired equals required; empty sections go. */
    fun filterRequiredWithFieldsNotEmpty(required: Boolean, sections: List<Section>): List<Section> =
        sections.map { section -> section.copy(fields = section.fields.filter { it.isRequired == required }) }
            .filter { it.fields.isNotEmpty() }

    fun addSectionAt(sections: List<Section>, section: Section, index: Int): List<Section> =
        sections.toMutableList().apply { add(index.coerceIn(0, size), section) }

    fun moveSection(sections: List<Section>, section: Section, index: Int): List<Section> =
        sections.moveSection(section, index)

    fun replaceSection(sections: List<Section>, section: Section): List<Section> = sections.replaceSection(section)

    fun removeSection(sectionId: SectionId, sections: List<Section>): List<Section> =
        sections.filterNot { it.id.value == sectionId.value }

    fun getSection(sections: List<Section>, sectionId: SectionId): Section? = sections.getSection(sectionId)

    fun getSectionIndex(sections: List<Section>, sectionId: SectionId): Int = sections.getSectionIndex(sectionId)

    fun removeFields(section: Section, fieldsToRemove: List<String>): Section = section.removeFields(fieldsToRemove)

    fun removeFields(sections: List<Section>, fieldsToRemove: List<String>): List<Section> =
        sections.map { it.removeFields(fieldsToRemove) }

    /** Puts field in the place of the field with its id in that section; nothing changes when absent. */
    fun replaceField(sections: List<Section>, sectionId: SectionId, field: Field): List<Section> =
        sections.map { section ->
            if (section.id.value != sectionId.value) section
            else section.copy(fields = section.fields.map { if (it.id == field.id) field else it })
        }

    fun sortRequiredToTop(sections: List<Section>): List<Section> = sections.sortRequiredToTop()

    /** The fields of that section named in fieldNames, in the section's order. */
    fun takeFields(sections: List<Section>, sectionId: SectionId, fieldNames: List<String>): List<Field> =
        sections.getSection(sectionId)?.fields?.filter { it.id in fieldNames } ?: emptyList()
}
