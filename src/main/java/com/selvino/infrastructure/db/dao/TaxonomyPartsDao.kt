/*
 * Room DAO for a parts taxonomy kept in three tables: items, child entries and root entries. Reads
 * return items as TaxonomyWithChildrens, either all of them, those matching a list of keys, or the
 * one matching a single key. Each table has its own insert and its own delete-all.
 */
package com.selvino.infrastructure.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.selvino.infrastructure.db.entities.TaxonomyChildren
import com.selvino.infrastructure.db.entities.TaxonomyItem
import com.selvino.infrastructure.db.entities.TaxonomyRoot
import com.selvino.infrastructure.db.entities.TaxonomyWithChildrens

@Dao
interface TaxonomyPartsDao{

    @Transaction
    @Query("SELECT * FROM taxonomy_item_parts")
    fun getTaxonomy(): List<TaxonomyWithChildrens>

    /**
     * Room binds each id in the list as a separate argument, and an empty list returns no rows.
     */
    @Query("SELECT * FROM taxonomy_item_parts WHERE `key` IN (:ids)")
    fun getTaxonomyByIds(ids: List<String>): List<TaxonomyWithChildrens>

    @Query("SELECT * FROM taxonomy_parts_root")
    fun getTaxonomyRoot(): List<TaxonomyRoot>

    @Query("SELECT * FROM taxonomy_item_parts WHERE `key` = :id")
    fun getTaxonomyById(id: String): TaxonomyWithChildrens

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNewTaxonomyItem(taxonomyItem: TaxonomyItem): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNewTaxonomyChildren(taxonomyChildren: TaxonomyChildren): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNewTaxonomyRoot(items: List<TaxonomyRoot>): List<Long>

    @Query("DELETE FROM taxonomy_item_parts")
    fun deleteTaxonomyItems()

    @Query("DELETE FROM taxonomy_children_parts")
    fun deleteTaxonomyChildren()

    @Query("DELETE FROM taxonomy_parts_root")
    fun deleteTaxonomyRoot()
}
