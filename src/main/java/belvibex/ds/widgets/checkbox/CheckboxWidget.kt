/*
 * Shows a labelled boolean form widget whose layout holds both a checkbox and a switch, with only
 * one visible, chosen by showSwitch. Clicks, setChecked and clear all go through switchState,
 * which writes both controls and currentValue and then notifies onCheckedChangeListener.
 * Validation does nothing: the widget always reports valid, and it ignores errors and WidgetEntry
 * values.
 */
package belvibex.ds.widgets.checkbox

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView

import com.miratra.inflate
import com.miratra.visible
import com.belvibex.ds.R
import com.views.ViewUtils

import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget

import kotlin.jvm.JvmOverloads

class CheckboxWidget @JvmOverloads constructor(
    private val widgetId: String,
    private val required: Boolean,
    private val showSwitch: Boolean = false,
    isChecked: Boolean = false,
    text: String = "",
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Widget {

    /**
     * Fired with VALID on every click, before the state is toggled.
     */
    var onTrackListener: ((Widget, Widget.State) -> Unit)? = null
    var onCheckedChangeListener: ((Widget, Boolean) -> Unit)? = null

    private val minHeight = context.resources.getDimensionPixelSize(R.dimen.widget_min_height)
    /**
     * These lazy lookups only resolve after inflate in init has attached the layout, so inflate
     * must stay first.
     */
    private val checkbox by lazy { findViewById<CheckBox>(R.id.checkbox) }
    private val switcher by lazy { findViewById<Switch>(R.id.switcher) }
    private val labelTv by lazy { findViewById<TextView>(R.id.labelTv) }
    private var currentValue: Boolean = false

    init {
        inflate(R.layout.checkbox_widget_layout, true)

        minimumHeight = minHeight
        foreground = ViewUtils.getDrawableFromAttrRes(android.R.attr.selectableItemBackground, context)
        checkbox.visible(!showSwitch)
        switcher.visible(showSwitch)
        setOnClickListener {
            onTrackListener?.invoke(this, Widget.State.VALID)
            // Reads only the visible control; the hidden one mirrors it because switchState writes
            // both.
            switchState(!if (showSwitch) switcher.isChecked else checkbox.isChecked)
        }
        setText(text)

        // Listeners are still null during construction, so an initial check fires no callback.
        if (isChecked) {
            setChecked(isChecked)
        }
    }

    override val id: String get() = widgetId

    override fun getView(): View = this

    override fun isRequired(): Boolean = required

    override fun isValid(): Boolean = true

    override fun showError(msg: String) {}

    private fun setText(text: String) {
        labelTv.setText(text)
    }

    override fun clear() = switchState(false)

    fun setChecked(value: Boolean) = switchState(value)

    override fun setValue(entry: WidgetEntry) = Unit

    fun getValueState(): Boolean = currentValue

    /**
     * Notifies on every call, even when the value is unchanged: clear() on an unchecked widget
     * still reports false.
     */
    private fun switchState(isChecked: Boolean) {
        switcher.isChecked = isChecked
        checkbox.isChecked = isChecked
        currentValue = isChecked
        onCheckedChangeListener?.invoke(this@CheckboxWidget, isChecked)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled widget is dimmed to half opacity, which is also how setReadOnly looks.
        alpha = if (enabled) 1f else 0.5f
        checkbox.isEnabled = enabled
        switcher.isEnabled = enabled
    }

    override fun setReadOnly() {
        setEnabled(false)
    }
}
