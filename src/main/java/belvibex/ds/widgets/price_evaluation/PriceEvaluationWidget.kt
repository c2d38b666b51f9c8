/*
 * A clickable Android LinearLayout widget that inflates its layout, uses a selectable background
 * and passes each click on to onClickListener. Most of the form Widget methods do nothing: the
 * widget is always valid and never required. Display is delegated: setValue(status) passes the
 * status to the manager given through set(manager), and does nothing until a manager has been set.
 */
package belvibex.ds.widgets.price_evaluation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.miratra.getDrawableFromAttrRes
import com.miratra.inflate
import com.belvibex.ds.R
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget

class PriceEvaluationWidget @JvmOverloads constructor(
    private val widgetId: String,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Widget {
    var onClickListener: ((Widget) -> Unit)? = null
    var onTrackListener: ((Widget, Widget.State) -> Unit)? = null

    var hasExpand: Boolean = false

    private val minHeight: Int = context.resources.getDimensionPixelSize(R.dimen.widget_min_pe)
    /**
     * Stays null until set(manager) is called; a later call replaces the earlier manager.
     */
    private var manager: PriceEvaluationWidgetViewManager? = null

    init {
        inflate(R.layout.pe_widget, true)
        background = getDrawableFromAttrRes(android.R.attr.selectableItemBackground)
        minimumHeight = minHeight
        setOnClickListener {
            onClickListener?.invoke(this@PriceEvaluationWidget)
        }
    }

    fun set(manager: PriceEvaluationWidgetViewManager) {
        this.manager = manager
    }

    override val id: String get() = widgetId
    override fun isValid(): Boolean = true
    /**
     * Form entries are ignored; content arrives only through setValue(PriceEvaluationStatus).
     */
    override fun setValue(entry: WidgetEntry) {}
    override fun getView(): View = this
    override fun isRequired() = false
    override fun setReadOnly() {}
    override fun showError(msg: String) {}
    override fun clear() {}

    override fun setEnabled(enable: Boolean) {
        super.setEnabled(enable)
        // A disabled widget is shown at half opacity; enabling it restores full opacity.
        alpha = if (enable) 1.0f else 0.5f
    }

    fun setValue(status: PriceEvaluationStatus) {
        manager?.set(status)
    }
}
