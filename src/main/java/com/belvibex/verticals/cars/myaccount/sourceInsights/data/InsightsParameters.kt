package com.belvibex.verticals.cars.myaccount.sourceInsights.data

import com.belvibex.verticals.base.data.fields.ParameterField

/**
 * The fields of the source-insights search form, in the order they were loaded.
 */
data class InsightsParameters(val params: List<ParameterField>)
