/*
 * Drives the search filter screen: category tabs, a form of parameter fields, location and
 * distance choosers, a live count of matching ads and a rotating pager of promoted ads. All form
 * state lives in the params map, where form controllers build inputs from the fields and
 * saveState3 writes input values back before each request. onParametersReady, run from every
 * onResume, fetches parameters together with categories, and their arrival builds the tabs, the
 * form and the first count and promoted-ads requests. Count and promoted-ads requests are skipped
 * when the converted parameters equal the last ones sent. While the pager can auto swipe, a Timer
 * posts pager swipes to a Handler every four seconds.
 */
package com.belvibex.verticals.cars.search.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.common.rx.CallbackObserver;
import com.views.ViewUtils;
import com.cyvolin.runtime.state.Status;
import com.evernote.android.state.State;
import com.belvibex.verticals.base.activities.LocationChooserActivity;
import com.belvibex.verticals.base.activities.MainActivity;
import com.belvibex.verticals.base.activities.pick.CategoryPickActivity;
import com.belvibex.verticals.base.adapters.PromotedAdsPagerAdapter;
import com.belvibex.verticals.base.data.AdsTotal;
import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.base.data.category.SearchRoutingParams;
import com.belvibex.verticals.base.data.category.SimpleCategory;
import com.belvibex.verticals.base.data.fields.CategoryParameterField;
import com.belvibex.verticals.base.data.fields.CurrencyParameterField;
import com.belvibex.verticals.base.data.fields.LocationParameters;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.fields.PriceParameterField;
import com.belvibex.verticals.base.data.fields.RangeParameterField;
import com.belvibex.verticals.base.data.fields.ValueParameterField;
import com.belvibex.verticals.base.data.listing.AdListWithNoResult;
import com.belvibex.verticals.base.data.location.City;
import com.belvibex.verticals.base.data.location.LocationResult;
import com.belvibex.verticals.base.data.net.responses.CitiesResponse;
import com.belvibex.verticals.base.data.parameters.ValueValues;
import com.belvibex.verticals.base.fragments.RotatingAdsItemFragment;
import com.belvibex.verticals.base.fragments.SearchAdsFragment;
import com.belvibex.verticals.base.fragments.post.ad.common.SimpleAnimatorListener;
import com.belvibex.verticals.base.helpers.LocationHelper;
import com.belvibex.verticals.base.helpers.NetworkHelper;
import com.belvibex.verticals.base.helpers.ParamsToMapConverter;
import com.belvibex.verticals.base.helpers.storage.SearchHistoryStorage;
import com.belvibex.verticals.base.interfaces.AdFocusListener;
import com.belvibex.verticals.base.interfaces.AdTimerView;
import com.belvibex.verticals.base.interfaces.CategoryListener;
import com.belvibex.verticals.base.interfaces.CategorySelectedListener;
import com.belvibex.verticals.base.interfaces.FilterListener;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.CategoryFactory;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.logic.controllers.FieldsProvider;
import com.belvibex.verticals.base.logic.controllers.ListingFormController;
import com.belvibex.verticals.base.logic.controllers.SearchDependantParametersController;
import com.belvibex.verticals.base.logic.form.DependantParametersController;
import com.belvibex.verticals.base.logic.loaders.LoaderCallback;
import com.belvibex.verticals.base.logic.loaders.cities.CitiesLoader;
import com.belvibex.verticals.base.logic.result.LoadResult;
import com.belvibex.verticals.base.logic.stats.Stats;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.data.SerializablePair;
import com.belvibex.verticals.base.utils.util.Logger2;
import com.belvibex.verticals.base.utils.util.MenuTinter;
import com.belvibex.verticals.base.utils.util.ObjectUtils;
import com.belvibex.verticals.base.widgets.LoopViewPager;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.inputs.CarsInputChooser;
import com.belvibex.verticals.base.widgets.inputs.CarsInputSpinner;
import com.belvibex.verticals.base.widgets.inputs.FormField;
import com.belvibex.verticals.base.widgets.inputs.InputGenericScrollableText;
import com.belvibex.verticals.cars.parameters.ParametersProvider;
import com.belvibex.verticals.cars.startup.model.entities.GatekeeperFeature;
import com.belvibex.verticals.cars.startup.model.gatekeeper.Gatekeeper;
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.Parameters;
import com.belvibex.verticals.cars.startup.viewmodel.config.AppConfig;
import com.belvibex.verticals.cars.tooltips.taptarget.TapTargetTooltips;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.tabs.TabLayout;
import com.priridor.cars.presentation.search.viewmodel.CategoriesViewModel;
import com.priridor.cars.presentation.search.viewmodel.PromotedAdsViewModel;
import com.priridor.cars.presentation.search.viewmodel.SearchStateViewModel;
import com.priridor.cars.presentation.search.viewmodel.ViewModelFactory2;
import com.state.helper.StateHelper;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.q;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import pl.otomoto.R;

/**
 * The search fragment. Displays all the fields and interactions necessary to filter the search.
 */
public class SearchFragment extends Fragment implements CategorySelectedListener,
    CategoryListener, AdFocusListener, AdTimerView {

    private static final String TAG = "SearchFragment";
    /**
     * Taken from a string's hashCode, so the value is the same on every run; updateFields2 starts
     * the cities loader under this id, and onLoadFinished passes it back to the loader manager.
     */
    private static final int cityLoaderId = "LOADER_GET_CITY".hashCode();

    /**
     * Bound to the main looper; used for the 135 ms delayed animateAndSelect after a tab is
     * picked.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Created with the no-argument constructor, so it uses the Looper of the thread that builds
     * the fragment. Timer ticks post autoSwipeRunnable here, and postPromotedAdsLoaded posts
     * promotedAdsRunnable here.
     */
    private Handler handler = new Handler();
    /**
     * Gets one set of featured ids for each recorded impression that came with any. onResume
     * replaces it, and sendAdImpressions sends it with the impressions.
     */
    private List<Set<String>> featuredAdIds = new ArrayList<>();
    private Timer autoSwipeTimer;
    /**
     * Starts true, so the first controlTimer2(true) can start a timer; autoSwipeRunnable also
     * reads it, and a tick posted just before a stop then does nothing.
     */
    private boolean swipeTimerStopped = true;
    /**
     * Incremented after each auto swipe and overwritten by onPageSelected, so the next auto swipe
     * continues from the page the user is on.
     */
    private int currentPromotedAdPosition;
    /**
     * Set once adIsOnFocus records an impression; onPause then also counts the last pending ad id.
     */
    private boolean adShownOnFocus;
    /**
     * Starts true. onParametersLoaded sets it to false when it has to generate fresh search
     * fields, so that configureFormForCategory2 adds the category fields, and
     * addExtraFieldsFromList sets it back to true.
     */
    @State protected boolean fieldsAttached = true;

    private TabLayout categoryTabs;
    protected LoopViewPager promotedAdsPager;

    private CategoriesViewModel viewModel;
    private PromotedAdsViewModel promotedAdsViewModel;
    private SearchStateViewModel searchStateViewModel;
    protected CarsInputSpinner distanceSpinner;
    protected CarsInputChooser locationChooser;
    protected ViewGroup promotedAdsContainer;
    protected View loadingView;
    private ScrollView scrollView;
    private InputGenericScrollableText lastSearchesInput;
    protected View locationContainer;

    /**
     * Central form state keyed by field key. Many methods call get("category_id"), get("city_id"),
     * get("region_id"), get("district_id") or get("dist") and then dereference the result, so
     * these keys must be present once the form is built.
     */
    @State protected HashMap<String, ParameterField> params;
    /**
     * Set only when the hosting context implements FilterListener; applySearchFilter calls it
     * without a null check.
     */
    protected FilterListener callbacks;
    @Inject protected ParametersController parametersController;
    @Inject protected ParamFieldsController paramFieldsController;
    /**
     * Chosen by initFormController, which depends on fromListing, and built in bindViews; most
     * form methods dereference it.
     */
    protected DependantParametersController formController;
    private View scrollContainer;
    private View loadIndicator;
    private TextView searchCounter;
    private View searchProgress;
    private View magIcon;
    private View searchTitle;
    /**
     * Set by expandListener and read by configureFormForCategory2 to show the collapsed fields
     * again after the form is rebuilt.
     */
    @State protected boolean fieldsExpanded;


    /**
     * Remembered on pause and before state is saved; showCategories2 selects this tab after
     * rebuilding the tabs, treating a negative value as 0.
     */
    @State public int selectedCategoryTabPosition;

    /**
     * True when the category list has at most two entries; in that case showCategories2 and
     * showProgress2 keep the tab layout hidden.
     */
    @State protected boolean singleCategoryTabLayout;

    /**
     * Kept so that showCategories2 can pass the previous listener to the tab layout before it
     * builds a new one.
     */
    private TabLayout.c tabSelectionListener;
    private int selectedTabColor;
    private int unselectedTabColor;
    /**
     * Converts params to request maps and keeps a copy of fields that addExtraFieldsFromList can
     * restore values from.
     */
    private NetworkHelper searchParamsMapper = new NetworkHelper();
    /**
     * Millisecond timestamp string set in onResume, marking the start of the impression window
     * reported by sendAdImpressions.
     */
    private String impressionStartTime;
    private List<String> adImpressions;
    /**
     * Focused ad that was not counted because the pager was off screen; onPause counts it if the
     * pager is visible by then or an ad was already shown on focus.
     */
    private String pendingAdId;
    /**
     * Holds the last promoted-ads request parameters. Because it starts empty, a first request
     * whose converted map is also empty is skipped as a duplicate.
     */
    protected Map<String, String> lastPromotedAdsParams = new HashMap<>();
    /**
     * Same duplicate guard for the total count; refreshTotalAds sends a request only when the
     * converted parameters differ from this map.
     */
    protected Map<String, String> lastTotalParams = new HashMap<>();
    /**
     * Both input listeners lead to the same work: a total refresh and a new currency visibility
     * check.
     */
    protected CarsInputBase.OnClearListener onClearListener = () -> {
        onSearchFieldCleared();
    };

    protected CarsInputBase.OnChangeListener onChangeListener = () -> {
        onDistanceCleared();
    };

    /**
     * Copy of the last loaded promoted ads; getAds returns this list whatever position is asked
     * for.
     */
    @State protected ArrayList<Ad> promotedAds;

    private void onSearchFieldCleared() {
        refreshTotalAds(false);
        handleCurrencyVisibility();
    }

    private void onDistanceCleared() {
        refreshTotalAds(false);
        handleCurrencyVisibility();
    }

    /**
     * Subclasses can return another layout; the layout must still hold every view id that
     * bindViews and bindCategoryViews look up.
     */
    protected int getLayoutId() {
        return R.layout.fragment_search_ads;
    }

    /**
     * Set per instance from the arguments given by newInstance2, so it survives recreation.
     */
    private boolean fromListing;
    /**
     * Read only by handleStartUp, which requests promoted ads when it is set.
     */
    private boolean startUpPending;
    @Inject
    protected AppConfig appConfig;

    @Inject
    protected CarsNetworkFacade carsNetworkFacade;
    @Inject
    protected UserManager userManager;

    @Inject
    protected CategoriesController categoriesController;
    @Inject
    protected SearchDependantParametersController searchFormController;
    @Inject
    ListingFormController listingFormController;

    protected CarsInputChooser categoryChooser;
    protected CarsInputSpinner subcategoryChooser;
    @Inject protected ParametersProvider parametersProvider;

    protected DependantParametersController.ExpandListener expandListener;

    @Inject protected ViewModelFactory2 viewModelFactory;

    private PromotedAdsPagerAdapter promotedAdsAdapter;

    @Inject Gatekeeper gatekeeper;

    private CallbackObserver<Parameters> parametersSubscriber;
    @Inject
    protected CarsTracker tracker;
    private LoaderCallback<CitiesResponse> citiesLoaderCallbacks;
    private TapTargetView tooltipView;
    private Runnable promotedAdsRunnable;
    private boolean searchStateObserved;

    public SearchFragment() {
        super();
        // The listeners are built in the constructor so they exist before onCreate. They read
        // fragment fields when they run, not when they are created.
        expandListener = new DependantParametersController.ExpandListener() {
            @Override
            public void onExpand() {
                // Marks the fields as expanded only when the location container is bound, so an
                // expand before onCreateView leaves fieldsExpanded unchanged.
                if (locationContainer != null) {
                    locationContainer.setVisibility(View.VISIBLE);
                    fieldsExpanded = true;
                }
            }
        };

        autoSwipeRunnable = () -> {
            if (!swipeTimerStopped) {
                try {
                    // Post-increment: the pager is moved to the current counter value, and the
                    // counter then advances by one.
                    promotedAdsPager.setCurrentItem(currentPromotedAdPosition++, true);
                } catch (Exception e) {
                    /* if pager is already unavailable, then we get exception, just a precaution */
                }
            }
        };

        citiesLoaderCallbacks = new LoaderCallback<CitiesResponse>() {
            @Override
            public androidx.loader.content.c<LoadResult<CitiesResponse>> onCreateMyLoader(int id, Bundle args) {
                // Reads region_id when the loader is created, so params must already hold a
                // region_id field by then.
                return new CitiesLoader(SearchFragment.this.getContext(), params.get("region_id").getValue(),
                        carsNetworkFacade);
            }

            @Override
            public void calledSuccessfully(CitiesResponse response) {
                bindCities(response);
            }

            @Override
            public void errorOccurred(Exception e) {
                Logger2.error(TAG, "getLocationDisplayNameCallback.errorOccurred() - Exception.", e);
            }

            public void bindCities(CitiesResponse response) {

                // A city id that is set and not "0" is matched against the loaded cities. When no
                // city matches, the chooser is left as it was.
                if (params.get("city_id").getValue() != null
                        && !params.get("city_id").getValue().equals("0")) {
                    // Despite its name, this holds the city id value, and it is compared with each
                    // city's id.
                    String cityName = params.get("city_id").getValue();

                    for (City city : response.getCities()) {
                        if (city.getCityId().equals(cityName)) {
                            // For a region named North and a matching city named Oak, the label
                            // becomes "North, Oak".
                            params.get("city_id").setDisplayValue(String.format("%s, %s",
                                    response.getRegion().getName(), city.getName()));
                            locationChooser.setParameterField(params.get("city_id"));
                            return;
                        }
                    }
                    return;
                }

                // Region id "0" puts the region name in both the value and the display value of
                // city_id and hides the distance spinner. Any other region gets the whole-region
                // label.
                if ("0".equals(response.getRegion().getRegionId())) {
                    params.get("city_id").setDisplayValue(response.getRegion().getName());
                    params.get("city_id").setValue(response.getRegion().getName());
                    ViewUtils.hide(distanceSpinner);
                } else {
                    params.get("city_id").setDisplayValue(SearchFragment.this.getString(
                            R.string.location_whole_region, response.getRegion().getName()));
                }
                locationChooser.setParameterField(params.get("city_id"));
            }


            @Override
            public void onLoadFinished(androidx.loader.content.c<LoadResult<CitiesResponse>> loader, LoadResult<CitiesResponse> data) {
                super.onLoadFinished(loader, data);
                SearchFragment.this.getLoaderManager().a(cityLoaderId);
            }
        };
    }

    /**
     * The given map is stored as is, so the fragment's edits land in the caller's map. fromListing
     * is kept in this fragment's arguments.
     */
    public static SearchFragment newInstance2(HashMap<String, ParameterField> params,
                                              boolean isFromListing) {
        Logger2.debug(TAG, "newInstance() - Start");
        SearchFragment fragment = new SearchFragment();
        // The map is kept only on the instance and is not put into the arguments Bundle.
        fragment.params = params;
        Bundle args = new Bundle();
        args.putBoolean("from_listing", isFromListing);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so that viewModelFactory and the controllers are set before
        // anything below or in later callbacks uses them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The arguments key matches the one newInstance2 writes; without arguments, fromListing
        // stays false.
        if (getArguments() != null) {
            fromListing = getArguments().getBoolean("from_listing");
        }

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CategoriesViewModel.class);
        // On a fresh start the tab position is 0, the last-search position is -1 (nothing
        // selected) and there are no promoted ads.
        if (savedInstanceState != null) {
            StateHelper.restoreInstanceState(this, savedInstanceState);

        } else {
            selectedCategoryTabPosition = 0;
            selectedLastSearchPosition = -1;
            promotedAds = null;
        }

        // These two colours tint tab icons and labels in showCategories2 and in the tab selection
        // listener.
        selectedTabColor = ContextCompat.c(getContext(),
                R.color.tab_indicator_color_selected);
        unselectedTabColor = ContextCompat.c(getContext(),
                R.color.tab_indicator_color_unselected);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(getLayoutId(), container, false);
        // bindViews creates formController, which observeCategories' callbacks and the rest of the
        // form code depend on.
        bindViews(v);
        observeCategories();

        if (v != null) {
            final View rootView = v;

            // One-shot layout listener: it removes itself first, returns if the fragment is
            // detached or hidden, and otherwise only logs when MainActivity's smartLockActive flag
            // is false.
            rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ViewUtils.removeOnGlobalLayoutListener(rootView, this);

                        if (getActivity() == null || !isVisible()) {
                            return;
                        }

                        boolean isSmartLockActive = false;
                        if (getActivity() instanceof MainActivity) {
                            isSmartLockActive = ((MainActivity) getActivity()).smartLockActive;
                        }

                        if (!isSmartLockActive) {
                            Logger2.debug(TAG,
                                "onGlobalLayout() - Requesting Smart Lock credentials.");
                        }
                    }
                });
        }

        bindViews(v);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CategoriesViewModel.class);
        // Promoted ads and search state come from activity-scoped view models, so other fragments
        // of the same activity share them; categories stay scoped to this fragment.
        promotedAdsViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(PromotedAdsViewModel.class);
        searchStateViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(SearchStateViewModel.class);

        // When opened from a listing, the promoted ads and last searches are hidden, and
        // handleSearchState and onPromotedAdsStateChanged ignore their states.
        promotedAdsContainer.setVisibility(fromListing ? View.GONE : View.VISIBLE);
        lastSearchesInput.setVisibility(fromListing ? View.GONE : View.VISIBLE);

        return v;
    }

    @Override
    public void onPause() {
        /* Stop promoted ads timer */
        controlTimer2(false);
        // Drops the adapter reference; onPromotedAdsDataLoaded builds a new one when ads arrive
        // again.
        promotedAdsAdapter = null;
        if (categoryTabs != null) {
            selectedCategoryTabPosition = categoryTabs.getSelectedTabPosition();
        }
        // A pending ad counts only if the pager is on screen now or an ad was already shown on
        // focus. adImpressions is created in onResume, so this relies on onResume having run.
        if ((adShownOnFocus || isPromotedAdsVisible()) && !TextUtils.isEmpty(pendingAdId)) {
            adImpressions.add(pendingAdId);
        }

        sendAdImpressions();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs handleStartUp and onParametersReady, so each resume fetches the parameters and
        // categories again and rebuilds the form from them.
        checkIfRequireService2();

        if (parametersController.isParametersAvailable()) {
            handleCurrencyVisibility();
        }

        controlTimer2(true);
        // The flag ensures the search-state call with this fragment and its handler is made at
        // most once per fragment instance, even across several resumes.
        if (!searchStateObserved) {
            searchStateObserved = true;
            searchStateViewModel.getSearchState().a(this, state -> {
                handleSearchState(state);
            });
        }

        // Starts a new impression window: empty lists and a start time in milliseconds, which
        // onPause reports.
        adImpressions = new ArrayList<>();
        featuredAdIds = new ArrayList<>();
        impressionStartTime = String.valueOf(System.currentTimeMillis());
    }

    private void handleSearchState(com.cyvolin.runtime.state.State state) {
        // States are ignored when there is no state or when the fragment was opened from a
        // listing.
        if (state == null || fromListing) {
            return;
        }

        if (state.getStatus() instanceof Status.Success) {
            // restore recent searches state
            configureLastSearches2(selectedLastSearchPosition);

            // Success restores the last-searches input at the remembered position; an error hides
            // that input. Both hide the progress view, and other statuses change nothing.
            showProgress2(false);
            onSearchSuccess();
        }
        else if (state.getStatus() instanceof Status.Error) {
            lastSearchesInput.hide();
            showProgress2(false);
        }

    }

    /**
     * Empty hook that subclasses can override; it runs after successful search, promoted-ads and
     * category states.
     */
    protected void onSearchSuccess() {
    }

    private void applyMakeFilter() {
        // The make is applied only when a non-empty "make" value exists. setParameterField also
        // refreshes the total. configureFormForCategory2 calls this both before and after
        // rebuilding the form.
        if (params != null && !params.isEmpty() && params.containsKey("make")
                && !TextUtils.isEmpty(params.get("make").getValue())) {
            setParameterField(params.get("make"));
        }
    }

    @Override
    public void onStop() {
        // Disposing here stops a late parameters result from building the form after stop. The
        // progress view is then shown, so the screen returns in its loading state until the data
        // is loaded again.
        if (!ObjectUtils.isNull(parametersSubscriber)) {
            parametersSubscriber.dispose();
        }
        super.onStop();
        showProgress2(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FilterListener) {
            callbacks = (FilterListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Removes a promoted-ads runnable that is still pending, so onPromotedAdsDataLoaded does
        // not run after detach.
        handler.removeCallbacks(promotedAdsRunnable);
        callbacks = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Stops the auto swipe first, then purges the cancelled timer's queue.
        controlTimer2(false);
        if (autoSwipeTimer != null) {
            autoSwipeTimer.purge();
        }

        StateHelper.clear(this);
        super.onDestroy();
    }

    private void saveSelectedTabPosition() {
        if (categoryTabs != null) {
            selectedCategoryTabPosition = categoryTabs.getSelectedTabPosition();
        }
    }

    @Override
    public void setParameterField(ParameterField field) {
        // Stores the field under field.name, not urlKey, so a field whose two keys differ lands
        // under another key than in addExtraFieldsFromList. invalidateOptionsMenu makes
        // onPrepareOptionsMenu recheck the clear item, and getActivity() must be non-null here.
        Logger2.debug(TAG, "setParameterField() - Start for field=" + field.name);
        params.put(field.name, field);
        formController.setField(field, true);
        getActivity().invalidateOptionsMenu();
        handleCurrencyVisibility();
        refreshTotalAds(false);
    }

    protected void showCategories2(List<Category> categories) {
        Logger2.debug(TAG, "showCategories() - Start");

        // Computed before any tab is built, so the visibility set at the end uses the new list.
        singleCategoryTabLayout = isSingleCategoryLayout(categories);

        if (tabSelectionListener != null) {
            categoryTabs.b(tabSelectionListener);
        }

        if (categoryTabs != null) {
            categoryTabs.c();

            for (Category category : categories) {
                // Categories without a code get no tab, so tab positions can differ from list
                // indices; other methods map a list index i to tab i - 1.
                if (category.code != null) {
                    TabLayout.Tab tab = categoryTabs.a();
                    View tabImage = LayoutInflater.from(getActivity())
                            .inflate(R.layout.tab_category, categoryTabs, false);
                    TextView tabTextView = (TextView) tabImage
                            .findViewById(R.id.tab_category_text_view);
                    ImageView imageView = (ImageView) tabImage
                            .findViewById(R.id.tab_category_icon);
                    imageView.setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                    tabTextView.setText(category.name);
                    tabTextView.setTextColor(unselectedTabColor);
                    imageView.setImageResource(mapCodeToDrawable2(category.code));
                    tab.setTag(category);
                    // The tab view's id is the hash of the category name, and its tag is the name
                    // itself; the tab carries the Category so that listeners can read it back.
                    tabImage.setId(category.name.hashCode());
                    tabImage.setTag(category.name);
                    tab.setCustomView(tabImage);
                    categoryTabs.a(tab);
                }
            }

            tabSelectionListener = new TabLayout.c() {
                @Override
                public void onTabSelected(final TabLayout.Tab tab) {
                    Logger2.debug(TAG, "onTabSelected() - Start with tab=" + tab.e());
                    // Parameter values are cleared at once, while the form for the new category is
                    // rebuilt 135 ms later in animateAndSelect.
                    clearParametersWithoutCategoryChange();
                    mainHandler.postDelayed(() -> {
                        animateAndSelect(tab);
                    }, 135L);
                    View view = tab.b();

                    if (view != null) {
                        ((ImageView) view.findViewById(R.id.tab_category_icon))
                                .setColorFilter(selectedTabColor, PorterDuff.Mode.SRC_IN);
                        ((TextView) view.findViewById(R.id.tab_category_text_view))
                                .setTextColor(selectedTabColor);
                    }

                    trackCategoryClick(tab);
                }

                private void animateAndSelect(final TabLayout.Tab tab) {

                    ViewCompat.m(scrollView).a(0f).a(new AccelerateDecelerateInterpolator())
                            .a(new SimpleAnimatorListener() {
                                @Override
                                public void onAnimationEnd(View view) {
                                    // The category is applied only if the fragment is still added
                                    // when the scroll-view animation ends. It is set as a
                                    // level-one category with no parents, and then the fields and
                                    // choosers are rebuilt and the scroll view jumps to the top.
                                    if (isAdded()) {
                                        ViewCompat.m(scrollView).a((ViewPropertyAnimatorListener) null);
                                        setCategoryL1(false, (Category) tab.a());
                                        updateFields2();
                                        setupCommonChoosers2();

                                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                                    }
                                }
                            }).a(130L);
                }

                private void trackCategoryClick(final TabLayout.Tab tab) {
                    final Category cat = (Category) tab.a();

                    // A tab without a Category triggers neither the tracking event nor the
                    // view-model selection.
                    if (cat != null) {
                        tracker.track("home_category_click", new HashMap<String, Object>() {
                            {
                                put("cat_l1_id", cat.id);
                                put("cat_l1_name", cat.getName());
                                put("touch_point_page", "home");
                            }
                        });

                        selectCategory(cat);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View view = tab.b();
                    /* check if view is not null */
                    if (view != null) {
                        ((ImageView) view.findViewById(R.id.tab_category_icon))
                                .setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                        ((TextView) view.findViewById(R.id.tab_category_text_view))
                                .setTextColor(unselectedTabColor);
                    }
                }
            };

            categoryTabs.a(tabSelectionListener);

            // A negative position from a failed lookup falls back to the first tab.
            if (selectedCategoryTabPosition < 0) {
                selectedCategoryTabPosition = 0;
            }

            if (categoryTabs.getTabCount() > 0) {

                if (fromListing) {
                    // From a listing, the tab position comes from the listing's category_id rather
                    // than from the remembered position.
                    preselectCategoryTab(categoriesController.getCategories(), params.get("category_id").value);
                }

                // Programmatic selection: the selected colours are applied directly here instead
                // of through onTabSelected, so the parameter clearing and the form rebuild in that
                // listener are not triggered.
                TabLayout.Tab tab = categoryTabs.a(selectedCategoryTabPosition);
                if (tab != null) {
                    categoryTabs.b(tabSelectionListener);
                    tab.f();
                    categoryTabs.a(tabSelectionListener);

                    View view = tab.b();

                    if (view != null) {
                        ((ImageView) view.findViewById(R.id.tab_category_icon))
                                .setColorFilter(selectedTabColor, PorterDuff.Mode.SRC_IN);
                        ((TextView) view.findViewById(R.id.tab_category_text_view))
                                .setTextColor(selectedTabColor);
                    }
                }
            }

            categoryTabs.setVisibility(singleCategoryTabLayout ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Sets the category as selected
     */
    protected void setSelectedCategory2(boolean transferValues, SimpleCategory chosenCategory,
                                        ArrayList<SimpleCategory> parentsList) {
        Logger2.debug(TAG, "setSelectedCategory() - Start");
        ArrayList<SerializablePair<String, String>> parents = new ArrayList<>();
        for (SimpleCategory category : parentsList) {
            // Parents are compared by name, so a parent named like the chosen category is dropped.
            // For example, [Cars, Sedans] with Sedans chosen gives the single pair (Cars' id,
            // Cars).
            if (!category.name.equals(chosenCategory.name)) {
                parents.add(new SerializablePair<>(category.id, category.name));
            }
        }
        setSelectedCategoryWithParents2(transferValues, chosenCategory, parents);
    }

    protected void setSelectedCategoryWithParents2(boolean transferValues, SimpleCategory chosenCategory,
                                                  ArrayList<SerializablePair<String, String>> parents) {
        Logger2.debug(TAG, "setSelectedCategoryWithParents() - Start");
        // Casts the existing category_id field and changes it in place, so the field must be a
        // CategoryParameterField. Then the subcategory view and the form are rebuilt for the new
        // category.
        CategoryParameterField catField = (CategoryParameterField) params.get("category_id");
        catField.value = chosenCategory.id;
        catField.displayValue = chosenCategory.name;
        catField.icon = chosenCategory.icon;
        catField.parentsList = parents;
        setCategoryViewField2(catField);
        configureFormForChosenCategory(transferValues, chosenCategory);
    }

    @Override
    public void onCategorySelected(Category chosenCategory, List<Category> parents) {
        Logger2.debug(TAG, "onCategorySelected() - Start");

        // Routing params may swap the chosen category for another one, and the currency listener
        // is cleared before the form is rebuilt without value transfer.
        SimpleCategory chosen = resolveCategory(categoriesController, chosenCategory);
        clearCurrencyListener2();
        ArrayList<SimpleCategory> categoryParents = new ArrayList<>();
        for (Category category : parents) {
            categoryParents.add(new SimpleCategory(category));
        }

        setSelectedCategory2(false, chosen, categoryParents);
    }

    /**
     * Selects one of the category tabs based on provided categoryId of the provided categories
     * @return true if a tab was found for the provided categoryId
     */
    private boolean selectCategoryTab(ArrayList<Category> categories, String categoryId, int position) {

        boolean selected = false;

        // Returns true on the first list entry whose id matches, even when no tab exists at i - 1.
        // categoryId must be non-null, which onLastSearchSelected checks.
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).id != null) {

                if (categoryId.equals(categories.get(i).id)) {
                    // Tab positions are taken as list index minus one, so a match at list index 3
                    // selects tab 2.
                    TabLayout.Tab tab = categoryTabs.a(i - 1);

                    if (tab != null && !tab.g()) {
                        tab.f();
                    }
                    lastSearchesInput.selectPosition(position);
                    selected = true;
                    break;
                }
            }

        }

        return selected;
    }

    /**
     * Prepares category tabs so the proper tab will be selected
     */
    private void preselectCategoryTab(ArrayList<Category> categories, String categoryId) {

        boolean selected = false;

        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).id != null) {
                if (categoryId.equals(categories.get(i).id)) {
                    TabLayout.Tab tab = categoryTabs.a(i - 1);
                    if (tab != null && !tab.g()) {
                        // A direct match stores i - 1 as the tab to select. It does not select the
                        // tab itself, because showCategories2 does that right after this call.
                        selectedCategoryTabPosition = i - 1;
                        selected = true;
                        break;

                    }
                }
            }
        }

        if (!selected) {
            // With no direct match, the first tab's category name is used to look up the parent
            // chain of categoryId. The first parent's list index minus one becomes the tab
            // position, so a parent at index 4 gives tab 3.
            TabLayout.Tab tab = categoryTabs.a(0);
            if (tab != null) {
                Category category = (Category) tab.a();
                String topCategoryName = category != null ? category.name : null;

                ArrayList<SerializablePair<String, String>> parentCategories =
                        categoriesController.getParentCategories(categoryId, topCategoryName);

                if (parentCategories != null && !parentCategories.isEmpty()) {
                    String parentCategoryId = parentCategories.get(0).first;
                    int position = indexOfCategory(categories, parentCategoryId);
                    selectedCategoryTabPosition = position - 1;
                }
            }
        }
    }

    private int indexOfCategory(ArrayList<Category> categories, String categoryId){

        for(int i = 0; i < categories.size(); i++){

            // Calls equals on each element's id, so every category in the list must have a
            // non-null id; returns -1 when none matches.
            if(categories.get(i).id.equals(categoryId)){
                return i;
            }
        }
        return -1;
    }

    /**
     * If the category has subcategory set its name as category name and the sub-category name will be
     * set on the sub category spinner, if there's one category in to the top category of the ad.
     */
    protected void setCategoryViewField2(ParameterField categoryField) {
        Logger2.debug(TAG, "setCategoryViewField() - Start for category=" + categoryField.getValue());
        // A path of length 1 sets up the subcategory chooser for that top category. A path of
        // length 2 does the same only when the chooser is hidden, then selects the second id.
        // Empty or longer paths leave the view as it is.
        List<Category> filtered = CategoriesController.getCategoryPath(categoryField.getValue(),
                categoriesController.getCategories());
        if (filtered != null && !filtered.isEmpty()) {
            if (filtered.size() == 1) {// sub category empty -> show selected category only
                configureSubcategoryField2(new SimpleCategory(filtered.get(0)));
            } else if (filtered.size() == 2) {// sub category exists and selected -> show it
                if (!subcategoryChooser.isDisplayed()) {
                    configureSubcategoryField2(new SimpleCategory(filtered.get(0)));
                }
                subcategoryChooser.setValue(filtered.get(1).id);
            }
        }
    }

    public SimpleCategory resolveCategory(CategoriesController categoriesController,
                                           Category chosenCategory) {
        SimpleCategory simpleCategory = new SimpleCategory(chosenCategory);
        SearchRoutingParams searchRoutingParams = simpleCategory.searchRoutingParams;
        // Routing with a categoryId switches to that category; routing without one switches to
        // category "0". If the lookup fails, the original is kept. The original routing params are
        // put on the result so that setFormValuesFromCategoryParams2 can still read them.
        if (simpleCategory.searchRoutingParams != null) {
            if (simpleCategory.searchRoutingParams.categoryId != null) {
                Category resolved = categoriesController
                        .getCategory(simpleCategory.searchRoutingParams.categoryId);
                if (resolved != null) {
                    simpleCategory = new SimpleCategory(resolved);
                }
            } else {
                Category resolved = categoriesController.getCategory("0");
                if (resolved != null) {
                    simpleCategory = new SimpleCategory(resolved);
                }
            }
            simpleCategory.searchRoutingParams = searchRoutingParams;
        }

        return simpleCategory;
    }

    protected void setFormValuesFromCategoryParams2(SimpleCategory chosenCategory) {
        Logger2.debug(TAG, "setFormValuesFromCategoryParams() - Start");
        // Acts only when the whole routing chain down to routingParams exists. Each routing field
        // replaces any field stored under the same getKey(false) key.
        if (chosenCategory.searchRoutingParams != null && chosenCategory.searchRoutingParams.params != null
                && chosenCategory.searchRoutingParams.params.routingParams != null) {
            List<ParameterField> fields = FieldsProvider.getRoutingFields(chosenCategory.id,
                    chosenCategory.searchRoutingParams.params.routingParams, true,
                    parametersProvider, userManager);

            for (ParameterField field : fields) {
                    params.put(field.getKey(false), field);
            }
        }
    }

    private boolean isSingleCategoryLayout(List<Category> categories) {
        // A list of two or fewer entries counts as a single-category layout, for example [All,
        // Cars].
        return categories.size() <= 2;
    }

    private int mapCodeToDrawable2(String code) {
        Logger2.debug(TAG, "mapCodeToDrawable() - Start");
        // Several codes share one icon; any other code returns 0, which is passed on as the tab
        // icon's image resource.
        switch (code) {
            case "osobowe":
            case "autoturisme":
            case "carros":
                return R.drawable.category_ic_car;
            case "dostawcze":
            case "autoutilitare":
            case "comerciais":
                return R.drawable.category_ic_lory;
            case "ciezarowe":
            case "camioane":
            case "pesados":
                return R.drawable.category_ic_flat_nose_truck;
            case "motocykle-i-quady":
            case "motociclete":
            case "motos":
                return R.drawable.category_ic_motocycle;
            case "przyczepy":
            case "remorci":
                return R.drawable.category_ic_trailer;
            case "barcos":
                return R.drawable.category_ic_boats;
            case "autocaravanas":
                return R.drawable.category_ic_rvs;
            case "maszyny-rolnicze":
            case "utilaje-agricole":
                return R.drawable.category_ic_tractor;
            case "maszyny-budowlane":
            case "utilaje-constructii":
                return R.drawable.category_ic_truck;
            case "piese":
            case "czesci":
            case "pecas":
                return R.drawable.category_ic_part;
            default:
                return 0;
        }
    }

    /**
     * Sets a default category when none (or "0") is set yet
     */
    protected void setDefaultCategory2() {
        Logger2.debug(TAG, "setDefaultCategory() - Start");
        // Reads the category from paramFieldsController, not from params; both an empty value and
        // "0" count as unset.
        if (TextUtils.isEmpty(paramFieldsController.getCategory().getValue()) ||
                paramFieldsController.getCategory().getValue().equals("0")  ) {
            ArrayList<Category> categories = categoriesController.getCategories();
            setCategoryFromList(categories);
        }
    }

    /**
     * Set first category found in the list, if there is no category on the list then use
     * paramFieldsController.getCategory()
     */
    private void setCategoryFromList(ArrayList<Category> categories) {
        if (categories != null) {
            // Takes the first category that has a code. A non-null list in which no category has a
            // code changes nothing.
            for (Category category : categories) {
                if (category.code != null) {
                    CategoryParameterField catField = (CategoryParameterField) params.get("category_id");
                    catField.value = category.id;
                    catField.displayValue = category.name;
                    catField.icon = category.icon;
                    setCategoryViewField2(catField);
                    return;
                }
            }
        }else{
            // With no category list, the category value, display value and icon are copied from
            // paramFieldsController.
            CategoryParameterField catField = (CategoryParameterField) params.get("category_id");
            catField.value = paramFieldsController.getCategory().getValue();
            catField.displayValue = paramFieldsController.getCategory().getDisplayValue();
            catField.icon = paramFieldsController.getCategory().icon;
            setCategoryViewField2(catField);
        }

    }

    /**
     * Binds the category related views.
     */
    protected void bindCategoryViews(View v) {
        Logger2.debug(TAG, "getCategoryViews() - Start");
        subcategoryChooser = v.findViewById(R.id.subcategoryChooser);
        lastSearchesInput = v.findViewById(R.id.lastSearchesScrollable);
        subcategoryChooser = v.findViewById(R.id.subcategoryChooser);

        promotedAdsPager = v.findViewById(R.id.view_pager_promoted_ads);
        loadingView = v.findViewById(R.id.view_pager_promoted_ads_loading);
        promotedAdsContainer = v.findViewById(R.id.promoted_ads_container);
        scrollView = v.findViewById(R.id.search_scroll_view);
    }

    /**
     * The PageChangeListener listens to the user dragging sessions: while the user drags the pager
     * the auto swipe timer is stopped, and it is started again when the pager is idle.
     */
    private void setupPageChangeListener() {
        promotedAdsPager.setOnPageChangeListener(new ViewPager.e() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                Logger2.debug(TAG, "onPageSelected() - Start with position=" + i);
                // Keeps the auto swipe counter in line with the page the user reached.
                currentPromotedAdPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Logger2.debug(TAG,
                        "onPageScrollStateChanged() - Start with state=" + state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    Logger2.debug(TAG,
                            "onPageScrollStateChanged() - User is dragging ViewPager. Stop the timer for the auto swipe.");
                    // Dragging stops the timer, and IDLE starts it again; controlTimer2 itself
                    // checks whether the pager can auto swipe at all.
                    controlTimer2(false);
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    Logger2.debug(TAG,
                            "onPageScrollStateChanged() - Scroll state is IDLE. start the timer for the auto swipe.");
                    controlTimer2(true);
                }
            }
        });
    }

    public void postPromotedAdsLoaded(AdListWithNoResult adListWithNoResult) {
        // Kept in a field so that onDetach can remove the runnable while it is still pending;
        // delivery goes through handler rather than running inline.
        promotedAdsRunnable = () -> onPromotedAdsDataLoaded(adListWithNoResult);

        handler.post(promotedAdsRunnable);
    }

    /**
     * Method which build up {@link PromotedAdsPagerAdapter} and show ads when they are loaded
     *
     * @param result with a list of {@link Ad} ads which will be inflated.
     */
    private void onPromotedAdsDataLoaded(AdListWithNoResult result) {
        Logger2.debug(TAG, "onPromotedAdsDataLoadedRunnable() - Start");

        // A null result is ignored. Otherwise the ads are stored before the isAdded check, so
        // getAds sees them even when the views are not updated.
        if (result == null) {
            return;
        }

        promotedAds = new ArrayList<>(result.ads);
        int adsSize = result.ads.size();
        Logger2.debug(TAG,
                "onPromotedAdsDataLoadedRunnable() - Received " + adsSize + " promoted ads.");
        // The timer stops before the adapter changes and only starts again at the end, once there
        // is a non-empty, attached result.
        controlTimer2(false);
        if (adsSize <= 0) {
            /* Hide already existing ads */
            promotedAdsContainer.setVisibility(View.GONE);
            // With no ads the whole container is hidden and the adapter dropped, but the pager
            // inside is left visible for the next result.
            loadingView.setVisibility(View.GONE);
            promotedAdsPager.setVisibility(View.VISIBLE);
            promotedAdsAdapter = null;
            return;
        }

        // Checked only after the empty case, so an empty result still hides the container on a
        // detached fragment.
        if (!isAdded()) {
            return;
        }
        promotedAdsContainer.setVisibility(View.VISIBLE);
        promotedAdsPager.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);

        // Uses the child fragment manager, so the ad pages belong to this fragment's lifecycle.
        promotedAdsAdapter = new PromotedAdsPagerAdapter(
                getContext(), getChildFragmentManager(), result.ads, null, null, null,
                SearchAdsFragment.class.getSimpleName(),
                RotatingAdsItemFragment.RotatingAdsOrigin.PromotedAds, 0);

        promotedAdsPager.setAdapter(promotedAdsAdapter);
        // Resets the swipe counter to the first page of the new adapter.
        currentPromotedAdPosition = 0;
        int padding = (int) getResources()
            .getDimension(R.dimen.view_pager_promoted_ads_padding_multiple);

        // a single ad disables paging
        if (adsSize == 1) {
            // A single ad turns paging off and uses a one-page offscreen limit; a resource flag
            // decides whether it keeps the side padding. Several ads get the padding, a page
            // margin and unclipped padding, so neighbouring pages show at the edges.
            promotedAdsPager.setPagingEnabled(false);
            if (getResources().getBoolean(R.bool.view_pager_add_padding_in_single_result)) {
                promotedAdsPager.setPadding(padding, 0, padding, 0);
            } else {
                promotedAdsPager.setPadding(0, 0, 0, 0);
            }
            promotedAdsPager.setOffscreenPageLimit(1);
        } else {
            promotedAdsPager.setPageMargin(getResources()
                .getDimensionPixelSize(R.dimen.view_pager_promoted_ads_page_margin));
            promotedAdsPager.setClipToPadding(false);
            promotedAdsPager.setPagingEnabled(true);
            promotedAdsPager.setPadding(padding, 0, padding, 0);
            promotedAdsPager.setOffscreenPageLimit(
                getResources().getInteger(R.integer.view_pager_off_screen_page_limit));
        }

        setupPageChangeListener();
        controlTimer2(true);
    }

    /**
     * In milliseconds: the first tick comes 4 s after start, then one every 4 s.
     */
    private static final int autoSwipeTimerInterval = 4000;

    private Runnable autoSwipeRunnable;

    /**
     * Starts or stops the timer that auto swipes the promoted ads pager.
     *
     * @param triggerSwipe true to start the timer, false to stop it.
     */
    private synchronized void controlTimer2(final boolean triggerSwipe) {
        // Does nothing before the pager is bound; synchronized because the fragment's callbacks
        // and ad items can call it.
        if (promotedAdsPager == null) {
            return;
        }
        Logger2.debug(TAG, "controlTimer() - Start with start=" + triggerSwipe);
        if (triggerSwipe) {
            /* start only if the pager can auto swipe and the timer is stopped */
            if (promotedAdsPager.canAutoSwipe() && swipeTimerStopped) {
                // The stopped-flag check above means repeated start calls while running do not
                // create extra timers.
                swipeTimerStopped = false;
                /* cancel previous timer if there was any */
                if (autoSwipeTimer != null) {
                    // Cancels a timer that a start after a stop might have left behind.
                    autoSwipeTimer.cancel();
                }

                // A cancelled java.util.Timer cannot be scheduled again, so each start needs a new
                // instance.
                autoSwipeTimer = new Timer();

                autoSwipeTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        /* the swipe is posted to the handler's thread */
                        handler.post(autoSwipeRunnable);
                    }
                }, autoSwipeTimerInterval, autoSwipeTimerInterval);
            }
        } else {
            // Setting the flag also makes autoSwipeRunnable ignore a tick that was already posted.
            swipeTimerStopped = true;
            if (autoSwipeTimer != null) {
                autoSwipeTimer.cancel();
            }
        }
    }

    private void sendAdImpressions() {
        // The tracker event is sent only for a non-empty list, while the Stats call is made even
        // with no impressions. adImpressions must already exist, which onResume ensures.
        if (!adImpressions.isEmpty()) {
            tracker.track("ads_impression", new HashMap<String, Object>() {
                {
                    put("touch_point_page", "home");
                    put("ad_impressions", adImpressions);
                    put("ads_impression_ad_id_featured", featuredAdIds);
                }
            });

        }

        Stats.sendPromotedAdsStats(getContext(), carsNetworkFacade, adImpressions, impressionStartTime, true);
    }

    /**
     * -1 means no last search is selected; configureLastSearches2 passes it to the input, and
     * onLastSearchSelected updates it.
     */
    @State protected int selectedLastSearchPosition;

    private void configureLastSearches2(int lastSearchPosition) {
        Logger2.debug(TAG, "configureLastSearches() - Start with selectedLastSearchPosition=" +
                lastSearchPosition);
        lastSearchesInput.show();
        lastSearchesInput.setData(lastSearchPosition);
        lastSearchesInput.setReadOnly(false);
        // Each call sets a new selection callback on the input, which replaces the one before.
        lastSearchesInput.setLastSearchInterface((position, lastSearchParams) -> {
            onLastSearchSelected(position, lastSearchParams);
        });
    }

    private void onLastSearchSelected(int position, LinkedHashMap<String, ParameterField> lastSearchParams) {
        Logger2.debug(TAG, "lastSearchSelected() - Start with "
                + formatParams(lastSearchParams));
        // Flow: remember the position, select the tab of the saved category or of its parent,
        // adopt the saved parameters, rebuild the form and return the filter to the host.
        selectedLastSearchPosition = position;

        ArrayList<Category> categories = categoriesController.getCategories();
        // The saved map must contain category_id; a null value skips the direct tab match.
        String categoryId = lastSearchParams.get("category_id").value;
        boolean selected = categoryId != null && selectCategoryTab(categories, categoryId, position);

        // First attempt failed - so now we're looking for a category up the path
        if (! selected) {
            // Walks tabs 0 to size minus 2 and uses the first tab whose category name yields a
            // parent chain. It then selects the tab of the first parent and stops.
            for (int i = 0; i < categories.size() - 1; i++) {
                TabLayout.Tab tab = categoryTabs.a(i);
                if (tab != null) {

                    Category category = (Category) tab.a();
                    String topCategoryName = category != null ? category.name : null;
                    ArrayList<SerializablePair<String, String>> parentCategories =
                            categoriesController.getParentCategories(categoryId, topCategoryName);

                    if (parentCategories != null && !parentCategories.isEmpty()) {
                        String parentCategoryId = parentCategories.get(0).first;
                        selectCategoryTab(categories, parentCategoryId, position);
                        break;
                    }
                }
            }
        }
        // The saved map itself becomes params, so later form edits change that same map.
        this.params = lastSearchParams;
        // The rebuild runs with fromLastSearch true, then the inputs are written back and the
        // filter is applied, which hands params to the host.
        configureFormForCategory2(true);
        saveState3();
        applySearchFilter();

        sendSearchHistoryEvent(position);
    }

    private void sendSearchHistoryEvent(int position) {
        HashMap<String, Object> params = new HashMap<>();
        // Here touch_point_page carries the list position as a number, where other events send a
        // page name.
        params.put("touch_point_page", position);
        tracker.track("search_history", params);
    }

    private void onParametersLoaded(Parameters parameters) {
        // Missing or empty params are replaced by freshly generated search fields, and
        // fieldsAttached is cleared so configureFormForCategory2 adds the category-specific
        // fields.
        if (ObjectUtils.isNull(params) || params.isEmpty()) {
            params = paramFieldsController.generateSearchFields();
            fieldsAttached = false;
        }

        clearCurrencyListener2();
        updateFields2();
        setupCommonChoosers2();
        //check if there is any category not set yet
        if (TextUtils.isEmpty(paramFieldsController.getCategory().getValue())) {
            // setDefaultCategory2 also treats "0" as unset, but here it is called only for an
            // empty value.
            setDefaultCategory2();
        }
        ArrayList<Category> categories = categoriesController.getCategories();

        // Tabs, form configuration and hiding the progress view depend on the categories; without
        // them the screen stays in its current progress state.
        if (!ObjectUtils.isNull(categories)) {
            showCategories2(categories);
            configureFormForCategory2(false);
            showProgress2(false);
        }
    }

    @Override
    public void onParametersError(String type) {
    }

    /**
     * Waits for both the parameters and the categories and then builds the form
     */
    @Override
    public void onParametersReady() {
        Logger2.debug(TAG, "onParametersReady() - Start");
        // identityParameters drops the categories value. onParametersLoaded reads the categories
        // from categoriesController instead.
        // A new observer on every call, as a disposed one receives nothing. Errors are only printed.
        if (!ObjectUtils.isNull(parametersSubscriber)) {
            parametersSubscriber.dispose();
        }
        parametersSubscriber = CallbackObserver.create(response -> {
            onParametersLoaded(response);
        }, Throwable::printStackTrace);
        // identityParameters receives both the parameters and the categories and passes only the
        // parameters on to parametersSubscriber.
        q.a(parametersController.fetchParameters(),
            categoriesController.getCategoriesObservable(), SearchFragment::identityParameters)
            .a(AndroidSchedulers.mainThread())
            .b(parametersSubscriber);
    }

    /**
     * The raw ArrayList parameter matches whatever the categories observable emits; the categories
     * are not used.
     */
    private static Parameters identityParameters(Parameters parameters, ArrayList categories) throws Exception {
        return parameters;
    }


    /**
     * Adds the currency field to the params when it is needed.
     */
    protected void prepareCurrencyField2() {
        Logger2.debug(TAG, "prepareCurrencyField() - Start");
        // A fresh currency field replaces the current one unless it is a CurrencyParameterField
        // the user set; without a context nothing is added, but the controller step still runs.
        if (isCurrencyFieldNeeded() && !ObjectUtils.isNull((Object) getContext())) {
            params.put("currency", CategoryFactory.createCurrencyField(getContext(), parametersController));
        }

        prepareCurrencyFieldInController2();
    }

    protected void prepareFreeTextField2() {
        Logger2.debug(TAG, "prepareFreeTextField() - Start");
        // A new free-text field under "q" is added only when none exists or its value is empty, so
        // a typed query is kept.
        if (isFreeTextFieldNeeded()) {
            ParameterField freeTextField = CategoryFactory
                    .createFreeTextField(getActivity(), parametersController.getSecondaryGroupId());
            params.put("q", freeTextField);
        }
        prepareFreeTextFieldInController2();
    }

    private void onAdsTotalLoaded(AdsTotal total) {
        // A null total clears the counter text and does not touch the suggestion rows.
        if (total == null) {
            showSearchButtonLoading2(false);
            searchCounter.setText("");
            return;
        }

        // The counter is updated only while the fragment is visible, but the suggestion rows below
        // are updated either way.
        if (isVisible()) {
            showSearchButtonLoading2(false);
            searchCounter.setText(total.totalString);
        }

        LinearLayout categoryChooserContainer = categoryChooser != null ?
                categoryChooser.getSuggestionsContainer() : null;
        // This local holds the distance spinner's suggestions container and hides the field of the
        // same name.
        LinearLayout locationContainer = distanceSpinner != null ?
                distanceSpinner.getSuggestionsContainer() : null;
        if (total.noResult != null) {
            if (total.noResult.categorySuggestions != null && !total.noResult.categorySuggestions
                    .isEmpty()) {
                if (categoryChooserContainer != null) {
                    categoryChooserContainer.removeAllViews();
                    ViewUtils.show(categoryChooserContainer);
                    View suggestionsRowView = inflateSuggestionRow(categoryChooserContainer);
                    if (suggestionsRowView != null) {
                        Button button = suggestionsRowView.findViewById(R.id.action);
                        // The suggestion button opens the category picker; its result comes back
                        // in onActivityResult.
                        button.setOnClickListener(v -> onCategoryChangeClicked(v));
                    }
                }
            } else {
                if (categoryChooserContainer != null) {
                    ViewUtils.hide(categoryChooserContainer);
                    categoryChooserContainer.removeAllViews();
                }
            }
            if (locationContainer != null) {
                if (total.noResult.distanceSuggestion != null) {
                    ViewUtils.show(locationContainer);
                    locationContainer.removeAllViews();
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        View suggestionsRowView = LayoutInflater.from(activity)
                                .inflate(R.layout.location_suggestions_row, locationContainer, false);
                        // For a suggested distance of 50, the button reads "+50 km", and a click
                        // sets the dist value to "50".
                        final String distValue = String
                                .valueOf(total.noResult.distanceSuggestion.distValue);
                        Button button = suggestionsRowView.findViewById(R.id.value);
                        button.setOnClickListener(v -> onDistanceSuggestionClicked(distValue, v));
                        TextView counter = suggestionsRowView.findViewById(R.id.counter);

                        locationContainer.addView(suggestionsRowView,
                                new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                        );
                        button.setText("+" + distValue + " km");
                        counter.setText(total.noResult.distanceSuggestion.counterLabel);
                    }
                } else {
                    locationContainer.removeAllViews();
                    ViewUtils.hide(locationContainer);
                }
            }
        } else {
            // Without a no-result block, the existing suggestion rows of both containers are
            // hidden.
            if (categoryChooserContainer != null) {
                ViewUtils.hide(categoryChooserContainer);
            }
            ViewUtils.hide(locationContainer);
        }

    }

    private void onCategoryChangeClicked(View view){
        startCategoryChangeActivity2();
    }

    private void onDistanceSuggestionClicked(final String distance, View v) {
        final String fieldName = "dist";
        // Sets the value on the existing dist field, shows it in the spinner and hides the
        // suggestions. onChangeListener then refreshes the total and the currency visibility.
        ParameterField distanceField = params.get(fieldName);
        distanceField.setValue(distance);
        distanceSpinner.setParameterField(distanceField);
        ViewUtils.hide(distanceSpinner.getSuggestionsContainer());
        onChangeListener.onChange();
    }

    private boolean isPromotedAdsVisible() {
        // Delegates to ViewUtils with the scroll view, the pager and 30.
        return ViewUtils.isViewVisible(scrollView, promotedAdsPager, 30);
    }

    protected void handleStartUp() {
        Logger2.debug(TAG, "getStartUp() - Start");
        // Runs on every resume through checkIfRequireService2 and asks for promoted ads only while
        // startUpPending is set.
        if (startUpPending) {
            retrievePromotedAds2(true);
            startUpPending = true;
        }
    }

    protected void applySearchFilter() {
        Logger2.debug(TAG, "returnFilter() - Start");
        // Copies the displayed subcategory into category_id first, so the filter and the saved
        // state use the most specific category.
        synchronizeCategoryValue2();

        ParameterField queryField = params.get("q");
        if (queryField != null && !TextUtils.isEmpty(queryField.value)) {
            SearchHistoryStorage.saveQuery(getActivity(), queryField.value);
        }

        ParameterField cityField = params.get("city_id");
        ParameterField districtField = params.get("district_id");
        ParameterField regionField = params.get("region_id");
        ParameterField distField = params.get("dist");

        LocationParameters locationParameters =
                new LocationParameters(cityField, districtField, regionField, distField);

        LocationHelper.saveLocation(getActivity(), locationParameters);
        // The controller gets a copy of the map, so later puts and removes in params do not change
        // its map, though both still share the same field objects.
        paramFieldsController.setSearchFields(new LinkedHashMap<>(params));
        searchParamsMapper.updateFields(paramFieldsController.getFields());

        // callbacks must be set here, which holds only when the host implements FilterListener.
        callbacks.returnFilter(params);

    }

    private CarsInputBase.OnFieldChangedListener createFieldChangeListener() {

        return (field, fromUser) -> {
            onFieldChanged(field, fromUser);
        };
    }

    private void onFieldChanged(ParameterField field, boolean fromUser) {
        // A change to make or model runs refreshForm(false), which clears the last-search
        // selection, saves inputs and asks for new promoted ads. Other changes only save the
        // inputs, and neither path refreshes the total.
        if (field.urlKey != null
                && (field.urlKey.equals("filter_enum_make")
                || field.urlKey.equals("filter_enum_model"))) {
            refreshForm(false);
        } else {
            saveState3();
        }
    }

    protected DependantParametersController initFormController(View view) {

        // The listing controller gets no field-change listener and a filter for non-global fields;
        // bindViews sets the same filter again on whichever controller is returned.
        if (fromListing) {
            listingFormController.init(view, this, getActivity(), onClearListener,
                    onChangeListener, expandListener, null, tracker);

            listingFormController.setFormFieldFilter(field -> {
                return isLocalField(field);
            });

            return listingFormController;
        }
        searchFormController.init(view, this, getActivity(),
                onClearListener, onChangeListener, expandListener, createFieldChangeListener(),
                tracker);


        return searchFormController;
    }

    private static boolean isLocalField(ParameterField field) {
        return !field.isGlobal;
    }

    /**
     * Creates the listener that shows the segments tooltip when a form field is clicked.
     */
    protected DependantParametersController.FormFieldClickListener createFieldClickListener() {

        // Each click shows the segments tooltip until the gatekeeper records that it was seen.
        return v -> {
            showTooltipIfNeeded(v);
        };
    }

    private void showTooltipIfNeeded(View v) {
        if (shouldShowTooltip()) {
            showTooltipOnLayout(v);
        }
    }

    protected void refreshForm(boolean transferValues) {
        // A refresh that does not transfer values clears the last-search selection, since the form
        // no longer matches it.
        if (!transferValues) {
            lastSearchesInput.clearSelection();
        }

        saveState3();
        retrievePromotedAds2(false);
    }

    protected void retrievePromotedAds2(boolean forceRequest) {
        Logger2.debug(TAG, "retrievePromotedAds() - Start");
        // The forceRequest flag plays no part in deciding whether a request is sent.
        Map<String, String> requestParameters = new ParamsToMapConverter().convert(params);
        // Equal converted parameters end the call; for example, a second call with the same make
        // and model sends nothing.
        if (requestParameters.equals(lastPromotedAdsParams)) {
            Logger2.debug(TAG, "Params are equal don't make a request again");
            return;
        }

        lastPromotedAdsParams = requestParameters;
        // The activity-scoped view model gets a copy, so replacing lastPromotedAdsParams later
        // does not change a request already made.
        promotedAdsViewModel.getPromotedAds(new HashMap<>(requestParameters)).a(this, state -> {
            onPromotedAdsStateChanged(state);
        });
    }

    private void onPromotedAdsStateChanged(com.cyvolin.runtime.state.State state) {
        if (state == null || fromListing) {
            return;
        }

        // Success posts the ads through handler. Any other status, including loading, only hides
        // the progress view.
        if (state.getStatus() instanceof Status.Success) {
            postPromotedAdsLoaded((AdListWithNoResult) state.getData());
            showProgress2(false);
            onSearchSuccess();
        } else {
            showProgress2(false);
        }
    }

    protected void configureFormForCategory2(boolean fromLastSearch) {
        Logger2.debug(TAG, "configureFormForCategory() - Start with fromLastSearch=" + fromLastSearch);
        applyMakeFilter();
        // Category fields are added only after onParametersLoaded generated fresh fields; this
        // also sets fieldsAttached again.
        if (!fieldsAttached) {
            addExtraFields2(params.get("category_id").value);
        }

        prepareCurrencyField2();
        prepareFreeTextField2();

        hideOfferSeekFields2();
        updateForm2();
        // The count is refreshed only after the form is rebuilt, and saveState3 inside
        // refreshTotalAds reads the new inputs.
        refreshTotalAds(fromLastSearch);
        formController.setCategoryId(params.get("category_id").value);
        retrievePromotedAds2(false);

        applyMakeFilter();

        // Expanded fields, or a stored location, keep the collapsed fields and the location row
        // open after the rebuild.
        if (fieldsExpanded || LocationHelper.isLocationSet()) {
            formController.showCollapsedFields();
            if (locationContainer != null) {
                locationContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void configureFormForChosenCategory(boolean transferValues,
                                                  SimpleCategory simpleCategory) {
        Logger2.debug(TAG,
                "configureFormForCategory() - Start with chosenCategory=" + simpleCategory.name);

        // addExtraFields2 carries over the matching old values. The subcategory view is set up
        // last, after the form and counters are updated.
        addExtraFields2(simpleCategory.id);
        afterExtraFieldsAdded2(transferValues, simpleCategory);
        retrievePromotedAds2(false);
        setCategoryViewField2(params.get("category_id"));
    }

    protected void selectCategory(Category category) {
        viewModel.selectCategory(category);
    }

    protected void afterExtraFieldsAdded2(boolean transferValues, SimpleCategory chosenCategory) {
        Logger2.debug(TAG,
                "afterExtraFieldsAdded() - Start with chosenCategory=" + chosenCategory.name);
        // The currency is set for the new category before the routing values are merged, and the
        // form is rebuilt after the offer or seek fields are pruned.
        setCurrencyForCategory(chosenCategory);
        setFormValuesFromCategoryParams2(chosenCategory);
        hideOfferSeekFields2();
        updateForm2();
        refreshTotalAds(transferValues);
        formController.setCategoryId(chosenCategory.id);
        handleCurrencyVisibility();
        ViewCompat.m(scrollView).a(new AccelerateDecelerateInterpolator()).a(1.0f).a(150L);
    }

    /**
     * Shows the currency field only when there is more than one currency and no price is set to
     * exchange or free
     */
    protected void handleCurrencyVisibility() {
        Logger2.debug(TAG, "handleShowingHidingCurrencyBaseOnPrice() - Start");
        FormField formField = formController.getFormField("currency");
        if (formField != null) {
            // Any params key containing "price" whose value is "exchange" or "free" hides the
            // field. For example, a price_type of "free" hides currency even when there are
            // several currencies.
            boolean show = true;
            for (Map.Entry<String, ParameterField> entry : params.entrySet()) {
                if (entry.getKey().contains("price")) {
                    String value = entry.getValue().getValue();
                    if ("exchange".equals(value) || "free".equals(value)) {
                        show = false;
                    }
                }
            }

            if (parametersController.getCurrencies().size() > 1 && show) {
                // Marking the field as set by the user makes isCurrencyFieldNeeded return false,
                // so later prepare steps keep this field.
                formField.setVisibility(View.VISIBLE);
                ((CurrencyParameterField) formField.getParameterField()).setSetByUser(true);
            } else {
                formField.setVisibility(View.GONE);
            }
        }
    }

    private void setCurrencyForCategory(SimpleCategory chosenCategory) {
        Logger2.debug(TAG,
                "setCurrencyForSimpleCategory() - Start for category=" + chosenCategory.name);
        formController.setCurrencyForCategory(chosenCategory.id);
    }

    protected void clearCurrencyListener2() {
        Logger2.debug(TAG, "clearCurrencyListener() - Start");
        formController.clearListenerForCurrency();
    }

    protected void addExtraFields2(String segmentId) {
        Logger2.debug(TAG, "addExtraFields() - Start with categoryId=" + segmentId);
        // This path always transfers values; clearing paths call addExtraFieldsWithTransfer with
        // false instead.
        addExtraFieldsWithTransfer(segmentId, true);
    }

    protected void addExtraFieldsWithTransfer(String segmentId, boolean transferValues) {
        Logger2.debug(TAG,
                "addExtraFields() - Start with categoryId=" + segmentId + ", transferValues="
                        + transferValues);
        // Category fields are fetched for segmentId and then merged into params by
        // addExtraFieldsFromList.
        ArrayList<ParameterField> parameterFields = FieldsProvider.getCategoryFields(segmentId,
                Boolean.valueOf(true), parametersProvider, userManager);
        addExtraFieldsFromList(segmentId, parameterFields, transferValues);
    }

    protected void addExtraFieldsFromList(String categoryId, ArrayList<ParameterField> params,
                                          boolean transferValues) {
        Logger2.debug(TAG,
                "addExtraFields() - Start with fields for categoryId=" + categoryId
                        + ", transferValues=" + transferValues);

        // From here on the category fields count as attached, so configureFormForCategory2 will
        // not add them again.
        fieldsAttached = true;

        // Takes a copy of the current fields before the puts below replace fields with the same
        // key; restoreFieldsValues2 reads the old values from it.
        Map<String, ParameterField> removedFields = searchParamsMapper.copyFields(this.params);

        for (ParameterField field : params) {
            field.isVisible = true;
            // The parameter named params is the new field list; this.params is the form map, and
            // fields are stored under urlKey.
            this.params.put(field.urlKey, field);
        }

        if (isCurrencyFieldNeeded()) {
            this.params.put("currency", CategoryFactory
                    .createCurrencyField(getActivity(), parametersController));
        }

        if (isFreeTextFieldNeeded()) {
            this.params.put("q", CategoryFactory
                    .createFreeTextField(getActivity(), parametersController.getSecondaryGroupId()));
        }

        for (ParameterField field : FieldsProvider.getSpecialFields(categoryId, parametersProvider)) {
            field.isVisible = true;
            field.groupId = parametersController.getSecondaryGroupId();
            // Special fields are marked visible and given the secondary group, but only form
            // parameters go into the map.
            if (field.isFormParameter) {
                this.params.put(field.urlKey, field);
            }
        }

        restoreFieldsValues2(transferValues, removedFields);
    }

    protected void configureSubcategoryField2(SimpleCategory choosedCategory) {
        Logger2.debug(TAG,
                "configureSubcategoryField() - Start for choosedCategory=" + choosedCategory.name);
        // With children, the chooser lists each child's id and name in the order of the category's
        // children. If the controller does not know the category, the chooser is shown with an
        // empty list.
        if (choosedCategory.childrenCount > 0) {
            subcategoryChooser.show();
            ValueParameterField f = createSubcategoryField();
            ValueValues values = f.values;
            values.vals.clear();
            values.keys.clear();
            Category choosed = categoriesController.getCategory(choosedCategory.id);
            if (choosed != null) {
                for (Category subcategory : choosed.childs) {
                    values.vals.put(subcategory.id, subcategory.name);
                    values.keys.add(subcategory.id);
                }
            }

            subcategoryChooser.setParameterField(f);
            subcategoryChooser.setOnChangeListener(() -> {
                onSubcategoryChanged();
            });
        } else {
            subcategoryChooser.hide();
        }
    }

    private void onSubcategoryChanged() {
        synchronizeCategoryValue2();
        // The chooser's value must resolve to a known category, because the SimpleCategory is
        // built from the lookup result.
        configureFormForChosenCategory(false,
                new SimpleCategory(categoriesController.getCategory(subcategoryChooser.getValue())));
    }

    /**
     * Sets last selected value of sub-category input as value of category parameter
     */
    protected void synchronizeCategoryValue2() {
        Logger2.debug(TAG, "synchronizeCategoryValue() - Start");
        // For a displayed chooser holding id 25, category_id becomes 25. A hidden chooser or an
        // empty value leaves category_id unchanged.
        if (subcategoryChooser.isDisplayed() && !TextUtils.isEmpty(subcategoryChooser.getValue())) {
            params.get("category_id").setValue(subcategoryChooser.getValue());
        }
    }

    protected ValueParameterField createSubcategoryField() {
        Logger2.debug(TAG, "getFakeSubCategoryField() - Start");
        // A single-select field with a new empty value map; configureSubcategoryField2 fills in
        // the entries.
        ValueParameterField f = new ValueParameterField("subcategory_id", "subcategory_id",
                getString(R.string.subcategory_label), "drawable:// 2131231099");
        f.isVisible = true;
        f.isMultiselect = false;
        f.values.vals = new HashMap<>();

        return f;
    }

    /**
     * Sets proper values in fields added by {@link #addExtraFields2(String)}
     */
    protected void restoreFieldsValues2(boolean transferValues,
                                       Map<String, ParameterField> oldFields) {
        Logger2.debug(TAG, "restoreFieldsValues() - Start with removedFields for transferValues="
                + transferValues);
        // Without transfer, the new fields keep their own default values.
        if (transferValues) {
            transferOldValuesToNewParams(params, oldFields);
        }
    }

    protected boolean isCurrencyFieldNeeded() {
        ParameterField currencyField = params.get("currency");
        // True unless the current currency field is a CurrencyParameterField the user set; a
        // missing field also returns true, since null is never an instance of a class.
        return !(currencyField instanceof CurrencyParameterField)
                || !((CurrencyParameterField) currencyField).isSetByUser();
    }

    protected boolean isFreeTextFieldNeeded() {
        ParameterField freeTextField = params.get("q");
        // The field must be created when "q" is missing or empty.
        return freeTextField == null || TextUtils.isEmpty(freeTextField.getValue());
    }

    /**
     * Copies values of fields from oldParams to newParams if the value (id+displayValue) of the
     * same field is the same in both ranges and do the same for ranges (substitute eventual values
     * if they exist in new value list)
     */
    public static void transferOldValuesToNewParams(Map<String, ParameterField> newParams,
                                                    Map<String, ParameterField> oldParams) {
        Logger2.debug(TAG, "transferOldValuesToNewParamsIfSameRanges() - Start");
        // Only keys present in both maps are considered; old keys missing from newParams are
        // dropped.
        for (String fieldKey : oldParams.keySet()) {
            // Set old values
            if (newParams.containsKey(fieldKey) && newParams.get(fieldKey)
                    .hasEqualsValues(oldParams.get(fieldKey))) {
                // When the value lists match, the old field object itself replaces the new one,
                // with all its values.
                newParams.put(fieldKey, oldParams.get(fieldKey));
                // Substitute old values in the new field if they exist in its value list
            } else if (newParams.containsKey(fieldKey)) {

                ParameterField newField = newParams.get(fieldKey);
                ParameterField oldField = oldParams.get(fieldKey);

                // Only price fields are merged bound by bound. For example, an old "from" of 10000
                // is copied if the new list contains 10000, while a "to" missing from the new list
                // keeps the new field's own value.
                if (newField instanceof PriceParameterField
                        && oldField instanceof PriceParameterField) {

                    PriceParameterField newPriceField = (PriceParameterField) newField;
                    PriceParameterField oldPriceField = (PriceParameterField) oldField;

                    final String rangeFrom = "from";
                    String oldVal = oldPriceField.value.get(rangeFrom);
                    if (oldVal != null && newPriceField.values.keys.contains(oldVal)) {
                        newPriceField.value.put(rangeFrom, oldVal);
                    }

                    final String rangeTo = "to";
                    oldVal = oldPriceField.value.get(rangeTo);
                    if (oldVal != null && newPriceField.values.keys.contains(oldVal)) {
                        newPriceField.value.put(rangeTo, oldVal);
                    }
                }
            }
        }
    }

    /**
     * Removes the non global offer/seek specific fields that don't match the selected offer_seek
     * value
     */
    protected void hideOfferSeekFields2() {
        Logger2.debug(TAG, "hideOfferSeekFields() - Start");
        // Runs only for offer_seek values "seek" or "offer"; the offer_seek field's value must be
        // non-null.
        if (params.containsKey("offer_seek") && (
                params.get("offer_seek").getValue().equals("seek")
                        || params.get("offer_seek").getValue().equals("offer")
        )) {
            String offerSeekOptionValue = params.get("offer_seek").getValue();
            ArrayList<String> toRemove = new ArrayList<String>();
            for (Map.Entry<String, ParameterField> entry : params.entrySet()) {
                ParameterField field = entry.getValue();
                // Non-global range and value fields tagged for the other option are removed, while
                // untagged fields stay.
                if (!field.isGlobal && field instanceof RangeParameterField) {
                    RangeParameterField rField = (RangeParameterField) field;
                    if (rField.offerSeek != null && !rField.offerSeek.equals(offerSeekOptionValue)) {
                        toRemove.add(entry.getKey());
                    }
                }
                if (!field.isGlobal && field instanceof ValueParameterField) {
                    ValueParameterField vField = (ValueParameterField) field;
                    if (vField.offerSeek != null && !vField.offerSeek.equals(offerSeekOptionValue)) {
                        toRemove.add(entry.getKey());
                    }
                }
            }
            // Keys are collected first and removed afterwards, because removing inside the
            // entrySet loop would throw ConcurrentModificationException.
            for (String key : toRemove) {
                params.remove(key);
            }
        }
    }

    protected void updateForm2() {
        Logger2.debug(TAG, "updateForm() - Start");
        // The form is built from a snapshot of the field values in the map's iteration order, with
        // the tooltip click listener attached.
        formController.buildForm(new ArrayList<ParameterField>(params.values()), createFieldClickListener());
        prepareCurrencyFieldInController2();
        prepareFreeTextFieldInController2();
    }

    protected void prepareCurrencyFieldInController2() {
        Logger2.debug(TAG, "prepareCurrencyFieldInController() - Start");
        // Both controller steps are skipped while formController is not built; each needs
        // category_id to be present.
        if (formController != null) {
            formController.prepareCurrencyField(params.get("category_id").getValue(),
                    parametersController);
        }
    }

    protected void prepareFreeTextFieldInController2() {
        Logger2.debug(TAG, "prepareFreeTextFieldInController() - Start");
        if (formController != null) {
            formController.prepareFreeTextField(this::onFreeTextChanged, params,
                    categoriesController.getCategory(params.get("category_id").getValue()));
        }
    }

    private void onFreeTextChanged() {

        // Free-text edits refresh the total; the duplicate check there absorbs repeated calls with
        // the same parameters.
        refreshTotalAds(false);
    }

    /**
     * Updates fields to contain proper display values of the value and appropriate icons
     */
    protected void updateFields2() {
        Logger2.debug(TAG, "updateFields() - Start");

        // Keeps the category and subcategory views in line with category_id before the location
        // fields are bound.
        setCategoryViewField2(params.get("category_id"));

        // A city value without a display name starts the cities loader to fill the name in.
        // Otherwise the location and distance choosers are bound straight away.
        if (isValueWithoutDisplayValue("city_id")) {
            getLoaderManager().a(cityLoaderId, null, citiesLoaderCallbacks);
        } else {
            locationChooser.setParameterField(params.get("city_id"));
            distanceSpinner.setParameterField(params.get("dist"));
        }

        setDistanceField2(params.get("city_id"));
    }

    /**
     * @return true if the field's value is non-empty but its displayValue is empty
     */
    protected boolean isValueWithoutDisplayValue(String name) {
        Logger2.debug(TAG, "isValueHasNoDisplayValue() - Start");
        // The field must exist in params; for example, value "123" with an empty display value
        // returns true.
        if (!TextUtils.isEmpty(params.get(name).getValue())
                && TextUtils.isEmpty(params.get(name).getDisplayValue())) {
            return true;
        }
        return false;
    }

    /**
     * Stores the current input values into the params
     */
    protected void saveState3() {
        Logger2.debug(TAG, "saveState() - Start");

        // The distance comes from the spinner, and all other inputs come from the form controller.
        // Every total request runs this first.
        setValueFromInput("dist", distanceSpinner);

        if (formController != null) {
            formController.saveState(params);
        }
    }

    protected void setValueFromInput(String paramName, CarsInputBase input) {
        Logger2.debug(TAG, "setValueAndDisplayValueToFieldWithKey() - Start");
        // A null params map is skipped, but when an input is given the field itself must exist.
        if (params != null) {
            ParameterField field = params.get(paramName);
            if (input != null) {
                field.setValue(input.getValue());
            }
        }
    }

    protected void showProgress2(boolean show) {
        Logger2.debug(TAG,
                "showProgress() - Start with show=" + show);
        if (scrollContainer != null) {
            // Progress hides the form and shows the indicator; the tabs stay hidden while progress
            // is shown or the layout has a single category.
            scrollContainer.setVisibility(show ? View.GONE : View.VISIBLE);
        }
        if (loadIndicator != null) {
            loadIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        categoryTabs.setVisibility(show || singleCategoryTabLayout ? View.GONE : View.VISIBLE);
    }

    protected void clearParametersAndRefreshView2() {
        Logger2.debug(TAG, "clearParametersAndRefreshView() - Start");

        // Does nothing before the parameters are loaded. It then clears the values, re-adds the
        // category fields without transfer, rebuilds the form, fetches again and refreshes the
        // total.
        if (!parametersController.isParametersAvailable()) {
            return;
        }

        clearParameters2();
        addExtraFieldsWithTransfer(params.get("category_id").value, false);
        updateForm2();
        onParametersReady();
        refreshTotalAds(false);
    }

    protected void clearParametersWithoutCategoryChange() {
        Logger2.debug(TAG, "clearParametersAndRefreshViewWithoutChangingCategory() - Start");

        if (!parametersController.isParametersAvailable()) {
            return;
        }

        // Used on tab selection: it only resets values and fields, and animateAndSelect rebuilds
        // the form afterwards.
        clearParameters2();
        addExtraFieldsWithTransfer(params.get("category_id").value, false);
    }

    /**
     * Clears the values of all {@link ParameterField}s; the location fields are cleared through
     * the location chooser without refreshing the total
     */
    protected void clearParameters2() {
        Logger2.debug(TAG, "clearParameters() - Start");
        for (Map.Entry<String, ParameterField> entry : params.entrySet()) {
            ParameterField field = entry.getValue();
            // Value and category fields are cleared through clearValue; the three location keys go
            // through the chooser; every other field gets an empty value.
            if (field instanceof ValueParameterField || field instanceof CategoryParameterField) {
                field.clearValue();
            } else {
                String fieldUrlKey = field.getKey(false);

                if (fieldUrlKey.equals("city_id") ||
                        fieldUrlKey.equals("region_id") ||
                        fieldUrlKey.equals("district_id")) {

                    // For the duration of clear(), the chooser's clear listener is
                    // clearLocationOnly; afterwards clearLocationAndRefresh is set back. This can
                    // happen once for each of the three location keys.
                    locationChooser.setOnClearListener(() -> {
                        clearLocationOnly();
                    });

                    locationChooser.clear();
                    locationChooser.setOnClearListener(() -> {
                        clearLocationAndRefresh();
                    });
                } else {
                    field.setValue("");
                }
            }
        }
        // Lets onPrepareOptionsMenu hide the clear item now that no values remain.
        getActivity().invalidateOptionsMenu();
    }

    private void clearLocationOnly() {
        clearLocation(false);
    }

    private void clearLocationAndRefresh() {
        clearLocation(true);

    }

    protected void refreshTotalAds(boolean fromLastSearch) {
        Logger2.debug(TAG, "refreshTotalAdsTask() - Start");
        // Inputs are saved first so that the request reflects what is on screen.
        saveState3();

        Map<String, String> requestParameters = searchParamsMapper.toRequestParams(params);
        if (requestParameters.equals(lastTotalParams)) {
            Logger2.debug(TAG, "Params are equal don't make a request again");
            return;
        }

        lastTotalParams = requestParameters;
        showSearchButtonLoading2(true);
        // The map is converted again for the request, while lastTotalParams keeps the first
        // conversion.
        carsNetworkFacade.getAdsTotal(searchParamsMapper.toRequestParams(params),
                (CarsNetworkFacade.Callback<AdsTotal>) total -> {
            onAdsTotalLoaded(total);
        });

    }

    private void showSearchButtonLoading2(boolean loading) {
        Logger2.debug(TAG, "showSearchButtonLoading() - Start with show=" + loading);
        searchCounter.setVisibility(loading ? View.GONE : View.VISIBLE);
        magIcon.setVisibility(loading ? View.GONE : View.VISIBLE);
        searchTitle.setVisibility(loading ? View.GONE : View.VISIBLE);
        // When idle, the progress view is INVISIBLE rather than GONE, so the button keeps its
        // layout.
        searchProgress.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Inflates a suggestion row and adds it to the given container
     *
     * @param categoryChooserContainer container the row is added to
     */
    private View inflateSuggestionRow(ViewGroup categoryChooserContainer) {
        Logger2.debug(TAG, "inflateAndAddSuggestionRow() - Start");
        final FragmentActivity activity = getActivity();
        View rowView = null;
        // Without an activity no row is added and null is returned, which the caller checks.
        if (activity != null) {
            rowView = LayoutInflater.from(activity)
                    .inflate(R.layout.suggestions_row, categoryChooserContainer, false);
            categoryChooserContainer.addView(rowView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }
        return rowView;
    }

    protected Map<String, String> getCounterParams2() {
        Logger2.debug(TAG, "getCounterParams() - Start");
        HashMap<String, ParameterField> newMap = new HashMap<>();
        // Only location, distance and the raw query are sent to the category picker; "q" must
        // exist in params.
        newMap.put("city_id", this.params.get("city_id"));
        newMap.put("region_id", this.params.get("region_id"));
        newMap.put("district_id", this.params.get("district_id"));
        newMap.put("dist", this.params.get("dist"));

        Map<String, String> counterParams = searchParamsMapper.toRequestParams(newMap);
        counterParams.put("q", params.get("q").getValue());

        return counterParams;
    }

    @Override
    public ArrayList<Ad> getAds(int position) {
        return promotedAds;
    }

    @Override
    public void adIsOnFocus(String adId, List<String> featuredAdIds, int position) {
        // Null or empty ids are ignored, as are calls before onResume has created the impression
        // list.
        if (adId == null || TextUtils.isEmpty(adId) || adImpressions == null) {
            return;
        }

        boolean viewIsVisible = isPromotedAdsVisible();

        Logger2.debug(TAG,
                "adIsOnFocus() - Start with viewIsVisible=" + viewIsVisible
                        + ", positionInViewpager=" + position + ", adId=" + adId);
        // An off-screen ad at position 2 only becomes the single pending id, replacing any earlier
        // one; position 0 is always counted, even off screen.
        if (!viewIsVisible && position != 0) {
            pendingAdId = adId;
        } else {
            adImpressions.add(adId);
            if (featuredAdIds != null && !featuredAdIds.isEmpty()) {
                // The featured ids are copied into a set, so later changes to the caller's list do
                // not affect it.
                this.featuredAdIds.add(new HashSet<>(featuredAdIds));
            }

            adShownOnFocus = true;
        }
    }

    @Override
    public void stopTimer() {
        // Ad items call these through AdTimerView to pause and resume the auto swipe.
        controlTimer2(false);
    }

    @Override
    public void startTimer() {
        controlTimer2(true);
    }

    private boolean shouldShowTooltip() {
        // Shows the tooltip until the gatekeeper records TooltipSegments as shown.
        return ! gatekeeper.wasShown(GatekeeperFeature.TooltipSegments);
    }

    private View getRootView() {
        // Uses the first child of the activity's content view as the tooltip's layout anchor.
        return ((ViewGroup) getActivity().findViewById(android.R.id.content)).
                getChildAt(0);
    }

    private void showTooltipOnLayout(View v) {
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits for the next layout pass and removes itself, so one click shows the
                // tooltip at most once. It skips when tooltipView exists and its a() check is
                // true.
                ViewUtils.removeOnGlobalLayoutListener(getRootView(), this);

                boolean alreadyShowingTooltip =
                        tooltipView != null && tooltipView.a();
                if (alreadyShowingTooltip)
                    return;

                // The callback records the feature as shown, so shouldShowTooltip returns false
                // afterwards.
                tooltipView = TapTargetTooltips.showTooltip(
                        getActivity(),
                        getTooltipRect(v),
                        getString(R.string.segments_tooltip_title),
                        getString(R.string.segments_tooltip_message),
                        () -> markSeen(SearchFragment.this)
                );
            }

            private void markSeen(SearchFragment searchFragment) {
                searchFragment.markTooltipSeen();
            }
        });
    }

    private void markTooltipSeen() {
        gatekeeper.markShown(GatekeeperFeature.TooltipSegments);
    }

    private Rect getTooltipRect(View v) {
        int[] screenPos = new int[2];
        v.getLocationOnScreen(screenPos);
        int start = getResources().getDimensionPixelSize(R.dimen.tooltip_padding_start);
        int end = getResources().getDimensionPixelSize(R.dimen.tooltip_padding_end);
        // For a view at (100, 400) with height 56, start padding 16 and end padding 24, the rect
        // is (116, 400, 140, 456); its width equals the end padding.
        return new Rect(
                screenPos[0] + start,
                screenPos[1],
                screenPos[0] + start + end,
                screenPos[1] + v.getHeight()
        );
    }

    protected static String formatParams(Map<String, ParameterField> lastSearchParams) {
        // Null or empty gives "". Otherwise it builds, for example, make="Audi", q="" from each
        // key and its display value, in iteration order.
        if (lastSearchParams == null || lastSearchParams.isEmpty()) {
            return "";
        }

        final StringBuilder sb = new StringBuilder();
        for (final Iterator<Map.Entry<String, ParameterField>> iterator = lastSearchParams.entrySet()
                .iterator(); iterator.hasNext(); ) {
            final Map.Entry<String, ParameterField> entry = iterator.next();
            sb.append(entry.getKey()).append('=').append('\"')
                    .append(entry.getValue().displayValue).append('\"');
            if (iterator.hasNext()) {
                sb.append(',').append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * Empty hook that subclasses can override; setupCommonChoosers2 calls it before it sets up the
     * choosers.
     */
    protected void onFormReset() {

    }

    /**
     * Observes the categories state of the {@link CategoriesViewModel}
     */
    private void observeCategories() {
        viewModel.getCategoriesState().a(this, state -> {
            onCategoriesStateChanged(state);
        });
    }

    /**
     * Shows categories when they are retrieved
     */
    private void onCategoriesStateChanged(com.cyvolin.runtime.state.State state) {
        if (state == null) {
            return;
        }

        // Loading shows the progress view, success builds the tabs and hides it, and any other
        // status only hides it.
        if (state.getStatus() instanceof Status.Loading) {
            showProgress2(true);
        }
        else if (state.getStatus() instanceof Status.Success) {
            final List<Category> categories = (List<Category>) state.getData();
            showCategories2(categories);
            showProgress2(false);
            onSearchSuccess();
        }
        else {
            showProgress2(false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The subscriber is disposed before saving, so a late parameters result cannot rebuild the
        // form after state is saved.
        if (! ObjectUtils.isNull(parametersSubscriber)) {
            parametersSubscriber.dispose();
        }

        super.onSaveInstanceState(savedInstanceState);

        // Inputs and the tab position are written into the fields before StateHelper saves them,
        // so the saved state holds the latest values.
        saveState3();
        saveSelectedTabPosition();
        StateHelper.saveInstanceState(this, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger2.debug(TAG, "onActivityResult() - Start");
        // Request 3444 carries a SimpleCategory and its parents, and request 1237 carries a
        // location. Both need OK and a non-null data Intent.
        if (resultCode == Activity.RESULT_OK && requestCode == 3444) {
            SimpleCategory chosenCategory = data.getParcelableExtra("category");

            clearCurrencyListener2();
            setSelectedCategory2(false,
                    chosenCategory,
                    data.getParcelableArrayListExtra("parent_categories"));

        } else if (requestCode == 1237
                && resultCode == Activity.RESULT_OK) {
            makeLocationChange2(data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is tinted after inflation; onPrepareOptionsMenu decides whether the clear item
        // is shown.
        inflater.inflate(R.menu.menu_filtering, menu);
        MenuTinter.tint(menu, getActivity(), R.color.toolbar_icons_color);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem item = menu.findItem(R.id.action_clear);
        if (item != null) {
            // The clear item is shown only when the form controller reports a filled value in
            // params.
            setMenuItemVisible(item, hasFilledValues());
        }
    }

    private boolean hasFilledValues() {
        return formController.isThereAnyValueFilled(params);
    }

    private void setMenuItemVisible(MenuItem item, boolean filledValuesExist) {
        item.setVisible(filledValuesExist);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_clear) {
            // Clearing resets the tab position before the category check, so it is reset even when
            // the method then returns false.
            selectedCategoryTabPosition = 0;
        }

        boolean status = false;

        Category selectedCategory = getSelectedCategory();
        // When no selected category can be resolved, every item returns false, not only the clear
        // item.
        if (ObjectUtils.isNull(selectedCategory)
                || ObjectUtils.isNull(selectedCategory.id)) {
            return false;
        }

        if (item.getItemId() == R.id.action_clear) {
            clearFilters(selectedCategory);

            status = true;
        } else {
            status = super.onOptionsItemSelected(item);
        }

        return status;
    }

    public Category getSelectedCategory(){

        // An empty category_id falls back to the second category in the list, so the list needs at
        // least two entries and the value must be non-null.
        if(params.get("category_id").getValue().isEmpty()){

            String cat_ParentId = categoriesController.getCategories().get(1).id;
            return categoriesController.getCategory(cat_ParentId);
        }

        return categoriesController.getCategory(params.get("category_id").getValue());
    }

    public void clearFilters(Category category) {

        // Order: clear and refetch, fall back to the default category, then rebuild the form for
        // the given category without value transfer.
        clearParametersAndRefreshView2();
        setDefaultCategory2();
        configureFormForChosenCategory(false, new SimpleCategory(category));

        sendClearFiltersEvent();
    }

    private void sendClearFiltersEvent() {
        tracker.track("clear_filters");
    }

    protected void setCategoryL1(boolean transferValues, Category category) {
        Logger2.debug(TAG, "setCatL1Id() - Start with category " + category.name);

        // A level-one category has no parents, so the list is empty.
        setSelectedCategory2(transferValues, new SimpleCategory(category),
            new ArrayList<SimpleCategory>());
    }

    /**
     * Binds the views of the fragment and initializes the form controller
     */
    protected void bindViews(View v) {
        // Tabs are bound first because showProgress2, called below, uses categoryTabs without a
        // null check.
        categoryTabs = v.findViewById(R.id.fragment_search_tabs);

        TextView showMoreFiltersTV = v.findViewById(R.id.show_more_filters);
        Drawable expandedFiltersDrawable = ContextCompat.a(getContext(),
            R.drawable.ic_arrow);

        if (expandedFiltersDrawable != null) {
            expandedFiltersDrawable
                    .setColorFilter(ContextCompat.c(getContext(), R.color.brand_color),
                PorterDuff.Mode.SRC_ATOP);

            // The arrow is tinted with the brand colour and set to 20 dp square.
            int size = (int) ViewUtils.dpToPx(20.0F, getContext());
            expandedFiltersDrawable.setBounds(0, 0, size, size);
            showMoreFiltersTV.setCompoundDrawables(null, null, expandedFiltersDrawable, null);
        }

        Logger2.debug(TAG, "getViews() - Start");
        scrollContainer = v.findViewById(R.id.search_scroll_view);
        searchCounter = v.findViewById(R.id.fragment_search_btn_counter);
        searchProgress = v.findViewById(R.id.fragment_search_btn_progress);
        magIcon = v.findViewById(R.id.mag_icon);
        searchTitle = v.findViewById(R.id.title);

        locationChooser = v.findViewById(R.id.locationChooser);
        distanceSpinner = v.findViewById(R.id.distanceSpinner);

        locationContainer = v.findViewById(R.id.location_container);

        bindCategoryViews(v);

        // The form controller is created here so that every later form call finds it.
        formController = initFormController(v);
        formController.setFormFieldFilter(field -> isNonGlobalField(field));

        loadIndicator = v.findViewById(R.id.loadIndicator);
        // Shows the progress view until the parameters are available.
        showProgress2(parametersController.isParametersAvailable() ? false : true);

        View submit = v.findViewById(R.id.btnSubmit);
        if (submit != null) {
            // Submitting saves the inputs, returns the filter to the host and tracks a search
            // event with the page from getTouchPointPage.
            submit.setOnClickListener(v2 -> {
                onSubmitClicked(v2);
            });
        }
    }

    private static boolean isNonGlobalField(ParameterField field) {
        return !field.isGlobal;
    }

    private void onSubmitClicked(View v2) {
        saveState3();
        applySearchFilter();
        tracker.track("search", new HashMap<String, Object>() {
            {
                put("touch_point_page", getTouchPointPage());
            }
        });
    }

    protected String getTouchPointPage() {
        return "home";
    }

    /**
     * Sets the location chooser listeners and prepares the distance, currency and free text
     * fields
     */
    private void setupCommonChoosers2() {
        Logger2.debug(TAG, "setupCommonChoosers() - Start");
        // The hook runs first, then the location and distance listeners are set and the currency
        // and free-text fields prepared.
        onFormReset();

        locationChooser.setClickListener(v -> {
            onLocationChooserClicked(v);
        });
        locationChooser.setOnClearListener(() -> {
            onLocationCleared();
        });

        // Shows or hides the distance spinner according to the current city.
        setDistanceField2(params.get("city_id"));

        distanceSpinner.setOnClearListener(
                onClearListener);
        distanceSpinner.setOnChangeListener(
                onChangeListener);

        prepareCurrencyField2();
        prepareFreeTextField2();
    }

    private void onLocationChooserClicked(View v) {
        // Opens the region-and-cities chooser with the configured options; its result arrives in
        // onActivityResult.
        new LocationChooserActivity.Builder()
                .setConfig(appConfig.getConfig().getLocationConfig().getChooserConfig())
                .setMode(LocationChooserActivity.MODE.REGION_AND_CITIES)
                .start(this);
    }

    private void onLocationCleared() {
        clearLocation(true);
    }

    private void clearLocation(boolean refreshTotal) {
        // Only the values are cleared, not the display values. The distance field is then hidden
        // because the city is empty, and the stored location is cleared.
        params.get("city_id").value = "";
        params.get("region_id").value = "";
        params.get("district_id").value = "";
        setDistanceField2(params.get("city_id"));

        LocationHelper.clearLocation(getContext());
        // The total is refreshed only when the caller asks for it; the clear path in
        // clearParameters2 passes false.
        if (refreshTotal) {
            refreshTotalAds(false);
        }
    }

    private void startCategoryChangeActivity2() {
        ParameterField catIdField = params.get("category_id");
        Logger2
            .debug(TAG, "startCategoryChangeActivity() - Start for field=" + catIdField.value);
        // The picker gets the current location and query parameters; its choice comes back in
        // onActivityResult.
        CategoryPickActivity.start(this, false, getCounterParams2());
    }

    /**
     * Applies the location chosen in the location chooser
     *
     * @param data Intent data
     */
    protected void makeLocationChange2(Intent data) {
        // With no form there is nothing to update, so the result is dropped.
        if (ObjectUtils.isNull(params) || params.isEmpty()) {
            return;// there were no form initialized, so nothing to change
        }

        Logger2.debug(TAG, "makeLocationChange() - Start");

        LocationResult location = (LocationResult) data.getParcelableExtra("location");

        ParameterField cityParamField = params.get("city_id");
        // The chosen location's name becomes the city label, and its city, district and region ids
        // become the values.
        cityParamField.displayValue = location.getName();
        cityParamField.value = location.getCityId();

        params.get("district_id").value = location.getDistrictId();
        params.get("region_id").value = location.getRegionId();

        if (formController != null) {
            formController.setField(params.get("city_id"), true);
        }

        // Distance is reset to a fresh default field, then shown by setDistanceField2 because a
        // city is now set.
        resetDistanceField2();
        setDistanceField2(cityParamField);
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Shows the distance field when a location is set, otherwise hides and clears it
     *
     * @param cityParamField the city field
     */
    public void setDistanceField2(ParameterField cityParamField) {
        Logger2.debug(TAG, "setDistanceField() - Start");

        // The dist field must exist in params.
        ParameterField distanceField = params.get("dist");
        Logger2.debug(TAG, "setDistanceField() - Field name: " + distanceField.name);

        // Distance is hidden and emptied when there is no city or the configured API version is
        // below 6.0. For example, version 5 hides it even with a city set.
        if (cityParamField == null || TextUtils.isEmpty(cityParamField.value)
                || appConfig.getConfig().getApiConfig().getVersion() < 6.0) {
            distanceSpinner.setVisibility(View.GONE);
            distanceSpinner.setTag(distanceField.name);
            distanceField.setValue("");
            // Both the string value and the map value are cleared.
            distanceField.setValue(new HashMap<String, String>());
        } else {
            distanceSpinner.setVisibility(View.VISIBLE);

            // An empty distance gets a fresh default field, which replaces the map entry before it
            // is bound.
            if (TextUtils.isEmpty(params.get("dist").getValue())) {
                distanceField = CategoryFactory.createDistanceField(getActivity(), appConfig);
                params.put("dist", distanceField);
            }

            distanceSpinner.setTag(distanceField.name);
            distanceSpinner.setParameterField(distanceField);
        }
    }

    /**
     * Creates and sets a new default-configured distance field
     */
    protected void resetDistanceField2() {
        Logger2.debug(TAG, "resetDistanceField() - Start");
        // Always replaces the dist field, dropping any distance chosen before.
        ValueParameterField distanceFilter = CategoryFactory.createDistanceField(getActivity(), appConfig);

        params.put("dist", distanceFilter);
        distanceSpinner.setParameterField(distanceFilter);
    }

    protected void checkIfRequireService2() {
        Logger2.debug(TAG, "checkIfRequireService() - Start");
        // handleStartUp runs before the parameters and categories are fetched again.
        handleStartUp();
        onParametersReady();
    }

}
