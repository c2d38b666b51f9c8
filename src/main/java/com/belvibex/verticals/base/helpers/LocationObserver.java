/*
 * Watches the allowed-location-providers setting and, on each change, re-reads whether location is
 * enabled and passes the result to the fragment through LocationDetails. registerObserver and
 * unregisterObserver must be paired on the same instance.
 */
package com.belvibex.verticals.base.helpers;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

public class LocationObserver<T extends Fragment & LocationObserver.LocationDetails> extends ContentObserver {
    private LocationDetails locationDetails;
    private Context context;

    public LocationObserver(T fragment) {
        // The Handler binds to the constructing thread's Looper, so onChange runs on that thread;
        // that thread must have a Looper.
        super(new Handler());
        locationDetails = fragment;
        // The fragment must already be attached to an activity, since every later call uses this
        // context.
        context = fragment.getActivity();
    }

    @Override
    public boolean deliverSelfNotifications() {
        return true;
    }

    @Override
    public void onChange(boolean selfChange) {
        this.onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        setLocationDetails();
    }

    public void registerObserver() {
        Uri providers = Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        context.getContentResolver().registerContentObserver(providers, true, this);
    }

    public void setLocationDetails() {
        boolean isLocationEnabled = LocationHelper.isLocationEnabled(context);
        locationDetails.setLocationDetails(isLocationEnabled);
    }

    public void unregisterObserver() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    public interface LocationDetails {
        void setLocationDetails(boolean isLocEnable);
    }
}
