/*
 * Room entity for a part type option with a name, a nullable value and a header flag.
 */
package com.selvino.infrastructure.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * isHeader maps to the column header; an Id of 0 lets Room assign the key.
 */
@Entity(tableName = "part_types_key_value_options")
class PartTypeKeyValueEntity (

        @PrimaryKey(autoGenerate = true)
        val Id: Long = 0,
        @ColumnInfo(name = "name")
        val name: String = "",
        @ColumnInfo(name = "value")
        val value: String?,
        @ColumnInfo(name = "header")
        val isHeader: Boolean = false

)
