/*
 * Shows a titled list of selectable items in a RecyclerView, loading at most MINIMUM_SIZE of them
 * until a show-more label is tapped. The Builder sets the id, title and options, and setOptions
 * stores the list and pushes either the whole list or its first MINIMUM_SIZE entries into the
 * RadioButtonListAdapter. Tapping the label reloads the adapter for the opposite state, flips
 * isListExpanded, swaps the label text and reports the new state. Item clicks go straight through
 * to onItemClicked.
 */
package nexus.widgets.radioButton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norravia.cars.ds.R
import nexus.Widget
import nexus.widgets.ListItem
import utils.underline

class RadioButtonsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Widget {

    var onItemClicked: ((item: ListItem) -> Unit)? = null
    var onClearListener: ((Widget) -> Unit)? = null
    private var options: MutableList<ListItem> = mutableListOf()
    private var title: String = ""
    private var widgetId: String = ""
    private var selectedItems = mutableListOf<ListItem>()
    private var isListExpanded = false
    var onShowMoreClicked: ((Widget, isListExpanded: Boolean) -> Unit)? = null


    init {
        inflate(context, R.layout.widget_radio_buttons, this)

        findViewById<RecyclerView>(R.id.radio_buttons).apply {
            layoutManager = LinearLayoutManager(context)
            // The lambda from onListItemClicked reads onItemClicked only when an item is clicked,
            // so a callback assigned after construction, as the Builder does, still takes effect.
            adapter = RadioButtonListAdapter(options, onListItemClicked())
        }
        buildShowMoreLabel()
    }

    private fun buildShowMoreLabel() {
        changeShowMoreText()
        findViewById<TextView>(R.id.radio_show_more).apply {
            this.setOnClickListener {
                // The negated flag is passed before isListExpanded flips, so the adapter gets the
                // list for the new state, and the label text and the callback then read the
                // updated flag.
                loadItems(options, !isListExpanded)
                isListExpanded = !isListExpanded
                changeShowMoreText()
                onShowMoreClicked?.invoke(this@RadioButtonsWidget, isListExpanded)
            }
        }
    }

    private fun changeShowMoreText() {
        findViewById<TextView>(R.id.radio_show_more).apply {
            text = if (isListExpanded) context.getString(R.string.ds_components_show_less).underline()
                    else context.getString(R.string.ds_components_show_more).underline()
        }
    }

    private fun loadItems(items: MutableList<ListItem>, showAllItems: Boolean) {
        // An empty list leaves both the adapter and the label as they were.
        if (items.isNotEmpty()) {

            // The label appears only when there are more than MINIMUM_SIZE items, so a list of
            // exactly 4 hides it.
            findViewById<TextView>(R.id.radio_show_more).visibility =
                if (items.size > MINIMUM_SIZE) View.VISIBLE else View.GONE

            if (showAllItems) {
                (findViewById<RecyclerView>(R.id.radio_buttons).adapter as RadioButtonListAdapter)
                    .updateItems(items)
            } else {
                // For 7 collapsed items this loads subList(0, 4), and for 2 items it loads both.
                val loadedItemListSize = if(items.size < MINIMUM_SIZE) items.size else MINIMUM_SIZE
                (findViewById<RecyclerView>(R.id.radio_buttons).adapter as RadioButtonListAdapter)
                    .updateItems(items.subList(0, loadedItemListSize))
            }
        }
    }

    private fun onListItemClicked(): (item: ListItem) -> Unit {
        return { item ->
            onItemClicked?.invoke(item)
        }
    }

    private fun setTitle(value: String) {
        title = value
        findViewById<TextView>(R.id.radio_button_title).text = value
    }

    override fun clear() {
        (findViewById<RecyclerView>(R.id.radio_buttons).adapter as RadioButtonListAdapter)
            .clearItems()
        // Only the adapter's rows are cleared, and options and selectedItems keep their contents.
        onClearListener?.invoke(this)
    }

    override fun showError(errorMessage: String) {
    }

    /**
     * This reports the whole options list as text, not only the selected items.
     */
    override val value: String get() {
        return options.toString()
    }

    override val id: String get() {
        return widgetId
    }

    override val view: View get() {
        return this
    }

    object Builder {
        fun build(
            context: Context,
            id: String,
            title: String = "",
            options: List<ListItem> = listOf(),
            onItemClicked: ((item: ListItem) -> Unit)? = null,
            onClearListener: ((Widget) -> Unit)? = null
        ): RadioButtonsWidget {
            return RadioButtonsWidget(context).apply {
                this.setId(id)
                this.setTitle(title)
                // The caller's list is copied, so the widget keeps its own mutable list.
                this.setOptions(options.toMutableList())
                this@apply.onItemClicked = onItemClicked
                this.onClearListener = onClearListener
            }
        }
    }

    fun getOptions(): MutableList<ListItem> {
        return options
    }

    fun setOptions(value: MutableList<ListItem>) {
        options = value
        // selectedItems is not cleared here, so each call appends the newly selected items to
        // those already held.
        selectedItems.addAll(value.filter { it.isSelected })
        // The current expanded state is kept when new options arrive.
        loadItems(items = value, showAllItems = isListExpanded)
    }

    fun setId(value: String) {
        widgetId = value
    }

    companion object {
        /**
         * This is both the number of rows shown while collapsed and the size above which the
         * show-more label appears.
         */
        private const val MINIMUM_SIZE = 4
    }
}
