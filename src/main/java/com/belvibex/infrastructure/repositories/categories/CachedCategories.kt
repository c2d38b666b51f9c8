/*
 * Serves categories from an in-memory copy, calling the API only until a fetch succeeds, and holds
 * the selected category id in memory.
 */
package com.belvibex.infrastructure.repositories.categories

import com.belvibex.domain.infrastructure.categories.CategoriesRepository
import com.belvibex.domain.model.categories.Category
import com.belvibex.infrastructure.net.wrapHttpErrorAsInfraErrorWithCause

class CachedCategories(private val api: CategoriesApi) : CategoriesRepository {

    private var localCategories: List<Category>? = null
    private var currentCategoryId = "29"

    private suspend fun fetchCategories(): List<Category> =
        wrapHttpErrorAsInfraErrorWithCause {
            api.getCategories()
                .map { Category(it.id, it.name, it.label) }
                .also { localCategories = it }
        }

    /**
     * The copy is assigned only after the mapped list is built, so a failed fetch leaves it null
     * and the next call retries.
     */
    override suspend fun findAllCategories() = localCategories ?: fetchCategories()

    override fun findCurrentCategoryId() = currentCategoryId

    override fun setCurrentCategoryId(categoryId: String) {
        currentCategoryId = categoryId
    }
}
