/*
 * RecyclerView adapter that keeps its own copy of the ListItem list and binds each row to a
 * CheckBox inflated from item_checkbox_ds. The ListItem objects themselves are shared with the
 * caller, so ticking a box changes the caller's item too. updateItems swaps the list and
 * clearItems unticks every item; both rebind every row.
 */
package nexus.widgets.checkboxGroup

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.norravia.cars.ds.R
import nexus.widgets.ListItem

/**
 * Rows of checkboxes; a tap flips the item's isSelected and hands the item to [onItemClicked].
 */
class CheckboxGroupListAdapter(
    items: List<ListItem>,
    private val onItemClicked: (ListItem) -> Unit
) : RecyclerView.Adapter<CheckboxGroupListAdapter.ViewHolder>() {

    private val items = items.toMutableList()

    class ViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_checkbox_ds, parent, false) as CheckBox
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // A recycled row still holds the listener of the item it showed before. Without clearing
        // it, setting isChecked below would flip that old item and call onItemClicked for it.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = item.text
        holder.checkBox.isChecked = item.isSelected
        // Fires on every change of the box after the row is bound, whether from a tap or from
        // code.
        holder.checkBox.setOnCheckedChangeListener { _, checked ->
            item.isSelected = checked
            onItemClicked(item)
        }
    }

    override fun getItemCount() = items.size

    fun updateItems(items: List<ListItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /** Unticks every item. */
    fun clearItems() {
        items.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }
}
