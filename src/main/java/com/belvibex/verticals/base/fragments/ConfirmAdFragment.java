/*
 * Sends the confirmation request for one ad and shows the result. newInstance stores the ad id and
 * alog in the arguments, and onCreate reads them back. The inherited load cycle calls
 * startDownloadingData, which starts a loader with the address from confirmUrl. The callbacks then
 * track isLoading, destroy the loader and show the success block or the error block.
 */
package com.belvibex.verticals.base.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.content.Loader;

import com.belvibex.verticals.base.activities.MainActivity;
import com.belvibex.verticals.base.data.net.responses.BaseResponse;
import com.belvibex.verticals.base.logic.loaders.BaseLoaderCallbacks;
import com.belvibex.verticals.base.logic.loaders.ConfirmAdLoader;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig;
import com.views.ViewUtils;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

import pl.otomoto.R;

/**
 * Confirms the ad of a confirmation link (its id and alog) through ConfirmAdLoader and shows the
 * success block or the error block with the site's message.
 */
public class ConfirmAdFragment extends BaseLoadDataFragment {

    /**
     * Loader id shared by initLoader and destroyLoader.
     */
    private static final int LOADER_CONFIRM_AD = 1;

    @Inject
    HttpConfig httpConfig;

    private View successView, errorView;
    private TextView errorMessage;
    private String adId, alog;

    public static Fragment newInstance(String adId, String alog) {
        Fragment fragment = new ConfirmAdFragment();
        Bundle args = new Bundle();
        args.putString("ad_id", adId);
        args.putString("alog", alog);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fills httpConfig, which confirmUrl needs once loading starts.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            adId = data.getString("ad_id");
            alog = data.getString("alog");
        }
    }

    @Override
    public View createEmptyDataContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View createDataContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_ad, container, false);
        successView = view.findViewById(R.id.messageSuccessContainer);
        errorView = view.findViewById(R.id.messageErrorContainer);
        errorMessage = view.findViewById(R.id.postad_error_text);
        // The layout's texts are the reactivation's (ReactivateAdFragment shares it); these are the confirmation's.
        ((TextView) view.findViewById(R.id.messageSuccessText)).setText(R.string.ad_details_ad_confirmed);
        errorMessage.setText(R.string.ad_details_ad_confirmed_error_occured);
        // The back button leads to the account screen of the main activity.
        view.findViewById(R.id.backToMyOlx).setOnClickListener(v -> MainActivity.startMainActivityWithAccountFragment(getActivity()));
        return view;
    }

    /**
     * Nothing to refill here: the result only sets block visibility when it arrives.
     */
    @Override
    public void fillViewWithDetails() {
    }

    @Override
    public void startDownloadingData() {
        // initLoader reuses a loader already registered under this id; loadFinished destroys it,
        // so a retry starts a fresh request.
        getLoaderManager().initLoader(LOADER_CONFIRM_AD, null, confirmAdCallback);
    }

    private String confirmUrl() {
        // appendEncodedPath adds the id without escaping it, while appendQueryParameter escapes
        // alog; adId 123 and alog x give the base URL followed by account/ad/123/confirm/?alog=x.
        return Uri.parse(httpConfig.getBaseUrl()).buildUpon()
                .appendEncodedPath("account/ad/" + adId + "/confirm/")
                .appendQueryParameter("alog", alog)
                .build().toString();
    }

    private final BaseLoaderCallbacks<BaseResponse> confirmAdCallback = new BaseLoaderCallbacks<BaseResponse>() {
        @Override
        public Loader<TaskResponse<BaseResponse>> onCreateMyLoader(int id, Bundle args) {
            // Marks the load as running, so BaseLoadDataFragment starts it again if the fragment
            // is recreated before it ends.
            isLoading = true;
            return new ConfirmAdLoader(getContext(), confirmUrl(), carsNetworkFacade);
        }

        @Override
        public void loadFinished(TaskResponse<BaseResponse> data) {
            super.loadFinished(data);
            showProgressLoader(false);
            // Destroyed so the finished result is not delivered again and the next initLoader
            // creates a new loader.
            getLoaderManager().destroyLoader(LOADER_CONFIRM_AD);
            isLoading = false;
        }

        @Override
        public void errorOccurred(Exception exception) {
            // Shows the container with only the error block visible; its text is not changed here.
            showDataContainer(true);
            ViewUtils.hide(successView);
            ViewUtils.show(errorView);
        }

        @Override
        public void calledSuccessfully(BaseResponse data) {
            hasLoadingError = false;
            showDataContainer(true);
            // A null response counts as a failure, so it shows the error block with the default
            // text.
            boolean success = data != null && data.isSucceeded();
            ViewUtils.show(successView, success);
            ViewUtils.show(errorView, !success);
            // The site's message replaces the default error text only on failure and only when a
            // message is present.
            if (data != null && !success && data.getMessage() != null) {
                errorMessage.setText(data.getMessage());
            }
        }
    };
}
