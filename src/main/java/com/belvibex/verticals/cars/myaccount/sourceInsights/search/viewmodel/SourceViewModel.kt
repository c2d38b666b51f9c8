package com.belvibex.verticals.cars.myaccount.sourceInsights.search.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvolin.runtime.state.State
import com.cyvolin.runtime.state.loading
import com.cyvolin.runtime.state.success
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.logic.fields.FieldsProvider
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.cars.myaccount.sourceInsights.data.InsightsParameters
import com.belvibex.verticals.cars.parameters.ParametersProvider
import javax.inject.Inject
import pl.otomoto.R

/**
 * The source-insights search: the form's parameters (the search fields of passenger cars and the
 * region) and the fields chosen before the screen was recreated.
 */
class SourceViewModel @Inject constructor(
    private val context: Context,
    private val parametersProvider: ParametersProvider,
    private val userManager: UserManager,
    private val carsTracker: CarsTracker
) : ViewModel() {

    private val parameters = MutableLiveData<State<InsightsParameters>>()
    private var savedFields: Map<String, ParameterField> = emptyMap()

    fun getParameters(): LiveData<State<InsightsParameters>> = parameters

    fun loadParameters() {
        parameters.value = loading()
        val fields = FieldsProvider.getCategoryFields(CATEGORY_ID, true, parametersProvider, userManager)
        // The parameters' validators are the posting form's; a search requires none of its fields.
        fields.forEach { it.validators = null }
        fields.add(ParameterField(REGION_KEY, REGION_KEY, context.getString(R.string.source_insights_region), null))
        parameters.value = success(InsightsParameters(fields))
    }

    fun getSavedFields(): Map<String, ParameterField> = savedFields

    fun setSavedFields(fields: Map<String, ParameterField>) {
        savedFields = fields
    }

    fun search() {
        carsTracker.trackWithNinja("my_account_insights_search")
    }

    companion object {
        /** Passenger cars, the category the form is set to. */
        const val CATEGORY_ID = "29"
        const val REGION_KEY = "region_id"
    }
}
