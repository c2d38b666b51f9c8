/*
 * Room entity storing a children string under an owner id.
 */
package com.selvino.infrastructure.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A taxonomyChildrendId of 0 lets Room assign the key on insert.
 */
@Entity(tableName = "taxonomy_children_parts")
data class TaxonomyChildren(

        @PrimaryKey(autoGenerate = true)
        var taxonomyChildrendId: Long = 0,
        @ColumnInfo(name = "taxonomyChildrenOwnerId")
        var taxonomyChildrenOwnerId: Long = 0,
        @ColumnInfo(name = "children")
        var children: String = ""
)
