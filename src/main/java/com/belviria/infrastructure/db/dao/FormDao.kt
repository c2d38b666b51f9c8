package com.belviria.infrastructure.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belviria.infrastructure.db.CurrencyEntity
import com.belviria.infrastructure.db.ParameterEntity
import com.belviria.infrastructure.db.ValueEntity

/**
 * Writes the posting form's parameters per category, the currencies and the value lists, as the
 * startup parameters give them (see ParamsDbMapper); ValuesDao reads the values.
 */
@Dao
interface FormDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertParameters(parameters: List<ParameterEntity>)

    @Query("DELETE FROM `parameter`")
    fun deleteParameters()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCurrencies(currencies: List<CurrencyEntity>)

    @Query("DELETE FROM `currencies`")
    fun deleteCurrencies()

    @Insert
    fun insertValues(values: List<ValueEntity>)

    @Query("DELETE FROM `value`")
    fun deleteValues()
}
