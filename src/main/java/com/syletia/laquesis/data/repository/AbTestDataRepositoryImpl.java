/*
 * Sits between the A/B remote source, the local store, the survey repository and the event
 * tracker. fetchDefinitions rebuilds an AbTestData from local reads. fetchNewDefinitions and
 * fetchDefinitionsForQa fetch remotely and pass the result through store, which replaces tests,
 * flags and survey ids locally and tracks assignments. The list getters return the local list, or
 * a new empty list when the store returns null. store, fetchDefinitions, insertBannedFlagList,
 * markExecuted and updateFlagList are synchronized on this repository.
 */
package com.syletia.laquesis.data.repository;

import android.text.TextUtils;

import com.syletia.laquesis.data.eventTracking.EventTracker;
import com.syletia.laquesis.data.local.PreferencesManager;
import com.syletia.laquesis.data.local.dataSource.AbTestDataLocalDataSource;
import com.syletia.laquesis.data.remote.dataSource.AbTestDataRemoteDataSource;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.AbTestData;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.entities.LaquesisConfig;
import com.syletia.laquesis.domain.entities.SurveyId;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.repository.SurveyDataRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Definitions are read from memory, loaded from the local store and replaced as a whole by each
 * fetch. A test counts as seen (impression tracked once) the first time its variant is asked for
 * or the backend reports it executed; a fetch starts a new cycle.
 */
public class AbTestDataRepositoryImpl implements AbTestDataRepository {
    private final AbTestDataLocalDataSource local;
    private final AbTestDataRemoteDataSource remote;
    private final SurveyDataRepository surveyDataRepository;
    private final LaquesisConfig config;
    private final EventTracker eventTracker;

    public AbTestDataRepositoryImpl(AbTestDataLocalDataSource local, AbTestDataRemoteDataSource remote,
                                    SurveyDataRepository surveyDataRepository, LaquesisConfig config,
                                    EventTracker eventTracker) {
        this.local = local;
        this.remote = remote;
        this.surveyDataRepository = surveyDataRepository;
        this.config = config;
        this.eventTracker = eventTracker;
    }

    @Override
    public synchronized AbTestData fetchDefinitions() throws Exception {
        AbTestData data = new AbTestData();
        data.setConfig(local.getAbTestDataConfig());
        data.setTestList(local.fetchActiveTestList());
        data.setFlagList(local.fetchActiveFlagList());
        data.setSurveyIdList(local.fetchSurveyIdList());
        local.fetchBannedFlagList();
        return data;
    }

    @Override
    public AbTestData fetchNewDefinitions() throws Exception {
        // TextUtils.isEmpty also covers null, so a missing or empty session value throws before
        // any remote call is made.
        if (TextUtils.isEmpty(local.getNinjaSessionLong())) {
            throw new NinjaEmptySessionLongException();
        }
        return store(remote.fetchNewDefinitions(null));
    }

    @Override
    public AbTestData fetchDefinitionsForQa(String qaHash) throws Exception {
        // The QA path skips the session check, so a QA hash can be loaded before a Ninja long
        // session exists.
        return store(remote.fetchNewDefinitions(qaHash));
    }

    /**
     * Replaces local state section by section in a fixed order: config, tests, flags, then survey
     * ids. An exception in any step stops the rest, leaving the earlier sections already replaced.
     */
    private synchronized AbTestData store(AbTestData data) throws Exception {
        // A null config keeps the previously saved config.
        if (data.getConfig() != null) local.saveAbTestDataConfig(data.getConfig());

        // A null test list is treated as empty, so the stored tests are still wiped.
        List<AbTest> tests = data.getTestList() != null ? data.getTestList() : new ArrayList<>();
        local.deleteAllActiveTests();
        local.insertActiveTestList(tests);
        local.setNotExecuted();
        local.fetchActiveTestList();
        // An empty list is reported only when the preference allows it; for example, with zero
        // tests and the preference off, no assignment event is sent.
        if (!tests.isEmpty() || PreferencesManager.getSendTestAssignmentForEmptyList()) {
            eventTracker.trackTestAssignment(tests);
        }

        // Same rule as for tests: a null list becomes empty and still clears the stored flags.
        List<Flag> flags = data.getFlagList() != null ? data.getFlagList() : new ArrayList<>();
        local.deleteAllFlags();
        local.insertActiveFlagList(flags);
        local.fetchActiveFlagList();
        if (!flags.isEmpty() || PreferencesManager.getSendFlagAssignmentForEmptyList()) {
            eventTracker.trackFlagAssignment(flags);
        }

        // Unlike tests and flags, a null survey list leaves stored survey ids and cached surveys
        // untouched. A present list, even an empty one, replaces them, and an empty one leads to
        // every cached survey being removed.
        if (data.getSurveyIdList() != null) {
            List<SurveyId> stored = local.fetchSurveyIdList();
            if (!stored.isEmpty()) local.deleteSurveyIdList(stored);
            local.insertSurveyIdList(data.getSurveyIdList());
            local.fetchSurveyIdList();
            // Runs after the new ids are stored, and removes cached surveys whose id is not in the
            // new list.
            surveyDataRepository.removeInactiveSurveys(data.getSurveyIdList());
        }
        return data;
    }

    @Override
    public List<AbTest> getActiveTestList() {
        List<AbTest> tests = local.getActiveTestList();
        return tests != null ? tests : new ArrayList<>();
    }

    @Override
    public List<Flag> getActiveFlagList() {
        List<Flag> flags = local.getFlagList();
        return flags != null ? flags : new ArrayList<>();
    }

    @Override
    public List<Flag> getBannedFlagList() {
        List<Flag> flags = local.getBannedFlagList();
        return flags != null ? flags : new ArrayList<>();
    }

    @Override
    public List<SurveyId> getActiveSurveyIdList() {
        List<SurveyId> surveyIds = local.getSurveyIdList();
        return surveyIds != null ? surveyIds : new ArrayList<>();
    }

    @Override
    public synchronized void insertBannedFlagList(List<Flag> flagList) throws Exception {
        // A null or empty list returns at once, so no ban event is tracked.
        if (flagList == null || flagList.isEmpty()) return;
        // Every flag in one call gets the same timestamp, and the caller's flag objects are
        // modified in place before insertion.
        long now = System.currentTimeMillis();
        for (Flag flag : flagList) {
            flag.setCreatedAt(now);
            eventTracker.trackFlagBanned(flag);
        }
        local.insertBannedFlagList(flagList);
        local.fetchBannedFlagList();
    }

    /** An active flag is on unless the backend banned it less than the expiry time ago. */
    @Override
    public boolean isFlagEnabled(Flag flag) {
        // A flag missing from the active list is off whatever the bans say.
        if (!local.isFlagActive(flag)) return false;
        return !isBanned(flag.getName());
    }

    /**
     * Walks the banned list once, collecting expired bans and checking the name among unexpired
     * ones. Example: with an expiry of 60 minutes (3,600,000 ms), a ban created 59 minutes ago
     * still counts, while one created 60 minutes ago is expired, ignored and deleted.
     */
    private boolean isBanned(String flagName) {
        // The stored config is read on every call, and an expiry of 0 makes every ban expire at
        // once.
        long expiry = TimeUnit.MINUTES.toMillis(local.getAbTestDataConfig().getExpireBannedFlagsInMinutes());
        long now = System.currentTimeMillis();
        List<Flag> expired = new ArrayList<>();
        boolean banned = false;
        for (Flag bannedFlag : getBannedFlagList()) {
            if (now - bannedFlag.getCreatedAt() >= expiry) {
                expired.add(bannedFlag);
            } else if (bannedFlag.getName().equals(flagName)) {
                banned = true;
            }
        }
        // The cleanup happens during the read, so checking a flag can write to the local store.
        if (!expired.isEmpty()) {
            try {
                local.deleteBannedFlagList(expired);
                local.fetchBannedFlagList();
            } catch (Exception ignored) {
                // the data source has tracked the error; the expired rows are retried next time
            }
        }
        return banned;
    }

    @Override
    public boolean isVariationEnabled(String testName, String variation) {
        // Name and variation must both match exactly through equals; a matching name with another
        // variation returns false and marks nothing.
        for (AbTest test : getActiveTestList()) {
            if (test.getName().equals(testName) && test.getVariation().equals(variation)) {
                markExecuted(test);
                return true;
            }
        }
        return false;
    }

    /**
     * The executed check and the update run under the repository lock, so a given test object
     * triggers at most one impression.
     */
    private synchronized void markExecuted(AbTest test) {
        if (test.isExecuted()) return;
        test.setExecuted(true);
        try {
            // A failed write is swallowed and the impression below is still tracked.
            local.updateActiveTest(test);
        } catch (Exception ignored) {
            // kept as executed in memory; the data source has tracked the error
        }
        eventTracker.trackTestImpression(test);
    }

    @Override
    public void updateActiveTestList(List<AbTest> executedTests) throws Exception {
        if (executedTests == null) return;
        for (AbTest executed : executedTests) {
            // The active list is re-read for each executed entry and matched with AbTest.equals,
            // so matching depends on how that class defines equality.
            for (AbTest test : getActiveTestList()) {
                if (test.equals(executed)) markExecuted(test);
            }
        }
    }

    @Override
    public synchronized void updateFlagList(List<Flag> flagList) throws Exception {
        // A null list returns before the refresh. An exception from one update stops the loop,
        // leaving later flags not updated and skipping the refresh.
        if (flagList == null) return;
        for (Flag flag : flagList) {
            local.updateActiveFlag(flag);
        }
        local.fetchActiveFlagList();
    }
}
