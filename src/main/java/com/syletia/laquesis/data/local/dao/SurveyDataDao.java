/*
 * Room access to survey_data, one row per survey id. Insert replaces a row with the same id,
 * delete matches by id only, and fetchSurveyData returns null when no row has the id.
 */
package com.syletia.laquesis.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syletia.laquesis.data.local.entities.SurveyLocalEntity;

import java.util.List;

@Dao
public interface SurveyDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSurveyData(SurveyLocalEntity surveyData);

    @Delete
    void deleteSurveyDataFor(SurveyLocalEntity surveyData);

    @Query("SELECT * FROM survey_data WHERE id = :surveyId")
    SurveyLocalEntity fetchSurveyData(String surveyId);

    @Query("SELECT * FROM survey_data")
    List<SurveyLocalEntity> fetchSurveyDataList();
}
