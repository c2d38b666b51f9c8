package com.syletia.laquesis.data.remote.dataSource;

import com.syletia.laquesis.domain.entities.SurveyData;

/** Fetches surveys from the survey API. */
public interface SurveyDataRemoteDataSource {
    SurveyData fetchSurvey(String uuid) throws Exception;
}
