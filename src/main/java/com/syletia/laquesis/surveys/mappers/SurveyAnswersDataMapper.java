/*
 * Flattens survey answers into lists of string-keyed maps that carry answer fields under
 * snake_case keys. One overload builds a map for every answer. The other two build a list holding
 * just a survey id, taken either from an answer map or from a SurveyData. A single shared instance
 * is handed out by getInstance.
 */
package com.syletia.laquesis.surveys.mappers;

import com.syletia.laquesis.domain.entities.SurveyData;
import com.syletia.laquesis.surveys.entities.SurveyAnswerEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurveyAnswersDataMapper {

    /**
     * Created lazily on the first getInstance call and reused by every later call.
     */
    private static SurveyAnswersDataMapper instance;

    public static SurveyAnswersDataMapper getInstance() {
        if (instance == null) {
            instance = new SurveyAnswersDataMapper();
        }
        return instance;
    }

    /**
     * Builds one map per answer, in the iteration order of the given map's values. The map holds
     * the survey, page and question ids plus the answer value. An empty input gives an empty list.
     */
    public List<Map<String, Object>> toEntityEvents(Map<String, SurveyAnswerEntity> surveyAnswers) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (SurveyAnswerEntity surveyAnswer : surveyAnswers.values()) {
            HashMap<String, Object> entity = new HashMap<>();
            entity.put("survey_id", surveyAnswer.getId());
            entity.put("survey_page_id", surveyAnswer.getPageId());
            entity.put("survey_question_id", surveyAnswer.getQuestionId());
            entity.put("survey_question_value", surveyAnswer.getAnswer());
            data.add(entity);
        }
        return data;
    }

    /**
     * Returns as soon as the first answer's id has been added, so the list holds at most one
     * entry. An empty map gives an empty list.
     */
    public List<Map<String, Object>> toSurveyIdEvent(Map<String, SurveyAnswerEntity> surveyAnswers) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (SurveyAnswerEntity surveyAnswer : surveyAnswers.values()) {
            HashMap<String, Object> surveyIdHashMap = new HashMap<>();
            surveyIdHashMap.put("survey_id", surveyAnswer.getId());
            data.add(surveyIdHashMap);
            return data;
        }
        return data;
    }

    /**
     * Always returns a list with exactly one map, holding this survey's id.
     */
    public List<Map<String, Object>> toSurveyIdEvent(SurveyData surveyData) {
        List<Map<String, Object>> data = new ArrayList<>();
        HashMap<String, Object> surveyIdHashMap = new HashMap<>();
        surveyIdHashMap.put("survey_id", surveyData.getId());
        data.add(surveyIdHashMap);
        return data;
    }
}
