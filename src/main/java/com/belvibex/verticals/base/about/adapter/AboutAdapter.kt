/*
 * Adapter for a list of mixed items. Each item reports its own view type, builds holders for that
 * type and binds itself to a holder along with the click listener.
 */
package com.belvibex.verticals.base.about.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.base.about.adapter.items.Item

class AboutAdapter<T : Item> constructor(
    private val items: List<T>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].itemViewType
    }

    /**
     * Scans the items for the first one whose view type matches and which returns a non-null
     * holder. A second call on that item creates the holder that is returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        for (item in items) {
            if (item.itemViewType == viewType && item.onCreateViewHolder(
                    parent,
                    viewType
                ) != null
            ) {
                return item.onCreateViewHolder(parent, viewType)!!
            }
        }
        // If no item matched, no holder can be built for this view type.
        throw IllegalStateException("No item builds a holder for view type $viewType")
    }

    /**
     * Binding is delegated to the item at this position, which receives the shared listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].onBindViewHolder(holder, listener)
    }

    interface OnItemClickListener {
        fun itemClicked(view: View, item: Item)
    }
}
