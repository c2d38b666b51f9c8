/*
 * Base for posting-category strategies that reads sections, fields, taxonomy conditions and image
 * limits through SectionsRepository, and hands section list edits to one
 * PostingCategorySectionStrategy. Repository reads are suspend calls; the database sections come
 * from an Rx source that is awaited on the IO scheduler, while the network variant is passed
 * straight through. The list helpers hold no state of their own and only forward their arguments
 * to the shared section strategy.
 */
package com.belviria.domain

import com.miratra.toCoroutineAwait
import com.belvibex.domain.posting.TaxonomyCondition
import com.belviria.domain.entities.Field
import com.belviria.domain.entities.Section
import com.belviria.domain.strategies.PostingCategorySectionStrategy
import io.reactivex.schedulers.Schedulers

abstract class AbsPostingCategoryStrategy(
    private val sectionsRepository: SectionsRepository
) : PostingCategoryStrategy {

    /**
     * One instance per strategy object, used by every section helper below.
     */
    private val sectionStrategy = PostingCategorySectionStrategy()

    // Falls back to an empty list when loading or awaiting the sections fails
    suspend fun getSectionsFromDb(categoryId: Int): List<Section> {
        // A null result makes the !! throw, and the catch turns that, like any other Exception,
        // into an empty list, so an empty category and a failure look the same to callers.
        return try {
            sectionsRepository
                .getSections(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .toCoroutineAwait()!!
        } catch (exception: Exception) {
            emptyList()
        }
    }

    /**
     * Unlike getSectionsFromDb there is no catch here, so failures reach the caller.
     */
    suspend fun getSectionsFromNetwork(categoryId: Int) = sectionsRepository.getSectionsFromNetwork(categoryId)

    override suspend fun getFields(categoryId: Int, keys: List<String>) = sectionsRepository.getFields(categoryId, keys)

    override suspend fun getFieldsWithParentCode(categoryId: Int, code: String) = sectionsRepository.getFieldsWithParentCode(categoryId, code)

    override suspend fun getTaxonomyCondition(categoryId: Int) = sectionsRepository.getTaxonomyCondition(categoryId)

    override suspend fun getMaxImages(categoryId: Int) = sectionsRepository.getMaxImages(categoryId)

    fun filterRequired(required: Boolean, sections: List<Section>) = sectionStrategy.filterRequiredWithFieldsNotEmpty(required, sections)
    fun addSectionAt(sections: List<Section>, section: Section, index: Int) = sectionStrategy.addSectionAt(sections, section, index)
    fun moveSection(sections: List<Section>, section: Section, index : Int) = sectionStrategy.moveSection(sections, section, index)
    fun replaceSection(sections: List<Section>, section: Section) = sectionStrategy.replaceSection(sections, section)
    /**
     * Note the argument order: removeSection takes the id first and the list second, unlike
     * getSection and getSectionIndex.
     */
    fun removeSection(sectionId: SectionId, sections: List<Section>) = sectionStrategy.removeSection(sectionId, sections)
    fun getSection(sections: List<Section>, sectionId: SectionId) = sectionStrategy.getSection(sections, sectionId)
    fun getSectionIndex(sections: List<Section>, sectionId: SectionId) = sectionStrategy.getSectionIndex(sections, sectionId)
    fun removeFields(section: Section, fieldsToRemove: List<String>) = sectionStrategy.removeFields(section, fieldsToRemove)
}
