package com.syletia.laquesis.domain.repository;

import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.AbTestData;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.entities.SurveyId;

import java.util.List;

/** Test definitions: kept locally, refreshed from the A/B API, asked for flags and variants. */
public interface AbTestDataRepository {
    /** Loads the stored definitions into memory. */
    AbTestData fetchDefinitions() throws Exception;

    /** Fetches the user's definitions and stores them. */
    AbTestData fetchNewDefinitions() throws Exception;

    /** Fetches the definitions a QA link points at and stores them. */
    AbTestData fetchDefinitionsForQa(String qaHash) throws Exception;

    List<AbTest> getActiveTestList();

    List<Flag> getActiveFlagList();

    List<Flag> getBannedFlagList();

    List<SurveyId> getActiveSurveyIdList();

    void insertBannedFlagList(List<Flag> flagList) throws Exception;

    boolean isFlagEnabled(Flag flag);

    boolean isVariationEnabled(String testName, String variation);

    void updateActiveTestList(List<AbTest> executedTests) throws Exception;

    void updateFlagList(List<Flag> flagList) throws Exception;
}
