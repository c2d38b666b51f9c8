/*
 * getSurveyData answers from the local store and falls back to the remote source. fetchSurveyData
 * downloads and caches a survey and reports failures to the event tracker. removeInactiveSurveys
 * drops cached surveys whose id is not listed as active.
 */
package com.syletia.laquesis.data.repository;

import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.data.eventTracking.EventTracker;
import com.syletia.laquesis.data.local.dataSource.SurveyLocalDataSource;
import com.syletia.laquesis.data.remote.dataSource.SurveyDataRemoteDataSource;
import com.syletia.laquesis.domain.entities.SurveyData;
import com.syletia.laquesis.domain.entities.SurveyId;
import com.syletia.laquesis.domain.repository.SurveyDataRepository;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SurveyDataRepositoryImpl implements SurveyDataRepository {
    private final SurveyLocalDataSource local;
    private final SurveyDataRemoteDataSource remote;
    private final EventTracker eventTracker;

    public SurveyDataRepositoryImpl(SurveyLocalDataSource local, SurveyDataRemoteDataSource remote, EventTracker eventTracker) {
        this.local = local;
        this.remote = remote;
        this.eventTracker = eventTracker;
    }

    @Override
    public SurveyData getSurveyData(String surveyId) throws Exception {
        SurveyData stored = local.fetchSurveyData(surveyId);
        // A null local result triggers a network fetch, which also stores the survey for the next
        // call.
        return stored != null ? stored : fetchSurveyData(surveyId);
    }

    @Override
    public SurveyData fetchSurveyData(String surveyId) throws Exception {
        try {
            SurveyData surveyData = remote.fetchSurvey(surveyId);
            // The survey is stored before it is returned, so a failed insert is tracked and
            // rethrown even though the download succeeded.
            local.insertSurveyData(surveyData);
            return surveyData;
        } catch (Exception e) {
            // The error is tracked first and then rethrown, so callers still see the original
            // exception.
            eventTracker.trackError(Logger.getErrorString(e), "fetchSurveyData", "fetchSurveyDataError");
            throw e;
        }
    }

    @Override
    public void removeInactiveSurveys(List<SurveyId> activeSurveyIds) throws Exception {
        Set<String> active = new HashSet<>();
        // A null list gives an empty active set, so every cached survey is deleted.
        if (activeSurveyIds != null) {
            for (SurveyId surveyId : activeSurveyIds) active.add(surveyId.getId());
        }
        List<SurveyData> inactive = new ArrayList<>();
        for (SurveyData surveyData : local.fetchSurveyDataList()) {
            // String.valueOf turns the survey's id into text before the lookup; for example, an id
            // of 42 matches the active id string "42".
            if (!active.contains(String.valueOf(surveyData.getId()))) inactive.add(surveyData);
        }
        if (!inactive.isEmpty()) local.deleteSurveyData(inactive);
    }
}
