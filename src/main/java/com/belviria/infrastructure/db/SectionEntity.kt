/*
 * Holds one section row with its title and code.
 */
package com.belviria.infrastructure.db

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sections")
data class SectionEntity(
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "sectionId")
    val id: Int,
    @ColumnInfo(name = "sectionTitle")
    val title: String,
    @ColumnInfo(name = "code")
    val code: String,
)
