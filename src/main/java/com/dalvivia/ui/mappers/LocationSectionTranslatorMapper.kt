/*
 * Builds the non-clickable header rows for the location list, pulling their labels from string
 * resources through the injected translator. The header row for the "last used" section is built
 * once and reused, while the header for each location type is built fresh on every call.
 */
package com.dalvivia.ui.mappers

import androidx.annotation.StringRes
import com.Translator
import com.dalvivia.navigation.LocationPickerType
import com.dalvivia.ui.fragment.LocationContract
import com.dalvivia.ui.recycler.LocationDataModelType
import com.dalvivia.ui.recycler.LocationDataModelViewType
import com.dalvivia.ui.recycler.LocationViewDataModel
import javax.inject.Inject

class LocationSectionTranslatorMapper @Inject constructor(private val translator: Translator) {

    /**
     * Lazy, so the translator is first queried when the label is first read, and every later read
     * on this mapper instance returns the same object.
     */
    val lastUsedLabel: LocationViewDataModel by lazy {
        LocationViewDataModel(
            id = "",
            name = getString(pl.otomoto.R.string.section_header_last_used),
            details = "",
            viewType = LocationDataModelViewType.HEADER,
            dataType = LocationDataModelType.AUTOSUGGESTION,
            action = LocationContract.Action.None
        )
    }

    private fun getString(@StringRes id: Int): String {
        return translator.getString(id)
    }

    /**
     * The when is exhaustive over the picker types, so adding a type will not compile until it
     * gets a label here.
     */
    fun manageLocationTypeSection(type: LocationPickerType): LocationViewDataModel {
        val label = when (type) {
            LocationPickerType.REGION ->
                getString(pl.otomoto.R.string.section_header_region)
            LocationPickerType.CITY ->
                getString(pl.otomoto.R.string.section_header_city)
            LocationPickerType.DISTRICT ->
                getString(pl.otomoto.R.string.section_header_district)
        }
        // Headers carry an empty id and details and Action.None, so clicking one produces no real
        // action.
        return LocationViewDataModel(
            id = "",
            name = label,
            details = "",
            viewType = LocationDataModelViewType.HEADER,
            dataType = LocationDataModelType.AUTOSUGGESTION,
            action = LocationContract.Action.None
        )
    }
}
