/*
 * Message view for offer replies, built on the shared MessageView base with the base message
 * layout. render lets the base class draw first, then shows the attachments. After that it shows
 * the body as black text, hides the leading icon and clears the container's background tint.
 */
package com.belvibex.messaging.ui.conversation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.miratra.visible
import com.belvibex.messaging.message.OfferReplyMessageUiData
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.BaseMessageViewBinding

internal class MessageOfferReplyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MessageView<OfferReplyMessageUiData>(context, attrs, defStyleAttr) {

    override val binding: BaseMessageViewBinding = BaseMessageViewBinding.inflate(LayoutInflater.from(context), this, true)

    private fun renderOfferReplyMessage(message: OfferReplyMessageUiData) {
        binding.text.text = message.body
        binding.text.setTextColor(ContextCompat.getColor(context, R.color.black))

        binding.leadingIcon.visible(false)

        // A null tint list removes any tint, so the container background is drawn without one.
        binding.container.backgroundTintList = null
    }

    override fun render(value: OfferReplyMessageUiData) {
        super.render(value)
        renderAttachments(value.attachments)
        renderOfferReplyMessage(value)
    }
}
