/*
 * Confirms the link passed in as url through ConfirmAdLoader, then shows either a success panel or
 * an error panel, each with buttons back to My Account or the home page. It builds on
 * BaseLoadDataFragment. startDownloadingData starts the loader and createDataContainer inflates
 * both panels. The callbacks use the base class's isLoading, hasLoadingError, showDataContainer
 * and showProgressLoader. After a load, an exception or an unsuccessful response shows the error
 * panel. If no load is running at onActivityCreated, the panel is chosen from hasLoadingError.
 * Subclasses can change both panel texts through getSuccessText and getErrorText.
 */
package com.belvibex.verticals.base.fragments.myaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.Loader;

import com.views.ViewUtils;
import com.belvibex.verticals.base.activities.MainActivity;
import com.belvibex.verticals.base.data.net.responses.BaseResponse;
import com.belvibex.verticals.base.fragments.BaseLoadDataFragment;
import com.belvibex.verticals.base.logic.loaders.BaseLoaderCallbacks;
import com.belvibex.verticals.base.logic.loaders.ConfirmAdLoader;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;

import dagger.android.support.AndroidSupportInjection;

import pl.otomoto.R;

public class PasswordChangedFragment extends BaseLoadDataFragment implements View.OnClickListener {

    /**
     * Loader id on the fragment's LoaderManager. It is destroyed in loadFinished, after each
     * result.
     */
    private static final int LOADER_CONFIRM_AD = 1;
    private static final String ARG_SUCCESS = "success";

    private View successView;
    private View errorView;

    private String url;
    boolean success;

    /**
     * Reads url and carsNetworkFacade, so url must be set in onCreate before startDownloadingData
     * runs.
     */
    private BaseLoaderCallbacks<BaseResponse> activateAdCallback = new BaseLoaderCallbacks<BaseResponse>() {

        @NonNull
        @Override
        public Loader<TaskResponse<BaseResponse>> onCreateMyLoader(int id,
                                                                @Nullable Bundle args) {
            // The base class's flag. It is set here, cleared in loadFinished and read in
            // onActivityCreated.
            isLoading = true;

            // url is null when the fragment was created without arguments.
            return new ConfirmAdLoader(getContext(), url, carsNetworkFacade);
        }

        @Override
        public void errorOccurred(Exception exception) {
            // Shows the data container first, so the error panel inside it is visible.
            showDataContainer(true);

            ViewUtils.show(errorView);
        }

        @Override
        public void calledSuccessfully(BaseResponse response) {
            // Clears the base class's error flag, which onActivityCreated reads.
            hasLoadingError = false;
            showDataContainer(true);

            // A null response and a response whose isSucceeded is false both show the error panel.
            if (response != null && response.isSucceeded()) {
                ViewUtils.show(successView);
            } else {
                ViewUtils.show(errorView);
            }
        }

        @Override
        public void loadFinished(TaskResponse<BaseResponse> result) {
            // The base handling runs first, then progress is hidden and the loader destroyed. A
            // later initLoader therefore creates a new ConfirmAdLoader instead of replaying this
            // result.
            super.loadFinished(result);
            showProgressLoader(false);

            getLoaderManager().destroyLoader(LOADER_CONFIRM_AD);
            isLoading = false;
        }
    };

    /**
     * Stores url under the argument key "url", which onCreate reads back.
     */
    public static PasswordChangedFragment newInstance(String url) {
        PasswordChangedFragment fragment = new PasswordChangedFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    public PasswordChangedFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are set before the base
        // class's creation.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        if (savedInstanceState != null) {
            success = savedInstanceState.getBoolean(ARG_SUCCESS, false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ARG_SUCCESS, success);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no load running, the panel is picked from hasLoadingError alone.
        if (!isLoading) {
            showDataContainer(true);
            if (hasLoadingError) {
                ViewUtils.show(errorView);
            } else {
                ViewUtils.show(successView);
            }
        }
    }

    private View.OnClickListener backToAccountListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Finishes the current activity after opening My Account, so Back does not return
            // here.
            MainActivity.openMyAccount(getActivity());
            getActivity().finish();
        }
    };

    private View.OnClickListener backToHomePageListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MainActivity.openHomePage(getActivity());
            getActivity().finish();
        }
    };

    @Override
    public View createDataContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password_changed, container, false);
        // Both panels are looked up here but neither is shown yet. The callbacks or
        // onActivityCreated show one of them.
        successView = view.findViewById(R.id.fragment_changed_success);
        errorView = view.findViewById(R.id.fragment_changed_error);

        TextView successText = view.findViewById(R.id.fragment_changed_success_text);
        // Text ids come from overridable getters, so subclasses can reuse this layout with other
        // wording.
        successText.setText(getSuccessText());

        TextView errorText = view.findViewById(R.id.fragment_changed_error_text);
        errorText.setText(getErrorText());

        view.findViewById(R.id.backToMyOlx).setOnClickListener(backToAccountListener);
        view.findViewById(R.id.backToHomePage).setOnClickListener(backToHomePageListener);

        return view;
    }

    protected int getErrorText() {
        return R.string.change_password_error;
    }

    protected int getSuccessText() {
        return R.string.change_password_text;
    }

    @Override
    public View createEmptyDataContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No empty-state view is provided.
        return null;
    }

    @Override
    public void startDownloadingData() {
        // initLoader reuses a loader that already exists with this id, for example one still
        // running after recreation.
        getLoaderManager().initLoader(LOADER_CONFIRM_AD, null, activateAdCallback);
    }

    @Override
    public void fillViewWithDetails() {

    }

    @Override
    public void onClick(View v) {
        // Starts MainActivity without finishing the current activity.
        MainActivity.start(getActivity());
    }
}
