/*
 * A vertical list of tappable rows, one inflated per Item, whose selection is shown by each row's
 * isSelected flag and a tick scaled in or out. Assigning items rebuilds every row, and assigning
 * selectedItems marks rows by their position in items. Taps first update selection through
 * internalOnItemSelected, then report the Item to the listener. The toggle flag chooses between
 * flipping single rows for multi selection and single selection.
 */
package nexus

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.children
import com.norravia.cars.ds.R
import com.miratra.anim
import utils.extensions.pulse
import utils.extensions.readAttrs

/**
 * A view that renders a list of selectable items.
 * Supports single and multi selection
 *
 * ## Attributes
 *
 * | Name                          | Type        | Required                                     | Default Value |                                 |
 * |-------------------------------|-------------|----------------------------------------------|---------------|---------------------------------|
 * | dsListItem_toggle             | boolean     |                                              | false         | Toggle item selection on tap    |
 * | dsListItem_animate            | boolean     |                                              | false         | Animate items when rendered     |
 *
 * ## Methods
 *
 * | Name                          | Body        | Return Type                                   |              |         |
 * |-------------------------------|-------------|-----------------------------------------------|--------------|---------|
 * | items                         |             | List<Item>                                    |              |         |
 * | selectedItems                 |             | List<Item>                                    |              |         |
 * | onItemSelectedListener        |             | (Item) -> Unit                                |              |         |
 *
 * @property items The list of items to display
 * @property selectedItems The list of selected items
 * @property toggle Toggle item selection on tap
 * @property animate Animate items when rendered
 * @property onItemSelectedListener Callback when an item is tapped
 */
class DSListItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs,
    defStyleAttr
) {
    /**
     * Rebuilding drops every row's selected state, but the selectedItems field keeps its old
     * value.
     */
    var items: List<Item> = listOf()
        set(value) {
            field = value
            renderItems(value)
        }

    /**
     * An empty list deselects every row. Otherwise only the listed items are marked, and rows
     * already selected stay selected. Each item is found in items by data-class equality, meaning
     * the same id and label.
     */
    var selectedItems: List<Item> = listOf()
        set(value) {
            field = value
            renderSelectedItems(value)
        }

    /**
     * When true, a tap flips its row, so many rows can be selected. When false, a tap selects its
     * row and deselects all others, so tapping a selected row keeps it selected.
     */
    var toggle: Boolean = false
    /**
     * Read only while rows are built, so changing it later affects only the next assignment of
     * items.
     */
    var animate: Boolean = false

    /**
     * Gets the tapped row's Item after its selection change has been applied.
     */
    var onItemSelectedListener: (Item) -> Unit = { }

    init {
        orientation = VERTICAL

        readAttrs(R.styleable.DSListItem, attrs) {
            toggle = getBoolean(R.styleable.DSListItem_dsListItem_toggle, false)
            animate = getBoolean(R.styleable.DSListItem_dsListItem_animate, false)
        }
    }

    private fun internalOnItemSelected(view: View) {
        if (toggle) {
            if (view.isSelected)
                unSelectItem(view)
            else
                selectItem(view)
        } else {
            // Selecting first and then resetting every other row keeps the tapped row's tick from
            // being scaled out.
            selectItem(view)
            reset(view)
        }
    }

    private fun renderItems(newItems: List<Item>) {
        removeAllViews()
        newItems.forEachIndexed { index, item ->
            val view = View.inflate(context, R.layout.ds_list_item, null)
            view.findViewById<TextView>(R.id.label).text = item.label
            view.setOnClickListener {
                internalOnItemSelected(it)
                // The index is taken from the row's child position at tap time, which matches
                // newItems because rows are added in list order.
                onItemSelectedListener(newItems[indexOfChild(it)])
            }
            if (animate) {
                view.alpha = 0f
                // The fade starts just before the row is first drawn and is staggered by index.
                // For example, row 3 starts after 3*40+100 = 220 ms and lasts 230 ms.
                OneShotPreDrawListener.add(view) {
                    view.anim {
                        alpha(1f)
                        startDelay = index * 40L + 100L
                        duration = 230L
                    }
                }
            }
            addView(view)
        }
    }

    private fun renderSelectedItems(selectedItems: List<Item>) {
        if (selectedItems.isEmpty()) {
            reset()
            return
        }

        selectedItems.forEach { item ->
            val itemView: View = getChildAt(items.indexOf(item))
            // Passing false skips the label pulse, but the tick still scales in.
            selectItem(itemView, false)
        }
    }

    /**
     * With no view given, no row is excluded, and every row is deselected.
     */
    private fun reset(view: View? = null) {
        children.forEach {
            if (it != view) {
                unSelectItem(it)
            }
        }
    }

    private fun scaleIn(view: View) {
        view.anim {
            scaleX(1f)
            scaleY(1f)
            duration = 150L
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /**
     * Scaling to zero hides the tick without freeing its layout space, so rows keep their size.
     */
    private fun scaleOut(view: View) {
        view.anim {
            scaleX(0f)
            scaleY(0f)
            duration = 150L
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /**
     * This parameter shadows the animate property and controls only the label pulse.
     */
    private fun selectItem(v: View, animate: Boolean = true) {
        v.isSelected = true
        val label = v.findViewById<TextView>(R.id.label)
        if (animate) label.pulse()
        val tick = v.findViewById<View>(R.id.tick)
        scaleIn(tick)
    }

    private fun unSelectItem(view: View) {
        view.isSelected = false
        val tick = view.findViewById<View>(R.id.tick)
        scaleOut(tick)
    }

    /**
     * Class representing a single selectable item
     *
     * @param id Item id
     * @param label Item text
     */
    data class Item(val id: String, val label: String)
}
