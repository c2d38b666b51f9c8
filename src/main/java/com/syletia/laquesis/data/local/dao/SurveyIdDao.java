/*
 * Declares the Room operations on the survey_ids table: a batch insert that replaces rows, a batch
 * delete matched by key, and a read of every row.
 */
package com.syletia.laquesis.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syletia.laquesis.data.local.entities.SurveyIdEntity;

import java.util.List;

@Dao
public interface SurveyIdDao {
    /**
     * A row whose id already exists is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertSurveyIdList(List<SurveyIdEntity> surveyIdList);

    @Delete
    int deleteSurveyIdList(List<SurveyIdEntity> surveyIdList);

    @Query("SELECT * FROM survey_ids")
    List<SurveyIdEntity> fetchSurveyIdList();
}
