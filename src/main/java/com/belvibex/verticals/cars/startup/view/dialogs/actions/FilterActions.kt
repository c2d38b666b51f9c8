package com.belvibex.verticals.cars.startup.view.dialogs.actions

import android.app.Activity

/**
 * Filters the rows of a multi-choice parameter list by the typed text (case-insensitive, anywhere
 * in the label) and keeps the rows chosen so far checked.
 */
class FilterActions(private val parameterListViewAction: ParameterListViewAction) {

    fun filterValues(activity: Activity, text: String) {
        val query = text.trim()
        val labels = parameterListViewAction.parameterFieldKeys
            .mapNotNull { parameterListViewAction.parameterFieldValues[it] }
            .filter { query.isEmpty() || it.contains(query, ignoreCase = true) }
        parameterListViewAction.setAdapter(activity, labels)
        parameterListViewAction.selectedItemsKeys
            .mapNotNull { parameterListViewAction.parameterFieldValues[it] }
            .map { parameterListViewAction.getItemPosition(it) }
            .filter { it >= 0 }
            .forEach { parameterListViewAction.setItemChecked(it) }
    }
}
