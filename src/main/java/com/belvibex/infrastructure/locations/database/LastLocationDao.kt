/*
 * Room DAO for last_location_tbl. Inserted rows replace any stored row with the same key, and
 * getAll reads every row.
 */
package com.belvibex.infrastructure.locations.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LastLocationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg locations: LastLocationEntity)

    @Query("SELECT * FROM last_location_tbl")
    suspend fun getAll(): List<LastLocationEntity>
}
