/*
 * Search filter form that edits a map of parameter fields. It adds to BaseSearchAdsFragment a
 * two-level category picker, location caching, search history and a segments tooltip. getViews
 * finds the pickers and configureCategoryField fills the main one. A pick clears dependent
 * parameters, writes category_id and reconfigures the form, and each reconfiguration syncs both
 * pickers through setCategoryViewField. returnFilter stores the query and location, then hands
 * params to filterListener. The tooltip shows until it is dismissed, which consumes a gatekeeper
 * feature.
 */
package com.belvibex.verticals.base.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.views.ViewUtils;
import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.base.data.category.SimpleCategory;
import com.belvibex.verticals.base.data.fields.CategoryParameterField;
import com.belvibex.verticals.base.data.fields.LocationParameters;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.fields.PriceParameterField;
import com.belvibex.verticals.base.data.fields.ValueParameterField;
import com.belvibex.verticals.base.data.parameters.ValueValues;
import com.belvibex.verticals.base.helpers.LocationCache;
import com.belvibex.verticals.base.helpers.storage.HistoryStorage;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.ParameterHelper;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.logic.forms.DependantParametersController;
import com.belvibex.verticals.base.utils.util.Logger2;
import com.belvibex.verticals.base.widgets.inputs.CarsInputSpinner;
import com.belvibex.verticals.cars.parameters.ParametersProvider;
import com.belvibex.verticals.cars.startup.model.entities.GatekeeperFeature;
import com.belvibex.verticals.cars.tooltips.view.TooltipHelper;
import com.getkeepsafe.taptargetview.TapTargetView;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.otomoto.R;

public class FilterAdsFragment extends BaseSearchAdsFragment {

    private static final String TAG = "FilterAdsFragment";

    /**
     * Held so that a tooltip already on screen is not shown a second time.
     */
    private TapTargetView tapTarget;

    /**
     * Main category picker. Its second-level partner, mSubCategoryView, is inherited from the base
     * class.
     */
    protected CarsInputSpinner mCategoryView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    public static BaseSearchAdsFragment newInstance(HashMap<String, ParameterField> params) {
        Logger2.log(TAG, "newInstance() - Start");
        FilterAdsFragment instance = new FilterAdsFragment();
        instance.setParams(params);
        return instance;
    }

    @Override
    protected void returnFilter() {
        Logger2.log(TAG, "returnFilter() - Start");
        // A query under key q goes into search history only when it is present and non-empty.
        ParameterField q = params.get("q");
        if (q != null && !TextUtils.isEmpty(q.value)) {
            HistoryStorage.addToSearchHistory(getActivity(), q.value);
        }
        ParameterField city = params.get("city_id");
        ParameterField district = params.get("district_id");
        ParameterField region = params.get("region_id");
        ParameterField dist = params.get("dist");
        // The four location fields are cached as params holds them, so any missing key passes null
        // into LocationParameters.
        LocationParameters locationParameters = new LocationParameters(city, district, region, dist);
        LocationCache.writeLocationData(getActivity(), locationParameters);
        filterListener.onFilterSelected(params);
    }

    @Override
    protected DependantParametersController.AttachTooltip getTooltip() {
        // The returned callback checks the gatekeeper feature each time it runs, not when it is
        // created, so a tooltip dismissed in between is not shown again.
        return view -> {
            if (isSegmentsTooltipToShow()) {
                showTooltipForSegments(view);
            }
        };
    }

    @Override
    protected void setDefaultCategory() {
        for (Category category : categoriesController.getCategories()) {
            if (category.code == null) {
                continue;
            }
            CategoryParameterField categoryField = (CategoryParameterField) params.get("category_id");
            categoryField.value = category.id;
            categoryField.displayValue = category.name;
            categoryField.icon = category.icon;
            setCategoryViewField(categoryField);
            break;
        }
    }

    /**
     * Works like setDefaultCategory, but only for the category whose id equals categoryId. No
     * match, or a match with a null code, leaves the field as it was.
     */
    protected void setCategory(String categoryId) {
        for (Category category : categoriesController.getCategories()) {
            if ((category.code == null) || (!category.id.equals(categoryId))) {
                continue;
            }
            CategoryParameterField categoryField = (CategoryParameterField) params.get("category_id");
            categoryField.value = category.id;
            categoryField.displayValue = category.name;
            categoryField.icon = category.icon;
            setCategoryViewField(categoryField);
            break;
        }
    }

    @Override
    protected DependantParametersController getDependantParametersController(View view) {
        filterDependantParametersController.init(view, this, getActivity(), onClearListener, onChangeListener,
                onExpandSimplifiedSearchInterface, null, carsTracker);
        filterDependantParametersController.setFormFieldFilter(object -> !object.isGlobal);
        filterDependantParametersController.showCollapsedFields();
        return filterDependantParametersController;
    }

    @Override
    protected ParametersProvider getParametersProvider() {
        return paramProvider;
    }

    @Override
    protected void setCategoryViewField(ParameterField parameterField) {
        List<Category> subCategories = CategoriesController.getCategoryPath(parameterField.getValue(), categoriesController.getCategories());
        if (subCategories == null) {
            return;
        }
        if (subCategories.size() == 0) {
            mSubCategoryView.setCarsTracker(carsTracker);
            mSubCategoryView.reset();
            mSubCategoryView.setValue("");
            mCategoryView.setValue("");
        } else if (subCategories.size() == 1) {
            mSubCategoryView.setCarsTracker(carsTracker);
            mCategoryView.setValue(subCategories.get(0).id);
            configureSubcategoryField(new SimpleCategory(subCategories.get(0)));
        } else if (subCategories.size() == 2) {
            if (!mSubCategoryView.isConfigured()) {
                configureSubcategoryField(new SimpleCategory(subCategories.get(0)));
            }
            mSubCategoryView.setCarsTracker(carsTracker);
            mCategoryView.setValue(subCategories.get(0).id);
            mSubCategoryView.setValue(subCategories.get(1).id);
        }
    }

    @Override
    protected void setCategoryViewListener() {
        configureCategoryField();
        mCategoryView.setOnClearListener(() -> {
            params.put("category_id", ParameterHelper.INSTANCE.prepareDefaultCategoryField(getActivity()));
            addExtraFields(params.get("category_id").value);
            updateForm();
            refreshTotalAdsTask(false);
        });
    }

    @Override
    protected void showCategories(final List<Category> categories) {
    }

    @Override
    protected ParamFieldsController getParamFieldsController() {
        return paramFieldsController;
    }

    @Override
    protected ParametersController getParametersController() {
        return parametersController;
    }

    @Override
    protected UserManager getUserManager() {
        return userManager;
    }

    @Override
    protected CategoriesController getCategoriesController() {
        return categoriesController;
    }

    @Override
    protected void getViews(View rootView) {
        super.getViews(rootView);
        mCategoryView = rootView.findViewById(R.id.categoryChooser);
        mSubCategoryView = rootView.findViewById(R.id.subcategoryChooser);
    }

    @Override
    protected void configureFormForCategory(boolean isReloading) {
        super.configureFormForCategory(isReloading);
        setCategoryViewField(params.get("category_id"));
    }

    @Override
    protected void configureFormForCategory(boolean isReloading, SimpleCategory category) {
        super.configureFormForCategory(false, category);
        params.get("category_id").setValue(category.id);
        configureFormForCategory(false);
    }

    @Override
    protected void clearParametersAndRefreshView() {
        if (parametersController.isParametersAvailable()) {
            clearParameters();
            addExtraFields(params.get("category_id").value, false);
            updateForm();
            refreshTotalAdsTask(false);
        }
    }

    @Override
    protected void getStartUp() {
    }

    @Override
    protected void restoreFieldsValues(boolean isAdded, Map<String, ParameterField> oldParams) {
        // Keys found in both maps get the old field object back, keeping earlier input, except
        // price fields whose options changed, which keep only old prices still among the new
        // options. Keys no longer in params are dropped.
        if (isAdded) {
            for (String key : oldParams.keySet()) {
                // A key is restored whole unless both fields are price fields whose option keys
                // differ.
                if (params.containsKey(key) && !(params.get(key) instanceof PriceParameterField
                        && oldParams.get(key) instanceof PriceParameterField
                        && !((PriceParameterField) params.get(key)).values.keys
                                .equals(((PriceParameterField) oldParams.get(key)).values.keys))) {
                    params.put(key, oldParams.get(key));
                } else {
                    if (params.containsKey(key)) {
                        // Here oldParam is the field now in params and newParam the one from
                        // oldParams. For example, new option keys [1000, 5000] with an old range
                        // of 5000 to 20000 keep from as 5000, while to stays as the new field had
                        // it.
                        ParameterField oldParam = params.get(key);
                        ParameterField newParam = oldParams.get(key);
                        if (oldParam instanceof PriceParameterField && newParam instanceof PriceParameterField) {
                            String oldPriceFrom = ((PriceParameterField) newParam).value.get("from");
                            if (oldPriceFrom != null) {
                                if (((PriceParameterField) oldParam).values.keys.contains(oldPriceFrom)) {
                                    ((PriceParameterField) oldParam).value.put("from", oldPriceFrom);
                                }
                            }

                            String oldPriceTo = ((PriceParameterField) newParam).value.get("to");
                            if (oldPriceTo != null) {
                                if (((PriceParameterField) oldParam).values.keys.contains(oldPriceTo)) {
                                    ((PriceParameterField) oldParam).value.put("to", oldPriceTo);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the main picker, in list order and on a new field object each call, from the
     * categories without notHomepageCategory. On change, when parameters are loaded, it clears the
     * dependent parameters and rebuilds the extras. It then sets category_id through setCategory
     * and reconfigures the form with the two-argument configureFormForCategory.
     */
    private void configureCategoryField() {
        ValueParameterField fakeCategoryField = getFakeCategoryField();
        ValueValues values = fakeCategoryField.values;
        values.vals.clear();
        values.keys.clear();

        for (Category category : categoriesController.getCategories()) {
            if (!category.notHomepageCategory) {
                values.vals.put(category.id, category.name);
                values.keys.add(category.id);
            }
        }

        mCategoryView.setParameterField(fakeCategoryField);
        mCategoryView.setCarsTracker(carsTracker);
        mCategoryView.setOnChangeListener(() -> {
            String val = mCategoryView.getValue();

            if (parametersController.isParametersAvailable()) {
                clearParameters();
                addExtraFields(val, false);
                updateForm();
            }

            setCategory(val);
            SimpleCategory simpleCategory = new SimpleCategory(categoriesController.getCategory(val));
            configureFormForCategory(false, simpleCategory);
        });
    }

    @NonNull
    private ValueParameterField getFakeCategoryField() {
        // Built locally and never put into params, so picker changes reach category_id only
        // through the change listener in configureCategoryField.
        ValueParameterField fakeCategoryField = new ValueParameterField("category_id", "category_id", getString(R.string.categories), "drawable:// 2131231099");
        fakeCategoryField.isVisible = true;
        fakeCategoryField.isMultiselect = false;
        fakeCategoryField.values.vals = new HashMap<>();
        return fakeCategoryField;
    }

    private void showTooltipForSegments(final View segmentsView) {
        // Waits for the next global layout so the view has its screen position, runs only once,
        // and shows the tooltip only when none is visible. Dismissal consumes the gatekeeper
        // feature, after which the getTooltip callback no longer shows it.
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removal calls getRootView again, so it must return the same view the listener
                // was added to.
                ViewUtils.removeOnGlobalLayoutListener(getRootView(), this);

                if (tapTarget == null || !tapTarget.isVisible()) {
                    tapTarget = TooltipHelper.showTooltip(
                            getActivity(),
                            getBoundsForParameterField(segmentsView),
                            getString(R.string.segments_tooltip_title),
                            getString(R.string.segments_tooltip_message),
                            () -> dismissedSegmentsTooltip()
                    );
                }
            }
        });
    }

    /**
     * The bounds span the view's full height and paddingEnd pixels of width, placed paddingStart
     * pixels right of the view's left edge on screen. For example, a view at (40, 300) with height
     * 100 and paddings 16 and 48 gives left 56, top 300, right 104 and bottom 400.
     */
    private Rect getBoundsForParameterField(View segmentsView) {
        int location[] = new int[2];
        segmentsView.getLocationOnScreen(location);
        int paddingStart = getResources().getDimensionPixelSize(R.dimen.tooltip_padding_start);
        int paddingEnd = getResources().getDimensionPixelSize(R.dimen.tooltip_padding_end);
        return new Rect(
                location[0] + paddingStart,
                location[1],
                location[0] + paddingStart + paddingEnd,
                location[1] + segmentsView.getHeight()
        );
    }

    private boolean isSegmentsTooltipToShow() {
        return !gatekeeperModel.isFeatureConsumed(GatekeeperFeature.TooltipSegments);
    }

    private void dismissedSegmentsTooltip() {
        gatekeeperModel.consumeFeature(GatekeeperFeature.TooltipSegments);
    }

    /**
     * First child of the activity's content view. Requires an attached activity, because
     * getActivity is used without a check.
     */
    private View getRootView() {
        ViewGroup content = getActivity().findViewById(android.R.id.content);
        return content.getChildAt(0);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_filter;
    }

    @Override
    protected void retrievePromotedAds(boolean isTradeIn) {
    }

    @Override
    protected void retrievePromotedAdsIfNecessary(boolean isAdded) {
    }

    @Override
    protected String getTouchPointPage() {
        return "filter";
    }

}
