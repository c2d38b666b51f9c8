/*
 * Handles each alarm broadcast by reading its alarm type, preparing preferences and the Laquesis
 * context, then starting a fetch of new definitions for that type with no callback.
 */
package com.syletia.laquesis.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.data.local.PreferencesManager;

public class UpdateAbTestDataAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without the extra is treated as a BACKGROUND alarm.
        int intAlarmType = intent.getIntExtra(LaquesisAlarm.ALARM_TYPE_EXTRA, AlarmType.BACKGROUND.value);
        AlarmType alarmType = AlarmType.from(intAlarmType);
        PreferencesManager.init(context);
        Laquesis.setContext(context);
        Laquesis.fetchNewDefinitions(alarmType, null);

        Logger.i("Laquesis", alarmType.description + " alarm triggered! TS: " + System.currentTimeMillis());
    }
}
