package com.belviria.infrastructure.remote

import com.selvino.infrastructure.db.entities.Taxonomy
import com.selvino.infrastructure.remote.TaxonomyPartsApi

/**
 * The parts taxonomy of a category as the CDN serves it.
 */
class RemotePartsTaxonomySource(private val api: TaxonomyPartsApi) {
    suspend fun getTaxonomy(categoryId: Int): Taxonomy = api.getTaxonomy(categoryId)
}
