/*
 * Shows a two-item list dialog for attaching either a photo or another file, and reports the
 * choice to a listener found through FragmentListenerResolver. Picking an item calls the matching
 * listener method and sets dismissToPick. When the dialog later goes away, onDismiss tells the
 * listener whether the dismissal followed a pick. The flag is saved in the instance state and read
 * back in onActivityCreated, so a recreated dialog still reports it correctly.
 */
package com.belvibex.verticals.base.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belvibex.verticals.base.utils.listener.FragmentListenerResolver;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import pl.otomoto.R;

/**
 * Fragment for picking photo or other file - dialog
 */

@Instrumented
public class PhotoOrOtherFileDialogFragment extends DialogFragment implements TraceFieldInterface {

    protected static final String KEY_DISMISS_TO_PICK = "dismissToPick";
    /**
     * Stays false when the dialog closes through Cancel or any other way than picking an item.
     */
    private boolean dismissToPick = false;

    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    public interface PhotoOrOtherFilePickDialogFragmentListener {

        void onPhotoPick();

        void onOtherFilePick();

        void onDialogDismiss(boolean dismissedToPick);

    }

    public static PhotoOrOtherFileDialogFragment newInstance() {
        PhotoOrOtherFileDialogFragment dialog = new PhotoOrOtherFileDialogFragment();

        Bundle args = new Bundle();
        // No values go into the bundle, because the dialog takes no input.
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fresh dialog has no saved state and keeps the false default.
        if (savedInstanceState != null) {
            this.dismissToPick = savedInstanceState.getBoolean(KEY_DISMISS_TO_PICK);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_DISMISS_TO_PICK, this.dismissToPick);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The array order fixes the indexes that handleItemSelected checks: 0 is the photo item
        // and 1 is the other-file item.
        String[] ways = new String[]{
                getString(R.string.pick_photo),
                getString(R.string.pick_other)
        };

        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.attach_file)
                .negativeText(R.string.cancel)
                .items(ways)
                .itemsCallback((dialog1, view, which, text) -> {
                    handleItemSelected(dialog1, view, which, text);
                })
                .build();

        return dialog;
    }

    private void handleItemSelected(MaterialDialog dialog, View view, int which, CharSequence text) {
        // Any index other than 0 or 1 does nothing and leaves the flag unchanged. The flag is set
        // after the listener call, so it is true by the time onDismiss reads it.
        if (which == 0) {
            onPhotoPick();
            dismissToPick = true;
        } else if (which == 1) {
            onOtherPick();
            dismissToPick = true;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is looked up again on each event rather than cached. If none is found, the
        // event is dropped without error.
        PhotoOrOtherFilePickDialogFragmentListener listener = FragmentListenerResolver.findListener(this, PhotoOrOtherFilePickDialogFragmentListener.class);
        if (listener != null) {
            listener.onDialogDismiss(dismissToPick);
        }
    }

    private void onOtherPick() {
        PhotoOrOtherFilePickDialogFragmentListener listener = FragmentListenerResolver.findListener(this, PhotoOrOtherFilePickDialogFragmentListener.class);
        if (listener != null) {
            listener.onOtherFilePick();
        }
    }

    private void onPhotoPick() {
        PhotoOrOtherFilePickDialogFragmentListener listener = FragmentListenerResolver.findListener(this, PhotoOrOtherFilePickDialogFragmentListener.class);
        if (listener != null) {
            listener.onPhotoPick();
        }
    }
}
