/*
 * Room table "currencies", keyed by code, holding one symbol per code.
 */
package com.belviria.infrastructure.db

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "currencies")
data class CurrencyEntity(
    @PrimaryKey
    @NonNull
    val code: String,
    val symbol: String
)
