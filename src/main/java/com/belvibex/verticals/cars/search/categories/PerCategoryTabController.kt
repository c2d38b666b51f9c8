/*
 * Keeps the fragment in the search screen's container in step with the selected category tab. Each
 * category id maps to a strategy: three ids go to the car parts strategy and all others to the
 * default one. On first creation a fragment is added for the category in the current parameters;
 * on restore the existing one is looked up in the container instead. Selecting a tab swaps in a
 * fragment built by that tab's strategy, and the stored fragment receives the parameter error and
 * ready signals.
 */
package com.belvibex.verticals.cars.search.categories

import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.category.Category
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.fragments.BaseSearchAdsFragment
import com.belvibex.verticals.cars.R
import com.daltatix.categories.TabViewController
import com.google.android.material.tabs.TabLayout

class PerCategoryTabController(
    paramFieldsController: ParamFieldsController,
    private val paramsProvider: () -> HashMap<String, ParameterField>,
    private val fragmentManager: FragmentManager,
    private val colorUnselected: Int,
    private val colorSelected: Int
) : FilterTabController {

    /**
     * Fragment now in R.id.container; null until createOrRestoreCurrentTab or a tab selection sets
     * it, and still null after a restore that finds an empty container.
     */
    private var fragment: Fragment? = null

    private val carPartsStrategy: CarPartsStrategy =
            CarPartsStrategy(paramFieldsController, fragmentManager)

    private val defaultStrategy: DefaultStrategy =
            DefaultStrategy(fragmentManager)

    // Categories handled by the car parts strategy; all others use the default one
    private val carPartsStrategies: Map<String, CarPartsStrategy> = mapOf(
            "161" to carPartsStrategy,
            "661" to carPartsStrategy,
            "67" to carPartsStrategy
    )

    override fun bindTabLayout(tabLayout: TabLayout) {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Every tab's tag must be a TabViewController (set by TabLayoutController), or this cast throws.
                val strategy = findStrategy((tab.tag as TabViewController).category)
                // paramsProvider is read on every selection, so the new fragment gets the
                // parameters as they stand at that moment.
                fragment = strategy.bindFragmentForTab(tab, paramsProvider())
                // Uses replace rather than add so the previous category's fragment leaves the
                // container.
                fragment!!.replace(fragmentManager)
                tab.setSelectedColor(colorSelected)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setSelectedColor(colorUnselected)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * With no saved state the container starts empty, so a fragment is added; on restore the
     * fragment already in the container is reused rather than creating a second one.
     */
    override fun createOrRestoreCurrentTab(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val theFragment = createFragment(paramsProvider())
            fragment = theFragment
            theFragment.add(fragmentManager)
        } else {
            fragment = fragmentManager.findFragmentById(R.id.container)
        }
    }

    override fun saveState(outState: Bundle) {
        fragment?.let {
            fragmentManager.saveFragmentInstanceState(it)
        }
    }

    /**
     * Only a BaseSearchAdsFragment receives the error; any other fragment type, or a null
     * fragment, ignores it.
     */
    override fun showError(error: String) {
        fragment?.apply {
            if (this is BaseSearchAdsFragment) {
                onParametersError(error)
            }
        }
    }

    override fun showOk() {
        fragment?.apply {
            if (this is BaseSearchAdsFragment) {
                onParametersReady()
            }
        }
    }

    private fun createFragment(params: HashMap<String, ParameterField>): Fragment =
            findStrategy(findCategoryId(params)).createFragment(params)

    private fun findStrategy(forCategory: Category): CategoryStrategy =
            findStrategy(forCategory.id)

    /**
     * For example, "161" gives carPartsStrategy and "5" gives defaultStrategy.
     */
    private fun findStrategy(forCategoryId: String): CategoryStrategy =
            carPartsStrategies.getOrDefault(forCategoryId, defaultStrategy)

    /**
     * A missing category_id entry or a null value yields an empty id, which matches no car parts
     * entry and so falls to defaultStrategy.
     */
    private fun findCategoryId(inParams: HashMap<String, ParameterField>) =
            inParams["category_id"]?.value ?: ""

    private fun Fragment.replace(into: FragmentManager) {
        into.beginTransaction()
                .replace(R.id.container, this)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit()
    }

    private fun Fragment.add(into: FragmentManager) {
        into.beginTransaction()
                .add(R.id.container, this)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit()
    }

    /**
     * Neither view is null-checked, so any custom view must contain both tab_category_icon and
     * tab_category_text_view; a tab with no custom view is left unchanged.
     */
    private fun TabLayout.Tab.setSelectedColor(tabColor: Int) {
        customView?.apply {
            findViewById<ImageView>(R.id.tab_category_icon)
                    .setColorFilter(tabColor, PorterDuff.Mode.SRC_IN)

            findViewById<TextView>(R.id.tab_category_text_view)
                    .setTextColor(tabColor)
        }
    }
}
