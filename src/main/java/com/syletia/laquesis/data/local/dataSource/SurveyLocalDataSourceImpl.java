/*
 * Keeps an in-memory cache of survey data stored in the database. Fetching the whole list reads
 * every row, sorts each survey's pages in place and replaces the cache. A single delete refreshes
 * the cache by refetching the table, while a single insert appends to it. Errors are wrapped and
 * rethrown, and only the single insert also reports to the event tracker.
 */
package com.syletia.laquesis.data.local.dataSource;

import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.data.eventTracking.EventTracker;
import com.syletia.laquesis.data.local.LaquesisDatabase;
import com.syletia.laquesis.data.local.entities.SurveyLocalEntity;
import com.syletia.laquesis.data.local.mappers.SurveyDataEntityMapper;
import com.syletia.laquesis.domain.entities.LaquesisConfig;
import com.syletia.laquesis.domain.entities.SurveyData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SurveyLocalDataSourceImpl implements SurveyLocalDataSource {

    private LaquesisDatabase database;

     private EventTracker ninjaEventTracker;

     private LaquesisConfig config;

    private List<SurveyData> surveyDataList = new CopyOnWriteArrayList<>();

    public SurveyLocalDataSourceImpl(LaquesisDatabase database, EventTracker ninjaEventTracker, LaquesisConfig config) {
        this.database = database;
        this.ninjaEventTracker = ninjaEventTracker;
        this.config = config;
    }

    private void setSurveyDataList(List<SurveyData> surveyDataList) {
        this.surveyDataList = new CopyOnWriteArrayList<>(surveyDataList == null ? new ArrayList<>() : surveyDataList);
    }

    @Override
    public SurveyData containsSurvey(String id) {
        try {
            SurveyData toRet = fetchSurveyData(id);
            fetchSurveyDataList();
            return toRet;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void deleteSurveyData(SurveyData surveyData) throws Exception {
        try {
            SurveyLocalEntity entity = SurveyDataEntityMapper.getInstance().toLocalEntity(surveyData);
            database.surveyDataDao().deleteSurveyDataFor(entity);
            // Re-reads the whole table after each delete, so the list overload deleting n surveys
            // does n full reads.
            setSurveyDataList(fetchSurveyDataList());
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public SurveyData fetchSurveyData(String surveyId) throws Exception {
        try {
            SurveyLocalEntity entity = database.surveyDataDao().fetchSurveyData(surveyId);
            return SurveyDataEntityMapper.getInstance().toDomainEntity(entity);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public List<SurveyData> fetchSurveyDataList() throws Exception {
        try {
            List<SurveyLocalEntity> surveyLocalEntities = database.surveyDataDao().fetchSurveyDataList();
            List<SurveyData> surveyDataList = SurveyDataEntityMapper.getInstance().toDomainEntities(surveyLocalEntities);
            for (SurveyData surveyData : surveyDataList) {
                // Sorts in place with the pages' natural order, so the page type must be
                // comparable.
                Collections.sort(surveyData.getPages());
            }
            setSurveyDataList(surveyDataList);
            return surveyDataList;
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public List<SurveyData> getSurveyDataList() {
        return surveyDataList;
    }

    @Override
    public void insertSurveyData(SurveyData surveyData) throws Exception {
        // A null survey is ignored without error or database call.
        if (surveyData == null) {
            return;
        }

        try {
            SurveyLocalEntity entity = SurveyDataEntityMapper.getInstance().toLocalEntity(surveyData);
            database.surveyDataDao().insertSurveyData(entity);
            surveyDataList.add(surveyData);
            Logger.i("Laquesis", "Inserting survey data...");
        } catch (Exception e) {
            ninjaEventTracker.trackError(Logger.getErrorString(e),
                                         "insertActiveTestList",
                                         "insertActiveTestListError");
            throw new Exception(e);
        }
    }

    @Override
    public void deleteSurveyData(List<SurveyData> surveyData) throws Exception {
        try {
            // Stops at the first failure, and surveys deleted before it stay deleted.
            for (SurveyData currentSurveyData : surveyData) {
                deleteSurveyData(currentSurveyData);
            }
        } catch (Exception  e) {
            throw new Exception(e);
        }
    }

    @Override
    public void insertSurveyData(List<SurveyData> surveyDataList) throws Exception {
        try {
            for (SurveyData surveyData : surveyDataList) {
                insertSurveyData(surveyData);
            }

            // Replaces the cache with a copy of exactly this list, dropping entries cached
            // earlier. Null elements are skipped by the insert but still end up in the cache copy.
            setSurveyDataList(surveyDataList);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }
}
