package com.belviria.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

/**
 * The card above the posting form (layout post_layout) that holds the form's error messages, one line each; it shows
 * while it has some.
 */
class PostErrorsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
    }

    fun showErrors(messages: Collection<String>) {
        removeAllViews()
        messages.forEach { message ->
            addView(TextView(context).apply {
                text = message
                setTextColor(ContextCompat.getColor(context, pl.otomoto.R.color.general_error_color))
            })
        }
        isVisible = messages.isNotEmpty()
    }
}
