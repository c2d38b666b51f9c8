/*
 * Holds a named value row, grouped by an integer category, with a string map of values and a
 * parent reference.
 */
package com.belviria.infrastructure.db

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The category index is not unique.
 */
@Entity(
    tableName = "value",
    indices = [Index("category")]
)
/**
 * The default id of 0 lets Room assign a new row id on insert.
 */
data class ValueEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @NonNull
    @ColumnInfo(name = "name")
    val name: String,
    @NonNull
    @ColumnInfo(name = "category")
    val category: Int,
    @NonNull
    @ColumnInfo(name = "values")
    val values: Map<String, String>,
    @ColumnInfo(name = "parent")
    val parent: String
)
