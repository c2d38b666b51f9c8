/*
 * Presents a titled on/off switch whose value is "1" when checked and the empty string otherwise.
 * A tap anywhere on the widget flips the switch. Every change of the checked state, whether from a
 * tap or from setValue, writes the new value to paramField and calls onChangeListener.
 */
package com.belvibex.verticals.base.widgets.v2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.belvibex.verticals.base.widgets.inputs.CarsInputCheckTextView

import pl.otomoto.R

class SwitchWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    CarsBaseView(context, attrs, defStyleAttr) {

    private var title: TextView
    private var switch: SwitchCompat
    private var onSelectedListener: CarsInputCheckTextView.OnSelectedListener? = null

    init {
        View.inflate(context, R.layout.widget_switch, this)

        title = findViewById(R.id.tv_title)
        switch = findViewById(R.id.switch_value)

        setOnClickListener() {
            switch.isChecked = !switch.isChecked
        }

        switch.setOnCheckedChangeListener() { _, _ ->
            paramField?.setValue(getValue())
            onChangeListener?.onChange()
        }
    }

    private fun setOnSelectedChangedListener(listener: CarsInputCheckTextView.OnSelectedListener?) {
        onSelectedListener = listener
    }

    fun setTitle(newTitle: String) {
        title.text = newTitle
    }

    fun getTitle(): String {
        return title.text.toString()
    }

    override fun setValue(value: String) {
        // Only the exact string "1" checks the switch; any other value, including "true", unchecks
        // it. A state change made here also runs the checked-change listener.
        switch.isChecked = (value=="1")
    }

    override fun getValue(): String {
        return if (switch.isChecked) "1" else ""
    }

    override fun hide() {
        this.visibility = View.GONE
    }

    override fun show() {
        this.visibility = View.VISIBLE
    }
}
