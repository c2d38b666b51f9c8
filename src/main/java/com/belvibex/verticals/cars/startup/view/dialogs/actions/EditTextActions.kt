package com.belvibex.verticals.cars.startup.view.dialogs.actions

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText

/**
 * The search box of the filterable list dialogs: one line of text whose every change is reported
 * to a listener as the full typed text.
 */
class EditTextActions(private val editText: EditText) {

    fun interface TextChangeListener {
        fun afterTextChanged(text: String)
    }

    fun initEditText() {
        editText.setSingleLine(true)
        editText.inputType = InputType.TYPE_CLASS_TEXT
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    fun addTextChangedListener(listener: TextChangeListener) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                listener.afterTextChanged(s?.toString().orEmpty())
            }
        })
    }

    fun requestFocus() {
        editText.requestFocus()
    }
}
