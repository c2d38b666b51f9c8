/*
 * Room data access for the stored filters of the last search: deletes of all rows or of one
 * category, reads of all rows or of one category, and a replace of every row that runs as one
 * transaction.
 */
package com.belvibex.infrastructure.search.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface LastSearchAppliedFilterDao {

    /**
     * On a clashing primary key the new row overwrites the old one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg filterDbEntity: LastSearchAppliedFilterDbEntity)

    @Query("DELETE FROM last_search_applied_filter")
    suspend fun deleteAllAppliedFilter()

    @Query("DELETE FROM last_search_applied_filter")
    suspend fun deleteAllFilter()

    @Query("DELETE FROM last_search_applied_filter WHERE categoryId = :categoryId")
    suspend fun deleteAllAppliedFilter(categoryId: Int)

    @Query("SELECT * FROM last_search_applied_filter WHERE categoryId = :categoryId")
    suspend fun getAllAppliedFilter(categoryId: Int): List<LastSearchAppliedFilterDbEntity>

    @Query("SELECT * FROM last_search_applied_filter")
    suspend fun getAllFilters(): List<LastSearchAppliedFilterDbEntity>

    /**
     * The last search is one search: its filters replace every stored row.
     */
    @Transaction
    suspend fun replaceFilters(search: List<LastSearchAppliedFilterDbEntity>) {
        // The delete and the insert share the transaction, so a failed insert rolls back and the
        // previous filters stay.
        deleteAllAppliedFilter()
        insert(*search.toTypedArray())
    }
}
