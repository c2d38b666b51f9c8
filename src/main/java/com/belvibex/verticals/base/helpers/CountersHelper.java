package com.belvibex.verticals.base.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * The account counters outside the account screen: the broadcast that asks the screens showing
 * counters to reload them, and the stored count of unread answers.
 */
public class CountersHelper {

    private static final String ACTION_REFRESH_COUNTERS = "com.belvibex.verticals.action.REFRESH_COUNTERS";
    private static final String KEY_UNREAD_ANSWERS = "unread_answers_count";

    private CountersHelper() {
    }

    public static IntentFilter createIntentFilter() {
        return new IntentFilter(ACTION_REFRESH_COUNTERS);
    }

    public static boolean isRefreshIntent(Intent intent) {
        return intent != null && ACTION_REFRESH_COUNTERS.equals(intent.getAction());
    }

    public static void setUnreadAnswersCount(Context context, int unreadAnswers) {
        SharedPreferencesOperations.getInstance(context).storeValue(KEY_UNREAD_ANSWERS, unreadAnswers);
    }
}
