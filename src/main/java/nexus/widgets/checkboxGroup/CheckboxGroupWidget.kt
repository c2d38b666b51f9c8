/*
 * A checkbox-list form widget that shows a title and a RecyclerView of ListItem rows, collapsed to
 * at most four rows until a toggle label expands it. Assigning items rebuilds the selection from
 * each item's isSelected flag and reloads the adapter with the current expanded state. Each row
 * click updates that selection and passes it to onMultiSelectItemClicked. The adapter is created
 * in init, so it exists before any items are assigned, which matters because loadItems casts and
 * calls it.
 */
package nexus.widgets.checkboxGroup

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

class CheckboxGroupWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Widget {

    private var title: String = ""
    var items: List<ListItem> = ArrayList()
        set(value) {
            // Earlier clicks are dropped here, because the selection is rebuilt only from the new
            // list's isSelected flags.
            field = value
            with(selectedItems) {
                clear()
                addAll(value.filter { it.isSelected })
            }
            // Assigning items keeps the current expanded or collapsed state.
            loadItems(items = value, isExpandedManually = isListExpanded)
        }
    /**
     * Starts false, so the first load shows at most MINIMUM_SIZE rows.
     */
    private var isListExpanded = false
    private val selectedItems = mutableListOf<ListItem>()
    var onMultiSelectItemClicked: ((List<ListItem>) -> Unit)? = null
    override var id = ""
    var onClearListener: ((Widget) -> Unit)? = null
    var onShowMoreClicked: ((Widget, Boolean) -> Unit)? = null

    init {
        inflate(context, R.layout.widget_checkbox_group, this)
        findViewById<RecyclerView>(R.id.checkbox_group).apply {
            this.layoutManager = LinearLayoutManager(context)
            // The adapter starts with the empty initial list, and loadItems later refills it
            // through updateItems.
            this.adapter = CheckboxGroupListAdapter(
                items = items,
                onItemClicked = onListItemClicked()
            )
        }
        buildShowMoreLabel()
    }

    private fun buildShowMoreLabel() {
        changeShowMoreText()
        findViewById<TextView>(R.id.checkbox_show_more).setOnClickListener {
            // The reload is passed the negated flag before the field flips, so the rows, the label
            // text and the callback all reflect the new state.
            loadItems(items = items, isExpandedManually = !isListExpanded)
            isListExpanded = !isListExpanded
            changeShowMoreText()
            onShowMoreClicked?.invoke(this, isListExpanded)
        }
    }

    private fun changeShowMoreText() {
        val spanText = if (isListExpanded)
            context.getString(R.string.ds_components_show_less).underline()
        else
            context.getString(R.string.ds_components_show_more).underline()
        findViewById<TextView>(R.id.checkbox_show_more).text = spanText
    }

    private fun loadItems(items: List<ListItem>, isExpandedManually: Boolean) {
        // An empty list returns here, so the label visibility and the adapter rows from the
        // previous load stay as they were.
        if (items.isEmpty()) return
        // With exactly four items the label is hidden, because the collapsed view already shows
        // all four.
        val isShowMoreLabelVisible = items.size > MINIMUM_SIZE
        findViewById<TextView>(R.id.checkbox_show_more).visibility = if (isShowMoreLabelVisible)
            VISIBLE
        else
            GONE
        // When collapsed, 6 items show the first 4 through subList(0, 4), and 3 items show all 3.
        if (isExpandedManually)
            (findViewById<RecyclerView>(R.id.checkbox_group).adapter as CheckboxGroupListAdapter)
                .updateItems(items)
        else
            (findViewById<RecyclerView>(R.id.checkbox_group).adapter as CheckboxGroupListAdapter)
                .updateItems(
                    items = items.subList(
                        0,
                        if (items.size >= MINIMUM_SIZE) MINIMUM_SIZE else items.size
                    )
                )
    }

    private fun onListItemClicked(): (item: ListItem) -> Unit {
        return { item: ListItem ->
            if (item.isSelected)
                selectedItems.add(item)
            else
                selectedItems.indexOf(item).let {
                    if (it != -1) selectedItems.removeAt(it)
                }
            // The callback gets the widget's own mutable selection list, not a copy.
            onMultiSelectItemClicked?.invoke(selectedItems)
        }
    }

    private fun setTitle(value: String) {
        title = value
        findViewById<TextView>(R.id.checkbox_group_title).text = value
    }

    override val view: View get() = this
    /**
     * Reports the whole item list, not the selection.
     */
    override val value get() = items.toString()

    override fun clear() {
        ((findViewById<View>(R.id.checkbox_group) as RecyclerView).adapter as CheckboxGroupListAdapter)
            .clearItems()
        // The items field and isListExpanded keep their values, so a later toggle reloads the rows
        // from items.
        selectedItems.clear()
        onClearListener?.invoke(this)
    }

    override fun showError(errorMessage: String) {
        // No-op
    }

    object Builder {
        fun build(
            context: Context,
            id: String,
            title: String = "",
            items: List<ListItem> = emptyList(),
            onMultiSelectItemClicked: ((List<ListItem>) -> Unit)? = null,
            onClearListener: ((Widget) -> Unit)? = null,
            onShowMoreClicked: ((Widget, Boolean) -> Unit)? = null
        ) = CheckboxGroupWidget(context).apply {
            this.id = id
            setTitle(title)
            // Runs the items setter, which seeds the selection and loads the collapsed rows.
            this.items = items.toMutableList()
            this.onMultiSelectItemClicked = onMultiSelectItemClicked
            this.onClearListener = onClearListener
            this.onShowMoreClicked = onShowMoreClicked
        }
    }

    companion object {
        /**
         * Serves both as the collapsed row count and as the threshold above which the toggle label
         * appears.
         */
        private const val MINIMUM_SIZE = 4
    }
}
