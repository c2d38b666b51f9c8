/*
 * Declares the local storage the A/B test code works through: active tests, active and banned
 * flags, survey ids, the test data config and session strings. Most fetch, insert, delete and
 * update methods, plus setNotExecuted, declare Exception, so callers must handle storage failures;
 * the get, is, save and session methods declare none.
 */
package com.syletia.laquesis.data.local.dataSource;

import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.AbTestDataConfig;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.entities.SurveyId;

import java.util.List;

/** Local store of test definitions: Room tables, kept in memory, and preferences. */
public interface AbTestDataLocalDataSource {
    int deleteActiveFlagList(List<Flag> list) throws Exception;
    int deleteActiveTestList(List<AbTest> list) throws Exception;
    void deleteAllActiveTests();
    void deleteAllFlags() throws Exception;
    int deleteBannedFlagList(List<Flag> list) throws Exception;
    int deleteSurveyIdList(List<SurveyId> surveyIdList) throws Exception;
    List<Flag> fetchActiveFlagList() throws Exception;
    List<AbTest> fetchActiveTestList() throws Exception;
    List<Flag> fetchBannedFlagList() throws Exception;
    List<SurveyId> fetchSurveyIdList() throws Exception;
    AbTestDataConfig getAbTestDataConfig();
    Flag getActiveFlag(Flag flag);
    AbTest getActiveTest(AbTest abTest);
    List<AbTest> getActiveTestList();
    List<Flag> getBannedFlagList();
    List<Flag> getFlagList();
    String getNinjaSession();
    String getNinjaSessionLong();
    String getSession();
    /**
     * List inserts here return a single int, where the Room DAOs' list inserts return a long array
     * of row ids.
     */
    int insertActiveFlagList(List<Flag> list) throws Exception;
    int insertActiveTestList(List<AbTest> list) throws Exception;
    int insertBannedFlagList(List<Flag> list) throws Exception;
    int insertSurveyIdList(List<SurveyId> surveyIdList) throws Exception;
    boolean isFlagActive(Flag flag);
    void saveAbTestDataConfig(AbTestDataConfig abTestDataConfig);
    void saveSession(String session);
    void setNotExecuted() throws Exception;
    void updateActiveFlag(Flag flag) throws Exception;
    void updateActiveTest(AbTest abTest) throws Exception;
    List<SurveyId> getSurveyIdList();
}
