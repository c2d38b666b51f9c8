/*
 * Fetches phone numbers for an ad when an AdEvent arrives on the EventBus, caches each outcome per
 * ad id, and offers a call dialog for the first number. onEvent either replays a cached success or
 * restarts a PhoneLoader; handleLoadResult records the result in phoneFetchedSuccessfully and
 * phoneValue and posts the UI step through the handler. The dialog's callback runs startCall,
 * which dials directly or asks for CALL_PHONE and retries once it is granted. StateHelper writes
 * the @State fields to the saved Bundle and reads them back, so the cache and the chosen number
 * survive recreation.
 */
package com.belvibex.verticals.cars.dealer.page.pages;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.evernote.android.state.State;
import com.belvibex.verticals.base.bus.RxBus;
import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.base.events.AdEvent;
import com.belvibex.verticals.base.helpers.IntentFactory;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.logic.loaders.PhoneLoader;
import com.belvibex.verticals.base.logic.results.LoadResult;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.permissions.PermissionHelper;
import com.belvibex.verticals.base.utils.util.CarsSnackBar;
import com.belvibex.verticals.base.utils.util.Logger2;
import com.belvibex.verticals.base.utils.util.ToastUtils;
import com.belvibex.verticals.cars.ad.details.call.dialog.CallDialogFragment;
import com.belvibex.verticals.cars.ad.details.call.dialog.listener.CallDialogListener;
import com.belvibex.verticals.cars.listing.ads.common.view.item.AdItemView;
import com.belvibex.verticals.cars.startup.viewmodel.config.AppConfig;
import com.state.helper.StateHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;

import pl.otomoto.R;

public abstract class PhoneCallFragment extends Fragment implements LoaderManager.LoaderCallbacks, CallDialogListener {

    private static final String logTag = AdItemView.class.getSimpleName();
    /**
     * Created with the Looper of the thread that builds the fragment; results are posted through
     * it so the UI step runs after the loader callback has returned.
     */
    private Handler handler = new Handler();

    protected RxBus resourceProvider;
    protected UserManager stateLogic;
    protected CategoriesController logic;
    protected ParametersController parametersController;
    protected CarsTracker tracker;
    protected ParamFieldsController paramFieldsController;
    protected CarsNetworkFacade adRepository;
    protected AppConfig startupViewModel;

    @State
    protected Ad ad;
    /**
     * Keyed by ad id: true means a load succeeded, false means it failed, and a missing key means
     * no load yet; onEvent reloads on both false and missing.
     */
    @State
    protected HashMap<String, Boolean> phoneFetchedSuccessfully = new HashMap<>();
    /**
     * Numbers per ad id from the last successful load; the value can be null when the loader
     * returned no list.
     */
    @State
    protected HashMap<String, String[]> phoneValue = new HashMap<>();
    @State
    protected String phoneNumber;
    @State
    protected String phoneTitle;

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        handleLoadResult(loader, (LoadResult<List<String>>) data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On a first start there is no Bundle, so the field initializers are kept.
        if (savedInstanceState != null) {
            StateHelper.restore(this, savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onStop; the isRegistered checks stop a second register or an unregister of a
        // subscriber that was never registered.
        registerEventBus();
    }

    @Override
    public void onStop() {
        unregisterEventBus();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        StateHelper.save(this, outState);
    }

    /**
     * Shows the call dialog for the first phone number, or a message when no number can be shown.
     */
    private void handlePhoneResult(Ad ad, boolean success, String[] phoneNumbers, String phoneTitle) {

        // Worked cases: no numbers and hasPhone false gives the snackbar; hasPhone true with an
        // empty array, or hasPhone false with ["111"], gives the error toast; hasPhone true with
        // ["111","222"] opens the dialog for "111".
        if (success) {
            if (phoneNumbers == null && ad.hasPhone == false) {
                CarsSnackBar.show(getActivity(), R.string.chat_no_phone_available);
            } else if (ad.hasPhone == false || phoneNumbers == null || phoneNumbers.length <= 0) {
                showPhoneError();
            } else {
                Logger2.debug(logTag, "onEventRequestPhoneNumbers() - Got phoneNumbers response for adId=" + ad.id);
                showCallDialog(phoneNumbers[0], phoneTitle, ad);
            }
        } else {
            showPhoneError();
        }
    }

    /**
     * Handles the actual UI to tell them getting the phone number(s) failed
     */
    private void showPhoneError() {
        ToastUtils.show(getActivity().getApplicationContext(), R.string.error_unable_to_retrieve_phone);
    }


    private void showCallDialog(String phoneNumber, String phoneTitle, Ad ad) {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager != null) {

            // Stored so startCall still has them after a permission round trip or a recreation,
            // since both fields are @State.
            this.ad = ad;
            this.phoneNumber = phoneNumber;

            CallDialogFragment callDialogFragment = CallDialogFragment.newInstance(phoneNumber, phoneTitle, ad);
            callDialogFragment.setListener(this);
            callDialogFragment.show(fragmentManager, "CallDialogFragmentWithEmail");
        }
    }

    private void startCall() {

        // Below Android M, CALL_PHONE is granted at install time, so no runtime check is needed.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            dialNumber(ad, phoneNumber);
        } else if (hasCallPermission()) {
            dialNumber(ad, phoneNumber);
        } else {
            requestCallPermission();
        }
    }

    protected void dialNumber(Ad ad, String phoneNumber) {
        // Guards against dialing before a dialog has set ad and phoneNumber.
        if (ad == null || phoneNumber == null) {
            return;
        }

        startActivity(IntentFactory.createCallIntent(phoneNumber));
    }

    @Subscribe
    public void onEvent(AdEvent event) {
        Boolean value = phoneFetchedSuccessfully.get(event.ad.id);

        // A cached success skips the network, and the title is rebuilt from the cached numbers
        // rather than taken from the shared phoneTitle.
        if (value != null && value == true) {
            String[] cached = phoneValue.get(event.ad.id);
            handlePhoneResult(event.ad, true, cached, cached != null ? TextUtils.join(", ", cached) : null);
        } else {
            // Every request uses the same loader id, so restartLoader drops any earlier load that
            // has not finished and only the latest ad is fetched.
            int id = logTag.hashCode();
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("Ad", event.ad);
            getLoaderManager().restartLoader(id, bundle, this);
        }
    }

    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public Loader<LoadResult<List<String>>> onCreateLoader(int id, Bundle bundle) {

        // Reads the Ad that onEvent stored under the key "Ad"; if it is absent, the loader gets a
        // null id.
        Ad load = bundle.getParcelable("Ad");

        return new PhoneLoader(getContext(), load == null ? null : load.id, load, adRepository);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    public void handleLoadResult(Loader<LoadResult<List<String>>> loader, LoadResult<List<String>> data) {

        int id = logTag.hashCode();

        // A null result is only logged, so the user sees nothing.
        if (data == null) {
            Logger2.debug(logTag, "onLoadFinished() - Data is empty!");
            return;
        } else if (data.getError() != null) {
            // Recorded as false so that the next event for this ad tries again.
            phoneFetchedSuccessfully.put(data.getId(), false);
            handler.post(this::onPhoneFetchFailed);
            return;
        }

        // The loader is destroyed only on success; after an error it is kept until the next
        // restartLoader.
        getLoaderManager().destroyLoader(id);

        phoneFetchedSuccessfully.put(data.getId(), true);
        // A null list is stored as null, which handlePhoneResult then treats as having no numbers.
        phoneValue.put(data.getId(), data.getData() == null ? null : data.getData().toArray(new String[data.getData().size()]));
        // ["111","222"] gives "111, 222". This is a single field, not per ad, so the last load
        // wins; cached hits in onEvent rebuild the title from phoneValue.
        phoneTitle = data.getData() != null ? TextUtils.join(", ", data.getData()) : null;

        handler.post(() -> showPhoneFromData(data));
    }

    private void onPhoneFetchFailed() {
        handlePhoneResult(null, false, null, null);
    }

    private void showPhoneFromData(LoadResult<List<String>> data) {
        // The ad is taken from the result's extra and cast to Ad, and the numbers are looked up
        // again by the result id.
        handlePhoneResult((Ad) data.getExtra(), true, phoneValue.get(data.getId()), phoneTitle);
        }

    // permisions control
    private void requestCallPermission() {
        // 3323 must match the request code checked in onRequestPermissionsResult.
        PermissionHelper.Companion.requestPermissions(this, 3323, new String[]{Manifest.permission.CALL_PHONE});
    }

    private boolean hasCallPermission() {
        return PermissionHelper.Companion.hasPermissions(getContext(), new String[]{Manifest.permission.CALL_PHONE});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 3323) {
            // The call is retried only when every permission is granted; a denial ends the flow
            // silently.
            if (PermissionHelper.Companion.allGranted(grantResults)) {
                startCall();
            }
        } else {
            // Other request codes go to the base Fragment.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // Called from the call dialog
    @Override
    public void onCallClicked() {
        startCall();
    }
}
