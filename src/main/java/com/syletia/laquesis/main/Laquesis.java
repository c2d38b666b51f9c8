/*
 * Laquesis is a process-wide facade over injected use cases for A/B test variants, feature flags
 * and surveys, plus the scheduling that keeps their definitions in sync with a server. init
 * validates its inputs and builds a single static instance, loads stored definitions, and then
 * starts a network fetch; the first outcome of either marks the instance ready and fires the
 * one-shot ready listener. App foreground and background callbacks swap the alarms that trigger
 * later fetches, and they refetch when the last cycle is older than the configured interval.
 * Tracked events go through showSurvey, which finds a survey by trigger name and checks its
 * presentability and conditions before posting a local notification. The notification's actions
 * come back through NotificationListener, which either opens the survey activity or records a
 * dismissal.
 */
package com.syletia.laquesis.main;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.syletia.laquesis.R;
import com.syletia.laquesis.common.AbstractAppStateListener;
import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.data.eventTracking.EventTracker;
import com.syletia.laquesis.data.eventTracking.NinjaEventTracker;
import com.syletia.laquesis.data.listener.NinjaEventListener;
import com.syletia.laquesis.data.local.PreferencesManager;
import com.syletia.laquesis.data.repository.NinjaEmptySessionLongException;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.AbTestData;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.entities.LaquesisConfig;
import com.syletia.laquesis.domain.entities.SurveyData;
import com.syletia.laquesis.domain.entities.SurveyEvent;
import com.syletia.laquesis.domain.entities.SurveyId;
import com.syletia.laquesis.domain.entities.Triggers;
import com.syletia.laquesis.domain.useCases.definitions.FetchDefinitionsUseCase;
import com.syletia.laquesis.domain.useCases.definitions.FetchNewDefinitionsUseCase;
import com.syletia.laquesis.domain.useCases.flags.FetchActiveFlagListUseCase;
import com.syletia.laquesis.domain.useCases.flags.FetchBannedFlagListUseCase;
import com.syletia.laquesis.domain.useCases.flags.InsertBannedFlagListUseCase;
import com.syletia.laquesis.domain.useCases.flags.IsFlagEnabledUseCase;
import com.syletia.laquesis.domain.useCases.flags.UpdateFlagUseCase;
import com.syletia.laquesis.domain.useCases.surveys.DefinitionsDeepLinkUseCase;
import com.syletia.laquesis.domain.useCases.surveys.SurveyByIdUseCase;
import com.syletia.laquesis.domain.useCases.surveys.SurveyByTriggerNameUseCase;
import com.syletia.laquesis.domain.useCases.surveys.SurveyDataUseCase;
import com.syletia.laquesis.domain.useCases.surveys.SurveyIdUseCase;
import com.syletia.laquesis.domain.useCases.tests.FetchActiveTestListUseCase;
import com.syletia.laquesis.domain.useCases.tests.IsVariationEnabledUseCase;
import com.syletia.laquesis.domain.useCases.tests.UpdateActiveTestListUseCase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Receives app state changes through the AbstractAppStateListener overrides below and tracked
 * events through NinjaEventListener; the constructor registers it with the Application so those
 * callbacks reach the single instance.
 */
public class Laquesis extends AbstractAppStateListener implements NinjaEventListener {

    /**
     * Boolean extra on the action-button intents: true for the accept button, false for the
     * decline button.
     */
    private static final String NOTIFICATION_ACTION = "NOTIFICATION_ACTION";
    /**
     * Extra set only on the notification's delete intent, which fires when the user swipes or
     * clears the notification; its value is always true.
     */
    private static final String NOTIFICATION_ACTION_SWIPE = "NOTIFICATION_ACTION_SWIPE";
    /**
     * Retry delay used instead of the normal update interval when a fetch fails with
     * NinjaEmptySessionLongException.
     */
    private static final int UPDATE_ALARM_SECONDS_ON_EMPTY_SL = 10;

    /**
     * Set to true by showScanner and back to false when a survey activity starts; while it is
     * true, trackSurvey sends nothing, so surveys previewed through the scanner leave no events.
     */
    private boolean surveyPreviewWithQR = false;
    /**
     * Passed to PreferencesManager.isNextSurveyPresentable. It is set to true before the checks in
     * fetchSurveyForId and startSurveyForId, and to false when the user accepts a notification.
     */
    private boolean showAllSurveys = false;
    private int toastLength = Toast.LENGTH_SHORT;
    /**
     * Starts as the Application passed to init, but setContext may replace it with any non-null
     * context. It is used for notifications, alarms, broadcasts and starting activities.
     */
    private Context context;
    private LaquesisConfig config;
    private OnReadyListener onReadyListener;
    /**
     * Flips from false to true once, inside ready(), and nothing in this class sets it back to
     * false.
     */
    private boolean isReady;
    /**
     * Keeps a second survey notification from being posted while one is showing;
     * createNotification sets it and NotificationListener clears it on any action.
     */
    private boolean notificationShown = false;
    private FetchDefinitionsUseCase fetchDefinitionsUseCase;
    private FetchNewDefinitionsUseCase fetchNewDefinitionsUseCase;
    private UpdateActiveTestListUseCase updateActiveTestListUseCase;
    private UpdateFlagUseCase updateFlagUseCase;
    private FetchActiveTestListUseCase fetchActiveTestListUseCase;
    private FetchActiveFlagListUseCase fetchActiveFlagListUseCase;
    private IsVariationEnabledUseCase isVariationEnabledUseCase;
    private IsFlagEnabledUseCase isFlagEnabledUseCase;
    private InsertBannedFlagListUseCase insertBannedFlagListUseCase;
    private FetchBannedFlagListUseCase fetchBannedFlagListUseCase;
    private DefinitionsDeepLinkUseCase definitionsDeepLinkUseCase;
    private SurveyByTriggerNameUseCase surveyByTriggerNameUseCase;
    private SurveyDataUseCase surveyDataUseCase;
    private SurveyByIdUseCase surveyByIdUseCase;
    private SurveyIdUseCase surveyIdUseCase;
    private EventTracker ninjaEventTracker;
    /**
     * The single shared instance, created only by the private init overload. Nothing in this class
     * sets it back to null.
     */
    @VisibleForTesting
    public static Laquesis instance = null;
    /**
     * Copied from the config on every public init call; verifyAndFetchNewDefinitions clears it
     * once it has started a fetch, so the forced update happens only once.
     */
    private static boolean shouldForceDefinitionsUpdateOnInit;

    // Do not use this method to get a variation. Use getVariant() instead
    @Deprecated
    public static void runExperiment(String experimentName, Experiment experiment) {
        // Nothing is called when Laquesis is not initialized, the name is null or empty, or the
        // experiment is null.
        if (isInitialized() && !TextUtils.isEmpty(experimentName) && experiment != null) {
            experiment.variation(new Variation(experimentName, instance.isVariationEnabledUseCase));
        }
    }

    // Handles the accept, decline and swipe actions of the survey notification
    public static class NotificationListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver assumes the intent has extras and a SurveyData parcelable, because
            // createNotification always adds both.
            Object o = intent.getExtras().get(NOTIFICATION_ACTION);
            SurveyData surveyData = intent.getExtras().getParcelable("SurveyData");

            // When NOTIFICATION_ACTION is present an action button was tapped, and its Boolean
            // value picks accept or decline. When it is absent, the swipe extra is checked below.
            if (o != null) {
                if ((Boolean) o) {
                    // Accepting resets showAllSurveys to false, so the presentability check in
                    // startSurveyActivity runs with false rather than the true used when the
                    // notification was scheduled.
                    setShowAllSurveys(false);
                    startSurveyActivity(surveyData);
                } else {
                    // Declining sends a PUSH_DIMISS_SURVEY event, which carries survey_id only
                    // when the survey has an id, and records the dismissal in preferences.
                    HashMap<String, Object> surveyParams = new HashMap<>();
                    if (surveyData.getId() != null) {
                        surveyParams.put("survey_id", surveyData.getId());
                    }
                    Laquesis.trackSurvey(SurveyEvent.PUSH_DIMISS_SURVEY, surveyParams);
                    PreferencesManager.dismissNotification();
                }
            } else {
                // The swipe path does the same tracking and dismissal as the decline button.
                o = intent.getExtras().get(NOTIFICATION_ACTION_SWIPE);
                if (o != null) {
                    if ((Boolean) o) {
                        HashMap<String, Object> surveyParams = new HashMap<>();
                        if (surveyData.getId() != null) {
                            surveyParams.put("survey_id", surveyData.getId());
                        }
                        Laquesis.trackSurvey(SurveyEvent.PUSH_DIMISS_SURVEY, surveyParams);
                        PreferencesManager.dismissNotification();
                    }
                }
            }

            // Cleared on every branch so that a later trigger can post a new notification. This
            // relies on the static instance existing when the broadcast arrives.
            instance.notificationShown = false;

            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification is built with setAutoCancel(false), so tapping an action does not
            // remove it. It is cancelled here using the same ID that createNotification posts
            // with.
            manager.cancel(LOCAL_PUSH_NOTIFICATION_ID);
        }
    }


    /**
     * Laquesis initialization
     * If Laquesis is already initialized, the given config is applied to the existing instance.
     *
     * This method will do two things:
     * <ol>
     *     <li>It will load the tests definition saved in the local storage.</li>
     *     <li>It will request new tests definition to the server
     *         (see the method {@link #fetchNewDefinitions(AlarmType, Callback)}).</li>
     * </ol>
     *
     * @param context    Must be the Application instance.
     * @param config     The Laquesis configuration
     */
    public static void init(Context context, LaquesisConfig config) {
        // The tracker is created before validation so that bad input can be reported even when no
        // instance exists yet.
        EventTracker ninjaEventTracker = new NinjaEventTracker();
        if (context == null) {
            String message = "Context is null";
            Logger.e(message);
            ninjaEventTracker.trackError(message, "init", "contextIsNull");
            return;
        }
        // Requires the Application, because the constructor registers the app state listener only
        // when the context is an Application.
        if (!(context instanceof Application)) {
            String message = "Context isn't instance of Application";
            Logger.e(message);
            ninjaEventTracker.trackError(message, "init", "contextIsNotInstanceOfApplication");
            return;
        }
        if (config == null) {
            String message = "Config is null";
            Logger.e(message);
            ninjaEventTracker.trackError(message, "init", "configIsNull");
            return;
        }

        // Logging and the force-update flag are updated on every call, including repeat calls that
        // only patch the config.
        Logger.debug = config.shouldLog();
        shouldForceDefinitionsUpdateOnInit = config.shouldForceUpdate();
        // The first call builds the instance from a LaquesisInjection made from this config. Later
        // calls merge the new config into the existing one through LaquesisConfig.apply.
        if (instance == null) {
            init(context, new LaquesisInjection(context, config));
            Logger.i("Laquesis", "Laquesis initialized");
        } else { // If already initialized, patch the config
            instance.applyConfig(config);
        }

        // After either branch the instance exists, so the stored app version always comes from the
        // merged config.
        PreferencesManager.setCurrentAppVersion(instance.config.getAppVersion());

        // Stored definitions are loaded before the network fetch is started. Either the local load
        // failing or the fetch finishing, in success or error, calls ready().
        fetchDefinitionsFromLocalStorage();
        fetchNewDefinitions(AlarmType.FOREGROUND, null);
    }

    /**
     * Takes every use case, the tracker and the config from the Injection once. The static facade
     * methods then reach these fields through the instance.
     */
    private Laquesis(Context context, Injection injection, EventTracker ninjaEventTracker) {
        this.context = context;
        fetchNewDefinitionsUseCase = injection.provideNewDefinitionsUseCase();
        fetchDefinitionsUseCase = injection.provideFetchDefinitionsUseCase();
        fetchActiveTestListUseCase = injection.provideFetchActiveTestListUseCase();
        updateActiveTestListUseCase = injection.provideUpdateActiveTestListUseCase();
        isVariationEnabledUseCase = injection.provideIsVariationEnabledUseCase();
        fetchActiveFlagListUseCase = injection.provideFetchActiveFlagListUseCase();
        isFlagEnabledUseCase = injection.provideIsFlagEnabledUseCase();
        insertBannedFlagListUseCase = injection.provideInsertBannedFlagListUseCase();
        fetchBannedFlagListUseCase = injection.provideFetchBannedFlagListUseCase();
        definitionsDeepLinkUseCase = injection.provideDefinitionsDeepLinkUseCase();
        surveyByTriggerNameUseCase = injection.provideSurveyByTriggerNameUseCase();
        surveyByIdUseCase = injection.provideSurveyByIdUseCase();
        updateFlagUseCase = injection.provideUpdateFlagUseCase();
        surveyDataUseCase = injection.provideSurveyDataUseCase();
        surveyIdUseCase = injection.provideSurveyIdUseCase();
        this.ninjaEventTracker = ninjaEventTracker;
        config = injection.provideConfig();

        if (context instanceof Application) {
            register((Application)context);
        }
    }

    /**
     * ready() calls the listener at most once and only while isReady is false. A listener set
     * after Laquesis is already ready is never called by this class, so callers should check
     * isReady() first.
     */
    public static void setOnReadyListener(OnReadyListener onReadyListener) {
        if (!isInitialized()) {
            return;
        }

        instance.onReadyListener = onReadyListener;
    }

    /**
     * Hands the list to the use case with no callback, so the caller gets no result or error.
     */
    public static void updateActiveTestList(List<AbTest> updatedTestList) {
        if (!isInitialized()) {
            return;
        }

        instance.updateActiveTestListUseCase.execute(new UpdateActiveTestListUseCase.RequestValues(updatedTestList), null);
    }

    public static void setContext(Context context) {
        if (!isInitialized() || context == null) {
            return;
        }
        instance.context = context;
    }

    /**
     * Only the first call creates the instance, and provideNinja supplies the tracker that the
     * instance uses afterwards.
     */
    private static void init(final Context context, final Injection injection) {
        if (instance == null) {
            instance = new Laquesis(context, injection, injection.provideNinja());
        }
    }

    /**
     * Logs an error every time it returns false, which is why isReady() tests the instance
     * directly instead of calling it.
     */
    public static boolean isInitialized() {
        boolean isInitialized = instance != null;
        if (!isInitialized) {
            Logger.e("Laquesis not initialized");
        }
        return isInitialized;
    }

    /**
     * Returns false, without logging, when there is no instance.
     */
    public static boolean isReady() {
        return instance == null ? false : instance.isReady;
    }

    /**
     * Compares the id exactly, with no case or whitespace normalization, against the active survey
     * ids. Both an empty id and an empty list give false.
     */
    public static boolean isSurveyAvailable(String surveyId) {
        if (!isInitialized()) {
            Logger.e("Laquesis is not initialized");
            return false;
        }
        if (surveyId.equals("") || surveyId.isEmpty()) {
            return false;
        }
        List<SurveyId> surveyIds = getActiveSurveyIdList();
        for (SurveyId id : surveyIds) {
            if (id.getId().equals(surveyId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers activity lifecycle callbacks that apply definition deep links; when the callbacks
     * fire their listener, the foreground cycle time is recorded and the foreground alarm is
     * rescheduled. Each call registers a new callbacks object.
     */
    public static void trackOverrideDefinitionDeepLinks() {
        Context context = instance.context.getApplicationContext();
        if (context instanceof Application) {
            Application application = (Application)context;
            LaquesisActivityCallbacks activityCallbacks = new LaquesisActivityCallbacks(instance.definitionsDeepLinkUseCase);
            activityCallbacks.setListener(() -> setAlarmAndUpdateLastCycleTime(AlarmType.FOREGROUND));
            application.registerActivityLifecycleCallbacks(activityCallbacks);
        } else {
            Logger.e("Laquesis", "Cannot get application instance, activity callbacks will not work");
        }
    }

    /**
     * When not initialized, this returns a new empty list instead of null; otherwise the use case
     * runs synchronously with no request values.
     */
    public static List<Flag> getActiveFlagList() {
        if (!isInitialized()) {
            return new ArrayList<>();
        }
        return instance.fetchActiveFlagListUseCase.execute(null).getActiveFlagList();
    }

    public static List<AbTest> getActiveTestList() {
        if (!isInitialized()) {
            return new ArrayList<>();
        }
        return instance.fetchActiveTestListUseCase.execute(null).getActiveTestList();
    }

    private static List<SurveyId> getActiveSurveyIdList() {
        if (!isInitialized()) {
            return new ArrayList<>();
        }
        return instance.surveyIdUseCase.execute(null).getActiveSurveyIds();
    }

    @VisibleForTesting
    public static List<Flag> getBannedFlagList() {
        if (!isInitialized()) {
            return new ArrayList<>();
        }
        return instance.fetchBannedFlagListUseCase.execute(null).getBannedFlagList();
    }

    /**
     * Stores the banned flags through the use case with no callback.
     */
    public static void insertBannedFlagList(List<Flag> flagList) {
        if (!isInitialized()) {
            return;
        }
        InsertBannedFlagListUseCase.RequestValues requestValues = new InsertBannedFlagListUseCase.RequestValues(flagList);
        instance.insertBannedFlagListUseCase.execute(requestValues, null);
    }

    public static boolean isFlagEnabled(String flagName) {
        if (!isInitialized()) {
            return false;
        }

        // Normalizes the name before lookup, so " Dark_Mode " is checked as "dark_mode".
        Flag flag = new Flag(flagName.toLowerCase().trim());
        IsFlagEnabledUseCase.RequestValues requestValues = new IsFlagEnabledUseCase.RequestValues(flag);
        return instance.isFlagEnabledUseCase.execute(requestValues).isEnabled();
    }

    /**
     * Returns the variation of the first active test whose name matches and whose variation the
     * use case reports as active. It returns null when Laquesis is not initialized, the name is
     * blank, or no test matches.
     */
    public static String getVariant(String testName) {
        if (!isInitialized() || TextUtils.isEmpty(testName)) {
            return null;
        }
        // For example, " Checkout " becomes "checkout". It then matches only a stored test whose
        // name is exactly "checkout", so stored names must already be lowercase and trimmed to be
        // found.
        testName = testName.toLowerCase().trim();
        List<AbTest> activeTests = getActiveTestList();
        for (AbTest abTest : activeTests) {
            if (abTest.getName().equals(testName)) {
                IsVariationEnabledUseCase.RequestValues requestValues = new IsVariationEnabledUseCase.RequestValues(testName, abTest.getVariation());
                if (instance.isVariationEnabledUseCase.execute(requestValues).isActive()) {
                    return abTest.getVariation();
                }
            }
        }
        return null;
    }

    public static void setUserId(String userId) {
        if (!isInitialized()) {
            return;
        }
        // A null id is ignored rather than clearing the stored id; use logOut to remove it.
        if (userId != null) {
            PreferencesManager.setLoggedInUserId(userId);
        }
    }

    public static void logOut() {
        if (!isInitialized()) {
            return;
        }
        PreferencesManager.removeLoggedInUserId();
    }

    private static void fetchDefinitionsFromLocalStorage() {
        if (!isInitialized()) {
            return;
        }
        // Success needs no action here. On failure the error is tracked and ready() runs, so
        // waiting clients are released without waiting for the network fetch.
        instance.fetchDefinitionsUseCase.execute(null, new Callback<FetchDefinitionsUseCase.ResponseValue>() {
            @Override
            public void onSuccess(FetchDefinitionsUseCase.ResponseValue response) {
                // No op
            }

            @Override
            public void onError(Exception e) {
                Logger.e(e.getMessage());
                instance.ninjaEventTracker.trackError(Logger.getErrorString(e), "fetchDefinitions", "fetchDefinitionsError");
                ready();
            }
        });
    }

    @VisibleForTesting
    public static void fetchNewDefinitions(final AlarmType alarmType, final Callback<AbTestData> testDataCallback) {
        if (!isInitialized()) {
            return;
        }
        instance.fetchNewDefinitionsUseCase.execute(null, new Callback<FetchNewDefinitionsUseCase.ResponseValue>() {
            @Override
            public void onSuccess(FetchNewDefinitionsUseCase.ResponseValue responseValue) {
                ready();
                setAlarmAndUpdateLastCycleTime(alarmType);
                if (testDataCallback != null) {
                    testDataCallback.onSuccess(responseValue.getAbTestData());
                }
            }

            @Override
            public void onError(Exception e) {
                // Logs toString() when the exception has a message, and the full stack trace when
                // it does not.
                Logger.e(e.getMessage() != null ? e.toString() : Log.getStackTraceString(e));
                ready();
                // An empty-session failure is retried after UPDATE_ALARM_SECONDS_ON_EMPTY_SL
                // seconds without recording a cycle time. Any other error records the cycle time
                // and waits the normal interval.
                if (e instanceof NinjaEmptySessionLongException) {
                    Logger.i("Syncing operation for recovering test definitions failed. It will be retried in " +
                            UPDATE_ALARM_SECONDS_ON_EMPTY_SL + " seconds.");
                    setAlarmOnNinjaEmptySessionLong(alarmType);
                } else {
                    setAlarmAndUpdateLastCycleTime(alarmType);
                }

                if (testDataCallback != null) {
                    testDataCallback.onError(e);
                }
                if (Laquesis.isInitialized())
                    instance.ninjaEventTracker.trackError(Logger.getErrorString(e), "fetchNewDefinitions", "fetchTestDefinitionsError");
            }
        });
    }

    /**
     * Safe to call repeatedly: only the first call while isReady is false logs, sets the flag and
     * fires the listener, which is then dropped so it cannot fire twice.
     */
    private static void ready() {
        if (isInitialized() && !instance.isReady) {
            Logger.i("Laquesis is ready!");
            instance.isReady = true;
            if (instance.onReadyListener != null) {
                instance.onReadyListener.onReady();
                instance.onReadyListener = null;
            }
        }
    }

    public static void showSurvey(String eventName, Map<String, Object> ninjaParams) {
        if (!isInitialized()) {
            return;
        }

        // Surveys need the user's consent, which is stored in preferences; without it no lookup
        // happens.
        if ( !getUserConsentForSurveyDisplay()) {
            Logger.d("Laquesis", "User consent isn't given to show the survey.");
            return;
        }

        Logger.d("#isSurveyNotificationsEnabled", String.valueOf(getUserConsentForSurveyDisplay()));

        // Finds the survey linked to this event name. A null SurveyId means no survey uses this
        // trigger, and the method ends quietly.
        instance.surveyByTriggerNameUseCase.execute(new SurveyByTriggerNameUseCase.RequestValues(eventName), new Callback<SurveyByTriggerNameUseCase.ResponseValue>() {
            @Override
            public void onSuccess(SurveyByTriggerNameUseCase.ResponseValue response) {
                SurveyId surveyId = response.getSurveyId();
                if ( surveyId == null ) return;
                fetchSurveyForId(surveyId.getId(), eventName, ninjaParams);
            }

            @Override
            public void onError(Exception e) {
                Logger.e("Laquesis", e.getMessage());
            }
        });
    }

    private static void fetchSurveyForId(String surveyId, String eventName, Map<String, Object> ninjaParams) {
        // Loads the full survey and posts a notification only if the survey is presentable, has a
        // trigger for this event, and that trigger's conditions accept the event parameters. A
        // missing trigger ends the method without logging.
        instance.surveyDataUseCase.execute(new SurveyDataUseCase.RequestValues(surveyId), new Callback<SurveyDataUseCase.ResponseValue>() {
            @Override
            public void onSuccess(SurveyDataUseCase.ResponseValue response) {
                SurveyData surveyData = response.getSurveyData();
                if ( surveyData != null ) {
                    // Set to true before the presentability check, so that check always runs with
                    // showAllSurveys true on this path.
                    Laquesis.setShowAllSurveys(true);
                    if (PreferencesManager.isNextSurveyPresentable(surveyData, Laquesis.getShowAllSurveys())) {
                        Triggers trigger = surveyData.triggerFor(eventName);
                        if ( trigger != null ) {
                            if ( trigger.conditionsFulfill(ninjaParams) ) {
                                instance.createNotification(surveyData);
                            } else {
                                Logger.d("Laquesis", "CANNOT SHOW SURVEY BECAUSE CONDITIONS ARE NOT MET!");
                            }
                        }
                    } else {
                        Logger.d("Laquesis", "CANNOT SHOW SURVEY YET!");
                    }
                } else {
                    Logger.d("Laquesis", "NO SURVEY TO SHOW!");
                }
            }

            @Override
            public void onError(Exception e) {
                Logger.e("Laquesis", e.getMessage());
            }
        });
    }

    /**
     * Every survey notification uses this one ID, so a new post replaces the old one and
     * NotificationListener can cancel it without knowing which survey it was.
     */
    private static final int LOCAL_PUSH_NOTIFICATION_ID = 1;


    private void createNotification(final SurveyData surveyData) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. The delay is getDelayRenderInSec() times 1000 milliseconds; for example, 3
        // seconds becomes 3000 ms.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            // The checks run when the delay ends, not when the post is scheduled, so a
            // notification posted during the delay blocks this one.
            if (notificationShown) {
                Logger.d("Laquesis", "Notification already displayed");
                return;
            }

            if (!PreferencesManager.isDismissedNotificationPresentable(surveyData)) {
                Logger.d("Laquesis", "Survey cannot be displayed");
                return;
            }

            NotificationManager mNotifyMgr =
                    (NotificationManager) instance.context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Android 8
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channel id "ready" must match the id given to the builder below. Creating a
                // channel that already exists again does not reset settings the user has changed.
                // The vibration pattern waits 0 ms, vibrates for 1000 ms, pauses for 500 ms and
                // vibrates for 1000 ms.
                NotificationChannel notificationChannel = new NotificationChannel("ready",
                        context.getString(R.string.laquesis_we_want_to_know_your_opinion), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                mNotifyMgr.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context, "ready");
            // All three intents target NotificationListener and carry the SurveyData. The extras
            // tell accept (action true), decline (action false) and swipe apart.
            Intent yesIntent = new Intent(context, NotificationListener.class);
            yesIntent.putExtra("SurveyData", surveyData);
            yesIntent.putExtra(NOTIFICATION_ACTION, true);

            Intent noIntent = new Intent(instance.context, NotificationListener.class);
            noIntent.putExtra("SurveyData", surveyData);
            noIntent.putExtra(NOTIFICATION_ACTION, false);

            Intent swipeIntent = new Intent(instance.context, NotificationListener.class);
            swipeIntent.putExtra("SurveyData", surveyData);
            swipeIntent.putExtra(NOTIFICATION_ACTION_SWIPE, true);

            // From API 31 a PendingIntent must declare FLAG_IMMUTABLE or FLAG_MUTABLE, so that
            // flag is added there.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            }

            // Intents that differ only in their extras count as the same PendingIntent, so the
            // distinct request codes 0, 1 and 2 keep FLAG_UPDATE_CURRENT from merging the three
            // into one.
            PendingIntent yesPendingIntent = PendingIntent.getBroadcast(context, 0, yesIntent, flags);
            PendingIntent noPendingIntent = PendingIntent.getBroadcast(context, 1, noIntent, flags);
            PendingIntent swipePendingIntent = PendingIntent.getBroadcast(context, 2, swipeIntent, flags);

            // The delete intent reports swipes. With auto-cancel off, the buttons leave the
            // notification in place until NotificationListener cancels it.
            mBuilder.setDeleteIntent(swipePendingIntent).setAutoCancel(false)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentTitle(context.getString(R.string.laquesis_we_want_to_know_your_opinion))
                    .setContentText(context.getString(R.string.laquesis_could_you_take))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.laquesis_could_you_take)))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .addAction(R.mipmap.ic_notification_check, context.getString(R.string.laquesis_sure_lets_do_it),
                            yesPendingIntent).addAction(R.mipmap.ic_notification_cross, context.getString(R.string.laquesis_no_thanks), noPendingIntent);

            mNotifyMgr.notify(LOCAL_PUSH_NOTIFICATION_ID, mBuilder.build());
            // Set only after notify succeeds, and followed by a PUSH_SHOW_SURVEY event with the
            // survey id when one exists.
            notificationShown = true;


            HashMap<String, Object> surveyParams = new HashMap<>();
            if (surveyData.getId() != null) {
                surveyParams.put("survey_id", surveyData.getId());
            }
            trackSurvey(SurveyEvent.PUSH_SHOW_SURVEY, surveyParams);
        }, surveyData.getConfig().getDelayRenderInSec() * 1000);
    }


    public static boolean getUserConsentForSurveyDisplay() {
        return PreferencesManager.getUserConsentForSurveyNotification();
    }

    public static void trackSurvey(SurveyEvent event, Map<String, Object> surveyParams) {
        // Events are sent only while no scanner preview is active. This method dereferences the
        // instance without checking that it exists.
        if (!instance.surveyPreviewWithQR) {
            instance.ninjaEventTracker.trackSurvey(event.getSurveyEvent(), surveyParams);
        }
    }

    public static boolean startDevPanel(Context context) {
        if (!Laquesis.isInitialized()) {
            Logger.e("Cannot open dev panel, make sure that Laquesis is properly initialized");
            return false;
        }

        try {
            Intent showDevPannel = new Intent();
            // Opens the dev panel with an implicit intent limited to this app's package. If no
            // activity handles the action, the exception is caught and false is returned.
            showDevPannel.setAction(LaquesisConstants.DEV_PANEL_ACTION);
            showDevPannel.setPackage(context.getPackageName());
            // Before the panel starts, messageReceiver is registered for the same action, so the
            // panel can send flag updates or ask for the receiver to be unregistered.
            if (Laquesis.instance != null && Laquesis.instance.messageReceiver != null) {
                LocalBroadcastManager.getInstance(instance.context).registerReceiver(Laquesis.instance.messageReceiver, new IntentFilter(showDevPannel.getAction()));
            }
            context.startActivity(showDevPannel);
            return true;
        } catch (Exception exception) {
            Logger.e("Cannot open dev panel, check that `laquesis-devpanel` is included in gradle");
            return false;
        }
    }

    /**
     * Handles messages from the dev panel: one message unregisters this receiver, and another
     * re-applies the config's debug flag list. It expects the message extra to be present.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra(LaquesisConstants.BROAD_CAST_MESSAGE);
            if (message.equals(LaquesisConstants.BROAD_CAST_UNREGISTER)) {
                LocalBroadcastManager.getInstance(instance.context).unregisterReceiver(messageReceiver);
            } else if (message.equals(LaquesisConstants.BROAD_CAST_FLAG_UPDATE)) {
                instance.onDebugFlagListUpdate(instance.config.getDebugFlagList());
            }
        }
    };

    /**
     * The preview flag is set only after startActivity returns, so a failed launch leaves tracking
     * on and shows a toast instead.
     */
    public static void showScanner(Context context) {
        if (!isInitialized()) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction("com.syletia.laquesis.SCANNER");
            intent.setPackage(context.getPackageName());
            context.startActivity(intent);
            // Surveys previewed through the scanner are not tracked
            instance.surveyPreviewWithQR = true;
        } catch (Exception exception) {
            Logger.d("SCANNER EXCEPTION", exception.getMessage());
            Toast.makeText(context, R.string.laquesis_minimum_sdk, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Writes the debug flags through the use case with no callback.
     */
    private void onDebugFlagListUpdate(List<Flag> debugFlagList) {
        UpdateFlagUseCase.RequestValues requestValues = new UpdateFlagUseCase.RequestValues(debugFlagList);
        updateFlagUseCase.execute(requestValues, null);
    }

    /**
     * Merges into the existing config object rather than replacing it, so anything holding that
     * object sees the change.
     */
    public void applyConfig(LaquesisConfig config) {
        this.config.apply(config);
    }

    /**
     * Returns the live config object, not a copy. It returns null and logs an error when Laquesis
     * is not initialized.
     */
    @Nullable
    public static LaquesisConfig getConfig(){
        if (!isInitialized()) {
            Logger.e("Laquesis is not initialized");
            return null;
        }
        return instance.config;
    }

    @Override
    public void onEventTrack(String name, Map<String, Object> paramsMap) {
        if (!isReady()) {
            return;
        }
        Logger.d("onEventTrack", name);
        showSurvey(name, paramsMap);
    }

    @Override
    public void onAppBecomeBackground(boolean afterLogout) {
        if (!isInitialized()) {
            return;
        }
        cancelAlarm(AlarmType.FOREGROUND);
        setAlarm(AlarmType.BACKGROUND);
        if (!afterLogout) {
            verifyAndFetchNewDefinitions();
        }
    }

    @Override
    public void onAppBecomeForeground() {
        if (!isInitialized()) {
            return;
        }
        cancelAlarm(AlarmType.BACKGROUND);
        setAlarm(AlarmType.FOREGROUND);
        if (isReady) {
            verifyAndFetchNewDefinitions();
        }
    }

    public static int getToastLength() {
        return instance.toastLength;
    }

    /**
     * An instance method that nonetheless writes the field through the static instance.
     */
    public void setToastLength(int toastLength) {
        instance.toastLength = toastLength;
    }

    private static void setShowAllSurveys(boolean showAllSurveys) {
        instance.showAllSurveys = showAllSurveys;
    }

    private static boolean getShowAllSurveys() {
        return instance.showAllSurveys;
    }

    public static void setUserConsentForSurveyDisplay(boolean userConsentOnSurveyDisplay) {
        PreferencesManager.setUserConsentForSurveyNotification(userConsentOnSurveyDisplay);
    }

    /**
     * Checks presentability again at launch time. The activity is found by action within this
     * app's package, and FLAG_ACTIVITY_NEW_TASK is needed because the context may be the
     * Application rather than an Activity. The survey is then marked as presented and the preview
     * flag is cleared.
     */
    private static void startSurveyActivity(SurveyData surveyData) {
        if (PreferencesManager.isNextSurveyPresentable(surveyData, getShowAllSurveys())) {
            Intent intent = new Intent();
            intent.putExtra("SurveyData", surveyData);
            intent.setAction("com.syletia.laquesis.SURVEYS");
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(instance.context.getPackageName());
            instance.context.startActivity(intent);
            PreferencesManager.surveyPresented(surveyData.getId());
            instance.surveyPreviewWithQR = false;
        } else {
            Logger.d("Laquesis", "CANNOT SHOW SURVEY YET!");
        }
    }

    /**
     * Waits the survey's configured render delay, in seconds times 1000, on the calling thread's
     * Looper before starting the activity.
     */
    private static void startSurveyActivityWithDelay(final SurveyData surveyData) {
        Handler handler = new Handler();
        handler.postDelayed(() -> startSurveyActivity(surveyData), surveyData.getConfig().getDelayRenderInSec() * 1000);
    }

    /**
     * Checks consent, then whether the survey was already presented, then whether the id is among
     * the active surveys, and shows a toast for each failure. After that it fetches the survey and
     * starts its activity after the render delay.
     */
    public static void startSurveyForId(String surveyId) {
        if (!isInitialized()) {
            return;
        }

        if ( !getUserConsentForSurveyDisplay()) {
            Logger.d("Laquesis", "User consent isn't given to show the survey.");
            return;
        }

        if (PreferencesManager.isSurveyPresented(surveyId)) {
            Toast.makeText(instance.context, R.string.laquesis_survey_already_taken, getToastLength()).show();
            return;
        }

        // The application context is captured so that the toasts in the asynchronous callbacks do
        // not depend on the current context.
        final Context context = instance.context.getApplicationContext();
        if (isSurveyAvailable(surveyId)) {
            Toast.makeText(context, R.string.laquesis_fetching_survey, getToastLength()).show();
            instance.surveyByIdUseCase.execute(new SurveyByIdUseCase.RequestValues(surveyId), new Callback<SurveyByIdUseCase.ResponseValue>() {
                @Override
                public void onSuccess(SurveyByIdUseCase.ResponseValue response) {
                    SurveyData surveyData = response.getSurveyData();
                    if (surveyData != null) {
                        setShowAllSurveys(true);
                        startSurveyActivityWithDelay(surveyData);
                    }
                }

                @Override
                public void onError(Exception e) {
                    Toast.makeText(context, R.string.laquesis_survey_fetch_error, getToastLength()).show();
                }
            });
        } else {
            Toast.makeText(context, R.string.laquesis_survey_fetch_error, getToastLength()).show();
        }
    }

    private static void setAlarmOnNinjaEmptySessionLong(AlarmType type) {
        // Schedules a retry in 10 seconds for the same alarm type that failed.
        LaquesisAlarm.getInstance().setInSeconds(instance.context, UPDATE_ALARM_SECONDS_ON_EMPTY_SL, type);
    }

    private static void setAlarm(AlarmType type) {
        // The foreground alarm uses the foreground interval and the background alarm uses the
        // general update interval, both read from the stored AbTestDataConfig.
        int minutes = type == AlarmType.FOREGROUND
                ? PreferencesManager.getAbTestDataConfig().getNextForegroundUpdateInMinutes()
                : PreferencesManager.getAbTestDataConfig().getNextUpdateInMinutes();
        LaquesisAlarm.getInstance().setInMinutes(instance.context, minutes, type);
    }

    /**
     * Records the cycle time for the given type before scheduling its next alarm, so that
     * verifyAndFetchNewDefinitions measures from now.
     */
    private static void setAlarmAndUpdateLastCycleTime(AlarmType type) {
        if (!isInitialized()) {
            return;
        }

        if (type == AlarmType.FOREGROUND) {
            PreferencesManager.setLastForegroundCycleUpdate();
        } else {
            PreferencesManager.setLastBackgroundCycleUpdate();
        }

        setAlarm(type);
    }

    private static void cancelAlarm(AlarmType type) {
        LaquesisAlarm.getInstance().cancel(instance.context, type);
    }

    /**
     * Only the cycle that matches the current foreground state can be due. For example, with a
     * 30-minute foreground interval and a last foreground update 45 minutes ago, 2,700,000 ms is
     * greater than 1,800,000 ms, so a FOREGROUND fetch starts.
     */
    private static void verifyAndFetchNewDefinitions() {
        if (!isInitialized()) {
            return;
        }

        long now = System.currentTimeMillis();

        int minutes = PreferencesManager.getAbTestDataConfig().getNextForegroundUpdateInMinutes();
        Long lastCycleUpdateTime = now - PreferencesManager.getLastForegroundCycleUpdate();

        boolean isForegroundPendingUpdate = instance.isForeground && shouldUpdateAlarm(minutes, lastCycleUpdateTime);

        minutes = PreferencesManager.getAbTestDataConfig().getNextUpdateInMinutes();
        lastCycleUpdateTime = now - PreferencesManager.getLastBackgroundCycleUpdate();
        boolean isBackgroundPendingUpdate = !instance.isForeground && shouldUpdateAlarm(minutes, lastCycleUpdateTime);
        // The forced-update flag from init also triggers a fetch and makes the type FOREGROUND.
        // The type is BACKGROUND only when the background cycle alone is due.
        if (isForegroundPendingUpdate || isBackgroundPendingUpdate || shouldForceDefinitionsUpdateOnInit) {
            AlarmType alarmType = AlarmType.FOREGROUND;
            if (!(isForegroundPendingUpdate || shouldForceDefinitionsUpdateOnInit)) {
                alarmType = AlarmType.BACKGROUND;
            }
            fetchNewDefinitions(alarmType, null);
            shouldForceDefinitionsUpdateOnInit = false;
        } else {
            // When no fetch is needed, Laquesis becomes ready right away instead of waiting for a
            // fetch result.
            ready();
            Logger.i("Laquesis", "Not enough time had passed. Test definition will not be retrieved");
        }

    }

    /**
     * The elapsed time must be strictly greater than the interval. For example, 30 minutes becomes
     * 1,800,000 ms, so an elapsed time of exactly 1,800,000 ms is not yet due.
     */
    public static boolean shouldUpdateAlarm(int minutesNextUpdate, Long lastCycleUpdate) {
        Long maxTime = TimeUnit.MINUTES.toMillis(minutesNextUpdate);
        return lastCycleUpdate > maxTime;
    }

    /**
     * Called at most once, from ready(), for the listener registered at that moment.
     */
    public interface OnReadyListener {
        void onReady();
    }
}
