/*
 * Counts activity starts and stops to decide when the app moves between foreground and background,
 * calling the matching abstract hook once per change. register must run before anything is
 * counted, and only start and stop do any work.
 */
package com.syletia.laquesis.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the started activities of the application: the app is in the foreground while at least
 * one is started. Subclasses hear when that changes.
 */
public abstract class AbstractAppStateListener implements Application.ActivityLifecycleCallbacks {
    protected boolean isForeground = false;
    private int startedActivities = 0;

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isForeground() {
        return isForeground;
    }

    public abstract void onAppBecomeBackground(boolean afterLogout);

    public abstract void onAppBecomeForeground();

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (!isForeground) {
            isForeground = true;
            onAppBecomeForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Floored at zero, so a stop heard without its start, as when registering after an
        // activity already started, cannot push the count negative.
        if (startedActivities > 0) startedActivities--;
        // A rotation stops and restarts the activity: the stop takes 1 to 0 but
        // isChangingConfigurations is true, so no background call; the restart takes 0 to 1 while
        // isForeground is still true, so no foreground call either.
        if (startedActivities == 0 && isForeground && !activity.isChangingConfigurations()) {
            isForeground = false;
            onAppBecomeBackground(false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
