/*
 * A vertical, white LinearLayout that inflates a section layout and keeps widgets in an inner
 * container, each widget view followed by a 1dp divider, so widget n sits at child 2n and its
 * divider at 2n+1. A map keyed by widget id mirrors that order and backs lookups, validation and
 * the collapse height. The more button toggles between expand, which lets the container wrap its
 * content, and collapse, which fixes its height to the first collapseIndex widgets plus their
 * dividers. The button and the bottom divider show only while collapseEnable is true.
 */
package belvibex.ds

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.miratra.toPx
import com.miratra.getViews
import com.miratra.inflate
import com.miratra.visible
import com.belvibex.ds.R
import belvibex.ds.widgets.Widget
import belvibex.ds.widgets.view

class CollapsibleSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), Section {

    private val dividerColor: Int

    private val bottomDivider: View by lazy {
        findViewById<View>(R.id.bottomDivider)
    }

    private val moreBtn: TextView by lazy {
        findViewById<TextView>(R.id.moreBtn)
    }

    private val sectionTitle: TextView by lazy {
        findViewById<TextView>(R.id.sectionTitle)
    }

    private val container: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.container)
    }

    /**
     * Insertion-ordered map whose order must match the widgets' even positions in the container;
     * index-based removal and the collapse height both read it by position.
     */
    private val widgets = mutableMapOf<String, Widget>()
    private var mPaint = Paint()
    private var isExpanded: Boolean = false

    /**
     * collapse returns early when this is at least the widget count; otherwise any value below 1
     * collapses the container to zero height.
     */
    var collapseIndex: Int = -1
    var collapseEnable: Boolean = false
        set(value) {
            field = value
            visible(moreBtn, value)
            visible(bottomDivider, value)
        }

    var title: String = ""
        set(value) {
            field = value
            sectionTitle.setText(value)
        }

    init {
        // Inflation must come first: the lazy views are found by id in this inflated hierarchy, so
        // touching them earlier would fail.
        inflate(R.layout.collapsible_section, true)
        setBackgroundColor(Color.WHITE)
        orientation = LinearLayout.VERTICAL

        visible(bottomDivider, false)
        dividerColor = ContextCompat.getColor(context, R.color.section_divider_color)
        mPaint = Paint().apply {
            isAntiAlias = true
            color = dividerColor
        }

        moreBtn.setOnClickListener { onMoreBtnClick(it) }
    }

    private fun onMoreBtnClick(v: View) {
        if(isExpanded)
            collapse()
        else
            expand()

        // The branch above reads the state before the toggle; isExpanded changes only here, so
        // direct calls to expand or collapse leave it as it was, and the listener gets the new
        // state.
        isExpanded = !isExpanded

        onMoreLessClickListener?.invoke(isExpanded)
    }

    private fun addWidgetInternal(widget: Widget, index: Int) {
        // Example: index 4 puts the widget at child 4, its divider at 5, and the widget at map
        // position 2, clamped to the map size.
        container.addView(widget.view, index)
        container.addView(buildDivider(), index + 1)
        // Keep the map in the same order as the container.
        val ordered = widgets.values.toMutableList()
        ordered.add((index / 2).coerceIn(0, ordered.size), widget)
        // A map cannot insert in the middle, so it is cleared and refilled from the ordered list
        // to get the new order.
        widgets.clear()
        ordered.forEach { widgets[it.id] = it }
    }

    private fun buildDivider(): View =
        View(context).also {
            it.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.toPx
            )
            it.setBackgroundColor(dividerColor)
        }

    override fun addWidget(widget: Widget) {
        // Appends after the last child; the map position becomes childCount / 2, which is the map
        // size when every widget has its divider.
        addWidgetInternal(widget, container.childCount)
    }

    override fun clear() {
        // Calls clear on each container child that is itself a Widget; no views or map entries are
        // removed.
        container.getViews()
            .mapNotNull { it as? Widget }
            .map { it.clear() }
    }

    override fun addWidget(widget: Widget, index: Int) {
        // The structure of our widget container is built as follows
        // with an object on even position and a DividerView on the odd.
        // when wee get a index we need to add * by 2.
        val pos = if (index == 0) 0 else index * 2
        addWidgetInternal(widget, pos)
    }

    override fun removeWidget(widget: Widget) {
        removeWidget(widget.id)
    }

    override fun removeWidget(index: Int) {
        // The index is into the map order; an index outside 0 until the widget count throws.
        removeWidget(widgets.values.toList()[index])
    }

    override fun removeWidget(widgetId: String) {
        // For an unknown id indexOf gives -1, so pos is -2 and the block is skipped.
        val pos = indexOf(widgetId) * 2 // don't forget the divider buddy
        if (pos >= 0) {
            widgets.remove(widgetId)
            // Removing at pos twice drops the widget, then the divider that shifted into its
            // place.
            container.removeViewAt(pos)
            container.removeViewAt(pos)
        }
    }

    override fun replaceWidget(widgetId: String, widget: Widget) {
        // Taking the index before removal lets the new widget take the old one's logical position;
        // an unknown id leaves the section untouched.
        val idx = indexOf(widgetId)

        // oh poop - do nothing
        if (idx == -1) return

        // kill the old mS
        removeWidget(widgetId)

        // add the mS to the section
        addWidget(widget, idx)
    }



    // ---------------------------------------------------------------------------------------------
    // COLLAPSABLE SECTION FUNCTIONS
    // ---------------------------------------------------------------------------------------------
    private fun relayout(mHeight: Int) {
        // Sets the container height directly; requestLayout makes the new height take effect.
        container.layoutParams.height = mHeight
        requestLayout()
    }

    fun expand() {
        if (collapseEnable) {
            moreBtn.text = context.getString(R.string.hide)
            visible(moreBtn, true)
        }

        // WRAP_CONTENT lets the container grow to show every widget.
        relayout(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun collapse() {
        // nothing to do here!
        if (collapseIndex >= widgets.size) return

        // convert values to indexable collection
        var collapseToHeight = 0
        val idxWidgets = widgets.values.toList()
        // Example: collapseIndex 2 sums the heights of the first two widgets plus 1dp for each
        // divider; view heights are 0 until layout has run.
        for (i in 1..collapseIndex) {
            collapseToHeight += idxWidgets[i - 1].view.height + 1.toPx
        }

        if (collapseEnable) {
            moreBtn.text = context.getString(R.string.more)
            visible(moreBtn, true)
        }

        relayout(collapseToHeight)
    }

    override fun <T> getWidget(id: String): T? = widgets[id] as? T


    override fun getWidgets(): List<Widget> = widgets.values.toList()


    /**
     * Returns the index of the provided widget id.
     */
    override fun indexOf(id: String): Int =
        container.children.foldIndexed(-1) { index, accum, element ->
            if ((element as? Widget)?.id == id) index else accum
        }.let { idx -> if (idx >= 0) idx / 2 else idx }

    /**
     * Every widget's isValid is called, with no short-circuit; an empty section counts as valid.
     */
    override fun isValid(): Boolean =
        widgets.values.map { it.isValid() }
            .fold(true) { acc, b -> acc && b }


    override fun isWidgetAddedToSection(widgetId: String): Boolean = widgets.containsKey(widgetId)

    /**
     * Called with the new expanded state when the more/less button is clicked.
     */
    var onMoreLessClickListener: ((isExpand: Boolean) -> Unit)? = null

    override fun getView(): ViewGroup = this
}
