/*
 * Puts the CategoriesController behind the CategoriesRepository interface. Categories are looked
 * up by the string form of their integer id, and each result goes through PostCategoryMapper. An
 * unknown id gives null from find.
 */
package com.belviria.infrastructure.net.atlas.repositories

import com.belvibex.verticals.base.logic.CategoriesController
import com.belviria.domain.CategoriesRepository
import com.belviria.domain.entities.PostCategory
import javax.inject.Inject

/**
 * Adapt old verticals [CategoriesController] to new one.
 */
class CategoriesRepositoryImpl @Inject constructor (private val catController: CategoriesController,
                                                    private val categoryMapper: PostCategoryMapper
): CategoriesRepository {

    override fun find(id: Int): PostCategory? = catController.findCategory("$id")?.let { category ->
        categoryMapper.map(category)
    }

    override fun getPostCategories(): List<PostCategory> = catController.getPostAdCategories().map { category ->
        categoryMapper.map(category)
    }

    override fun getSubcategories(parentId: Int): List<PostCategory> {
        // An unknown parent or a null children list gives an empty list.
        return catController.findCategory("$parentId")?.childs?.map { category ->
            categoryMapper.map(category)
        } ?: emptyList()
    }
}
