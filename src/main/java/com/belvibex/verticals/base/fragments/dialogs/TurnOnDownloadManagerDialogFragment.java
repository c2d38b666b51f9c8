/*
 * Asks the user to turn the download manager on, with a single checkbox item whose state is
 * written to shared preferences. Checkbox changes reach toggleChecked and the positive button
 * reaches enableDownloadManager, both through TurnOnDownloadManagerCallbacks and the static
 * onItemsChecked and onButtonClicked entry points. The negative button has no callback attached.
 */
package com.belvibex.verticals.base.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvibex.verticals.base.helpers.DownloadManagerHelper;
import com.belvibex.verticals.base.helpers.SharedPreferencesOperations;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import pl.otomoto.R;

@Instrumented
public class TurnOnDownloadManagerDialogFragment extends DialogFragment implements TraceFieldInterface {

    public static final String DOWNLOAD_MANAGER_DIALOG_PREFERENCE = "DownloadManagerDialogPreference";
    public static final String TAG_DOWNLOAD_MANAGER_FRAGMENT = "DownloadManagerFragment";
    /**
     * Starts true and is flipped on each selection callback rather than read from the indices
     * passed in.
     */
    private boolean checked = true;

    public static void onButtonClicked(TurnOnDownloadManagerDialogFragment fragment, MaterialDialog dialog, DialogAction action) {
        fragment.enableDownloadManager(dialog, action);
    }

    public static boolean onItemsChecked(TurnOnDownloadManagerDialogFragment fragment, MaterialDialog dialog, Integer[] indices, CharSequence[] texts) {
        return fragment.toggleChecked(dialog, indices, texts);
    }

    private boolean toggleChecked(MaterialDialog dialog, Integer[] indices, CharSequence[] texts) {
        // With one item, every callback is a single check or uncheck, so flipping tracks it.
        // Starting from true, the first tap gives false and stores the string "false" under
        // DOWNLOAD_MANAGER_DIALOG_PREFERENCE, and a second tap stores "true".
        checked = !checked;
        SharedPreferencesOperations.getInstance(getActivity()).storeValue(DOWNLOAD_MANAGER_DIALOG_PREFERENCE, String.valueOf(checked));
        // Returning true lets MaterialDialog accept the check change.
        return true;
    }

    private void enableDownloadManager(MaterialDialog dialog, DialogAction action) {
        DownloadManagerHelper.enableDownloadManager(getActivity());
    }

    public static TurnOnDownloadManagerDialogFragment newInstance() {
        return new TurnOnDownloadManagerDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String[] ways = new String[]{
                getString(R.string.turn_on_dialog_checkbox)
        };
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.turn_on_download_manager_title)
                .content(R.string.turn_on_download_manager_message)
                .items(ways)
                .itemsCallbackMultiChoice(null, new TurnOnDownloadManagerCallbacks(this))
                .alwaysCallMultiChoiceCallback()
                .positiveText(R.string.turn_on_dialog_button_ok)
                .negativeText(R.string.turn_on_dialog_button_cancel)
                .onPositive(new TurnOnDownloadManagerCallbacks(this))
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }
}
