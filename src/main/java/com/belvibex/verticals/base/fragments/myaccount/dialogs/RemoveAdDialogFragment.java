/*
 * newInstance packs the string resources and the ad id into the arguments. onCreateDialog shows a
 * non-cancelable progress MaterialDialog with the title and progress text, and onStart starts the
 * loader whose background work calls carsNetworkFacade.removeAd. A successful response closes the
 * dialog and then notifies the target fragment. A failed or unsuccessful response switches the
 * same dialog to the error text, with Retry restarting the loader and Cancel dismissing.
 */
package com.belvibex.verticals.base.fragments.myaccount.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belvibex.verticals.base.data.net.responses.BaseResponse;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.loaders.BaseLoader;
import com.belvibex.verticals.base.logic.loaders.BaseLoaderCallbacks;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;
import com.belvibex.verticals.base.trackers.CarsTracker;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

import pl.otomoto.R;

/**
 * Removes one of the user's ads while showing a progress dialog. The target fragment, a
 * ProgressRetryDialogListener, is told the outcome: on success the dialog closes; on failure it
 * shows the error text with retry and cancel.
 */
public class RemoveAdDialogFragment extends DialogFragment {

    /**
     * Id of the only loader; initLoader and the retry button's restartLoader must use the same
     * value.
     */
    private static final int LOADER_REMOVE_AD = 15;

    @Inject
    CarsNetworkFacade carsNetworkFacade;

    @Inject
    CarsTracker carsTracker;

    public static RemoveAdDialogFragment newInstance(int titleRes, int progressRes, int errorRes, String adId, String statusType) {
        RemoveAdDialogFragment fragment = new RemoveAdDialogFragment();
        Bundle args = new Bundle();
        args.putInt("title", titleRes);
        args.putInt("progress", progressRes);
        args.putInt("error", errorRes);
        args.putString("ad_id", adId);
        args.putString("status_type", statusType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injected before super.onAttach, so the network facade is set before onStart creates the
        // loader that uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialDialog.Builder(requireActivity())
                .title(requireArguments().getInt("title"))
                .content(requireArguments().getInt("progress"))
                .progress(true, 0)
                .cancelable(false)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();
        // initLoader reuses a loader already registered under this id instead of starting another
        // removal request.
        LoaderManager.getInstance(this).initLoader(LOADER_REMOVE_AD, null, removeCallback);
    }

    @SuppressWarnings("unchecked")
    private ProgressRetryDialogListener<BaseResponse, Exception> listener() {
        // Precondition: the target fragment must implement ProgressRetryDialogListener, because
        // the cast runs each time an outcome is reported.
        return (ProgressRetryDialogListener<BaseResponse, Exception>) getTargetFragment();
    }

    private void showError() {
        MaterialDialog dialog = (MaterialDialog) getDialog();
        // The dialog may already be gone when the result arrives; then nothing is shown, and
        // errorOccurred still reports the error to the listener.
        if (dialog == null) {
            return;
        }
        dialog.setContent(requireArguments().getInt("error"));
        dialog.setActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE, R.string.retry);
        dialog.setActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE, R.string.cancel);
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setOnClickListener(v ->
                LoaderManager.getInstance(this).restartLoader(LOADER_REMOVE_AD, null, removeCallback));
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE).setOnClickListener(v -> dismiss());
    }

    private final BaseLoaderCallbacks<BaseResponse> removeCallback = new BaseLoaderCallbacks<BaseResponse>() {
        @Override
        public Loader<TaskResponse<BaseResponse>> onCreateMyLoader(int id, Bundle args) {
            final String adId = requireArguments().getString("ad_id");
            return new BaseLoader<BaseResponse>(requireContext()) {
                @Override
                public BaseResponse workInBackground() throws Exception {
                    return carsNetworkFacade.removeAd(adId);
                }
            };
        }

        @Override
        public void calledSuccessfully(BaseResponse data) {
            if (data != null && data.isSucceeded()) {
                // State loss is allowed because a loader result can arrive after the host has
                // saved its state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
                listener().onEndSuccessfully(data);
            } else {
                // A null response, or one that reports failure, is routed into errorOccurred with
                // the response's message, or with null when there is no response.
                errorOccurred(new IllegalStateException(data != null ? data.getMessage() : null));
            }
        }

        @Override
        public void errorOccurred(Exception e) {
            showError();
            listener().onEndWithError(e);
        }
    };
}
