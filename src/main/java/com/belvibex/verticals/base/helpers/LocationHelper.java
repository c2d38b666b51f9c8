/*
 * Reports whether device location is on. It reads the location-mode setting when
 * AndroidVersionCheck.SUPPORTS_KIT_KAT is true, and the allowed-providers list otherwise.
 */
package com.belvibex.verticals.base.helpers;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.AndroidVersionCheck;
import com.belvibex.verticals.base.utils.util.Log;

public class LocationHelper {
    private static final String TAG = LocationHelper.class.getSimpleName();

    private LocationHelper() {
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isLocationEnabled(Context context) {
        if (AndroidVersionCheck.SUPPORTS_KIT_KAT) {
            try {
                int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                Log.e(TAG, "Settings.SettingNotFoundException.", e);
            }
            // A missing location-mode setting is logged and treated as enabled.
            return true;
        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // Any non-empty providers list counts as enabled.
            return !TextUtils.isEmpty(locationProviders);
        }
    }
}
