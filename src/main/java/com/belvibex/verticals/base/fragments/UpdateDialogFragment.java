/*
 * Shows a non-cancelable alert offering an app update. The positive button opens the store at the
 * held URL and the negative button dismisses the dialog. Attaching the fragment resets the saved
 * update hint in shared preferences whether or not the user acts on it. Button presses arrive
 * through UpdateDialogClickListener, which calls the static onPositiveClick and onNegativeClick
 * bridges into the private handlers. Callers build the fragment with newUpdateDialog and then show
 * it; show and dismiss are guarded so lifecycle timing problems are logged or skipped instead of
 * thrown.
 */
package com.belvibex.verticals.base.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belvibex.verticals.base.helpers.SharedPreferencesOperations;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.util.CarsUtils;
import com.belvibex.verticals.base.utils.util.Log;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import javax.inject.Inject;

import pl.otomoto.R;

@Instrumented
public class UpdateDialogFragment extends AppCompatDialogFragment implements TraceFieldInterface {

	/**
	 * These are the shared preference keys for the update hint; onAttach resets the first three.
	 */
	public static final String UPDATE_AVAILABLE = "update_available";
	public static final String UPDATE_VERSION = "update_version";
	public static final String UPDATE_URL = "update_url";
	public static final String LAST_UPDATE_TIMESTAMP = "last_update_timestamp";
	private static final String TAG = "UpdateDialogFragment";
	public Trace _nr_trace;
	@Inject
	protected CarsTracker carsTracker;
	private String url;
	private String version;

	public static UpdateDialogFragment newUpdateDialog(String version, String url) {
		UpdateDialogFragment fragment = new UpdateDialogFragment();
		fragment.setVersion(version);
		fragment.setUrl(url);
		return fragment;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public void dismiss() {
		final Activity activity = getActivity();
		// A dismiss is silently skipped when the activity is missing or finishing, or when the
		// fragment is not added.
		if (activity != null && !activity.isFinishing() && isAdded()) {
			super.dismiss();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		SharedPreferencesOperations sharedPreferencesOperations = SharedPreferencesOperations.getInstance(context);
		// clear the stored update hint data
		sharedPreferencesOperations.storeValue(UPDATE_AVAILABLE, false, false);
		sharedPreferencesOperations.removeKey(UPDATE_VERSION, false);
		sharedPreferencesOperations.removeKey(UPDATE_URL, false);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Cancelability is turned off on both the fragment and the builder, so back presses and
		// outside touches cannot close the dialog; only its buttons end it.
		setCancelable(false);
		return new AlertDialog.Builder(getContext())
				.setCancelable(false)
				.setMessage(R.string.popup_update_hint)
				.setTitle(R.string.popup_update_title)
				.setPositiveButton(R.string.popup_update_button_ok, new UpdateDialogClickListener(this, 0))
				.setNegativeButton(R.string.popup_update_button_cancel, new UpdateDialogClickListener(this, 1))
				.create();
	}

	public static void onPositiveClick(UpdateDialogFragment fragment, DialogInterface dialog, int id) {
		fragment.handlePositiveClick(dialog, id);
	}

	public static void onNegativeClick(UpdateDialogFragment fragment, DialogInterface dialog, int id) {
		fragment.handleNegativeClick(dialog, id);
	}

	private void handlePositiveClick(DialogInterface dialog, int id) {
		// The url comes from newUpdateDialog or setUrl; if neither was called, it is still null
		// when passed to the store call.
		update(url);
	}

	private void handleNegativeClick(DialogInterface dialog, int id) {
		dismiss();
	}

	private void update(String path) {
		CarsUtils.openPlayStore(getContext(), path);
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		try {
			// FragmentManager throws IllegalStateException when a commit follows saved state.
			// Catching it here means the dialog is simply not shown and the error is logged.
			super.show(manager, tag);
		} catch (IllegalStateException e) {
			Log.e(TAG, "IllegalStateException.", e);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void _nr_setTrace(Trace trace) {
		this._nr_trace = trace;
	}
}
