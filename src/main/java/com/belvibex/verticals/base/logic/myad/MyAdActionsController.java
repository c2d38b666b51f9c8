/*
 * Runs owner actions on the ad whose id comes from the fragment's arguments. refreshAd, confirmAd
 * and activateAd each restart one loader id with an anonymous BaseLoader that calls the matching
 * facade method. The callbacks toast the Action's success or error text, ask the screen to reload
 * after a successful response, and destroy the loader once it finishes. Payment and removal take
 * another path: one opens a web page for a result, the other only shows a dialog whose answer the
 * screen handles.
 */
package com.belvibex.verticals.base.logic.myad;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.content.Loader;

import com.belvibex.verticals.base.activities.web.PaymentWebViewActivity;
import com.belvibex.verticals.base.data.net.responses.BaseResponse;
import com.belvibex.verticals.base.fragments.LoaderManagerProvider;
import com.belvibex.verticals.base.fragments.dialogs.simple.SimpleDialogFragment;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.loaders.BaseLoader;
import com.belvibex.verticals.base.logic.loaders.BaseLoaderCallbacks;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.util.ToastUtil;
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd;

import org.parceler.Parcels;

import pl.otomoto.R;

/**
 * The owner's actions on one of the user's ads (refresh, confirm, activate, pay, remove): each call
 * goes over CarsNetworkFacade in a loader of the screen, its outcome is toasted, and a successful
 * one is reported to the MyAdActionsInterface.
 */
public class MyAdActionsController {

    /**
     * Told when an action on the ad went through, so the ad is loaded again.
     */
    public interface MyAdActionsInterface {
        void reloadContent();
    }

    /**
     * Shared by all three actions, so a new action started before the last one finished takes over
     * this id through restartLoader.
     */
    private static final int LOADER_AD_ACTION = 4711;
    /**
     * The dialog's request code; the screen has to match it to recognise the remove confirmation.
     */
    private static final int REQUEST_REMOVE = 15;
    private static final String DIALOG_CONFIRM_REMOVE_TAG = "confirm_remove_dialog";

    private final Context context;
    private final Fragment fragment;
    private final LoaderManagerProvider loaderManagerProvider;
    private final MyAdActionsInterface actionsInterface;
    private final CarsNetworkFacade carsNetworkFacade;

    public MyAdActionsController(Context context, Fragment fragment, LoaderManagerProvider loaderManagerProvider,
                                 MyAdActionsInterface actionsInterface, CarsTracker carsTracker, CarsNetworkFacade carsNetworkFacade) {
        this.context = context;
        this.fragment = fragment;
        this.loaderManagerProvider = loaderManagerProvider;
        this.actionsInterface = actionsInterface;
        this.carsNetworkFacade = carsNetworkFacade;
    }

    public void refreshAd() {
        runAction(Action.REFRESH);
    }

    public void confirmAd() {
        runAction(Action.CONFIRM);
    }

    public void activateAd() {
        runAction(Action.ACTIVATE);
    }

    /**
     * Opens the payment page; the screen gets its PaymentResult back in onActivityResult.
     */
    public void startPaymentActivity(Fragment fragment, String url) {
        // The app name goes along with the URL, and the fragment passed in, not the one given to
        // the constructor, is the one started for a result.
        PaymentWebViewActivity.startPaymentWebViewActivityForResult(fragment, url, context.getString(R.string.app_name));
    }

    /**
     * Asks whether to remove the ad; the positive answer reaches the screen with request code 15.
     */
    public void showConfirmDeleteAdDialog(FragmentManager fragmentManager) {
        new SimpleDialogFragment.Builder()
                .setMessage(R.string.ad_details_remove_ad_dialog)
                .setPositiveButtonText(R.string.ok)
                .setNegativeButtonText(R.string.cancel)
                .setRequestCode(REQUEST_REMOVE)
                .build()
                .show(fragmentManager, DIALOG_CONFIRM_REMOVE_TAG);
    }

    /**
     * Each constant holds the string resources toasted after success and after failure.
     */
    private enum Action {
        REFRESH(R.string.ad_details_ad_refreshed, R.string.ad_details_ad_refreshed_error_occured),
        CONFIRM(R.string.ad_details_ad_confirmed, R.string.ad_details_ad_confirmed_error_occured),
        ACTIVATE(R.string.ad_details_ad_activated, R.string.ad_details_ad_error_occured);

        final int success;
        final int error;

        Action(int success, int error) {
            this.success = success;
            this.error = error;
        }
    }

    private void runAction(final Action action) {
        // The id is read when the action starts and captured by the anonymous loader; it is null
        // when the arguments hold neither key.
        final String adId = adIdOf(fragment.getArguments());
        loaderManagerProvider.getLoaderManager().restartLoader(LOADER_AD_ACTION, null, new BaseLoaderCallbacks<BaseResponse>() {
            @Override
            public Loader<TaskResponse<BaseResponse>> onCreateMyLoader(int id, Bundle args) {
                return new BaseLoader<BaseResponse>(context) {
                    @Override
                    public BaseResponse workInBackground() throws Exception {
                        // ACTIVATE falls to default, so any action other than REFRESH and CONFIRM
                        // activates the ad.
                        switch (action) {
                            case REFRESH:
                                return carsNetworkFacade.refreshAd(adId);
                            case CONFIRM:
                                return carsNetworkFacade.confirmAd(adId);
                            default:
                                return carsNetworkFacade.activateAd(adId);
                        }
                    }
                };
            }

            @Override
            public void loadFinished(TaskResponse<BaseResponse> data) {
                // super first splits the response into errorOccurred or calledSuccessfully;
                // destroying the loader afterwards drops its cached result, so a screen restart
                // does not redeliver it and repeat the toast.
                super.loadFinished(data);
                loaderManagerProvider.getLoaderManager().destroyLoader(LOADER_AD_ACTION);
            }

            @Override
            public void errorOccurred(Exception e) {
                ToastUtil.show(context, action.error);
            }

            @Override
            public void calledSuccessfully(BaseResponse data) {
                // Success needs a non-null response that reports success; a null or failed
                // response gets the same error toast as an exception, and no reload.
                if (data != null && data.isSucceeded()) {
                    ToastUtil.show(context, action.success);
                    actionsInterface.reloadContent();
                } else {
                    ToastUtil.show(context, action.error);
                }
            }
        });
    }

    /**
     * The ad id the screen was opened with: "ad_id", or the id of the wrapped "ad".
     */
    private static String adIdOf(Bundle args) {
        // Null arguments give a null id rather than an exception.
        if (args == null) {
            return null;
        }
        // A wrapped "ad" wins over "ad_id"; if it unwraps to null the id is null even when "ad_id"
        // is present.
        if (args.containsKey("ad")) {
            MyAccountAd ad = Parcels.unwrap(args.getParcelable("ad"));
            return ad != null ? ad.getId() : null;
        }
        return args.getString("ad_id");
    }
}
