/*
 * Epoxy list view that inflates a layout holding a refresh button and titles that button with the
 * retry string, with a fixed minimum height.
 */
package com.belvibex.messaging.ui.inbox.conversationslist.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import com.miratra.toPx
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.InboxErrorFooterViewBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PagingErrorFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built during construction, before the init block runs, so refreshBtn already exists when
     * init sets its title.
     */
    private val binding = InboxErrorFooterViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Epoxy sizes the view to wrap its content, so this floor keeps it at least 60.toPx tall.
        minimumHeight = 60.toPx
        binding.refreshBtn.setTitle(R.string.retry)
    }
}
