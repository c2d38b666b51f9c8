/*
 * Pairs a filter's view with its string id; as a data class, equality compares both.
 */
package ui.homepage

import android.view.View

data class FilterView(val view: View, val id: String)
