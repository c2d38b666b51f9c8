/*
 * A root node of the parts taxonomy, stored by key; an Id of 0 gets a new row id on insert.
 */
package com.selvino.infrastructure.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "taxonomy_parts_root")
data class TaxonomyRoot(

        @PrimaryKey(autoGenerate = true)
        val Id: Long = 0,
        @ColumnInfo(name = "key")
        val key: String = ""
)
