package com.syletia.laquesis.devpanel;

import com.syletia.laquesis.devpanel.data.DevPreferenceManager;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.Flag;

import java.util.List;

/**
 * Tells the dev panel lists whether a flag or A/B test carries a local override stored by the
 * panel. Names match case-insensitively, as the overrides are written.
 */
public final class DevPanelUtils {

    private DevPanelUtils() {
    }

    public static boolean isDebugFlag(String name) {
        List<Flag> flags = DevPreferenceManager.loadDebugFlags();
        if (flags == null || name == null) return false;
        for (Flag flag : flags) {
            if (name.equalsIgnoreCase(flag.getName())) return true;
        }
        return false;
    }

    public static boolean isDebugExperiment(String name) {
        List<AbTest> tests = DevPreferenceManager.loadDebugAbTests();
        if (tests == null || name == null) return false;
        for (AbTest test : tests) {
            if (name.equalsIgnoreCase(test.getName())) return true;
        }
        return false;
    }
}
