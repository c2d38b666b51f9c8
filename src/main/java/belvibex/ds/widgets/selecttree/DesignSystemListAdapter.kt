/*
 * Shows one tree level's nodes as single-line text rows that its fragment pages in. Taps and
 * search results go back to the fragment: a tap runs onItemClick in the fragment's lifecycle
 * scope, and a filter result makes the fragment either reload its pages or show a fixed list.
 */
package belvibex.ds.widgets.selecttree

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import belvibex.ds.widgets.selecttree.model.WidgetEntryNode
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The rows of one tree level; a tap opens the node's children or picks a leaf. Its [getFilter]
 * narrows the rows to the search items whose label holds the query, and a blank query brings the
 * level back.
 */
internal class DesignSystemListAdapter(private val fragment: SelectNavigationFragment) :
    PagingDataAdapter<WidgetEntryNode, DesignSystemListAdapter.ViewHolder>(NodeDiff), Filterable {

    class ViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * getItem is null for a placeholder row. Binding then stops, and the row keeps whatever
         * its holder last showed.
         */
        val item = getItem(position) ?: return
        holder.label.text = item.label
        holder.label.setOnClickListener {
            // The listener is set again on each bind, so a recycled row acts on the item it now
            // shows.
            fragment.lifecycleScope.launch { fragment.onItemClick(item) }
        }
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // For example, "  Audi " becomes "audi". Locale.ROOT makes the lowercasing the same
            // whatever the device locale is.
            val query = constraint?.toString().orEmpty().trim().lowercase(Locale.ROOT)
            // A blank query gives null rather than an empty list, so publishResults can tell "show
            // the level again" apart from "no match".
            val found = if (query.isEmpty()) null
            else fragment.searchItems.filter { it.label.lowercase(Locale.ROOT).contains(query) }
            return FilterResults().apply { values = found; count = found?.size ?: 0 }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            val found = results.values as List<WidgetEntryNode>?
            if (found == null) fragment.loadPages()
            else fragment.showItems(found)
        }
    }

    private object NodeDiff : DiffUtil.ItemCallback<WidgetEntryNode>() {
        override fun areItemsTheSame(oldItem: WidgetEntryNode, newItem: WidgetEntryNode) = oldItem.key == newItem.key
        override fun areContentsTheSame(oldItem: WidgetEntryNode, newItem: WidgetEntryNode) = oldItem == newItem
    }
}
