package com.belviria.domain

import com.belviria.domain.entities.Section
import com.belviria.domain.strategies.PostingCategorySectionStrategy

/**
 * Base for the blocking category strategies: sections come from sectionsRepository on the
 * caller's thread.
 */
abstract class AbsCategoryStrategy(private val sectionsRepository: SectionsRepository) : CategoryStrategy {

    private val sectionStrategy = PostingCategorySectionStrategy()

    /** The category's stored sections; an empty list when there are none. */
    fun getSections(categoryId: Int): List<Section> =
        sectionsRepository.getSections(categoryId).blockingFirst(emptyList())

    fun filterRequired(required: Boolean, sections: List<Section>): List<Section> =
        sectionStrategy.filterRequiredWithFieldsNotEmpty(required, sections)

    /** Only dealers state whether the item is new or used; for others the field goes. */
    fun handleNewUsedField(isDealer: Boolean, sections: List<Section>): List<Section> =
        if (isDealer) sections else sectionStrategy.removeFields(sections, listOf(Fields.NEW_USED))
}
