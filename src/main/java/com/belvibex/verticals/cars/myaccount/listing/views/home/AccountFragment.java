/*
 * Shows the account hub: ad counters, stats and post-ad buttons, account rows and a payments
 * section, after loading counters from the network. onResume and matching broadcasts call
 * loadCounters, which restarts a loader whose callbacks switch showView between loading,
 * error-with-retry and menu states. On success the callbacks clear the cache, push observed ads
 * and the searches count into their stores, save counters to the session, and fill the counter
 * rows and payment links. isLoading and loadedCountersWithError go into the saved bundle, and on
 * recreation they decide which view onActivityCreated restores. Button taps go through onClick by
 * view id; account rows call AccountViewModel directly.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindBool;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.views.ViewUtils;
import com.belvibex.verticals.base.rx.RxBus;
import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.data.net.responses.CountersResponse;
import com.belvibex.verticals.base.data.net.responses.MyAdsListResponse;
import com.belvibex.verticals.base.data.net.responses.MyOlxCountersAndObserved;
import com.belvibex.verticals.base.data.net.responses.ObservedAdsResponse;
import com.belvibex.verticals.base.helpers.CountersHelper;
import com.belvibex.verticals.base.helpers.cache.CacheManager;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.logic.exceptions.CarsIOException;
import com.belvibex.verticals.base.logic.loaders.counters.CountersLoader;
import com.belvibex.verticals.base.logic.result.LoadResult;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.results.ActivityResultDispatcher;
import com.belvibex.verticals.base.utils.util.ObjectUtils;
import com.belvibex.verticals.cars.AdListIntentFactory;
import com.belvibex.verticals.cars.favourites.viewmodel.store.ObservedAdsStore;
import com.belvibex.verticals.cars.favourites.viewmodel.store.SearchesViewModel;
import com.belvibex.verticals.cars.myaccount.sourceInsights.homepage.SourceInsights;
import com.belvibex.verticals.cars.payments.ui.PaymentTab;
import com.belvibex.verticals.cars.payments.ui.PaymentsActivity;
import com.belvibex.verticals.cars.payments.ui.PaymentsTabs;
import com.belvibex.verticals.cars.post.view.activities.CarsPostAdActivity;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.belvibex.verticals.cars.stats.account.view.GeneralStatsActivity;
import com.belvibex.verticals.cars.stats.call_tracking.CallStatsActivity;
import com.belvibex.verticals.cars.webviews.CarsWebView;
import com.google.android.material.appbar.AppBarLayout;

import belvibex.ds.widgets.lists.SectionItem;
import nexus.sections.DSCollapsibleSection;

import dagger.android.support.AndroidSupportInjection;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import pl.otomoto.R;

/**
 * Implements View.OnClickListener so setClickListeners can pass this fragment to each button, and
 * onClick then tells buttons apart by view id.
 */
public class AccountFragment extends Fragment implements View.OnClickListener {

    /**
     * The loader id is the string's hash code; restartLoader and destroyLoader must both use this
     * same id to address the same loader.
     */
    private final static int LOADER_ID_MY_ACCOUNT_HASH = ("LOADER_ID_MY_ACCOUNT").hashCode();
    /** Every payments tab is shown (no flag decides them). */
    private static final PaymentTabsEnabledStatus PAYMENT_TABS = new PaymentTabsEnabledStatus(true, true, true, true);
    @BindView(R.id.ads_active_btn)
    View activeAdsBtn;
    @BindView(R.id.ads_counter_yours)
    TextView adsActiveCounter;
    @BindView(R.id.container_draft_counter_yours)
    TextView adsDraftedCounter;
    @BindView(R.id.ads_counter_yours_inactive)
    TextView adsInactiveCounter;
    @BindView(R.id.ads_counter_moderated)
    TextView adsModeratedCounter;
    @BindView(R.id.ads_counter_waiting)
    TextView adsWaitingCounter;
    @BindView(R.id.toolbar_layout)
    AppBarLayout appBar;
    @BindView(R.id.callTrackingStats)
    View callTrackingStatsBtn;
    @BindView(R.id.draft_ads_btn)
    View draftAds;
    @BindView(R.id.generalStats)
    View generalStatsBtn;
    @BindView(R.id.ads_inactive_btn)
    View inactiveAdsBtn;
    @BindView(R.id.btn_load)
    View loadButton;
    @BindView(R.id.load_error)
    View loadError;
    @BindView(R.id.load_indicator)
    View loadIndicator;
    @BindView(R.id.moderated_ads_btn)
    View moderatedAdsBtn;
    @BindView(R.id.myolx_menu_container)
    View olxMenuContainer;
    @BindView(R.id.payment_links_container)
    LinearLayout paymentLinksContainer;
    @BindView(R.id.ads_postad_btn)
    View postAdBtn;
    @BindView(R.id.sourceInsights)
    View sourceInsights;
    /**
     * Resource flag for source insights; onCreateView shows that button only when this flag and
     * the dealer flag are both true.
     */
    @BindBool(R.bool.sourceInsightsEnabled)
    boolean sourceInsightsEnabled;
    @BindString(R.string.fragment_title_myaccount)
    String title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ads_waiting_btn)
    View waitingAdsBtn;
    @Inject
    protected CarsNetworkFacade carsNetworkFacade;
    @Inject
    protected AppConfig appConfig;
    @Inject
    protected ParamFieldsController paramFieldsController;
    /**
     * Registered in onResume and unregistered in onPause, so it reacts only while the fragment is
     * resumed; it reloads only for intents CountersHelper.isRefreshIntent accepts.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CountersHelper.isRefreshIntent(intent)) {
                loadCounters();
            }
        }
    };

    @Inject
    protected UserManager userSession;
    /**
     * True from onCreateLoader until the end of onLoadFinished; the retry button ignores taps
     * while it is set.
     */
    private boolean isLoading;
    @Inject
    protected CarsTracker carsTracker;
    /**
     * Retry handler for the error view's button, skipped while a load is in flight so a double tap
     * does not restart the loader mid-request.
     */
    private View.OnClickListener retryClickListener = v -> {
        if (!isLoading) {
            loadCounters();
        }
    };

    private final LoaderManager.LoaderCallbacks<LoadResult<MyOlxCountersAndObserved>> countersLoaderCallbacks
            = new LoaderManager.LoaderCallbacks<LoadResult<MyOlxCountersAndObserved>>() {
        @Override
        public Loader<LoadResult<MyOlxCountersAndObserved>> onCreateLoader(int id,
                Bundle args) {
            // Runs each time restartLoader creates a fresh loader, so every load starts with the
            // loading view and a cleared error flag.
            isLoading = true;
            loadedCountersWithError = false;
            showView(LoginViews.LoadingView);
            return new CountersLoader(getContext(), carsNetworkFacade);
        }

        @Override
        public void onLoadFinished(Loader<LoadResult<MyOlxCountersAndObserved>> loader,
                LoadResult<MyOlxCountersAndObserved> result) {
            // Any error first clears the stored user details (with the app config's list type). A CarsIOException
            // with status 403 then leaves the error flag and the current view unchanged, so
            // whatever onCreateLoader showed stays on screen.
            if (result.getError() != null) {
                applyAppConfig(userSession, appConfig);

                if (shouldRetry(result)) {
                    loadedCountersWithError = true;
                    showView(LoginViews.ErrorWithRetryView);
                }
            } else {
                // Success path: caches and stores are updated before the counters are drawn, and
                // the menu view is shown last.
                applyResponses(getActivity(), result.getData().myOlxCounters, result.getData().observedAdsResponse);
                showCounters(getContext(), result.getData().myOlxCounters);
                getActivity().invalidateOptionsMenu();
                // Drops the finished loader; the next loadCounters call builds a new one through
                // restartLoader and onCreateLoader.
                getLoaderManager().destroyLoader(LOADER_ID_MY_ACCOUNT_HASH);
                showView(LoginViews.MenuView);
            }

            // Reached on both success and error, so the retry button works again after any result.
            isLoading = false;
        }

        // Any error except a CarsIOException with status 403 shows the retry view
        private boolean shouldRetry(LoadResult<MyOlxCountersAndObserved> result) {
            // For example, a CarsIOException with status 500 returns true, any other exception
            // type with status 403 returns true, and only a CarsIOException with status 403
            // returns false.
            return !(result.getError() instanceof CarsIOException) || result.getStatusCode() != HttpURLConnection.HTTP_FORBIDDEN;
        }

        @Override
        public void onLoaderReset(Loader<LoadResult<MyOlxCountersAndObserved>> loader) {
        }
    };
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    protected Unbinder unbinder;
    @Inject
    protected RxBus rxBus;
    @Inject
    protected AccountViewModel accountViewModel;
    /**
     * Set only when an error leads to the retry view, cleared in onCreateLoader; saved across
     * recreation so onActivityCreated can show the error view again.
     */
    private boolean loadedCountersWithError;

    /**
     * Clears the whole CacheManager instance for the application context, then refreshes observed
     * ads and searches, then stores the counters in the session.
     */
    private void applyResponses(Activity activity, CountersResponse myOlxCountersResponse,
            ObservedAdsResponse observedAdsResponse) {
        final Context applicationContext = activity.getApplicationContext();
        CacheManager.getInstance(applicationContext).clear();

        updateFavouritesAndSearches(applicationContext, rxBus, observedAdsResponse);

        userSession.getSession().saveCounters(myOlxCountersResponse);
    }

    /**
     * With a null bundle no arguments are set, so onCreate finds no destination and opens nothing
     * extra.
     */
    public static AccountFragment newInstance(Bundle bundle) {
        AccountFragment fragmentObject = new AccountFragment();
        if (bundle != null) {
            fragmentObject.setArguments(bundle);
        }

        return fragmentObject;
    }

    /**
     * Static so other code can apply an observed-ads response without this fragment; it sets the
     * observed ad ids and the searches count, passing rxBus to each store.
     * resetFavouritesAndSearches is its counterpart with an empty list and zero.
     */
    public static void updateFavouritesAndSearches(Context context, RxBus rxBus,
            ObservedAdsResponse observedAdsResponse) {
        ObservedAdsStore.getInstance(context)
                .setObservedAds(observedAdsResponse.getObservedAdsIds(), rxBus, context);

        SearchesViewModel.getInstance(context)
                .setSearchesCount(context, observedAdsResponse.getCountsData().searchesCount, rxBus);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before anything else in the lifecycle, so the injected fields are set
        // before onCreateView, the loader callbacks or openPayments use them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        // A restored fragment takes its flags from the bundle and skips the destination check, so
        // the invoices screen opens only on first creation, not after rotation. On Tiramisu and
        // later the destination comes from ParcelCompat.getDestinationExtra, before that from
        // getParcelable("destination").
        if (savedInstanceState != null) {
            isLoading = savedInstanceState.getBoolean("isLoading");
            loadedCountersWithError = savedInstanceState.getBoolean("loadedCountersWithError");
        } else if (getArguments() != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? ParcelCompat.getDestinationExtra(getArguments())
                : getArguments().getParcelable("destination")) == AccountDestination.INVOICES) {
            // AccountActivity.startActivityForDestination: the invoices open over the hub.
            openPayments(PaymentsTabs.Invoices.INSTANCE);
        }
    }

    /** The payments screen with every tab, on the one given. */
    private void openPayments(PaymentsTabs selected) {
        // Builds the tab list with PAYMENT_TABS and the selected tab; requireContext throws if the
        // fragment is not attached.
        PaymentsActivity.start(requireContext(), PaymentsActivity.tabs(requireContext(), PAYMENT_TABS, selected));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_account, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Without this the fragment would not receive the toolbar's home item in
        // onOptionsItemSelected.
        setHasOptionsMenu(true);

        setupToolbar();

        loadButton.setOnClickListener(retryClickListener);

        // Each of these views needs a matching id case in onClick; an id without a case is
        // silently ignored.
        setClickListeners(callTrackingStatsBtn,
                generalStatsBtn, postAdBtn, activeAdsBtn, inactiveAdsBtn,
                waitingAdsBtn, moderatedAdsBtn, draftAds, sourceInsights
        );
        // The account rows, each through the first commit's AccountViewModel.
        view.findViewById(R.id.section_item_settings).setOnClickListener(v -> accountViewModel.openSettings(getContext()));
        view.findViewById(R.id.section_item_help).setOnClickListener(v -> accountViewModel.openHelp(getContext()));
        view.findViewById(R.id.section_item_contact).setOnClickListener(v -> accountViewModel.openContact(getContext()));
        view.findViewById(R.id.section_item_terms).setOnClickListener(v -> accountViewModel.openTerms(getContext()));
        view.findViewById(R.id.section_item_preferences).setOnClickListener(v -> accountViewModel.openPreferences(getContext()));
        view.findViewById(R.id.section_item_invite).setOnClickListener(v -> accountViewModel.openInviteFriend(requireActivity()));
        view.findViewById(R.id.section_item_laquesis).setOnClickListener(v -> accountViewModel.openLaquesis(getContext()));
        view.findViewById(R.id.section_item_dev_panel).setOnClickListener(v -> accountViewModel.openDeveloperPanel(requireActivity()));
        view.findViewById(R.id.section_item_tracking).setOnClickListener(v -> accountViewModel.openTrackingCollector(requireActivity()));
        view.findViewById(R.id.logout_item).setOnClickListener(v -> accountViewModel.logout(requireActivity()));

        // isDealer returns a Boolean that may be null; Boolean.TRUE.equals treats null as
        // false. The button shows only when both the account and the resource flag allow it.
        Boolean sourceInsights = userSession.getLoggedInUserManager().isDealer();
        this.sourceInsights.setVisibility((Boolean.TRUE.equals(sourceInsights) && sourceInsightsEnabled) ? View.VISIBLE : View.GONE);

        Boolean callTrackingEnabled = userSession.getLoggedInUserManager().getHasCallTracking();

        // Same null-as-false rule as the dealer check: a null call-tracking flag hides the stats
        // button.
        this.callTrackingStatsBtn.setVisibility(Boolean.TRUE.equals(callTrackingEnabled) ? View.VISIBLE : View.GONE);

        // The about item and the payments section, one item a tab.
        view.findViewById(R.id.section_item_about).setOnClickListener(v -> accountViewModel.openAbout(getContext()));
        DSCollapsibleSection payments = view.findViewById(R.id.paymentLinksContainer);
        payments.setTitle(getString(R.string.myolx_payments));
        // The Invoices selection only satisfies tabs(); each item reads just its tab's name and
        // type, and tapping it opens payments on that tab.
        for (PaymentTab tab : PaymentsActivity.tabs(getContext(), PAYMENT_TABS, PaymentsTabs.Invoices.INSTANCE)) {
            SectionItem item = new SectionItem(getContext());
            item.setTitle(tab.getTabName());
            item.setOnClickListener(v -> openPayments(tab.getType()));
            payments.addView(item);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // First creation tracks the screen once and shows loading; a restored fragment shows the
        // error view or the menu from the saved flag, until onResume starts a new load.
        if (savedInstanceState == null) {
            trackScreen();

            showView(LoginViews.LoadingView);
        } else {
            if (loadedCountersWithError) {
                showView(LoginViews.ErrorWithRetryView);
            } else {
                showView(LoginViews.MenuView);
            }
        }
    }

    /**
     * Sets this fragment as listener on every given view, routing their clicks into onClick.
     */
    private void setClickListeners(View... views) {
        for (View v : views) {
            v.setOnClickListener(this);
        }
    }

    private void setupToolbar() {
        // The 4dp elevation in pixels is added to the app bar height; at a density where 4dp is
        // 8px and the toolbar is 112px, the bar becomes 120px.
        int elevation = ViewUtils.dpToPx(4.0f, getContext());
        appBar.getLayoutParams().height = ViewUtils.getToolbarHeight(getContext()) + elevation;

        // lift the toolbar by the same offset that was added to the app bar height
        ViewCompat.setElevation(toolbar, elevation);

        // The host is assumed to be an AppCompatActivity; the toolbar becomes its action bar with
        // the title and an up arrow.
        if (getActivity() != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);

            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow acts as back; the item counts as handled even when the activity is
            // gone.
            case android.R.id.home:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Clears the container first so repeated loads don't stack buttons, then adds one button per
     * map, labelled by its "name" entry.
     */
    protected void showPaymentLinks(final ArrayList<HashMap<String, String>> paymentLinks) {
        if (this.paymentLinksContainer != null) {
            this.paymentLinksContainer.removeAllViews();
            for (final HashMap<String, String> map : paymentLinks) {
                View btnMenu = getActivity().getLayoutInflater().inflate(R.layout.myaccount_menu_button, this.paymentLinksContainer, false);
                TextView btnLabel = btnMenu.findViewById(R.id.btnLabel);
                btnLabel.setText(map.get("name"));
                btnMenu.setOnClickListener(v -> openPaymentLink(map, v));
                this.paymentLinksContainer.addView(btnMenu);
            }
        }
    }

    /**
     * Opens the map's "url" in the in-app web view, using "name" as the title.
     */
    private void openPaymentLink(HashMap<String, String> map, View v) {
        CarsWebView.start(getContext(), map.get("url"), map.get("name"));
    }

    private void trackScreen() {
        carsTracker.trackWithNinja("my_account");
    }

    /**
     * Counters reload on every resume, so returning from any screen opened here refreshes them.
     */
    @Override
    public void onResume() {
        super.onResume();

        loadCounters();

        getActivity().registerReceiver(connectivityReceiver, CountersHelper.createIntentFilter());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException; the
        // catch swallows that and any other exception here.
        try {
            getActivity().unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Keys must match those read back in onCreate.
        bundle.putBoolean("isLoading", isLoading);
        bundle.putBoolean("loadedCountersWithError", loadedCountersWithError);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every activity result to ActivityResultDispatcher with this fragment as target.
        ActivityResultDispatcher.dispatch(this, requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.callTrackingStats:
                CallStatsActivity.start(getContext());
                break;
            case R.id.generalStats:
                GeneralStatsActivity.start(getContext());
                break;

            case R.id.ads_postad_btn:
                // Post-ad starts with the category currently held by paramFieldsController and
                // "my_account" as the source tag.
                CarsPostAdActivity.start(getActivity(), paramFieldsController.getCategory().getValue(), "my_account");
                break;

            case R.id.ads_active_btn:
                openMyAds(MyAdsListResponse.Type.Active, R.string.myolx_active);
                break;

            case R.id.draft_ads_btn:
                openMyAds(MyAdsListResponse.Type.Draft, R.string.account_menu_draftAds);
                break;

            case R.id.ads_inactive_btn:
                openMyAds(MyAdsListResponse.Type.Archive, R.string.myolx_inactive);
                break;

            case R.id.ads_waiting_btn:
                openMyAds(MyAdsListResponse.Type.Waiting, R.string.myolx_waiting);
                break;

            case R.id.moderated_ads_btn:
                openMyAds(MyAdsListResponse.Type.Moderated, R.string.myolx_moderated);
                break;
            case R.id.sourceInsights:
                SourceInsights.start(getActivity());
                break;
        }
    }

    /**
     * Opens the ad list filtered by the given type with the given title; the intent is started
     * only if the fragment still has a context.
     */
    private void openMyAds(MyAdsListResponse.Type type, int titleResId) {
        Intent intent = AdListIntentFactory
                .from(getContext())
                .newBuilder()
                .type(type)
                .title(titleResId)
                .build();
        if (getContext() != null) {
            getContext().startActivity(intent);
        }
    }

    /**
     * Online: restartLoader cancels any loader with this id and starts a new one through
     * onCreateLoader. Offline: only a message appears in the menu container, and the current view
     * and flags stay as they are.
     */
    private void loadCounters() {
        if (ObjectUtils.isOnline(getActivity())) {
            getLoaderManager().restartLoader(LOADER_ID_MY_ACCOUNT_HASH, null, countersLoaderCallbacks);
        } else {
            ViewUtils.showMessage((ViewGroup) olxMenuContainer, getContext(), R.string.error_no_internet);
        }
    }

    /**
     * Each count both sets its label and hides its row when below one; the unread answers count is
     * stored in the session and in CountersHelper before the payment links are rebuilt.
     */
    protected void showCounters(Context context, CountersResponse counters) {
        setCounter(adsActiveCounter, activeAdsBtn, counters.noOfActiveAds);
        setCounter(adsWaitingCounter, waitingAdsBtn, counters.waitingAdsNo);
        setCounter(adsInactiveCounter, inactiveAdsBtn, counters.archiveAds);
        setCounter(adsModeratedCounter, moderatedAdsBtn, counters.noOfModeratedAds);
        setCounter(adsDraftedCounter, draftAds, counters.draftAds);

        userSession.getSession().saveUnreadAnswers(counters.noOfUnreadAnswers);

        CountersHelper.setUnreadAnswersCount(context, counters.noOfUnreadAnswers);

        if (counters.waitingAdsNo > 0) {
            waitingAdsBtn.setVisibility(View.VISIBLE);
        } else {
            waitingAdsBtn.setVisibility(View.GONE);
        }

        showPaymentLinks(counters.paymentsLinks);
    }

    /**
     * For example, 0 sets the text "0" and hides the row, 3 shows "3" with the row visible;
     * negative values also hide it.
     */
    private void setCounter(TextView counterText, View counterView, int counterValue) {
        counterText.setText(String.valueOf(counterValue));
        if (counterValue < 1) {
            counterView.setVisibility(View.GONE);
        } else {
            counterView.setVisibility(View.VISIBLE);
        }
    }

    public static void resetFavouritesAndSearches(Context context, RxBus rxBus) {
        ObservedAdsStore.getInstance(context)
                .setObservedAds(new ArrayList<>(), rxBus, context);

        SearchesViewModel.getInstance(context)
                .setSearchesCount(context, 0, rxBus);
    }

    /**
     * Called on every load error; removes the stored user info, with the app config passed along.
     */
    public static void applyAppConfig(UserManager sessionManager, AppConfig appConfig) {
        sessionManager.deleteUserInfo(appConfig);
    }

    /**
     * Each state shows exactly one of the menu, indicator and error views and hides the other two;
     * the menu state also refreshes the options menu.
     */
    public void showView(LoginViews view) {
        switch (view) {
            case MenuView:
                ViewUtils.show(olxMenuContainer);
                ViewUtils.hide(loadIndicator, loadError);
                getActivity().invalidateOptionsMenu();
                break;
            case LoadingView:
                ViewUtils.show(loadIndicator);
                ViewUtils.hide(loadError, olxMenuContainer);
                break;
            case ErrorWithRetryView:
                ViewUtils.show(loadError);
                ViewUtils.hide(loadIndicator, olxMenuContainer);
                break;
        }
    }

    /**
     * The three screen states showView switches between.
     */
    public enum LoginViews {MenuView, LoadingView, ErrorWithRetryView}

}
