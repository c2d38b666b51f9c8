/*
 * Room access to the active_flags table. A list insert replaces any row with the same name and
 * channel and returns one row id per flag; a list delete matches by that key and returns how many
 * rows went; deleteAllFlags empties the table.
 */
package com.syletia.laquesis.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syletia.laquesis.data.local.entities.ActiveFlagEntity;

import java.util.List;

@Dao
public interface ActiveFlagsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertFlagList(List<ActiveFlagEntity> flagList);

    @Delete
    int deleteFlagList(List<ActiveFlagEntity> flagList);

    @Query("DELETE FROM active_flags")
    void deleteAllFlags();

    @Update
    void updateFlag(ActiveFlagEntity flag);

    @Query("SELECT * FROM active_flags")
    List<ActiveFlagEntity> fetchFlagList();
}
