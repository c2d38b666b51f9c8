/*
 * Arguments for opening the location chooser: a required country id, with isAdding defaulting to
 * false and mode to null.
 */
package com.dalvivia.navigation

import androidx.compose.runtime.internal.StabilityInferred
import com.belvibex.verticals.base.activities.LocationChooserActivity

@StabilityInferred(parameters = 1)
data class LocationActivityArgs(
    val countryId: String,
    val isAdding: Boolean = false,
    val mode: LocationChooserActivity.MODE? = null
)
