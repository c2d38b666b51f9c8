/*
 * Shows a form for managing an ad by email and submits it through a loader. A click on the restore
 * button, or the handler's remind callback, calls remind(). remind() validates the form through
 * ManageViaEmailHandler and restarts the loader with the entered email. When the loader finishes,
 * one of three things is shown: a connection error toast, the host activity's success screen, or
 * the server's form errors. The loader is then destroyed and progress hidden. isLoading tracks a
 * running request and is saved with the instance state.
 */
package com.belvibex.verticals.base.fragments.myaccount;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.belvibex.verticals.base.data.net.responses.ManageViaEmailResponse;
import com.belvibex.verticals.base.fragments.SuccessFragment;
import com.belvibex.verticals.base.fragments.myaccount.manageviaemail.ManageViaEmailHandler;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.loaders.ManageViaEmailLoader;
import com.belvibex.verticals.base.logic.result.LoaderResult;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.util.ToastUtil;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import pl.otomoto.R;

public class ManageViaEmailFragment extends Fragment implements View.OnClickListener,
        ManageViaEmailHandler.ManageButtonListener {

    @Inject
    CarsNetworkFacade carsNetworkFacade;

    @Inject
    AppConfig appConfig;

    @Inject
    CarsTracker carsTracker;

    /**
     * Created anew in each onCreateView and tied to that view.
     */
    private ManageViaEmailHandler formHandler;

    /**
     * Loader id on the fragment's own LoaderManager; it is used by both restartLoader and
     * destroyLoader.
     */
    private static final int LOADER_MANAGE = 1001;
    private static final String EMAIL = "email";
    private boolean isLoading;

    /**
     * One callbacks object is reused by every restartLoader call.
     */
    private LoaderManager.LoaderCallbacks<LoaderResult<ManageViaEmailResponse>> loginCallback = new LoaderManager.LoaderCallbacks<LoaderResult<ManageViaEmailResponse>>() {

        @NonNull
        @Override
        public Loader<LoaderResult<ManageViaEmailResponse>> onCreateLoader(int id, @Nullable Bundle args) {
            // Set when a loader is created and cleared in onLoadFinished.
            isLoading = true;
            return createManageLoader(args);
        }

        @Override
        public void onLoadFinished(
                Loader<LoaderResult<ManageViaEmailResponse>> loader,
                LoaderResult<ManageViaEmailResponse> data) {

            // Null data is handled like a reported error: a toast is shown and the form is left
            // unchanged.
            if (data.getError() != null || data.getData() == null) {
                ToastUtil.show(getActivity(), R.string.connection_error);
            } else if ("ok".equals(data.getData().getStatus())) {
                showSuccessScreen();
            } else {
                formHandler.handleRemindErrors(getActivity(), data.getData().getFormErrors());
            }

            // destroy loader
            getLoaderManager().destroyLoader(loader.getId());
            // Reset and progress hidden for every outcome, after the loader is destroyed.
            isLoading = false;
            formHandler.hideProgress();
        }

        @Override
        public void onLoaderReset(Loader<LoaderResult<ManageViaEmailResponse>> loader) {
        }
    };

    public static ManageViaEmailFragment newInstance() {
        return new ManageViaEmailFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the flag under the key "isLoading", the same key onSaveInstanceState
            // writes.
            isLoading = savedInstanceState.getBoolean("isLoading");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_via_email, container, false);
        // Overwrites the value restored in onCreate, so each new view starts as not loading.
        isLoading = false;
        // Passes this as the listener, so the handler can call onRemindPressed.
        formHandler = new ManageViaEmailHandler(getActivity(), appConfig, view, this);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isLoading", isLoading);
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the restore button submit; other views are ignored.
        if (v.getId() == R.id.btnRestorePassword) {
            remind();
        }
    }

    private void remind() {
        if (formHandler.isFormValid()) {
            Bundle bundle = new Bundle();
            bundle.putString(EMAIL, formHandler.getEmail());
            // restartLoader drops any loader running with this id and starts a new one with the
            // new email. A repeated tap sends a fresh request rather than reattaching.
            getLoaderManager().restartLoader(LOADER_MANAGE, bundle, loginCallback);
        } else {
            // When the form is invalid, no request is sent and progress is hidden.
            formHandler.hideProgress();
        }
    }

    private AsyncTaskLoader<LoaderResult<ManageViaEmailResponse>> createManageLoader(Bundle bundle) {
        // Stays null when the loader is created without a bundle.
        String email = null;
        if (bundle != null) {
            email = bundle.getString(EMAIL);
        }
        return new ManageViaEmailLoader(getContext(), email, carsNetworkFacade);
    }

    @Override
    public void onRemindPressed() {
        remind();
    }

    protected void showSuccessScreen() {
        // The Handler is bound to the current thread's looper. The success screen call therefore
        // runs on a later pass of the message loop, after onLoadFinished has finished.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Reacts only to message 1, the one sent below.
                if (msg.what == 1) {
                    FragmentActivity activity = getActivity();
                    // If the host activity does not implement SuccessScreenInterface, nothing is
                    // shown.
                    if (activity instanceof SuccessFragment.SuccessScreenInterface) {
                        ((SuccessFragment.SuccessScreenInterface) activity).showSuccessScreen();
                    }
                }
            }
        }.sendEmptyMessage(1);
    }
}
