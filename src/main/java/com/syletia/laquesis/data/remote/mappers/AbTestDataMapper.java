/*
 * Converts parsed A/B test payloads into the domain AbTestData through a lazily created shared
 * instance. One overload handles the regular response: it fills in config, normalizes test and
 * flag names, and builds survey ids with their triggers and condition groups. The other overload
 * handles the debug response: it uses only default config values, a fixed variation and the
 * default channel, and it leaves the survey list empty. In both paths, a flag's enabled state is
 * read from PreferencesManager.flagForName rather than from the payload.
 */
package com.syletia.laquesis.data.remote.mappers;

import com.syletia.laquesis.data.local.PreferencesManager;
import com.syletia.laquesis.data.remote.entities.AbTestDataConfigEntity;
import com.syletia.laquesis.data.remote.entities.AbTestDataEntity;
import com.syletia.laquesis.data.remote.entities.AbTestEntity;
import com.syletia.laquesis.data.remote.entities.ConditionsEntity;
import com.syletia.laquesis.data.remote.entities.DebugAbTestDataEntity;
import com.syletia.laquesis.data.remote.entities.FlagEntity;
import com.syletia.laquesis.data.remote.entities.SurveyIdEntity;
import com.syletia.laquesis.data.remote.entities.TriggersEntity;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.AbTestData;
import com.syletia.laquesis.domain.entities.AbTestDataConfig;
import com.syletia.laquesis.domain.entities.Channel;
import com.syletia.laquesis.domain.entities.Conditions;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.entities.SurveyId;
import com.syletia.laquesis.domain.entities.Triggers;

import java.util.ArrayList;
import java.util.List;

public class AbTestDataMapper {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AbTestDataMapper instance;

    public static AbTestDataMapper getInstance() {
        if (instance == null) instance = new AbTestDataMapper();
        return instance;
    }

    /**
     * Copies each condition group into a new list while keeping the nesting. For example, two
     * entity groups of sizes 2 and 1 give two domain groups of sizes 2 and 1. Passing a null outer
     * list or a null group throws NullPointerException.
     */
    public List<List<Conditions>> getConditions(List<List<ConditionsEntity>> conditions) {
        List<List<Conditions>> conditionsList = new ArrayList<>();
        for (List<ConditionsEntity> conditionsEntityList : conditions) {
            List<Conditions> groupConditions = new ArrayList<>();
            for (ConditionsEntity conditionsEntity : conditionsEntityList) {
                groupConditions.add(new Conditions(conditionsEntity.getProperty(), conditionsEntity.getOperator(), conditionsEntity.getValue()));
            }
            conditionsList.add(groupConditions);
        }
        return conditionsList;
    }

    /**
     * Builds one Triggers per entry in the survey's trigger list, in the same order, and maps each
     * trigger's conditions through getConditions. The survey must have a non-null trigger list.
     */
    public List<Triggers> getTriggers(SurveyIdEntity surveyEntity) {
        List<Triggers> triggers = new ArrayList<>();
        List<TriggersEntity> triggersEntityList = surveyEntity.getTriggers();
        for (int j = 0; j < triggersEntityList.size(); j++) {
            TriggersEntity triggersEntity = triggersEntityList.get(j);
            Triggers trigger = new Triggers(triggersEntity.getEventName(), triggersEntity.getLanguage(), getConditions(triggersEntity.getConditions()));
            triggers.add(trigger);
        }
        return triggers;
    }

    /**
     * Returns null for a null input. Otherwise, a list that is missing from the payload is left
     * unset on the result instead of becoming an empty list.
     */
    public AbTestData toDomainEntity(AbTestDataEntity abTestDataEntity) {
        AbTestData abTestData = null;
        if (abTestDataEntity != null) {
            abTestData = new AbTestData();
            AbTestDataConfigEntity configEntity = abTestDataEntity.getConfig();

            // Each of the three config values falls back to its PreferencesManager default only
            // when the whole config object is missing. A config object that is present is used as
            // it is.
            abTestData.setConfig(new AbTestDataConfig(
                    configEntity != null ? configEntity.getNextUpdateInMinutes() : PreferencesManager.DEFAULT_BACKGROUND_CYCLE_UPDATE_MINUTES,
                    configEntity != null ? configEntity.getNextForegroundUpdateInMinutes() : PreferencesManager.DEFAULT_FOREGROUND_CYCLE_UPDATE_MINUTES,
                    configEntity != null ? configEntity.getExpireBannedFlagsInMinutes() : PreferencesManager.DEFAULT_BANNED_FLAGS_EXPIRATION_IN_MINUTES));

            List<AbTestEntity> testList = abTestDataEntity.getTests();
            if (testList != null) {
                List<AbTest> list = new ArrayList<>();
                for (AbTestEntity test : testList) {
                    // Name and variation are lowercased and trimmed, so " Checkout " and
                    // "checkout" map to the same test. A null name or variation throws
                    // NullPointerException.
                    list.add(new AbTest(test.getName().toLowerCase().trim(), test.getVariation().toLowerCase().trim(), Channel.fromString(test.getChannel())));
                }
                abTestData.setTestList(list);
            }

            List<FlagEntity> flagList = abTestDataEntity.getFlags();
            if (flagList != null) {
                List<Flag> list = new ArrayList<>();
                for (FlagEntity flag : flagList) {
                    String name = flag.getName().toLowerCase().trim();
                    // The channel string is normalized before Channel.fromString. The enabled
                    // value comes from the locally stored flag with the same normalized name, not
                    // from the payload.
                    list.add(new Flag(name, Channel.fromString(flag.getChannel().toLowerCase().trim()), PreferencesManager.flagForName(name).isEnabled()));
                }
                abTestData.setFlagList(list);
            }

            List<SurveyIdEntity> surveyEntityList = abTestDataEntity.getSurveys();
            if (surveyEntityList != null) {
                List<SurveyId> surveyIdList = new ArrayList<>();
                for (SurveyIdEntity surveyEntity : surveyEntityList) {
                    // Each SurveyId carries the survey's id, its time value and its mapped
                    // triggers. Because getTriggers has no null check, every survey needs a
                    // trigger list.
                    SurveyId surveyId = new SurveyId(surveyEntity.getId(), surveyEntity.getTime(), getTriggers(surveyEntity));
                    surveyIdList.add(surveyId);
                }
                abTestData.setSurveyIdList(surveyIdList);
            }
        }

        return abTestData;
    }

    /**
     * Debug variant: returns null for null input, and the config always uses the
     * PreferencesManager defaults because the debug payload carries none.
     */
    public AbTestData toDomainEntity(DebugAbTestDataEntity abTestDataEntity) {
        AbTestData abTestData = null;
        if (abTestDataEntity != null) {
            abTestData = new AbTestData();
            abTestData.setConfig(new AbTestDataConfig(PreferencesManager.DEFAULT_BACKGROUND_CYCLE_UPDATE_MINUTES, PreferencesManager.DEFAULT_FOREGROUND_CYCLE_UPDATE_MINUTES, PreferencesManager.DEFAULT_BANNED_FLAGS_EXPIRATION_IN_MINUTES));

            List<String> testList = abTestDataEntity.getDebugTests();
            if (testList != null) {
                List<AbTest> list = new ArrayList<>();
                for (String testName : testList) {
                    // Debug tests are plain names. Each one is given variation "a" and the default
                    // test channel.
                    list.add(new AbTest(testName.toLowerCase().trim(), "a", PreferencesManager.DEFAULT_TEST_CHANNEL));
                }
                abTestData.setTestList(list);
            }

            List<String> flagList = abTestDataEntity.getDebugFlags();
            if (flagList != null) {
                List<Flag> list = new ArrayList<>();
                for (String flagName : flagList) {
                    String name = flagName.toLowerCase().trim();
                    // Unlike the regular path, this Flag constructor also receives the current
                    // time in milliseconds, taken separately for each flag.
                    list.add(new Flag(name, PreferencesManager.DEFAULT_TEST_CHANNEL, System.currentTimeMillis(), PreferencesManager.flagForName(name).isEnabled()));
                }
                abTestData.setFlagList(list);
            }

            // Debug surveys are not mapped; only an empty list is set
            if (abTestDataEntity.getSurveys() != null){
                // Setting an empty list here means "surveys present but none mapped", which
                // differs from the null that is left when the key is absent.
                abTestData.setSurveyIdList(new ArrayList<>());
            }
        }

        return abTestData;
    }
}
