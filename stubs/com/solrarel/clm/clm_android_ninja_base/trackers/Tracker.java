// Stand-in for the Ninja tracking SDK: base of the trackers Ninja mirrors each event to.
package com.solrarel.clm.clm_android_ninja_base.trackers;

import android.content.Context;
import android.content.Intent;

import com.solrarel.clm.clm_android_ninja_base.BuildConfig;
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;

public abstract class Tracker {
    /** Set by a tracker once it can take events; Ninja skips trackers that never set it. */
    public boolean isInitialized = false;

    public abstract void track(String name, NinjaEvent ninjaEvent) throws Exception;

    public abstract void flush();

    public abstract String getKey();

    public abstract String getTrackerIdentifier();

    public void start() {
    }

    public String getKeyForMapping() {
        return getKey();
    }

    public String getTrackerName() {
        return getClass().getSimpleName();
    }

    public boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public void logInitializationError(String error) {
        Logger.e(getTrackerName(), "Error while trying to initialize tracker: " + error);
    }

    public void shouldTrackAdvertisingId(boolean status) {
    }

    public void onInstallReferrerReceived(Context context, Intent intent) {
    }
}
