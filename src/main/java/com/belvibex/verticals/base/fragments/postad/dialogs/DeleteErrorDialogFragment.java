/*
 * Shows a modal dialog with the photo_connection_error_while_removing text and a single OK button.
 * It keeps no state and takes no arguments, so newInstance only constructs it.
 */
package com.belvibex.verticals.base.fragments.postad.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;

import pl.otomoto.R;

public class DeleteErrorDialogFragment extends androidx.fragment.app.DialogFragment {



	public static DeleteErrorDialogFragment newInstance() {
        return new DeleteErrorDialogFragment();
	}

	// This is called when the dialog is first created.
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return (new MaterialDialog.Builder(getActivity())).content(R.string.photo_connection_error_while_removing)
				.negativeText(android.R.string.ok)
				.build();
	}
}
