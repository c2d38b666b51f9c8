package com.belvibex.verticals.cars.search.categories

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.cars.R
import com.google.android.material.tabs.TabLayout
import ui.homepage.SearchFragment

/**
 * Every category but the car parts: the home's search card. The one already in R.id.container is
 * kept, so it comes back with its state when a tab of this kind is selected again.
 */
class DefaultStrategy(private val fragmentManager: FragmentManager) : CategoryStrategy {

    private var fragment: Fragment? = null

    override fun createFragment(params: HashMap<String, ParameterField>): Fragment =
        SearchFragment().also { fragment = it }

    override fun bindFragmentForTab(tab: TabLayout.Tab, params: HashMap<String, ParameterField>): Fragment =
        fragment ?: (fragmentManager.findFragmentById(R.id.container) as? SearchFragment)?.also { fragment = it }
            ?: createFragment(params)
}
