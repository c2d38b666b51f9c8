/*
 * Keeps in-memory caches of active A/B tests, active flags, banned flags and survey ids that
 * mirror database tables, and passes session and config reads and writes straight through to
 * preferences. Fetch methods read a table, map the rows to domain objects and replace the matching
 * cache with a copy. Insert, delete and update methods write to the database first and only then
 * apply the same change to the cache, so a database call that throws leaves the cache as it was.
 * Getters return the cache without touching the database, so they show the last fetch plus later
 * writes. Survey ids already marked as presented in preferences are filtered out on both fetch and
 * insert.
 */
package com.syletia.laquesis.data.local.dataSource;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.data.eventTracking.EventTracker;
import com.syletia.laquesis.data.local.LaquesisDatabase;
import com.syletia.laquesis.data.local.PreferencesManager;
import com.syletia.laquesis.data.local.entities.ActiveAbTestEntity;
import com.syletia.laquesis.data.local.entities.ActiveFlagEntity;
import com.syletia.laquesis.data.local.entities.BannedFlagEntity;
import com.syletia.laquesis.data.local.entities.SurveyIdEntity;
import com.syletia.laquesis.data.local.mappers.ActiveAbTestMapper;
import com.syletia.laquesis.data.local.mappers.ActiveFlagMapper;
import com.syletia.laquesis.data.local.mappers.BannedFlagMapper;
import com.syletia.laquesis.data.local.mappers.SurveyIdMapper;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.AbTestDataConfig;
import com.syletia.laquesis.domain.entities.EntitiesUtil;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.entities.LaquesisConfig;
import com.syletia.laquesis.domain.entities.SurveyId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AbTestDataLocalDataSourceImpl implements AbTestDataLocalDataSource {

    private LaquesisDatabase database;

    private EventTracker ninjaEventTracker;

    private LaquesisConfig config;

    /**
     * Copy-on-write lists let the lookup loops iterate over a snapshot while another call adds or
     * removes entries. The setters replace the whole list rather than clearing it, so a list
     * handed out earlier by a getter keeps its old contents.
     */
    private List<AbTest> activeTestList = new CopyOnWriteArrayList<>();
    private List<Flag> activeFlagList = new CopyOnWriteArrayList<>();

    private List<Flag> bannedFlagList = new CopyOnWriteArrayList<>();

    private List<SurveyId> surveyIdList = new CopyOnWriteArrayList<>();

    public AbTestDataLocalDataSourceImpl(@NonNull LaquesisDatabase database, @NonNull EventTracker ninjaEventTracker, LaquesisConfig config) {
        this.database = database;
        this.ninjaEventTracker = ninjaEventTracker;
        this.config = config;
    }

    /**
     * Finds the first cached flag with the same name and channel and copies only its enabled
     * state, changing the cached object in place. A null argument, or no match, leaves the cache
     * unchanged.
     */
    private void setActiveFlag(Flag activeFlag) {
        if (activeFlag != null && activeFlagList != null) {
            for (Flag flag : activeFlagList) {
                if (flag != null && flag.getName().equals(activeFlag.getName())
                        && flag.getChannel() == activeFlag.getChannel()) {
                    flag.setEnabled(activeFlag.isEnabled());
                    break;
                }
            }
        }
    }

    private void setActiveFlagList(List<Flag> activeFlagList) {
        // The incoming list is copied, and null becomes an empty list, so the cache is never null
        // after this call.
        this.activeFlagList = new CopyOnWriteArrayList<>(activeFlagList == null ? new ArrayList<>() : activeFlagList);
    }

    /**
     * A test matches only when name, variation and channel all agree. Only the executed state is
     * copied, onto the first match.
     */
    private void setActiveTest(AbTest activeTest) {
        if (activeTest != null && activeTestList != null) {
            for (AbTest test : activeTestList) {
                if (test != null && test.getName().equals(activeTest.getName())
                        && test.getVariation().equals(activeTest.getVariation())
                        && test.getChannel() == activeTest.getChannel()) {
                    test.setExecuted(activeTest.isExecuted());
                    break;
                }
            }
        }
    }

    private void setActiveTestList(List<AbTest> activeTestList) {
        this.activeTestList = new CopyOnWriteArrayList<>(activeTestList == null ? new ArrayList<>() : activeTestList);
    }

    private void setBannedFlagList(List<Flag> bannedFlagList) {
        this.bannedFlagList = new CopyOnWriteArrayList<>(bannedFlagList == null ? new ArrayList<>() : bannedFlagList);
    }

    private void setSurveyIdList(List<SurveyId> surveyIdList) {
        this.surveyIdList = new CopyOnWriteArrayList<>(surveyIdList == null ? new ArrayList<>() : surveyIdList);
    }

    @Override
    public int deleteActiveFlagList(@NonNull List<Flag> list) throws Exception {
        // An empty list returns 0 without touching the database.
        if (list.isEmpty()) {
            return 0;
        }
        try {
            List<ActiveFlagEntity> activeFlagEntityList = ActiveFlagMapper.getInstance().toLocalEntityList(list);
            // The returned count comes from the database and can be lower than the list size when
            // some flags have no row.
            int affectedRowCount = database.activeFlagsDao().deleteFlagList(activeFlagEntityList);
            // Removal relies on Flag equality, so every cached flag equal to one in the list is
            // dropped.
            activeFlagList.removeAll(list);
            return affectedRowCount;
        } catch (Exception e) {
            ninjaEventTracker.trackError(Logger.getErrorString(e),
                                         "deleteActiveFlagList",
                                         "deleteActiveFlagListError");
            throw new Exception(e);
        }
    }

    @Override
    public int deleteActiveTestList(@NonNull List<AbTest> list) throws Exception {
        if (list.isEmpty()) {
            return 0;
        }
        try {
            List<ActiveAbTestEntity> activeTestEntityList = ActiveAbTestMapper.getInstance().toLocalEntityList(list);
            int result = database.activeTestsDao().deleteTestList(activeTestEntityList);
            activeTestList.removeAll(list);
            return result;
        } catch (Exception e) {
            ninjaEventTracker.trackError(Logger.getErrorString(e),
                                         "deleteActiveTestList",
                                         "deleteActiveTestListError");
            throw new Exception(e);
        }
    }

    @Override
    public void deleteAllActiveTests() {
        // Only the table is cleared. The cached list keeps its entries until the next fetch.
        database.activeTestsDao().deleteAllActiveTests();
    }

    @Override
    public void deleteAllFlags() throws Exception {
        // As with tests, the active flag cache is not cleared here.
        database.activeFlagsDao().deleteAllFlags();
    }

    @Override
    public int deleteBannedFlagList(@NonNull List<Flag> list) throws Exception {
        if (list.isEmpty()) {
            return 0;
        }
        try {
            List<BannedFlagEntity> localEntityList = BannedFlagMapper.getInstance().toLocalEntityList(list);
            int affectedRowCount = database.bannedFlagsDao().deleteFlagList(localEntityList);
            bannedFlagList.removeAll(list);
            return affectedRowCount;
        } catch (Exception e) {
            ninjaEventTracker.trackError(Logger.getErrorString(e),
                                         "deleteBannedFlagList",
                                         "deleteBannedFlagListError");
            throw new Exception(e);
        }
    }

    @Override
    public int deleteSurveyIdList(List<SurveyId> surveyIdList) throws Exception {
        if (surveyIdList.isEmpty()) {
            return 0;
        }
        try {
            List<SurveyIdEntity> surveyIdEntityList = SurveyIdMapper.getInstance().toLocalEntityList(surveyIdList);
            // Preference marks are removed before the rows are deleted, so they stay removed even
            // if the database delete throws.
            for (int i = 0; i < surveyIdEntityList.size(); i++) {
                PreferencesManager.removePresentedSurveyId(surveyIdEntityList.get(i).getId());
            }
            int affectedRowCount = database.surveyIdDao().deleteSurveyIdList(surveyIdEntityList);
            this.surveyIdList.removeAll(surveyIdList);
            return affectedRowCount;
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public List<Flag> fetchActiveFlagList() throws Exception {
        try {
            List<ActiveFlagEntity> activeFlagEntityList = database.activeFlagsDao().fetchFlagList();
            List<Flag> activeFlagList = ActiveFlagMapper.getInstance().toDomainEntityList(activeFlagEntityList);
            if (config != null && config.isDebug()) {
                List<Flag> debugFlags = config.getDebugFlagList();
                if (debugFlags != null) {
                    for (Flag debugFlag : debugFlags) {
                        // When several stored flags share the debug flag's name, all of them are
                        // removed and the debug flag goes where the last one was. For example, [a,
                        // X, A] with debug flag "a" becomes [X], and "a" is inserted at 1, giving
                        // [X, a]. With no match the debug flag is appended at the end. The mapped
                        // list must support remove and add.
                        int index = -1;
                        int cont = 0;
                        Iterator<Flag> flagIterator = activeFlagList.iterator();
                        while (flagIterator.hasNext()) {
                            if (flagIterator.next().getName().equalsIgnoreCase(debugFlag.getName())) {
                                // The index counts positions in the list after any earlier
                                // removal. For example, with [A, B, C] and debug flag "b", B is
                                // removed at 1 and "b" is inserted at 1, giving [A, b, C].
                                index = cont;
                                flagIterator.remove();
                            } else {
                                cont++;
                            }
                        }
                        if (index >= 0) {
                            activeFlagList.add(index, debugFlag);
                        } else {
                            activeFlagList.add(debugFlag);
                        }
                    }
                }
            }
            // The cache gets its own copy, so the returned list is a separate list, though both
            // hold the same Flag objects.
            setActiveFlagList(activeFlagList);
            return activeFlagList;
        } catch (Exception e) {
            ninjaEventTracker.trackError(Logger.getErrorString(e),
                                         "fetchActiveFlagList",
                                         "getActiveFlagListError");
            throw new Exception(e);
        }
    }

    @Override
    public List<AbTest> fetchActiveTestList() throws Exception {
        try {
            List<ActiveAbTestEntity> activeTestEntityList = database.activeTestsDao().fetchTestList();
            List<AbTest> activeTestList = ActiveAbTestMapper.getInstance().toDomainEntityList(activeTestEntityList);
            setActiveTestList(activeTestList);
            return activeTestList;
        } catch (Exception e) {
            ninjaEventTracker.trackError(Logger.getErrorString(e),
                                         "fetchActiveTestList",
                                         "getActiveTestListError");
            throw new Exception(e);
        }
    }

    @Override
    public List<Flag> fetchBannedFlagList() throws Exception {
        try {
            List<BannedFlagEntity> bannedFlagEntityList = database.bannedFlagsDao().fetchFlagList();
            List<Flag> bannedFlagList = BannedFlagMapper.getInstance().toDomainEntityList(bannedFlagEntityList);
            setBannedFlagList(bannedFlagList);
            return bannedFlagList;
        } catch (Exception e) {
            ninjaEventTracker.trackError(Logger.getErrorString(e),
                                         "fetchActiveFlagList",
                                         "getActiveFlagListError");
            throw new Exception(e);
        }
    }

    @Override
    public List<SurveyId> fetchSurveyIdList() throws Exception {
        try {
            List<SurveyIdEntity> surveyIdEntityList = database.surveyIdDao().fetchSurveyIdList();
            List<SurveyId> surveyIdList = SurveyIdMapper.getInstance().toDomainEntityList(surveyIdEntityList);
            // Drop surveys that were already presented
            Iterator<SurveyId> itr=surveyIdList.iterator();

            while(itr.hasNext()){
                if (PreferencesManager.isSurveyPresented(itr.next().getId())) {
                    itr.remove();
                }

            }
            // The cache and the result hold only ids not yet presented. Rows for presented ids
            // stay in the table.
            setSurveyIdList(surveyIdList);
            return surveyIdList;
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public AbTestDataConfig getAbTestDataConfig() {
        return PreferencesManager.getAbTestDataConfig();
    }

    @Override
    public Flag getActiveFlag(Flag flag) {
        Flag auxActiveFlag = null;
        if (activeFlagList != null) {
            for (Flag activeFlag : activeFlagList) {
                if (activeFlag != null && activeFlag.getName().equals(flag.getName())
                        && activeFlag.getChannel().equals(flag.getChannel())
                        && activeFlag.isEnabled() == flag.isEnabled()) {
                    auxActiveFlag = activeFlag;
                    break;
                }
            }
        }
        if (auxActiveFlag != null) {
            return auxActiveFlag;
        }
        return flag;
    }

    @Override
    public AbTest getActiveTest(@NonNull AbTest abTest) {
        if (activeTestList != null) {
            for (AbTest activeTest : activeTestList) {
                if (activeTest != null && activeTest.getName().equals(abTest.getName())
                        && activeTest.getVariation().equals(abTest.getVariation())
                        && activeTest.getChannel() == abTest.getChannel()) {
                    return activeTest;
                }
            }
        }
        return abTest;
    }

    @Override
    public List<AbTest> getActiveTestList() {
        Logger.d("Laquesis", "Active tests:");
        EntitiesUtil.dumpTestList(activeTestList);
        return activeTestList;
    }

    @Override
    public List<Flag> getBannedFlagList() {
        Logger.d("Laquesis", "Banned flags:");
        EntitiesUtil.dumpFlagList(bannedFlagList);
        return bannedFlagList;
    }

    @Override
    public List<Flag> getFlagList() {
        Logger.d("Laquesis", "Active flags:");
        EntitiesUtil.dumpFlagList(activeFlagList);

        return activeFlagList;
    }

    @Override
    public String getNinjaSession() {
        return PreferencesManager.getNinjaSession();
    }

    @Override
    public String getNinjaSessionLong() {
        return PreferencesManager.getNinjaSessionLong();
    }

    @Override
    public String getSession() {
        return PreferencesManager.getSession();
    }

    @Override
    public int insertActiveFlagList(@NonNull List<Flag> list) throws Exception {
        if (list.isEmpty()) {
            return 0;
        }
        try {
            List<ActiveFlagEntity> activeFlagEntityList = ActiveFlagMapper.getInstance().toLocalEntityList(list);
            long[] ids = database.activeFlagsDao().insertFlagList(activeFlagEntityList);
            // The cache is appended without checking for existing entries, so inserting a flag
            // that is already cached leaves two equal entries. The count is the number of row ids
            // the database returns.
            activeFlagList.addAll(list);
            Logger.i("Laquesis", "Inserting active flags...");
            EntitiesUtil.dumpFlagList(list);
            return ids.length;
        } catch (Exception e) {
            ninjaEventTracker.trackError(Logger.getErrorString(e),
                                         "insertActiveFlagList",
                                         "insertActiveFlagListError");
            throw new Exception(e);
        }
    }

    @Override
    public int insertActiveTestList(@NonNull List<AbTest> list) throws Exception {
        if (list.isEmpty()) {
            return 0;
        }
        try {
            List<ActiveAbTestEntity> activeTestEntityList = ActiveAbTestMapper.getInstance().toLocalEntityList(list);
            long[] ids = database.activeTestsDao().insertTestList(activeTestEntityList);
            // As with flags, tests are appended to the cache without a duplicate check.
            activeTestList.addAll(list);
            Logger.i("Laquesis", "Inserting active tests...");
            EntitiesUtil.dumpTestList(list);
            return ids.length;
        } catch (Exception e) {
            ninjaEventTracker.trackError(Logger.getErrorString(e),
                                         "insertActiveTestList",
                                         "insertActiveTestListError");
            throw new Exception(e);
        }
    }

    @Override
    public int insertBannedFlagList(@NonNull List<Flag> list) throws Exception {
        if (list.isEmpty()) {
            return 0;
        }
        try {
            List<BannedFlagEntity> bannedFlagEntityList = BannedFlagMapper.getInstance().toLocalEntityList(list);
            long[] ids = database.bannedFlagsDao().insertFlagList(bannedFlagEntityList);
            bannedFlagList.addAll(list);
            Logger.i("Laquesis", "Inserting BANNED flags...");
            EntitiesUtil.dumpFlagList(list);
            return ids.length;
        } catch (Exception e) {
            ninjaEventTracker.trackError(Logger.getErrorString(e),
                                         "insertBannedFlagList",
                                         "insertBannedFlagListError");
            throw new Exception(e);
        }
    }

    @Override
    public int insertSurveyIdList(List<SurveyId> surveyIdList) throws Exception {
        if (surveyIdList.isEmpty()) {
            return 0;
        }
        try {

            // Drop surveys that were already presented
            Iterator<SurveyId> itr=surveyIdList.iterator();

            // The filter removes entries from the caller's own list, so that list must be mutable
            // and the caller sees the filtered result. If every id was already presented, the
            // insert still runs with an empty list.
            while(itr.hasNext()){
                if (PreferencesManager.isSurveyPresented(itr.next().getId()))
                    itr.remove();

            }
            List<SurveyIdEntity> surveyIdEntityList = SurveyIdMapper.getInstance().toLocalEntityList(surveyIdList);
            long[] ids = database.surveyIdDao().insertSurveyIdList(surveyIdEntityList);
            // Only the ids that passed the filter reach the cache.
            this.surveyIdList.addAll(surveyIdList);
            Logger.i("Laquesis", "Inserting Survey Ids...");
            return ids.length;
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public boolean isFlagActive(@NonNull Flag flag) {
        // Matches by name only, ignoring channel. If any cached flag with that name is enabled,
        // the result is true. For example, cached [x on channel 1 disabled, x on channel 2
        // enabled] gives true for x.
        if (activeFlagList != null) {
            for (Flag activeFlag : activeFlagList) {
                if (activeFlag != null && activeFlag.getName().equals(flag.getName())
                        && activeFlag.isEnabled()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void saveAbTestDataConfig(@NonNull AbTestDataConfig abTestDataConfig) {
        PreferencesManager.saveAbTestDataConfig(abTestDataConfig);
    }

    @Override
    public void saveSession(String session) {
        PreferencesManager.saveSession(session);
    }

    @Override
    public void setNotExecuted() throws Exception {
        try {
            // Resets the table first, then clears the executed state on each cached test in place,
            // so test objects already handed out see false too.
            database.activeTestsDao().setNotExecuted();
            if (activeTestList != null) {
                for (AbTest test : activeTestList) {
                    if (test != null) {
                        test.setExecuted(false);
                    }
                }
            }
            Logger.i("Laquesis", "Setting all active tests to not executed...");
        } catch (Exception e) {
            ninjaEventTracker.trackError(Logger.getErrorString(e),
                                         "setNotExecuted",
                                         "setNotExecutedError");
            throw new Exception(e);
        }

    }

    @Override
    public void updateActiveFlag(Flag flag) throws Exception {
        try {
            // The database row is updated first, then only the enabled state is synced to the
            // cached flag with the same name and channel. If no cached flag matches, the cache is
            // left as it was.
            ActiveFlagEntity activeFlag = ActiveFlagMapper.getInstance().toLocalEntity(flag);
            database.activeFlagsDao().updateFlag(activeFlag);
            setActiveFlag(flag);
            Logger.i("Laquesis", "Updating active flag...");
            EntitiesUtil.dumpFlag(flag);
        } catch (Exception e) {
            ninjaEventTracker.trackError(Logger.getErrorString(e),
                                         "updateActiveTest",
                                         "updateActiveTestError");
            throw new Exception(e);
        }
    }

    @Override
    public void updateActiveTest(@NonNull AbTest abTest) throws Exception {
        try {
            // The row is written before the cache is synced. The cache copies only the executed
            // state, onto the test matching name, variation and channel.
            ActiveAbTestEntity activeTest = ActiveAbTestMapper.getInstance().toLocalEntity(abTest);
            database.activeTestsDao().updateTest(activeTest);
            setActiveTest(abTest);
            Logger.i("Laquesis", "Updating active test...");
            EntitiesUtil.dumpTest(abTest);
        } catch (Exception e) {
            ninjaEventTracker.trackError(Logger.getErrorString(e),
                                         "updateActiveTest",
                                         "updateActiveTestError");
            throw new Exception(e);
        }
    }

    @Override
    public List<SurveyId> getSurveyIdList() {
        // Returns the live cache, which holds only ids that passed the presented filter.
        return surveyIdList;
    }

    @VisibleForTesting
    public void setActiveFlags_Test(List<Flag> activeFlagList) {
        this.activeFlagList = activeFlagList;
    }
}
