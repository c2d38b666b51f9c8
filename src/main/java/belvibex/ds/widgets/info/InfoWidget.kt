/*
 * A Widget that shows one line of text and cannot be edited: the title given at construction,
 * replaced by the entry value when setValue is called. It inflates its layout into itself, uses
 * the theme's selectable-item background and takes its minimum height from a dimension resource.
 * Read-only mode, errors and clearing do nothing, and it reports itself as always valid and never
 * required.
 */
package belvibex.ds.widgets.info

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.miratra.getDrawableFromAttrRes
import com.miratra.inflate
import com.belvibex.ds.R
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget

class InfoWidget @JvmOverloads constructor(
    private val widgetId: String,
    title: String,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Widget {

    val isReadOnly = false
    private val minHeight = context.resources.getDimensionPixelSize(R.dimen.widget_info_height)
    /**
     * Looked up lazily, so the lookup runs only after init has inflated the layout that contains
     * this view.
     */
    private val tv_widget_title: TextView by lazy {
        findViewById(R.id.tv_widget_title)
    }

    init {
        // Must come before the title is set, because tv_widget_title lives in this layout.
        inflate(R.layout.info_widget_view_layout, true)
        background = getDrawableFromAttrRes(android.R.attr.selectableItemBackground)
        minimumHeight = minHeight

        tv_widget_title.text = title
    }

    override fun setReadOnly() {}

    override fun setEnabled(enable: Boolean) {
        super.setEnabled(enable)
        // A disabled widget is drawn at half opacity, and an enabled one at full opacity.
        alpha = if (enable) 1.0f else 0.5f
    }

    /**
     * less to more specific id
     */
    override val id: String
        get() = widgetId

    override fun getView(): View = this

    override fun isValid(): Boolean = true

    override fun showError(msg: String) {}

    override fun isRequired(): Boolean = false

    override fun setValue(entry: WidgetEntry) {
        tv_widget_title.text = entry.value
    }

    override fun clear() {}
}
