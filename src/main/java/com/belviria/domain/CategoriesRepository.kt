package com.belviria.domain

import com.belviria.domain.entities.PostCategory

/**
 * The categories an ad can be posted in.
 */
interface CategoriesRepository {
    fun find(id: Int): PostCategory?

    fun getPostCategories(): List<PostCategory>

    fun getSubcategories(parentId: Int): List<PostCategory>
}
