package com.daltatix.filters

import android.view.View

/**
 * A filter widget of the home filters card and the id of the filter it edits.
 */
data class FilterView(
    val view: View,
    val id: String
)
