/*
 * Deletes a batch of uploaded advert photos on the server behind a non-cancellable progress
 * dialog. onCreate reads the photos, and optionally a photos-to-upload list, from the arguments
 * and starts RemovePhotoAsyncTask at once. The task sends one RemoveUploadedPhotoRequest per photo
 * in the background. Back on the main thread it closes the dialog and splits the photos' local
 * paths into succeeded and failed. Those lists reach the host through PhotoDialogFragmentListener,
 * resolved by FragmentListenerResolver.
 */
package com.belvibex.verticals.base.fragments.postad.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belvibex.verticals.base.data.NewAdvertPhoto;
import com.belvibex.verticals.base.data.net.requests.RemoveUploadedPhotoRequest;
import com.belvibex.verticals.base.data.net.responses.BaseResponse;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.result.LoadResult;
import com.belvibex.verticals.base.utils.listener.FragmentListenerResolver;
import com.belvibex.verticals.base.utils.util.TaskExecutor;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.otomoto.R;

public class DeleteMultiplePhotoDialogFragmentStyled extends AppCompatDialogFragment {

	@Inject
	protected CarsNetworkFacade carsNetworkFacade;

    private static final String PHOTOS_UPLOAD_KEY = "photos_to_upload_key";
	private static final String PHOTO_KEY = "photo_key";

	private RemovePhotoAsyncTask task;

	private List<NewAdvertPhoto> photos;
	/**
	 * Handed unchanged to onAllPhotosDeletedSuccessfully; it stays null unless the second
	 * newInstance was used.
	 */
	private ArrayList<String> photosToUpload;

	public static DeleteMultiplePhotoDialogFragmentStyled newInstance(ArrayList<NewAdvertPhoto> photo) {
		DeleteMultiplePhotoDialogFragmentStyled fragmentFirst = new DeleteMultiplePhotoDialogFragmentStyled();
		Bundle args = new Bundle();
		args.putParcelableArrayList(PHOTO_KEY, photo);
		fragmentFirst.setArguments(args);
		return fragmentFirst;
	}

    public static DeleteMultiplePhotoDialogFragmentStyled newInstance(ArrayList<NewAdvertPhoto> photo, ArrayList<String> photosToUpload) {
        DeleteMultiplePhotoDialogFragmentStyled fragmentFirst = new DeleteMultiplePhotoDialogFragmentStyled();
        Bundle args = new Bundle();
        args.putParcelableArrayList(PHOTO_KEY, photo);
        args.putStringArrayList(PHOTOS_UPLOAD_KEY, photosToUpload);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AndroidSupportInjection.inject(this);
		super.onCreate(savedInstanceState);
		// Retaining keeps this instance, and the task it started, across configuration changes, so
		// onCreate does not run again and the deletion is not restarted.
		setRetainInstance(true);
		Bundle bundle = this.getArguments();
		// Without arguments nothing is deleted and the progress dialog stays on screen.
		if (bundle != null) {
			photos = bundle.getParcelableArrayList(PHOTO_KEY);
			if (bundle.containsKey(PHOTOS_UPLOAD_KEY))
                photosToUpload = bundle.getStringArrayList(PHOTOS_UPLOAD_KEY);
			executeTask();
		}
	}

    @Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_progress, null);
		MaterialDialog dialog = (new MaterialDialog.Builder(getActivity())).customView(layout, false).build();
		TextView message = layout.findViewById(R.id.message);
		message.setText(R.string.photo_removing_photo);
        dialog.setTitle(null);
		// Neither touch nor the back key closes the dialog, because the key listener consumes
		// KEYCODE_BACK; it closes when the task finishes and calls dismiss.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnKeyListener(backButtonBlockKeyListener);
		return dialog;
	}

	public interface PhotoDialogFragmentListener {

		void onPhotosDeletedSuccessfully(List<String> path);

		void onAllPhotosDeletedSuccessfully(ArrayList<String> path, ArrayList<String> photosToUpload);

		void onPhotosDeletingError(List<String> path);

	}


	/**
	 * Returns true (handled) only for the back key, so every other key falls through to the
	 * dialog.
	 */
	DialogInterface.OnKeyListener backButtonBlockKeyListener = (dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK;

	@Override
	public void dismiss() {
		// Skipped when the activity is gone or finishing, since the task can complete after the
		// user has left.
		Activity activity = getActivity();
		if (activity != null && !activity.isFinishing()) {
			super.dismiss();
		}
	}


	private void executeTask() {
		if (task == null) task = new RemovePhotoAsyncTask();
		TaskExecutor.INSTANCE.execute(task, photos.toArray(new NewAdvertPhoto[photos.size()]));
	}

	private class RemovePhotoAsyncTask extends AsyncTask<NewAdvertPhoto, Void, LoadResult<BaseResponse>[]> {

		/**
		 * Kept so onPostExecute can map result i back to photo i; doInBackground fills its results
		 * in the same order as these params.
		 */
		NewAdvertPhoto[] removingPhotos;

		@Override
		protected LoadResult<BaseResponse>[] doInBackground(NewAdvertPhoto... params) {
			removingPhotos = params;
			LoadResult<BaseResponse>[] res = new LoadResult[params.length];
			int i = 0;
			for (NewAdvertPhoto photo : params) {
				RemoveUploadedPhotoRequest request = getRemoveUploadedPhotoRequest(photo);
				LoadResult<BaseResponse> result = new LoadResult<>();
				// A failed request is stored in its own result and does not stop the loop, so
				// every photo gets exactly one entry.
				try {
					result.setData(carsNetworkFacade.execute(request));
				} catch (Exception e) {
					e.printStackTrace();
					result.setError(e);
				}
				res[i++] = result;
			}

			return res;
		}

		@Override
		protected void onPostExecute(LoadResult<BaseResponse>[] baseResponseLoadResult) {
			super.onPostExecute(baseResponseLoadResult);
			LoadResult<BaseResponse> result;
			dismiss();
			List<String> failed = new ArrayList<>();
			List<String> success = new ArrayList<>();
			for (int i = 0; i < baseResponseLoadResult.length; i++) {
				result = baseResponseLoadResult[i];
				// A photo counts as deleted only when no exception occurred and the response
				// reports success. For example, with three photos where the second threw, success
				// holds the first and third paths and failed holds the second.
				if (result.getError() == null && result.getData().isSucceeded()) {
					success.add(removingPhotos[i].getLocalPath());
				} else {
					failed.add(removingPhotos[i].getLocalPath());
				}
			}

			// Partial success reports both lists. The all-deleted callback fires only when nothing
			// failed, and then after onPhotosDeletedSuccessfully. An empty photo list still fires
			// it, with an empty list. The cast holds because success is built as an ArrayList.
			if (success.size() > 0) passSuccessToActivity(success);
			if (failed.size() > 0) passFailToActivity(failed);
			else passAllPhotoDeletedToActivity((ArrayList<String>) success, photosToUpload);
		}

		private void passFailToActivity(List<String> paths) {
			PhotoDialogFragmentListener listener = getDialogListener();
			if (listener != null) listener.onPhotosDeletingError(paths);
		}

		private void passSuccessToActivity(List<String> path) {
			PhotoDialogFragmentListener listener = getDialogListener();
			if (listener != null) listener.onPhotosDeletedSuccessfully(path);
		}

        private void passAllPhotoDeletedToActivity(ArrayList<String> path, ArrayList<String> photosToUpload) {
            PhotoDialogFragmentListener listener = getDialogListener();
            if (listener != null) listener.onAllPhotosDeletedSuccessfully(path, photosToUpload);
        }

		/**
		 * Returns null when no host implements the interface, and each pass method then does
		 * nothing.
		 */
		private PhotoDialogFragmentListener getDialogListener() {
			return FragmentListenerResolver.resolve(DeleteMultiplePhotoDialogFragmentStyled.this, PhotoDialogFragmentListener.class);
		}

		/**
		 * The server slot is sent as its decimal string, together with the photo's getRiakId() and
		 * getAdId().
		 */
		private RemoveUploadedPhotoRequest getRemoveUploadedPhotoRequest(NewAdvertPhoto photo) {
			return new RemoveUploadedPhotoRequest(String.valueOf(photo.getServerSlot()), photo.getRiakId(), photo.getAdId());
		}
	}
}
