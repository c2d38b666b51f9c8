package com.belvibex.verticals.base.helpers;

import android.app.ActivityManager;
import android.content.Context;

public final class Services {

    private Services() {
    }

    /**
     * Whether a service of this app whose class has the given simple name is running.
     */
    public static boolean isServiceAlive(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().endsWith("." + serviceName)) {
                return true;
            }
        }
        return false;
    }
}
