/*
 * Declares the local survey store: insert and delete in single and list forms, a fetch by id and a
 * fetch of all surveys, all of which throw, and lookups that do not throw.
 */
package com.syletia.laquesis.data.local.dataSource;

import com.syletia.laquesis.domain.entities.SurveyData;

import java.util.List;

/** Local store of fetched surveys. */
public interface SurveyLocalDataSource {
    /**
     * Returns a SurveyData for the id rather than a boolean; the contract does not say what comes
     * back when no survey matches.
     */
    SurveyData containsSurvey(String id);
    void deleteSurveyData(SurveyData surveyData) throws Exception;
    SurveyData fetchSurveyData(String surveyId) throws Exception;
    List<SurveyData> fetchSurveyDataList() throws Exception;
    List<SurveyData> getSurveyDataList();
    void insertSurveyData(SurveyData surveyData) throws Exception;
    void deleteSurveyData(List<SurveyData> surveyData) throws Exception;
    void insertSurveyData(List<SurveyData> surveyDataList) throws Exception;
}
