/*
 * Rows are filled by the layout helper from items held in one list. updateContent replaces that
 * list without notifying the view; the change appears when the filter runs and its publish step
 * notifies.
 */
package com.belvibex.verticals.base.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import com.belvibex.verticals.base.adapters.suggestions.HandleSuggestionsLayout
import com.belvibex.verticals.base.adapters.suggestions.SuggestionsViewHolder

/**
 * Suggestions for an autocomplete field. The list is given whole by [updateContent] (already
 * matched to the query by its source), so the filter keeps every item.
 */
open class SuggestionsAdapter<T>(
    private val context: Context,
    private val handleSuggestionsLayout: HandleSuggestionsLayout<T>
) : BaseAdapter(), Filterable {

    private val items = ArrayList<T>()

    fun updateContent(list: List<T>) {
        items.clear()
        items.addAll(list)
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T = items[position]

    /**
     * Ids are positions, so an item's id changes when the list is replaced.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the holder kept as a recycled view's tag; any other view, or no view, gets a new
        // holder.
        val holder = convertView?.tag as? SuggestionsViewHolder ?: SuggestionsViewHolder(context, parent)
        handleSuggestionsLayout.handleSuggestView(holder, getItem(position))
        return holder.bind
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults().apply {
                // Returns the held list itself, whatever the constraint.
                values = items
                count = items.size
            }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Notifying is all that is left, as the items are already in place.
            notifyDataSetChanged()
        }
    }
}
