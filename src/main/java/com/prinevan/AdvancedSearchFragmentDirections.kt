/*
 * Builds the navigation directions used to leave the advanced search screen.
 */
package com.prinevan

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import pl.otomoto.R

class AdvancedSearchFragmentDirections private constructor() {
    companion object {
        /**
         * The action carries no arguments, so only its action id is passed.
         */
        fun actionAdvancedSearchToGroupedFiltersFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_advancedSearch_to_groupedFiltersFragment)
    }
}
