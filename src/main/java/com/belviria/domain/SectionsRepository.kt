package com.belviria.domain

import com.belvibex.domain.posting.TaxonomyCondition
import com.belviria.domain.entities.Field
import com.belviria.domain.entities.Section
import io.reactivex.Observable

/**
 * The sections and fields of a category's posting form, from the local store or the network.
 */
interface SectionsRepository {
    fun getSections(catId: Int): Observable<List<Section>>

    suspend fun getSectionsFromNetwork(catId: Int): List<Section>

    suspend fun getFields(catId: Int, keys: List<String>): List<Field>

    suspend fun getFieldsWithParentCode(catId: Int, code: String): List<String>

    suspend fun getTaxonomyCondition(catId: Int): TaxonomyCondition

    suspend fun getMaxImages(catId: Int): Int
}
