package com.syletia.laquesis.domain.repository;

import com.syletia.laquesis.domain.entities.SurveyData;
import com.syletia.laquesis.domain.entities.SurveyId;

import java.util.List;

/** Surveys: kept locally once fetched from the survey API. */
public interface SurveyDataRepository {
    /** The stored survey, or the fetched one when none is stored. */
    SurveyData getSurveyData(String surveyId) throws Exception;

    /** Always fetches the survey, and stores it. */
    SurveyData fetchSurveyData(String surveyId) throws Exception;

    /** Drops stored surveys that are no longer active. */
    void removeInactiveSurveys(List<SurveyId> activeSurveyIds) throws Exception;
}
