/*
 * Adapts the search-dependent parameters form to the source-insights screen. initForm hands the
 * listeners to the base init and keeps the region click listener. It should run before buildForm,
 * because the region input created while building uses that listener and the activity. buildForm
 * also counts the required fields of the schema, which the base reads through
 * getRequiredFieldsNumber. getField reads back a built field's parameter by key.
 */
package com.belvibex.verticals.cars.myaccount.sourceInsights.search

import android.view.View
import androidx.fragment.app.Fragment
import com.belvibex.verticals.base.data.ParametersController
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.base.logic.CategoriesController
import com.belvibex.verticals.base.logic.forms.CarsAccordionController
import com.belvibex.verticals.base.logic.search.SearchDependantParametersController
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget
import com.belvibex.verticals.base.widgets.v2.SelectWidget
import javax.inject.Inject

/**
 * The source-insights search form: the search form of one category, where every field its
 * parameters mark required must be filled, and whose region input opens the region chooser.
 */
class SourceFormController @Inject constructor(
    parametersController: ParametersController,
    categoriesController: CategoriesController,
    accordionController: CarsAccordionController,
    carsNetworkFacade: CarsNetworkFacade
) : SearchDependantParametersController(parametersController, categoriesController, accordionController, carsNetworkFacade) {

    /**
     * Set by buildForm and stays 0 until then.
     */
    private var requiredFieldsNumber = 0
    private var regionClickListener: View.OnClickListener? = null

    fun initForm(
        parentView: View?,
        fragment: Fragment,
        onClearListener: CarsInputBase.OnClearListener,
        onStateChangeListener: CarsInputBase.OnStateChangedListener,
        regionClickListener: View.OnClickListener,
        carsTracker: CarsTracker
    ) {
        init(parentView, fragment, fragment.activity, onClearListener, null, null, onStateChangeListener, carsTracker)
        // Stored here, not in the base, because only the region input below uses it.
        this.regionClickListener = regionClickListener
    }

    fun buildForm(schema: ArrayList<ParameterField>) {
        // Calls the base overload with a null second argument.
        buildForm(schema, null)
        // Counted from the schema given, not from the inputs built. For example, a schema of five
        // fields with two marked required gives 2.
        requiredFieldsNumber = schema.count { it.isRequired() }
    }

    /**
     * Replaces the base count with the one taken from the last built schema.
     */
    override fun getRequiredFieldsNumber(): Int = requiredFieldsNumber

    override fun getInputForParameterField(parameterField: ParameterField): CarsBaseWidget {
        // Matched on getKey(false), while the input's tag below is the field's name.
        if (parameterField.getKey(false) == "region_id") {
            // The region is picked in the region chooser; its input shows the picked region's name.
            return SelectWidget(activity).apply {
                setTitle(parameterField.label)
                tag = parameterField.name
                setOnClickListener(regionClickListener)
            }
        }
        // Every field other than the region gets the base class's input.
        return super.getInputForParameterField(parameterField)
    }

    /**
     * Looks the field up in the built form by key and returns its parameter.
     */
    fun getField(key: String): ParameterField = getFormField(key).parameterField
}
