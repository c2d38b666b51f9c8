/*
 * Turns survey JSON, or an already parsed SurveyEntity, into a domain SurveyData through a lazily
 * created shared instance. The string overload parses with Gson through the New Relic
 * instrumentation wrapper and then calls the entity overload. The entity overload builds pages
 * (each with its questions, options and rules), triggers with condition groups, and config. It
 * then sorts pages, questions and options. Parse or mapping failures in the string path are logged
 * and turned into a null result.
 */
package com.syletia.laquesis.data.remote.mappers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.data.remote.entities.ConditionsEntity;
import com.syletia.laquesis.data.remote.entities.ConfigEntity;
import com.syletia.laquesis.data.remote.entities.OptionsEntity;
import com.syletia.laquesis.data.remote.entities.PagesEntity;
import com.syletia.laquesis.data.remote.entities.QuestionsEntity;
import com.syletia.laquesis.data.remote.entities.RulesEntity;
import com.syletia.laquesis.data.remote.entities.SurveyEntity;
import com.syletia.laquesis.data.remote.entities.TriggersEntity;
import com.syletia.laquesis.domain.entities.Conditions;
import com.syletia.laquesis.domain.entities.Config;
import com.syletia.laquesis.domain.entities.Options;
import com.syletia.laquesis.domain.entities.Pages;
import com.syletia.laquesis.domain.entities.Questions;
import com.syletia.laquesis.domain.entities.Rules;
import com.syletia.laquesis.domain.entities.SurveyData;
import com.syletia.laquesis.domain.entities.Triggers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * New Relic annotation for the instrumented class; the Gson call below goes through its
 * GsonInstrumentation wrapper.
 */
@Instrumented
public class SurveyDataMapper {

    private static SurveyDataMapper instance;

    /**
     * Keeps the grouping of conditions exactly; for example, [[a, b], [c]] becomes two lists of
     * sizes 2 and 1. A null outer list or group throws.
     */
    private List<List<Conditions>> getConditions(List<List<ConditionsEntity>> conditionsEntityList) {
        List<List<Conditions>> conditionsList = new ArrayList<>();
        for (List<ConditionsEntity> groupEntities : conditionsEntityList) {
            List<Conditions> conditions = new ArrayList<>();
            for (ConditionsEntity conditionsEntity : groupEntities) {
                Conditions condition = new Conditions(conditionsEntity.getProperty(), conditionsEntity.getOperator(), conditionsEntity.getValue());
                conditions.add(condition);
            }
            conditionsList.add(conditions);
        }
        return conditionsList;
    }

    /**
     * No null check on the config, so a survey without a "config" object throws here. In the
     * string overload, that exception is caught and null is returned.
     */
    private Config getConfig(SurveyEntity surveyEntity) {
        ConfigEntity configEntity = surveyEntity.getConfig();
        return new Config(configEntity.getNextSurveyAllowedInSec(), configEntity.getDelayRenderInSec());
    }

    /**
     * Created on the first call and reused after that.
     */
    public static SurveyDataMapper getInstance() {
        if(instance == null) instance = new SurveyDataMapper();
        return instance;
    }

    private List<Options> getOptions(List<OptionsEntity> optionsEntityList) {
        List<Options> optionsList = new ArrayList<>();
        for (OptionsEntity optionsEntity : optionsEntityList) {
            Options options = new Options(optionsEntity.getId(), optionsEntity.getOrder(), optionsEntity.getValue());
            optionsList.add(options);
        }
        return optionsList;
    }

    /**
     * Every page is tagged with the owning survey's id converted to a String, for example 42
     * becomes "42". The pages, each page's questions and each page's rules must all be non-null
     * lists.
     */
    private List<Pages> getPages(SurveyEntity surveyEntity) {
        List<Pages> pagesList = new ArrayList<>();
        List<PagesEntity> pagesEntityList = surveyEntity.getPages();
        for (int i = 0; i < pagesEntityList.size(); i++) {
            PagesEntity pagesEntity = pagesEntityList.get(i);
            List<Questions> questionList = getQuestions(pagesEntity);
            Pages pages = new Pages(pagesEntity.getLayout(), questionList, pagesEntity.getId(), pagesEntity.getOrder(), String.valueOf(surveyEntity.getId()), getRules(pagesEntity.getRules()));
            pagesList.add(pages);
        }
        return pagesList;
    }

    /**
     * Each question's options list must be non-null because getOptions iterates it directly.
     */
    private List<Questions> getQuestions(PagesEntity pagesEntity) {
        List<QuestionsEntity> questionsEntityList = pagesEntity.getQuestions();
        List<Questions> questionsList = new ArrayList<>();
        for (int j = 0; j < questionsEntityList.size(); j++) {
            QuestionsEntity questionEntity = questionsEntityList.get(j);
            List<Options> optionsList = getOptions(questionEntity.getOptions());
            Questions questions = new Questions(optionsList, questionEntity.getId(), questionEntity.getType(), questionEntity.getTitle(), questionEntity.getRequired(), questionEntity.getOrder(), questionEntity.getProperties());
            questionsList.add(questions);
        }
        return questionsList;
    }

    private List<Rules> getRules(List<RulesEntity> rules) {
        List<Rules> rulesList = new ArrayList<>();
        for (RulesEntity rule : rules) {
            Rules ruleEntity = new Rules(rule.getType(), rule.getQuestionId(), rule.getAnswerIn(), rule.getValue());
            rulesList.add(ruleEntity);
        }
        return rulesList;
    }

    /**
     * Builds one Triggers per trigger entry, in the same order, and maps its condition groups
     * through getConditions.
     */
    private List<Triggers> getTriggers(SurveyEntity surveyEntity) {
        List<Triggers> triggersList = new ArrayList<>();
        List<TriggersEntity> triggersEntityList = surveyEntity.getTriggers();
        for (int j = 0; j < triggersEntityList.size(); j++) {
            TriggersEntity triggersEntity = triggersEntityList.get(j);
            Triggers triggers = new Triggers(triggersEntity.getEventName(), triggersEntity.getLanguage(), getConditions(triggersEntity.getConditions()));
            triggersList.add(triggers);
        }
        return triggersList;
    }

    /**
     * Sorts pages first, then each page's questions, then each question's options, all using the
     * elements' own compareTo. Only the lists returned by those getters are sorted.
     */
    private void sortSurveyData(SurveyData surveyData) {
        Collections.sort(surveyData.getPages());
        for (Pages pages : surveyData.getPages()) {
            Collections.sort(pages.getQuestions());
            for (Questions question : pages.getQuestions()) {
                Collections.sort(question.getOptions());
            }
        }
    }

    /**
     * All parts are built before SurveyData is constructed, and sorting runs after construction on
     * the lists that the new object returns. Any missing list or missing config throws from here.
     */
    public SurveyData toDomainEntity(SurveyEntity surveyEntity) {
        List<Pages> pagesList = getPages(surveyEntity);
        List<Triggers> triggerList = getTriggers(surveyEntity);
        Config config = getConfig(surveyEntity);

        SurveyData surveyData = new SurveyData(pagesList, surveyEntity.getId(), triggerList, config);
        sortSurveyData(surveyData);
        return surveyData;
    }

    /**
     * Any exception is caught, whether from Gson parsing or from the mapping steps, and the raw
     * string is logged under a fixed tag. Callers must therefore treat null as "unusable survey".
     */
    public SurveyData toDomainEntity(String surveyString) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<SurveyEntity>() {
            }.getType();
            SurveyEntity surveyEntity = (SurveyEntity) GsonInstrumentation.fromJson(gson, surveyString, type);
            return toDomainEntity(surveyEntity);
        } catch (Exception e) {
            Logger.d("SOMEHTING WRONG WITH STRING", surveyString);
            return null;
        }
    }
}
