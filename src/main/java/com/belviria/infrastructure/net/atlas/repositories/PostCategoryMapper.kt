/*
 * Maps a Category to a PostCategory, converting its id with toInt and copying the name.
 */
package com.belviria.infrastructure.net.atlas.repositories

import com.belvibex.verticals.base.data.category.Category
import com.belviria.domain.entities.PostCategory
import javax.inject.Inject

class PostCategoryMapper @Inject constructor() {

    fun map(category: Category) = PostCategory(
        id = category.id.toInt(),
        name = category.name
    )
}
