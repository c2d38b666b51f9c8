/*
 * Runs a logout request behind a screen that shows a progress indicator or an error panel with a
 * retry button, and closes the activity on success. onCreateView binds the views and either
 * re-shows a restored finished state or calls logout(). logout() shows loading and attaches to a
 * loader on the activity's LoaderManager. The loader's result picks the next state through
 * showView, which records it in logoutFragmentView; onSaveInstanceState saves its name and
 * onCreate restores it. On success it resets account settings and counters, notifies the host
 * activity, clears the session and finishes the activity with RESULT_OK.
 */
package com.belvibex.verticals.base.fragments.myaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.views.ViewUtils;
import com.belvibex.verticals.base.activities.BaseActivity2;
import com.belvibex.verticals.base.helpers.CountersHelper;
import com.belvibex.verticals.base.helpers.SessionManager;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.logic.loaders.logout.LogoutLoader;
import com.belvibex.verticals.base.logic.result.LoaderResult;
import com.belvibex.verticals.base.utils.util.CarsSnackBar;
import com.belvibex.verticals.cars.myaccount.listing.views.home.AccountFragment;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.belvibex.verticals.base.rx.RxBus;

import dagger.android.support.AndroidSupportInjection;

import java.net.CookieManager;

import javax.inject.Inject;

import pl.otomoto.R;

public class LogoutFragment extends Fragment {

    private static final String BUNDLE_KEY_CURRENT_VIEW_STATE = "logoutFragmentView";
    /**
     * A fixed int derived from the string's hash. The loader lives on the activity's
     * LoaderManager, so this id must not clash with other loader ids used by that activity.
     */
    private static final int LOADER_ID_LOGOUT = "LOADER_ID_LOGOUT".hashCode();

    @Inject
    UserManager userManager;

    @Inject
    AppConfig appConfig;

    @Inject
    RxBus rxBus;

    @Inject
    CookieManager cookieManager;

    @Inject
    CarsNetworkFacade carsNetworkFacade;

    @BindView(R.id.fragment_logout_error_container)
    ViewGroup errorContainer;

    @BindView(R.id.fragment_logout_error_button)
    Button errorButton;

    @BindView(R.id.loadIndicator)
    View loadingProgressContainer;

    private Unbinder butterknifeUnbinder;

    /**
     * The state currently shown. It is null until showView first runs or onCreate restores a saved
     * name.
     */
    private LogoutFragmentView logoutFragmentView;

    /**
     * Success has no layout of its own: showing it finishes the activity.
     */
    private enum LogoutFragmentView {
        LoadingView, ErrorWithRetryView, Success
    }

    public static LogoutFragment newInstance() {
        return new LogoutFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are set before the rest of
        // creation.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        if (doesSavedInstanceStateContainsSavedViewState(savedInstanceState)) {
            // valueOf throws IllegalArgumentException if the saved string is not one of the enum's
            // constant names.
            logoutFragmentView = LogoutFragmentView.valueOf(savedInstanceState.getString(BUNDLE_KEY_CURRENT_VIEW_STATE));
        }
    }

    private boolean doesSavedInstanceStateContainsSavedViewState(Bundle savedInstanceState) {
        return savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_KEY_CURRENT_VIEW_STATE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logout, container, false);
        butterknifeUnbinder = ButterKnife.bind(this, view);

        // When a finished state was restored, only that screen is shown again. A restored loading
        // state calls logout() again, which attaches to the loader that is still running.
        if (shouldRestorePreviousFragmentViewState() && logoutFragmentView != LogoutFragmentView.LoadingView) {
            showView(logoutFragmentView);
        } else {
            logout();
        }

        return view;
    }

    /**
     * True once onCreate has restored a state, or once an earlier showView on this instance has
     * set one.
     */
    private boolean shouldRestorePreviousFragmentViewState() {
        return logoutFragmentView != null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the enum by name so onCreate can read it back with valueOf.
        outState.putString(BUNDLE_KEY_CURRENT_VIEW_STATE, logoutFragmentView.name());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind throws if called twice on the same binding, so this must run once per bind.
        butterknifeUnbinder.unbind();
    }

    private void logout() {
        showView(LogoutFragmentView.LoadingView);

        // initLoader reuses a live loader with the same id instead of creating one. After
        // recreation it reattaches to the running request, and a result already delivered is
        // handed to onLoadFinished again.
        LoaderManager loaderManager = getActivity().getSupportLoaderManager();
        loaderManager.initLoader(LOADER_ID_LOGOUT, null, new LoaderManager.LoaderCallbacks<LoaderResult<Boolean>>() {

            @NonNull
            @Override
            public Loader<LoaderResult<Boolean>> onCreateLoader(int id,
                                                             @Nullable Bundle args) {
                // Only runs when a new loader is created, so reattaching to a running logout does
                // not show the message again.
                CarsSnackBar.show(getActivity(), R.string.logging_out);
                return new LogoutLoader(
                        getContext(),
                        cookieManager,
                        carsNetworkFacade);
            }

            @Override
            public void onLoadFinished(Loader<LoaderResult<Boolean>> loader,
                                       LoaderResult<Boolean> result) {
                // A null result is treated as an error, the same as a reported error. When data is
                // false and there is no error, the retry view is shown as well.
                if (responseHasError(result) || !responseResultOk(result)) {
                    showView(LogoutFragmentView.ErrorWithRetryView);
                } else if (responseResultOk(result)) {
                    CarsSnackBar.show(getActivity(), R.string.logout_successfully);
                    // The order is: reset local account state, notify the host activity, clear the
                    // session, then finish through the Success state.
                    clearAccountSettingsAndCounters();
                    ((BaseActivity2) getActivity()).onUserLoggedOut();
                    SessionManager.getInstance().clear(getContext());
                    showView(LogoutFragmentView.Success);
                }
                // Destroying the loader after handling means a retry's logout() starts a fresh
                // LogoutLoader instead of replaying this result.
                destroyLoader();
            }

            private void clearAccountSettingsAndCounters() {
                // Delegates to AccountFragment's static helpers to reapply the app config and to
                // reset favourites and searches through rxBus.
                AccountFragment.applyAppConfig(userManager, appConfig);
                AccountFragment.resetFavouritesAndSearches(getContext(), rxBus);
                // Zeroes both the user's counters and the stored unread answers count.
                userManager.getCounters().setCount(0);
                CountersHelper.setUnreadAnswersCount(getActivity(), 0);
            }

            private boolean responseHasError(LoaderResult<Boolean> result) {
                // Null data counts as an error. This also keeps responseResultOk from unboxing a
                // null Boolean.
                return result.getError() != null || result.getData() == null;
            }

            private boolean responseResultOk(LoaderResult<Boolean> result) {
                // Auto-unboxes the data. It relies on the short-circuit in onLoadFinished, which
                // calls it only after responseHasError has ruled out null data.
                return result.getData();
            }

            @Override
            public void onLoaderReset(Loader<LoaderResult<Boolean>> loader) {
                // nothing to do
            }

            private void destroyLoader() {
                // Uses the activity's LoaderManager, the same one initLoader used, so the right
                // loader is removed.
                getActivity().getSupportLoaderManager().destroyLoader(LOADER_ID_LOGOUT);
            }
        });
    }

    /**
     * Records the state first, so a later save also captures ErrorWithRetryView or Success.
     */
    private void showView(LogoutFragmentView newView) {

        logoutFragmentView = newView;

        switch (logoutFragmentView) {
            case LoadingView:
                ViewUtils.show(loadingProgressContainer);
                ViewUtils.hide(errorContainer);
                break;
            case ErrorWithRetryView:
                ViewUtils.hide(loadingProgressContainer);
                ViewUtils.show(errorContainer);
                // Retry calls logout() again, which switches back to the loading view and starts a
                // new loader.
                errorButton.setOnClickListener(view -> logout());
                break;
            case Success:
                // Hands the caller an empty Intent with RESULT_OK to report a successful logout.
                getActivity().setResult(Activity.RESULT_OK, new Intent());
                getActivity().finish();
                break;
        }
    }
}
