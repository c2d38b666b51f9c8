/*
 * Stores one parameter row in the parameter table.
 */
package com.belviria.infrastructure.db

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key lets an id repeat across categories, but only once within each category.
 */
@Entity(tableName = "parameter", primaryKeys = ["id", "category"])
data class ParameterEntity(
    @NonNull
    @ColumnInfo(name = "id")
    val id: String,
    @NonNull
    @ColumnInfo(name = "category")
    val category: Int
)
