package com.belviria.infrastructure.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.belviria.infrastructure.db.ValueEntity

/**
 * The stored value lists of the posting form: one row per field and category, and for dependent
 * fields (models of a make, generations of a model) one row per parent key.
 */
@Dao
interface ValuesDao {

    @Query("SELECT * FROM `value` WHERE `name` = :field AND `category` = :catId AND `parent` = :key LIMIT 1")
    fun getValues(field: String, catId: Int, key: String): ValueEntity?

    @Query("SELECT * FROM `value` WHERE `category` = :catId AND `name` IN (:fields)")
    fun getValuesForCharacteristics(catId: Int, fields: List<String>): List<ValueEntity>
}
