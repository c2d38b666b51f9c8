package com.belvibex.verticals.cars.startup.view.dialogs.actions

import android.app.Activity

/**
 * Filters the rows of a single-choice parameter list by the typed text (case-insensitive, anywhere
 * in the label) and keeps the chosen row checked.
 */
class FilterSingleActions(private val parameterListViewSingleAction: ParameterListViewSingleAction) {

    fun filterValues(activity: Activity, text: String) {
        val query = text.trim()
        val labels = parameterListViewSingleAction.parameterFieldKeys
            .mapNotNull { parameterListViewSingleAction.parameterFieldValues[it] }
            .filter { query.isEmpty() || it.contains(query, ignoreCase = true) }
        parameterListViewSingleAction.setAdapter(activity, labels)
        parameterListViewSingleAction.selectedItemsKeys
            .mapNotNull { parameterListViewSingleAction.parameterFieldValues[it] }
            .map { parameterListViewSingleAction.getItemPosition(it) }
            .filter { it >= 0 }
            .forEach { parameterListViewSingleAction.setItemChecked(it) }
    }
}
