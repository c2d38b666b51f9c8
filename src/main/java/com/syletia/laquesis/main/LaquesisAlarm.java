/*
 * Schedules and cancels repeating, inexact broadcasts to UpdateAbTestDataAlarmReceiver that
 * refresh test definitions. Each AlarmType gets its own PendingIntent, told apart by using
 * alarmType.value as the request code, and the scheduled intent carries the same value in the
 * alarm_type extra so the receiver knows which cycle fired. The AlarmManager is fetched lazily
 * from the first non-null Context unless setAlarmManager has already injected one.
 */
package com.syletia.laquesis.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.VisibleForTesting;

import com.syletia.laquesis.common.Logger;

import java.util.concurrent.TimeUnit;

class LaquesisAlarm {
    public static final String ALARM_TYPE_EXTRA = "alarm_type";
    private static final String TAG = "LaquesisAlarm";
    /**
     * Created on the first getInstance call; the public constructor also allows separate instances
     * that keep their own AlarmManager.
     */
    private static LaquesisAlarm instance = null;
    private AlarmManager alarmManager;

    public static LaquesisAlarm getInstance() {
        if (instance == null) {
            instance = new LaquesisAlarm();
        }
        return instance;
    }

    public LaquesisAlarm() {
    }

    @VisibleForTesting
    public void setAlarmManager(AlarmManager alarmManager) {
        this.alarmManager = alarmManager;
    }

    private boolean isAlarmSet(Context context, AlarmType alarmType) {
        // Relies on getExistingPendingIntent returning null when no matching PendingIntent exists.
        return getExistingPendingIntent(context, alarmType) != null;
    }

    private void setInMillis(Context context, long millis, AlarmType alarmType) {
        if (context == null) {
            return;
        }

        PendingIntent pendingIntent = getPendingIntent(context, alarmType);
        if(alarmManager == null) {
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }

        if (pendingIntent != null) {
            // The first delay and the repeat interval are both millis on the elapsed-realtime
            // clock, which does not wake the device; for example 30 minutes fires about 1,800,000
            // ms from now and then roughly every 1,800,000 ms.
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + millis, millis, pendingIntent);
        }
    }

    public void cancel(Context context, AlarmType alarmType) {
        if (context == null) {
            return;
        }

        if(alarmManager == null) {
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }

        PendingIntent existingPendingIntent = getExistingPendingIntent(context, alarmType);
        if (existingPendingIntent != null) {
            alarmManager.cancel(existingPendingIntent);
            Logger.i(TAG, alarmType.description + " cycle alarm canceled");
        }
    }

    public PendingIntent getExistingPendingIntent(Context context, AlarmType alarmType) {
        int pendingIntentFlag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentFlag = PendingIntent.FLAG_MUTABLE;
        } else {
            // FLAG_NO_CREATE makes getBroadcast return null instead of creating a PendingIntent
            // when none matches.
            pendingIntentFlag = PendingIntent.FLAG_NO_CREATE;
        }

        // The lookup intent has no extras, yet it still matches the scheduled one because intent
        // matching ignores extras; only the component and the request code tell alarm types apart.
        return PendingIntent.getBroadcast(
                context,
                alarmType.value,
                new Intent(context, UpdateAbTestDataAlarmReceiver.class),
                pendingIntentFlag
        );
    }

    public PendingIntent getPendingIntent(Context context, AlarmType alarmType) {
        Intent intent = new Intent(context, UpdateAbTestDataAlarmReceiver.class);
        intent.putExtra(ALARM_TYPE_EXTRA, alarmType.value);
        int pendingIntentFlag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentFlag = PendingIntent.FLAG_MUTABLE;
        } else {
            // Below S, an alarm already set returns the existing PendingIntent unchanged, while
            // otherwise FLAG_UPDATE_CURRENT creates one or refreshes its alarm_type extra.
            pendingIntentFlag = isAlarmSet(context, alarmType) ? PendingIntent.FLAG_NO_CREATE : PendingIntent.FLAG_UPDATE_CURRENT;
        }
        return PendingIntent.getBroadcast(
                context,
                alarmType.value,
                intent,
                pendingIntentFlag
        );
    }

    public void setInMinutes(Context context, long minutes, AlarmType alarmType) {
        if (context == null) {
            return;
        }

        Logger.i(TAG, "Setting "+alarmType.description+" cycle alarm to update test definitions in the next: " + minutes + " minutes.");
        // For example, 15 minutes becomes 900,000 ms.
        setInMillis(context, TimeUnit.MINUTES.toMillis(minutes), alarmType);
    }

    public void setInSeconds(Context context, long seconds, AlarmType alarmType) {
        if (context == null) {
            return;
        }

        Logger.i(TAG, "Setting "+alarmType.description+" cycle alarm to update test definitions in the next: " + seconds + " seconds.");
        setInMillis(context, TimeUnit.SECONDS.toMillis(seconds), alarmType);
    }
}
