/*
 * Drives the car-parts search form inside a fragment: it loads filter facets through
 * SearchCarPartsPresenter using the shared params map, rebuilds the dependant-parameters container
 * from them and reports changes through onChangeListener. Each widget or selection dialog hands
 * its choice back by replacing params and calling submit, which reloads facets, rebuilds the views
 * and then notifies the listener. Network work runs in the supplied scope, most of it under
 * retryTask, which swaps the form for an error view whose retry button undoes that and reloads.
 * The free-text field only writes params["q"] and refreshes the ads count, without rebuilding.
 * Callers read the chosen filters back through getParameterValuesFromFilter and can run a search
 * with searchAds.
 */
package com.belvibex.verticals.cars.search.view.fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.common.CarPartInfrastructureProvider
import com.common.views.ErrorView
import com.belvibex.domain.model.carparts.FilterFacets
import com.belvibex.domain.model.carparts.SearchResult
import com.belvibex.infrastructure.net.infrastructureExceptionHandler
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.helpers.SearchHelper
import com.belvibex.verticals.base.helpers.SharedPreferencesOperations
import com.belvibex.verticals.base.utils.views.showDialogSafely
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase
import com.belvibex.verticals.base.widgets.v2.parts.CarPartsBaseView
import com.belvibex.verticals.base.widgets.v2.parts.ConditionMultiSelectWidget
import com.belvibex.verticals.base.widgets.v2.parts.DeliveryMultiSelectWidget
import com.belvibex.verticals.base.widgets.v2.parts.MultiSelectBaseWidget
import com.belvibex.verticals.base.widgets.v2.parts.MultiSelectSearchParameters
import com.belvibex.verticals.base.widgets.v2.parts.MultiSelectWidgetSubmitListener
import com.belvibex.verticals.base.widgets.v2.parts.PartTypeSearchParameters
import com.belvibex.verticals.base.widgets.v2.parts.PartTypesBaseWidget
import com.belvibex.verticals.base.widgets.v2.parts.PartTypesBaseWidgetSubmitListener
import com.belvibex.verticals.base.widgets.v2.parts.PriceSearchParameters
import com.belvibex.verticals.base.widgets.v2.parts.PriceSelectWidget
import com.belvibex.verticals.base.widgets.v2.parts.PrivateBusinessMultiSelectWidget
import com.belvibex.verticals.base.widgets.v2.parts.SearchParameters
import com.belvibex.verticals.base.widgets.v2.parts.adapter.SelectPartsCategoryNavigationRepository
import com.belvibex.verticals.base.widgets.v2.parts.partscategory.PartCategoryBaseWidget
import com.belvibex.verticals.base.widgets.v2.parts.partscategory.PartsCategorySearchParametersImpl
import com.belvibex.verticals.base.widgets.v2.parts.partscategory.WidgetOptionNode
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.FragmentSearchCarPartsAdsBinding
import com.selvino.infrastructure.db.mappers.DeliveryFilterOptionsEntityMapper
import com.selvino.infrastructure.db.mappers.NewUsedFilterOptionsEntityMapper
import com.selvino.infrastructure.db.mappers.PartTypeFilterOptionsEntityMapper
import com.selvino.infrastructure.db.mappers.PriceFilterOptionsEntityMapper
import com.selvino.infrastructure.db.mappers.PrivateBusinessFilterOptionsEntityMapper
import com.selvino.infrastructure.db.mappers.WidgetOptionNodeMapper
import com.pnikosis.materialishprogress.ProgressWheel
import com.belvibex.verticals.base.widgets.BetterTextView
import belvibex.ds.widgets.selecttree.repository.SelectTreeWidgetRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Works on the passed binding and fields map rather than inflating its own layout, and acts as the
 * submit listener for the selection dialogs it opens, so their choices arrive in the two onSubmit
 * overloads.
 */
class SearchCarPartsView(
    val fragment: Fragment,
    val binding: FragmentSearchCarPartsAdsBinding,
    val fields: LinkedHashMap<String, ParameterField>,
    val onClearListener: CarsInputBase.OnClearListener,
    val onChangeListener: CarsInputBase.OnChangeListener?,
    val scope: CoroutineScope,
    val selectTreeWidgetRepository: SelectTreeWidgetRepository
) : PartTypesBaseWidgetSubmitListener, MultiSelectWidgetSubmitListener {


    private var presenter = SearchCarPartsPresenter()
    /**
     * Current query as key/value pairs, first built from fields; handlers replace it wholesale and
     * every facet load sends it, so its content at submit time decides what the rebuilt form
     * shows.
     */
    internal var params = SearchHelper().getParamsFromFields(fields)

    /**
     * Views taken from the binding once, for the visibility toggles further down.
     */
    private val mViewFormLoading: ProgressWheel = binding.viewPagerPromotedAdsLoading
    private val mTitle: BetterTextView = binding.submitButtonSearch.title
    private val mSearchResultsCounter: BetterTextView =
        binding.submitButtonSearch.fragmentSearchBtnCounter
    private val mSearchBtnIcon: AppCompatImageView =
        binding.submitButtonSearch.magIcon
    private val mSearchButtonProgress: ProgressWheel =
        binding.submitButtonSearch.fragmentSearchBtnProgress
    private val mLocationContainer: LinearLayout = binding.locationContainer
    private val mSearchScrollView: ScrollView = binding.searchScrollView
    private val mErrorLayout: ErrorView = binding.errorLayout
    private val mSubmit: RelativeLayout = binding.submitButtonSearch.btnSubmit
    private val mLoading: RelativeLayout = binding.loadingWithCircle.loadIndicator

    /**
     * These widgets are created once and re-added on every rebuild with fresh facet data, which is
     * why the container is emptied before each build and why the price watcher is guarded by
     * isPriceWatcherAdded.
     */
    private val partTypesBaseWidget = PartTypesBaseWidget(binding.root.context)
    private val privateBusinessMultiSelectWidget =
        PrivateBusinessMultiSelectWidget(binding.root.context)
    private val conditionMultiSelectWidget =
        ConditionMultiSelectWidget(binding.root.context)
    private val deliveryMultiSelectWidget =
        DeliveryMultiSelectWidget(binding.root.context)
    private val priceSelectWidget =
        PriceSelectWidget(binding.root.context)
    private var isPriceWatcherAdded = false

    /**
     * Read by isAnyParameterFilled; it is false only while notifyFiltersChange is inside
     * onChangeListener.onChange, and true at all other times.
     */
    private var isFromClear = true
    /**
     * Read once when this object is built, defaulting to true when the key is absent; later
     * reloads of the same instance keep passing this value even after acquireFilterFacetsIf stores
     * false.
     */
    private val isFirstTimeInit = SharedPreferencesOperations.getInstance(fragment.context)
        .getBoolean("car_parts_screen_first_time_init", true)

    /**
     * Holds the latest ads-count request from the text field so the next keystroke can cancel it.
     */
    private var searchTextJob: Job? = null

    private val onSearchTextChangedListener = object : SearchFilterView.OnTextChangedListener {
        override fun onTextChanged(text: String) {
            // Cancelling the previous request drops its count if that request is still suspended,
            // so the counter tracks the latest text; typing b, br, bra quickly can leave only the
            // request for bra to finish.
            searchTextJob?.cancel()
            searchTextJob = scope.launch(retryTask) {
                // Writes into the shared params map directly, so the text also goes into the next
                // facet load or submit; the form itself is not rebuilt here.
                params["q"] = text
                setAdsCount(
                    presenter.searchPartAds(params).totalAds.toString()
                )
            }
        }
    }

    /**
     * Property initializers and init blocks run in textual order, so this must stay above the init
     * block that passes it to launch; the text listener above only reads it when a key is typed,
     * after construction. Its block hides the location row, scroll view and submit button and
     * shows the error view, which the retry listener undoes.
     */
    private val retryTask: CoroutineExceptionHandler = infrastructureExceptionHandler {
        hideUIForm()
        showErrorView()
    }

    /**
     * Shows the spinners before the first facet load and wires retry before any failure can show
     * the error view.
     */
    init {
        showLoading()
        setupErrorView()
        scope.launch(retryTask) {
            searchAndBuildUI()
            hideLoading()
        }
    }

    /**
     * Both branches end in searchFilterFacetsWithOutCaching with the current params; the true
     * branch also stores false under the first-time key, so instances built afterwards take the
     * else branch.
     */
    private suspend fun acquireFilterFacetsIf(isFirstTimeInit: Boolean): FilterFacets =
        if (isFirstTimeInit) {
            SharedPreferencesOperations.getInstance(fragment.context)
                .storeValue("car_parts_screen_first_time_init", false)
            loadFromRemote()
        } else
            loadFromWithOutCaching()

    private fun buildPartsUIForm(
        searchResult: FilterFacets
    ) {
        val promotedAdsContainer = binding.promotedAdsContainer
        val viewPagerPromotedAds = binding.viewPagerPromotedAds
        // Promoted ads are hidden in both branches; only the pager's visibility follows whether
        // facets came back.
        promotedAdsContainer.visibility = View.GONE
        // With no facets the spinners are turned on; after init and retry the caller's hideLoading
        // turns them off again, but after submit they stay on. The submit button is shown either
        // way.
        if (!searchResult.facets.isEmpty()) {
            buildUIViewFrom(searchResult.facets).forEach {
                binding.dependantParametersContainer.addView(it)
            }
            viewPagerPromotedAds.visibility = View.VISIBLE
            hideLoading()
            showForm()
        } else {
            viewPagerPromotedAds.visibility = View.GONE
            showLoading()
        }
        showSubmitButton()
    }

    /**
     * The order here is the order in the container: search text, part category, then whichever of
     * private/business, condition, delivery and price the facets carry; a null facet just leaves
     * its widget out. getParameterValuesFromFilter walks this order, so a later view wins on a
     * shared key.
     */
    private fun buildUIViewFrom(searchResult: FilterFacets.Facets): List<CarPartsBaseView> {
        val views = mutableListOf<CarPartsBaseView>()
        views.add(
            SearchFilterView.Builder(binding.root.context, fields["q"])
                .addOnTextChangedListener(onSearchTextChangedListener)
                .addOnClearListener(onClearListener)
                .build()
        )

        val facets = searchResult
        // Unlike the other filters, the category widget is created fresh on every build.
        views.add(partCategoryView(facets.partsCategory, facets.categoryPath))
        facets.privateBusiness?.let { feature ->
            views.add(publicBusinessView(feature))
        }
        facets.newUsed?.let { feature ->
            views.add(newUsedView(feature))
        }
        facets.delivery?.let { feature ->
            views.add(deliveryView(feature))
        }
        facets.price?.let { feature ->
            views.add(priceInputFilterView(feature))
        }
        return views
    }

    /**
     * Reconfigures the shared delivery widget for this facet; setOnClickListener replaces the
     * listener set on the previous build, so the dialog always shows the options of the latest
     * facets.
     */
    private fun deliveryView(feature: FilterFacets.Facets.Delivery): CarPartsBaseView {
        deliveryMultiSelectWidget.setParameter(
            deliveryMultiSelectWidget.KEY_PARAM_NAME,
            DeliveryMultiSelectWidget.acquireOrCreateParameterField(
                fields[deliveryMultiSelectWidget.KEY_PARAM_NAME],
                feature
            )
        )
        deliveryMultiSelectWidget.title = feature.label
        deliveryMultiSelectWidget.description = fromLabels(feature.options)
        deliveryMultiSelectWidget.setOnClickListener {
            val newInstance =
                MultiSelectBaseWidget.SelectionFragment.newInstance(
                    deliveryMultiSelectWidget,
                    CarPartInfrastructureProvider.filtersDB,
                    DeliveryFilterOptionsEntityMapper.toFilterOptionView(feature.options),
                    feature.label,
                    feature.count.toString()
                )
            // The dialog reports back to onSubmit(selectedItems, multiSelectWidget) below.
            newInstance.setOnSelectListener(this)
            showDialogSafely(
                fragment,
                newInstance,
                "DeliveryMultiChooseDialogFragmentSelect"
            )
        }
        return deliveryMultiSelectWidget
    }

    /**
     * Joins the labels of selected options with ';': options A (selected), B (not) and C
     * (selected) give "A;C", and no selected option gives an empty string.
     */
    private fun fromLabels(options: List<FilterFacets.Facets.Options>): String {
        return options
            .filter { it.selected }
            .joinToString(";") { it.label }
    }

    private fun fromLabelsParent(options: List<FilterFacets.Facets.PartsType.Children>): String =
        options
            .flatMap {
                it.children.filter { option ->
                    option.selected
                }
            }
            .joinToString(";") { it.label }


    private fun hideErrorView() {
        mErrorLayout.visibility = View.GONE
    }

    private fun hideLoading() {
        mLoading.visibility = View.GONE
        mViewFormLoading.visibility = View.GONE
    }

    /**
     * Hidden by retryTask on failure; showUIForm is its inverse, called from the retry listener.
     */
    private fun hideUIForm() {
        mLocationContainer.visibility = View.GONE
        mSearchScrollView.visibility = View.GONE
        mSubmit.visibility = View.GONE
    }

    private suspend fun loadFromRemote() =
        SearchParameters().apply {
            this.parameters = params
        }.let {
            presenter.searchFilterFacetsWithOutCaching(it)
        }

    /**
     * Sends params merged with moreParams without touching params: the copy keeps the extra keys
     * out of params, and putAll lets moreParams win on a duplicate key. Example: params {q=brake}
     * with {search[category_id]=5} requests both keys and leaves params as {q=brake}.
     */
    internal suspend fun loadFromRemoteWith(moreParams: Map<String, String>) =
        SearchParameters().apply {
            this.parameters = LinkedHashMap(params)
            this.parameters.putAll(moreParams)
        }.let {
            presenter.searchFilterFacetsWithOutCaching(it)
        }

    /**
     * Same request as loadFromRemote; the two names only mark which branch of
     * acquireFilterFacetsIf was taken.
     */
    private suspend fun loadFromWithOutCaching() =
        SearchParameters().apply {
            this.parameters = params
        }.let {
            presenter.searchFilterFacetsWithOutCaching(it)
        }

    /**
     * Same pattern as deliveryView for the condition facet, with its own reused widget and dialog
     * tag.
     */
    private fun newUsedView(feature: FilterFacets.Facets.NewUsed): CarPartsBaseView {
        conditionMultiSelectWidget.setParameter(
            conditionMultiSelectWidget.KEY_PARAM_NAME,
            ConditionMultiSelectWidget.acquireOrCreateParameterField(
                fields[conditionMultiSelectWidget.KEY_PARAM_NAME],
                feature
            )
        )
        conditionMultiSelectWidget.title = feature.label
        conditionMultiSelectWidget.description = fromLabels(feature.options)
        conditionMultiSelectWidget.setOnClickListener {
            val newInstance =
                MultiSelectBaseWidget.SelectionFragment.newInstance(
                    conditionMultiSelectWidget,
                    CarPartInfrastructureProvider.filtersDB,
                    NewUsedFilterOptionsEntityMapper.toFilterOptionView(feature.options),
                    feature.label,
                    feature.count.toString()
                )
            newInstance.setOnSelectListener(this)
            showDialogSafely(
                fragment,
                newInstance,
                "NewUsedMultiChooseDialogFragmentSelect"
            )
        }
        return conditionMultiSelectWidget
    }

    /**
     * Because the flag is false only during onChange, a listener reading isAnyParameterFilled from
     * inside it sees false; if onChange throws, the reset below is skipped and the flag stays
     * false.
     */
    private fun notifyFiltersChange() {
        isFromClear = false
        onChangeListener?.onChange()
        isFromClear = true
    }

    /**
     * Builds a new category widget per rebuild whose repository answers navigation from the facet
     * data already loaded, except the parameter-map lookup, which asks the server.
     */
    private fun partCategoryView(
        partsCategory: FilterFacets.Facets.PartsCategory,
        categoryPath: FilterFacets.Facets.CategoryPath
    ): CarPartsBaseView {
        return PartCategoryBaseWidget(
            partsCategory,
            categoryPath,
            binding.root.context
        ).apply {
            title = context.getString(R.string.choose_a_part_type)
            widgetParameters = PartsCategorySearchParametersImpl(categoryPath.value)
            repository = object : SelectPartsCategoryNavigationRepository {
                override suspend fun findChildrenOfAnItemById(
                    parentItemKey: String,
                    lastPosition: Int,
                    offset: Int
                ): List<WidgetOptionNode> {
                    // Slices the mapped children of this facet from offset up to but not including
                    // lastPosition, whatever the parent key; with 30 children, offset 20 and
                    // lastPosition 30 it returns the last ten, and an out-of-range or reversed
                    // pair throws IndexOutOfBoundsException.
                    return WidgetOptionNodeMapper.mapFromFacetsChildren(partsCategory.children).subList(offset, lastPosition)
                }

                override suspend fun provideFirstLeafItems(): List<WidgetOptionNode> {
                    return WidgetOptionNodeMapper.mapFromFacetsOptionsWithOutFilter(
                        categoryPath,
                        true
                    )
                }

                // Initial and search lists are built the same way from the category path.
                override suspend fun provideInitialItems(): List<WidgetOptionNode> =
                    WidgetOptionNodeMapper.mapFromFacetsOptions(
                        categoryPath,
                        partsCategory.hasChildren
                    )

                override suspend fun provideSearchItems(): List<WidgetOptionNode> =
                    WidgetOptionNodeMapper.mapFromFacetsOptions(
                        categoryPath,
                        partsCategory.hasChildren
                    )

                // Fetches facets for params plus the widget's parameters, then maps the returned
                // category tree under search[category_id], using an empty key when that entry is
                // absent.
                override suspend fun findChildrenOfAnItemById(widgetParameters: Map<String, String>): List<WidgetOptionNode> =

                    loadFromRemoteWith(widgetParameters).facets
                        .partsCategory
                        .let {
                            WidgetOptionNodeMapper.mapFromFacets(
                                it,
                                widgetParameters["search[category_id]"] ?: ""
                            )
                        }
            }
            // On a pick the widget parameters are reset from the category path, and params is
            // replaced, not merged, by what arrangeSearchParameters returns for the item, copied
            // into a LinkedHashMap before submit rebuilds the form.
            onValueSelectedListener = { _, item, _ ->
                widgetParameters = PartsCategorySearchParametersImpl(categoryPath.value)
                params = widgetParameters
                    .arrangeSearchParameters(item)
                    .let { LinkedHashMap(it) }
                submit()
            }
            setOnClickListener {
                // Opens the category navigation in the fragment's child fragment manager.
                acquireWidgetDataAndOpenNavigationWith(fragment.childFragmentManager)
            }
        }
    }

    private fun partTypeView(feature: FilterFacets.Facets.PartsType): CarPartsBaseView {
        partTypesBaseWidget.setParameter(
            "filter_enum_vehicle_type",
            PartTypesBaseWidget.acquireOrCreateParameterField(
                fields["filter_enum_vehicle_type"],
                feature
            )
        )
        partTypesBaseWidget.setParameter(
            "filter_enum_category",
            PartTypesBaseWidget.acquireOrCreateParameterField(
                fields["filter_enum_category"],
                feature
            )
        )

        partTypesBaseWidget.title = feature.label
        partTypesBaseWidget.description = fromLabelsParent(feature.children)
        partTypesBaseWidget.setOnClickListener {
            val newInstance =
                PartTypesBaseWidget.SelectionFragment.newInstance(
                    partTypesBaseWidget,
                    CarPartInfrastructureProvider.filtersDB,
                    PartTypeFilterOptionsEntityMapper.toFilterOptionView(feature),
                    feature.label,
                    feature.count
                )
            newInstance.setOnSelectListener(this)
            showDialogSafely(
                fragment,
                newInstance,
                "SingleChooseDialogFragmentSelect"
            )
        }
        return partTypesBaseWidget
    }


    /**
     * Reuses the price widget: title, parameter and value are refreshed on each build while the
     * text watcher is attached only once.
     */
    private fun priceInputFilterView(feature: FilterFacets.Facets.Price): CarPartsBaseView {
        priceSelectWidget.apply {
            setTitle(feature.label)
            setParameter(
                "filter_float_price",
                PriceSelectWidget.acquireOrCreateParameterField(
                    fields["filter_float_price"],
                    feature
                )
            )
            setPriceValue(PriceFilterOptionsEntityMapper.toFilterView(feature.options))
            setDisableShifting(true)
            // Without this guard each rebuild would attach another watcher and one keystroke would
            // run the body once per build. The watcher only touches the widget and fields, not
            // feature, so the first one stays valid after rebuilds.
            if (!isPriceWatcherAdded) addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // do nothing
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Text that changes while the widget lacks focus is ignored, so only user
                    // typing updates the filter.
                    if (priceSelectWidget.hasFocus) {
                        (parameters["filter_float_price"])?.let {
                            // Copies the widget's current value into its parameter field before
                            // params is rebuilt from fields.
                            it.value = value
                        }
                        // params is rebuilt from the fields that PriceSearchParameters returns
                        // rather than edited in place.
                        params = PriceSearchParameters(this@apply, fields).let {
                            SearchHelper().getParamsFromFields(it.fields)
                        }
                        // This only restores the submit button's counter, icon and title; facets
                        // are not reloaded on each keystroke.
                        submitAndUpdateAdsCount()
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // do nothing
                }
            })
            isPriceWatcherAdded = true
        }
        return priceSelectWidget
    }

    /**
     * Same pattern as deliveryView for the private/business facet.
     */
    private fun publicBusinessView(feature: FilterFacets.Facets.PrivateBusiness): CarPartsBaseView {
        privateBusinessMultiSelectWidget.setParameter(
            privateBusinessMultiSelectWidget.KEY_PARAM_NAME,
            PrivateBusinessMultiSelectWidget.acquireOrCreateParameterField(
                fields[privateBusinessMultiSelectWidget.KEY_PARAM_NAME],
                feature
            )
        )
        privateBusinessMultiSelectWidget.title = feature.label
        privateBusinessMultiSelectWidget.description = fromLabels(feature.options)
        privateBusinessMultiSelectWidget.setOnClickListener {
            val newInstance =
                MultiSelectBaseWidget.SelectionFragment.newInstance(
                    privateBusinessMultiSelectWidget,
                    CarPartInfrastructureProvider.filtersDB,
                    PrivateBusinessFilterOptionsEntityMapper.toFilterOptionView(feature.options),
                    feature.label,
                    feature.count
                )
            newInstance.setOnSelectListener(this)
            showDialogSafely(
                fragment,
                newInstance,
                "PrivateBusinessMultiChooseDialogFragmentSelect"
            )
        }
        return privateBusinessMultiSelectWidget
    }

    /**
     * Used by the retry listener; unlike submit it hides the spinners afterwards and does not
     * notify onChangeListener.
     */
    private fun reloadUIForm() {
        scope.launch(retryTask) {
            searchAndBuildUI()
            hideLoading()
        }
    }

    private fun removeAllViewsFromUI() {
        binding.dependantParametersContainer.removeAllViews()
    }

    /**
     * Emptying the container before building is required because the reused widgets would
     * otherwise be added while still attached, which Android rejects with IllegalStateException.
     * The old views stay until the new facets arrive.
     */
    private suspend fun searchAndBuildUI() {
        acquireFilterFacetsIf(isFirstTimeInit).let { filterFacets ->
            removeAllViewsFromUI()
            buildPartsUIForm(filterFacets)
        }
    }

    /**
     * For counter "12" the text becomes "( 12 " followed by the advertisements string and ")".
     */
    internal fun setAdsCount(counter: String) {
        mSearchResultsCounter.text =
            "( $counter ${fragment.getString(R.string.advertisements)})"
    }

    /**
     * Undoes what retryTask hid and reloads; a new failure runs retryTask again.
     */
    private fun setupErrorView() {
        mErrorLayout.retryListener = {
            showUIForm()
            hideErrorView()
            showLoading()
            reloadUIForm()
        }
    }

    private fun showErrorView() {
        mErrorLayout.visibility = View.VISIBLE
    }

    private fun showForm() {
        binding.dependantParametersContainer.visibility = View.VISIBLE
    }

    private fun showLoading() {
        mLoading.visibility = View.VISIBLE
        mViewFormLoading.visibility = View.VISIBLE
    }

    /**
     * Swaps the button's spinner for its counter, icon and title.
     */
    private fun showSubmitButton() {
        mSearchResultsCounter.visibility = View.VISIBLE
        mSearchBtnIcon.visibility = View.VISIBLE
        mTitle.visibility = View.VISIBLE
        mSearchButtonProgress.visibility = View.GONE
    }

    private fun showUIForm() {
        mLocationContainer.visibility = View.VISIBLE
        mSearchScrollView.visibility = View.VISIBLE
        mSubmit.visibility = View.VISIBLE
    }

    /**
     * Common end of every filter choice: reloads facets with the current params, rebuilds, then
     * calls notifyFiltersChange. A failed load skips the notification and shows the error view
     * instead.
     */
    internal fun submit() {
        scope.launch(retryTask) {
            searchAndBuildUI()
            notifyFiltersChange()
        }
    }

    private fun submitAndUpdateAdsCount() {
        scope.launch(retryTask) {
            showSubmitButton()
        }
    }

    /**
     * Collects every parameter of the views in the container into one map, marking each field
     * non-global on the ParameterField objects the widgets hold. Each child must be a
     * CarPartsBaseView or the cast throws, a key repeated by a later view overwrites the earlier
     * one, and an empty container gives an empty map.
     */
    fun getParameterValuesFromFilter(): HashMap<String, ParameterField> {
        val searchParameters = HashMap<String, ParameterField>()
        for (i in 0 until binding.dependantParametersContainer.childCount) {
            val view = binding.dependantParametersContainer.getChildAt(i) as CarPartsBaseView

            for (parameter in view.parameters) {
                val field = parameter.value
                field.isGlobal = false
                searchParameters[parameter.key] = field
            }
        }
        return searchParameters
    }

    /**
     * Mirrors isFromClear, so it reads false only while onChangeListener.onChange runs from
     * notifyFiltersChange.
     */
    val isAnyParameterFilled: Boolean
        get() = isFromClear

    /**
     * Runs the request as a child launch in scope and waits for it; result is only overwritten
     * when the request returns, so a failure leaves it as the default SearchResult() and runs
     * retryTask.
     */
    suspend fun searchAds(fields: LinkedHashMap<String, String>): SearchResult {
        var result = SearchResult()
        scope.launch(retryTask) {
            result = presenter.searchPartAds(fields)
        }.join()
        return result
    }

    /**
     * Reached from the part-type selection dialog; params is replaced by the parameters built from
     * the chosen item and fields, then the form is rebuilt.
     */
    override fun onSubmit(selectedItem: FieldView) {
        val quickFieldsInputs = PartTypeSearchParameters(
            selectedItem,
            fields
        )
        params = LinkedHashMap(quickFieldsInputs.parameters)
        submit()
    }

    override fun onSubmit(
        selectedItems: List<FieldView>,
        multiSelectWidget: MultiSelectBaseWidget
    ) {
        // The database read suspends inside this launch; submit then starts its own launch under
        // retryTask.
        scope.launch() {
            // Query parameters stored in the filters database, merged into the new params below.
            val facetsFromDB = CarPartInfrastructureProvider.filtersDB.getAllFilterFacetsQueryParameters()
            MultiSelectSearchParameters(
                selectedItems,
                fields,
                multiSelectWidget
            ).apply {
                parameters.putAll(facetsFromDB)
            }
            // params is replaced by whatever the widget returns for the current selection, with the
            // picks kept in the database and the picked part category, and the form is then rebuilt.
            val partCategory = params.filterKeys { it in PART_CATEGORY_KEYS }
            // The category entries are read from params before it is replaced. The putAll order
            // sets precedence: database entries override the widget's on a shared key and the
            // saved category entries override both, so widget k=1 and database k=2 give k=2.
            params = multiSelectWidget.addSearchParametersIfNecessary(selectedItems, fields).apply { putAll(facetsFromDB); putAll(partCategory) }
            submit()
        }
    }

    private companion object {
        /**
         * Category keys carried over from the old params when a multi-select choice replaces them.
         */
        val PART_CATEGORY_KEYS = setOf(PartCategoryBaseWidget.CATEGORY_ID, PartCategoryBaseWidget.PARTS_CATEGORY,
            PartCategoryBaseWidget.PARTS_CATEGORY_PARENT, PartCategoryBaseWidget.ROOT_CATEGORY_ID)
    }
}
