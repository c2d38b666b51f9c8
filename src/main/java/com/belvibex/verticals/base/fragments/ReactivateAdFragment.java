/*
 * Screen that runs a single reactivation request for one ad and shows either a success or an error
 * message. newInstance puts the ad id and the alog value into the arguments, and onCreate reads
 * them back, preferring saved state when it exists. startDownloadingData starts loader 1, and
 * reactivateAdCallback builds a ReactivateAdLoader from adId, alog and the injected
 * carsNetworkFacade. On a result the callback records success and calls showSuccessErrorView,
 * which hides whichever message does not apply. The success flag survives recreation through
 * onSaveInstanceState, so onActivityCreated can hide the right view again without a new request.
 */
package com.belvibex.verticals.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.activities.MainActivity;
import com.belvibex.verticals.base.data.net.responses.BaseResponse;
import com.belvibex.verticals.base.data.net.responses.ResponseStatus;
import com.belvibex.verticals.base.logic.loaders.BaseLoaderCallbacks;
import com.belvibex.verticals.base.logic.loaders.ReactivateAdLoader;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;
import com.belvibex.verticals.base.utils.util.ToastUtil;
import com.views.ViewUtils;

import pl.otomoto.R;
import dagger.android.support.AndroidSupportInjection;

public class ReactivateAdFragment extends BaseLoadDataFragment implements View.OnClickListener {

    /**
     * The argument and state keys "ad_id" and "alog" are written as literals in newInstance,
     * onCreate and onSaveInstanceState, so all three places must stay identical.
     */
    private static final String ARG_SUCCESS = "success";

    private static final int LOADER_CONFIRM_AD = 1;

    private View successView, errorView;

    private String adId, alog;

    private TextView errorMessage;

    /**
     * Starts false and only becomes true on a response whose status is Success. Because it
     * defaults to false, any missing, failed or null result leaves the error message visible.
     */
    boolean success = false;

    public static Fragment newInstance(String adId, String alog) {

        Fragment rotatingAds = new ReactivateAdFragment();
        Bundle args = new Bundle();
        args.putString("ad_id", adId);
        args.putString("alog", alog);
        rotatingAds.setArguments(args);
        return rotatingAds;
    }

    @Override
    public View createEmptyDataContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null gives the base class no empty-state view for this screen.
        return null;
    }

    @Override
    public View createDataContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // References to both message containers are kept so showSuccessErrorView can later hide
        // one of them. The back button sends the user on through onClick.
        View view = inflater.inflate(R.layout.fragment_confirm_ad, container, false);
        successView = view.findViewById(R.id.messageSuccessContainer);
        errorView = view.findViewById(R.id.messageErrorContainer);
        errorMessage = view.findViewById(R.id.postad_error_text);
        (view.findViewById(R.id.backToMyOlx)).setOnClickListener(this);
        return view;
    }

    @Override
    public void fillViewWithDetails() {
        //Empty
        // View is created and filed in createDataContainer
        // Empty implementation keeps functionality of base class untouched
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are rebuilt after recreation with both messages present, so the saved success
        // flag is applied again here to hide the wrong one.
        if (savedInstanceState != null) {
            showSuccessErrorView();
        }
    }

    @Override
    public void onClick(View v) {
        MainActivity.startMainActivityWithAccountFragment(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so carsNetworkFacade is set before any base-class
        // setup.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            adId = data.getString("ad_id");
            alog = data.getString("alog");
        }
        // Saved state is read after the arguments and overwrites them. The success default of
        // false is used when the key is absent.
        if (savedInstanceState != null) {
            alog = savedInstanceState.getString("alog");
            adId = savedInstanceState.getString("ad_id");
            success = savedInstanceState.getBoolean(ARG_SUCCESS, false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("alog", alog);
        outState.putString("ad_id", adId);
        outState.putBoolean(ARG_SUCCESS, success);
    }

    @Override
    public void startDownloadingData() {
        // Passes null args, so the loader is built only from the adId and alog fields. initLoader
        // reuses an existing loader with id 1 if one is still alive.
        getLoaderManager().initLoader(LOADER_CONFIRM_AD, null, reactivateAdCallback);
    }

    BaseLoaderCallbacks<BaseResponse> reactivateAdCallback = new
            BaseLoaderCallbacks<BaseResponse>() {

                @Override
                public void errorOccurred(Exception exception) {
                    // On failure, success keeps its current value, normally false, so the success
                    // view is hidden and the error container shows its layout text next to the
                    // toast.
                    ToastUtil.show(getActivity(), R.string.ad_details_ad_error_occured);
                    showSuccessErrorView();
                }

                @Override
                public void loadFinished(TaskResponse<BaseResponse> data) {
                    super.loadFinished(data);
                    showProgressLoader(false);
                    // Destroying loader 1 after each result means a later startDownloadingData
                    // creates a new request instead of receiving the cached result.
                    getLoaderManager().destroyLoader(LOADER_CONFIRM_AD);
                    isLoading = false;
                }

                @Override
                public void calledSuccessfully(BaseResponse data) {
                    hasLoadingError = false;
                    showDataContainer(true);
                    // A null response leaves success false and the message text unchanged. A
                    // non-Success status, for example, shows the server's message in the error
                    // container.
                    if (data != null) {
                        if (data.statusType() == ResponseStatus.Success) {
                            success = true;
                        } else {
                            errorMessage.setText(data.getMessage());
                        }
                    }
                    showSuccessErrorView();
                }

                @Override
                public ReactivateAdLoader onCreateMyLoader(int loaderId, Bundle bundle) {
                    isLoading = true;
                    // Marks the inherited isLoading flag before the request starts. loadFinished
                    // clears it again.
                    return new ReactivateAdLoader(getContext(), adId, alog, carsNetworkFacade);
                }
            };

    /**
     * Only hides, never shows. Both containers begin visible, so hiding the one that does not
     * apply leaves the other on screen. For example, success true hides errorView.
     */
    private void showSuccessErrorView() {
        if (success) {
            ViewUtils.hide(errorView);
        } else {
            ViewUtils.hide(successView);
        }
    }
}
