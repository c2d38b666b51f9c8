package com.selvino.infrastructure.db.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A taxonomy item with the keys of its children, read from taxonomy_children_parts rows owned by
 * the item.
 */
data class TaxonomyWithChildrens(
        @Embedded
        val taxonomyItem: TaxonomyItem,
        @Relation(
                parentColumn = "taxonomyItemId",
                entityColumn = "taxonomyChildrenOwnerId",
                entity = TaxonomyChildren::class,
                projection = ["children"]
        )
        val childrens: List<String>
)
