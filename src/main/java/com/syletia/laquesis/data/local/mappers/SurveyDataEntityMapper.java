package com.syletia.laquesis.data.local.mappers;

import com.syletia.laquesis.data.local.entities.ConditionsLocalEntity;
import com.syletia.laquesis.data.local.entities.ConfigLocalEntity;
import com.syletia.laquesis.data.local.entities.OptionsLocalEntity;
import com.syletia.laquesis.data.local.entities.PagesLocalEntity;
import com.syletia.laquesis.data.local.entities.QuestionsLocalEntity;
import com.syletia.laquesis.data.local.entities.RulesLocalEntity;
import com.syletia.laquesis.data.local.entities.SurveyLocalEntity;
import com.syletia.laquesis.data.local.entities.TriggersLocalEntity;
import com.syletia.laquesis.domain.entities.Conditions;
import com.syletia.laquesis.domain.entities.Config;
import com.syletia.laquesis.domain.entities.Options;
import com.syletia.laquesis.domain.entities.Pages;
import com.syletia.laquesis.domain.entities.Questions;
import com.syletia.laquesis.domain.entities.Rules;
import com.syletia.laquesis.domain.entities.SurveyData;
import com.syletia.laquesis.domain.entities.Triggers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SurveyDataEntityMapper {

    /**
     * Created lazily by getInstance. The mapper holds no other state, so one instance serves all
     * calls.
     */
    private static SurveyDataEntityMapper instance;

    /**
     * Copies condition groups one to one, keeping nesting and order: [[a,b],[c]] gives a group of
     * two and a group of one. A null outer list gives an empty list, but every inner group must be
     * non-null.
     */
    private List<List<ConditionsLocalEntity>> conditionDomainEntityToLocalEntity(List<List<Conditions>> conditions) {
        List<List<ConditionsLocalEntity>> localEntities = new ArrayList<>();

        if (conditions != null) {
            for (List<Conditions> conditionGroup : conditions) {
                List<ConditionsLocalEntity> localEntitiesConditionGroup = new ArrayList<>();
                for (Conditions condition : conditionGroup) {
                    localEntitiesConditionGroup.add(new ConditionsLocalEntity(condition.getProperty(), condition.getOperator(), condition.getValue()));
                }
                localEntities.add(localEntitiesConditionGroup);
            }
        }

        return localEntities;
    }

    /**
     * Mirror of the method above, building domain Conditions from property, operator and value
     * with the same group structure and the same null rules.
     */
    private List<List<Conditions>> conditionLocalEntityToDomainEntity(List<List<ConditionsLocalEntity>> conditions) {
        List<List<Conditions>> domainEntities = new ArrayList<>();

        if (conditions != null) {
            for (List<ConditionsLocalEntity> localEntityConditionsList : conditions) {
                List<Conditions> domainConditions = new ArrayList<>();
                for (ConditionsLocalEntity localEntityCondition : localEntityConditionsList) {
                    domainConditions.add(new Conditions(localEntityCondition.getProperty(), localEntityCondition.getOperator(), localEntityCondition.getValue()));
                }
                domainEntities.add(domainConditions);
            }
        }

        return domainEntities;
    }

    /**
     * Copies both second values. The config must be non-null, or a NullPointerException is thrown.
     */
    private ConfigLocalEntity configDomainEntityToLocalEntity(Config config) {
        return new ConfigLocalEntity(config.getNextSurveyAllowedInSec(), config.getDelayRenderInSec());
    }

    /**
     * Reads the two columns that Room embedded in the survey row back into a domain Config.
     */
    private Config configLocalEntityToDomainEntity(ConfigLocalEntity config) {
        return new Config(config.getNextSurveyAllowedInSec(), config.getDelayRenderInSec());
    }

    public static SurveyDataEntityMapper getInstance() {
        if (instance == null) {
            instance = new SurveyDataEntityMapper();
        }
        return instance;
    }

    /**
     * Copies each rule's type, question id, answerIn and value in list order. The list must not be
     * null, since it is iterated without a check.
     */
    private List<Rules> getRules(List<RulesLocalEntity> rules) {
        List<Rules> rulesResult = new ArrayList<>();
        for (RulesLocalEntity rulesLocalEntity : rules) {
            Rules rule = new Rules(
                    rulesLocalEntity.getType(),
                    rulesLocalEntity.getQuestionId(),
                    rulesLocalEntity.getAnswerIn(),
                    rulesLocalEntity.getValue());
            rulesResult.add(rule);
        }
        return rulesResult;
    }

    /**
     * Write-direction counterpart of getRules, with the same non-null requirement on the list.
     */
    private List<RulesLocalEntity> getRulesLocalEntities(List<Rules> rules) {
        List<RulesLocalEntity> rulesResult = new ArrayList<>();
        for (Rules rulesLocalEntity : rules) {
            RulesLocalEntity rule = new RulesLocalEntity(
                    rulesLocalEntity.getType(),
                    rulesLocalEntity.getQuestionId(),
                    rulesLocalEntity.getAnswersIn(),
                    rulesLocalEntity.getValue());
            rulesResult.add(rule);
        }
        return rulesResult;
    }

    /**
     * Copies id, order and value for each option; a null list gives an empty list.
     */
    private List<OptionsLocalEntity> optionsDomainEntityToLocalEntity(List<Options> options) {
        List<OptionsLocalEntity> optionsLocalEntityList = new ArrayList<>();

        if (options != null) {
            for (Options optionDomain : options) {
                OptionsLocalEntity optionsLocalEntity = new OptionsLocalEntity(optionDomain.getId(), optionDomain.getOrder(), optionDomain.getValue());
                optionsLocalEntityList.add(optionsLocalEntity);
            }
        }

        return optionsLocalEntityList;
    }

    private List<Options> optionsLocalEntityToDomainEntity(List<OptionsLocalEntity> options) {
        List<Options> domainOptions = new ArrayList<>();

        if (options != null) {
            for (OptionsLocalEntity optionsLocalEntity : options) {
                Options optionsDomainEntity = new Options(optionsLocalEntity.getId(), optionsLocalEntity.getOrder(), optionsLocalEntity.getValue());
                domainOptions.add(optionsDomainEntity);
            }
        }

        return domainOptions;
    }

    /**
     * Builds each stored page from its layout, id and order plus its converted questions and
     * rules. The page's survey id is not written; reads restore it from the survey row's id.
     */
    private List<PagesLocalEntity> pagesDomainEntityToLocalEntity(List<Pages> pages) {
        List<PagesLocalEntity> pagesLocalEntityList = new ArrayList<>();

        if (pages != null) {
            for (Pages pageDomain : pages) {
                PagesLocalEntity pageLocalEntity = new PagesLocalEntity(pageDomain.getLayout(), questionsDomainEntityToLocalEntity(pageDomain.getQuestions()), pageDomain.getId(), pageDomain.getOrder(), getRulesLocalEntities(pageDomain.getRules()));
                pagesLocalEntityList.add(pageLocalEntity);
            }
        }
        return pagesLocalEntityList;
    }

    /**
     * Every page gets surveyId, the unparsed id text of the enclosing row, so all pages of one
     * survey share it.
     */
    private List<Pages> pagesLocalEntityToDomainEntity(List<PagesLocalEntity> pages, String surveyId) {
        List<Pages> pagesList = new ArrayList<>();

        if (pages != null) {
            for (PagesLocalEntity pagesLocalEntity : pages) {
                Pages pagesDomain = new Pages(pagesLocalEntity.getLayout(), questionsLocalEntityToDomainEntity(pagesLocalEntity.getQuestions()), pagesLocalEntity.getId(), pagesLocalEntity.getOrder(), surveyId, getRules(pagesLocalEntity.getRulesLocalEntities()));
                pagesList.add(pagesDomain);
            }
        }

        return pagesList;
    }


    /**
     * Converts each question together with its options list and scalar fields; a null list gives
     * an empty list.
     */
    private List<QuestionsLocalEntity> questionsDomainEntityToLocalEntity(List<Questions> questions) {
        List<QuestionsLocalEntity> questionsLocalEntityList = new ArrayList<>();

        if (questions != null) {
            for (Questions questionDomain : questions) {
                List<OptionsLocalEntity> options = optionsDomainEntityToLocalEntity(questionDomain.getOptions());
                QuestionsLocalEntity questionsLocalEntity = new QuestionsLocalEntity(options, questionDomain.getId(), questionDomain.getType(), questionDomain.getTitle(), questionDomain.isRequired(), questionDomain.getOrder(), questionDomain.getProperties());
                questionsLocalEntityList.add(questionsLocalEntity);
            }
        }

        return questionsLocalEntityList;
    }

    /**
     * Reverse of the method above. Options are converted first, so each new Questions receives a
     * complete list.
     */
    private List<Questions> questionsLocalEntityToDomainEntity(List<QuestionsLocalEntity> questions) {
        List<Questions> questionsDomainEntityList = new ArrayList<>();

        if (questions != null) {
            for (QuestionsLocalEntity questionLocalEntity : questions) {
                List<Options> options = optionsLocalEntityToDomainEntity(questionLocalEntity.getOptions());
                Questions question = new Questions(options, questionLocalEntity.getId(), questionLocalEntity.getType(), questionLocalEntity.getTitle(), questionLocalEntity.getRequired(), questionLocalEntity.getOrder(), questionLocalEntity.getProperties());
                questionsDomainEntityList.add(question);
            }
        }

        return questionsDomainEntityList;
    }

    /**
     * Converts each trigger's event name and language and hands its condition groups to
     * conditionDomainEntityToLocalEntity.
     */
    private List<TriggersLocalEntity> triggerDomainEntityToLocalEntity(List<Triggers> triggers) {
        List<TriggersLocalEntity> triggersLocalEntityList = new ArrayList<>();

        if (triggers != null) {
            for (Triggers triggerDomain : triggers) {
                TriggersLocalEntity triggersLocalEntity = new TriggersLocalEntity(triggerDomain.getEventName(), triggerDomain.getLanguage(), conditionDomainEntityToLocalEntity(triggerDomain.getConditions()));
                triggersLocalEntityList.add(triggersLocalEntity);
            }
        }

        return triggersLocalEntityList;
    }

    /**
     * Reverse direction; a null list yields an empty trigger list.
     */
    private List<Triggers> triggerLocalEntityToDomainEntity(List<TriggersLocalEntity> triggers) {
        List<Triggers> triggersList = new ArrayList<>();

        if (triggers != null) {
            for (TriggersLocalEntity triggersLocalEntity : triggers) {
                Triggers trigger = new Triggers(triggersLocalEntity.getEventName(), triggersLocalEntity.getLanguage(), conditionLocalEntityToDomainEntity(triggersLocalEntity.getConditions()));
                triggersList.add(trigger);
            }
        }

        return triggersList;
    }

    public List<SurveyData> toDomainEntities(List<SurveyLocalEntity> localEntities) {
        List<SurveyData> domainEntities = new ArrayList<>();

        if (localEntities != null) {
            for (SurveyLocalEntity localEntity : localEntities) {
                SurveyData domainEntity = this.toDomainEntity(localEntity);
                Collections.sort(domainEntity.getPages());
                domainEntities.add(domainEntity);
            }
        }

        return domainEntities;
    }

    /**
     * Returns null for null. The id column is parsed with Integer.valueOf, so "42" gives 42 while
     * the pages receive the raw text "42". A non-numeric id throws NumberFormatException.
     */
    public SurveyData toDomainEntity(SurveyLocalEntity localEntity) {
        return localEntity != null ? new SurveyData(
                pagesLocalEntityToDomainEntity(localEntity.getPages(), localEntity.getId()),
                Integer.valueOf(localEntity.getId()),
                triggerLocalEntityToDomainEntity(localEntity.getTriggers()),
                configLocalEntityToDomainEntity(localEntity.getConfig())
        ) : null;
    }

    /**
     * Keeps input order; a null element produces a null entry from toLocalEntity.
     */
    public List<SurveyLocalEntity> toLocalEntities(List<SurveyData> domainEntities) {
        List<SurveyLocalEntity> localEntities = new ArrayList<>();

        if (domainEntities != null) {
            for (SurveyData surveyData : domainEntities) {
                SurveyLocalEntity localEntity = this.toLocalEntity(surveyData);
                localEntities.add(localEntity);
            }
        }

        return localEntities;
    }

    /**
     * Builds one row with the survey id as its primary key. Null in gives null out, and a null
     * config would throw in configDomainEntityToLocalEntity.
     */
    public SurveyLocalEntity toLocalEntity(SurveyData domainEntity) {
        return domainEntity != null ? new SurveyLocalEntity(
                pagesDomainEntityToLocalEntity(domainEntity.getPages()),
                domainEntity.getId(),
                triggerDomainEntityToLocalEntity(domainEntity.getTriggers()),
                configDomainEntityToLocalEntity(domainEntity.getConfig())
        ) : null;
    }

}
