/*
 * Stores dev-panel overrides as static state in a private SharedPreferences file: a debug-enabled
 * switch, A/B test variations and flag states. The two lists are written as Gson JSON with short
 * keys. init must be called once with a non-null context first; until then getters return false or
 * null and setters do nothing. Load methods turn the stored records into AbTest and Flag entities,
 * save methods convert them back, and saving null removes the key.
 */
package com.syletia.laquesis.devpanel.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.Flag;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Instrumented
public class DevPreferenceManager {

    private final static String DEBUG_ENABLED_KEY = "debug_enabled";
    private final static String DEBUG_AB_TESTS_KEY = "debug_ab_tests";
    private final static String DEBUG_FLAGS_KEY = "debug_flags";

    private final static String AB_TEST_DATA_PREFERENCES = "ab_test_data_preferences";

    private static SharedPreferences abTestDataPreferences;
    private static Gson gson;

    private static boolean initialized = false;

    /**
     * Stored record for a test override; a list serialises as [{"n":"checkout","v":"b"}].
     */
    public static class DebugAbTest {
        @SerializedName("n")
        public String name;

        @SerializedName("v")
        public String variation;

        public DebugAbTest(String name, String variation) {
            this.name = name;
            this.variation = variation;
        }
    }

    /**
     * Stored record for a flag override, e.g. {"n":"new_ui","e":true}.
     */
    public static class DebugFlag {
        @SerializedName("n")
        public String name;

        @SerializedName("e")
        public boolean enabled;

        public DebugFlag(String name, boolean enabled) {
            this.name = name;
            this.enabled = enabled;
        }
    }


    public static void init(Context context) {
        // Only the first call with a non-null context takes effect; a null context leaves the
        // manager uninitialised so a later call can still succeed.
        if(!initialized && context != null) {
            abTestDataPreferences = context.getSharedPreferences(AB_TEST_DATA_PREFERENCES, Context.MODE_PRIVATE);
            gson = new Gson();
            initialized = true;
        }
    }


    public static boolean getDebugEnabled() {
        if(!initialized) return false;
        return abTestDataPreferences.getBoolean(DEBUG_ENABLED_KEY, false);
    }

    public static void setDebugEnabled(boolean enabled) {
        if(!initialized) return;
        abTestDataPreferences.edit().putBoolean(DEBUG_ENABLED_KEY, enabled).apply();
    }

    public static List<AbTest> loadDebugAbTests() {
        // Returns null before init, unlike the empty list returned afterwards.
        if(!initialized) return null;
        String json = abTestDataPreferences.getString(DEBUG_AB_TESTS_KEY, null);
        List<DebugAbTest> tests = null;
        if(json != null) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // DebugAbTest objects rather than maps.
            Type listType = new TypeToken<ArrayList<DebugAbTest>>() {}.getType();
            try {
                tests = gson.fromJson(json, listType);
            } catch(Exception e) {
                // malformed data is treated as no stored tests
            }
        }
        // A missing key and unparsable JSON both end here as an empty list.
        List<AbTest> result = new ArrayList<>();
        if(tests != null) {
            for(DebugAbTest test : tests) {
                result.add(new AbTest(test.name, test.variation));
            }
        }
        return result;
    }

    public static void saveDebugAbTests(List<AbTest> tests) {
        if(!initialized) return;
        if(tests != null) {
            List<DebugAbTest> debugTests = new ArrayList<>();
            for(AbTest test : tests) {
                debugTests.add(new DebugAbTest(test.getName(), test.getVariation()));
            }
            // The whole list is replaced each time, and apply() writes in the background.
            abTestDataPreferences.edit().putString(DEBUG_AB_TESTS_KEY, gson.toJson(debugTests)).apply();
        } else {
            // Null clears the stored tests, while an empty list is kept as "[]".
            abTestDataPreferences.edit().remove(DEBUG_AB_TESTS_KEY).apply();
        }
    }

    public static List<Flag> loadDebugFlags() {
        if(!initialized) return null;
        // A parse failure is swallowed by the catch below, leaving this list empty.
        List<Flag> result = new ArrayList<>();
        try {
            String json = abTestDataPreferences.getString(DEBUG_FLAGS_KEY, null);

            if(json != null) {
                Type listType = new TypeToken<ArrayList<DebugFlag>>() {}.getType();
                List<DebugFlag> flags = gson.fromJson(json, listType);
                for(DebugFlag flag : flags) {
                    result.add(new Flag(flag.name, flag.enabled));
                }
            }
        } catch(Exception e) {
        }
        return result;
    }

    public static void saveDebugFlags(List<Flag> flags) {
        if(!initialized) return;
        if(flags != null) {
            List<DebugFlag> debugFlags = new ArrayList<>();
            for(Flag flag : flags) {
                debugFlags.add(new DebugFlag(flag.getName(), flag.isEnabled()));
            }
            // Each save overwrites the full flag list, mirroring the test format with keys n and
            // e.
            abTestDataPreferences.edit().putString(DEBUG_FLAGS_KEY, gson.toJson(debugFlags)).apply();
        } else {
            abTestDataPreferences.edit().remove(DEBUG_FLAGS_KEY).apply();
        }
    }

}
