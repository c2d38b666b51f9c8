/*
 * Picks the PostingCategoryStrategy for a category id; creating it may itself suspend.
 */
package com.belviria.domain

interface PostingCategoryStrategyFactory {
    suspend fun create(categoryId: Int): PostingCategoryStrategy
}
