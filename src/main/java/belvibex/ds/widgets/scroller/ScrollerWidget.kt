/*
 * Shows a horizontally scrolling row of selectable items, one per WidgetEntry, and acts as a form
 * Widget. Assigning values rebuilds the row from viewProvider or the itemLayoutId layout. A tap,
 * setSelected or setValue clears the selection, selects one item, then calls onValueSelectedLister
 * and notifies listeners with VALID; clear notifies with null and PRISTINE without touching the
 * views.
 */
package belvibex.ds.widgets.scroller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.miratra.getViews
import com.miratra.inflate
import com.belvibex.ds.R
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget

class ScrollerWidget @JvmOverloads constructor(
        private val widgetId: String,
        private val required: Boolean,
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), Widget {

    /**
     * Each listener gets this widget, the chosen entry (null on clear) and the new state, in the
     * order added.
     */
    private val mListeners : MutableList<(widget: Widget,value: WidgetEntry?,state: Widget.State)->Unit> = mutableListOf()

    /**
     * Resolved on first use, so it must not be read before init has inflated the layout holding
     * R.id.container.
     */
    private val container by lazy {
        findViewById<LinearLayout>(R.id.container)
    }

    /**
     * Called before the Widget listeners on each selection, with widgetId, the entry and the
     * selected view.
     */
    var onValueSelectedLister: (id: String, value: WidgetEntry, view: View) -> Unit = { _, _, _ ->}

    var values: List<WidgetEntry> = emptyList()
        set(value) {
            field = value
            renderItems()
        }
    var itemLayoutId = R.layout.scroller_item_layout

    init {
        inflate(R.layout.scroller_widget_layout, true)
    }

    var viewProvider: ((WidgetEntry) -> View)? = null

    constructor(widgetId: String, required: Boolean, viewProvider: ((WidgetEntry) -> View)?, context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : this(widgetId, required, context, attrs, defStyleAttr) {
        this.viewProvider = viewProvider
    }

    /**
     * reset runs first, so the toggle leaves the tapped view selected when it is one of the
     * container's views.
     */
    private fun onClick(view: View, entry: WidgetEntry) {
        reset()
        view.isSelected = !view.isSelected
        onValueSelectedLister(widgetId, entry, view)
        notify(entry, Widget.State.VALID)
    }

    private fun addListener(listener: (widget: Widget, value: WidgetEntry?, state: Widget.State) -> Unit) {
        mListeners.add(listener)
    }

    /**
     * Returns the view with id R.id.text, tagged with the entry's value and showing its label.
     */
    private fun createItemView(widgetEntry: WidgetEntry): View = LayoutInflater.from(context)
            .inflate(itemLayoutId, this, false).findViewById<TextView>(R.id.text)
            .apply {
                tag = widgetEntry.value
                text = widgetEntry.label
            }

    private fun renderItems() {
        container.removeAllViews()
        values.forEach {
            val view: View = viewProvider?.invoke(it) ?: createItemView(it)
            // The handler captures the entry, so the callback gets it along with the clicked view.
            view.setOnClickListener { clicked -> onClick(clicked, it) }
            container.addView(view)
        }
    }

    private fun reset() {
        container.getViews().forEach { it.isSelected = false }
    }

    override fun clear() = notify(null, Widget.State.PRISTINE)

    override val id: String get() = widgetId

    override fun getView() = this

    override fun isRequired() = required

    override fun isValid() = true

    override fun showError(msg: String) {}

    override fun setReadOnly() {
        setEnabled(false)
        container.setEnabled(false)
    }

    fun setSelected(pos: Int) {
        // With three values, pos 3 throws, while a negative pos matches no index and so selects
        // and notifies nothing.
        if (pos >= values.size) throw IllegalArgumentException("No value for pos $pos")
        container.getViews().forEachIndexed { index, it ->
            if (pos == index) {
                reset()
                it.isSelected = true
                onValueSelectedLister(widgetId, values[pos],it)
                notify(values[pos], Widget.State.VALID)
            }
        }
    }

    override fun setValue(entry: WidgetEntry){
        // indexOf uses equals, so the first equal entry wins; an entry absent from values is
        // ignored silently.
        values.indexOf(entry).let {
            if (it != -1) setSelected(it)
        }
    }

    private fun notify(value: WidgetEntry?, state: Widget.State) {
        mListeners.forEach {
            it(this, value, state)
        }
    }

}
