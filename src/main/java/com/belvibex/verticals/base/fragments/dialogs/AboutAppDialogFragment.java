/*
 * Builds a plain AlertDialog titled with the app name. Its message formats the installed package's
 * versionName into the about_app_version string, and its single OK button has no listener, so a
 * press only closes the dialog. Dagger injection runs in onCreate, ahead of the superclass call.
 */
package com.belvibex.verticals.base.fragments.dialogs;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.belvibex.verticals.base.trackers.CarsTracker;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import pl.otomoto.R;

/**
 * The app-info dialog of the about screen: the app's name and version.
 */
public class AboutAppDialogFragment extends AppCompatDialogFragment {

    @Inject
    CarsTracker carsTracker;

    public static AboutAppDialogFragment newInstance() {
        return new AboutAppDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the injected fields are filled before any
        // restoration work in the superclass runs.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.app_name)
                .setMessage(getString(R.string.about_app_version, versionName()))
                .setPositiveButton(R.string.ok, null)
                .create();
    }

    private String versionName() {
        try {
            return requireContext().getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name falls back to an empty version text, so the message is still
            // formatted instead of the dialog failing.
            return "";
        }
    }
}
