package com.daltatix.legacy

import com.belvibex.verticals.base.data.ParamFieldsController

/**
 * What the home page cards ask their screen to do.
 */
interface HomePageNavigationEvents {
    fun showDefaultErrorMessage()

    fun navigateToSearchResults()

    fun navigateToAdvancedSearch(paramFieldsController: ParamFieldsController)
}
