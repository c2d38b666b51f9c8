/*
 * Room entity for one new/used option, a name paired with a nullable value.
 */
package com.selvino.infrastructure.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An Id of 0 makes Room generate the key.
 */
@Entity(tableName = "new_used_key_value_options")
class NewUsedKeyValueEntity(

    @PrimaryKey(autoGenerate = true)
    val Id: Long = 0,
    @ColumnInfo(name = "name")
    val name: String = "",
    @ColumnInfo(name = "value")
    val value: String?

)
