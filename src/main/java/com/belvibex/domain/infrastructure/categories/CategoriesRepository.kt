/*
 * Lists every category and gets or sets the id of the current one.
 */
package com.belvibex.domain.infrastructure.categories

import com.belvibex.domain.model.categories.Category

interface CategoriesRepository {
    suspend fun findAllCategories(): List<Category>

    fun findCurrentCategoryId(): String

    fun setCurrentCategoryId(categoryId: String)
}
