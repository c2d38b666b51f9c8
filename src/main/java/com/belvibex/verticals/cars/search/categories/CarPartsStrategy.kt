/*
 * Supplies the car-parts search fragment for category tabs: each call builds a new fragment
 * holding a copy of the search fields. Binding to a tab first writes that tab's category into the
 * shared category field, then builds the fragment.
 */
package com.belvibex.verticals.cars.search.categories

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.cars.search.view.fragments.SearchCarPartsFragment
import com.daltatix.categories.TabViewController
import com.google.android.material.tabs.TabLayout

/**
 * The car parts categories: a new parts search for the search fields, with the selected tab's
 * category set in them.
 */
class CarPartsStrategy(
    private val paramFieldsController: ParamFieldsController,
    private val fragmentManager: FragmentManager
) : CategoryStrategy {

    override fun createFragment(params: HashMap<String, ParameterField>): Fragment =
        SearchCarPartsFragment().apply { fields = LinkedHashMap(params) }

    override fun bindFragmentForTab(tab: TabLayout.Tab, params: HashMap<String, ParameterField>): Fragment {
        // The tab tag must be a TabViewController or this cast throws; if the controller has no
        // category field, nothing is set and a fragment is still returned.
        paramFieldsController.category?.setValue((tab.tag as TabViewController).category)
        return createFragment(params)
    }
}
