/*
 * Wraps the typed Parcelable lookups and resolve-flag construction from Android API level 33,
 * returning results as Object, so callers must cast them. The keys mode and destination must match
 * those used when the intent or bundle was filled.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.belvibex.messaging.ui.profile.UserProfileMode;

/**
 * Helpers for the typed Parcelable extra and resolve flag APIs.
 */
public abstract class ParcelCompat {

    public static PackageManager.ResolveInfoFlags getDefaultResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static Object getModeExtra(Intent intent) {
        return intent.getParcelableExtra("mode", UserProfileMode.class);
    }

    public static Object getDestinationExtra(Bundle bundle) {
        return bundle.getParcelable("destination", AccountDestination.class);
    }

}
