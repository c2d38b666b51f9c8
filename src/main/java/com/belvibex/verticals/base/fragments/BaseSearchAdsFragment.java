/*
 * Runs a search filter form whose state is one map of parameter fields, with the chosen category
 * deciding which fields the map holds. Every resume fetches parameters and categories together.
 * When both arrive, the shared observer generates default fields if the map is empty, binds the
 * location and distance choosers, and configures the form for the current category. Each edit
 * copies view values back into the map and asks for a new ad total, unless the request map equals
 * the last one sent; the response fills the counter and the category or distance suggestion rows.
 * getViews, called from onCreateView, must run before any parameters callback because it creates
 * the dependant form controller. Most methods read keys such as category_id, city_id, region_id,
 * district_id, dist and q without null checks. Subclasses supply the layout, controllers, category
 * views and submit handling.
 */
package com.belvibex.verticals.base.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.common.observable.SimpleObserver;
import com.views.ViewUtils;
import com.state.saver.StateHelper;
import com.cyvolin.runtime.state.Status;
import com.evernote.android.state.State;
import com.belvibex.verticals.base.activities.LocationChooserActivity;
import com.belvibex.verticals.base.activities.pick.CategoryPickActivity;
import com.belvibex.verticals.base.data.AdsTotal;
import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.base.data.category.SearchRoutingParams;
import com.belvibex.verticals.base.data.category.SimpleCategory;
import com.belvibex.verticals.base.data.fields.CategoryParameterField;
import com.belvibex.verticals.base.data.fields.CurrencyParameterField;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.fields.PriceParameterField;
import com.belvibex.verticals.base.data.fields.RangeParameterField;
import com.belvibex.verticals.base.data.fields.ValueParameterField;
import com.belvibex.verticals.base.data.location.LocationResult;
import com.belvibex.infrastructure.locations.service.api.CitiesResponse;
import com.belvibex.infrastructure.locations.service.api.LocationItemResponse;
import com.belvibex.verticals.base.data.parameters.ValueValues;
import com.belvibex.verticals.base.helpers.LocationCache;
import com.belvibex.verticals.base.helpers.SearchHelper;
import com.belvibex.verticals.base.interfaces.AdFocusListener;
import com.belvibex.verticals.base.interfaces.CategoryListener;
import com.belvibex.verticals.base.interfaces.CategorySelectedListener;
import com.belvibex.verticals.base.interfaces.FilterListener;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.ParameterHelper;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.logic.forms.DependantParametersController;
import com.belvibex.verticals.base.logic.fields.FieldsProvider;
import com.belvibex.verticals.base.logic.search.SearchDependantParametersController;
import com.belvibex.verticals.base.logic.loaders.LoaderCallback;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;
import com.belvibex.verticals.base.logic.loaders.location.CitiesLoader;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.data.SerializablePair;
import com.belvibex.verticals.base.utils.util.Logger2;
import com.belvibex.verticals.base.utils.util.MenuDrawablesHelper;
import com.belvibex.verticals.base.utils.util.ObjectUtils;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.inputs.CarsInputChooser;
import com.belvibex.verticals.base.widgets.inputs.CarsInputSpinner;
import com.belvibex.verticals.base.widgets.inputs.FormField;
import com.belvibex.verticals.cars.parameters.ParametersProvider;
import com.belvibex.verticals.cars.startup.model.gatekeeper.Gatekeeper;
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.Parameters;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.priridor.cars.ad.search.viewmodel.CategoriesViewModel;
import com.priridor.cars.ad.search.viewmodel.SearchViewModelFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pl.otomoto.R;

public abstract class BaseSearchAdsFragment extends Fragment implements CategorySelectedListener, CategoryListener, AdFocusListener {

    private static final String TAG = BaseSearchAdsFragment.class.getSimpleName();

    protected View locationContainer;
    protected CarsInputChooser categoryView;
    protected CarsInputChooser locationView;
    protected CarsInputSpinner mSubCategoryView;
    protected CarsInputSpinner distanceView;

    private View searchForm;
    private View loadIndicator;
    private TextView resultsCounter;
    private View searchBtnIcon;
    private View searchBtnTitle;
    /**
     * Turns the field map into the plain key/value map sent for ad totals, and strips the current
     * category's extra fields in addExtraFields before new ones are merged.
     */
    private SearchHelper searchHelper = new SearchHelper();
    /**
     * A loader id taken from the hash of a fixed string, so it is the same on every run;
     * updateFields starts the city-name loader with it and onLoadFinished destroys the loader by
     * it.
     */
    private static final int LOADER_GET_CITY = "LOADER_GET_CITY".hashCode();
    private View searchButtonProgress;

    protected Map<String, String> lastParamsUsedForPromotedAds = new HashMap<>();
    /**
     * The last request map sent for the ad total. refreshTotalAdsTask compares each new map with
     * it and skips the request when they are equal. Because it starts empty, a first refresh whose
     * request map is also empty sends nothing.
     */
    protected Map<String, String> lastParamsUsedForAdsCounter = new HashMap<>();

    /**
     * Set when the simplified form is expanded and kept across recreation, so
     * configureFormForCategory can show the collapsed fields and the location block again.
     */
    @State
    protected boolean fieldsExpanded;

    /**
     * The form's single source of truth, mapping string keys to fields. It is written in place by
     * almost every method here and saved and restored whole as a Serializable through the
     * generated state saver. It stays null until setParams or the parameters observer fills it.
     */
    @State
    protected HashMap<String, ParameterField> params;

    @Inject
    protected CarsNetworkFacade carsNetworkFacade;

    /**
     * Not injected: getViews builds it from the inflated root, so it exists only after
     * onCreateView. The controller helpers guard with a null check, but most other callers use it
     * directly.
     */
    protected DependantParametersController dependantParametersController;

    @Inject
    protected UserManager userManager;

    @Inject
    protected ParamFieldsController paramFieldsController;

    @Inject
    protected ParametersController parametersController;

    @Inject
    protected CategoriesController categoriesController;

    @Inject
    Gatekeeper gatekeeperModel;

    @Inject
    protected ParametersProvider paramProvider;

    /**
     * True once addExtraFields has merged category fields into params.
     * configureFormForCategory(boolean) then skips adding them again, which keeps restored values;
     * the parameters observer resets it whenever it generates fresh default fields.
     */
    @State
    protected boolean fieldsAttached;
    /**
     * When true, the clear action stays visible in the menu even if no parameter value is filled.
     */
    @State
    protected boolean launchLastSearch;

    /**
     * Assigned in onAttach only when the host context implements FilterListener, and set back to
     * null in onDetach; otherwise it stays null.
     */
    protected FilterListener filterListener;

    @Inject
    protected SearchDependantParametersController searchDependantParametersController;

    @Inject
    SearchDependantParametersController filterDependantParametersController;

    @Inject
    protected AppConfig appConfig;

    @Inject
    protected CarsTracker carsTracker;

    /**
     * Replaces the whole field map. A non-empty map passed before parameters arrive keeps the
     * observer from generating default fields, so its values are used as the starting form.
     */
    public void setParams(HashMap<String, ParameterField> params) {
        this.params = params;
    }

    public void setLaunchLastSearch(boolean launchLastSearch) {
        this.launchLastSearch = launchLastSearch;
    }

    /**
     * Builds a one-line debug text from each key and the field's display value, quoted and joined
     * by a comma and space. For example, category_id shown as Cars and dist shown as 10 km give
     * category_id="Cars", dist="10 km". The order follows the map's iteration, and a null or empty
     * map gives an empty string.
     */
    public static String prettyPrintMap(Map<String, ParameterField> map) {
        if (map == null || map.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, ParameterField>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ParameterField> entry = iterator.next();
            sb.append(entry.getKey());
            sb.append('=').append('"');
            sb.append(entry.getValue().displayValue);
            sb.append('"');
            if (iterator.hasNext()) {
                sb.append(',').append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayout(), container, false);
        // Must come before observeViewModel and before any parameters callback, since it assigns
        // the view fields and the dependant controller those paths use.
        getViews(root);
        observeViewModel();
        return root;
    }

    private CategoriesViewModel categoriesViewModel;
    @Inject
    protected SearchViewModelFactory viewModelFactory;

    /**
     * Drives the progress overlay from the categories LiveData. Loading shows it; Success passes
     * the list to showCategories, then hides the overlay and any retry error; any other status
     * only hides it. A null resource is ignored. Observing with the view lifecycle owner ends the
     * subscription when the view is destroyed.
     */
    private void observeViewModel() {
        categoriesViewModel.getCategories().observe(getViewLifecycleOwner(), resource -> {
            if (resource == null) {
                return;
            }
            if (resource.getStatus() instanceof Status.Loading) {
                showProgress(true);
            } else if (resource.getStatus() instanceof Status.Success) {
                showCategories(resource.getData());
                showProgress(false);
                hideRetryError();
            } else {
                showProgress(false);
            }
        });
    }

    /**
     * Empty hook for subclasses that show a retry error; it is called after categories load
     * successfully.
     */
    protected void hideRetryError() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Only a recreated fragment restores its @State fields here. On a fresh start params stays
        // as given through setParams, or null until the parameters observer fills it.
        if (savedInstanceState != null) {
            StateHelper.restore(this, savedInstanceState);
        } else {
            final Bundle args = getArguments();
        }

        // viewModelFactory must already be injected at this point. The ViewModel is scoped to this
        // fragment, so it outlives configuration changes.
        categoriesViewModel = ViewModelProviders.of(this, viewModelFactory).get(CategoriesViewModel.class);

        Logger2.debug(TAG, "onCreate() - Params=" + prettyPrintMap(params));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new combined fetch through checkIfRequireService. Currency
        // visibility is updated at once only when parameters are already cached; otherwise the
        // observer path handles it later.
        checkIfRequireService();

        if (getParametersController().isParametersAvailable()) {
            handleShowingHidingCurrencyBaseOnPrice();
        }
    }

    @Override
    public void onStop() {
        // Disposing the shared observer stops a pending fetch from reaching the form while the
        // fragment is stopped; the form is then hidden behind the load indicator.
        if (!ObjectUtils.isNull(parametersObserver)) {
            parametersObserver.dispose();
        }
        super.onStop();
        showProgress(true);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        if (!ObjectUtils.isNull(parametersObserver)) {
            parametersObserver.dispose();
        }
        super.onSaveInstanceState(outState);
        // collectValues copies what the views show into params before StateHelper writes the
        // @State fields, so edits that were never submitted survive recreation.
        collectValues();
        StateHelper.save(this, outState);
    }


    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof FilterListener) {
            filterListener = (FilterListener) context;
        }
    }

    @Override
    public void onDetach() {
        filterListener = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        StateHelper.release(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger2.debug(TAG, "onActivityResult() - Start");
        // Only two OK results are handled. A category picker result carries the chosen category
        // and its parent path, which replace the category and rebuild the form. A location chooser
        // result rewrites the location fields. Anything else goes straight to super.
        if (resultCode == Activity.RESULT_OK && requestCode == CategoryPickActivity.REQUEST_CODE) {
            SimpleCategory choosedCategory = data.getParcelableExtra("category");
            clearCurrencyListener();
            setSelectedCategory(false, choosedCategory, data.getParcelableArrayListExtra("parent_categories"));
        } else if (requestCode == LocationChooserActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            makeLocationChange(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filtering, menu);
        MenuDrawablesHelper.tintMenuItemsIcon(menu, getActivity(), R.color.toolbar_icons_color);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        final MenuItem clearSearch = menu.findItem(R.id.action_clear);
        if (clearSearch != null) {
            // The menu is invalidated after location, field and clear changes, so this visibility
            // is worked out again each time the form changes.
            showActionItem(clearSearch, launchLastSearch || isAnyParameterFilled());
        }
    }

    private boolean isAnyParameterFilled() {
        return dependantParametersController.isThereAnyValueFilled(params);
    }

    private void showActionItem(MenuItem b, boolean show) {
        b.setVisible(show);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // If the current category or its id cannot be resolved, false is returned before the
        // switch, so no item is handled, including ones super would take.
        Category currentCategory = getCurrentCategory();
        if (ObjectUtils.isNull(currentCategory) || ObjectUtils.isNull(currentCategory.id)) {
            return false;
        }

        switch (item.getItemId()) {
            case R.id.action_clear:
                clear(currentCategory);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * An empty category_id value falls back to the entry at index 1 of the controller's category
     * list; otherwise the stored id is looked up. params must contain category_id.
     */
    public Category getCurrentCategory() {
        if (params.get("category_id").getValue().isEmpty()) {
            String defaultCategoryId = getCategoriesController().getCategories().get(1).id;
            return categoriesController.getCategory(defaultCategoryId);
        }
        return categoriesController.getCategory(params.get("category_id").getValue());
    }

    /**
     * The order of steps matters. Values are cleared and default fields rebuilt first, then the
     * default category is set, then the form is configured for the category passed in, which the
     * caller resolved before clearing. The click is tracked last.
     */
    public void clear(Category category) {
        clearParametersAndRefreshView();
        setDefaultCategory();
        configureFormForCategory(false, new SimpleCategory(category));
        trackClearClick();
    }

    private void trackClearClick() {
        carsTracker.trackWithNinja("clear_filters");
    }

    /**
     * Selects a category with no parent path, so the category field's parent list ends up empty.
     */
    protected void setCategory(boolean shouldFilterUnavailableFields, Category category) {
        Logger2.debug(TAG, "setCatL1Id() - Start with category " + category.name);
        setSelectedCategory(shouldFilterUnavailableFields, new SimpleCategory(category), new ArrayList<>());
    }

    protected void getViews(View root) {
        Logger2.debug(TAG, "getViews() - Start");
        searchForm = root.findViewById(R.id.search_scroll_view);
        resultsCounter = root.findViewById(R.id.fragment_search_btn_counter);
        searchButtonProgress = root.findViewById(R.id.fragment_search_btn_progress);
        searchBtnIcon = root.findViewById(R.id.mag_icon);
        searchBtnTitle = root.findViewById(R.id.title);
        locationView = root.findViewById(R.id.locationChooser);
        distanceView = root.findViewById(R.id.distanceSpinner);
        locationContainer = root.findViewById(R.id.location_container);
        getCategoryViews(root);

        dependantParametersController = getDependantParametersController(root);
        dependantParametersController.setFormFieldFilter(
                field -> !field.isGlobal // everything except global fields
        );

        loadIndicator = root.findViewById(R.id.loadIndicator);
        // The form stays hidden behind the load indicator until parameters are cached.
        showProgress(!getParametersController().isParametersAvailable());

        View btnSubmit = root.findViewById(R.id.btnSubmit);
        // The submit button is optional in layouts. When it exists, a click first copies view
        // values into params so returnFilter sees the current form, then tracks the search with
        // the subclass's touch point page.
        if (btnSubmit != null) {
            btnSubmit.setOnClickListener(v -> {
                collectValues();
                returnFilter();
                carsTracker.trackWithNinja("search", new HashMap<String, Object>() {{
                    put("touch_point_page", getTouchPointPage());
                }});
            });
        }
    }

    protected abstract String getTouchPointPage();

    /**
     * The base class only finds the subcategory spinner. categoryView stays null unless a subclass
     * assigns it, and the suggestion code checks it before use.
     */
    protected void getCategoryViews(View root) {
        Logger2.debug(TAG, "getCategoryViews() - Start");
        mSubCategoryView = root.findViewById(R.id.subcategoryChooser);

    }

    protected abstract ParamFieldsController getParamFieldsController();

    protected abstract ParametersController getParametersController();

    protected abstract UserManager getUserManager();

    protected abstract ParametersProvider getParametersProvider();

    protected abstract CategoriesController getCategoriesController();

    /**
     * Called once per created view from getViews; the controller it returns becomes
     * dependantParametersController for everything else.
     */
    protected abstract DependantParametersController getDependantParametersController(View root);

    protected abstract void retrievePromotedAds(boolean forceRetrieve);

    protected abstract void returnFilter();

    protected abstract int getLayout();

    protected abstract void setCategoryViewField(ParameterField filter);

    protected abstract void retrievePromotedAdsIfNecessary(boolean fromNewCategory);

    protected abstract void setCategoryViewListener();

    /**
     * Distance clear and change share this body: refresh the ad total, which is skipped when
     * params are unchanged, then work out currency visibility again.
     */
    protected CarsInputBase.OnClearListener onClearListener = () -> {
        refreshTotalAdsTask(false);
        handleShowingHidingCurrencyBaseOnPrice();
    };

    protected CarsInputBase.OnChangeListener onChangeListener = () -> {
        refreshTotalAdsTask(false);
        handleShowingHidingCurrencyBaseOnPrice();
    };

    /**
     * The expanded state is only recorded when the layout has a location container, so layouts
     * without one never set fieldsExpanded.
     */
    protected DependantParametersController.OnExpandSimplifiedSearchInterface onExpandSimplifiedSearchInterface = new DependantParametersController.OnExpandSimplifiedSearchInterface() {
        @Override
        public void onExpand() {
            if (locationContainer != null) {
                locationContainer.setVisibility(View.VISIBLE);
                fieldsExpanded = true;
            }
        }
    };

    protected abstract void showCategories(List<Category> categories);

    protected abstract void setDefaultCategory();

    protected abstract DependantParametersController.AttachTooltip getTooltip();

    /**
     * Called from the parameters observer after updateFields, so params must already hold city_id
     * and dist. A location click opens the region-and-cities chooser, whose result comes back
     * through onActivityResult. Clearing the location view wipes city, region and district and
     * refreshes the count.
     */
    void setupCommonChoosers() {
        Logger2.debug(TAG, "setupCommonChoosers() - Start");
        // Add click listeners to all important fields
        setCategoryViewListener();
        locationView.setClickListener(v -> new LocationChooserActivity.Builder()
                .setMode(LocationChooserActivity.MODE.REGION_AND_CITIES).startForResult(this));

        locationView.setOnClearListener(() -> clearLocationView(true));
        setDistanceField(params.get("city_id"));

        distanceView.setOnClearListener(onClearListener);
        distanceView.setOnChangeListener(onChangeListener);

        prepareCurrencyField();
        prepareFreeTextField();
    }

    /**
     * Empties the city, region and district values, then calls setDistanceField, which hides and
     * empties distance now that the city is empty, and deletes the cached location data.
     * clearParameters passes false so clearing the view asks for no ad total.
     */
    private void clearLocationView(boolean refreshAds) {
        params.get("city_id").value = "";
        params.get("region_id").value = "";
        params.get("district_id").value = "";
        setDistanceField(params.get("city_id"));
        LocationCache.deleteLocationData(getContext());
        if (refreshAds) {
            refreshTotalAdsTask(false);
        }
    }

    /**
     * Opens the category picker with location, distance and free-text values from
     * getCounterParams; the choice comes back through onActivityResult.
     */
    private void startCategoryChangeActivity() {
        ParameterField cat = params.get("category_id");
        Logger2.debug(TAG, "startCategoryChangeActivity() - Start for field=" + cat.value);
        CategoryPickActivity.startActivityForResult(this, false, getCounterParams());
    }

    /**
     * Ignored while params are null or empty. The chooser's name and ids go into the city,
     * district and region fields in place, and the city field is pushed into the dependant form
     * when the controller exists.
     */
    protected void makeLocationChange(final Intent data) {
        if (ObjectUtils.isNull(params) || params.isEmpty()) {
            return;
        }

        Logger2.debug(TAG, "makeLocationChange() - Start");
        LocationResult location = data.getParcelableExtra("location");
        ParameterField cityField = params.get("city_id");
        cityField.displayValue = location.getName();
        cityField.value = (location.getCityId());
        params.get("district_id").value = (location.getDistrictId());
        params.get("region_id").value = (location.getRegionId());
        if (dependantParametersController != null) {
            dependantParametersController.setField(params.get("city_id"), true);
        }
        // A new location always drops the previous distance: a fresh default is stored and shown
        // first, then setDistanceField decides whether distance is visible for this city.
        resetDistanceField();
        setDistanceField(cityField);
        getActivity().invalidateOptionsMenu();

    }

    /**
     * Parents whose name equals the chosen category's name are dropped, so the category is not
     * listed as its own parent. For example, parents Vehicles and Cars with Cars chosen leave only
     * the (id, name) pair for Vehicles.
     */
    protected void setSelectedCategory(boolean updateTopParams, SimpleCategory selectedCategory, ArrayList<SimpleCategory> parentCategories) {
        Logger2.debug(TAG, "setSelectedCategory() - Start");
        ArrayList<SerializablePair<String, String>> filteredCategories = new ArrayList<>();
        for (SimpleCategory parentCategory : parentCategories) {
            if (!parentCategory.name.equals(selectedCategory.name)) {
                filteredCategories.add(new SerializablePair<>(parentCategory.id, parentCategory.name));
            }
        }

        setSelectedCategoryWithParents(updateTopParams, selectedCategory, filteredCategories);
    }

    /**
     * category_id must hold a CategoryParameterField, or the cast throws. Its id, name, icon and
     * parent list are overwritten in place before the category view is updated and the form is
     * rebuilt for the new category.
     */
    protected void setSelectedCategoryWithParents(boolean updateTopParams, SimpleCategory selectedCategory, ArrayList<SerializablePair<String, String>> filteredCategories) {
        Logger2.debug(TAG, "setSelectedCategoryWithParents() - Start");
        CategoryParameterField chosenCategory = (CategoryParameterField) params.get("category_id");
        chosenCategory.value = selectedCategory.id;
        chosenCategory.displayValue = selectedCategory.name;
        chosenCategory.icon = selectedCategory.icon;
        chosenCategory.parentsList = filteredCategories;
        setCategoryViewField(chosenCategory);
        configureFormForCategory(updateTopParams, selectedCategory);
    }

    /**
     * Distance is hidden and emptied when there is no city, the city value is empty, or the
     * country's location tool version is below 6.0. Otherwise it is shown; an empty dist value is
     * first replaced in params by a default distance field, which the spinner then shows.
     */
    public void setDistanceField(ParameterField cityParam) {
        Logger2.debug(TAG, "setDistanceField() - Start");
        ParameterField distance = params.get("dist");

        Logger2.debug(TAG, "setDistanceField() - Field name: " + distance.name);
        if (cityParam == null || TextUtils.isEmpty(cityParam.value) || appConfig.getCountry().getApplicationConfig().getLocationToolVersion() < 6.0) {
            distanceView.setVisibility(View.GONE);
            distanceView.setTag(distance.name);
            // Both setValue overloads run, so the string value and the map value are both emptied.
            distance.setValue("");
            distance.setValue(new HashMap<String, String>());
        } else {
            distanceView.setVisibility(View.VISIBLE);
            ParameterField field = distance;
            if (TextUtils.isEmpty(params.get("dist").getValue())) {
                field = ParameterHelper.prepareDefaultDistanceField(getActivity(), appConfig);
                params.put("dist", field);
            }
            distanceView.setTag(field.name);
            distanceView.setParameterField(field);
        }
    }

    /**
     * Stores a fresh default distance in params and in the spinner whatever the city; visibility
     * is left to setDistanceField.
     */
    protected void resetDistanceField() {
        Logger2.debug(TAG, "resetDistanceField() - Start");
        ValueParameterField field = ParameterHelper.prepareDefaultDistanceField(getActivity(), appConfig);
        params.put("dist", field);
        distanceView.setParameterField(field);
    }

    /**
     * getStartUp from the subclass runs before onParametersReady subscribes to the combined fetch.
     */
    protected void checkIfRequireService() {
        Logger2.debug(TAG, "checkIfRequireService() - Start");
        getStartUp();
        onParametersReady();
    }

    protected abstract void getStartUp();

    /**
     * This is the path used when parameters arrive. Category fields are added only if not yet
     * attached, so restored values stay. Currency and free text are then regenerated if needed,
     * offer/seek filtering and the form build run, the count refreshes and promoted ads are
     * requested. Collapsed fields and the location block are shown again if the form was expanded
     * or cached location data was restored.
     */
    protected void configureFormForCategory(boolean updateTopParams) {
        Logger2.debug(TAG, "configureFormForCategory() - Start with fromLastSearch=" + updateTopParams);
        if (!fieldsAttached) {
            addExtraFields(params.get("category_id").value);
        }
        prepareCurrencyField();
        prepareFreeTextField();
        hideOfferSeekFields();
        updateForm();
        refreshTotalAdsTask(updateTopParams);
        dependantParametersController.setCategoryId(params.get("category_id").value);

        retrievePromotedAds(false);
        if (fieldsExpanded || LocationCache.isLocationDataRestored(getContext())) {
            dependantParametersController.showCollapsedFields();
            if (locationContainer != null) {
                locationContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This is the path used for a newly chosen category. Its fields are always added again, with
     * old values kept where ranges match, before the rest of the setup in afterExtraFieldsAdded;
     * promoted ads are requested last.
     */
    protected void configureFormForCategory(boolean updateTopParams, SimpleCategory chosenCategory) {
        Logger2.debug(TAG, "configureFormForCategory() - Start with chosenCategory=" + chosenCategory.name);
        addExtraFields(chosenCategory.id);
        afterExtraFieldsAdded(updateTopParams, chosenCategory);
        retrievePromotedAds(false);
    }

    protected void changeCategory(Category category) {
        // Only hands the category to the view model; the form is not changed here.
        categoriesViewModel.changeCategory(category);
    }

    /**
     * Routing fields of the category overwrite the freshly added fields before offer/seek
     * filtering and the form build, so the built form shows the routed values. The count refreshes
     * before the controller is given the new category id.
     */
    protected void afterExtraFieldsAdded(boolean updateTopParams, SimpleCategory chosenCategory) {
        Logger2.debug(TAG, "afterExtraFieldsAdded() - Start with chosenCategory=" + chosenCategory.name);

        setCurrencyForSimpleCategory(chosenCategory);
        setFormValuesFromCategoryParams(chosenCategory);
        hideOfferSeekFields();
        updateForm();

        refreshTotalAdsTask(updateTopParams);

        dependantParametersController.setCategoryId(chosenCategory.id);

        handleShowingHidingCurrencyBaseOnPrice();
    }

    /**
     * Shows the currency field only when more than one currency is available and no parameter whose key
     * contains "price" is set to "exchange" or "free".
     */
    protected void handleShowingHidingCurrencyBaseOnPrice() {
        Logger2.debug(TAG, "handleShowingHidingCurrencyBaseOnPrice() - Start");
        FormField formField = dependantParametersController.getFormField("currency");

        if (formField != null) {
            boolean showCurrency = true;

            // Keys are matched by substring, so any key containing price, with a value of exchange
            // or free, hides the currency; a single match is enough. For example, price_from set
            // to free hides it.
            for (Map.Entry<String, ParameterField> entry: params.entrySet()) {
                if (entry.getKey().contains("price")) {
                    String value = entry.getValue().getValue();
                    if ("exchange".equals(value) || "free".equals(value)) {
                        showCurrency = false;
                    }
                }
            }

            // Currency is shown only when there are at least two currencies to choose from. The
            // shown field is marked as set by the user, which is the mark shouldRegenerateCurrency
            // checks before it replaces a currency with the default.
            if (getParametersController().getCurrencies().size() > 1 && showCurrency) {
                formField.setVisibility(View.VISIBLE);
                ((CurrencyParameterField) formField.getParameterField()).setSetByUser(true);
            } else {
                formField.setVisibility(View.GONE);
            }
        }

    }

    private void setCurrencyForSimpleCategory(SimpleCategory chosenCategory) {
        Logger2.debug(TAG, "setCurrencyForSimpleCategory() - Start for category=" + chosenCategory.name);
        dependantParametersController.setCurrencyForCategory(chosenCategory.id);
    }

    protected void clearCurrencyListener() {
        Logger2.debug(TAG, "clearCurrencyListener() - Start");
        dependantParametersController.clearListenerForCurrency();
    }

    /**
     * Defaults to carrying old values over to the new fields.
     */
    protected void addExtraFields(String categoryId) {
        Logger2.debug(TAG, "addExtraFields() - Start with categoryId=" + categoryId);
        addExtraFields(categoryId, true);
    }

    protected void addExtraFields(final String categoryId, boolean restoreOldValues) {
        Logger2.debug(TAG, "addExtraFields() - Start with categoryId=" + categoryId + ", transferValues=" + restoreOldValues);
        // The field list for the category comes from FieldsProvider, built from the parameters
        // provider and the user manager.
        addExtraFields(categoryId, FieldsProvider.getCategoryFields(categoryId, true, getParametersProvider(), getUserManager()), restoreOldValues);
    }

    /**
     * The params argument shadows the field: the list holds the new fields, while this.params is
     * the form map. fieldsAttached is set first. The previous category's extra fields are then
     * stripped, and each new field is stored under its urlKey and marked visible.
     */
    protected void addExtraFields(String categoryId, ArrayList<ParameterField> params, boolean restoreOldValues) {
        Logger2.debug(TAG, "addExtraFields() - Start with fields for categoryId=" + categoryId + ", transferValues=" + restoreOldValues);
        fieldsAttached = true;

        Map<String, ParameterField> removedFields = searchHelper.removeExtraParamsAndReturn(this.params);

        for (ParameterField param : params) {
            param.isVisible = true;
            this.params.put(param.urlKey, param);
        }

        // Currency is kept only if the user set it, and free text only if it has a value;
        // otherwise both are replaced by defaults.
        if (shouldRegenerateCurrency()) {
            this.params.put("currency", ParameterHelper.prepareDefaultCurrencyField(getActivity(), getParametersController()));
        }
        if (shouldRegenerateFreeText()) {
            this.params.put("q", ParameterHelper.prepareDefaultFreeTextField(getActivity(), parametersController.getSecondaryGroupId()));
        }
        // Secondary-group fields get the controller's secondary group id. Only those that are form
        // parameters enter the map.
        for (ParameterField field : FieldsProvider.getSecondaryGroupFields(categoryId, getParametersProvider())) {
            field.isVisible = true;
            field.groupId = parametersController.getSecondaryGroupId();
            if (field.isFormParameter) {
                this.params.put(field.urlKey, field);
            }
        }
        // Runs last, so matching old values overwrite the fresh fields just added.
        restoreFieldsValues(restoreOldValues, removedFields);
    }

    /**
     * With children, shows a local spinner listing the chosen category's children, keyed by id
     * with their names, in child order; with none, hides it. A change on the spinner writes the
     * picked id into category_id and rebuilds the form for that child category.
     */
    protected void configureSubcategoryField(SimpleCategory chosenCategory) {
        Logger2.debug(TAG, "configureSubcategoryField() - Start for choosedCategory=" + chosenCategory.name);
        if (chosenCategory.childrenCount > 0) {
            mSubCategoryView.show();
            ValueParameterField subcategoryField = getFakeSubCategoryField();
            ValueValues field = subcategoryField.values;
            field.vals.clear();
            field.keys.clear();
            Category subcategory = categoriesController.getCategory(chosenCategory.id);
            if (subcategory != null) {
                for (Category child : subcategory.childs) {
                    field.vals.put(child.id, child.name);
                    field.keys.add(child.id);
                }
            }
            mSubCategoryView.setParameterField(subcategoryField);
            mSubCategoryView.setOnChangeListener(() -> {
                synchronizeCategoryValue();
                configureFormForCategory(false, new SimpleCategory(categoriesController.getCategory(mSubCategoryView.getValue())));
            });
        } else {
            mSubCategoryView.hide();
        }
    }
    protected void synchronizeCategoryValue() {
        Logger2.debug(TAG, "synchronizeCategoryValue() - Start");
        // Only a displayed spinner with a non-empty value overrides category_id.
        if (mSubCategoryView.isDisplayed() && !TextUtils.isEmpty(mSubCategoryView.getValue())) {
            params.get("category_id").setValue(mSubCategoryView.getValue());
        }
    }

    /**
     * Returns a fresh single-select field with an empty value map on each call;
     * configureSubcategoryField fills it and never puts it into params.
     */
    protected ValueParameterField getFakeSubCategoryField() {
        Logger2.debug(TAG, "getFakeSubCategoryField() - Start");
        // Fake subcategory parameter for local purposes
        ValueParameterField subcat = new ValueParameterField("subcategory_id", "subcategory_id", getString(R.string.subcategory_label), "drawable:// 2131231099");
        subcat.isVisible = true;
        subcat.isMultiselect = false;
        subcat.values.vals = new HashMap<>();
        return subcat;
    }

    protected void restoreFieldsValues(boolean transferValues, Map<String, ParameterField> removedFields) {
        Logger2.debug(TAG, "restoreFieldsValues() - Start with removedFields for transferValues=" + transferValues);
        // With false, as when clearing, the removed values are simply thrown away.
        if (transferValues) {
            transferOldValuesToNewParamsIfSameRanges(params, removedFields);
        }
    }

    /**
     * True when currency is missing, is not a CurrencyParameterField, or was not set by the user,
     * so only a user-set currency survives a rebuild.
     */
    protected boolean shouldRegenerateCurrency() {
        ParameterField currencyParam = params.get("currency");
        return !(currencyParam instanceof CurrencyParameterField) || !((CurrencyParameterField) currencyParam).isSetByUser();
    }

    /**
     * True when there is no q field or its value is empty, so typed search text survives a
     * rebuild.
     */
    protected boolean shouldRegenerateFreeText() {
        ParameterField freeText = params.get("q");
        return freeText == null || TextUtils.isEmpty(freeText.getValue());
    }

    /**
     * @param params        map to which shared "same ranges" parameters will be added
     * @param removedParams map from which shared "same ranges" parameters will be taken
     */
    public static void transferOldValuesToNewParamsIfSameRanges(final Map<String, ParameterField> params, final Map<String, ParameterField> removedParams) {
        Logger2.debug(TAG, "transferOldValuesToNewParamsIfSameRanges() - Start");
        // Keys missing from the new map are dropped. When both maps hold a key and the value sets
        // match, the old field replaces the new one whole, keeping the user's choice. Otherwise
        // two price fields share only the from and to values the new field offers. For example, an
        // old from of 5000 is kept only if the new field's keys contain 5000.
        for (String removedParamKey : removedParams.keySet()) {
            if (params.containsKey(removedParamKey) && params.get(removedParamKey).hasEqualsValues(removedParams.get(removedParamKey))) {
                params.put(removedParamKey, removedParams.get(removedParamKey));
            } else if (params.containsKey(removedParamKey)) {
                ParameterField param = params.get(removedParamKey);
                ParameterField oldParam = removedParams.get(removedParamKey);
                if (param instanceof PriceParameterField && oldParam instanceof PriceParameterField) {
                    String from = ((PriceParameterField) oldParam).value.get("from");
                    if (from != null) {
                        if (((PriceParameterField) param).values.keys.contains(from)) {
                            ((PriceParameterField) param).value.put("from", from);
                        }
                    }
                    String to = ((PriceParameterField) oldParam).value.get("to");
                    if (to != null) {
                        if (((PriceParameterField) param).values.keys.contains(to)) {
                            ((PriceParameterField) param).value.put("to", to);
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only when offer_seek is offer or seek. It removes every non-global range or value field
     * tagged with the other side; untagged fields stay. Keys are gathered first and removed after
     * the loop, because removing entries while iterating entrySet would throw
     * ConcurrentModificationException.
     */
    protected void hideOfferSeekFields() {
        Logger2.debug(TAG, "hideOfferSeekFields() - Start");
        if (params.containsKey("offer_seek") && (params.get("offer_seek").getValue().equals("seek")
                || params.get("offer_seek").getValue().equals("offer"))) {
            String offerSeekValue = params.get("offer_seek").getValue();
            ArrayList<String> removableItems = new ArrayList<>();
            for (Map.Entry<String, ParameterField> entry : params.entrySet()) {
                ParameterField parameterField = entry.getValue();
                if (!parameterField.isGlobal && parameterField instanceof RangeParameterField) {
                    RangeParameterField field = (RangeParameterField) parameterField;
                    if (field.offerSeek != null && !field.offerSeek.equals(offerSeekValue)) {
                        removableItems.add(entry.getKey());
                    }
                }
                if (!parameterField.isGlobal && parameterField instanceof ValueParameterField) {
                    ValueParameterField field = (ValueParameterField) parameterField;
                    if (field.offerSeek != null && !field.offerSeek.equals(offerSeekValue)) {
                        removableItems.add(entry.getKey());
                    }
                }
            }
            for (String key : removableItems) {
                params.remove(key);
            }
        }
    }

    protected void updateForm() {
        Logger2.debug(TAG, "updateForm() - Start");
        // The form is built from a copy of all current fields, then currency and free-text setup
        // are applied again to the built form.
        dependantParametersController.buildForm(new ArrayList<>(params.values()), getTooltip());
        prepareCurrencyFieldInController();
        prepareFreeTextFieldInController();
    }

    protected void prepareCurrencyFieldInController() {
        Logger2.debug(TAG, "prepareCurrencyFieldInController() - Start");
        // The null check lets this run even before getViews has created the controller.
        if (dependantParametersController != null) {
            dependantParametersController.prepareCurrencyField(params.get("category_id").getValue(), getParametersController());
        }
    }

    protected void prepareFreeTextFieldInController() {
        Logger2.debug(TAG, "prepareFreeTextFieldInController() - Start");
        if (dependantParametersController != null) {
            // A change in the free-text field refreshes the ad total through the same request
            // check.
            dependantParametersController.prepareFreeTextField(() -> refreshTotalAdsTask(false), params, categoriesController.getCategory(params.get("category_id").getValue()));
        }
    }

    protected void updateFields() {
        Logger2.debug(TAG, "updateFields() - Start");
        setCategoryViewField(params.get("category_id"));
        // A city id without a display name starts the city loader to look the name up; otherwise
        // the location and distance views get their fields at once. setDistanceField runs in both
        // cases.
        if (isValueHasNoDisplayValue("city_id")) {
            getLoaderManager().initLoader(LOADER_GET_CITY, null, getLocationDisplayNameCallback);
        } else {
            locationView.setParameterField(params.get("city_id"));
            distanceView.setParameterField(params.get("dist"));
        }
        setDistanceField(params.get("city_id"));
    }

    protected boolean isValueHasNoDisplayValue(String locationField) {
        Logger2.debug(TAG, "isValueHasNoDisplayValue() - Start");
        // True only for a non-empty value with an empty display value; the field must exist in
        // params.
        return !TextUtils.isEmpty(params.get(locationField).getValue())
                && TextUtils.isEmpty(params.get(locationField).getDisplayValue());
    }

    protected void collectValues() {
        Logger2.debug(TAG, "saveState() - Start");
        // Called before saving state, on submit and before every count refresh, so params matches
        // the screen. The distance spinner goes into dist, and the controller writes the rest of
        // the form's values.
        setValueAndDisplayValueToFieldWithKey("dist", distanceView);
        if (dependantParametersController != null) {
            dependantParametersController.saveState(params);
        }
    }

    protected void setValueAndDisplayValueToFieldWithKey(String key, CarsInputBase field) {
        Logger2.debug(TAG, "setValueAndDisplayValueToFieldWithKey() - Start");
        // Copies only the view's value into the field. Nothing happens when params or the view is
        // null, but the key must exist.
        if (params != null) {
            ParameterField parameterField = params.get(key);
            if (field != null) {
                parameterField.setValue(field.getValue());
            }
        }
    }

    protected void showProgress(boolean show) {
        Logger2.debug(TAG, "showProgress() - Start with show=" + show);
        // The form and the indicator toggle in opposite directions. The null checks allow calls
        // before getViews has run.
        if (searchForm != null) {
            searchForm.setVisibility(show ? View.GONE : View.VISIBLE);
        }
        if (loadIndicator != null) {
            loadIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    protected void clearParametersAndRefreshView() {
        Logger2.debug(TAG, "clearParametersAndRefreshView() - Start");
        // Does nothing until parameters are cached. Category fields are rebuilt without carrying
        // old values, then onParametersReady starts a new fetch. The final refresh sends a request
        // only if the cleared map differs from the last one sent.
        if (getParametersController().isParametersAvailable()) {
            clearParameters();
            addExtraFields(params.get("category_id").value, false);
            updateForm();
            onParametersReady();
            refreshTotalAdsTask(false);
        }
    }

    protected void clearParametersAndRefreshViewWithoutChangingCategory() {
        Logger2.debug(TAG, "clearParametersAndRefreshViewWithoutChangingCategory() - Start");
        // Same clearing and field rebuild, but without rebuilding the form, fetching again or
        // refreshing the count.
        if (getParametersController().isParametersAvailable()) {
            clearParameters();
            addExtraFields(params.get("category_id").value, false);
        }
    }

    protected void clearParameters() {
        Logger2.debug(TAG, "clearParameters() - Start");
        // Value and category fields clear themselves, and other fields get an empty string.
        // Location fields instead go through the location view, with a non-refreshing clear
        // listener swapped in around the clear and the refreshing one put back. The view is
        // cleared once for each location key found. The menu is invalidated last so the clear
        // action can hide.
        for (Map.Entry<String, ParameterField> entry : params.entrySet()) {
            ParameterField field = entry.getValue();
            if (field instanceof ValueParameterField || field instanceof CategoryParameterField) {
                field.clearValue();
            } else {
                String param = field.getKey(false);
                if (param.equals("city_id") || param.equals("region_id") || param.equals("district_id")) {
                    locationView.setOnClearListener(() -> clearLocationView(false));
                    locationView.clear();
                    locationView.setOnClearListener(() -> clearLocationView(true));
                } else {
                    field.setValue("");
                }
            }
        }
        getActivity().invalidateOptionsMenu();
    }

    protected void refreshTotalAdsTask(boolean fromLastSearch) {
        Logger2.debug(TAG, "refreshTotalAdsTask() - Start");
        // Views are copied into params first, so the comparison uses what is on screen. A changed
        // map is remembered before the request is sent, and the search button shows its spinner
        // until the response handler runs.
        collectValues();

        Map<String, String> paramsToBeUsedForCounter = getSearchHelper().getParamsFromFields(params);
        if (paramsToBeUsedForCounter.equals(lastParamsUsedForAdsCounter)) {
            Logger2.debug(TAG, "Params are equal don't make a request again");
            return;
        }
        lastParamsUsedForAdsCounter = paramsToBeUsedForCounter;
        showSearchButtonLoading(true);
        carsNetworkFacade.getAdsTotal(
                searchHelper.getParamsFromFields(params),
                total -> onTotalNumberOfAdsLoadedSuccessfully(total)
        );
    }

    private void showSearchButtonLoading(boolean show) {
        Logger2.debug(TAG, "showSearchButtonLoading() - Start with show=" + show);
        // When hidden, the progress view uses INVISIBLE rather than GONE, so it keeps its space in
        // the button.
        resultsCounter.setVisibility(show ? View.GONE : View.VISIBLE);
        searchBtnIcon.setVisibility(show ? View.GONE : View.VISIBLE);
        searchBtnTitle.setVisibility(show ? View.GONE : View.VISIBLE);
        searchButtonProgress.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    private View inflateAndAddSuggestionRow(ViewGroup rootView) {
        Logger2.debug(TAG, "inflateAndAddSuggestionRow() - Start");
        // Returns null once the fragment has no activity; the caller checks for it.
        Context context = getActivity();
        if (context != null) {
            View row = LayoutInflater.from(context).inflate(R.layout.suggestions_row, rootView, false);
            rootView.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return row;
        }
        return null;
    }

    protected void setFormValuesFromCategoryParams(SimpleCategory category) {
        Logger2.debug(TAG, "setFormValuesFromCategoryParams() - Start");
        // Acts only when the category carries routing params at every level; each routing field
        // replaces the entry under its own key.
        if (category.searchRoutingParams != null && category.searchRoutingParams.params != null && category.searchRoutingParams.params.routingParams != null) {
            List<ParameterField> parameterFieldList =
                    FieldsProvider.getRoutingFields(category.id, category.searchRoutingParams.params.routingParams, true, getParametersProvider(), getUserManager());
            for (ParameterField field : parameterFieldList) {
                params.put(field.getKey(false), field);
            }
        }
    }

    protected void prepareCurrencyField() {
        Logger2.debug(TAG, "prepareCurrencyField() - Start");
        // A default can only be built with a context; the controller setup runs either way.
        if (shouldRegenerateCurrency() && !ObjectUtils.isNull(getContext())) {
            params.put("currency", ParameterHelper.prepareDefaultCurrencyField(getContext(), getParametersController()));
        }
        prepareCurrencyFieldInController();
    }

    protected void prepareFreeTextField() {
        Logger2.debug(TAG, "prepareFreeTextField() - Start");
        // A default free-text field is built only when no text is present; the controller setup
        // runs either way.
        if (shouldRegenerateFreeText()) {
            ParameterField freeTextField = ParameterHelper.prepareDefaultFreeTextField(getActivity(), parametersController.getSecondaryGroupId());
            params.put("q", freeTextField);
        }
        prepareFreeTextFieldInController();
    }

    protected Map<String, String> getCounterParams() {
        Logger2.debug(TAG, "getCounterParams() - Start");
        // Only location, distance and free text go to the category picker, so its counts reflect
        // those filters. q is added as its raw value, so params must hold q, which the prepare
        // steps put there.
        HashMap<String, ParameterField> paramsForCounter = new HashMap<>();

        paramsForCounter.put("city_id", params.get("city_id"));
        paramsForCounter.put("region_id", params.get("region_id"));
        paramsForCounter.put("district_id", params.get("district_id"));
        paramsForCounter.put("dist", params.get("dist"));

        Map<String, String> counterParams = searchHelper.getParamsFromFields(paramsForCounter);
        counterParams.put("q", params.get("q").getValue());
        return counterParams;
    }

    protected SearchHelper getSearchHelper() {
        return searchHelper;
    }

    private void onTotalNumberOfAdsLoadedSuccessfully(final AdsTotal totalAds) {
        // A null total stops the button spinner and blanks the counter, with no suggestion
        // handling.
        if (totalAds == null) {
            showSearchButtonLoading(false);
            resultsCounter.setText("");
            return;
        }

        // The counter is only updated while the fragment is visible.
        if (BaseSearchAdsFragment.this.isVisible()) {
            showSearchButtonLoading(false);
            resultsCounter.setText(totalAds.totalString);
        }

        LinearLayout categoryRow = null;
        LinearLayout locationRow = null;

        if (categoryView != null) {
            categoryRow = categoryView.getSuggestionsContainer();
        }

        if (distanceView != null) {
            locationRow = distanceView.getSuggestionsContainer();
        }

        // Without a no-result block, both suggestion rows are hidden.
        if (totalAds.noResult != null) {
            // A non-empty category suggestion list gets one rebuilt row whose action button opens
            // the category picker; otherwise the row is hidden and emptied.
            if (totalAds.noResult.categorySuggestions != null && !totalAds.noResult.categorySuggestions.isEmpty()) {
                if (categoryRow != null) {
                    categoryRow.removeAllViews();
                    ViewUtils.show(categoryRow);
                    View rootView = inflateAndAddSuggestionRow(categoryRow);
                    if (rootView != null) {
                        ((Button) rootView.findViewById(R.id.action)).setOnClickListener(v -> startCategoryChangeActivity());
                    }
                }
            } else {
                if (categoryRow != null) {
                    ViewUtils.hide(categoryRow);
                    categoryRow.removeAllViews();
                }
            }

            if (locationRow != null) {
                if (totalAds.noResult.distanceSuggestion != null) {
                    ViewUtils.show(locationRow);
                    locationRow.removeAllViews();
                    Context context = getActivity();
                    if (context != null) {
                        View suggestion =
                                LayoutInflater.from(context).inflate(R.layout.location_suggestions_row, locationRow, false);
                        // The suggested distance becomes both the new dist value and the label;
                        // for example, a distValue of 25 gives a button reading +25 km.
                        final String newDistanceValue = String.valueOf(totalAds.noResult.distanceSuggestion.distValue);
                        Button distanceBtn = suggestion.findViewById(R.id.value);
                        distanceBtn.setOnClickListener(v -> {
                            ParameterField field = params.get("dist");
                            field.setValue(newDistanceValue);
                            distanceView.setParameterField(field);
                            ViewUtils.hide(distanceView.getSuggestionsContainer());
                            // Reusing the change listener makes the click refresh the count and
                            // currency exactly like a spinner change.
                            onChangeListener.onChange();
                        });
                        TextView distanceCounter = suggestion.findViewById(R.id.counter);

                        locationRow.addView(suggestion, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        distanceBtn.setText("+" + newDistanceValue + " km");
                        distanceCounter.setText(totalAds.noResult.distanceSuggestion.counterLabel);

                    }
                } else {
                    locationRow.removeAllViews();
                    ViewUtils.hide(locationRow);
                }
            }
        } else {
            if (categoryRow != null) {
                ViewUtils.hide(categoryRow);
            }
            ViewUtils.hide(locationRow);
        }
    }

    /**
     * Loads the cities of the stored region to fill the city display name. The loader is destroyed
     * after each load, so the next updateFields starts a new one instead of reusing the old
     * result.
     */
    private LoaderCallback<CitiesResponse> getLocationDisplayNameCallback = new LoaderCallback<CitiesResponse>() {

        @Override
        public androidx.loader.content.Loader<TaskResponse<CitiesResponse>> onCreateMyLoader(final int id, final Bundle args) {
            return new CitiesLoader(BaseSearchAdsFragment.this.getContext(), params.get("region_id").getValue(), carsNetworkFacade);
        }

        @Override
        public void errorOccurred(final Exception e) {
            Logger2.error(TAG, "getLocationDisplayNameCallback.errorOccurred() - Exception.", e);
        }

        @Override
        public void calledSuccessfully(final CitiesResponse response) {
            // A city id other than "0" is looked up in the region's cities and shown as region and
            // city, for example "A, B"; the loop stops at the first match. Otherwise a region id
            // of "0" puts the region name into both value and display and hides distance; any
            // other region is shown with the whole-region label.
            if (params.get("city_id").getValue() != null && !params.get("city_id").getValue().equals("0")) {
                String cityId = params.get("city_id").getValue();
                for (LocationItemResponse city : response.getCities()) {
                    if (city.getId().equals(cityId)) {
                        params.get("city_id").setDisplayValue(String.format("%s, %s", response.getRegion().getName(), city.getName()));
                        locationView.setParameterField(params.get("city_id"));
                        break;
                    }
                }
            } else if ("0".equals(response.getRegion().getId())) {
                params.get("city_id").setDisplayValue(response.getRegion().getName());
                params.get("city_id").setValue(response.getRegion().getName());
                ViewUtils.hide(distanceView);
                locationView.setParameterField(params.get("city_id"));
            } else {
                params.get("city_id").setDisplayValue(getString(R.string.location_whole_region, response.getRegion().getName()));
                locationView.setParameterField(params.get("city_id"));
            }
        }

        @Override
        public void onLoadFinished(androidx.loader.content.Loader<TaskResponse<CitiesResponse>> loader, TaskResponse<CitiesResponse> data) {
            super.onLoadFinished(loader, data);
            getLoaderManager().destroyLoader(LOADER_GET_CITY);
        }
    };


    /**
     * If params are missing or empty, default fields are generated and fieldsAttached is reset so
     * configureFormForCategory adds category fields. Progress is hidden once categories are
     * available, or when the load fails, which is also printed.
     */
    private SimpleObserver<Parameters> parametersObserver = SimpleObserver.of(parameters -> {
        if (ObjectUtils.isNull(params) || params.isEmpty()) {
            params = paramFieldsController.generateSearchFields();
            fieldsAttached = false;
        }
        clearCurrencyListener();
        // The location and distance views are bound before any category configuration runs, and
        // the default category is set if the category field is empty.
        updateFields();
        setupCommonChoosers();
        if (TextUtils.isEmpty(getParamFieldsController().getCategory().getValue())) {
            setDefaultCategory();
        }

        ArrayList<Category> categories = categoriesController.getCategories();

        // Without categories the form stays behind the progress indicator.
        if (!ObjectUtils.isNull(categories)) {
            showCategories(categories);
            configureFormForCategory(false);
            showProgress(false);
        }
    }, error -> {
        error.printStackTrace();
        showProgress(false);
    });

    @Override
    public void onParametersReady() {
        Logger2.debug(TAG, "onParametersReady() - Start");
        // Waits for both parameters and categories, keeps only the parameters, and delivers them
        // on the main thread to the one shared observer, which is subscribed again on each call.
        Observable.zip(
                parametersController.fetchParameters(),
                categoriesController.fetchCategories(),
                (param, integer) -> param
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(parametersObserver);
    }

    @Override
    public void onParametersError(String message) {
    }

    /**
     * The field is stored under its name rather than its urlKey, pushed into the dependant form,
     * then the menu, currency visibility and ad total are updated in that order.
     */
    @Override
    public void setParameterField(ParameterField field) {
        Logger2.debug(TAG, "setParameterField() - Start for field=" + field.name);
        params.put(field.name, field);
        dependantParametersController.setField(field, true);
        getActivity().invalidateOptionsMenu();
        handleShowingHidingCurrencyBaseOnPrice();
        refreshTotalAdsTask(false);
    }

    @Override
    public void onCategorySelected(Category category, List<Category> parentCategories) {
        Logger2.debug(TAG, "onCategorySelected() - Start");
        // Routing is resolved first, so the category used may be the routing target rather than
        // the one tapped; the parent path is converted and passed on.
        SimpleCategory chosenCategory = prepareSimpleCategoryAndRoutingParams(categoriesController, category);

        clearCurrencyListener();
        ArrayList<SimpleCategory> parents = new ArrayList<>();
        for (Category parent : parentCategories) {
            parents.add(new SimpleCategory(parent));
        }
        setSelectedCategory(false, chosenCategory, parents);
    }

    /**
     * With routing params, the result is the routing target category, or the category with id "0"
     * when no target id is given, and it carries the original routing params. An id that cannot be
     * resolved leaves the tapped category. Without routing params, a plain copy of the tapped
     * category is returned.
     */
    public SimpleCategory prepareSimpleCategoryAndRoutingParams(CategoriesController categoriesController, Category category) {
        SimpleCategory chosenCategory = new SimpleCategory(category);
        SearchRoutingParams startGroupId = chosenCategory.searchRoutingParams;
        if (chosenCategory.searchRoutingParams != null) {
            if (chosenCategory.searchRoutingParams.categoryId != null) {
                Category signUp = categoriesController.getCategory(chosenCategory.searchRoutingParams.categoryId);
                if (signUp != null) {
                    chosenCategory = new SimpleCategory(signUp);
                }
            } else {
                Category signUp = categoriesController.getCategory("0");
                if (signUp != null) {
                    chosenCategory = new SimpleCategory(signUp);
                }
            }
            chosenCategory.searchRoutingParams = startGroupId;
        }
        return chosenCategory;
    }

}
