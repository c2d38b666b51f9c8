/*
 * Gives Room access to two tooltip tables, ads looked up by id and searches by searchId. Each
 * table has a replace-on-conflict insert, a wipe of all rows, a single-row lookup and a row count.
 */
package com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.entities.TooltipAd
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.entities.TooltipSearch
import io.reactivex.Maybe

/**
 * Tooltip dao.
 */
@Dao
interface TooltipDao {

    /**
     * With REPLACE, inserting a row that clashes with a stored one overwrites it; the returned
     * Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAd(tooltipAd: TooltipAd): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSearch(tooltipSearch: TooltipSearch): Long

    /**
     * Empties the table of every row; the table itself stays.
     */
    @Query("DELETE FROM tooltips_ads")
    fun dropTableTooltipsAds()

    @Query("DELETE FROM tooltips_searches")
    fun dropTableTooltipsSearches()

    /**
     * The Maybe completes empty, without an error, when no row has this id.
     */
    @Query("SELECT * from tooltips_ads WHERE id = :adId")
    fun getAd(adId: String): Maybe<TooltipAd>

    @Query("SELECT * from tooltips_searches WHERE searchId = :searchId")
    fun getSearch(searchId: String): Maybe<TooltipSearch>

    @Query("SELECT COUNT(id) FROM tooltips_ads")
    fun getNumberOfAds(): Int

    @Query("SELECT COUNT(searchId) FROM tooltips_searches")
    fun getNumberOfSearches(): Int
}
