/*
 * Converts survey identifiers between the domain model (SurveyId holding Triggers, each with
 * nested Conditions) and the local storage entities (SurveyIdEntity, TriggersLocalEntity,
 * ConditionsLocalEntity), in both directions. Each direction rebuilds the whole tree. A survey's
 * id and time are copied directly, and its trigger list goes through a trigger helper, which maps
 * each trigger's condition groups through a conditions helper. A null survey maps to null, while a
 * null survey list maps to an empty list. The mapper holds no state beyond the shared instance
 * that getInstance creates on first use.
 */
package com.syletia.laquesis.data.local.mappers;

import com.syletia.laquesis.data.local.entities.ConditionsLocalEntity;
import com.syletia.laquesis.data.local.entities.SurveyIdEntity;
import com.syletia.laquesis.data.local.entities.TriggersLocalEntity;
import com.syletia.laquesis.domain.entities.Conditions;
import com.syletia.laquesis.domain.entities.SurveyId;
import com.syletia.laquesis.domain.entities.Triggers;

import java.util.ArrayList;
import java.util.List;

public class SurveyIdMapper {

    /**
     * Set on the first getInstance call. The class keeps no other state, so sharing one instance
     * only avoids creating it again.
     */
    private static SurveyIdMapper INSTANCE = null;

    public static SurveyIdMapper getInstance() {
        if (INSTANCE == null) INSTANCE = new SurveyIdMapper();
        return INSTANCE;
    }

    /**
     * Builds one TriggersLocalEntity per trigger in index order, copying the event name and
     * language and converting the condition groups. The survey's trigger list must not be null.
     */
    private List<TriggersLocalEntity> getTriggersLocalEntityList(SurveyId surveyId) {

        List<TriggersLocalEntity> triggers = new ArrayList<>();

        List<Triggers> triggersIterator = surveyId.getTriggers();

        for (int ii = 0; ii < triggersIterator.size(); ii++) {
            Triggers trigger = triggersIterator.get(ii);
            triggers.add(new TriggersLocalEntity(trigger.getEventName(),
                    trigger.getLanguage() , getConditionsLocalEntityList(trigger.getConditions())));
        }

        return triggers;
    }

    /**
     * Keeps the two-level shape and the order of both groups and conditions, so [[a, b], [c]]
     * becomes [[a', b'], [c']]. An empty group stays an empty inner list, and a null outer list is
     * not accepted.
     */
    private List<List<ConditionsLocalEntity>> getConditionsLocalEntityList(List<List<Conditions>> conditions) {

        List<List<ConditionsLocalEntity>> conditionsdll = new ArrayList<>();

        for (List<Conditions> groupCondition : conditions) {
            List<ConditionsLocalEntity> condition = new ArrayList<>();

            for (Conditions conditionValue : groupCondition) {
                condition.add(new ConditionsLocalEntity(conditionValue.getProperty(), conditionValue.getOperator(), conditionValue.getValue()));
            }
            conditionsdll.add(condition);
        }

        return conditionsdll;
    }


    /**
     * Does the reverse of getConditionsLocalEntityList, copying property, operator and value into
     * new Conditions objects with the same grouping.
     */
    public List<List<Conditions>> getConditions(List<List<ConditionsLocalEntity>> conditions) {

        List<List<Conditions>> conditionsdll = new ArrayList<>();

        for (List<ConditionsLocalEntity> groupCondition : conditions) {
            List<Conditions> condition = new ArrayList<>();

            for (ConditionsLocalEntity conditionValue : groupCondition) {
                condition.add(new Conditions(conditionValue.getProperty(), conditionValue.getOperator(), conditionValue.getValue()));
            }
            conditionsdll.add(condition);
        }

        return conditionsdll;
    }

    /**
     * Maps the entity's stored triggers back to domain triggers in index order, using
     * getConditions for each trigger's nested groups.
     */
    public List<Triggers> getTriggers(SurveyIdEntity surveyIdEntity) {

        List<Triggers> triggers = new ArrayList<>();

        List<TriggersLocalEntity> triggersIterator = surveyIdEntity.getTriggers();

        for (int ii = 0; ii < triggersIterator.size(); ii++) {
            TriggersLocalEntity triggerLocal = triggersIterator.get(ii);
            triggers.add(new Triggers(triggerLocal.getEventName(), triggerLocal.getLanguage(), getConditions(triggerLocal.getConditions())));
        }

        return triggers;
    }


    public SurveyId toDomainEntity(SurveyIdEntity surveyIdEntity) {

        return surveyIdEntity != null ? new SurveyId(
                surveyIdEntity.getId(),
                surveyIdEntity.getTime(),
                getTriggers(surveyIdEntity)
        ) : null;
    }

    public List<SurveyId> toDomainEntityList(List<SurveyIdEntity> surveysEntity) {
        List<SurveyId> surveys = new ArrayList<>();

        if (surveysEntity != null) {
            for (SurveyIdEntity surveyIdEntity : surveysEntity) {
                surveys.add(toDomainEntity(surveyIdEntity));
            }
        }

        return surveys;
    }

    public SurveyIdEntity toLocalEntity(SurveyId surveyId) {

        return surveyId != null ? new SurveyIdEntity(
                surveyId.getId(),
                surveyId.getTime(),
                getTriggersLocalEntityList(surveyId)
        ) : null;
    }

    /**
     * Null input and empty input both give a new empty list, and a null element becomes a null
     * entry.
     */
    public List<SurveyIdEntity> toLocalEntityList(List<SurveyId> surveys) {
        List<SurveyIdEntity> surveysEntity = new ArrayList<>();

        if (surveys != null && !surveys.isEmpty()) {
            for (SurveyId survey : surveys) {
                surveysEntity.add(toLocalEntity(survey));
            }
        }

        return surveysEntity;

    }
}
