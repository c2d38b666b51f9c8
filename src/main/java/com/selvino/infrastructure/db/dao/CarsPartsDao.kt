/*
 * Room DAO over four lookup tables of name/value options, each with the same three calls: read
 * every row, insert with REPLACE, and delete every row. The entities generate their Id when it is
 * 0, so inserting the same options again adds new rows instead of replacing old ones, and a
 * refresh needs the delete first to avoid duplicates. All calls are blocking, so Room rejects them
 * on the main thread unless the database is built to allow it.
 */
package com.selvino.infrastructure.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selvino.infrastructure.db.entities.DeliveryKeyValueEntity
import com.selvino.infrastructure.db.entities.NewUsedKeyValueEntity
import com.selvino.infrastructure.db.entities.PartTypeKeyValueEntity
import com.selvino.infrastructure.db.entities.PrivateBusinessKeyValueEntity

@Dao
interface CarsPartsDao {

    //======================== Parts Type Dao  ======================================

    @Query("SELECT * FROM part_types_key_value_options")
    fun getPartTypeQueryParameters(): List<PartTypeKeyValueEntity>

    /**
     * Takes one entity, unlike the list inserts of the other three tables; REPLACE only takes
     * effect when the entity carries an existing nonzero Id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun persistPartTypeOption(partTypeKvEntity: PartTypeKeyValueEntity)

    /**
     * Removes every row; because Id is AUTOINCREMENT, rows inserted afterwards get ids above the
     * old ones instead of starting again at 1.
     */
    @Query("DELETE FROM part_types_key_value_options")
    fun deletePartTypeQueryParametersTable()

    //======================== Parts Type Dao END ==================================


    //======================== Private Business Dao  ================================

    @Query("SELECT * FROM private_business_key_value_options")
    fun getPrivateBusinessQueryParameters(): List<PrivateBusinessKeyValueEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun persistPrivateBusinessOption(privateBusinessKeyValueEntity: List<PrivateBusinessKeyValueEntity>)

    @Query("DELETE FROM private_business_key_value_options")
    fun deletePrivateBusinessQueryParametersTable()

    //======================== Private Business Dao END ============================


    //======================== New Used Dao  ========================================

    @Query("SELECT * FROM new_used_key_value_options")
    fun getNewUsedQueryParameters(): List<NewUsedKeyValueEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun persistNewUsedOption(newUsedKeyValueEntity: List<NewUsedKeyValueEntity>)

    @Query("DELETE FROM new_used_key_value_options")
    fun deleteNewUsedQueryParametersTable()

    //======================== New Used Dao END ====================================

    //======================== Delivery Dao ========================================

    @Query("SELECT * FROM delivery_key_value_options")
    fun getDeliveryQueryParameters(): List<DeliveryKeyValueEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun persistDeliveryOption(deliveryKeyValueEntities: List<DeliveryKeyValueEntity>)

    @Query("DELETE FROM delivery_key_value_options")
    fun deleteDeliveryQueryParametersTable()

    //======================== Delivery Dao END ====================================

}
