/*
 * Deletes one uploaded advert photo on the server behind a non-cancellable progress dialog.
 * onCreate builds a RemoveUploadedPhotoRequest from the photo in the arguments and starts
 * RemovePhotoAsyncTask on the thread-pool executor. When the task finishes it closes the dialog
 * and reports the photo's local path to the host, through PhotoDialogFragmentListener, as deleted
 * or failed. The instance is retained across configuration changes, so the running task stays
 * attached to it.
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

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import pl.otomoto.R;

public class DeletePhotoDialogFragmentStyled extends AppCompatDialogFragment {

    @Inject
    protected CarsNetworkFacade carsNetworkFacade;

    private static final String PHOTO_KEY = "photo_key";

    private RemovePhotoAsyncTask task;

    private NewAdvertPhoto photo;

    public static DeletePhotoDialogFragmentStyled newInstance(NewAdvertPhoto photo) {
        DeletePhotoDialogFragmentStyled fragmentFirst = new DeletePhotoDialogFragmentStyled();
        Bundle args = new Bundle();
        args.putParcelable(PHOTO_KEY, photo);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        Bundle bundle = this.getArguments();
        // The arguments and the photo are both dereferenced without checks; newInstance always
        // supplies them.
        photo = bundle.getParcelable(PHOTO_KEY);
        // task is assigned only in the branch below, so it is non-null here only when onCreate
        // already ran on this same instance.
        if (task != null) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // The server slot goes in as its decimal string, together with getRiakId() and
            // getAdId() of the same photo.
            RemoveUploadedPhotoRequest request = new RemoveUploadedPhotoRequest(String.valueOf(photo.getServerSlot()), photo.getRiakId(), photo.getAdId());
            task = new RemovePhotoAsyncTask(request);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_progress, null);
        MaterialDialog dialog = (new MaterialDialog.Builder(getActivity())).customView(layout, false).build();
        TextView message = layout.findViewById(R.id.message);
        message.setText(R.string.photo_removing_photo);
        dialog.setTitle(null);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(backButtonBlockKeyListener);
        return dialog;
    }

    private class RemovePhotoAsyncTask extends AsyncTask<Void, Void, LoadResult<BaseResponse>> {

        private RemoveUploadedPhotoRequest request;

        public RemovePhotoAsyncTask(RemoveUploadedPhotoRequest request) {
            this.request = request;
        }

        @Override
        protected LoadResult<BaseResponse> doInBackground(Void... params) {
            LoadResult<BaseResponse> result = new LoadResult<>();
            // Any exception from the network call is stored in the result instead of thrown, so
            // onPostExecute receives either data or an error.
            try {
                result.setData(carsNetworkFacade.execute(request));
            } catch (Exception e) {
                e.printStackTrace();
                result.setError(e);
            }

            return result;
        }

        @Override
        protected void onPostExecute(LoadResult<BaseResponse> baseResponseLoadResult) {
            super.onPostExecute(baseResponseLoadResult);
            // isAdded skips the dismiss once the fragment is detached, yet the host listener is
            // still looked up afterwards.
            if (isAdded()) {
                dismiss();
            }
            // Success needs both no exception and a response that reports success; a response
            // reporting failure is handled the same as an exception.
            if (baseResponseLoadResult.getError() == null) {
                if (baseResponseLoadResult.getData().isSucceeded()) {
                    passSuccessToActivity();
                } else {
                    passFailToActivity();
                }
            } else {
                passFailToActivity();
            }
        }

        private void passFailToActivity() {
            PhotoDialogFragmentListener listener = getPhotoDialogListener();
            if (listener != null) {
                // Only the local path is passed, so the host identifies the photo by path rather
                // than by any server id.
                listener.onPhotoDeletingError(photo.getLocalPath());
            }
        }

        private void passSuccessToActivity() {
            PhotoDialogFragmentListener listener = getPhotoDialogListener();
            if (listener != null) {
                listener.onPhotoDeletedSuccessfully(photo.getLocalPath());
            }
        }
    }

    public interface PhotoDialogFragmentListener {

        void onPhotoDeletedSuccessfully(String path);

        void onPhotoDeletingError(String path);
    }

    /**
     * Returns null when no host implements the interface, and the pass methods then skip the
     * callback.
     */
    private PhotoDialogFragmentListener getPhotoDialogListener() {
        return FragmentListenerResolver.resolve(this, PhotoDialogFragmentListener.class);
    }

    /**
     * Consumes only the back key, so together with setCancelable(false) the user cannot close the
     * dialog while the request runs.
     */
    DialogInterface.OnKeyListener backButtonBlockKeyListener = (dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK;

    @Override
    public void dismiss() {
        // No-op when the activity is gone or finishing, since the result can arrive after the user
        // has left.
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            super.dismiss();
        }
    }
}
