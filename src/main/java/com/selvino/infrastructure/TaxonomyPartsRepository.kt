package com.selvino.infrastructure

/**
 * The car parts category tree the parts form picks from, kept locally.
 */
interface TaxonomyPartsRepository {
    /** Makes the tree of the parts category available locally, loading it when the copy is stale. */
    suspend fun fetchTaxonomy(categoryId: Int)
}
