/*
 * Offers a list of actions for one photo, identified by its index, and reports the chosen entry to
 * the host. The index from the arguments decides which string array is shown. The tapped position
 * is mapped to a PhotoAction, and IPhotoListDialogListener receives the item label, the action and
 * the index.
 */
package com.belvibex.verticals.base.fragments.postad.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belvibex.verticals.base.utils.listener.FragmentListenerResolver;

import pl.otomoto.R;

/**
 * Dialog allowing to specify photo action
 */
public class PhotoDetailsDialogFragment extends androidx.fragment.app.DialogFragment {

	private static final String KEY_PHOTO_INDEX = "phoneno_key";

	protected int photoIndex;

	/**
	 * Available actions.
	 */
	public enum PhotoAction {
		Delete,
		Rotate,
		SetAsMain,
		None;

		/**
		 * Maps a list position to an action: 0 is Delete, 1 is Rotate, 2 is SetAsMain, and
		 * anything else is None. Both string arrays use this same mapping, so their items must
		 * stay in this order.
		 */
		public static PhotoAction fromPosition(int position) {
			switch (position) {
				case ACTION_PHOTO_DELETE:
					return Delete;
				case ACTION_PHOTO_ROTATE:
					return Rotate;
				case ACTION_PHOTO_SET_AS_MAIN:
					return SetAsMain;
				default:
					return None;
			}
		}
	}

	private static final int ACTION_PHOTO_DELETE = 0;
	private static final int ACTION_PHOTO_ROTATE = 1;
	private static final int ACTION_PHOTO_SET_AS_MAIN = 2;


	public static PhotoDetailsDialogFragment newInstance(int photoIndex) {
		PhotoDetailsDialogFragment fragmentFirst = new PhotoDetailsDialogFragment();
		Bundle args = new Bundle();
		args.putInt(KEY_PHOTO_INDEX, photoIndex);
		fragmentFirst.setArguments(args);
		return fragmentFirst;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			// Without arguments photoIndex stays 0, so the photoEditOptionsForMainPhoto items are
			// shown.
			photoIndex = bundle.getInt(KEY_PHOTO_INDEX);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		int stringArrayId;
		if (photoIndex == 0) {
			stringArrayId = R.array.photoEditOptionsForMainPhoto;
		} else {
			stringArrayId = R.array.photoEditOptions;
		}

		String[] values = getResources().getStringArray(stringArrayId);

		return (new MaterialDialog.Builder(getActivity())).title(R.string.photos_main_photo).negativeText(R.string.cancel).items(values)
				.itemsCallback((dialog, view, i, text) -> {
					IPhotoListDialogListener dialogListener = getDialogListener();
					// When no host listener is found the dialog stays open, because dismiss is
					// called only after the callback.
					if (dialogListener != null) {
						dialogListener.onPhotoActionSelected(values[i], PhotoAction.fromPosition(i), photoIndex);
						dismiss();
					}
				}).build();
	}

	private IPhotoListDialogListener getDialogListener() {
		return FragmentListenerResolver.resolve(this, IPhotoListDialogListener.class);
	}

	@Override
	public void dismiss() {
		Activity activity = getActivity();
		// Skipped while the activity is gone or finishing.
		if (activity != null && !activity.isFinishing()) {
			super.dismiss();
		}
	}

	public interface IPhotoListDialogListener {

		void onPhotoActionSelected(String action, PhotoAction photoAction, int index);

	}
}
