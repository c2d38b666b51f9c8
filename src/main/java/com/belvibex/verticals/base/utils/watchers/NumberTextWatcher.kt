package com.belvibex.verticals.base.utils.watchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Shows a whole number with its thousands grouped by spaces ("12 500"). Attached to an EditText
 * it reformats the text as it is typed; format and getUnformattedValue also work alone.
 */
class NumberTextWatcher @JvmOverloads constructor(private val editText: EditText? = null) : TextWatcher {

    private val formatter = DecimalFormat("#,###", DecimalFormatSymbols().apply { groupingSeparator = ' ' })

    /** The digits of value grouped; text without digits gives "". */
    fun format(value: String): String =
        getUnformattedValue(value).toBigIntegerOrNull()?.let { formatter.format(it) } ?: ""

    /** The digits of value alone. */
    fun getUnformattedValue(value: String?): String = value.orEmpty().filter { it.isDigit() }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val editText = editText ?: return
        val formatted = format(s?.toString().orEmpty())
        if (formatted == s?.toString()) return
        editText.removeTextChangedListener(this)
        editText.setText(formatted)
        editText.setSelection(formatted.length)
        editText.addTextChangedListener(this)
    }
}
