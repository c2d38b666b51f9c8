package com.belvibex.verticals.cars.search.categories

import androidx.fragment.app.Fragment
import com.belvibex.verticals.base.data.fields.ParameterField
import com.google.android.material.tabs.TabLayout

/**
 * The search fragment of a kind of category: made from the search parameters, or for a selected tab.
 */
interface CategoryStrategy {

    fun createFragment(params: HashMap<String, ParameterField>): Fragment

    fun bindFragmentForTab(tab: TabLayout.Tab, params: HashMap<String, ParameterField>): Fragment
}
