/*
 * Wraps the inflated home filters card and keeps its filter widgets in step with the container's
 * children. The widgets list and the container hold the same widgets in the same order, so an
 * index in one is the same view in the other. Widgets are found by filter id, and replace, update
 * and remove change both at one index. The show methods switch between the loading, message and
 * content parts, and the button text shows the formatted total.
 */
package com.daltatix.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.belvibex.domain.model.search.Filter
import pl.otomoto.R

/**
 * The home filters card: the filter widgets of the selected category, the search button showing
 * the number of matching ads, and the link to the advanced search.
 */
class SearchView private constructor(val rawView: View) {

    val applySearch: Button = rawView.findViewById(R.id.home_filters_apply_search)

    val openAdvancedSearch: View = rawView.findViewById(R.id.home_filters_open_advanced_search)

    private val loading: View = rawView.findViewById(R.id.home_filters_loading)

    private val message: TextView = rawView.findViewById(R.id.home_filters_message)

    private val container: LinearLayout = rawView.findViewById(R.id.home_filters_container)

    /**
     * Mirrors the container's children, one entry per added view; every method that changes one
     * changes the other at the same index.
     */
    private val widgets = mutableListOf<FilterView>()

    fun showLoading() {
        loading.visibility = View.VISIBLE
        message.visibility = View.GONE
        container.visibility = View.GONE
    }

    fun showContent() {
        loading.visibility = View.GONE
        message.visibility = View.GONE
        container.visibility = View.VISIBLE
    }

    fun showError() {
        loading.visibility = View.GONE
        container.visibility = View.GONE
        showMessage(R.string.home_filters_error)
    }

    /**
     * Unlike showError, this only shows the message and leaves the loading and content parts as
     * they are.
     */
    fun showWarning() = showMessage(R.string.home_filters_warning)

    fun showTotalAds(total: String) {
        applySearch.text = rawView.context.getString(R.string.home_filters_show_results, total)
    }

    fun clearWidgets() {
        widgets.clear()
        container.removeAllViews()
    }

    fun addFilter(widget: FilterView) {
        widgets += widget
        container.addView(widget.view)
    }

    fun replaceWidget(old: FilterView, new: FilterView) {
        val index = widgets.indexOfFirst { it.id == old.id }
        // When no widget has the old id, the new one is appended at the end.
        if (index < 0) {
            addFilter(new)
        } else {
            put(index, new)
        }
    }

    /**
     * Puts the widget of a filter that depends on [parent]: in place of its current widget, or
     * right after the parent's widget when it has none yet.
     */
    fun updateFilter(parent: Filter, widget: FilterView) {
        val index = widgets.indexOfFirst { it.id == widget.id }
        if (index >= 0) {
            put(index, widget)
        } else {
            // indexOfFirst gives -1 when the parent has no widget, so the new widget goes first at
            // index 0. With the parent at index 2, it goes in at 3.
            val at = widgets.indexOfFirst { it.id == parent.id } + 1
            widgets.add(at, widget)
            container.addView(widget.view, at)
        }
    }

    fun removeFilter(id: String) {
        val index = widgets.indexOfFirst { it.id == id }
        if (index >= 0) {
            widgets.removeAt(index)
            container.removeViewAt(index)
        }
    }

    private fun put(index: Int, widget: FilterView) {
        widgets[index] = widget
        container.removeViewAt(index)
        container.addView(widget.view, index)
    }

    private fun showMessage(text: Int) {
        message.setText(text)
        message.visibility = View.VISIBLE
    }

    companion object {
        fun create(inflater: LayoutInflater, container: ViewGroup): SearchView =
            SearchView(inflater.inflate(R.layout.home_legacy_filters_card, container, false))
    }
}
