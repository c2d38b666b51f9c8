package com.belvibex.verticals.cars.search.categories

import android.os.Bundle
import com.google.android.material.tabs.TabLayout

/**
 * Keeps the search fragment of the selected category tab and tells it how the parameters load.
 */
interface FilterTabController {

    fun bindTabLayout(tabLayout: TabLayout)

    fun createOrRestoreCurrentTab(savedInstanceState: Bundle?)

    fun saveState(outState: Bundle)

    fun showError(error: String)

    fun showOk()
}
