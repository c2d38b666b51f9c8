package com.belvibex.verticals.base.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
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
