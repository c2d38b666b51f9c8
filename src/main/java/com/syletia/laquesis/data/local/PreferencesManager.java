/*
 * Reads and writes app-wide settings in two private SharedPreferences files: one for A/B test data
 * (user id, session, cycle timings, app version, debug flags and tests) and one for survey state
 * (consent, shown and dismissed timestamps, per-survey marks). All state is static, and init must
 * run with a non-null context before use; the methods that check the initialized flag fall back to
 * fixed defaults until then. Debug flags and tests are stored as JSON, which Gson reads into the
 * nested Debug types and which are then copied into domain Flag and AbTest objects. Timestamps are
 * wall-clock milliseconds, and the survey checks compare their age in seconds against a window
 * taken from the survey config.
 */
package com.syletia.laquesis.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.AbTestDataConfig;
import com.syletia.laquesis.domain.entities.Channel;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.entities.SurveyData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Class responsible for managing the handling all the shared preferences access, shortly speaking makes the code more readable
 */
@SuppressWarnings({"PMD.FieldDeclarationsShouldBeAtStartOfClass", "PMD.BeanMembersShouldSerialize"})
@Instrumented
public class PreferencesManager {

    // File name for the A/B test data preferences; the constants below it up to
    // SEND_TEST_ASSIGNMENT_FOR_EMPTY_LIST are keys inside the two files.
    private static final String AB_TEST_DATA_PREFERENCES = "ab_test_data_preferences";
    private static final String SURVEY_DATA_PREFERENCES = "survey_data_preferences";
    private static final String USER_CONSENT_FOR_SURVEY = "consent_for_survey";
    private static final String SURVEY_PRESENTED = "survey_presented";
    private static final String NOTIFICATION_DISMISS = "notification_dismiss";
    private static final String LOGGED_IN_USER_ID = "user_id";
    private static final String CURRENT_APP_VERSION = "current_app_version";
    private static final String NEXT_BACKGROUND_CYCLE_UPDATE_KEY = "next_update_key";
    private static final String NEXT_FOREGROUND_CYCLE_UPDATE_KEY = "next_foreground_cycle_update_key";
    private static final String BANNED_FLAGS_EXPIRATION_IN_MINUTES_KEY = "banned_flags_expiration_in_minutes_key";
    private static final String LAST_BACKGROUND_CYCLE_UPDATE_KEY = "last_background_cycle_update_key";
    private static final String LAST_FOREGROUND_CYCLE_UPDATE_KEY = "last_foreground_cycle_update_key";
    private static final String SESSION_KEY = "session_key";
    private static final String DEBUG_ENABLED_KEY = "debug_enabled";
    private static final String DEBUG_FLAGS_KEY = "debug_flags";
    private static final String DEBUG_AB_TESTS_KEY = "debug_ab_tests";
    private static final String SEND_FLAG_ASSIGNMENT_FOR_EMPTY_LIST = "send_flag_assignment_for_empty_list";
    private static final String SEND_TEST_ASSIGNMENT_FOR_EMPTY_LIST = "send_test_assignment_for_empty_list";
    public static final String DEFAULT_TEST_VARIATION = "a";
    public static final Channel DEFAULT_TEST_CHANNEL = Channel.ANDROID;
    // 24 * 60 = 1440 minutes, so the background cycle defaults to once a day.
    public static final int DEFAULT_BACKGROUND_CYCLE_UPDATE_MINUTES = 24 * 60;
    public static final int DEFAULT_FOREGROUND_CYCLE_UPDATE_MINUTES = 20;
    public static final int DEFAULT_BANNED_FLAGS_EXPIRATION_IN_MINUTES = 5;
    public static final String SURVEY_ID = "survey_id";

    // Set once by init and shared by every method; they stay null until init succeeds.
    private static SharedPreferences abTestDataPreferences;
    private static SharedPreferences surveyDataPreferences;
    private static Gson gson;
    private static boolean initialized = false;

    public static void init(Context context) {
        // Runs only once: later calls, and any call with a null context, leave the existing state
        // untouched.
        if (!initialized && context != null) {
            abTestDataPreferences = context.getSharedPreferences(AB_TEST_DATA_PREFERENCES, Context.MODE_PRIVATE);
            surveyDataPreferences = context.getSharedPreferences(SURVEY_DATA_PREFERENCES,Context.MODE_PRIVATE);
            // Hands the context to the base-library preferences manager, whose session value
            // getNinjaSession and getNinjaSessionLong read later.
            com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager.setContext(context);
            gson = new Gson();
            initialized = true;
        }
    }

    //Method used to read the value for user consent for the survey
    public static boolean getUserConsentForSurveyNotification() {
        // Consent defaults to true both before init and when nothing has been saved yet.
        return initialized ? surveyDataPreferences.getBoolean(USER_CONSENT_FOR_SURVEY, true) : true;
    }

    //Method used to save the value for user consent for the survey
    public static void setUserConsentForSurveyNotification(boolean userConsent) {
        if (!initialized) { return; }
        SharedPreferences.Editor editor = surveyDataPreferences.edit();
        editor.putBoolean(USER_CONSENT_FOR_SURVEY, userConsent);
        editor.apply();
    }

    // The survey may be shown if nothing has been shown before, or if enough time has passed and
    // this survey id is unmarked; isForced overrides both checks.
    public static boolean isNextSurveyPresentable(SurveyData surveyData, boolean isForced) {
        boolean isPresentable;
        int timeAllowedInSeconds = surveyData.getConfig().getNextSurveyAllowedInSec();
        String surveyPresentedTime = surveyDataPreferences.getString(SURVEY_PRESENTED, null);
        if (surveyPresentedTime == null) {
            isPresentable = true;
        } else {
            // The timestamp is stored as a string, so it is parsed back to milliseconds here; a
            // stored value that is not a number would throw.
            long surveyPresentedTimeListed = Long.valueOf(surveyPresentedTime);
            long currentTimeInMillis = new Date().getTime();
            // Example: shown at 1,000,000 ms and now 1,600,000 ms gives 600 s, which passes a 300
            // s window but fails a 900 s one.
            long timeDifferenceInSec = (currentTimeInMillis - surveyPresentedTimeListed) / 1000;
            isPresentable = timeDifferenceInSec >= timeAllowedInSeconds && !PreferencesManager.isSurveyPresented(surveyData.getId());
        }
        isPresentable = isForced || isPresentable;
        return isPresentable;
    }

    // Uses the same seconds window from the survey config as isNextSurveyPresentable, measured
    // from the last dismissal, with no per-survey check.
    public static boolean isDismissedNotificationPresentable(SurveyData surveyData) {
        boolean isPresentable;
        int timeAllowedInSeconds = surveyData.getConfig().getNextSurveyAllowedInSec();
        String surveyCancelTime = surveyDataPreferences.getString(NOTIFICATION_DISMISS,null);
        if(surveyCancelTime == null) {
            isPresentable = true;
        } else {
            long surveyCancelTimeListed = Long.valueOf(surveyCancelTime);
            long currentTimeInMillis = new Date().getTime();
            long timeDifferenceInSec = (currentTimeInMillis - surveyCancelTimeListed) / 1000;
            isPresentable = timeDifferenceInSec >= timeAllowedInSeconds;
        }
        return isPresentable;
    }

    public static void setLoggedInUserId(String userId) {
        SharedPreferences.Editor editor = abTestDataPreferences.edit();
        // Stored lower-cased, so "User1" and "user1" read back as the same id.
        editor.putString(LOGGED_IN_USER_ID, userId.toLowerCase());//stored in lower-case
        editor.apply();
    }

    public static String getLoggedInUserId() {
        return abTestDataPreferences.getString(LOGGED_IN_USER_ID, null);
    }

    public static void removeLoggedInUserId() {
        SharedPreferences.Editor editor = abTestDataPreferences.edit();
        editor.remove(LOGGED_IN_USER_ID);
        editor.apply();
    }

    public static void saveSession(String session) {
        if (!initialized) { return; }
        SharedPreferences.Editor editor = abTestDataPreferences.edit();
        editor.putString(SESSION_KEY, session);
        editor.apply();
    }

    public static String getSession() {
        return initialized ? abTestDataPreferences.getString(SESSION_KEY, "") : "";
    }

    public static boolean isUserLoggedIn() {
        // Treats any stored id, even an empty string, as logged in.
        return getLoggedInUserId() != null;
    }

    public static String getNinjaSession() {
        if (!initialized) { return ""; }
        String session = com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager.getSessionValue();
        String sessionId = "";

        if (session != null && !session.equals("")) {
            try {
                // Takes the third dash-separated part, for example "a-b-c" gives "c"; with fewer
                // than three parts the caught exception leaves the result empty.
                sessionId = session.split("-")[2];
            } catch(ArrayIndexOutOfBoundsException e) {
                //do nothing
            }
        }

        return sessionId;
    }

    public static String getNinjaSessionLong() {
        if (!initialized) { return ""; }
        String session = com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager.getSessionValue();
        String sessionId = "";

        if (session != null && !session.equals("")) {
            try {
                // Takes the first dash-separated part; a value made only of dashes splits into an
                // empty array, and the caught exception then leaves the result empty.
                sessionId = session.split("-")[0];
            } catch(ArrayIndexOutOfBoundsException e) {
                //do nothing
            }
        }

        return sessionId;
    }

    public static AbTestDataConfig getAbTestDataConfig() {
        if (!initialized) {
            return new AbTestDataConfig(DEFAULT_BACKGROUND_CYCLE_UPDATE_MINUTES, DEFAULT_FOREGROUND_CYCLE_UPDATE_MINUTES, DEFAULT_BANNED_FLAGS_EXPIRATION_IN_MINUTES);
        }
        int nextUpdate = abTestDataPreferences.getInt(NEXT_BACKGROUND_CYCLE_UPDATE_KEY, DEFAULT_BACKGROUND_CYCLE_UPDATE_MINUTES);
        int nextForegroundUpdate = abTestDataPreferences.getInt(NEXT_FOREGROUND_CYCLE_UPDATE_KEY, DEFAULT_FOREGROUND_CYCLE_UPDATE_MINUTES);
        int expireBannedFlagsInMinutes = abTestDataPreferences.getInt(BANNED_FLAGS_EXPIRATION_IN_MINUTES_KEY, DEFAULT_BANNED_FLAGS_EXPIRATION_IN_MINUTES);

        // If any one stored value is zero or negative, all three fall back to the defaults (1440,
        // 20, 5), not just the bad one.
        if (nextUpdate <= 0 || nextForegroundUpdate <= 0 || expireBannedFlagsInMinutes <= 0) {
            return new AbTestDataConfig(DEFAULT_BACKGROUND_CYCLE_UPDATE_MINUTES, DEFAULT_FOREGROUND_CYCLE_UPDATE_MINUTES, DEFAULT_BANNED_FLAGS_EXPIRATION_IN_MINUTES);
        }

        return new AbTestDataConfig(nextUpdate, nextForegroundUpdate, expireBannedFlagsInMinutes);
    }

    public static void saveAbTestDataConfig(AbTestDataConfig abTestDataConfig) {
        if (!initialized) { return; }
        SharedPreferences.Editor editor = abTestDataPreferences.edit();
        editor.putInt(NEXT_BACKGROUND_CYCLE_UPDATE_KEY, abTestDataConfig.getNextUpdateInMinutes());
        editor.putInt(NEXT_FOREGROUND_CYCLE_UPDATE_KEY, abTestDataConfig.getNextForegroundUpdateInMinutes());
        editor.putInt(BANNED_FLAGS_EXPIRATION_IN_MINUTES_KEY, abTestDataConfig.getExpireBannedFlagsInMinutes());
        editor.apply();
    }

    public static void setLastBackgroundCycleUpdate() {
        if (!initialized) { return; }
        SharedPreferences.Editor editor = abTestDataPreferences.edit();
        // Stores the current wall-clock time; the getter returns 0 when it has never been set,
        // which callers can treat as very old.
        editor.putLong(LAST_BACKGROUND_CYCLE_UPDATE_KEY, System.currentTimeMillis());
        editor.apply();
    }

    public static long getLastBackgroundCycleUpdate() {
        return initialized ? abTestDataPreferences.getLong(LAST_BACKGROUND_CYCLE_UPDATE_KEY, 0) : 0;
    }

    public static void setLastForegroundCycleUpdate() {
        if (!initialized) { return; }
        SharedPreferences.Editor editor = abTestDataPreferences.edit();
        editor.putLong(LAST_FOREGROUND_CYCLE_UPDATE_KEY, System.currentTimeMillis());
        editor.apply();
    }

    public static long getLastForegroundCycleUpdate() {
        return initialized ? abTestDataPreferences.getLong(LAST_FOREGROUND_CYCLE_UPDATE_KEY, 0) : 0;
    }

    public static void setCurrentAppVersion(String currentAppVersion) {
        if (!initialized) { return; }
        SharedPreferences.Editor editor = abTestDataPreferences.edit();
        editor.putString(CURRENT_APP_VERSION, currentAppVersion);
        editor.apply();
    }

    public static String getCurrentAppVersion() {
        return initialized ? abTestDataPreferences.getString(CURRENT_APP_VERSION, null) : null;
    }

    public static boolean hasAppVersionChanged(String newAppVersion) {
        String savedAppVersion = getCurrentAppVersion();
        // Also true before init or on first run, since the saved version is then null.
        return savedAppVersion == null || !savedAppVersion.equals(newAppVersion);
    }

    public static boolean isDevPanelEnabled() {
        return initialized ? abTestDataPreferences.getBoolean(DEBUG_ENABLED_KEY, false) : false;
    }

    public static List<Flag> loadDebugFlags() {
        // Returns null before init but an empty list when nothing is saved or parsing fails, so
        // callers must handle both.
        if (!initialized) { return null; }
        ArrayList<Flag> flags = new ArrayList<>();
        try {
            String savedFlags = abTestDataPreferences.getString(DEBUG_FLAGS_KEY, null);
            if (savedFlags != null) {
                // Expects a JSON array of objects with keys "n" and "e", as mapped by DebugFlag.
                Type type = new TypeToken<ArrayList<DebugFlag>>(){}.getType();
                List<DebugFlag> debugFlags = gson.fromJson(savedFlags, type);
                // If the stored JSON is the literal null, debugFlags is null and the resulting
                // exception is caught, giving an empty list.
                for (DebugFlag debugFlag : debugFlags) {
                    Flag flag = new Flag(debugFlag.name, debugFlag.enabled);
                    flags.add(flag);
                }
            }
        } catch (Exception e) {}
        return flags;
    }

    public static Flag flagForName(String flagName) {
        List<Flag> flags = loadDebugFlags();
        // Defaults to disabled when the name is not in the debug list; with duplicate names the
        // first match wins because of the break.
        Flag flag = new Flag(flagName, false);
        if (flags == null) {
            return null;
        } else {
            for (Flag debugFlag : flags) {
                if (debugFlag.getName().equals(flagName)) {
                    flag.setEnabled(debugFlag.isEnabled());
                    break;
                }
            }
        }

        // With the dev panel off, every flag comes back enabled whatever the debug list says; the
        // debug values only count when the panel is on.
        if (!PreferencesManager.isDevPanelEnabled()) {
            flag.setEnabled(true);
        }
        return flag;
    }

    public static boolean getSendFlagAssignmentForEmptyList() {
        int flagQty = abTestDataPreferences.getInt(SEND_FLAG_ASSIGNMENT_FOR_EMPTY_LIST, -1);
        // True only when the stored count is exactly 0; a missing key reads as -1 and gives false.
        return flagQty == 0 ? true : false;
    }

    public static void sendFlagAssignmentForEmptyList(int forcedCycles) {
        SharedPreferences.Editor editor = abTestDataPreferences.edit();
        // With 0 the stored value alternates: missing or 1 is written as 0 (getter true), and 0 is
        // written as 1 (getter false). Any other argument removes the key, so the getter turns
        // false.
        if (forcedCycles == 0) {
            editor.putInt(SEND_FLAG_ASSIGNMENT_FOR_EMPTY_LIST, getSendFlagAssignmentForEmptyList() ? forcedCycles + 1 : forcedCycles);
        } else {
            editor.remove(SEND_FLAG_ASSIGNMENT_FOR_EMPTY_LIST);
        }
        editor.apply();
    }

    public static boolean getSendTestAssignmentForEmptyList() {
        int flagQty = abTestDataPreferences.getInt(SEND_TEST_ASSIGNMENT_FOR_EMPTY_LIST, -1);
        return flagQty == 0 ? true : false;
    }

    public static void sendTestAssignmentForEmptyList(int forcedCycles) {
        SharedPreferences.Editor editor = abTestDataPreferences.edit();
        // Same alternating 0/1 pattern as sendFlagAssignmentForEmptyList, but for the test
        // assignment key.
        if (forcedCycles == 0) {
            editor.putInt(SEND_TEST_ASSIGNMENT_FOR_EMPTY_LIST, getSendTestAssignmentForEmptyList() ? forcedCycles + 1 : forcedCycles);
        } else {
            editor.remove(SEND_TEST_ASSIGNMENT_FOR_EMPTY_LIST);
        }
        editor.apply();
    }

    public static List<AbTest> loadDebugAbTests() {
        if (!initialized) { return null; }
        List<DebugAbTest> savedAbTests = null;
        String savedTests = abTestDataPreferences.getString(DEBUG_AB_TESTS_KEY, null);
        if (savedTests != null) {
            // Expects a JSON array of objects with keys "n" and "v", as mapped by DebugAbTest; a
            // parse failure leaves savedAbTests null and the result empty.
            Type type = new TypeToken<ArrayList<DebugAbTest>>(){}.getType();
            try {
                savedAbTests = gson.fromJson(savedTests, type);
            } catch (Exception e) {}
        }

        ArrayList<AbTest> abTests = new ArrayList<>();
        if (savedAbTests != null) {
            for (DebugAbTest debugAbTest : savedAbTests) {
                AbTest abTest = new AbTest(debugAbTest.name, debugAbTest.variation);
                abTests.add(abTest);
            }
        }

        return abTests;
    }

    public static void surveyPresented(String surveyId) {
        SharedPreferences.Editor editor = surveyDataPreferences.edit();

        // One shared timestamp for all surveys, so showing any survey restarts the window checked
        // by isNextSurveyPresentable.
        editor.putString(SURVEY_PRESENTED, String.valueOf(new Date().getTime()));
        // The survey id itself is used as a boolean key in the survey preferences file, next to
        // the fixed keys.
        editor.putBoolean(surveyId, true);
        editor.apply();
    }

    public static void dismissNotification(){
        SharedPreferences.Editor editor = surveyDataPreferences.edit();
        editor.putString(NOTIFICATION_DISMISS, String.valueOf(new Date().getTime()));
        editor.apply();
    }

    public static Boolean isSurveyPresented(String surveyId) {

        // Returns false for an id that was never marked or whose mark was removed.
        return surveyDataPreferences.getBoolean(surveyId, false);
    }

    public static void removePresentedSurveyId(String surveyId) {
        // Null ids are ignored; only the per-survey mark is removed, and the shared shown
        // timestamp stays.
        if (surveyId != null) {
            SharedPreferences.Editor editor = surveyDataPreferences.edit();

            editor.remove(surveyId);
            editor.apply();
        }
    }

    // Gson shape of one saved debug flag; the short serialized names must match the stored JSON
    // keys.
    public static class DebugFlag {
        @SerializedName("n") public String name;
        @SerializedName("e") public boolean enabled;

        public DebugFlag(String name, boolean enabled) {
            this.name = name;
            this.enabled = enabled;
        }
    }

    // Gson shape of one saved debug A/B test, read by loadDebugAbTests and turned into AbTest with
    // name and variation.
    public static class DebugAbTest {
        @SerializedName("n") public String name;
        @SerializedName("v") public String variation;

        public DebugAbTest(String name, String variation) {
            this.name = name;
            this.variation = variation;
        }
    }
}
