/*
 * Holds a working list of posting sections that subclasses load and then reshape: it inserts,
 * reads and removes fields by section id and moves a few fixed sections into place. Field edits
 * build a new list and assign it back to sections, so the old list is never changed in place.
 * Sections are matched by their id values. An edit whose section is not found does nothing.
 * Subclasses must assign sections first and then call these helpers, because each one works on the
 * list left by the one before.
 */
package com.belviria.domain.strategies

import com.belviria.domain.SectionId
import com.belviria.domain.SectionsRepository
import com.belviria.domain.entities.Field
import com.belviria.domain.entities.Section

abstract class BaseOtoPostingTaxonomyCategoryStrategy(sectionsRepository: SectionsRepository, categoryId: Int) :
    PostingTaxonomyCategoryStrategy(sectionsRepository, categoryId) {

    var sections = listOf<Section>()

    private fun addFieldToSection(sectionIndex: Int, field: Field, keyField: String? = null) {
        val section = sections[sectionIndex]
        val sectionsCopy = sections.toMutableList()
        val fields = section.fields.toMutableList()
        // When keyField is null or no field has that id, indexOfFirst gives -1 and the field is
        // appended. For example, fields [a, b, c] with key b give index 1, so the field goes in at
        // 2 and the result is [a, b, X, c].
        val index = section.fields.indexOfFirst { it.id == keyField }
        if (index != -1) {
            fields.add(index + 1, field)
        } else {
            fields.add(field)
        }

        val newSection = section.copy(fields = fields)
        sectionsCopy[sectionIndex] = newSection
        sections = sectionsCopy
    }

    private fun findSectionIndex(sectionId: SectionId) = sections.indexOfFirst { it.id.value == sectionId.value }

    private fun moveContactSection(index: Int) {
        sections = moveSection(sections, SectionId.ContactSectionId, index)
    }

    private fun moveDescriptionSection(index: Int) {
        sections = moveSection(sections, SectionId.DescriptionSectionId, index)
    }

    private fun movePriceDetailSectionNextToPriceSection() {
        val section = sections.getSection(SectionId.PriceDetailSectionId)
        if (section != null) {
            val index = sections.getSectionIndex(SectionId.PriceSectionId)
            if (index != -1) {
                sections = moveSection(sections, section, index + 1)
            }
        }
    }

    private fun moveVideoSectionNextToFeaturesSection() {
        val section = sections.getSection(SectionId.VideoGraphql)
        if (section != null) {
            val index = sections.getSectionIndex(SectionId.FeaturesSectionId)
            if (index != -1) {
                sections = moveSection(sections, section, index)
            }
        }
    }

    fun addFieldAfter(sectionId: SectionId, field: Field, key: String) {
        val sectionIndex = findSectionIndex(sectionId)
        if (sectionIndex != -1) {
            addFieldToSection(sectionIndex, field, key)
        }
    }

    fun addFieldTo(sectionId: SectionId, field: Field) {
        val sectionIndex = findSectionIndex(sectionId)
        if (sectionIndex != -1) {
            addFieldToSection(sectionIndex, field)
        }
    }

    fun getFieldFrom(sectionId: SectionId, key: String): Field? {
        // Gives null when no section matches or that section has no field with the key; only the
        // first match of each is used.
        return sections.find { it.id.value == sectionId.value }?.fields?.find { it.id == key }
    }

    fun manageDefaultChanges() {
        // The size is read once, before any move, so the contact and description targets are the
        // last and second-to-last indices of the original count.
        val size = sections.size
        moveVideoSectionNextToFeaturesSection()
        movePriceDetailSectionNextToPriceSection()
        moveContactSection(size - 1)
        moveDescriptionSection(size - 2)
    }

    fun removeFieldsFrom(section: SectionId, fieldsToRemove: List<String>) {
        sections = sections.map { sectionMap ->
            if (sectionMap.id.value == section.value) {
                sectionMap.removeFields(fieldsToRemove)
            } else {
                sectionMap
            }
        }
    }

}
