/*
 * Epoxy list view that inflates the inbox footer layout into itself and sets a minimum height; it
 * declares no props, so its generated model only places it in the list.
 */
package com.belvibex.messaging.ui.inbox.conversationslist.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import com.miratra.inflate
import com.miratra.toPx
import com.belvibex.messaging.ui.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PagingLoadingFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(R.layout.inbox_footer_view, true)
        // Same 60.toPx floor as the error footer, so swapping between the two keeps the same
        // minimum height.
        minimumHeight = 60.toPx
    }
}
