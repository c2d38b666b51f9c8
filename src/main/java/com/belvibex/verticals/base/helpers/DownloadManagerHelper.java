package com.belvibex.verticals.base.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * Sends the user to the system settings of the download manager, where a disabled download
 * manager can be turned back on.
 */
public final class DownloadManagerHelper {

    private static final String DOWNLOAD_MANAGER_PACKAGE = "com.android.providers.downloads";

    private DownloadManagerHelper() {
    }

    /**
     * False when the user turned the system download manager off; a system without it (unknown
     * package) counts as enabled, so the download goes ahead as before.
     */
    public static boolean isDownloadManagerEnabled(Context context) {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOAD_MANAGER_PACKAGE);
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    /**
     * Opens the download manager's app details; where the system has no such screen, the list of
     * all applications opens instead.
     */
    public static void enableDownloadManager(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + DOWNLOAD_MANAGER_PACKAGE));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
        }
    }
}
