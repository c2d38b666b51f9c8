/*
 * Room table "categories" keyed by id. A separate categoryId column stores each row's name and key
 * strings.
 */
package com.belviria.infrastructure.db

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "categories")
data class CategoryEntity(
    @PrimaryKey
    @NonNull
    val id: Int,
    @NonNull
    @ColumnInfo(name = "categoryId")
    val categoryId: Int,
    @NonNull
    @ColumnInfo(name = "name")
    val name: String,
    @NonNull
    @ColumnInfo(name = "key")
    val key: String
)
