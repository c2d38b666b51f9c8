/*
 * Shows a titled, read-only selected value with a clear icon, while the value itself is held by
 * paramField. setValue uses its argument only to choose between empty and non-empty; the text
 * shown comes from paramField's display value. The value text and the clear icon are hidden
 * whenever that text is empty. Clearing resets both the view and paramField, then calls
 * touchDependentFields and clearListener.
 */
package com.belvibex.verticals.base.widgets.v2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import pl.otomoto.R

class SelectWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    CarsBaseView(context, attrs, defStyleAttr) {

    private var title: TextView
    private var valueText: TextView
    private var clear: ImageView

    init {
        View.inflate(context, R.layout.widget_select_v2, this)
        title = findViewById(R.id.tv_select_title)
        valueText = findViewById(R.id.tv_select_value)
        clear = findViewById(R.id.iv_select_clear)
        // The icon's initial visibility follows whatever text the layout provides.
        clear.visibility = if(valueText.text.isEmpty()) View.GONE else View.VISIBLE
        clear.setOnClickListener {
            onClearBtnClick()
        }
    }

    override fun onClearBtnClick() {
        valueText.text = ""
        // This resets both the stored value and its display text in paramField before the
        // dependent fields are touched.
        paramField?.clearValue()
        paramField?.setDisplayValue("")
        valueText.visibility = if(valueText.text.isEmpty()) View.GONE else View.VISIBLE
        clear.visibility = if(valueText.text.isEmpty()) View.GONE else View.VISIBLE
        touchDependentFields()
        clearListener?.onClear()
    }

    fun getDisplayValue(): String {
        return valueText.text.toString()
    }

    fun setTitle(newTitle: String) {
        title.text = newTitle
    }

    fun getTitle(): String {
        return title.text.toString()
    }

    override fun setValue(value: String) {
        valueText.text = if(value=="") "" else paramField?.getDisplayValue()
        valueText.visibility = if(valueText.text.isEmpty()) View.GONE else View.VISIBLE
        clear.visibility = if(valueText.text.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun getValue(): String {
        // With no paramField, the template produces the text "null".
        return "${paramField?.getValue()}"
    }

    override fun hide() {
        this.visibility = View.GONE
    }

    override fun show() {
        this.visibility = View.VISIBLE
    }

    /**
     * The listener is set on the whole widget, so a tap anywhere on it reaches the listener. The
     * clear icon is the exception, since it has its own click listener.
     */
    fun setClickListener(onClickListener: OnClickListener?) {
        setOnClickListener(onClickListener)
    }
}
