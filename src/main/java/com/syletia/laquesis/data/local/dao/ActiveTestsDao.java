/*
 * Room access to the active_tests table. A list insert replaces any row with the same name,
 * variation and channel; a list delete matches by that key and returns how many rows it removed.
 */
package com.syletia.laquesis.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syletia.laquesis.data.local.entities.ActiveAbTestEntity;

import java.util.List;

@Dao
public interface ActiveTestsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertTestList(List<ActiveAbTestEntity> experimentList);

    @Delete
    int deleteTestList(List<ActiveAbTestEntity> experimentList);

    /**
     * Turns executed off for every row in one statement, leaving the key columns untouched; rows
     * already at 0 are not matched.
     */
    @Query("UPDATE active_tests SET executed = 0 WHERE executed = 1")
    void setNotExecuted();

    @Query("DELETE FROM active_tests")
    void deleteAllActiveTests();

    @Update
    void updateTest(ActiveAbTestEntity test);

    @Query("SELECT * FROM active_tests")
    List<ActiveAbTestEntity> fetchTestList();
}
