/*
 * Room access to banned_flags. Inserting a name and channel already present replaces that row, so
 * its created_at becomes the new one; delete matches by the same key.
 */
package com.syletia.laquesis.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syletia.laquesis.data.local.entities.BannedFlagEntity;

import java.util.List;

@Dao
public interface BannedFlagsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertFlagList(List<BannedFlagEntity> flagList);

    @Delete
    int deleteFlagList(List<BannedFlagEntity> flagList);

    @Query("SELECT * FROM banned_flags")
    List<BannedFlagEntity> fetchFlagList();
}
