package com.belvibex.verticals.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Intent checks.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * True when some installed activity answers the intent.
     */
    public static boolean canResolve(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
