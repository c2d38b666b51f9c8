/*
 * Adds an EditText extension that registers a TextWatcher passing the text after each change, as a
 * String, to a callback.
 */
package com.miratra

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        // A null Editable becomes the text "null" through Kotlin's nullable toString.
        override fun afterTextChanged(s: Editable?) =
                afterTextChanged.invoke(s.toString())

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}
