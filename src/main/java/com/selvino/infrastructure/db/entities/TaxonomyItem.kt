package com.selvino.infrastructure.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "taxonomy_item_parts")
data class TaxonomyItem(

        @PrimaryKey(autoGenerate = true)
        var taxonomyItemId: Long = 0,
        @ColumnInfo(name = "label")
        var label: String = "",
        @ColumnInfo(name = "key")
        var key: String = ""
) {
    /** The keys of the node's children as the taxonomy gives them; stored apart, in taxonomy_children_parts. */
    @Ignore
    var children: List<String> = emptyList()
}
