/*
 * Builds the library's own analytics events for flag assignments, flag bans, test assignments and
 * test impressions, logs a readable form of each and sends it through Ninja.trackEvent. Every
 * payload built here carries the library version under laqVer. Errors and surveys go straight to
 * Ninja without extra parameters, and errors are tagged with the Hydra tracker name. The list
 * methods treat null as an empty list and still send an event, while the single-item methods send
 * nothing for null.
 */
package com.syletia.laquesis.data.eventTracking;

import com.solrarel.clm.clm_android_ninja_base.Ninja;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;
import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.data.BuildConfig;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.Flag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NinjaEventTracker implements EventTracker {
    public static final String TEST_NAME = "test_name";
    public static final String TEST_VARIATION = "test_variation";
    public static final String FLAG_NAME = "flag_name";
    public static final String LAQUESIS_VERSION = "laqVer";
    public static final String TEST_DEFINITION = "test_definition";
    public static final String FLAG_DEFINITION = "flag_definition";
    public static final String TEST_ASSIGNMENT = "test_assignment";
    public static final String FLAG_ASSIGNMENT = "flag_assignment";
    public static final String FLAG_BANNED = "flag_banned";
    public static final String TEST_IMPRESSION = "test_impression";
    /**
     * Passed to Ninja.trackError as the last argument of every error this class reports.
     */
    private static final String TRACKER = "Hydra";
    /**
     * Read from BuildConfig.VERSION_NAME when the object is created, and put under laqVer in every
     * payload built here.
     */
    private String laquesisVersion = BuildConfig.VERSION_NAME;

    /**
     * date is in milliseconds. The method adds 30 days, cuts the sum to whole seconds by integer
     * division and returns it as a decimal string. For date 1000: 1000 + 2592000000 = 2592001000
     * ms, which gives "2592001".
     */
    public static String getExpirationDate(long date) {
        long expired = TimeUnit.MILLISECONDS.convert(30, TimeUnit.DAYS);
        long expirationTime = (date + expired) / 1000;
        return String.format("%s", expirationTime);
    }

    @Override
    public void trackError(String errorMessage, String errorCode, String trackedBy) {
        Ninja.trackError(errorMessage, errorCode, trackedBy, TRACKER);
    }

    @Override
    public void trackEvent(String eventName, Map<String, Object> params) {
        // The pretty-printed form only goes to the debug log; Ninja receives the raw name and map.
        Logger.d("DEBUG_NINJA_LOGS_LAQUESIS", StringUtils.getEventPrettyPrint(eventName,params));
        Ninja.trackEvent(eventName, params);
    }

    @Override
    public void trackFlagAssignment(List<Flag> flags) {
        // A null list becomes empty, so a flag_assignment event is still sent, with an empty
        // flag_definition list.
        if (flags == null) {
            flags = Collections.emptyList();
        }
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<String> flagsDefinition = new ArrayList<>();
        // Only the flag names are sent, in list order and with duplicates kept.
        for (Flag flag : flags) {
            flagsDefinition.add(flag.getName());
        }
        params.put(FLAG_DEFINITION, flagsDefinition);
        params.put(LAQUESIS_VERSION, laquesisVersion);
        trackEvent(FLAG_ASSIGNMENT, params);

        Logger.i("Laquesis", "flag_assignment TRACKED");
        Logger.d("Laquesis", "flag_definition: ");
        for (String flagDefinition :
                flagsDefinition) {
            Logger.d("Laquesis", flagDefinition);
        }
        Logger.d("Laquesis", "laqVer: " + params.get(LAQUESIS_VERSION));
    }

    @Override
    public void trackFlagBanned(Flag flag) {
        // A null flag is neither sent nor logged.
        if (flag != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(FLAG_NAME, flag.getName());
            params.put(LAQUESIS_VERSION, laquesisVersion);
            trackEvent(FLAG_BANNED, params);

            Logger.i("Laquesis", "flag_banned TRACKED:");
            Logger.d("Laquesis", "flag_name: " + params.get(FLAG_NAME));
            Logger.d("Laquesis", "laqVer: " + params.get(LAQUESIS_VERSION));
        }
    }

    @Override
    public void trackSurvey(String surveyName, Map<String, Object> params) {
        Logger.d("DEBUG_NINJA_LOGS_LAQUESIS", StringUtils.getEventPrettyPrint(surveyName,params));
        Ninja.trackSurvey(surveyName, params);
    }

    @Override
    public void trackTestAssignment(List<AbTest> tests) {
        // As with flags, null gives an empty test_definition list that is still sent.
        if (tests == null) {
            tests = Collections.emptyList();
        }
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<String> testsDefinition = new ArrayList<>();
        // Each entry joins the name and variation with a comma, so test checkout with variation b
        // gives "checkout,b". A null part appears as the text null.
        for (AbTest test : tests) {
            testsDefinition.add(new StringBuilder()
                    .append(test.getName())
                    .append(",")
                    .append(test.getVariation())
                    .toString());
        }
        params.put(TEST_DEFINITION, testsDefinition);
        params.put(LAQUESIS_VERSION, laquesisVersion);
        trackEvent(TEST_ASSIGNMENT, params);

        Logger.i("Laquesis", "test_assignment TRACKED");
        Logger.d("Laquesis", "test_definition: ");
        for (String testDefinition :
                testsDefinition) {
            Logger.d("Laquesis", testDefinition);
        }
        Logger.d("Laquesis", "laqVer: " + params.get(LAQUESIS_VERSION));
    }

    @Override
    public void trackTestImpression(AbTest test) {
        // A null test is neither sent nor logged. Otherwise the name and variation go under two
        // separate keys, not joined as in trackTestAssignment.
        if (test != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(TEST_NAME, test.getName());
            params.put(TEST_VARIATION, test.getVariation());
            params.put(LAQUESIS_VERSION, laquesisVersion);
            trackEvent(TEST_IMPRESSION, params);

            Logger.i("Laquesis", "test_impression TRACKED:");
            Logger.d("Laquesis", "test_name: " + params.get(TEST_NAME));
            Logger.d("Laquesis", "test_variation: " + params.get(TEST_VARIATION));
            Logger.d("Laquesis", "laqVer: " + params.get(LAQUESIS_VERSION));
        }
    }
}
