/*
 * Shows one dealer's page: a header with name and logo, a three-tab pager of dealer pages and,
 * when the dealer has stands, a spinner that narrows the pages to one stand. On a fresh start the
 * ad and user id come from the intent; after recreation they and any loaded dealer data come from
 * saved state. With no dealer data held, categories load first and only then is the dealer fetched
 * through a DealerInfoJob kept in JobManager under "dealer_info_job", so a running request can
 * outlive a configuration change. The dealer result fills the header, spinner and pages and starts
 * a loader whose answer sets the favorite menu icon.
 */
package com.belvibex.verticals.cars.dealer.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.l;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.views.ViewUtils;
import com.evernote.android.state.State;
import com.belvibex.verticals.base.activities.BaseActivity;
import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer;
import com.belvibex.verticals.base.helpers.FavoriteIcons;
import com.belvibex.verticals.base.helpers.NetworkHelper;
import com.belvibex.verticals.base.interfaces.DealerPage;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.dealer.DealerInfoRequest;
import com.belvibex.verticals.base.services.ObserveSearchService;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.util.Logger2;
import com.belvibex.verticals.base.utils.util.PriceUtils;
import com.belvibex.verticals.base.utils.util.ToastUtils;
import com.belvibex.verticals.cars.dealer.page.custom.views.SpinnerDropDownHelper;
import com.belvibex.verticals.cars.dealer.page.custom.views.SwipeableViewPager;
import com.belvibex.verticals.cars.dealer.page.pages.AboutFragment;
import com.belvibex.verticals.cars.dealer.page.pages.OffersFragment;
import com.belvibex.verticals.cars.dealer.page.pages.OverviewFragment;
import com.belvibex.verticals.cars.dealer.page.tasks.DealerInfoJob;
import com.belvibex.verticals.cars.dealer.page.tasks.ObservedDealerLoader;
import com.belvibex.verticals.cars.quotes.JobManager;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.google.android.material.tabs.TabLayout;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.view.ViewHelper;
import com.squareup.picasso.Picasso;
import com.state.helper.StateHelper;

import dagger.android.AndroidInjection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.otomoto.R;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.j;
import rx.schedulers.Schedulers;

public class DealerPageActivity extends BaseActivity implements ObservedDealerLoader.Callback {
    private static final String TAG = DealerPageActivity.class.getSimpleName();
    @BindView
    TextView dealerName;
    @BindView
    View root;
    @BindView
    Toolbar toolbar;
    @BindView
    TabLayout tabs;
    @BindView
    ImageView dealerLogo;
    @BindView
    View headerContainer;
    @BindView
    View headerBack;
    /**
     * -1 means no page chosen yet, so setupInitialPage falls back to the intent extra or 0;
     * onPageSelected also reads it as the page being left.
     */
    @State
    protected int viewPagerCurrentPos = -1;
    /**
     * Empty means the dealer has no stands; it picks the shorter header height and skips the
     * spinner. applyDealer fills it and saved state carries it across recreation.
     */
    @State
    protected ArrayList<Dealer.Stand> stands = new ArrayList<>();
    /**
     * Starts at -1 so the spinner's first report of position 0 passes the equality guard in
     * onItemSelected instead of being dropped.
     */
    @State
    protected int selectedStandSpinnerPosition = -1;
    @BindDimen
    int headerHeightWithStands;
    @BindDimen
    int headerHeightWithoutStands;
    @BindView
    SwipeableViewPager pager;
    @BindView
    ViewGroup standsContainer;
    @BindView
    AppCompatSpinner standsSpinner;
    @BindDrawable
    Drawable tabsBackground;
    @Inject
    protected DealerInfoRequest dealerInfoRequest;
    /**
     * The whole dealer as loaded; the "all" spinner entry switches back to it, and the header name
     * and logo are always read from it.
     */
    @State
    protected DealerData<Dealer.OpeningHourV2> originalDealerData;
    @Inject
    protected CarsNetworkFacade searchProvider;
    /**
     * Either the whole dealer or the chosen stand. Null means nothing is loaded yet: onPostCreate
     * then starts loading, the favorite item stays hidden, and buildUserParams needs it non-null
     * for its id.
     */
    @State
    protected
    DealerData<Dealer.OpeningHourV2> selectedDealerData;
    @State
    protected
    int numericUserId;
    /**
     * Rebuilt by buildStandItems with the "all" entry at index 0, so a stand's spinner position is
     * its index in stands plus one. Not saved; onPostCreate rebuilds it from stands.
     */
    private ArrayList<StandSpinnerItem> spinnerItems = new ArrayList<>();
    /**
     * Cleared while notifyFragmentsScroll runs, so offsets the other pages report back during that
     * call are ignored instead of recursing.
     */
    private boolean scrollEnabled = true;
    /**
     * Set in showDealerLogo; only when true does applyScrollOffset also move and scale the dealer
     * name.
     */
    private boolean hasLogo;
    /**
     * Kept so onStop can unsubscribe and onStart can subscribe again if no dealer arrived
     * meanwhile.
     */
    private Subscription dealerSubscription;
    @State
    protected boolean isObserved;

    @Inject
    protected CategoriesController categoryLoader;
    @Inject
    protected CarsTracker tracker;

    /**
     * Delivered through EventBus to toggleSwipe, which is only registered between onStart and
     * onStop.
     */
    public static class SwipeToggleEvent {
        boolean pagingEnabled;

        public SwipeToggleEvent(boolean pagingEnabled) {
            this.pagingEnabled = pagingEnabled;
        }
    }

    private DealerInfoJob infoJob;

    private DealerPagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Registered in onResume for the "ObserveSearchService" action and removed in onPause. READY
     * flips isObserved rather than setting it, so each READY is taken to answer one menu request.
     */
    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getStringExtra("status").equals("ObserveSearchService.READY")) {
                toggleObserved();
            } else if (intent.getStringExtra("status").equals("ObserveSearchService.ERROR")) {
                ToastUtils.show(DealerPageActivity.this, intent.getStringExtra("error"));
            }
        }
    };

    /**
     * From the "ad" intent extra and possibly null; its standId preselects a stand and it is
     * handed to the overview page.
     */
    @State
    protected Ad ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the injected fields are set before any base-class or later
        // code uses them.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dealer_page);

        // Must precede every view access below.
        ButterKnife.bind(this);

        if (savedInstanceState == null) {
            readIntentExtras();
        } else {
            restoreState(savedInstanceState);
        }

        // Name and logo stay hidden until dealer data exists; showHeaderContent reveals them.
        dealerLogo.setVisibility(View.GONE);
        dealerName.setVisibility(View.GONE);

        // Runs after restore so restored stands already select the taller header.
        updateHeaderHeight();

        setupToolbar();
        setupPager();
        setupTabs();
        // Needs setupPager done first, since it uses the pager and pageChangeListener.
        setupInitialPage();

        // Recreation is not counted again.
        if (savedInstanceState == null) {
            trackSellerListing();
        }
    }

    private void trackSellerListing() {
        tracker.trackEvent("seller_listing", new HashMap<String, Object>() {{
            put("seller_id", numericUserId);
        }});
    }

    /**
     * Either starts loading or rebuilds from restored data. The spinner adapter is not saved, so
     * it is rebuilt from stands and set back to the saved position.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!hasSelectedDealer()) {
            subscribeDealer();
        } else {
            showHeaderContent();

            if (hasStands()) {
                setupStandsSpinner(buildStandItems(stands));
                selectStandSpinnerItem(selectedStandSpinnerPosition);
            }
        }
        // Refreshes the favorite item so it matches the restored isObserved and
        // selectedDealerData.
        if (savedInstanceState != null) {
            supportInvalidateOptionsMenu();
        }
    }

    /**
     * Categories must finish loading before dealer info is requested; a category failure closes
     * the page and a success starts loadDealerInfo with numericUserId.
     */
    private void subscribeDealer() {
        dealerSubscription = createCategoriesObservable()
                .b(new j<ArrayList<Category>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        finish();
                    }

                    @Override
                    public void onNext(ArrayList<Category> categories) {
                        loadDealerInfo(numericUserId);
                    }

                });
    }

    private boolean hasSelectedDealer() {
        return selectedDealerData != null;
    }

    private boolean hasStands() {
        return !stands.isEmpty();
    }

    private void readIntentExtras() {
        ad = getIntent().getParcelableExtra("ad");
        // A missing extra gives 0.
        numericUserId = getIntent().getIntExtra("user_id", 0);
    }

    private ArrayList loadCategories() throws Exception {
        return categoryLoader.getCategories();
    }

    /**
     * Wraps loadCategories, passing Schedulers.io() and AndroidSchedulers.mainThread() to the
     * chain, so category loading is not run inline here.
     */
    private rx.d<ArrayList<Category>> createCategoriesObservable() {
        return rx.d.a(
                this::loadCategories
        )
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread());
    }

    /**
     * A job still running from the previous instance gets this instance's callback attached
     * instead of a second request; otherwise a new request starts for dealerId.
     */
    private void loadDealerInfo(int dealerId) {
        infoJob = obtainInfoJob();
        if (infoJob.isRunning()) {
            infoJob.attach(dealerCallback);
        } else {
            infoJob.start(dealerInfoRequest, dealerId, dealerCallback);
        }
    }

    /**
     * One job is shared through the JobManager singleton under a fixed key; when none is stored, a
     * new one is stored so a later instance can find it.
     */
    private DealerInfoJob obtainInfoJob() {
        infoJob = (DealerInfoJob) JobManager.getInstance().get("dealer_info_job");
        if (infoJob == null) {
            infoJob = new DealerInfoJob();
            JobManager.getInstance().put("dealer_info_job", infoJob);
        }
        return infoJob;
    }

    /**
     * A field, not a local, so loadDealerInfo can attach the same callback to a running job.
     */
    private DealerInfoJob.Callback dealerCallback = new DealerInfoJob.Callback() {
        @Override
        public void onSuccess(Dealer dealer) {
            // Both start as the whole dealer; selectedDealerData may later switch to a stand.
            originalDealerData = dealer;
            selectedDealerData = dealer;

            // The favorite item becomes visible now that selectedDealerData is set.
            invalidateOptionsMenu();
            // Asks for the observed state of the selected id; the answer arrives in
            // onObservedLoaded.
            loadDealerData();

            // Only a dealer with stands gets the spinner and tells the pages stands exist.
            if (!dealer.getStands().isEmpty()) {
                applyDealer(dealer);
                notifyStandsAvailable();
            }

            // Comes after applyDealer because stands was just filled and decides the height.
            updateHeaderHeight();
            showHeaderContent();
            // Runs last because it searches spinnerItems, which applyDealer has just built.
            selectStandFromAd();
        }

        @Override
        public void onError(Throwable throwable) {
            onDealerError();
        }
    };


    /**
     * If the ad names a stand, selecting its spinner entry lets the listener push that stand's
     * data to the pages. Without a matching stand the pages get the whole dealer with stand id -1.
     */
    private void selectStandFromAd() {
        if (ad != null && !TextUtils.isEmpty(ad.standId)) {
            for (StandSpinnerItem item : spinnerItems) {
                // standId is parsed for each comparison; the match's index in spinnerItems is its
                // spinner position.
                if (item.getStand().getId() == Integer.parseInt(ad.standId)) {
                    selectStandSpinnerItem(spinnerItems.indexOf(item));
                    return;
                }
            }
        }
        updatePagesAsync(selectedDealerData, -1);
    }

    private void onDealerError() {
    }

    /**
     * Builds a new loader each call from selectedDealerData's id, so after a stand is picked the
     * observed state is that of the stand's id.
     */
    private void loadDealerData() {
        new ObservedDealerLoader(getSupportLoaderManager(), getApplication(), this, searchProvider)
                .load(buildUserParams());
    }

    /**
     * The parameter shadows the field of the same name; only the argument is used here.
     */
    private void applyDealer(Dealer originalDealerData) {
        standsContainer.setVisibility(View.VISIBLE);

        //stands have no reference to parrent dealer filled, filling it here
        for (Dealer.Stand stand : originalDealerData.getStands()) {
            stand.setDealer(originalDealerData);
        }

        // A fresh ArrayList, as the saved-state field's type requires.
        stands = new ArrayList<>(originalDealerData.getStands());
        setupStandsSpinner(buildStandItems(stands));
    }

    /**
     * Replaces spinnerItems. Index 0 is the "all" entry with isStand false and an empty Stand;
     * stands [A, B] give [All, A, B], so B sits at position 2.
     */
    private List<StandSpinnerItem> buildStandItems(List<Dealer.Stand> stands) {
        spinnerItems = new ArrayList<>();
        spinnerItems.add(new StandSpinnerItem(getResources().getString(R.string.dealer_page_stands_all), false));

        for (Dealer.Stand stand : stands) spinnerItems.add(new StandSpinnerItem(stand, true));

        return spinnerItems;
    }

    /**
     * Changing the selection makes the spinner call the listener set in setupStandsSpinner, which
     * pushes the data to the pages.
     */
    private void selectStandSpinnerItem(int position) {
        standsSpinner.setSelection(position);
    }

    /**
     * Builds a new adapter and listener on each call, the listener binding to that adapter.
     */
    private void setupStandsSpinner(List<StandSpinnerItem> items) {
        standsContainer.setVisibility(View.VISIBLE);

        animateSpinnerIn();

        final StandSpinnerAdapter adapter = new StandSpinnerAdapter(this, items);
        SpinnerDropDownHelper spinnerDropDownHelper = new SpinnerDropDownHelper(standsSpinner);
        spinnerDropDownHelper.setAdapter(adapter);

        spinnerDropDownHelper.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Repeated reports of the position already handled, including one just restored,
                // change nothing and reload nothing.
                if (selectedStandSpinnerPosition == position) {
                    return;
                }

                selectedStandSpinnerPosition = position;

                // First item is "All locations", so load originalDealerData, otherwise stand data should be loaded
                StandSpinnerItem item = adapter.getItem(position);
                // The "all" entry and any stand whose id is 0 both show the whole dealer with
                // stand id -1.
                if (!item.isStand() || item.getStand().getId() == 0) {
                    selectedDealerData = originalDealerData;
                    updatePagesAsync(selectedDealerData, -1);
                } else {
                    selectedDealerData = item.getStand();
                    updatePagesAsync(selectedDealerData, selectedDealerData.getId());
                }
                trackOtherLocationsClick();

                // Refreshes the observed state for the id just selected.
                loadDealerData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void trackOtherLocationsClick() {
        tracker.trackEvent("other_locations_click", new HashMap<String, Object>() {{
            put("touch_point_page", "seller_listing");
            put("seller_id", numericUserId);
        }});
    }

    private void animateSpinnerIn() {
        ObjectAnimator.ofFloat(standsSpinner, "alpha", 0f, 1f)
                .setDuration(500)
                .start();
    }

    /**
     * Posted to the pager so it runs after the pager's pending work; only pages already recorded
     * in fragmentsByPosition receive the data.
     */
    private void updatePagesAsync(final DealerData<Dealer.OpeningHourV2> originalDealerData, final int standId) {
        pager.post(() -> updatePages(standId, originalDealerData));
    }

    /**
     * Takes standId first, the reverse of updatePagesAsync's argument order.
     */
    private void updatePages(final int standId, final DealerData originalDealerData) {
        for (final DealerPage page : pagerAdapter.getFragments()) {
            page.setStandId(standId);
            page.setDealerData(originalDealerData);
        }
    }

    /**
     * Runs at once, so it reaches only pages already recorded.
     */
    private void notifyStandsAvailable() {
        for (DealerPage page : pagerAdapter.getFragments()) {
            page.setHasStands(hasStands());
        }
    }

    /**
     * Order of choice: the saved position, then the "open_page" extra, then 0. A fresh launch from
     * DealerPageIntentBuilder without setPage opens ADS, position 1.
     */
    private void setupInitialPage() {
        int initialPage = viewPagerCurrentPos;
        if (initialPage == -1) {
            if (getIntent().getExtras().containsKey(DealerPageIntentBuilder.KEY_OPEN_PAGE)) {
                initialPage = getIntent().getIntExtra(DealerPageIntentBuilder.KEY_OPEN_PAGE, 0);
            } else {
                initialPage = 0;
            }
        }

        pager.setCurrentItem(initialPage);
        // The listener is called by hand, posted, so the first page gets onPageSelected once pages
        // may have been recorded.
        notifyPageSelectedLate(initialPage);
    }

    private void notifyPageSelectedLate(final int position) {
        pager.post(() -> notifyPageSelected(position));
    }

    private void notifyPageSelected(int position) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    /**
     * With three pages, an offscreen limit of 2 keeps every page alive from any position, so
     * fragmentsByPosition can hold all three for scroll and data updates.
     */
    private void setupPager() {
        pager.setOffscreenPageLimit(2);
        // Reads numericUserId and ad, so it must run after readIntentExtras or restoreState.
        pagerAdapter = new DealerPagerAdapter(getSupportFragmentManager(), this, numericUserId, ad);
        pager.setAdapter(pagerAdapter);

        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // DO NOTHING
            }

            @Override
            public void onPageSelected(final int position) {
                if (pagerAdapter.fragmentsByPosition.isEmpty()) { // pages may not be instantiated yet
                    return;
                }

                // viewPagerCurrentPos still holds the previous page here and is updated only at
                // the end; on the first call it is -1, no page is found and nothing is deselected.
                DealerPage oldPage = pagerAdapter.getFragmentAt(viewPagerCurrentPos);
                if (oldPage != null) {
                    oldPage.onPageDeselected();
                }

                DealerPage newPage = pagerAdapter.getFragmentAt(position);
                if (newPage != null) {
                    newPage.onPageSelected();
                }

                viewPagerCurrentPos = position;
                Logger2.log(TAG, "Page selected viewPagerPos: " + viewPagerCurrentPos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // DO NOTHING

            }
        };
        pager.a(pageChangeListener);
    }

    private void setupTabs() {
        tabs.setupWithViewPager(pager);
        ViewCompat.setElevation(tabs, ViewUtils.dpToPx(0, this));
    }

    private void setupToolbar() {
        ViewCompat.setElevation(toolbar, 0);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.c(true);
            actionBar.a("");
        }
    }

    /**
     * Uses originalDealerData, so the header keeps the dealer's name even while a stand is
     * selected.
     */
    private void showDealerName() {
        dealerName.setVisibility(View.VISIBLE);
        dealerName.setAlpha(0f);
        dealerName.setText(PriceUtils.format(originalDealerData.getName()));

        ObjectAnimator.ofFloat(dealerName, "alpha", 0f, 1f)
                .setDuration(250)
                .start();
    }

    /**
     * An empty logo map hides the logo and moves the name to its own layout. Otherwise the logo
     * starts at scale 0, shifted 16dp down, and animateLogoIn grows it once the "medium" image
     * loads; if loading fails it stays at scale 0.
     */
    private void showDealerLogo() {
        ViewCompat.setElevation(dealerLogo, ViewUtils.dpToPx(4, this));

        hasLogo = !originalDealerData.getDealerLogo().isEmpty();

        if (hasLogo) {
            dealerLogo.setScaleX(0f);
            dealerLogo.setScaleY(0f);
            dealerLogo.setTranslationY(ViewUtils.dpToPx(16, this));
            dealerLogo.setVisibility(View.VISIBLE);

            Picasso.with(this).load((String) originalDealerData.getDealerLogo().get(Dealer.LOGO.medium.toString())).centerInside().fit()
                    .into(dealerLogo, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            animateLogoIn();

                            Picasso.with(getBaseContext())
                                    .cancelRequest(dealerLogo);
                        }

                        @Override
                        public void onError() {

                        }
                    });
        } else {
            dealerLogo.setVisibility(View.GONE);
            layoutNameWithoutLogo();
        }
    }

    /**
     * Animates from the current scale and offset to normal, so it also works if those values were
     * changed before it runs.
     */
    private void animateLogoIn() {
        PropertyValuesHolder animScaleX = PropertyValuesHolder.ofFloat("scaleX", dealerLogo.getScaleX(), 1f);
        PropertyValuesHolder animScaleY = PropertyValuesHolder.ofFloat("scaleY", dealerLogo.getScaleY(), 1f);
        PropertyValuesHolder animTranslateY = PropertyValuesHolder.ofFloat("translationY", dealerLogo.getTranslationY(), 0f);

        ObjectAnimator animSet = ObjectAnimator.ofPropertyValuesHolder(dealerLogo, animScaleX, animScaleY, animTranslateY);
        animSet.setInterpolator(new OvershootInterpolator());
        animSet.setDuration(350).start();
    }

    private void showHeaderContent() {
        showDealerName();
        showDealerLogo();
    }

    private void updateHeaderHeight() {
        // Set in place on the existing layout params, then requestLayout applies it.
        headerContainer.getLayoutParams().height = hasStands() ? headerHeightWithStands : headerHeightWithoutStands;
        headerContainer.requestLayout();
    }

    /**
     * Replaces the name's layout params: wrap content, equal margins on all sides and placed above
     * the stands container.
     */
    private void layoutNameWithoutLogo() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        int defaultMarginPx = getResources().getDimensionPixelSize(R.dimen.dealer_page_name_margin_top);

        layoutParams.setMargins(defaultMarginPx, defaultMarginPx, defaultMarginPx, defaultMarginPx);
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.standsContainer);

        dealerName.setVisibility(View.VISIBLE);
        dealerName.setLayoutParams(layoutParams);
    }

    /**
     * Differs from unobserveSearch only in the second argument and the null check on
     * selectedDealerData.
     */
    private void startObserveService() {
        if (selectedDealerData != null) {
            ObserveSearchService.start(this, 1001,
                    buildUserParams(), "", false);
        }
    }

    private void unobserveSearch() {
        ObserveSearchService.start(this, 1002,
                buildUserParams(), "", false);
    }

    /**
     * Builds one "user_id" field whose value is the selected id, for example id 123 gives "123",
     * then converts it with NetworkHelper; selectedDealerData must not be null.
     */
    private Map<String, String> buildUserParams() {
        ParameterField param = new ParameterField("user_id",
                "user_id", "");
        param.setValue(String.valueOf(selectedDealerData.getId()));
        HashMap<String, ParameterField> requestParams = new HashMap<>();
        requestParams.put("user_id", param);
        return new NetworkHelper()
                .toQueryParams(requestParams);
    }

    /**
     * Flips the flag and rebuilds the menu so the favorite icon follows.
     */
    private void toggleObserved() {
        isObserved = !isObserved;
        supportInvalidateOptionsMenu();
    }

    /**
     * A stop while loading drops the category subscription and releases the job; onStart may then
     * subscribe again.
     */
    @Override
    protected void onStop() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        if (dealerSubscription != null && !dealerSubscription.isUnsubscribed()) {
            dealerSubscription.unsubscribe();
        }
        releaseInfoJob();

        super.onStop();
    }

    /**
     * On a configuration change the job is only detached and stays in JobManager for the next
     * instance; otherwise it is removed and cancelled. Sent to the background mid-load, the job is
     * cancelled, and onStart later restarts from the category step.
     */
    private void releaseInfoJob() {
        if (infoJob != null) {
            if (isChangingConfigurations()) {
                infoJob.detach();
            } else {
                JobManager.getInstance().remove("dealer_info_job");
                infoJob.cancel();
            }
        }
    }

    /**
     * Subscribes again only when the last subscription was cancelled and no dealer has arrived.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        if (dealerSubscription != null && dealerSubscription.isUnsubscribed() && !hasSelectedDealer()) {
            subscribeDealer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter statusIntentFilter = new IntentFilter();
        statusIntentFilter.addAction("ObserveSearchService");
        registerReceiver(statusReceiver, statusIntentFilter);
    }

    /**
     * An exception from unregistering is caught and ignored.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            unregisterReceiver(statusReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dealer_page_menu, menu);
        return true;
    }

    /**
     * Treats the first menu item as the favorite for its icon; the favorite item is hidden until
     * dealer data exists.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (menu != null && menu.size() > 0) {
            MenuItem favoriteMenuItem = menu.getItem(0);
            favoriteMenuItem.setIcon(isObserved ?
                    FavoriteIcons.getObservedIcon(getApplicationContext()) :
                    FavoriteIcons.getNotObservedIcon(getApplicationContext()));
        }
        if (menu != null && menu.findItem(R.id.action_favorite) != null)
            menu.findItem(R.id.action_favorite).setVisible(selectedDealerData != null);
        return true;
    }

    /**
     * The favorite action only sends the request; isObserved changes when a READY broadcast
     * arrives.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_favorite:
                if (isObserved) {
                    unobserveSearch();
                } else {
                    startObserveService();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public View getRootView() {
        return root;
    }

    /**
     * Negative offsets count as 0. alpha is (headerHeight - scrollY / 2.4) / headerHeight before
     * bounding: header 240px and scroll 120 give (240 - 50) / 240 ≈ 0.79, reaching 0 at scroll
     * 576.
     */
    public void applyScrollOffset(int scrollY) {
        if (!scrollEnabled) {
            return;
        }
        if (scrollY < 0) {
            scrollY = 0;
        }

        int tabsHeight = tabs.getHeight();
        int headerHeight = headerContainer.getHeight();
        // For example a 240px header and 48px tabs give 192; used in the tab check below.
        int maxOffset = headerHeight - tabsHeight;

        float alpha = (float) (headerHeight - (scrollY / 2.4f)) / (float) headerHeight;
        alpha = ScrollUtils.getFloat(alpha, 0, 1);

        ViewHelper.g(dealerLogo, -scrollY / 1.08f);
        ViewHelper.g(dealerName, -scrollY);
        ViewHelper.g(toolbar, -scrollY);
        ViewHelper.g(headerBack, -scrollY);
        ViewHelper.g(tabs, -scrollY);
        ViewHelper.g(standsContainer, -scrollY);

        ViewHelper.b(dealerLogo, dealerLogo.getWidth() / 2);
        ViewHelper.c(dealerLogo, dealerLogo.getHeight() / 2);
        ViewHelper.d(dealerLogo, alpha);
        ViewHelper.e(dealerLogo, alpha);

        if (hasLogo) {
            ViewHelper.f(dealerName, -scrollY / 3.5f);
            ViewHelper.b(dealerName, dealerName.getWidth() / 2);
            ViewHelper.c(dealerName, dealerName.getHeight() / 2);
            ViewHelper.d(dealerName, alpha);
            ViewHelper.e(dealerName, alpha);
        }

        if (Math.abs(ViewHelper.a(tabs)) >= maxOffset) {
            ViewHelper.i(tabs, 0f);
        }

        // Passes the same clamped offset to the pages that are not shown.
        notifyFragmentsScroll(scrollY);
    }

    /**
     * Sets the state outright, unlike toggleObserved, and rebuilds the menu.
     */
    @Override
    public void onObservedLoaded(boolean observed) {
        Logger2.log(TAG, "Dealer is observed: " + observed);
        isObserved = observed;
        supportInvalidateOptionsMenu();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        StateHelper.save(this, outState);
    }

    private void restoreState(Bundle savedInstanceState) {
        StateHelper.restore(this, savedInstanceState);
    }

    /**
     * Loops over positions 0 up to the map size minus one, looking each up as a key; the current
     * page and missing entries are skipped.
     */
    private void notifyFragmentsScroll(int scrollY) {
        // Ignore scroll offsets reported back while the other pages are being synced
        scrollEnabled = false;
        for (int i = 0; i < pagerAdapter.fragmentsByPosition.size(); i++) {
            if (i != pager.getCurrentItem()) {
                DealerPage page = pagerAdapter.fragmentsByPosition.get(i);
                if (page != null) {
                    Logger2.log(TAG, "Notifying: " + page.getClass().getSimpleName());
                    page.onScrollChanged(scrollY, false, false);
                }
            }
        }
        scrollEnabled = true;
    }

    @Subscribe
    public void toggleSwipe(SwipeToggleEvent swipeToggleEvent) {
        if (pager != null)
            pager.setPagingEnabled(swipeToggleEvent.pagingEnabled);
    }



    /**
     * page defaults to the ADS position. userId defaults to 0, so "user_id" is written unless
     * setUserId(-1) was called; "ad" only when set.
     */
    public static class DealerPageIntentBuilder {

        public static DealerPageIntentBuilder create(Context context) {
            return new DealerPageIntentBuilder(context);
        }

        public static final String KEY_OPEN_PAGE = "open_page";

        private Context context;
        private int page = PAGES.ADS.ordinal();
        private int userId;
        private Ad ad;

        private DealerPageIntentBuilder(Context context) {
            this.context = context;
        }

        public DealerPageIntentBuilder setPage(int page) {
            this.page = page;
            return this;
        }

        public DealerPageIntentBuilder setUserId(int userId) {
            this.userId = userId;
            return this;
        }

        public DealerPageIntentBuilder setAd(Ad ad) {
            this.ad = ad;
            return this;
        }

        public Intent build() {
            Intent intent = new Intent(context, DealerPageActivity.class);
            intent.putExtra(KEY_OPEN_PAGE, page);
            if (ad != null) {
                // Ad is put as a Parcelable, matching getParcelableExtra in readIntentExtras.
                intent.putExtra("ad", (Parcelable) ad);
            }
            if (userId != -1) {
                intent.putExtra("user_id", userId);
            }
            return intent;
        }

        public void start() {
            context.startActivity(build());
        }
    }

    /**
     * Ordinals double as pager positions and indexes into the adapter's titles, so the order must
     * match the switch in the adapter's fragment factory.
     */
    public enum PAGES {
        OVERVIEW, ADS, ABOUT
    }

    private static class DealerPagerAdapter extends l {
        private int dealerId;
        private Ad ad;
        private final String[] titles = new String[3];

        /**
         * Filled only by the override below; the activity reads it to reach pages that exist.
         */
        private Map<Integer, DealerPage> fragmentsByPosition = new HashMap<>();

        DealerPagerAdapter(FragmentManager fm, Context context, int dealerId, Ad ad) {
            super(fm);
            this.dealerId = dealerId;
            this.ad = ad;
            titles[PAGES.OVERVIEW.ordinal()] = context.getResources().getString(R.string.dealer_page_tab_overview);
            titles[PAGES.ADS.ordinal()] = context.getResources().getString(R.string.dealer_page_tab_offers);
            titles[PAGES.ABOUT.ordinal()] = context.getResources().getString(R.string.dealer_page_tab_about);
        }

        /**
         * Records each fragment the superclass returns under its position; every page fragment
         * must implement DealerPage for the cast.
         */
        @Override
        public Object a(ViewGroup container, int position) {
            // save the appropriate reference depending on position
            Fragment fragment = (Fragment) super.a(container, position);
            fragmentsByPosition.put(position, (DealerPage) fragment);
            return fragment;
        }

        /**
         * Maps positions 0, 1 and 2 to the overview, offers and about pages, as in PAGES; other
         * positions give null.
         */
        @Override
        public Fragment a(int page) {
            switch (page) {
                case 0:
                    return OverviewFragment.newInstance(dealerId, ad);
                case 1:
                    return OffersFragment.newInstance(dealerId);
                case 2:
                    return AboutFragment.newInstance();
                default:
                    return null;
            }
        }

        @Override
        public int b() {
            // Always 3, one per PAGES entry.
            return titles.length;
        }

        @Override
        public CharSequence c(int position) {
            return titles[position];
        }

        DealerPage getFragmentAt(int viewPagerPosition) {
            return fragmentsByPosition.get(viewPagerPosition);
        }

        public Collection<DealerPage> getFragments() {
            return fragmentsByPosition.values();
        }
    }

    /**
     * The "all" entry holds an empty Stand so getStand never returns null; isStand tells it apart.
     */
    private static class StandSpinnerItem implements Serializable {
        private Dealer.Stand stand;
        private String displayName;
        private boolean isStand;

        StandSpinnerItem(String allStands, boolean isStand) {
            this.displayName = allStands;
            this.isStand = isStand;
            this.stand = new Dealer.Stand();
        }

        StandSpinnerItem(Dealer.Stand stand, boolean isStand) {
            // The name goes through PriceUtils.format and is stored as a plain String.
            displayName = PriceUtils.format(stand.getName()).toString();
            this.stand = stand;
            this.isStand = isStand;
        }

        Dealer.Stand getStand() {
            return stand;
        }

        boolean isStand() {
            return isStand;
        }

        String getDisplayName() {
            return displayName;
        }
    }

    /**
     * Dropdown rows and the closed spinner use different platform layouts, each showing the item's
     * display name in text1 and reusing convertView when one is passed.
     */
    private static class StandSpinnerAdapter extends ArrayAdapter<StandSpinnerItem> {

        StandSpinnerAdapter(Context context, List<StandSpinnerItem> items) {
            super(context, android.R.layout.simple_dropdown_item_1line, items);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
            }

            TextView view = (TextView) convertView.findViewById(android.R.id.text1);
            view.setText(getItem(position).getDisplayName());

            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());

                convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            }

            TextView view = (TextView) convertView.findViewById(android.R.id.text1);
            view.setText(getItem(position).getDisplayName());

            return convertView;
        }
    }
}
