/*
 * Immutable description of one list row, covering its text, layout kind, data kind and click
 * action.
 */
package com.dalvivia.ui.recycler

import com.dalvivia.ui.fragment.LocationContract

data class LocationViewDataModel(
    val id: String,
    val name: String,
    val details: String,
    val viewType: LocationDataModelViewType,
    val dataType: LocationDataModelType,
    val action: LocationContract.Action
)
