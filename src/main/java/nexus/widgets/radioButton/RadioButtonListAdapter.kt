/*
 * RecyclerView adapter that keeps its own copy of the ListItem list and binds each row to a
 * RadioButton inflated from item_radio_ds. The selection lives in the items' isSelected flags, not
 * in the buttons. A click rewrites the flags of every item and rebinds all rows, so only the
 * clicked row shows checked.
 */
package nexus.widgets.radioButton

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.norravia.cars.ds.R
import nexus.widgets.ListItem

/**
 * Rows of radio buttons with one choice: a tap selects that item, unselects the others and hands
 * the item to [onItemClicked].
 */
class RadioButtonListAdapter(
    items: List<ListItem>,
    private val onItemClicked: (ListItem) -> Unit
) : RecyclerView.Adapter<RadioButtonListAdapter.ViewHolder>() {

    private val items = items.toMutableList()

    class ViewHolder(val radioButton: RadioButton) : RecyclerView.ViewHolder(radioButton)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_radio_ds, parent, false) as RadioButton
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.radioButton.text = item.text
        holder.radioButton.isChecked = item.isSelected
        holder.radioButton.setOnClickListener {
            // Compares with equals, so every item equal to the clicked one is selected; the next
            // line marks the clicked item in any case.
            items.forEach { it.isSelected = it == item }
            item.isSelected = true
            // Rebinding every row is what unchecks the previously checked button. The buttons sit
            // in separate rows, not in one RadioGroup, so nothing else clears them.
            notifyDataSetChanged()
            onItemClicked(item)
        }
    }

    override fun getItemCount() = items.size

    fun updateItems(items: List<ListItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /** Unselects every item. */
    fun clearItems() {
        items.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }
}
