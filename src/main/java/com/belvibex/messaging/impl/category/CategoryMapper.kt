/*
 * Converts the advert's category fragment into a Category: ids become strings, a missing name
 * becomes empty text, and a missing parent id stays null.
 */
package com.belvibex.messaging.impl.category

import com.belvibex.graphql.fragment.MessagingAdCategory
import com.belvibex.messaging.category.Category
import javax.inject.Inject

class CategoryMapper @Inject constructor() {

    /**
     * An advert without category data gets an empty category.
     */
    fun mapCategory(messagingAdCategory: MessagingAdCategory?): Category {
        // A null fragment and a fragment whose inner category is null both end here.
        val category = messagingAdCategory?.category ?: return Category("", "")
        return Category(
            id = category.id.toString(),
            name = category.name.orEmpty(),
            parentId = category.parentId?.toString(),
        )
    }
}
