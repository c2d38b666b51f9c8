/*
 * Shows a swipeable pager of ad detail pages. The pages are built from an ad list that comes from
 * the launching intent or from the static CurrentAdsController holder, and that list is held by a
 * headless AdDownloadFragment that fetches further pages. The page-change listener tracks and logs
 * the shown ad, deactivates the old page fragment and activates the new one, and asks the download
 * fragment for more ads near the end; refreshAds then swaps the grown list into the adapter. A
 * broadcast receiver, live only between onResume and onPause, refreshes observed state on all
 * pages and shows snackbars. Non-view fields survive recreation through an AdDetailState kept in
 * the view model, and saveResult hands the list back through CurrentAdsController and the
 * position, next-page URL and totals through the result intent.
 */
package com.belvibex.verticals.cars.ad.detail.view.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.base.data.bus.CurrentAdsController;
import com.belvibex.verticals.base.interfaces.AdTimerView;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.ErrorClassifier;
import com.belvibex.verticals.base.logic.stats.Stats;
import com.belvibex.verticals.base.services.ObserveAdIntentService;
import com.belvibex.verticals.base.utils.util.CarsSnackBar;
import com.belvibex.verticals.base.events.MapAppNotFoundEvent;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.databinding.AdDetailBinding;
import com.belvibex.verticals.cars.ad.detail.view.adapters.AdDetailPagerAdapter;
import com.belvibex.verticals.cars.ad.detail.view.contracts.AdListProvider;
import com.belvibex.verticals.cars.ad.detail.view.fragments.AdDetailFragment;
import com.belvibex.verticals.cars.ad.detail.view.fragments.AdDownloadFragment;
import com.belvibex.verticals.cars.ad.detail.view.interfaces.ToolbarHolder;
import com.belvibex.verticals.cars.ad.detail.viewmodel.state.AdDetailState;
import com.belvibex.verticals.cars.ad.detail.viewmodel.stateviewmodels.StateAdDetailViewModel;
import com.belvibex.verticals.cars.mvvmx.view.base.MvvmxActivity;
import com.gu.toolargetool.TooLargeTool;
import com.gu.toolargetool.TooLargeToolKt;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.otomoto.R;

/**
 * Timer callbacks are no-ops, AdListProvider delegates to page fragments, and ToolbarHolder
 * exposes the bound toolbar.
 */
public class AdViewModelActivity extends MvvmxActivity<StateAdDetailViewModel,
        AdDetailBinding> implements AdTimerView, AdListProvider, ToolbarHolder {

    @Inject
    CarsNetworkFacade carsNetworkFacade;

    @Inject
    CarsTracker adTracker;

    private ArrayList<Ad> ads = new ArrayList<>();
    /**
     * Only carried through AdDetailState here; no method in this class reads or writes its
     * entries.
     */
    private HashMap<String, Boolean> adFlags = new HashMap<>();
    /**
     * Page last reported as selected; onPageSelected deactivates its fragment before overwriting
     * it.
     */
    public int currentPosition;
    private AdDownloadFragment downloadFragment;
    private String listingType;
    /**
     * Count the listing reports; while it exceeds ads.size(), reaching the last page triggers a
     * download.
     */
    private int totalAds;
    /**
     * Start page from the intent or restored state; swiping does not update it, so saveResult
     * reads the pager instead.
     */
    private int position;
    private AdDetailPagerAdapter pagerAdapter;
    private boolean receiverRegistered;
    /**
     * Set once onSaveInstanceState has run and never reset; onBackPressed then finishes directly.
     */
    private boolean stateSaved;
    /**
     * Set by any observed-change broadcast, whether an add or a removal, and returned to the
     * caller in the result.
     */
    private boolean favoriteStateChanged;

    @Override
    public ViewModel getViewModelStoreOwner() {
        return getViewModel();
    }

    private void restoreState(AdDetailState state) {
        favoriteStateChanged = state.isFavoriteStateChanged();
        adFlags = state.getAdFlags();
        listingType = state.getListingType();
        position = state.getPosition();
    }

    private AdDetailState captureState() {
        AdDetailState state = new AdDetailState();
        state.setFavoriteStateChanged(favoriteStateChanged);
        state.setAdFlags(adFlags);
        state.setListingType(listingType);
        state.setPosition(position);
        return state;
    }

    /**
     * A null ad is ignored; otherwise a page view is sent for its id.
     */
    private void logAdView(Ad ad) {
        if (ad != null) {
            Stats.sendAdPageView(getApplicationContext(), carsNetworkFacade, ad.getId());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advert;
    }

    public StateAdDetailViewModel getViewModel() {
        // Scoped to this activity, so the same instance and its AdDetailState outlive
        // configuration changes.
        return ViewModelProviders.of(this, getViewModelFactory()).get(StateAdDetailViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are set before the base
        // class and any restored fragments use them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // On a fresh launch listingType and position are overwritten below from the intent, while
        // favoriteStateChanged and adFlags keep the view model's values.
        restoreState(getActiveViewModel().getAdDetailState());
        setSupportActionBar(getBinding().toolbarLayout.toolbar);
        getBinding().toolbarLayout.toolbar.setDrawingCacheBackgroundColor(Color.BLUE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }
        // Keeps one neighbour on each side alive, so onPageScrolled usually finds both fragments
        // it blends.
        getBinding().viewPager.setOffscreenPageLimit(1);
        final Intent intent = getIntent();
        // Defaults to true when the extra is absent.
        final boolean openedFromCategories = intent.getBooleanExtra("openedFromCategories", true);
        // Converts 5 dp to pixels; at a display density of 2.0 the margin is 10 px.
        getBinding().viewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));

        if (savedInstanceState == null) {
            if (intent.hasExtra("adverts")) {
                ads = intent.getParcelableArrayListExtra("adverts");
            } else if (CurrentAdsController.ads != null){
                // Takes the list handed over through the static holder, then clears it so a later
                // launch cannot pick up the same list.
                ads.addAll(CurrentAdsController.ads);
                CurrentAdsController.ads = null;
            }

            listingType = intent.getStringExtra("listingType");
            position = intent.getIntExtra("position", 0);
            String nextPageUrl = intent.getStringExtra("nextAdvertPageUrl");
            // Falls back to the list size; with 20 ads and no extra, totalAds is 20, so
            // onPageSelected's check "totalAds > ads.size()" never starts a download.
            totalAds = intent.getIntExtra("numberOfAllAds", ads.size());
            downloadFragment = AdDownloadFragment.Companion.newInstance(nextPageUrl, totalAds);
            downloadFragment.setAdverts(ads);

            // Added by tag with no view; after recreation it is found again by the same tag below.
            getSupportFragmentManager().beginTransaction().add(downloadFragment, "downloadFragment").commit();
        } else {
            // On recreation the list and total come from the download fragment the fragment
            // manager restored, not from the intent.
            downloadFragment = (AdDownloadFragment) getSupportFragmentManager().findFragmentByTag("downloadFragment");
            ads.addAll(downloadFragment.getAdverts());
            totalAds = downloadFragment.getTotalNoOfAds();
        }
        pagerAdapter = new AdDetailPagerAdapter(getSupportFragmentManager(), ads, totalAds);
        pagerAdapter.setListingType(listingType);
        pagerAdapter.setOptions(true, openedFromCategories);
        getBinding().viewPager.setAdapter(pagerAdapter);
        // The listener is added after this jump, so it does not fire here; the posted
        // selectInitialPage does that once layout has run.
        getBinding().viewPager.setCurrentItem(position);
        getBinding().viewPager.addOnPageChangeListener(pageChangeListener);
        if (savedInstanceState == null) {
            // Only on a fresh start, so recreation does not log the page view or track it again.
            getBinding().viewPager.post(this::selectInitialPage);
        }
    }

    private void selectInitialPage() {
        pageChangeListener.onPageSelected(position);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so onEvent is delivered between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public Toolbar getToolbar() {
        return getBinding().toolbarLayout.toolbar;
    }

    @Override
    public void onBackPressed() {
        // The result is set on both paths before the activity closes.
        saveResult();
        // Once state is saved, finish is called directly rather than the default back handling,
        // which goes through the fragment manager.
        if (stateSaved) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void saveResult() {
        Intent data = new Intent();
        // The list goes back through the static holder, not the intent; a later launch through
        // startFromFragment reads it from there in onCreate.
        CurrentAdsController.ads = downloadFragment.getAdverts();
        data.putExtra("position", getBinding().viewPager.getCurrentItem());
        data.putExtra("adUrl", downloadFragment.getNextAdvertsUrl());
        data.putExtra("totalAds", downloadFragment.getTotalNoOfAds());
        data.putExtra("favoriteStateChanged", favoriteStateChanged);
        setResult(Activity.RESULT_OK, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the fields in the view model so onCreate can restore them from getAdDetailState
        // after recreation.
        getActiveViewModel().setAdDetailState(captureState());
        stateSaved = true;
        // Logs the size of each entry of outState under the tag TOO_LARGE, then measures the
        // parcel size of the saved fragment-manager state.
        TooLargeTool.logBundleBreakdown("TOO_LARGE", outState);
        Parcelable ps = outState.getParcelable("android:support:fragments");
        TooLargeToolKt.sizeAsParcel(ps);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Deactivates the previous page before currentPosition is moved to the new one.
            deactivateFragment(currentPosition);
            currentPosition = position;
            // With 10 ads and totalAds 25, selecting page 9 or 10 starts a download and skips
            // tracking and activation here; with totalAds 10, page 10 falls to the else branch and
            // uses ads.get(9).
            if (position >= ads.size() - 1 && totalAds > ads.size()) {
                loadMoreAds();
            } else {
                Ad ad = ads.size() == position ? ads.get(position - 1) : ads.get(position);
                adTracker.trackWithNinja("ad_page", ad);
                logAdView(ads.size() == position ? ads.get(position - 1) : ads.get(position));
                activateFragment(position);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // positionOffset runs from 0 to 1 toward the next page; offsets 100 and 300 at 0.25
            // set the current page to 100*0.75+300*0.25 = 150.
            AdDetailFragment fragment = pagerAdapter.getFragment(position);
            AdDetailFragment next = pagerAdapter.getFragment(position + 1);
            if (fragment != null && fragment.loaded && next != null && next.loaded) {
                float startOffset = fragment.getScrollOffset();
                fragment.setScrollOffset(startOffset * (1f - positionOffset) + next.getScrollOffset() * positionOffset);
            }
            if (next != null && fragment != null) {
                // Transitions on both pages pause only mid-swipe, between 5% and 95% of the way.
                if (positionOffset > 0.05 && positionOffset < 0.95) {
                    next.pauseTransition();
                    fragment.pauseTransition();
                }
            }
        }
    };

    /**
     * The download fragment fetches the next page; refreshAds pulls the grown list into the pager.
     */
    public void loadMoreAds() {
        downloadFragment.downloadNextAdverts();
    }

    public void refreshAds() {
        // The old size is the index of the page just past the previously loaded ads.
        int lastPosition = ads.size();
        ads = new ArrayList<>();
        ads.addAll(downloadFragment.getAdverts());
        AdDetailFragment fragment = pagerAdapter.getFragment(lastPosition);
        if (fragment != null) {
            // With 10 old ads and 20 new, page 10 gets ads.get(10); if nothing was added (size
            // still 10), it shows ads.get(9).
            fragment.setAd(ads.get(ads.size() == lastPosition ? lastPosition - 1 : lastPosition));
            activateFragment(lastPosition);
        }
        pagerAdapter.setAds(ads);
        // Read after the download so the next onPageSelected check uses the updated total.
        totalAds = downloadFragment.getTotalNoOfAds();
    }

    private void activateFragment(int position) {
        AdDetailFragment fragment = pagerAdapter.getFragment(position);
        if (fragment != null) {
            fragment.activate();
        }
    }

    private void deactivateFragment(int position) {
        AdDetailFragment fragment = pagerAdapter.getFragment(position);
        if (fragment != null) {
            fragment.deactivate();
        }
    }

    /**
     * Marks the page just past the loaded ads, at index ads.size(), as loading when its fragment
     * exists.
     */
    public void setLastPageLoading() {
        int lastPosition = ads.size();
        AdDetailFragment fragment = pagerAdapter.getFragment(lastPosition);
        if (fragment != null) {
            fragment.setLoading(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up button is handled; any other item returns false and is not consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                saveResult();
                finish();
                return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregisterObservedReceiver in onPause, so broadcasts arrive only while
        // resumed.
        registerObservedReceiver();
    }

    private void unregisterObservedReceiver() {
        // The flag stops a second unregister; any exception from unregisterReceiver is ignored and
        // the flag is still cleared.
        if (receiverRegistered) {
            try {
                unregisterReceiver(observedReceiver);
            } catch (Exception e) {
            }
            receiverRegistered = false;
        }
    }

    private void registerObservedReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.belvibex.verticals.base.ad_observed_changed");
        intentFilter.addAction("com.belvibex.verticals.base.ad_observed_changed_error");
        // Not exported, so only broadcasts sent from this app are delivered.
        ContextCompat.registerReceiver(this, observedReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        receiverRegistered = true;
    }

    @Override
    public void onPause() {
        unregisterObservedReceiver();
        super.onPause();
    }

    @Override
    public void startTimer() {
        // dontCare
    }

    @Override
    public void stopTimer() {
        // dontCare
    }

    /**
     * See {@code org.greenrobot.eventbus.EventBus}
     * <br>Event bus subscriber for navigation errors when opening map details
     *
     * @param event Event for no map client
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void onEvent(MapAppNotFoundEvent event) {
        // Reports that no app could open the map.
        CarsSnackBar.showMessage(getBinding().container, R.string.map_app_not_found);
    }

    private BroadcastReceiver observedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The origin extra must name an ObservedAdRequestOrigin constant; a missing or unknown
            // name makes valueOf throw.
            ObserveAdIntentService.ObservedAdRequestOrigin typeOfAction = ObserveAdIntentService.ObservedAdRequestOrigin.valueOf(intent.getStringExtra("origin"));
            String adId = intent.getStringExtra("changed_ad_id");
            // Changes coming from the RotatingAdIcon origin are ignored: no refresh, no snackbar,
            // no flag.
            if (typeOfAction == ObserveAdIntentService.ObservedAdRequestOrigin.RotatingAdIcon) {
                return;
            }
            if (action.equals("com.belvibex.verticals.base.ad_observed_changed")) {
                favoriteStateChanged = true;
                boolean isAddedToObserved = intent.getBooleanExtra("isAddedToObserved", false);
                boolean isUndoAction = intent.getBooleanExtra("undo_action", false);

                // Every page created by the adapter refreshes, since any of them may show the
                // changed ad.
                for (AdDetailFragment fragment : pagerAdapter.getFragments()) {
                    fragment.refreshObservedState();
                }
                // Undo broadcasts only refresh the pages; no message is shown for them.
                if (!isUndoAction) {
                    // Without an ad id there is nothing to undo, so a plain message is shown;
                    // otherwise the message offers an undo action.
                    if (TextUtils.isEmpty(adId)) {
                        CarsSnackBar.showMessage(getBinding().container,
                                !isAddedToObserved ? R.string.removed_from_observed : R.string.added_to_observed);
                    } else {
                        CarsSnackBar.INSTANCE.showMessageWithAction(getBinding().container,
                                !isAddedToObserved ? R.string.removed_from_observed : R.string.added_to_observed, R.string.undo, v -> {
                                    undoObservedChange(adId, v);
                                });
                    }
                }
            } else if (action.equals("com.belvibex.verticals.base.ad_observed_changed_error")) {
                // The exception is classified by its cause; without one, the server message is
                // shown, and with neither nothing is shown.
                Exception e = (Exception) intent.getSerializableExtra("exception");
                String serverMessage = intent.getStringExtra("error_message");
                if (e != null) {
                    // 1: no internet connection, 2: JSON parsing failure
                    switch (ErrorClassifier.getErrorType(e.getCause())) {
                        case ErrorClassifier.NO_INTERNET:
                            CarsSnackBar.showMessage(getBinding().container, R.string.error_no_internet);
                            break;
                        case ErrorClassifier.JSON_PARSING:
                            CarsSnackBar.showMessage(getBinding().container, R.string.error_json_parsing);
                            break;
                        default:
                            CarsSnackBar.showMessage(getBinding().container, R.string.error_default);
                            break;
                    }
                } else if (serverMessage != null) {
                    CarsSnackBar.showMessage(getBinding().container, serverMessage);
                }
            }
        }

        // Passes the ad id with true to every page fragment.
        private void undoObservedChange(String adId, View view) {
            for (AdDetailFragment fragment : pagerAdapter.getFragments()) {
                fragment.updateObservedState(adId, true);
            }
        }
    };

    @Override
    public ArrayList<Ad> getAds(int position) {
        // Returns null when the adapter is not yet built or has no fragment at that position.
        if (pagerAdapter != null) {
            AdDetailFragment fragment = pagerAdapter.getFragment(position);
            if (fragment != null) {
                return fragment.getAds(position);
            }
        }
        return null;
    }

    @Override
    public void adIsOnFocus(String adId, List<String> ids, int index) {
        // dont care
    }

    public static void startFromActivity(Activity activity, int position, String nextAdUrl,
            boolean favoritesMode, boolean openedFromCategories, List<Ad> ads, String listingType) {

        Intent intent = new Intent(activity, AdViewModelActivity.class);
        // Copies the given list into the extra that onCreate reads as "adverts".
        intent.putExtra("adverts", new ArrayList<>(ads));
        intent.putExtra("position", position);
        intent.putExtra("nextAdvertPageUrl", nextAdUrl);
        // Equal to the list size, so onPageSelected never starts a download for a launch made this
        // way.
        intent.putExtra("numberOfAllAds", ads.size());
        intent.putExtra("favoritesMode", favoritesMode);
        intent.putExtra("openedFromCategories", openedFromCategories);
        intent.putExtra("listingType", listingType);

        // Both launchers use the same request code, so the caller's onActivityResult sees one code
        // for either route.
        activity.startActivityForResult(intent, 42219);
    }

    public static void startFromFragment(Fragment fragment, int position, String nextAdUrl,
            int totalAdsCount, boolean favoritesMode, boolean openedFromCategories, String listingType) {

        // Sends no ad list; onCreate takes it from CurrentAdsController, which the caller must
        // fill before this call.
        Intent intent = new Intent(fragment.getActivity(), AdViewModelActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("nextAdvertPageUrl", nextAdUrl);
        intent.putExtra("numberOfAllAds", totalAdsCount);
        intent.putExtra("favoritesMode", favoritesMode);
        intent.putExtra("openedFromCategories", openedFromCategories);
        intent.putExtra("listingType", listingType);

        fragment.startActivityForResult(intent, 42219);
    }
}
