/*
 * Logs each test or flag by its toString, prefixed with " - ", under one tag. The list helpers
 * skip a null list, and a null element logs as " - null".
 */
package com.syletia.laquesis.domain.entities;

import com.syletia.laquesis.common.Logger;

import java.util.List;

/** Writes tests and flags to the debug log, one per line. */
public final class EntitiesUtil {
    /**
     * Shared by every dump line, so all of them appear under one log filter.
     */
    private static final String TAG = "Laquesis";

    private EntitiesUtil() {
    }

    public static void dumpTest(AbTest test) {
        Logger.d(TAG, " - " + test);
    }

    public static void dumpFlag(Flag flag) {
        Logger.d(TAG, " - " + flag);
    }

    public static void dumpTestList(List<AbTest> tests) {
        if (tests == null) return;
        for (AbTest test : tests) dumpTest(test);
    }

    public static void dumpFlagList(List<Flag> flags) {
        if (flags == null) return;
        for (Flag flag : flags) dumpFlag(flag);
    }
}
