/*
 * Adapts the New Relic agent to the GeneralTracker interface. The constructor only stores the
 * context and app token. start() then launches the agent with them. getTrackerIdentifier exposes
 * the agent's current session id. Track, flush and install-referrer calls do nothing, so no events
 * go to New Relic through this tracker.
 */
package com.solrarel.clm.clm_android_ninja_newrelic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent;
import com.solrarel.clm.clm_android_ninja_base.trackers.GeneralTracker;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;
import com.newrelic.agent.android.NewRelic;

public class NewRelicTracker extends GeneralTracker {
    public static final String TRACKER = "NewRelicTracker";

    public String appToken = "";
    public Context context;

    /**
     * isInitialized is set only for a non-null context. With a null context, the fields keep their
     * defaults and the error is logged only in debug mode.
     */
    public NewRelicTracker(Context context, String appToken){
        try {
            if(context != null) {
                this.appToken = appToken;
                this.context = context;
                isInitialized = true;
            }else {
                if(isDebug()) {
                    Logger.e(1, TRACKER, "Error while trying to initialize tracker: "+ TRACKER);
                    Logger.e(1, TRACKER, "Context is null");
                }
            }

        }catch (Exception ex){
            logInitializationError(StringUtils.getErrorString(ex));
        }

    }


    @Override
    public String getTrackerIdentifier() {
        String result = NewRelic.currentSessionId();
        // A null or empty session id, for example before start() has run, becomes "" so callers
        // never get null.
        if (TextUtils.isEmpty(result)) result = "";
        return result;
    }

    @Override
    public String getKey() {
        return "NR";
    }

    @Override
    public void track(String name, NinjaEvent ninjaEvent) throws Exception {

    }

    @Override
    public void flush(){

    }

    @Override
    public void start(){
        // Without a context from the constructor, the agent is never started.
        if(context != null) {
            NewRelic.withApplicationToken(appToken).start(this.context);
        }
    }

    @Override
    public void onInstallReferrerReceived(Context context, Intent intent) {

    }
}
