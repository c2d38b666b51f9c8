/*
 * Pairs an Android view with an id and section type, ADVANCED by default.
 */
package com.prinevan

import android.view.View

data class FilterView(
    val view: View,
    val id: String,
    val filterSectionType: FilterSectionType = FilterSectionType.ADVANCED
)
