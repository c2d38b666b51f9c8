/*
 * Custom frame layout that calls inflate with the message header layout at construction, then
 * shows any date string assigned to it in its date text view.
 */
package com.belvibex.messaging.ui.conversation.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.miratra.inflate
import com.belvibex.messaging.ui.R

internal class MessageHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var date: String? = null
        set(value) {
            field = value
            // Assigning null stores null but leaves the previously shown date text on screen.
            value?.let { findViewById<TextView>(R.id.date).text = it }
        }

    init {
        inflate(
            R.layout.message_header_layout,
            true,
        )
    }

}
