package com.belvibex.verticals.cars.myaccount.sourceInsights.results

import androidx.fragment.app.Fragment
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.cars.myaccount.sourceInsights.results.listing.SourceAdsListingFragment
import com.belvibex.verticals.cars.myaccount.sourceInsights.search.viewmodel.SourceViewModel

/**
 * The results of a source-insights search: the ads matching the chosen fields, asked with each
 * field's key and value.
 */
class SourceResultsFragment private constructor() {

    companion object FACTORY {

        /** The ads listing, given the fields that hold a value. */
        @JvmStatic
        fun newInstance(fields: HashMap<String, ParameterField>): Fragment {
            // The form is the passenger cars' search, so the ads are asked in that category.
            val searchFields = hashMapOf("category_id" to SourceViewModel.CATEGORY_ID)
            for ((key, field) in fields) {
                field.value?.let { searchFields[key] = it }
            }
            return SourceAdsListingFragment.newInstance(searchFields)
        }
    }
}
