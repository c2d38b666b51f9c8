/*
 * Identifies a picked location for the next level; detail defaults to empty.
 */
package com.dalvivia.ui.fragment

import com.dalvivia.navigation.LocationPickerType

data class OpenNextLevelData(val id: String, val name: String, val detail: String = "", val type: LocationPickerType)
