/*
 * Describes one form field as a row of the fields table, with its key, labels, type, suffix,
 * display order and business-only flag.
 */
package com.belviria.infrastructure.db

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.belviria.domain.entities.ValidationRule

/**
 * The unique index on key allows at most one row per key, so inserting a duplicate key conflicts.
 */
@Entity(
    tableName = "fields",
    indices = [Index("key", unique = true)]
)
/**
 * The list of validation rules and the tree-source map are not SQLite column types, so Room stores
 * them through the converters registered on PostDatabase.
 */
data class FormFieldEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @NonNull
    @ColumnInfo(name = "key")
    val key: String,
    @NonNull
    @ColumnInfo(name = "name")
    val name: String,
    @NonNull
    @ColumnInfo(name = "title")
    val title: String,
    @NonNull
    @ColumnInfo(name = "type")
    val type: String,
    @NonNull
    @ColumnInfo(name="suffix")
    val suffix: String,
    @NonNull
    @ColumnInfo(name = "businessOnly")
    val onlyBusiness: Boolean,
    @NonNull
    @ColumnInfo(name = "order")
    val order: Int,
    @ColumnInfo(name = "validators")
    val validators: List<ValidationRule>,
    @NonNull
    @ColumnInfo(name = "tree_source")
    val treeSourceURL: Map<String, String>,
)
