/*
 * The suspending counterpart of CategoryStrategy: besides run, it offers per-category lookups
 * whose signatures match SectionsRepository's suspend methods, so an implementation can pass those
 * calls straight through.
 */
package com.belviria.domain

import com.belvibex.domain.posting.TaxonomyCondition
import com.belviria.domain.entities.Field
import com.belviria.domain.entities.Section

/**
 * Builds one category's posting form step by step (suspending, network backed).
 */
interface PostingCategoryStrategy {
    suspend fun run(stepNr: Int): List<Section>

    suspend fun getFields(categoryId: Int, keys: List<String>): List<Field>

    suspend fun getFieldsWithParentCode(categoryId: Int, code: String): List<String>

    suspend fun getTaxonomyCondition(categoryId: Int): TaxonomyCondition

    suspend fun getMaxImages(categoryId: Int): Int
}
